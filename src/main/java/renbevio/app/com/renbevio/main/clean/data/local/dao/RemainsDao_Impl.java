/*
 * Stores stock remains in the Remains table through Room; each row links a product to a warehouse
 * and has an optional amount. Inserts replace conflicting rows. The two clear methods empty the
 * table either fully or for one warehouse, each in its own transaction and each with its own
 * reused statement. getAll exposes the table as a Flow that queries again on every change.
 * loadByProductId runs a single joined query on the calling thread and builds ProductWarehouseDto
 * objects from columns of Remains, Warehouses, Products and TempOrderItems.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductWarehouseDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class RemainsDao_Impl implements RemainsDao {
  private final RoomDatabase __db;

  /**
   * Used by both insert and insertList; INSERT OR REPLACE overwrites any stored row that conflicts
   * on a unique key.
   */
  private final EntityInsertionAdapter<RemainsEntity> __insertionAdapterOfRemainsEntity;

  /**
   * Reusable statement that deletes every Remains row.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRemainsTable;

  /**
   * Reusable statement that deletes the rows of one warehouse; its single parameter is bound again
   * on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRemainsTableByStockId;

  public RemainsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemainsEntity = new EntityInsertionAdapter<RemainsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Remains` (`Id`,`WarehouseExtID`,`ProductId`,`Amount`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RemainsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getWarehouseExtID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWarehouseExtID());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        // Amount is a nullable Double, so a missing amount is stored as NULL rather than 0.
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAmount());
        }
      }
    };
    this.__preparedStmtOfClearRemainsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Remains";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemainsTableByStockId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Remains WHERE WarehouseExtID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(RemainsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemainsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<RemainsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If two entities in it conflict on a unique key,
      // REPLACE leaves the later one stored.
      __insertionAdapterOfRemainsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearRemainsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemainsTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearRemainsTable.release(_stmt);
    }
  }

  @Override
  public void clearRemainsTableByStockId(String stockId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemainsTableByStockId.acquire();
    // The argument is bound before the try block. A null stockId binds NULL, and `WarehouseExtID =
    // NULL` matches no row in SQL, so nothing is deleted.
    int _argIndex = 1;
    if (stockId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stockId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the shared statement is returned even when the
      // delete or the transaction fails.
      __preparedStmtOfClearRemainsTableByStockId.release(_stmt);
    }
  }

  @Override
  public Flow<List<RemainsEntity>> getAll() {
    final String _sql = "SELECT * FROM Remains";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow emits the list when the Flow is collected and again each time the Remains table
    // is invalidated; false means the query runs without a wrapping transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Remains"}, new Callable<List<RemainsEntity>>() {
      @Override
      public List<RemainsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfWarehouseExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseExtID");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
          final List<RemainsEntity> _result = new ArrayList<RemainsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemainsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpWarehouseExtID;
            if (_cursor.isNull(_cursorIndexOfWarehouseExtID)) {
              _tmpWarehouseExtID = null;
            } else {
              _tmpWarehouseExtID = _cursor.getString(_cursorIndexOfWarehouseExtID);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final Double _tmpAmount;
            // A NULL amount comes back as null, matching the null branch in the insert binding.
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item = new RemainsEntity(_tmpId,_tmpWarehouseExtID,_tmpProductId,_tmpAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query stays alive for as long as the Flow may run the Callable again, and it
        // is released only once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<ProductWarehouseDto> loadByProductId(String productId, String currentWarehouseId) {
    // AND binds tighter than OR, so a temp item joins when its product and warehouse both match
    // the remains row, or when it has no warehouse and the row belongs to the current warehouse.
    // Example: product P is stocked in W1 (current) and W2, and a temp item (P, NULL) exists; it
    // attaches only to the W1 row.
    final String _sql = "SELECT r.*, w.*, toi.OrdersI, toi.OrdersII, p.UnitFactor, p.Multiplicity\n"
            + "              FROM Remains r\n"
            + "              LEFT JOIN Warehouses w ON r.warehouseExtId = w.ExtId\n"
            + "              LEFT JOIN Products p ON p.ProductId = r.productId\n"
            + "              LEFT JOIN TempOrderItems toi ON toi.productExtId = r.ProductId AND toi.warehouseExtId = r.warehouseExtId \n"
            + "                     OR (toi.productExtId = r.ProductId AND r.warehouseExtId = ? AND toi.warehouseExtId IS NULL)\n"
            + "              WHERE r.productId = ?";
    // The two placeholders are bound in text order. The first ? is in the join and takes
    // currentWarehouseId; the second filters on productId. That is why the binding order reverses
    // the method's parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentWarehouseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentWarehouseId);
    }
    _argIndex = 2;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    // The query runs synchronously on the calling thread and returns a plain List that is not
    // updated when the tables change.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails immediately if any expected column name is absent from the
      // joined result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfWarehouseExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseExtID");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDefault");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersII");
      final int _cursorIndexOfUnitFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitFactor");
      final int _cursorIndexOfMultiplicity = CursorUtil.getColumnIndexOrThrow(_cursor, "Multiplicity");
      // Because of the LEFT JOIN, a remains row appears once for each matching TempOrderItems row,
      // or once with NULL order columns when none match.
      final List<ProductWarehouseDto> _result = new ArrayList<ProductWarehouseDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductWarehouseDto _item_1;
        final RemainsEntity _tmp;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpWarehouseExtID;
        if (_cursor.isNull(_cursorIndexOfWarehouseExtID)) {
          _tmpWarehouseExtID = null;
        } else {
          _tmpWarehouseExtID = _cursor.getString(_cursorIndexOfWarehouseExtID);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmp = new RemainsEntity(_tmpId,_tmpWarehouseExtID,_tmpProductId,_tmpAmount);
        final WarehousesEntity _tmp_1;
        final String _tmpExtID;
        if (_cursor.isNull(_cursorIndexOfExtID)) {
          _tmpExtID = null;
        } else {
          _tmpExtID = _cursor.getString(_cursorIndexOfExtID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        // The warehouse columns are rebuilt into a WarehousesEntity, which the DTO holds beside
        // the remains entity.
        _tmp_1 = new WarehousesEntity(_tmpExtID,_tmpName,_tmpIsDefault,_tmpTypeId);
        _item_1 = new ProductWarehouseDto(_tmp,_tmp_1);
        // The order totals, UnitFactor and Multiplicity are set through setters after
        // construction, because the DTO constructor takes only the two entities.
        final double _tmpOrdersI;
        _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        _item_1.setOrdersI(_tmpOrdersI);
        final double _tmpOrdersII;
        _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        _item_1.setOrdersII(_tmpOrdersII);
        final int _tmpUnitFactor;
        _tmpUnitFactor = _cursor.getInt(_cursorIndexOfUnitFactor);
        _item_1.setUnitFactor(_tmpUnitFactor);
        final Integer _tmpMultiplicity;
        // Multiplicity is the only extra column read into a boxed Integer, so a NULL there stays
        // null.
        if (_cursor.isNull(_cursorIndexOfMultiplicity)) {
          _tmpMultiplicity = null;
        } else {
          _tmpMultiplicity = _cursor.getInt(_cursorIndexOfMultiplicity);
        }
        _item_1.setMultiplicity(_tmpMultiplicity);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released here, since this query runs only once.
      _statement.release();
    }
  }

  /**
   * No type converters are listed for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
