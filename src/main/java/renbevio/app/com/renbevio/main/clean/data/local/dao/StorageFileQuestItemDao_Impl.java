/*
 * Maintains a table of StorageFileID and QuestItemId pairs: callers insert one pair or a list,
 * clear every row, or collect a Flow of all rows. Each write is a blocking call that runs its
 * statement inside one transaction on the shared RoomDatabase and commits only after the statement
 * returns, so a throwing write leaves no partial change. The Flow runs its SELECT when collected
 * and again after each committed change to StorageFileQuestItem, so writes through this class
 * appear in the next emitted list.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFileQuestItemDao_Impl implements StorageFileQuestItemDao {
  // Database that all statements run against and that the write methods open transactions on.
  private final RoomDatabase __db;

  // Reused by both insert paths; binds the entity's StorageFileID and QuestItemId into the INSERT
  // below.
  private final EntityInsertionAdapter<StorageFileQuestItemEntity> __insertionAdapterOfStorageFileQuestItemEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearStorageFileQuestItemTable;

  public StorageFileQuestItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorageFileQuestItemEntity = new EntityInsertionAdapter<StorageFileQuestItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a clash on a unique or primary key into replacing the stored row
        // instead of an error.
        return "INSERT OR REPLACE INTO `StorageFileQuestItem` (`StorageFileID`,`QuestItemId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StorageFileQuestItemEntity value) {
        // Position 1 is StorageFileID and 2 is QuestItemId, as in the query's column list; nulls
        // are bound as SQL NULL.
        if (value.getStorageFileID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileID());
        }
        if (value.getQuestItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestItemId());
        }
      }
    };
    // Cached DELETE shared across calls through acquire and release.
    this.__preparedStmtOfClearStorageFileQuestItemTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorageFileQuestItem";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StorageFileQuestItemEntity item) {
    // Room's check that this blocking write is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorageFileQuestItemEntity.insert(item);
      // Not reached if the insert throws; endTransaction then rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFileQuestItemEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any item undoes the earlier items;
      // an empty list changes nothing.
      __insertionAdapterOfStorageFileQuestItemEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFileQuestItemTable() {
    __db.assertNotSuspendingTransaction();
    // Cached statement if it is free, else a newly compiled one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStorageFileQuestItemTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // In the outer finally so the cached statement is released even when the delete throws,
      // keeping it available for later clears.
      __preparedStmtOfClearStorageFileQuestItemTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StorageFileQuestItemEntity>> getAll() {
    final String _sql = "SELECT * FROM StorageFileQuestItem";
    // Pooled query with no arguments, kept for as long as the Flow exists and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads outside a transaction; each committed change to the listed table makes Room run call()
    // again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StorageFileQuestItem"}, new Callable<List<StorageFileQuestItemEntity>>() {
      @Override
      public List<StorageFileQuestItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name each run; a missing column throws instead of reading the wrong
          // index.
          final int _cursorIndexOfStorageFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageFileID");
          final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestItemId");
          // Sized to the row count, so 2 rows give capacity 2.
          final List<StorageFileQuestItemEntity> _result = new ArrayList<StorageFileQuestItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFileQuestItemEntity _item;
            final String _tmpStorageFileID;
            // A NULL value maps to a null ID.
            if (_cursor.isNull(_cursorIndexOfStorageFileID)) {
              _tmpStorageFileID = null;
            } else {
              _tmpStorageFileID = _cursor.getString(_cursorIndexOfStorageFileID);
            }
            final String _tmpQuestItemId;
            if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
              _tmpQuestItemId = null;
            } else {
              _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
            }
            _item = new StorageFileQuestItemEntity(_tmpStorageFileID,_tmpQuestItemId);
            _result.add(_item);
          }
          // An empty table yields an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled query only when this Callable is garbage-collected, since every re-run
        // needs it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Both columns hold strings, so no type converters are needed.
    return Collections.emptyList();
  }
}
