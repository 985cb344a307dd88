/*
 * Maps RecommendedOrdersEntity objects to the RecommendedOrders table through Room, which has the
 * columns TwinId, ProductId and Quantity. The constructor builds one reusable adapter or statement
 * per SQL command. Every write method wraps its adapter call in a transaction that commits only if
 * setTransactionSuccessful runs before endTransaction. The two insert adapters differ only in
 * their conflict policy. Reads go through loadData, which returns LiveData that reruns its query
 * whenever Room reports that the table changed.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.RecommendedOrdersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecommendedOrdersDao_Impl implements RecommendedOrdersDao {
  /**
   * Owns the connection, the transactions and the invalidation tracker that every adapter and
   * statement below uses.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert overloads; INSERT OR REPLACE overwrites a stored row that conflicts on a
   * unique key.
   */
  private final EntityInsertionAdapter<RecommendedOrdersEntity> __insertionAdapterOfRecommendedOrdersEntity;

  /**
   * Binds the same way as the adapter above but uses INSERT OR IGNORE: if a row (T1, P1, 2.0) is
   * stored and those columns form a unique key, inserting (T1, P1, 5.0) leaves 2.0, where the
   * replace adapter would store 5.0.
   */
  private final EntityInsertionAdapter<RecommendedOrdersEntity> __insertionAdapterOfRecommendedOrdersEntity_1;

  private final EntityDeletionOrUpdateAdapter<RecommendedOrdersEntity> __deletionAdapterOfRecommendedOrdersEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendedOrdersEntity> __updateAdapterOfRecommendedOrdersEntity;

  /**
   * A single shared statement; clearTable acquires and releases it so it is reused across calls
   * instead of being compiled again each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public RecommendedOrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecommendedOrdersEntity = new EntityInsertionAdapter<RecommendedOrdersEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RecommendedOrders` (`TwinId`,`ProductId`,`Quantity`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          RecommendedOrdersEntity value) {
        // Null strings must go through bindNull; positions 1 to 3 follow the column order written
        // in the INSERT text.
        if (value.getTwinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTwinId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        // Quantity needs no null branch because the entity exposes it as a primitive double.
        stmt.bindDouble(3, value.getQuantity());
      }
    };
    this.__insertionAdapterOfRecommendedOrdersEntity_1 = new EntityInsertionAdapter<RecommendedOrdersEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `RecommendedOrders` (`TwinId`,`ProductId`,`Quantity`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          RecommendedOrdersEntity value) {
        if (value.getTwinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTwinId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        stmt.bindDouble(3, value.getQuantity());
      }
    };
    this.__deletionAdapterOfRecommendedOrdersEntity = new EntityDeletionOrUpdateAdapter<RecommendedOrdersEntity>(__db) {
      @Override
      protected String createQuery() {
        // A null TwinId or ProductId binds NULL, and `= NULL` never matches in SQL, so such an
        // entity deletes nothing.
        return "DELETE FROM `RecommendedOrders` WHERE `TwinId` = ? AND `ProductId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          RecommendedOrdersEntity value) {
        if (value.getTwinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTwinId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
      }
    };
    this.__updateAdapterOfRecommendedOrdersEntity = new EntityDeletionOrUpdateAdapter<RecommendedOrdersEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `RecommendedOrders` SET `TwinId` = ?,`ProductId` = ?,`Quantity` = ? WHERE `TwinId` = ? AND `ProductId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          RecommendedOrdersEntity value) {
        if (value.getTwinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTwinId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        stmt.bindDouble(3, value.getQuantity());
        // Parameters 4 and 5 reuse the entity's own keys for the WHERE clause. The row is
        // therefore found by its current TwinId and ProductId, those keys are set to the same
        // values, and in effect only Quantity changes.
        if (value.getTwinId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTwinId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecommendedOrders";
        return _query;
      }
    };
  }

  @Override
  public void insert(RecommendedOrdersEntity entity) {
    // This Room check rejects calls made from a coroutine context inherited from a suspending
    // transaction. The finally block always ends the transaction, so if insert throws, the
    // transaction rolls back because setTransactionSuccessful was skipped.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendedOrdersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends RecommendedOrdersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload writes all rows in one transaction, so a failure on any element also
      // undoes the rows written before it.
      __insertionAdapterOfRecommendedOrdersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends RecommendedOrdersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendedOrdersEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RecommendedOrdersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecommendedOrdersEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends RecommendedOrdersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the keyed delete once per entity; an entity that matches no row simply
      // removes nothing.
      __deletionAdapterOfRecommendedOrdersEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RecommendedOrdersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecommendedOrdersEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends RecommendedOrdersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecommendedOrdersEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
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

  @Override
  public LiveData<List<RecommendedOrdersEntity>> loadData() {
    final String _sql = "SELECT * FROM RecommendedOrders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again each time the RecommendedOrders table is invalidated while the
    // LiveData is active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecommendedOrders"}, false, new Callable<List<RecommendedOrdersEntity>>() {
      @Override
      public List<RecommendedOrdersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTwinId = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          // The list is pre-sized to the row count; an empty table gives an empty list, not null.
          final List<RecommendedOrdersEntity> _result = new ArrayList<RecommendedOrdersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendedOrdersEntity _item;
            final String _tmpTwinId;
            if (_cursor.isNull(_cursorIndexOfTwinId)) {
              _tmpTwinId = null;
            } else {
              _tmpTwinId = _cursor.getString(_cursorIndexOfTwinId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            _item = new RecommendedOrdersEntity(_tmpTwinId,_tmpProductId,_tmpQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable is garbage-collected, because the
        // LiveData may run it any number of times.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are listed, since every column maps to a String or a double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
