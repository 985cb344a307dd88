/*
 * Stores and reads rows of the Catmatch table, pairs of CodeBasic and NameRU strings, through
 * Room. Single and list inserts and a full clear are blocking calls, each wrapped in its own
 * transaction, while getAll returns a Flow that is re-queried each time the table changes. Both
 * columns are nullable, bound and read in the same order.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.CatmatchEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CatmatchDao_Impl implements CatmatchDao {
  private final RoomDatabase __db;

  // Holds the INSERT compiled once; both insert methods bind entities into it.
  private final EntityInsertionAdapter<CatmatchEntity> __insertionAdapterOfCatmatchEntity;

  // Shared DELETE statement, acquired and released around each clear.
  private final SharedSQLiteStatement __preparedStmtOfClearCatmatchTable;

  public CatmatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatmatchEntity = new EntityInsertionAdapter<CatmatchEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a clash on a key or unique constraint into an overwrite of the stored
        // row instead of an error.
        return "INSERT OR REPLACE INTO `Catmatch` (`CodeBasic`,`NameRU`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CatmatchEntity value) {
        // A null field binds SQL NULL; slot 1 is CodeBasic and slot 2 is NameRU.
        if (value.getCodeBasic() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodeBasic());
        }
        if (value.getNameRU() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameRU());
        }
      }
    };
    this.__preparedStmtOfClearCatmatchTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Catmatch";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CatmatchEntity catmatchEntity) {
    // Fails fast when called inside a suspending Room transaction, because this method blocks its
    // thread.
    __db.assertNotSuspendingTransaction();
    // Commit happens only after setTransactionSuccessful; an exception rolls back in finally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatmatchEntity.insert(catmatchEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<CatmatchEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so one failing row discards the rest.
      __insertionAdapterOfCatmatchEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCatmatchTable() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and released in the outer finally, so it returns to the pool
    // even on error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCatmatchTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCatmatchTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<CatmatchEntity>> getAll() {
    final String _sql = "SELECT * FROM Catmatch";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs the query whenever Room reports a change to Catmatch and emits the complete
    // table each time; false means the read runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Catmatch"}, new Callable<List<CatmatchEntity>>() {
      @Override
      public List<CatmatchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column makes these lookups throw rather than read the wrong field.
          final int _cursorIndexOfCodeBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "CodeBasic");
          final int _cursorIndexOfNameRU = CursorUtil.getColumnIndexOrThrow(_cursor, "NameRU");
          final List<CatmatchEntity> _result = new ArrayList<CatmatchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CatmatchEntity _item;
            final String _tmpCodeBasic;
            if (_cursor.isNull(_cursorIndexOfCodeBasic)) {
              _tmpCodeBasic = null;
            } else {
              _tmpCodeBasic = _cursor.getString(_cursorIndexOfCodeBasic);
            }
            final String _tmpNameRU;
            if (_cursor.isNull(_cursorIndexOfNameRU)) {
              _tmpNameRU = null;
            } else {
              _tmpNameRU = _cursor.getString(_cursorIndexOfNameRU);
            }
            // Arguments follow the constructor's order: code first, then name.
            _item = new CatmatchEntity(_tmpCodeBasic,_tmpNameRU);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is given back once the callable is garbage-collected, since the Flow
        // may still rerun it before that.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since both columns are strings.
    return Collections.emptyList();
  }
}
