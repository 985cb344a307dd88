/*
 * Implements the timesheet DAO on Room for the EmployeesTimesheet table, where each row pairs a
 * dayOfYear string with an isWorkDay flag stored as 1 or 0. There are three inserts: replace one
 * row, replace a list, and ignore-on-conflict for a list. Deletes and updates match rows on
 * dayOfYear. Each write method wraps its work in its own transaction, so a failure rolls back the
 * whole call. Reads are either a LiveData that queries the table again after each change, or a
 * blocking one-shot lookup of the row dated today. The same layout, dayOfYear at position 1 and
 * isWorkDay at 2, appears in every adapter and row mapper, and they must change together.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesTimesheetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EmployeesTimesheetDao_Impl implements EmployeesTimesheetDao {
  private final RoomDatabase __db;

  /**
   * Replace-on-conflict insert: writing a dayOfYear that is already stored overwrites its
   * isWorkDay.
   */
  private final EntityInsertionAdapter<EmployeesTimesheetEntity> __insertionAdapterOfEmployeesTimesheetEntity;

  /**
   * Ignore-on-conflict insert: a row whose dayOfYear is already stored keeps its old isWorkDay,
   * and the new value is dropped without an error.
   */
  private final EntityInsertionAdapter<EmployeesTimesheetEntity> __insertionAdapterOfEmployeesTimesheetEntity_1;

  /**
   * Matches on dayOfYear alone, so only that field of the passed entity affects which row is
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<EmployeesTimesheetEntity> __deletionAdapterOfEmployeesTimesheetEntity;

  /**
   * Sets both columns and matches on the entity's own dayOfYear, so the key is rewritten to
   * itself; an entity whose day is not stored updates nothing, and OR ABORT makes a constraint
   * failure abort the statement.
   */
  private final EntityDeletionOrUpdateAdapter<EmployeesTimesheetEntity> __updateAdapterOfEmployeesTimesheetEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public EmployeesTimesheetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployeesTimesheetEntity = new EntityInsertionAdapter<EmployeesTimesheetEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `EmployeesTimesheet` (`dayOfYear`,`isWorkDay`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EmployeesTimesheetEntity value) {
        // Null is bound explicitly because Android's bindString refuses null.
        if (value.getDayOfYear() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDayOfYear());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; both read paths below
        // turn any nonzero value back into true.
        _tmp = value.isWorkDay() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfEmployeesTimesheetEntity_1 = new EntityInsertionAdapter<EmployeesTimesheetEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `EmployeesTimesheet` (`dayOfYear`,`isWorkDay`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EmployeesTimesheetEntity value) {
        if (value.getDayOfYear() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDayOfYear());
        }
        final int _tmp;
        _tmp = value.isWorkDay() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfEmployeesTimesheetEntity = new EntityDeletionOrUpdateAdapter<EmployeesTimesheetEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `EmployeesTimesheet` WHERE `dayOfYear` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EmployeesTimesheetEntity value) {
        if (value.getDayOfYear() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDayOfYear());
        }
      }
    };
    this.__updateAdapterOfEmployeesTimesheetEntity = new EntityDeletionOrUpdateAdapter<EmployeesTimesheetEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `EmployeesTimesheet` SET `dayOfYear` = ?,`isWorkDay` = ? WHERE `dayOfYear` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EmployeesTimesheetEntity value) {
        if (value.getDayOfYear() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDayOfYear());
        }
        final int _tmp;
        _tmp = value.isWorkDay() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The third placeholder is the WHERE key, bound from the same getter as the first.
        if (value.getDayOfYear() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDayOfYear());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EmployeesTimesheet";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EmployeesTimesheetEntity timesheet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmployeesTimesheetEntity.insert(timesheet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends EmployeesTimesheetEntity> timesheet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This overload uses the replace adapter, so existing days are overwritten; insertListIgnore
      // is the variant that keeps them.
      __insertionAdapterOfEmployeesTimesheetEntity.insert(timesheet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends EmployeesTimesheetEntity> timesheet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-transaction pattern, but through the OR IGNORE adapter. For example, inserting
      // three days where one is already stored adds the other two and leaves that one's flag
      // unchanged.
      __insertionAdapterOfEmployeesTimesheetEntity_1.insert(timesheet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EmployeesTimesheetEntity timesheet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is discarded here, so deleting a day
      // that is not stored does nothing and raises no error.
      __deletionAdapterOfEmployeesTimesheetEntity.handle(timesheet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends EmployeesTimesheetEntity> timesheet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is deleted inside one transaction, so a failure partway through restores all
      // of them.
      __deletionAdapterOfEmployeesTimesheetEntity.handleMultiple(timesheet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EmployeesTimesheetEntity timesheet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEmployeesTimesheetEntity.handle(timesheet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends EmployeesTimesheetEntity> timesheet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own dayOfYear within one shared transaction; entities whose
      // day is missing are skipped without error.
      __updateAdapterOfEmployeesTimesheetEntity.handleMultiple(timesheet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<EmployeesTimesheetEntity>> loadData() {
    final String _sql = "SELECT * FROM EmployeesTimesheet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only EmployeesTimesheet; each change to that table runs call() again and posts a
    // new list to active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EmployeesTimesheet"}, false, new Callable<List<EmployeesTimesheetEntity>>() {
      @Override
      public List<EmployeesTimesheetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDayOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfYear");
          final int _cursorIndexOfIsWorkDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorkDay");
          // Presized from the cursor; a table with no rows gives an empty list rather than null.
          final List<EmployeesTimesheetEntity> _result = new ArrayList<EmployeesTimesheetEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmployeesTimesheetEntity _item;
            final String _tmpDayOfYear;
            if (_cursor.isNull(_cursorIndexOfDayOfYear)) {
              _tmpDayOfYear = null;
            } else {
              _tmpDayOfYear = _cursor.getString(_cursorIndexOfDayOfYear);
            }
            final boolean _tmpIsWorkDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWorkDay);
            _tmpIsWorkDay = _tmp != 0;
            _item = new EmployeesTimesheetEntity(_tmpDayOfYear,_tmpIsWorkDay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is collected, because the LiveData
        // reuses it on every new query.
        _statement.release();
      }
    });
  }

  @Override
  public EmployeesTimesheetEntity findTodayInTable() {
    // strftime reduces both sides to a YYYY-MM-DD date, so any time part of the stored value is
    // ignored and a stored YYYY-MM-DD HH:MM:SS matches when its date equals today's; 'now' is UTC,
    // and a dayOfYear that SQLite cannot parse as a time string gives NULL and never matches.
    final String _sql = "SELECT * From EmployeesTimesheet WHERE strftime('%Y-%m-%d', dayOfYear) = strftime('%Y-%m-%d','now');";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking query that runs on the calling thread, unlike loadData.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDayOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfYear");
      final int _cursorIndexOfIsWorkDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorkDay");
      final EmployeesTimesheetEntity _result;
      // Only the first matching row is mapped: if several rows share today's date, the rest are
      // ignored, and with no match the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpDayOfYear;
        if (_cursor.isNull(_cursorIndexOfDayOfYear)) {
          _tmpDayOfYear = null;
        } else {
          _tmpDayOfYear = _cursor.getString(_cursorIndexOfDayOfYear);
        }
        final boolean _tmpIsWorkDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWorkDay);
        _tmpIsWorkDay = _tmp != 0;
        _result = new EmployeesTimesheetEntity(_tmpDayOfYear,_tmpIsWorkDay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, because this query runs once, unlike the pooled
      // query that loadData keeps alive.
      _statement.release();
    }
  }

  /**
   * Empty list because the String and boolean columns need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
