/*
 * Reads and writes pairs of a discount program id and a client external id in the
 * DiscountProgramClients table through Room. All inserts go through one INSERT OR REPLACE adapter.
 * That adapter serves a blocking single insert that returns the row id and a suspending list
 * insert, while clearTable empties the table through a reusable DELETE. Reads return Kotlin Flows
 * that Room re-queries whenever this table changes, so each write made here pushes fresh results
 * to active collectors.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramClientsDao_Impl implements DiscountProgramClientsDao {
  private final RoomDatabase __db;

  // Shared by insert and insertList: a row that clashes with a unique or primary key constraint is
  // replaced by the new one.
  private final EntityInsertionAdapter<DiscountProgramClients> __insertionAdapterOfDiscountProgramClients;

  // Compiled once and reused by each clearTable call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public DiscountProgramClientsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscountProgramClients = new EntityInsertionAdapter<DiscountProgramClients>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramClients` (`discountProgramId`,`clientExtId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DiscountProgramClients value) {
        // Placeholders are 1-based, and a null id is bound as SQL NULL.
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDiscountProgramId());
        }
        if (value.getClientExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientExtId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramClients";
        return _query;
      }
    };
  }

  @Override
  public long insert(DiscountProgramClients entity) {
    // Blocking call; Room checks that it is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfDiscountProgramClients.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      // The id is returned from inside the try, and the finally then commits because the
      // transaction was marked successful.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertList(final List<DiscountProgramClients> list,
      final Continuation<? super Unit> continuation) {
    // Runs as a write transaction away from the caller's thread and suspends until done; the whole
    // list commits together or, on failure, not at all.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDiscountProgramClients.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The cached statement is taken here and given back in the outer finally even when the
        // delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // Has no WHERE clause, so every row is removed, and the Flows below re-emit an empty
            // result.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<DiscountProgramClients>> getAll() {
    final String _sql = "SELECT * FROM DiscountProgramClients ORDER BY discountProgramId";
    // Takes zero arguments; this one query object serves every re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means reads run outside a transaction; only changes to the named table make the Flow
    // query again and emit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DiscountProgramClients"}, new Callable<List<DiscountProgramClients>>() {
      @Override
      public List<DiscountProgramClients> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the column is absent, so a schema change fails loudly instead of reading a
          // wrong index.
          final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          // Sized from the cursor's row count so the list does not grow while rows are added.
          final List<DiscountProgramClients> _result = new ArrayList<DiscountProgramClients>(_cursor.getCount());
          // Rows ("p2","c1") and ("p1","c9") come out as [("p1","c9"), ("p2","c1")] because of
          // ORDER BY discountProgramId; an empty table yields an empty list, not null.
          while(_cursor.moveToNext()) {
            final DiscountProgramClients _item;
            final String _tmpDiscountProgramId;
            if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
              _tmpDiscountProgramId = null;
            } else {
              _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
            }
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            _item = new DiscountProgramClients(_tmpDiscountProgramId,_tmpClientExtId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this Callable is collected, since the Flow may run it
        // again at any time before that.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DiscountProgramClients> getByDiscountProgramId(final String programId) {
    final String _sql = "SELECT * FROM DiscountProgramClients WHERE discountProgramId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and a comparison with NULL never matches, so that Flow
    // always emits null.
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DiscountProgramClients"}, new Callable<DiscountProgramClients>() {
      @Override
      public DiscountProgramClients call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          final DiscountProgramClients _result;
          // Only the first matching row is read; the query fixes no order, so if several clients
          // share the program id any one of them may come back, and with none the Flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpDiscountProgramId;
            if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
              _tmpDiscountProgramId = null;
            } else {
              _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
            }
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            _result = new DiscountProgramClients(_tmpDiscountProgramId,_tmpClientExtId);
          } else {
            _result = null;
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

  // No type converters are needed, since both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
