/*
 * Reads and writes the Brands table through Room. Inserts and a full clear are blocking calls,
 * each in its own transaction, while getAll returns a Flow that re-queries whenever the table
 * changes. All three columns are nullable strings; the insertion adapter binds them in column
 * order and the reader rebuilds BrandsEntity in the same order.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandsDao_Impl implements BrandsDao {
  private final RoomDatabase __db;

  // Compiles the INSERT once and is reused by both insert and insertList.
  private final EntityInsertionAdapter<BrandsEntity> __insertionAdapterOfBrandsEntity;

  // One compiled DELETE, borrowed and handed back on each clear.
  private final SharedSQLiteStatement __preparedStmtOfClearBrandsTable;

  public BrandsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandsEntity = new EntityInsertionAdapter<BrandsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites a stored row that clashes on a key or unique constraint, so
        // writing an entity whose key already exists updates that row rather than throwing.
        return "INSERT OR REPLACE INTO `Brands` (`id`,`Name`,`ManufacturerId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BrandsEntity value) {
        // Null fields bind as SQL NULL; slots 1 to 3 match id, Name and ManufacturerId.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getManufacturerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getManufacturerId());
        }
      }
    };
    this.__preparedStmtOfClearBrandsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Brands";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BrandsEntity brandsEntity) {
    // Rejects a call made while a suspending Room transaction is running, since this method blocks
    // its thread.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only when setTransactionSuccessful runs; an exception rolls it back
    // in finally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrandsEntity.insert(brandsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<BrandsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list are written under one transaction, so a failure on any row keeps none
      // of them.
      __insertionAdapterOfBrandsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearBrandsTable() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the statement returns to the pool even when the delete
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBrandsTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearBrandsTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<BrandsEntity>> getAll() {
    final String _sql = "SELECT * FROM Brands";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable each time the Brands table is invalidated, so collectors get the
    // full table again after every write.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Brands"}, new Callable<List<BrandsEntity>>() {
      @Override
      public List<BrandsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by column name; a missing column throws instead of misreading
          // data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ManufacturerId");
          final List<BrandsEntity> _result = new ArrayList<BrandsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BrandsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpManufacturerId;
            if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
              _tmpManufacturerId = null;
            } else {
              _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
            }
            // Arguments follow the entity constructor's order: id, name, manufacturer id.
            _item = new BrandsEntity(_tmpId,_tmpName,_tmpManufacturerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when building a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only after the callable is garbage-collected, because the
        // Flow can rerun it until then.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is a plain string.
    return Collections.emptyList();
  }
}
