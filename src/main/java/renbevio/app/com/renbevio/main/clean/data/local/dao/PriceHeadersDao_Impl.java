/*
 * Keeps price header names in the PriceHeaders table, keyed by a string ID. Writes go through one
 * INSERT OR REPLACE adapter and two shared DELETE statements, each call in its own transaction.
 * getAll, the deletes and the inserts block the caller. getById instead returns a Flow that
 * re-runs its query whenever Room reports a change to PriceHeaders. The bound query object
 * therefore lives as long as that Flow and goes back to its pool only when the callable is
 * garbage-collected.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceHeadersEntity;

/**
 * Room implementation of PriceHeadersDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceHeadersDao_Impl implements PriceHeadersDao {
  private final RoomDatabase __db;

  // Compiled once with a single placeholder. deleteByID rebinds it on each call and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  // Writing a header whose key already exists replaces that row, including its Name, instead of
  // failing.
  private final EntityInsertionAdapter<PriceHeadersEntity> __insertionAdapterOfPriceHeadersEntity;

  // A shared statement that empties the table. clearPriceHeadersTable acquires it and releases it
  // around each run.
  private final SharedSQLiteStatement __preparedStmtOfClearPriceHeadersTable;

  public PriceHeadersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From PriceHeaders where ID = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfPriceHeadersEntity = new EntityInsertionAdapter<PriceHeadersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PriceHeaders` (`ID`,`Name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceHeadersEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.__preparedStmtOfClearPriceHeadersTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From PriceHeaders";
        return _query;
      }
    };
  }

  @Override
  public List<PriceHeadersEntity> getAll() {
    final String _sql = "select * From PriceHeaders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the row count, so the list never regrows while it fills.
      final List<PriceHeadersEntity> _result = new ArrayList<PriceHeadersEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column indexes are looked up by name on every row. A column missing from the result
        // gives -1, and that field becomes null instead of throwing.
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "Id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "Name");
        final String _item_name;
        if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfItemName);
        }
        final PriceHeadersEntity _item = new PriceHeadersEntity(_item_id, _item_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByID(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and ID = NULL is never true, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex++;
    // The outer finally hands the shared statement back even if the transaction throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByID.release(_stmt);
    }
  }

  @Override
  public Flow<PriceHeadersEntity> getById(final String id) {
    // The id is bound once here, before the Flow starts, so every re-run queries the same id.
    final String _sql = "SELECT * From PriceHeaders WHERE ID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    // Emits a first result, then re-runs the callable each time a write touches PriceHeaders.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PriceHeaders"}, new Callable<PriceHeadersEntity>() {
      @Override
      public PriceHeadersEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PriceHeadersEntity _result;
          // Maps only the first matching row. With no match the emitted value is null.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndex(_cursor, "Id");
            final String _row_id;
            if (_cursorIndexOfRowId < 0 || _cursor.isNull(_cursorIndexOfRowId)) {
              _row_id = null;
            } else {
              _row_id = _cursor.getString(_cursorIndexOfRowId);
            }
            final int _cursorIndexOfRowName = CursorUtil.getColumnIndex(_cursor, "Name");
            final String _row_name;
            if (_cursorIndexOfRowName < 0 || _cursor.isNull(_cursorIndexOfRowName)) {
              _row_name = null;
            } else {
              _row_name = _cursor.getString(_cursorIndexOfRowName);
            }
            final PriceHeadersEntity _row = new PriceHeadersEntity(_row_id, _row_name);
            _result = _row;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must stay bound for later re-runs of
          // the Flow.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once nothing references the callable any more.
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final PriceHeadersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns SQLite's row number for the written row, not the string ID. With REPLACE, a
      // clashing row is deleted and a new one inserted, so the number need not match the earlier
      // row's.
      final long _result = __insertionAdapterOfPriceHeadersEntity.insertAndReturnId(entity);
      // The result is captured inside the try, so the finally commits before the value reaches the
      // caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearPriceHeadersTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPriceHeadersTable.acquire();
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
      __preparedStmtOfClearPriceHeadersTable.release(_stmt);
    }
  }

  @Override
  public void insertList(final List<PriceHeadersEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, and a failure on any element rolls back all
      // of it.
      __insertionAdapterOfPriceHeadersEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
