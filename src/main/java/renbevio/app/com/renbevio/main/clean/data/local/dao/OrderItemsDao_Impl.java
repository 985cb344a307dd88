/*
 * Stores, changes and reads order line rows in the OrderItems table through the Room database
 * passed to the constructor. The constructor builds four statement adapters once: a replacing
 * insert, an ignoring insert, a delete by ID and a full-row update. Each write method runs one
 * adapter inside its own transaction, which commits only when setTransactionSuccessful is reached,
 * so an exception rolls back the whole call, list calls included. The read methods run SQL that
 * joins order rows with products, order headers and visits, or run a query built by the caller.
 * They copy each cursor row into a DTO list and close the cursor on every path.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.OrderItemBySalePlanDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemsXlsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderItemsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OrderItemsDao. Every method call is blocking and runs on the calling thread, since no
 * executor or async wrapper is used anywhere here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderItemsDao_Impl implements OrderItemsDao {
  // The database shared by all adapters and queries; all transactions and cursors come from it.
  private final RoomDatabase __db;

  // Backs both insert overloads. A row whose key already exists is removed and the new one written
  // in its place, so re-inserting an item overwrites all its columns.
  private final EntityInsertionAdapter<OrderItemsEntity> __insertionAdapterOfOrderItemsEntity;

  // Backs insertListIgnore. A row that would conflict is skipped silently and the existing row
  // stays unchanged.
  private final EntityInsertionAdapter<OrderItemsEntity> __insertionAdapterOfOrderItemsEntity_1;

  // Deletes by the ID column alone; no other field of the passed entity affects which row goes.
  private final EntityDeletionOrUpdateAdapter<OrderItemsEntity> __deletionAdapterOfOrderItemsEntity;

  // Writes all fifteen columns, keyed by the entity's current ID.
  private final EntityDeletionOrUpdateAdapter<OrderItemsEntity> __updateAdapterOfOrderItemsEntity;

  // Creates the adapters with the same column order: ID, OrderHeaderID, ProductExtID, Quantity,
  // Price, Discount, PromoActionId, Sent, TradePromoReason, isChangedPrice, DiscountHand,
  // DiscountPromo, RecommendedQuantity, warehouseExtId, basePrice. Any schema change must keep the
  // SQL text and every bind index in step across all three insert/update binders.
  public OrderItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderItemsEntity = new EntityInsertionAdapter<OrderItemsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `OrderItems` (`ID`,`OrderHeaderID`,`ProductExtID`,`Quantity`,`Price`,`Discount`,`PromoActionId`,`Sent`,`TradePromoReason`,`isChangedPrice`,`DiscountHand`,`DiscountPromo`,`RecommendedQuantity`,`warehouseExtId`,`basePrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItemsEntity value) {
        // Nullable fields are bound as SQL NULL when null. Quantity, Price, Discount,
        // DiscountHand, DiscountPromo and basePrice are bound directly, so their getters always
        // supply a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrderHeaderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderHeaderID());
        }
        if (value.getProductExtID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductExtID());
        }
        stmt.bindDouble(4, value.getQuantity());
        stmt.bindDouble(5, value.getPrice());
        stmt.bindDouble(6, value.getDiscount());
        if (value.getPromoActionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPromoActionId());
        }
        // Sent, TradePromoReason and isChangedPrice go in as integers through bindLong, or as NULL
        // when the getter returns null.
        if (value.getSent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSent());
        }
        if (value.getTradePromoReason() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTradePromoReason());
        }
        if (value.isChangedPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.isChangedPrice());
        }
        stmt.bindDouble(11, value.getDiscountHand());
        stmt.bindDouble(12, value.getDiscountPromo());
        // RecommendedQuantity is the only nullable numeric column; a null value is stored as NULL,
        // not as zero.
        if (value.getRecommendedQuantity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getRecommendedQuantity());
        }
        if (value.getWarehouseExtId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWarehouseExtId());
        }
        stmt.bindDouble(15, value.getBasePrice());
      }
    };
    this.__insertionAdapterOfOrderItemsEntity_1 = new EntityInsertionAdapter<OrderItemsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `OrderItems` (`ID`,`OrderHeaderID`,`ProductExtID`,`Quantity`,`Price`,`Discount`,`PromoActionId`,`Sent`,`TradePromoReason`,`isChangedPrice`,`DiscountHand`,`DiscountPromo`,`RecommendedQuantity`,`warehouseExtId`,`basePrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItemsEntity value) {
        // Same binding as the replacing adapter; only the conflict clause in the SQL differs.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrderHeaderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderHeaderID());
        }
        if (value.getProductExtID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductExtID());
        }
        stmt.bindDouble(4, value.getQuantity());
        stmt.bindDouble(5, value.getPrice());
        stmt.bindDouble(6, value.getDiscount());
        if (value.getPromoActionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPromoActionId());
        }
        if (value.getSent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSent());
        }
        if (value.getTradePromoReason() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTradePromoReason());
        }
        if (value.isChangedPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.isChangedPrice());
        }
        stmt.bindDouble(11, value.getDiscountHand());
        stmt.bindDouble(12, value.getDiscountPromo());
        if (value.getRecommendedQuantity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getRecommendedQuantity());
        }
        if (value.getWarehouseExtId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWarehouseExtId());
        }
        stmt.bindDouble(15, value.getBasePrice());
      }
    };
    this.__deletionAdapterOfOrderItemsEntity = new EntityDeletionOrUpdateAdapter<OrderItemsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `OrderItems` WHERE `ID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItemsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOrderItemsEntity = new EntityDeletionOrUpdateAdapter<OrderItemsEntity>(__db) {
      @Override
      protected String createQuery() {
        // On a constraint conflict, OR ABORT fails the statement with an exception. The calling
        // update method then ends its transaction without marking success, so nothing from that
        // call is kept.
        return "UPDATE OR ABORT `OrderItems` SET `ID` = ?,`OrderHeaderID` = ?,`ProductExtID` = ?,`Quantity` = ?,`Price` = ?,`Discount` = ?,`PromoActionId` = ?,`Sent` = ?,`TradePromoReason` = ?,`isChangedPrice` = ?,`DiscountHand` = ?,`DiscountPromo` = ?,`RecommendedQuantity` = ?,`warehouseExtId` = ?,`basePrice` = ? WHERE `ID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItemsEntity value) {
        // Slots 1–15 set the new values, and slot 16 repeats the ID for the WHERE clause. The row
        // is found by the ID the entity holds now, so the SET on ID writes that same value back.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrderHeaderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderHeaderID());
        }
        if (value.getProductExtID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductExtID());
        }
        stmt.bindDouble(4, value.getQuantity());
        stmt.bindDouble(5, value.getPrice());
        stmt.bindDouble(6, value.getDiscount());
        if (value.getPromoActionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPromoActionId());
        }
        if (value.getSent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSent());
        }
        if (value.getTradePromoReason() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTradePromoReason());
        }
        if (value.isChangedPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.isChangedPrice());
        }
        stmt.bindDouble(11, value.getDiscountHand());
        stmt.bindDouble(12, value.getDiscountPromo());
        if (value.getRecommendedQuantity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getRecommendedQuantity());
        }
        if (value.getWarehouseExtId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWarehouseExtId());
        }
        stmt.bindDouble(15, value.getBasePrice());
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final OrderItemsEntity entity) {
    // Room's check that this blocking call is not made while a suspending transaction is active on
    // this database.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps even a single statement, so the method can also run inside a
    // transaction the caller already opened; there it joins the outer one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderItemsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends OrderItemsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list go in one transaction. If any row throws, none of the list is kept.
      __insertionAdapterOfOrderItemsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends OrderItemsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows are skipped and the remaining rows are still committed.
      __insertionAdapterOfOrderItemsEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderItemsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row count is not returned, so deleting an entity whose ID matches no row passes
      // silently.
      __deletionAdapterOfOrderItemsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends OrderItemsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity in the list, all under the single transaction opened
      // above.
      __deletionAdapterOfOrderItemsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderItemsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderItemsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends OrderItemsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity by its ID in turn. A conflict in any one rolls back the updates
      // already made for earlier entries of the list.
      __updateAdapterOfOrderItemsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TempOrderItemsXlsDto> getOrderItemsToXlsByDocId(String orderHeaderId) {
    // The LEFT JOINs keep order rows whose product or header is missing, with EAN, Name and
    // fullName then null. form is 'I' only when the header's RGB matches 'W' under LIKE. For
    // example, RGB 'W' gives 'I', while RGB 'C' or a missing header (NULL RGB) falls to ELSE and
    // gives 'II'.
    final String _sql = "SELECT oi.ProductExtID, oi.Price, oi.Quantity, p.EAN, p.Name, p.fullName,\n                CASE WHEN oh.RGB LIKE 'W' THEN 'I' ELSE 'II' END AS 'form'\n              FROM OrderItems oi \n              LEFT JOIN Products p ON p.ProductId = oi.ProductExtID\n              LEFT JOIN OrderHeaders oh ON oi.orderHeaderId = oh.ID\n              WHERE oi.OrderHeaderID = ?";
    // Takes a query object from Room's pool with one argument slot. It is returned to the pool by
    // release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `OrderHeaderID = NULL` matches no row, so the result is then an
    // empty list.
    if (orderHeaderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are fixed by the SELECT order: 0 ProductExtID, 1 Price, 2 Quantity, 3
      // EAN, 4 Name, 5 fullName, 6 form.
      final List<TempOrderItemsXlsDto> _result = new ArrayList<TempOrderItemsXlsDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempOrderItemsXlsDto _item;
        final String _tmpProductExtId;
        if (_cursor.isNull(0)) {
          _tmpProductExtId = null;
        } else {
          _tmpProductExtId = _cursor.getString(0);
        }
        final double _tmpPrice;
        // Price and Quantity are read as primitive doubles without a null check.
        _tmpPrice = _cursor.getDouble(1);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(2);
        final String _tmpEan;
        if (_cursor.isNull(3)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(3);
        }
        final String _tmpName;
        if (_cursor.isNull(4)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(4);
        }
        final String _tmpFullName;
        if (_cursor.isNull(5)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(5);
        }
        final String _tmpForm;
        if (_cursor.isNull(6)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(6);
        }
        // The DTO constructor takes form second, although the query selects it last; keep this
        // argument order in sync with the DTO.
        _item = new TempOrderItemsXlsDto(_tmpProductExtId,_tmpForm,_tmpPrice,_tmpQuantity,_tmpEan,_tmpName,_tmpFullName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getProductExtIdsByNotSentVisits() {
    // Lists each product that appears on a non-draft order whose visit has Sent = 0. Inner joins
    // drop order rows whose header or visit is missing, and DISTINCT returns each product once,
    // even when it is on several such orders.
    final String _sql = "SELECT DISTINCT oi.ProductExtID FROM OrderItems oi  \n                    JOIN OrderHeaders oh ON oh.ID = oi.OrderHeaderID \n                    JOIN Visits v ON v.ID = oh.VisitID\n                    WHERE oh.isDraft = 0 AND v.Sent = 0 ";
    // No arguments, so the acquired query has zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL ProductExtID on a matching row is kept as a null entry in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the items of every non-draft header whose TwinID is in twinIDs and whose CreateDate
  // sorts before sqlDayEnd. The headers themselves are left in place.
  @Override
  public void deleteOldNotDraftByTwinIds(List<String> twinIDs, String sqlDayEnd) {
    // The SQL text depends on the list length, so it is assembled and compiled on each call rather
    // than prepared once like the adapters.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM OrderItems ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE OrderHeaderID IN ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (SELECT oh.ID FROM OrderHeaders oh");
    _stringBuilder.append("\n");
    _stringBuilder.append("                WHERE oh.CreateDate < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND oh.TwinID IN (");
    // twinIDs must not be null, because size() is called on it. Three ids produce "?,?,?" inside
    // the IN list.
    final int _inputSize = twinIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND oh.isDraft = 0)");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // sqlDayEnd is compared with CreateDate as text through bindString.
    if (sqlDayEnd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sqlDayEnd);
    }
    // Index 1 holds sqlDayEnd, so the twin ids fill indexes 2 onward. With ids a and b, a binds to
    // 2 and b to 3, matching the placeholders added above.
    _argIndex = 2;
    for (String _item : twinIDs) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction starts only after all binding, so a failure while building the statement
    // leaves the database untouched.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a query the caller builds, so the column set is not fixed. Each field is looked up by its
  // column name, and a missing column is treated as absent rather than causing an error.
  @Override
  public List<OrderItemBySalePlanDto> getOrderItemsTodayBySalePlan(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex gives -1 for a column the query did not select; each field below checks
      // that before reading.
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndex(_cursor, "orderItemId");
      final int _cursorIndexOfOrderSum = CursorUtil.getColumnIndex(_cursor, "orderSum");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfProductQuantity = CursorUtil.getColumnIndex(_cursor, "productQuantity");
      final int _cursorIndexOfProductExtId = CursorUtil.getColumnIndex(_cursor, "productExtId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "GroupId");
      final int _cursorIndexOfPointOfSaleExtId = CursorUtil.getColumnIndex(_cursor, "pointOfSaleExtId");
      final List<OrderItemBySalePlanDto> _result = new ArrayList<OrderItemBySalePlanDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItemBySalePlanDto _item;
        final String _tmpOrderItemId;
        if (_cursorIndexOfOrderItemId == -1 || _cursor.isNull(_cursorIndexOfOrderItemId)) {
          _tmpOrderItemId = null;
        } else {
          _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
        }
        final double _tmpOrderSum;
        // orderSum and quantity default to 0 when their column is absent. When the column is
        // present, they are read without a null check.
        if (_cursorIndexOfOrderSum == -1) {
          _tmpOrderSum = 0;
        } else {
          _tmpOrderSum = _cursor.getDouble(_cursorIndexOfOrderSum);
        }
        final double _tmpQuantity;
        if (_cursorIndexOfQuantity == -1) {
          _tmpQuantity = 0;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpProductQuantity;
        // productQuantity stays a boxed Double, so both a missing column and a NULL value come
        // through as null.
        if (_cursorIndexOfProductQuantity == -1 || _cursor.isNull(_cursorIndexOfProductQuantity)) {
          _tmpProductQuantity = null;
        } else {
          _tmpProductQuantity = _cursor.getDouble(_cursorIndexOfProductQuantity);
        }
        final String _tmpProductExtId;
        if (_cursorIndexOfProductExtId == -1 || _cursor.isNull(_cursorIndexOfProductExtId)) {
          _tmpProductExtId = null;
        } else {
          _tmpProductExtId = _cursor.getString(_cursorIndexOfProductExtId);
        }
        final String _tmpGroupId;
        if (_cursorIndexOfGroupId == -1 || _cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpPointOfSaleExtId;
        if (_cursorIndexOfPointOfSaleExtId == -1 || _cursor.isNull(_cursorIndexOfPointOfSaleExtId)) {
          _tmpPointOfSaleExtId = null;
        } else {
          _tmpPointOfSaleExtId = _cursor.getString(_cursorIndexOfPointOfSaleExtId);
        }
        _item = new OrderItemBySalePlanDto(_tmpOrderItemId,_tmpOrderSum,_tmpQuantity,_tmpProductQuantity,_tmpProductExtId,_tmpGroupId,_tmpPointOfSaleExtId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query object belongs to the caller, unlike the pooled
      // queries above, which are released.
      _cursor.close();
    }
  }

  // Returns an empty list, so Room is told this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
