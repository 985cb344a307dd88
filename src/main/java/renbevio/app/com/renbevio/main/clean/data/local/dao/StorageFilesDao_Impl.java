/*
 * Stores and reads the StorageFiles table and resolves a file name to its folder. Each row holds
 * id, name, folder id, three text date fields and a nullable Boolean relationType. insert and
 * insertList bind an entity by position into one INSERT OR REPLACE statement inside a transaction,
 * and clearStorageFilesTable deletes every row. getAll returns a Flow that re-reads the table
 * whenever StorageFiles changes. getStorageFileByName is a one-shot blocking lookup that joins
 * StorageFiles to StorageFolders by folderID and returns at most one StorageFileDto.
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

import renbevio.app.com.renbevio.main.clean.data.local.dto.StorageFileDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFilesDao_Impl implements StorageFilesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StorageFilesEntity> __insertionAdapterOfStorageFilesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearStorageFilesTable;

  public StorageFilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorageFilesEntity = new EntityInsertionAdapter<StorageFilesEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, StorageFilesEntity value) {
        // Positions 1 to 7 follow the column order iD, FileName, folderID, begDate, endDate,
        // changeDateTime, relationType from createQuery. Adding or moving a column means changing
        // both places together.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFolderID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolderID());
        }
        if (value.getBegDate() == null) {
          stmt.bindNull(4);
        } else {
          // The three date fields are stored as whatever text the entity holds, with no parsing or
          // formatting here. Sorting or comparing them in SQL therefore depends on that text.
          stmt.bindString(4, value.getBegDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getChangeDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChangeDateTime());
        }
        // SQLite has no boolean type, so true becomes 1, false becomes 0 and null becomes NULL.
        // The read path in getAll reverses this mapping.
        final Integer _tmp;
        if (value.getRelationType() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRelationType() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }

      @Override
      protected String createQuery() {
        // A row whose key clashes with an existing one replaces it instead of aborting the insert.
        return "INSERT OR REPLACE INTO `StorageFiles` (`iD`,`FileName`,`folderID`,`begDate`,`endDate`,`changeDateTime`,`relationType`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearStorageFilesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorageFiles";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StorageFilesEntity entity) {
    __db.assertNotSuspendingTransaction();
    // Reaching endTransaction without setTransactionSuccessful rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorageFilesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFilesEntity> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failure part way persists none of the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorageFilesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFilesTable() {
    __db.assertNotSuspendingTransaction();
    // The DELETE statement is shared, so it must be released in the outer finally even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStorageFilesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearStorageFilesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StorageFilesEntity>> getAll() {
    final String _sql = "SELECT * FROM StorageFiles";
    // This query is reused by every re-run of the Flow's callable and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-running on changes to StorageFiles alone means edits to StorageFolders do not trigger a
    // new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"StorageFiles"}, new Callable<List<StorageFilesEntity>>() {
      @Override
      public List<StorageFilesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column names must match the table exactly as declared, including the mixed-case iD and
          // folderID.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FileName");
          final int _cursorIndexOfFolderID = CursorUtil.getColumnIndexOrThrow(_cursor, "folderID");
          final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDateTime");
          final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
          final List<StorageFilesEntity> _result = new ArrayList<StorageFilesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFilesEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFolderID;
            if (_cursor.isNull(_cursorIndexOfFolderID)) {
              _tmpFolderID = null;
            } else {
              _tmpFolderID = _cursor.getString(_cursorIndexOfFolderID);
            }
            final String _tmpBegDate;
            if (_cursor.isNull(_cursorIndexOfBegDate)) {
              _tmpBegDate = null;
            } else {
              _tmpBegDate = _cursor.getString(_cursorIndexOfBegDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpChangeDateTime;
            if (_cursor.isNull(_cursorIndexOfChangeDateTime)) {
              _tmpChangeDateTime = null;
            } else {
              _tmpChangeDateTime = _cursor.getString(_cursorIndexOfChangeDateTime);
            }
            final Boolean _tmpRelationType;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRelationType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRelationType);
            }
            // Any non-zero stored integer reads as true. For example, 2 gives true, 0 gives false
            // and NULL gives null.
            _tmpRelationType = _tmp == null ? null : _tmp != 0;
            _item = new StorageFilesEntity(_tmpId,_tmpFileName,_tmpFolderID,_tmpBegDate,_tmpEndDate,_tmpChangeDateTime,_tmpRelationType);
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

  @Override
  public StorageFileDto getStorageFileByName(final String storageFileName) {
    // The inner join drops any file whose folderID has no matching StorageFolders.ID. LIKE makes %
    // and _ in the argument act as wildcards, and by default SQLite's LIKE ignores case for ASCII
    // letters. With no ORDER BY, which of several matches LIMIT 1 keeps is unspecified.
    final String _sql = "SELECT DISTINCT sf.iD, sf.FileName, sfo.FolderName FROM StorageFiles sf \n" +
            "              JOIN StorageFolders sfo ON sf.folderID = sfo.ID \n" +
            "              WHERE sf.FileName LIKE ?\n" +
            "              LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the LIKE test never true, so a null name always returns null from this
    // method.
    if (storageFileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storageFileName);
    }
    // Unlike getAll, this lookup runs synchronously on the calling thread and outside any
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final StorageFileDto _result;
      // Columns are read by position: 0 is iD, 1 is FileName and 2 is FolderName, in the order of
      // the SELECT list. Reordering that list would silently swap fields in the DTO.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpFileName;
        if (_cursor.isNull(1)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(1);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(2)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(2);
        }
        _result = new StorageFileDto(_tmpId,_tmpFileName,_tmpFolderName);
      } else {
        // No match gives null rather than an empty DTO, so callers have to check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the query are both released here because this query is used only once.
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list means no type converters are needed. The one non-text field, relationType, is
  // converted inline in bind and getAll.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
