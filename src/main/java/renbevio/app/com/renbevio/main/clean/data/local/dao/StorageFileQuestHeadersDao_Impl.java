/*
 * Stores pairs that link a StorageFileID to a QuestHeaderID, with methods to add one or many
 * pairs, wipe the table and observe its contents. Writes block the calling thread and each wraps
 * its single statement in a transaction on the shared RoomDatabase, committing only when the
 * statement returns without throwing. getAll hands back a Flow whose query runs when it is
 * collected and again after each committed change to StorageFileQuestHeaders, so rows added or
 * cleared through this class show up in the next emitted list.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFileQuestHeadersDao_Impl implements StorageFileQuestHeadersDao {
  // Database every statement here runs on; the write methods open and close transactions on it.
  private final RoomDatabase __db;

  // Shared by insert and insertList; it fills the two placeholders of the INSERT below from each
  // entity.
  private final EntityInsertionAdapter<StorageFileQuestHeadersEntity> __insertionAdapterOfStorageFileQuestHeadersEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearStorageFileQuestHeadersTable;

  public StorageFileQuestHeadersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorageFileQuestHeadersEntity = new EntityInsertionAdapter<StorageFileQuestHeadersEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: when a new row clashes with an existing one on a unique or primary key, the
        // old row is dropped and the new one stored, with no error.
        return "INSERT OR REPLACE INTO `StorageFileQuestHeaders` (`StorageFileID`,`QuestHeaderID`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StorageFileQuestHeadersEntity value) {
        // Null getters are bound as SQL NULL; slot 1 takes StorageFileID and slot 2 QuestHeaderID,
        // in the column order of the query.
        if (value.getStorageFileID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileID());
        }
        if (value.getQuestHeaderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestHeaderID());
        }
      }
    };
    // A single compiled DELETE kept for reuse; callers must pair each acquire with a release.
    this.__preparedStmtOfClearStorageFileQuestHeadersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorageFileQuestHeaders";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StorageFileQuestHeadersEntity entity) {
    // Room check that this blocking write is not called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorageFileQuestHeadersEntity.insert(entity);
      // Skipped when the insert throws, in which case endTransaction discards the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFileQuestHeadersEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits together or not at all; a throw on any entity rolls back the ones
      // before it, and an empty list writes nothing.
      __insertionAdapterOfStorageFileQuestHeadersEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFileQuestHeadersTable() {
    __db.assertNotSuspendingTransaction();
    // Returns the cached statement when free, or compiles a separate one if another call is using
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStorageFileQuestHeadersTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Done in the outer finally so the cached statement is handed back even if the delete or the
      // transaction fails; otherwise later clears would keep compiling new statements.
      __preparedStmtOfClearStorageFileQuestHeadersTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StorageFileQuestHeadersEntity>> getAll() {
    final String _sql = "SELECT * FROM StorageFileQuestHeaders";
    // Pooled query without bind arguments, held for the lifetime of the Flow and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction around the read; changes to the listed table make Room call
    // call() again and emit the fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StorageFileQuestHeaders"}, new Callable<List<StorageFileQuestHeadersEntity>>() {
      @Override
      public List<StorageFileQuestHeadersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name each run and throw if a column is absent.
          final int _cursorIndexOfStorageFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageFileID");
          final int _cursorIndexOfQuestHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestHeaderID");
          // Capacity equals the cursor's row count, so 4 rows give a list that never resizes while
          // filling.
          final List<StorageFileQuestHeadersEntity> _result = new ArrayList<StorageFileQuestHeadersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFileQuestHeadersEntity _item;
            final String _tmpStorageFileID;
            // NULL stored values come back as null IDs rather than text.
            if (_cursor.isNull(_cursorIndexOfStorageFileID)) {
              _tmpStorageFileID = null;
            } else {
              _tmpStorageFileID = _cursor.getString(_cursorIndexOfStorageFileID);
            }
            final String _tmpQuestHeaderID;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderID)) {
              _tmpQuestHeaderID = null;
            } else {
              _tmpQuestHeaderID = _cursor.getString(_cursorIndexOfQuestHeaderID);
            }
            _item = new StorageFileQuestHeadersEntity(_tmpStorageFileID,_tmpQuestHeaderID);
            _result.add(_item);
          }
          // No rows gives an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs only when this Callable is garbage-collected, because each re-query needs the
        // pooled statement.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Both columns are strings, so no type converters are required.
    return Collections.emptyList();
  }
}
