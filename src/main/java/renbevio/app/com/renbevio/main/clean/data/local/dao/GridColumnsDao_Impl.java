/*
 * Writes grid column definitions to the GridColumns table, soft-deletes them by id range, and
 * looks up a column's ordinal or flags by its header. Inserts replace rows on key conflict, inside
 * one transaction per list. The soft delete reuses a shared compiled UPDATE. Each lookup runs a
 * SELECT, reads at most one row, and returns null when nothing matches.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.GridColumnsEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GridColumnsDao_Impl implements GridColumnsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GridColumnsEntity> __insertionAdapterOfGridColumnsEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsDeletedByMoreEqualId;

  public GridColumnsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGridColumnsEntity = new EntityInsertionAdapter<GridColumnsEntity>(__db) {
      @Override
      protected String createQuery() {
        // All twelve columns are written in this order; on a key conflict the stored row is
        // deleted and replaced.
        return "INSERT OR REPLACE INTO `GridColumns` (`ID`,`SetID`,`Header`,`DbField`,`Description`,`DataType`,`Ordinal`,`Width`,`Flags`,`Linked`,`Sent`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GridColumnsEntity value) {
        // ID, SetID, Ordinal, Width and Flags are primitives and are bound directly, with no null
        // check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSetID());
        if (value.getHeader() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeader());
        }
        if (value.getDbField() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDbField());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // DataType, Linked, Sent and isDeleted are boxed numbers, so each is checked for null
        // before bindLong.
        if (value.getDataType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDataType());
        }
        stmt.bindLong(7, value.getOrdinal());
        stmt.bindLong(8, value.getWidth());
        stmt.bindLong(9, value.getFlags());
        if (value.getLinked() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLinked());
        }
        if (value.getSent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSent());
        }
        if (value.isDeleted() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.isDeleted());
        }
      }
    };
    this.__preparedStmtOfUpdateIsDeletedByMoreEqualId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are flagged, not removed; an argument of 5 sets isDeleted to 1 on IDs 5, 6, 7 and
        // upward and leaves 1 to 4 untouched.
        String _query = "UPDATE GridColumns SET isDeleted = 1 WHERE ID >= ?";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction, so a failure on any row rolls back every row of
  // the call.
  @Override
  public void insertList(final List<GridColumnsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGridColumnsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIsDeletedByMoreEqualId(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins and released in the outer
    // finally, even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsDeletedByMoreEqualId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateIsDeletedByMoreEqualId.release(_stmt);
    }
  }

  @Override
  public Integer getOrdinalByHeader(final String header) {
    // LIKE treats % and _ in the header as wildcards and, by SQLite default, compares ASCII
    // letters without regard to case; rows flagged isDeleted are matched too.
    final String _sql = "SELECT Ordinal FROM GridColumns WHERE Header LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (header == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, header);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Only the first row is read, and with several matching headers and no ORDER BY, which row
      // comes first is not fixed; no row and a NULL Ordinal both give null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query object are released, whether the read succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getFlagsByHeader(final String header) {
    // Same lookup as getOrdinalByHeader but reading Flags; a null header binds NULL, which LIKE
    // never matches, so the result is null.
    final String _sql = "SELECT Flags FROM GridColumns WHERE Header LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (header == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, header);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field binds as a String or number without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
