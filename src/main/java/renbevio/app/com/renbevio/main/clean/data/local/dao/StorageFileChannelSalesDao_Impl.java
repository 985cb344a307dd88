/*
 * Keeps a local table of pairs that link a StorageFileID to a ChannelSaleID, and lets callers add
 * pairs, empty the table and watch all of its rows. Every write runs inside its own transaction on
 * the shared RoomDatabase, so a write that throws leaves the table as it was before that call.
 * Reads go through a Flow that runs the query again each time a write to StorageFileChannelSales
 * is committed, so inserts and clears made here reach active collectors. The write methods block
 * the calling thread; getAll does its work only when its Flow is collected.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFileChannelSalesDao_Impl implements StorageFileChannelSalesDao {
  // Database shared by every statement below; each write method begins and ends a transaction on
  // it.
  private final RoomDatabase __db;

  // Built once and reused by both insert methods; it binds each entity's two IDs into the INSERT
  // below.
  private final EntityInsertionAdapter<StorageFileChannelSalesEntity> __insertionAdapterOfStorageFileChannelSalesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearStorageFileChannelSalesTable;

  public StorageFileChannelSalesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorageFileChannelSalesEntity = new EntityInsertionAdapter<StorageFileChannelSalesEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key
        // removes that row and takes its place, rather than failing.
        return "INSERT OR REPLACE INTO `StorageFileChannelSales` (`StorageFileID`,`ChannelSaleID`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StorageFileChannelSalesEntity value) {
        // A null ID is bound as SQL NULL, so the column stays NULL; parameter 1 is StorageFileID
        // and 2 is ChannelSaleID, matching the column order in the query.
        if (value.getStorageFileID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileID());
        }
        if (value.getChannelSaleID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelSaleID());
        }
      }
    };
    // One compiled DELETE is cached and lent out through acquire and release, so repeated clears
    // need not compile it again.
    this.__preparedStmtOfClearStorageFileChannelSalesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorageFileChannelSales";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StorageFileChannelSalesEntity entity) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorageFileChannelSalesEntity.insert(entity);
      // Reached only if the insert did not throw; otherwise endTransaction in the finally block
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFileChannelSalesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: if the third of five throws, the first two are rolled back
      // as well; an empty list commits nothing.
      __insertionAdapterOfStorageFileChannelSalesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFileChannelSalesTable() {
    __db.assertNotSuspendingTransaction();
    // Gives the cached statement if no other caller holds it, otherwise a newly compiled one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStorageFileChannelSalesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the cached statement is freed even when the delete
      // throws; without it the cache stays marked busy and every later clear compiles a new
      // statement.
      __preparedStmtOfClearStorageFileChannelSalesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StorageFileChannelSalesEntity>> getAll() {
    final String _sql = "SELECT * FROM StorageFileChannelSales";
    // Pooled query with no bind arguments; it lives as long as the Flow and is returned to the
    // pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the table array names the table whose changes
    // make Room run call() again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StorageFileChannelSales"}, new Callable<List<StorageFileChannelSalesEntity>>() {
      @Override
      public List<StorageFileChannelSalesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws here
          // instead of reading the wrong data.
          final int _cursorIndexOfStorageFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageFileID");
          final int _cursorIndexOfChannelSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelSaleID");
          // Sized to the row count, so 3 rows give capacity 3 and adding them never grows the
          // list.
          final List<StorageFileChannelSalesEntity> _result = new ArrayList<StorageFileChannelSalesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFileChannelSalesEntity _item;
            final String _tmpStorageFileID;
            // A NULL column becomes a null ID instead of being read as text.
            if (_cursor.isNull(_cursorIndexOfStorageFileID)) {
              _tmpStorageFileID = null;
            } else {
              _tmpStorageFileID = _cursor.getString(_cursorIndexOfStorageFileID);
            }
            final String _tmpChannelSaleID;
            if (_cursor.isNull(_cursorIndexOfChannelSaleID)) {
              _tmpChannelSaleID = null;
            } else {
              _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleID);
            }
            _item = new StorageFileChannelSalesEntity(_tmpStorageFileID,_tmpChannelSaleID);
            _result.add(_item);
          }
          // An empty table gives an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is returned to the pool only once this Callable is garbage-collected, because
        // every later run of call() reuses it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since both columns are plain strings.
    return Collections.emptyList();
  }
}
