/*
 * Implements the employee DAO on Room: it writes EmployeesEntity rows into the Employees table
 * with insert-or-replace, empties the table, and exposes the whole table as a coroutine Flow. Each
 * write runs inside its own database transaction. The Flow runs its query again whenever Room
 * reports that the Employees table changed, so an insert or clear through this class sends a fresh
 * list to collectors. The column order in the insert statement and in the cursor mapping must stay
 * aligned with the EmployeesEntity getters and constructor.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class EmployeesDao_Impl implements EmployeesDao {
  private final RoomDatabase __db;

  /**
   * Compiled once for this database and reused by both insert methods; when a row's unique key
   * already exists, the row is replaced rather than rejected.
   */
  private final EntityInsertionAdapter<EmployeesEntity> __insertionAdapterOfEmployeesEntity;

  /**
   * Shared compiled DELETE statement; acquire and release must always come in pairs so the
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearEmployeesTable;

  public EmployeesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployeesEntity = new EntityInsertionAdapter<EmployeesEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Employees` (`ExtID`,`Name`,`Email`,`OrgStructName`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EmployeesEntity value) {
        // Placeholders are 1-based and follow the column list above: ExtID 1, Name 2, Email 3,
        // OrgStructName 4, id 5. Nulls go through bindNull because Android's bindString rejects a
        // null value.
        if (value.getExtID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getOrgStructName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrgStructName());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearEmployeesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Employees";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EmployeesEntity employee) {
    __db.assertNotSuspendingTransaction();
    // One transaction per call; endTransaction without setTransactionSuccessful rolls back, so a
    // failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmployeesEntity.insert(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<EmployeesEntity> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is written in the same transaction, so one failing row rolls back the whole
      // list; an empty list commits nothing.
      __insertionAdapterOfEmployeesEntity.insert(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearEmployeesTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the statement goes
    // back to the pool even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearEmployeesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearEmployeesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<EmployeesEntity>> getAll() {
    final String _sql = "SELECT * FROM Employees";
    // Zero bind arguments; this query object lives as long as the callable below and is released
    // in its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // inTransaction is false and only the Employees table is observed; any commit that touches it
    // makes the Flow run call() again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Employees"}, new Callable<List<EmployeesEntity>>() {
      @Override
      public List<EmployeesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, not per row; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
          final int _cursorIndexOfOrgStructName = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgStructName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized from the row count; an empty table yields an empty list, never null.
          final List<EmployeesEntity> _result = new ArrayList<EmployeesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmployeesEntity _item;
            final String _tmpExtID;
            if (_cursor.isNull(_cursorIndexOfExtID)) {
              _tmpExtID = null;
            } else {
              _tmpExtID = _cursor.getString(_cursorIndexOfExtID);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpOrgStructName;
            if (_cursor.isNull(_cursorIndexOfOrgStructName)) {
              _tmpOrgStructName = null;
            } else {
              _tmpOrgStructName = _cursor.getString(_cursorIndexOfOrgStructName);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Argument order must match the EmployeesEntity constructor, which takes id last,
            // matching its fifth position in the insert.
            _item = new EmployeesEntity(_tmpExtID,_tmpName,_tmpEmail,_tmpOrgStructName,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage collected, because the
        // Flow may rerun it many times.
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps straight to String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
