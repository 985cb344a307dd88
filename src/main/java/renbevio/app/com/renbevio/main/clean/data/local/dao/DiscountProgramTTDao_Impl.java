/*
 * Stores and reads per-program limit rows (a discount program id, a ttExtId, and nullable total
 * and used limits) in the DiscountProgramTT table through Room. Writes go through one REPLACE
 * insert statement: either a blocking call that returns the row id, or a suspend call for a whole
 * list. clearTable empties the table in the same suspending way. The two reads return Flows that
 * Room re-queries whenever the DiscountProgramTT table changes, mapping each cursor row back into
 * a DiscountProgramTT with its nulls preserved.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramTTDao_Impl implements DiscountProgramTTDao {
  private final RoomDatabase __db;

  // REPLACE insert: a row that clashes with a stored key overwrites it. It is the only insert
  // statement, and both insert and insertList share it.
  private final EntityInsertionAdapter<DiscountProgramTT> insertAdapter;

  // Reusable DELETE-all statement, acquired and released around each clearTable run.
  private final SharedSQLiteStatement clearTableStatement;

  public DiscountProgramTTDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<DiscountProgramTT>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramTT` (`discountProgramId`,`ttExtId`,`totalLimit`,`usedLimit`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DiscountProgramTT value) {
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDiscountProgramId());
        }
        if (value.getTtExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTtExtId());
        }
        // The limits are nullable Integers, so each is checked before bindLong; an unset limit is
        // stored as NULL rather than 0.
        if (value.getTotalLimit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTotalLimit());
        }
        if (value.getUsedLimit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUsedLimit());
        }
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DiscountProgramTT";
      }
    };
  }

  @Override
  public long insert(DiscountProgramTT discountProgramTT) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for this insert; the write counts only once the
      // transaction below is marked successful.
      long _result = insertAdapter.insertAndReturnId(discountProgramTT);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertList(final List<DiscountProgramTT> list,
      Continuation<? super Unit> continuation) {
    // Suspending variant: the list is written inside one transaction on Room's executor, so either
    // all rows land or, on an exception, none do.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          insertAdapter.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearTableStatement.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so that the shared statement is returned even if the
          // delete or the commit throws.
          clearTableStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<DiscountProgramTT>> getAll() {
    // Rows come back sorted by discountProgramId; rows that share an id have no defined order
    // among themselves.
    final String _sql = "SELECT * FROM DiscountProgramTT ORDER BY discountProgramId";
    // Takes no arguments and is kept for the Flow's whole lifetime, because every re-query reuses
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With the table list naming DiscountProgramTT, the callable reruns and emits a fresh list
    // each time a write such as insertList or clearTable invalidates that table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DiscountProgramTT"}, new Callable<List<DiscountProgramTT>>() {
      @Override
      public List<DiscountProgramTT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run; a missing column throws instead of reading
          // a wrong index.
          final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtId");
          final int _cursorIndexOfTotalLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLimit");
          final int _cursorIndexOfUsedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usedLimit");
          // Presized to the row count; an empty table emits an empty list, not null.
          final List<DiscountProgramTT> _result = new ArrayList<DiscountProgramTT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiscountProgramTT _item;
            final String _tmpDiscountProgramId;
            if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
              _tmpDiscountProgramId = null;
            } else {
              _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            final Integer _tmpTotalLimit;
            // Cursor.getInt returns a primitive, so NULL is tested first to keep the limit null
            // instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfTotalLimit)) {
              _tmpTotalLimit = null;
            } else {
              _tmpTotalLimit = _cursor.getInt(_cursorIndexOfTotalLimit);
            }
            final Integer _tmpUsedLimit;
            if (_cursor.isNull(_cursorIndexOfUsedLimit)) {
              _tmpUsedLimit = null;
            } else {
              _tmpUsedLimit = _cursor.getInt(_cursorIndexOfUsedLimit);
            }
            _item = new DiscountProgramTT(_tmpDiscountProgramId,_tmpTtExtId,_tmpTotalLimit,_tmpUsedLimit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the statement outlives it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool only when the callable is garbage-collected, because
        // the Flow may rerun it at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DiscountProgramTT> getByDiscountProgramId(final String id) {
    final String _sql = "SELECT * FROM DiscountProgramTT WHERE discountProgramId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, before the Flow exists, and every rerun reuses it. A null
    // id binds NULL, which equals no row, so the Flow then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DiscountProgramTT"}, new Callable<DiscountProgramTT>() {
      @Override
      public DiscountProgramTT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtId");
          final int _cursorIndexOfTotalLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLimit");
          final int _cursorIndexOfUsedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usedLimit");
          final DiscountProgramTT _result;
          // Only the first matching row is mapped, so other rows with the same program id are
          // ignored; a query that finds no row yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpDiscountProgramId;
            if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
              _tmpDiscountProgramId = null;
            } else {
              _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            final Integer _tmpTotalLimit;
            if (_cursor.isNull(_cursorIndexOfTotalLimit)) {
              _tmpTotalLimit = null;
            } else {
              _tmpTotalLimit = _cursor.getInt(_cursorIndexOfTotalLimit);
            }
            final Integer _tmpUsedLimit;
            if (_cursor.isNull(_cursorIndexOfUsedLimit)) {
              _tmpUsedLimit = null;
            } else {
              _tmpUsedLimit = _cursor.getInt(_cursorIndexOfUsedLimit);
            }
            _result = new DiscountProgramTT(_tmpDiscountProgramId,_tmpTtExtId,_tmpTotalLimit,_tmpUsedLimit);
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

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column maps to a string or an integer without a type converter.
    return Collections.emptyList();
  }
}
