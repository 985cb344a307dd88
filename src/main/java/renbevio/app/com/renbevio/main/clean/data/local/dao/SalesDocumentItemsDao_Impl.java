/*
 * Carries out the SalesDocumentItemsDao contract on a RoomDatabase. The constructor prepares one
 * reusable DELETE statement and four entity adapters: insert-or-replace, insert-or-ignore,
 * update-or-replace and delete by id. Each write method wraps its adapter or statement in a
 * transaction that commits only when no exception escapes. Read methods borrow a pooled query,
 * bind the single document id and map every cursor row to a DTO by column name, always closing the
 * cursor and releasing the query in finally. Every method runs synchronously on the calling thread
 * after asserting that no suspending transaction is active.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentItemsVansellingDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemsXlsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity;

/**
 * Room implementation of SalesDocumentItemsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SalesDocumentItemsDao_Impl implements SalesDocumentItemsDao {
  // Database that every adapter and statement is bound to; it also supplies the transaction calls
  // that each write method brackets its work with.
  private final RoomDatabase __db;

  // Handed out by acquire and taken back by release, so repeated clearTable calls reuse one DELETE
  // instead of preparing it again.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Backs both insert overloads: a row that clashes with an existing key replaces the stored row.
  private final EntityInsertionAdapter<SalesDocumentItemsEntity> __insertionAdapterOfSalesDocumentItemsEntity;

  // Backs insertListIgnore: a row that would break a key or uniqueness constraint is skipped
  // without error, and the stored row keeps its values.
  private final EntityInsertionAdapter<SalesDocumentItemsEntity> __insertionAdapterOfSalesDocumentItemsEntityAsIgnore;

  // Backs both update overloads, which find the stored row by the entity's id.
  private final EntityDeletionOrUpdateAdapter<SalesDocumentItemsEntity> __updateAdapterOfSalesDocumentItemsEntity;

  // Backs both delete overloads; only the entity's id is read, so the other fields need not match
  // the stored row.
  private final EntityDeletionOrUpdateAdapter<SalesDocumentItemsEntity> __deletionAdapterOfSalesDocumentItemsEntity;

  // Creates every statement holder once per DAO instance, so the SQL text of each stays fixed for
  // the DAO's lifetime.
  public SalesDocumentItemsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SalesDocumentItems";
        return _query;
      }
    };
    this.__insertionAdapterOfSalesDocumentItemsEntity = new EntityInsertionAdapter<SalesDocumentItemsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the placeholder indexes used in bind below: 1 id, 2
        // SalesDocumentExtId, 3 ProductId, and so on up to 11 sent.
        return "INSERT OR REPLACE INTO `SalesDocumentItems` (`id`,`SalesDocumentExtId`,`ProductId`,`Quantity`,`Price`,`tradePromoActionId`,`tradePromoReason`,`discount`,`discountHand`,`discountPromo`,`sent`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalesDocumentItemsEntity entity) {
        // Each nullable field is tested and stored as SQL NULL when absent, rather than being
        // passed to a typed binder.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // getSalesDocumentId fills the SalesDocumentExtId column, the column that every query here
        // filters on. The property and column names differ.
        if (entity.getSalesDocumentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSalesDocumentId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        // Quantity and Price have no null branch, so these two columns always receive a number.
        statement.bindDouble(4, entity.getQuantity());
        statement.bindDouble(5, entity.getPrice());
        if (entity.getTradePromoActionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTradePromoActionId());
        }
        if (entity.getTradePromoReason() == null) {
          statement.bindNull(7);
        } else {
          // tradePromoReason is stored as an integer, while the three discount fields below are
          // stored as reals.
          statement.bindLong(7, entity.getTradePromoReason());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDiscount());
        }
        if (entity.getDiscountHand() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getDiscountHand());
        }
        if (entity.getDiscountPromo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getDiscountPromo());
        }
        // sent is always written as an integer, with no null branch.
        statement.bindLong(11, entity.getSent());
      }
    };
    this.__insertionAdapterOfSalesDocumentItemsEntityAsIgnore = new EntityInsertionAdapter<SalesDocumentItemsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses the same columns as the replacing adapter and differs only in its conflict clause,
        // so an item already present keeps its stored values.
        return "INSERT OR IGNORE INTO `SalesDocumentItems` (`id`,`SalesDocumentExtId`,`ProductId`,`Quantity`,`Price`,`tradePromoActionId`,`tradePromoReason`,`discount`,`discountHand`,`discountPromo`,`sent`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalesDocumentItemsEntity entity) {
        // The binding is identical to the adapter above, so both must change together whenever a
        // column is added or reordered.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getSalesDocumentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSalesDocumentId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        statement.bindDouble(4, entity.getQuantity());
        statement.bindDouble(5, entity.getPrice());
        if (entity.getTradePromoActionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTradePromoActionId());
        }
        if (entity.getTradePromoReason() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTradePromoReason());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDiscount());
        }
        if (entity.getDiscountHand() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getDiscountHand());
        }
        if (entity.getDiscountPromo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getDiscountPromo());
        }
        statement.bindLong(11, entity.getSent());
      }
    };
    this.__updateAdapterOfSalesDocumentItemsEntity = new EntityDeletionOrUpdateAdapter<SalesDocumentItemsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, id included, is rewritten, and the WHERE clause also uses the entity's id.
        // With OR REPLACE, if the new values clash with a unique constraint held by another row,
        // that other row is deleted so the update goes through.
        return "UPDATE OR REPLACE `SalesDocumentItems` SET `id` = ?,`SalesDocumentExtId` = ?,`ProductId` = ?,`Quantity` = ?,`Price` = ?,`tradePromoActionId` = ?,`tradePromoReason` = ?,`discount` = ?,`discountHand` = ?,`discountPromo` = ?,`sent` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalesDocumentItemsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getSalesDocumentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSalesDocumentId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        statement.bindDouble(4, entity.getQuantity());
        statement.bindDouble(5, entity.getPrice());
        if (entity.getTradePromoActionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTradePromoActionId());
        }
        if (entity.getTradePromoReason() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTradePromoReason());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDiscount());
        }
        if (entity.getDiscountHand() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getDiscountHand());
        }
        if (entity.getDiscountPromo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getDiscountPromo());
        }
        statement.bindLong(11, entity.getSent());
        // Index 12 is the WHERE id = ? placeholder and repeats the value bound at index 1, so the
        // row is found by the same id it is rewritten with. An entity with a null id matches no
        // row, since NULL = NULL is not true in SQL.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfSalesDocumentItemsEntity = new EntityDeletionOrUpdateAdapter<SalesDocumentItemsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `SalesDocumentItems` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalesDocumentItemsEntity entity) {
        // A null id binds NULL, which the = comparison never matches, so nothing is deleted for
        // such an entity.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public List<SalesDocumentItemsVansellingDto> getDocReceiptProducts(final String extId) {
    final String _sql = "SELECT p.Name AS name, sdi.Quantity AS quantity, sdi.Price AS price, p.UnitId AS unitId FROM SalesDocumentItems sdi LEFT JOIN Products p ON p.ProductId = sdi.ProductId WHERE sdi.SalesDocumentExtId = ?";
    // Borrowed from a pool and sized for one argument; it must go back through release, which the
    // finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null extId binds NULL, and SalesDocumentExtId = NULL is never true, so the result is then
    // empty.
    if (extId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal. The cursor is read fully into a list before returning,
    // so the caller never holds it open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count in advance; no matching rows give an empty list, never null.
      final List<SalesDocumentItemsVansellingDto> _result = new ArrayList<SalesDocumentItemsVansellingDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column indexes are looked up by name on every row. A missing column gives -1, and the
        // field then falls back to null, or to 0 for the numeric fields.
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "name");
        final String _item_name;
        if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfItemName);
        }
        final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
        final double _item_quantity;
        // Quantity and price have no isNull test; a NULL stored there reads as 0.0 from the
        // cursor.
        _item_quantity = _cursorIndexOfItemQuantity >= 0 ? _cursor.getDouble(_cursorIndexOfItemQuantity) : 0;
        final int _cursorIndexOfItemPrice = CursorUtil.getColumnIndex(_cursor, "price");
        final double _item_price;
        _item_price = _cursorIndexOfItemPrice >= 0 ? _cursor.getDouble(_cursorIndexOfItemPrice) : 0;
        final int _cursorIndexOfItemUnitId = CursorUtil.getColumnIndex(_cursor, "unitId");
        final Integer _item_unitId;
        if (_cursorIndexOfItemUnitId < 0 || _cursor.isNull(_cursorIndexOfItemUnitId)) {
          _item_unitId = null;
        } else {
          _item_unitId = _cursor.getInt(_cursorIndexOfItemUnitId);
        }
        // Argument order must match the DTO constructor: name, quantity, price, unitId.
        final SalesDocumentItemsVansellingDto _item = new SalesDocumentItemsVansellingDto(_item_name, _item_quantity, _item_price, _item_unitId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including an exception
      // thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TempOrderItemsXlsDto> getOrderItemsToXlsByDocId(final String docId) {
    // Two LEFT JOINs: a missing product nulls ean, productName and fullName, and a missing parent
    // document nulls form, but the item itself is still returned.
    final String _sql = "SELECT sdi.ProductId AS ProductExtID, sd.form AS form, sdi.Price AS price, sdi.Quantity AS quantity, p.EAN AS ean, p.Name AS productName, p.fullName AS fullName FROM SalesDocumentItems sdi LEFT JOIN Products p ON p.ProductId = sdi.ProductId LEFT JOIN SalesDocuments sd ON sd.ExtId = sdi.SalesDocumentExtId WHERE sdi.SalesDocumentExtId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TempOrderItemsXlsDto> _result = new ArrayList<TempOrderItemsXlsDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemProductExtID = CursorUtil.getColumnIndex(_cursor, "ProductExtID");
        final String _item_ProductExtID;
        if (_cursorIndexOfItemProductExtID < 0 || _cursor.isNull(_cursorIndexOfItemProductExtID)) {
          _item_ProductExtID = null;
        } else {
          _item_ProductExtID = _cursor.getString(_cursorIndexOfItemProductExtID);
        }
        final int _cursorIndexOfItemForm = CursorUtil.getColumnIndex(_cursor, "form");
        final String _item_form;
        if (_cursorIndexOfItemForm < 0 || _cursor.isNull(_cursorIndexOfItemForm)) {
          _item_form = null;
        } else {
          _item_form = _cursor.getString(_cursorIndexOfItemForm);
        }
        final int _cursorIndexOfItemPrice = CursorUtil.getColumnIndex(_cursor, "price");
        final double _item_price;
        _item_price = _cursorIndexOfItemPrice >= 0 ? _cursor.getDouble(_cursorIndexOfItemPrice) : 0;
        final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
        final double _item_quantity;
        _item_quantity = _cursorIndexOfItemQuantity >= 0 ? _cursor.getDouble(_cursorIndexOfItemQuantity) : 0;
        final int _cursorIndexOfItemEan = CursorUtil.getColumnIndex(_cursor, "ean");
        final String _item_ean;
        if (_cursorIndexOfItemEan < 0 || _cursor.isNull(_cursorIndexOfItemEan)) {
          _item_ean = null;
        } else {
          _item_ean = _cursor.getString(_cursorIndexOfItemEan);
        }
        final int _cursorIndexOfItemProductName = CursorUtil.getColumnIndex(_cursor, "productName");
        final String _item_productName;
        if (_cursorIndexOfItemProductName < 0 || _cursor.isNull(_cursorIndexOfItemProductName)) {
          _item_productName = null;
        } else {
          _item_productName = _cursor.getString(_cursorIndexOfItemProductName);
        }
        final int _cursorIndexOfItemFullName = CursorUtil.getColumnIndex(_cursor, "fullName");
        final String _item_fullName;
        if (_cursorIndexOfItemFullName < 0 || _cursor.isNull(_cursorIndexOfItemFullName)) {
          _item_fullName = null;
        } else {
          _item_fullName = _cursor.getString(_cursorIndexOfItemFullName);
        }
        // Argument order follows the TempOrderItemsXlsDto constructor, where price comes before
        // quantity, the reverse of the receipt DTO above.
        final TempOrderItemsXlsDto _item = new TempOrderItemsXlsDto(_item_ProductExtID, _item_form, _item_price, _item_quantity, _item_ean, _item_productName, _item_fullName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearTable() {
    // Removes every item line, whatever its document or sent state.
    __db.assertNotSuspendingTransaction();
    // The shared statement is returned in the outer finally even when the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      // If setTransactionSuccessful is not reached, endTransaction rolls the DELETE back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void clearTableByPointIds(final List<String> pointIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id, so the SQL text depends on the list size and is
    // prepared anew on each call rather than cached. For example, three ids give IN (?,?,?), bound
    // at indexes 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM SalesDocumentItems WHERE SalesDocumentExtId IN (SELECT ExtId FROM SalesDocuments WHERE TTExtId IN (");
    // An empty list gives IN (), which SQLite treats as matching nothing, so no rows are deleted.
    final int _inputSizePointIds = pointIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePointIds);
    _stringBuilder.append(") AND sent = 1)");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : pointIds) {
      // A null id binds NULL, which IN never matches.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SalesDocumentItemsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalesDocumentItemsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction: if any row throws, none of the list is kept.
  @Override
  public void insert(final List<? extends SalesDocumentItemsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalesDocumentItemsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends SalesDocumentItemsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalesDocumentItemsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An entity whose id is in no row changes nothing.
  @Override
  public void update(final SalesDocumentItemsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSalesDocumentItemsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SalesDocumentItemsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction, so a failure partway through rolls back the earlier
      // ones.
      __updateAdapterOfSalesDocumentItemsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SalesDocumentItemsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSalesDocumentItemsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SalesDocumentItemsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction; entities whose ids match no row are passed over.
      __deletionAdapterOfSalesDocumentItemsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lists no type converters, because every column binds directly as text, integer or real.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
