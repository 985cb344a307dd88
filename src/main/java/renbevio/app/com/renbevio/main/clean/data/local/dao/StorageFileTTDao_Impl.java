/*
 * Stores and reads the StorageFileTT table, where each row pairs a StorageFileID with a TTExtID
 * string. insert and insertList share one insertion adapter whose INSERT OR REPLACE statement is
 * bound by position from the entity, and each call runs inside its own transaction.
 * clearStorageFileTTTable empties the table through a reusable DELETE statement. getAll returns a
 * Flow that reads the whole table again whenever Room reports a change to StorageFileTT, so writes
 * made through this class reach its collectors.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFileTTDao_Impl implements StorageFileTTDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StorageFileTTEntity> __insertionAdapterOfStorageFileTTEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearStorageFileTTTable;

  public StorageFileTTDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorageFileTTEntity = new EntityInsertionAdapter<StorageFileTTEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, StorageFileTTEntity value) {
        // Parameter 1 is StorageFileID and parameter 2 is TTExtID, matching the column list in
        // createQuery. A null value is bound as SQL NULL rather than skipped, so the positions
        // never shift.
        if (value.getStorageFileID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileID());
        }
        if (value.getTtExtID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTtExtID());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing key overwrites that row instead of
        // aborting the transaction.
        return "INSERT OR REPLACE INTO `StorageFileTT` (`StorageFileID`,`TTExtID`) VALUES (?,?)";
      }
    };
    this.__preparedStmtOfClearStorageFileTTTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorageFileTT";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StorageFileTTEntity entity) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws before setTransactionSuccessful, endTransaction rolls back and the
    // table is left unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorageFileTTEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFileTTEntity> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction, so a failure on any element persists none of them. An
    // empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorageFileTTEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFileTTTable() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is acquired before the transaction and released in the outer
    // finally. That returns it for reuse even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStorageFileTTTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearStorageFileTTTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StorageFileTTEntity>> getAll() {
    final String _sql = "SELECT * FROM StorageFileTT";
    // This query object is created once per getAll call and reused on every re-run of the callable
    // below. It is released only in finalize, once the callable itself is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming StorageFileTT makes the Flow re-run the callable after any change to that table. The
    // false argument means each read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"StorageFileTT"}, new Callable<List<StorageFileTTEntity>>() {
      @Override
      public List<StorageFileTTEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter. A column
          // missing from the table throws here instead of reading wrong data.
          final int _cursorIndexOfStorageFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageFileID");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtID");
          final List<StorageFileTTEntity> _result = new ArrayList<StorageFileTTEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFileTTEntity _item;
            final String _tmpStorageFileID;
            if (_cursor.isNull(_cursorIndexOfStorageFileID)) {
              _tmpStorageFileID = null;
            } else {
              _tmpStorageFileID = _cursor.getString(_cursorIndexOfStorageFileID);
            }
            final String _tmpTtExtID;
            if (_cursor.isNull(_cursorIndexOfTtExtID)) {
              _tmpTtExtID = null;
            } else {
              _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
            }
            _item = new StorageFileTTEntity(_tmpStorageFileID,_tmpTtExtID);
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
