/*
 * Stores and reads rows of the ChannelSales table, each an ID and Name string, through Room.
 * Inserts and a full clear block their thread and each run in their own transaction, while getAll
 * returns a Flow that emits the whole table again after every change. Both columns are nullable
 * and are bound and read in the same order.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.ChannelSalesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelSalesDao_Impl implements ChannelSalesDao {
  private final RoomDatabase __db;

  // Holds one compiled INSERT that both insert methods reuse.
  private final EntityInsertionAdapter<ChannelSalesEntity> __insertionAdapterOfChannelSalesEntity;

  // Shared DELETE statement, borrowed and released on each clear.
  private final SharedSQLiteStatement __preparedStmtOfClearChannelSalesTable;

  public ChannelSalesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelSalesEntity = new EntityInsertionAdapter<ChannelSalesEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an entity whose key or unique value already exists overwrites the
        // stored row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `ChannelSales` (`ID`,`Name`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChannelSalesEntity value) {
        // Absent fields bind SQL NULL; slot 1 is ID and slot 2 is Name.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfClearChannelSalesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChannelSales";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChannelSalesEntity sales) {
    // Throws if invoked inside a suspending Room transaction, since this method blocks its thread.
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction in finally rolls back, so a failed insert
    // leaves no trace.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelSalesEntity.insert(sales);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ChannelSalesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the list, so an error on any row keeps none of them.
      __insertionAdapterOfChannelSalesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearChannelSalesTable() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally so the statement goes back to the pool even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearChannelSalesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearChannelSalesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<ChannelSalesEntity>> getAll() {
    final String _sql = "SELECT * FROM ChannelSales";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-invokes the callable whenever ChannelSales is invalidated, pushing the full table to
    // collectors after each write; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ChannelSales"}, new Callable<List<ChannelSalesEntity>>() {
      @Override
      public List<ChannelSalesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, and a missing one throws instead of being read wrongly.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final List<ChannelSalesEntity> _result = new ArrayList<ChannelSalesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelSalesEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // Arguments follow the constructor's order: id first, then name.
            _item = new ChannelSalesEntity(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building an entity throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected, because the Flow may
        // rerun it until then.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since both columns are strings.
    return Collections.emptyList();
  }
}
