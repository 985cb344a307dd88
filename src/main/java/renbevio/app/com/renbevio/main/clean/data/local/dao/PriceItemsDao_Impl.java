/*
 * Stores and reads PriceItems rows in SQLite through Room for the PriceItemsDao interface. The
 * constructor prepares one insert adapter and two reusable delete statements on the shared
 * RoomDatabase. Each write method runs inside its own transaction and commits only if its
 * statement finishes without throwing. getAll and getById return Flows that rerun their query
 * whenever Room reports that the PriceItems table changed, while getPriceItemsByOrderHeaderId and
 * the write methods block the calling thread. Every reader builds a PriceItemsEntity the same way,
 * turning a missing column or SQL NULL into a null field.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity;

/**
 * Room implementation of PriceItemsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceItemsDao_Impl implements PriceItemsDao {
  // Shared by every statement here: its transaction calls wrap each write, and createFlow uses it
  // to learn when PriceItems changed.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that conflicts with an existing key or unique
  // constraint replaces that row instead of failing.
  private final EntityInsertionAdapter<PriceItemsEntity> __insertionAdapterOfPriceItemsEntity;

  // Compiled once and reused across calls; each use must pair acquire with release, as
  // deleteByPriceHeaders does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPriceHeaders;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PriceItemsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriceItemsEntity = new EntityInsertionAdapter<PriceItemsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes bind indexes 1 to 4 used in bind below.
        return "INSERT OR REPLACE INTO `PriceItems` (`PriceHeaderID`,`ProductID`,`Price`,`PricePromo`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceItemsEntity entity) {
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPriceHeaderId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        // Price and PricePromo are unboxed to double for bindDouble, so this null check is what
        // keeps a missing price from throwing NullPointerException.
        if (entity.getPrice() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getPrice());
        }
        if (entity.getPricePromo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getPricePromo());
        }
      }
    };
    this.__preparedStmtOfDeleteByPriceHeaders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null argument makes PriceHeaderID = NULL unknown for every row, so
        // deleteByPriceHeaders(null) removes nothing.
        final String _query = "Delete From PriceItems where PriceHeaderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From PriceItems";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<PriceItemsEntity>> getAll() {
    final String _sql = "select * From PriceItems";
    // Acquired once per getAll call and reused by every rerun of call(), so it is released in
    // finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The table array is what Room watches: any committed write to PriceItems, including the
    // methods below, makes the Flow run call() again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PriceItems"}, new Callable<List<PriceItemsEntity>>() {
      @Override
      public List<PriceItemsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the row count; an empty table yields an empty list, never null.
          final List<PriceItemsEntity> _result = new ArrayList<PriceItemsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Looked up for each row; a negative index means the result lacks the column, and the
            // field then stays null just as for a SQL NULL.
            final int _cursorIndexOfItemPriceHeaderId = CursorUtil.getColumnIndex(_cursor, "PriceHeaderID");
            final String _item_priceHeaderId;
            if (_cursorIndexOfItemPriceHeaderId < 0 || _cursor.isNull(_cursorIndexOfItemPriceHeaderId)) {
              _item_priceHeaderId = null;
            } else {
              _item_priceHeaderId = _cursor.getString(_cursorIndexOfItemPriceHeaderId);
            }
            final int _cursorIndexOfItemProductId = CursorUtil.getColumnIndex(_cursor, "ProductID");
            final String _item_productId;
            if (_cursorIndexOfItemProductId < 0 || _cursor.isNull(_cursorIndexOfItemProductId)) {
              _item_productId = null;
            } else {
              _item_productId = _cursor.getString(_cursorIndexOfItemProductId);
            }
            final int _cursorIndexOfItemPrice = CursorUtil.getColumnIndex(_cursor, "Price");
            final Double _item_price;
            // The isNull check keeps a stored NULL price as null rather than reading it as a
            // number.
            if (_cursorIndexOfItemPrice < 0 || _cursor.isNull(_cursorIndexOfItemPrice)) {
              _item_price = null;
            } else {
              _item_price = _cursor.getDouble(_cursorIndexOfItemPrice);
            }
            final int _cursorIndexOfItemPricePromo = CursorUtil.getColumnIndex(_cursor, "PricePromo");
            final Double _item_pricePromo;
            if (_cursorIndexOfItemPricePromo < 0 || _cursor.isNull(_cursorIndexOfItemPricePromo)) {
              _item_pricePromo = null;
            } else {
              _item_pricePromo = _cursor.getDouble(_cursorIndexOfItemPricePromo);
            }
            final PriceItemsEntity _item = new PriceItemsEntity(_item_priceHeaderId, _item_productId, _item_price, _item_pricePromo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<PriceItemsEntity> getById(final String id) {
    // Filters on ProductID, not PriceHeaderID, so id is matched against the product column.
    final String _sql = "SELECT * FROM PriceItems WHERE ProductID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and ProductID = NULL matches no row, so that Flow emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PriceItems"}, new Callable<PriceItemsEntity>() {
      @Override
      public PriceItemsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PriceItemsEntity _result;
          // Only the first row is read; with rows for one product under several price headers,
          // which comes first is left to SQLite, as there is no ORDER BY. No match emits null.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfRowPriceHeaderId = CursorUtil.getColumnIndex(_cursor, "PriceHeaderID");
            final String _row_priceHeaderId;
            if (_cursorIndexOfRowPriceHeaderId < 0 || _cursor.isNull(_cursorIndexOfRowPriceHeaderId)) {
              _row_priceHeaderId = null;
            } else {
              _row_priceHeaderId = _cursor.getString(_cursorIndexOfRowPriceHeaderId);
            }
            final int _cursorIndexOfRowProductId = CursorUtil.getColumnIndex(_cursor, "ProductID");
            final String _row_productId;
            if (_cursorIndexOfRowProductId < 0 || _cursor.isNull(_cursorIndexOfRowProductId)) {
              _row_productId = null;
            } else {
              _row_productId = _cursor.getString(_cursorIndexOfRowProductId);
            }
            final int _cursorIndexOfRowPrice = CursorUtil.getColumnIndex(_cursor, "Price");
            final Double _row_price;
            if (_cursorIndexOfRowPrice < 0 || _cursor.isNull(_cursorIndexOfRowPrice)) {
              _row_price = null;
            } else {
              _row_price = _cursor.getDouble(_cursorIndexOfRowPrice);
            }
            final int _cursorIndexOfRowPricePromo = CursorUtil.getColumnIndex(_cursor, "PricePromo");
            final Double _row_pricePromo;
            if (_cursorIndexOfRowPricePromo < 0 || _cursor.isNull(_cursorIndexOfRowPricePromo)) {
              _row_pricePromo = null;
            } else {
              _row_pricePromo = _cursor.getDouble(_cursorIndexOfRowPricePromo);
            }
            final PriceItemsEntity _row = new PriceItemsEntity(_row_priceHeaderId, _row_productId, _row_price, _row_pricePromo);
            _result = _row;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PriceItemsEntity> getPriceItemsByOrderHeaderId(final String priceHeaderId, final String orderHeaderId) {
    // Keeps rows of the given price header whose product appears in that order's OrderItems
    // (matched on ProductExtID) and which carry some value. For example, price 0 with discountFix
    // 5 is kept, while price 0 with the other three columns also 0 is dropped. A NULL price makes
    // price != 0 unknown, so such a row passes only if one of the other three columns is non-zero.
    final String _sql = "select * from PriceItems where PriceHeaderID = ? And ( price != 0 OR (discountFix != 0 OR discountPercent != 0 OR additionalCost != 0) ) AND ProductID in (select DISTINCT ProductExtID FROM OrderItems where OrderHeaderID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (priceHeaderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceHeaderId);
    }
    _argIndex++;
    if (orderHeaderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderId);
    }
    _argIndex++;
    // This is a blocking read on the calling thread; the assertion rejects a call made inside a
    // suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PriceItemsEntity> _result = new ArrayList<PriceItemsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemPriceHeaderId = CursorUtil.getColumnIndex(_cursor, "PriceHeaderID");
        final String _item_priceHeaderId;
        if (_cursorIndexOfItemPriceHeaderId < 0 || _cursor.isNull(_cursorIndexOfItemPriceHeaderId)) {
          _item_priceHeaderId = null;
        } else {
          _item_priceHeaderId = _cursor.getString(_cursorIndexOfItemPriceHeaderId);
        }
        final int _cursorIndexOfItemProductId = CursorUtil.getColumnIndex(_cursor, "ProductID");
        final String _item_productId;
        if (_cursorIndexOfItemProductId < 0 || _cursor.isNull(_cursorIndexOfItemProductId)) {
          _item_productId = null;
        } else {
          _item_productId = _cursor.getString(_cursorIndexOfItemProductId);
        }
        final int _cursorIndexOfItemPrice = CursorUtil.getColumnIndex(_cursor, "Price");
        final Double _item_price;
        if (_cursorIndexOfItemPrice < 0 || _cursor.isNull(_cursorIndexOfItemPrice)) {
          _item_price = null;
        } else {
          _item_price = _cursor.getDouble(_cursorIndexOfItemPrice);
        }
        final int _cursorIndexOfItemPricePromo = CursorUtil.getColumnIndex(_cursor, "PricePromo");
        final Double _item_pricePromo;
        if (_cursorIndexOfItemPricePromo < 0 || _cursor.isNull(_cursorIndexOfItemPricePromo)) {
          _item_pricePromo = null;
        } else {
          _item_pricePromo = _cursor.getDouble(_cursorIndexOfItemPricePromo);
        }
        final PriceItemsEntity _item = new PriceItemsEntity(_item_priceHeaderId, _item_productId, _item_price, _item_pricePromo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flow queries, the statement serves a single query, so it is released together
      // with the cursor.
      _statement.release();
    }
  }

  @Override
  public long insert(final PriceItemsEntity entity) {
    // Returns the rowid SQLite gave the new row; under REPLACE a conflicting old row is deleted
    // first, so this id can differ from the old one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPriceItemsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<PriceItemsEntity> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any row throws, endTransaction runs without
    // setTransactionSuccessful and none of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceItemsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPriceHeaders(final String priceHeaders) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound after acquire because the statement object is shared between calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPriceHeaders.acquire();
    int _argIndex = 1;
    if (priceHeaders == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, priceHeaders);
    }
    _argIndex++;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even if the delete throws, so the next caller can reuse the compiled statement.
      __preparedStmtOfDeleteByPriceHeaders.release(_stmt);
    }
  }

  @Override
  public void deleteByPriceHeadersList(final List<String> priceHeaders) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete From PriceItems where PriceHeaderID In (");
    // One placeholder per entry: three ids give IN (?,?,?), bound to indexes 1 to 3. priceHeaders
    // must not be null, since its size is read here.
    final int _inputSizePriceHeaders = priceHeaders.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePriceHeaders);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for each call rather than shared, because the placeholder count depends on
    // the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : priceHeaders) {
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
  public void clearTable() {
    // Deletes every row in one transaction; any open getAll Flow then emits an empty list, and
    // getById emits null.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to String or Double.
    return Collections.emptyList();
  }
}
