/*
 * Stores and reads price rows for client TTs in the PriceForClientTTs table on top of one shared
 * RoomDatabase. Writes use one of three paths: a reusable DELETE statement, an INSERT OR REPLACE
 * adapter, or SQL built at call time for a list of twin ids whose length varies. Each write runs
 * in its own transaction, so a failing statement or batch rolls back as a whole. The blocking
 * methods run on the calling thread. getDataCount suspends instead, runs its count query on Room's
 * query executor, and can be cancelled through a CancellationSignal.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForClientTTsEntity;

/**
 * Room implementation of PriceForClientTTsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceForClientTTsDao_Impl implements PriceForClientTTsDao {
  private final RoomDatabase __db;

  // Compiled once and reused. acquire hands out this statement, or a fresh one if it is already in
  // use, so release has to follow in a finally for later callers to get the shared one back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // INSERT OR REPLACE means a row whose key clashes with an existing one replaces it instead of
  // failing the batch.
  private final EntityInsertionAdapter<PriceForClientTTsEntity> __insertionAdapterOfPriceForClientTTsEntity;

  public PriceForClientTTsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From PriceForClientTTs";
        return _query;
      }
    };
    this.__insertionAdapterOfPriceForClientTTsEntity = new EntityInsertionAdapter<PriceForClientTTsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PriceForClientTTs` (`PriceHeaderID`,`DefaultPrice`,`ClientExtId`,`TTExtId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceForClientTTsEntity entity) {
        // Placeholders are 1-based and follow the column order of the INSERT above. A null value
        // is stored as SQL NULL rather than skipped.
        if (entity.getPriceHeaderID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPriceHeaderID());
        }
        // DefaultPrice has no null branch, so it is always written as an integer value.
        statement.bindLong(2, entity.getDefaultPrice());
        if (entity.getClientExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClientExtId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTtExtId());
        }
      }
    };
  }

  @Override
  public void deleteTable() {
    // Rejects use from a suspending transaction's coroutine context before any statement is
    // acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    int _argIndex = 1;
    try {
      // endTransaction commits only if setTransactionSuccessful was reached. An exception from the
      // delete leaves it to roll back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public void deleteByTwinIds(final List<String> twinIDs) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are matched through Twins: a PriceForClientTTs row is deleted when its TTExtId equals
    // the ttExtId of any Twins row whose id is in the list.
    _stringBuilder.append("DELETE FROM PriceForClientTTs WHERE TTExtId in (SELECT ttExtId FROM Twins WHERE id IN (");
    final int _inputSizeTwinIDs = twinIDs.size();
    // Adds one ? per element. For twinIDs ["a","b"] the SQL ends in id IN (?,?)), with "a" bound
    // at 1 and "b" at 2. An empty list gives IN (), which SQLite accepts and which matches
    // nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTwinIDs);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call because the text depends on the list size, so it is not shared like
    // the fields above.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : twinIDs) {
      // A null id is bound as NULL. NULL never equals any id, so that element deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getPriceHeaderIds() {
    // DISTINCT collapses repeated header ids, and all rows with a null PriceHeaderID together
    // yield a single null entry.
    final String _sql = "SELECT DISTINCT PriceHeaderID FROM PriceForClientTTs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    // Runs synchronously. The cursor and the pooled query are released in the finally even if
    // reading throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertList(final List<PriceForClientTTsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceForClientTTsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getDataCount(final String ttExtID, final Continuation<? super Long> $completion) {
    // SQLite column names are case-insensitive, so ttExtId matches the TTExtId column. count(*)
    // always yields one row, which holds 0 when nothing matches or ttExtID is null.
    final String _sql = "SELECT count(*) FROM PriceForClientTTs WHERE ttExtId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ttExtID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtID);
    }
    _argIndex++;
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Suspends the caller, runs the callable on Room's query executor outside any transaction, and
    // resumes with the Long it returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final long _row;
            _row = 0 >= 0 ? _cursor.getLong(0) : 0;
            _result = _row;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run because this call never re-executes the query.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
