/*
 * Implements the SalerRoutesDao contract with Room for the SalerRoutes table. Writes go through
 * one reusable insert adapter or one shared delete statement, each inside an explicit transaction.
 * Reads either run once on the calling thread or are wrapped as Kotlin Flows that query again
 * whenever SalerRoutes changes. Each instance method works through the single RoomDatabase given
 * to the constructor. The insert binds the twelve columns by position while the readers look them
 * up by name, so adding a column means changing the insert SQL, bind(), both row readers and the
 * SalerRoutesEntity constructor calls together.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class SalerRoutesDao_Impl implements SalerRoutesDao {
  /**
   * Database that every instance method queries and whose transactions the write methods open and
   * close.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by insert and insertList, so both use the same INSERT
   * OR REPLACE SQL and the same column binding.
   */
  private final EntityInsertionAdapter<SalerRoutesEntity> __insertionAdapterOfSalerRoutesEntity;

  /**
   * One compiled DELETE statement that clearSalerRoutesTable acquires and releases on each call
   * instead of preparing the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSalerRoutesTable;

  public SalerRoutesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind() fills placeholders 1 to 12 in exactly the column order listed in createQuery();
    // reordering either side without the other writes values into the wrong columns.
    this.__insertionAdapterOfSalerRoutesEntity = new EntityInsertionAdapter<SalerRoutesEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, SalerRoutesEntity value) {
        // The id is bound as is, and the SQL turns 0 into NULL through nullif, so an entity built
        // with id 0 is not stored under the literal key 0.
        stmt.bindLong(1, value.getId());
        // Nullable text and Integer fields are bound as SQL NULL when absent, because bindString
        // and bindLong need a real value.
        if (value.getArrivalTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArrivalTime());
        }
        if (value.getDepartureTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDepartureTime());
        }
        if (value.getTimeOnPoint() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTimeOnPoint());
        }
        if (value.getTtExtID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTtExtID());
        }
        if (value.getRouteDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRouteDate());
        }
        if (value.getSortID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSortID());
        }
        // These four int fields are bound as numbers with no null check, so those columns always
        // receive a value from an insert.
        stmt.bindLong(8, value.getVisited());
        stmt.bindLong(9, value.getSync());
        stmt.bindLong(10, value.isAddByUser());
        stmt.bindLong(11, value.isEducation());
        if (value.getClientExtId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getClientExtId());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key, such as an existing non-zero ID,
        // be replaced rather than make the insert fail; nullif(?, 0) yields NULL for an id of 0
        // and the bound value otherwise.
        return "INSERT OR REPLACE INTO `SalerRoutes` (`ID`,`ArrivalTime`,`DepartureTime`,`TimeOnPoint`,`TTExtID`,`RouteDate`,`TTSortID`,`Visited`,`Sync`,`isAddByUser`,`isEducation`,`clientExtId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearSalerRoutesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // AND binds tighter than OR, so this deletes every row with isEducation 0 plus rows with
        // isEducation 1 whose RouteDate is before today. For example, an education row dated today
        // stays, one dated earlier is removed, and a non-education row is removed whatever its
        // date.
        final String _query = "DELETE FROM SalerRoutes WHERE isEducation = 0 OR isEducation = 1 AND DATE() > DATE(RouteDate)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SalerRoutesEntity entity) {
    // Guards against running this blocking write from inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ID of the written row as reported by the insert, which is -1 when SQLite
      // reports that the insert did not happen.
      long _result = __insertionAdapterOfSalerRoutesEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction without setTransactionSuccessful having run, for example after an
      // exception in the insert, rolls the write back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<SalerRoutesEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so either the whole list is committed or none of
      // it is; an empty list commits no rows.
      __insertionAdapterOfSalerRoutesEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSalerRoutesTable() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be handed back through release so later calls
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSalerRoutesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is returned by the statement but discarded, so callers cannot
        // tell how many rows went.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the statement is returned even when the transaction
      // or the delete throws.
      __preparedStmtOfClearSalerRoutesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<SalerRoutesEntity>> getAll() {
    final String _sql = "SELECT * FROM SalerRoutes ORDER BY ID";
    // No placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow reruns the callable each time Room reports SalerRoutes as changed, and false means
    // the read is not wrapped in a transaction; collecting it starts the first query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"SalerRoutes"}, new Callable<List<SalerRoutesEntity>>() {
      @Override
      public List<SalerRoutesEntity> call() throws Exception {
        // Runs the same acquired statement on every emission, which is why it is released only in
        // finalize and not after the first read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivalTime");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartureTime");
          final int _cursorIndexOfTimeOnPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeOnPoint");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtID");
          final int _cursorIndexOfRouteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteDate");
          final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTSortID");
          final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "Visited");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "Sync");
          final int _cursorIndexOfAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
          final int _cursorIndexOfIsEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "isEducation");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          // Sizes the list from the cursor row count so adding each row does not grow the backing
          // array.
          final List<SalerRoutesEntity> _result = new ArrayList<SalerRoutesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SalerRoutesEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpArrivalTime;
            // Nullable columns map to null through isNull, because getString and getInt cannot
            // signal a missing value; Visited, Sync, isAddByUser and isEducation are read straight
            // into ints.
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _tmpArrivalTime = null;
            } else {
              _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            final String _tmpDepartureTime;
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _tmpDepartureTime = null;
            } else {
              _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            final Integer _tmpTimeOnPoint;
            if (_cursor.isNull(_cursorIndexOfTimeOnPoint)) {
              _tmpTimeOnPoint = null;
            } else {
              _tmpTimeOnPoint = _cursor.getInt(_cursorIndexOfTimeOnPoint);
            }
            final String _tmpTtExtID;
            if (_cursor.isNull(_cursorIndexOfTtExtID)) {
              _tmpTtExtID = null;
            } else {
              _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
            }
            final String _tmpRouteDate;
            if (_cursor.isNull(_cursorIndexOfRouteDate)) {
              _tmpRouteDate = null;
            } else {
              _tmpRouteDate = _cursor.getString(_cursorIndexOfRouteDate);
            }
            final Integer _tmpSortID;
            if (_cursor.isNull(_cursorIndexOfSortID)) {
              _tmpSortID = null;
            } else {
              _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
            }
            final int _tmpVisited;
            _tmpVisited = _cursor.getInt(_cursorIndexOfVisited);
            final int _tmpSync;
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            final int _tmpIsAddByUser;
            _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfAddByUser);
            final int _tmpIsEducation;
            _tmpIsEducation = _cursor.getInt(_cursorIndexOfIsEducation);
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            // Arguments follow the SalerRoutesEntity constructor order, which differs from nothing
            // else here but must match it exactly; TTSortID feeds the sortID argument.
            _item = new SalerRoutesEntity(_tmpId,_tmpArrivalTime,_tmpDepartureTime,_tmpTimeOnPoint,_tmpTtExtID,_tmpRouteDate,_tmpSortID,_tmpVisited,_tmpSync,_tmpIsAddByUser,_tmpIsEducation,_tmpClientExtId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor while the statement stays alive for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query only when the callable is finalized, because the Flow may run it many
        // times before then.
        _statement.release();
      }
    });
  }

  @Override
  public boolean hasSaleRouteFromToday(final String pointOfSaleExtId, final String startDate,
      final String endDate) {
    // COUNT(*) > 0 gives exactly one row holding 1 or 0; for example two matching rows give a
    // count of 2, the comparison gives 1, and the method returns true. Only rows with isAddByUser
    // 0 are counted.
    final String _sql = "SELECT COUNT(*) > 0 FROM SalerRoutes\n"
            + "            WHERE TTExtID = ?\n"
            + "                AND RouteDate BETWEEN ? AND ?\n"
            + "                AND isAddByUser = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding NULL here makes TTExtID = NULL never true, so a null id yields false; a NULL range
    // bound likewise makes BETWEEN match nothing.
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // The check runs before the query so a blocking read is not started from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An aggregate always yields a row, so the else branch only covers a cursor that has none.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before its statement is released back to Room's pool.
      _statement.release();
    }
  }

  @Override
  public Integer getTodaySaleRouteRowId(final String pointOfSaleExtId, final String startDate,
      final String endDate) {
    // Same match as hasSaleRouteFromToday except that it looks only at rows with isAddByUser 1 and
    // returns their ID.
    final String _sql = "SELECT ID FROM SalerRoutes\n"
            + "              WHERE TTExtID = ?\n"
            + "                  AND RouteDate BETWEEN ? AND ?\n"
            + "                  AND isAddByUser = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // With no ORDER BY, when several rows match, which ID comes first is not fixed by the query;
      // no match returns null.
      if (_cursor.moveToFirst()) {
        // ID is read through isNull so a NULL value comes back as a null Integer rather than 0.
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

  @Override
  public Flow<SalerRoutesEntity> getById(final int id) {
    final String _sql = "SELECT * FROM SalerRoutes WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, so every later emission of this Flow re-reads the same row.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"SalerRoutes"}, new Callable<SalerRoutesEntity>() {
      @Override
      public SalerRoutesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivalTime");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartureTime");
          final int _cursorIndexOfTimeOnPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeOnPoint");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtID");
          final int _cursorIndexOfRouteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteDate");
          final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTSortID");
          final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "Visited");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "Sync");
          final int _cursorIndexOfAddByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddByUser");
          final int _cursorIndexOfIsEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "isEducation");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          final SalerRoutesEntity _result;
          // Only the first row is mapped; the WHERE on ID decides how many rows can match.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpArrivalTime;
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _tmpArrivalTime = null;
            } else {
              _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            final String _tmpDepartureTime;
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _tmpDepartureTime = null;
            } else {
              _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            final Integer _tmpTimeOnPoint;
            if (_cursor.isNull(_cursorIndexOfTimeOnPoint)) {
              _tmpTimeOnPoint = null;
            } else {
              _tmpTimeOnPoint = _cursor.getInt(_cursorIndexOfTimeOnPoint);
            }
            final String _tmpTtExtID;
            if (_cursor.isNull(_cursorIndexOfTtExtID)) {
              _tmpTtExtID = null;
            } else {
              _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
            }
            final String _tmpRouteDate;
            if (_cursor.isNull(_cursorIndexOfRouteDate)) {
              _tmpRouteDate = null;
            } else {
              _tmpRouteDate = _cursor.getString(_cursorIndexOfRouteDate);
            }
            final Integer _tmpSortID;
            if (_cursor.isNull(_cursorIndexOfSortID)) {
              _tmpSortID = null;
            } else {
              _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
            }
            final int _tmpVisited;
            _tmpVisited = _cursor.getInt(_cursorIndexOfVisited);
            final int _tmpSync;
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            final int _tmpIsAddByUser;
            _tmpIsAddByUser = _cursor.getInt(_cursorIndexOfAddByUser);
            final int _tmpIsEducation;
            _tmpIsEducation = _cursor.getInt(_cursorIndexOfIsEducation);
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            _result = new SalerRoutesEntity(_tmpId,_tmpArrivalTime,_tmpDepartureTime,_tmpTimeOnPoint,_tmpTtExtID,_tmpRouteDate,_tmpSortID,_tmpVisited,_tmpSync,_tmpIsAddByUser,_tmpIsEducation,_tmpClientExtId);
          } else {
            // No matching row gives null, so the Flow emits null when the row is absent or later
            // deleted.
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

  @Override
  public long getPointsCountInRoute(final String routeDateStart, final String routeDateEnd) {
    // COUNT over TTExtID skips rows where it is NULL; for example three user-free rows in range
    // with one NULL TTExtID count as 2. Rows with isAddByUser 1 are excluded.
    final String _sql = "SELECT COUNT(sr.TTExtID) FROM SalerRoutes sr \n"
            + "            WHERE (sr.RouteDate BETWEEN ? AND ?) AND isAddByUser = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (routeDateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeDateStart);
    }
    _argIndex = 2;
    if (routeDateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeDateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getPointsCountInRouteByVisited(final String routeDateStart, final String routeDateEnd,
      final int visited) {
    // Narrows getPointsCountInRoute's count to rows whose Visited equals the given value, e.g.
    // five planned rows with two at the given Visited value return 2.
    final String _sql = "SELECT COUNT(sr.TTExtID) FROM SalerRoutes sr \n"
            + "            WHERE (sr.RouteDate BETWEEN ? AND ?) \n"
            + "                AND sr.isAddByUser = 0 AND sr.Visited = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (routeDateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeDateStart);
    }
    _argIndex = 2;
    if (routeDateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeDateEnd);
    }
    _argIndex = 3;
    // The visited value is bound as an integer and compared directly with the Visited column.
    _statement.bindLong(_argIndex, visited);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes the largest ID among every row in the range, including rows added by the user.
   */
  @Override
  public long getMaxId(final String routeDateStart, final String routeDateEnd) {
    // RouteDate is compared as text against the bounds, and with no row in the range MAX still
    // returns one row, holding NULL.
    final String _sql = "SELECT MAX(sr.ID) FROM SalerRoutes sr \n"
            + "              WHERE (sr.RouteDate BETWEEN ? AND ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (routeDateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeDateStart);
    }
    _argIndex = 2;
    if (routeDateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeDateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a string or number directly.
    return Collections.emptyList();
  }
}
