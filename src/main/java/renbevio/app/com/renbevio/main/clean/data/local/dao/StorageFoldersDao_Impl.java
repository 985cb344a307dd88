/*
 * Stores and reads the StorageFolders table, where each row pairs an ID with a FolderName. insert
 * and insertList push entities through one INSERT OR REPLACE statement inside a transaction, and
 * clearStorageFoldersTable deletes every row through a reused DELETE statement. getAll returns a
 * Flow that re-reads the table after each change to StorageFolders. The IDs stored here are what
 * StorageFilesDao_Impl.getStorageFileByName joins StorageFiles.folderID against, so clearing this
 * table makes that lookup find nothing.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFoldersDao_Impl implements StorageFoldersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StorageFoldersEntity> __insertionAdapterOfStorageFoldersEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearStorageFoldersTable;

  public StorageFoldersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorageFoldersEntity = new EntityInsertionAdapter<StorageFoldersEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, StorageFoldersEntity value) {
        // Parameter 1 is ID and parameter 2 is FolderName, in the column order of createQuery.
        // Null values are bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
      }

      @Override
      protected String createQuery() {
        // A folder whose key already exists is overwritten rather than rejected, so reloading the
        // same folder list does not fail.
        return "INSERT OR REPLACE INTO `StorageFolders` (`ID`,`FolderName`) VALUES (?,?)";
      }
    };
    this.__preparedStmtOfClearStorageFoldersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorageFolders";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StorageFoldersEntity entity) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorageFoldersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFoldersEntity> list) {
    __db.assertNotSuspendingTransaction();
    // The list is written in a single transaction, so it is stored entirely or not at all. An
    // empty list simply commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorageFoldersEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFoldersTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally so it can be reused after a failed
    // delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStorageFoldersTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearStorageFoldersTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StorageFoldersEntity>> getAll() {
    final String _sql = "SELECT * FROM StorageFolders";
    // Created once per getAll call and reused by each re-query; it is freed in finalize when the
    // callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs only after changes to StorageFolders, and each read runs outside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"StorageFolders"}, new Callable<List<StorageFoldersEntity>>() {
      @Override
      public List<StorageFoldersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookup by name makes the read independent of the column order of SELECT *, and a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderName");
          final List<StorageFoldersEntity> _result = new ArrayList<StorageFoldersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFoldersEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            _item = new StorageFoldersEntity(_tmpId,_tmpFolderName);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
