/*
 * Writes and reads the VisitEndReasons table, whose rows hold an ID and a Name string. The
 * constructor builds two statements once, and every call reuses them: an insertion adapter for
 * single rows or lists, and a shared DELETE that wipes the table. Each write runs in its own
 * transaction on the calling thread, so a failure part way through rolls back everything that call
 * did. Reads come back as a Flow that re-runs the SELECT whenever this database reports a change
 * to VisitEndReasons, so clearing and then inserting reasons refreshes every collector.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitEndReasonsEntity;

/**
 * Room implementation of VisitEndReasonsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitEndReasonsDao_Impl implements VisitEndReasonsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VisitEndReasonsEntity> __insertionAdapterOfVisitEndReasonsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearVisitEndReasonsTable;

  public VisitEndReasonsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Uses INSERT OR ABORT, so a row that breaks a key or uniqueness constraint throws instead of
    // replacing or skipping. Null ID or Name fields are bound as SQL NULL rather than as strings.
    this.__insertionAdapterOfVisitEndReasonsEntity = new EntityInsertionAdapter<VisitEndReasonsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `VisitEndReasons` (`ID`,`Name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VisitEndReasonsEntity entity) {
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
    this.__preparedStmtOfClearVisitEndReasonsTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM VisitEndReasons";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<VisitEndReasonsEntity> list) {
    // Room rejects this blocking call when it is made from a coroutine that is running a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction. For a list of three where the third clashes, the abort
      // throws, setTransactionSuccessful is skipped, and endTransaction rolls back the first two
      // as well.
      __insertionAdapterOfVisitEndReasonsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final VisitEndReasonsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitEndReasonsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearVisitEndReasonsTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and handed back in the outer finally, so it is
    // returned even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearVisitEndReasonsTable.acquire();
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
      __preparedStmtOfClearVisitEndReasonsTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<VisitEndReasonsEntity>> getAll() {
    final String _sql = "SELECT * FROM VisitEndReasons";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Watches only the VisitEndReasons table, and the query runs outside a transaction. Each
    // invalidation of that table re-runs call and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VisitEndReasons"}, new Callable<List<VisitEndReasonsEntity>>() {
      @Override
      public List<VisitEndReasonsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<VisitEndReasonsEntity> _result = new ArrayList<VisitEndReasonsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column indexes are looked up by name on every row. A missing column gives -1 and,
            // like a NULL cell, yields a null field. An empty table emits an empty list rather
            // than nothing.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "ID");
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
            final VisitEndReasonsEntity _item = new VisitEndReasonsEntity(_item_id, _item_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query object back once the callable is garbage-collected, because the
        // Flow may re-run it any number of times before then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
