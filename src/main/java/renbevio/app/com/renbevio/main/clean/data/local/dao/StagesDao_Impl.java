/*
 * Backs the Stages DAO with a RoomDatabase, a shared DELETE statement and one REPLACE insert
 * adapter. Writes run synchronously inside a transaction and fail fast when called inside a
 * suspending transaction. getAll instead returns a Flow whose query runs when collected and again
 * whenever the Stages table is invalidated, mapping each cursor row to a StagesEntity.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.StagesEntity;

/**
 * Room implementation of StagesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StagesDao_Impl implements StagesDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClearStagesTable;

  private final EntityInsertionAdapter<StagesEntity> __insertionAdapterOfStagesEntity;

  public StagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearStagesTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Stages";
        return _query;
      }
    };
    this.__insertionAdapterOfStagesEntity = new EntityInsertionAdapter<StagesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no nullif here: every ID, 0 included, is written as given, and a row that
        // conflicts with an existing one replaces it.
        return "INSERT OR REPLACE INTO `Stages` (`ID`,`Name`,`Done`,`InProgress`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final StagesEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Done and InProgress are non-null ints bound directly, with no NULL case.
        statement.bindLong(3, entity.getDone());
        statement.bindLong(4, entity.getInProgress());
      }
    };
  }

  @Override
  public void clearStagesTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStagesTable.acquire();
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
      // The delete is atomic, and the shared statement is released in this outer finally even if
      // the transaction fails.
      __preparedStmtOfClearStagesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StagesEntity>> getAll() {
    final String _sql = "SELECT * FROM Stages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Observes only the Stages table: a write to Stages makes Room run the Callable again and emit
    // a new list. The false argument means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Stages"}, new Callable<List<StagesEntity>>() {
      @Override
      public List<StagesEntity> call() throws Exception {
        // Each emission opens a fresh cursor over the same pooled statement and closes it after
        // mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<StagesEntity> _result = new ArrayList<StagesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are looked up by their stored names ID, Name, Done and InProgress; a missing
            // column gives 0 or null.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "ID");
            final int _item_id;
            _item_id = _cursorIndexOfItemId >= 0 ? _cursor.getInt(_cursorIndexOfItemId) : 0;
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "Name");
            final String _item_name;
            if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
              _item_name = null;
            } else {
              _item_name = _cursor.getString(_cursorIndexOfItemName);
            }
            final int _cursorIndexOfItemDone = CursorUtil.getColumnIndex(_cursor, "Done");
            final int _item_done;
            _item_done = _cursorIndexOfItemDone >= 0 ? _cursor.getInt(_cursorIndexOfItemDone) : 0;
            final int _cursorIndexOfItemInProgress = CursorUtil.getColumnIndex(_cursor, "InProgress");
            final int _item_inProgress;
            _item_inProgress = _cursorIndexOfItemInProgress >= 0 ? _cursor.getInt(_cursorIndexOfItemInProgress) : 0;
            final StagesEntity _item = new StagesEntity(_item_id, _item_name, _item_done, _item_inProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every emission, so it is released only when this Callable is
      // finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final StagesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, endTransaction rolls it back because setTransactionSuccessful was
      // not reached.
      __insertionAdapterOfStagesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StagesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is one transaction, so a failure leaves no rows from it, and an empty list
      // writes nothing.
      __insertionAdapterOfStagesEntity.insert(list);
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
