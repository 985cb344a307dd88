/*
 * Stores and reads visit records in the local Room database's Visits table, and also updates one
 * related SalerRoutes row. Writes go through one insertion adapter and a set of shared prepared
 * statements, all built once in the constructor. Each write method acquires its statement, binds
 * its arguments, runs it in its own transaction and releases it. Reads use RoomSQLiteQuery objects
 * and map each cursor row, column by column, into a VisitsEntity with 28 constructor arguments,
 * turning nullable columns into null. getAll returns a Flow that re-runs its query whenever Visits
 * changes; every other method blocks the calling thread.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the VisitsDao contract on top of a single RoomDatabase. The adapter and the statement
 * fields are created once per DAO instance and reused by every call, so one instance can serve the
 * whole app for as long as that database is open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitsDao_Impl implements VisitsDao {
  // Database that owns the connection, the transactions and the table invalidation tracking. Every
  // method below runs its SQL through it, and getAll relies on its change notifications to re-run
  // the query.
  private final RoomDatabase __db;

  // Binds a VisitsEntity into the 28-placeholder INSERT OR REPLACE statement. Both insert and
  // insertList go through it, so the replace-on-conflict rule applies to single rows and to lists
  // alike.
  private final EntityInsertionAdapter<VisitsEntity> __insertionAdapterOfVisitsEntity;

  // Each SharedSQLiteStatement field holds one fixed SQL text. acquire hands out a compiled
  // statement and release returns it for reuse, so every caller must release the statement it
  // acquired, and must do so in a finally block so a failing execution does not keep it checked
  // out.
  private final SharedSQLiteStatement __preparedStmtOfClearVisitsTable;

  private final SharedSQLiteStatement __preparedStmtOfUpVisitVersion;

  // Used only by upVisitVersionForNotSentOrders; its SQL reads OrderHeaders as well as Visits.
  private final SharedSQLiteStatement __preparedStmtOfUpVisitVersionForNotSentOrders;

  private final SharedSQLiteStatement __preparedStmtOfSetVisitNotSend;

  private final SharedSQLiteStatement __preparedStmtOfClearTableOldVisits;

  // Deletes old visits but keeps any visit still referenced by the documents named in its SQL; its
  // four placeholders are all bound from one argument.
  private final SharedSQLiteStatement __preparedStmtOfClearOldVisitsWithoutDrafts;

  // Writes to SalerRoutes, not Visits, even though it lives in this DAO.
  private final SharedSQLiteStatement __preparedStmtOfSetTTVisitedByServer;

  // Builds the adapter and all shared statements up front. They only capture the database and
  // their SQL text, so constructing the DAO runs no queries.
  public VisitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitsEntity = new EntityInsertionAdapter<VisitsEntity>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing one on a primary key or
        // unique constraint makes SQLite delete the old row and insert this one. Re-inserting a
        // visit therefore overwrites every column instead of failing. The column list order
        // defines placeholder positions 1 to 28, which bind below must follow.
        return "INSERT OR REPLACE INTO `Visits` (`ID`,`TTExtID`,`EmployeeExtID`,`BegDate`,`EndDate`,`VisitEndReasonID`,`VisitTypeMS`,`UploadDate`,`SessionID`,`GPSMatched`,`Start_latitude`,`Start_longitude`,`Finish_latitude`,`TimeInRoad`,`Finish_longitude`,`Active`,`StartBatteryLevel`,`EndBatteryLevel`,`resCopy`,`updateSalePointCoordinates`,`Sent`,`VisitTypeIds`,`EnabledInternetOnGpsStep`,`EnabledInternetOnEndGpsVisit`,`SpeedInternetOnGpsStep`,`SpeedInternetOnEndGpsVisit`,`VersionNumber`,`linkEmployeeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VisitsEntity value) {
        if (value.getId() == null) {
          // A null ID is written as NULL rather than rejected here; whether the table accepts it
          // depends on its schema.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTtExtID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTtExtID());
        }
        if (value.getEmployeeExtID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeExtID());
        }
        if (value.getBegDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBegDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getVisitEndReasonID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVisitEndReasonID());
        }
        // VisitTypeMS is a nullable whole number, written with bindLong and read back with getInt
        // in the queries below.
        if (value.getVisitTypeMS() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVisitTypeMS());
        }
        if (value.getUploadDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUploadDate());
        }
        if (value.getSessionID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionID());
        }
        // GPSMatched is bound without a null check, so the entity always supplies a number here.
        // The same holds for Active, resCopy, updateSalePointCoordinates, Sent and VersionNumber
        // below.
        stmt.bindLong(10, value.getGpsMatched());
        if (value.getStart_latitude() == null) {
          stmt.bindNull(11);
        } else {
          // Coordinates, battery levels and internet speeds are bound as REAL values through
          // bindDouble, with null kept as NULL.
          stmt.bindDouble(11, value.getStart_latitude());
        }
        if (value.getStart_longitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getStart_longitude());
        }
        if (value.getFinish_latitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getFinish_latitude());
        }
        if (value.getTimeInRoad() == null) {
          stmt.bindNull(14);
        } else {
          // Position 14 is TimeInRoad and position 15 is Finish_longitude. This matches the column
          // list, where TimeInRoad sits between the two finish coordinates rather than after them.
          stmt.bindLong(14, value.getTimeInRoad());
        }
        if (value.getFinish_longitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getFinish_longitude());
        }
        stmt.bindLong(16, value.getActive());
        if (value.getStartBatteryLevel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getStartBatteryLevel());
        }
        if (value.getEndBatteryLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getEndBatteryLevel());
        }
        stmt.bindLong(19, value.getResCopy());
        stmt.bindLong(20, value.getUpdateSalePointCoordinates());
        // Sent is written exactly as the entity holds it. The shared statements below later flip
        // it between 1 and 0 in place, without a full insert.
        stmt.bindLong(21, value.getSent());
        if (value.getVisitTypeIds() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVisitTypeIds());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. A null Boolean
        // stays SQL NULL instead of defaulting to false, so all three states survive the round
        // trip through getAll and getVisitById.
        final Integer _tmp;
        if (value.getEnabledInternetOnGpsStep() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnabledInternetOnGpsStep() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp);
        }
        final Integer _tmp_1;
        if (value.getEnabledInternetOnEndGpsVisit() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getEnabledInternetOnEndGpsVisit() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_1);
        }
        if (value.getSpeedInternetOnGpsStep() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getSpeedInternetOnGpsStep());
        }
        if (value.getSpeedInternetOnEndGpsVisit() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getSpeedInternetOnEndGpsVisit());
        }
        // VersionNumber is written as given, so an insert replaces whatever count upVisitVersion
        // or upVisitVersionForNotSentOrders had left in that row.
        stmt.bindLong(27, value.getVersionNumber());
        if (value.getLinkEmployeeId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLinkEmployeeId());
        }
      }
    };
    this.__preparedStmtOfClearVisitsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with no condition; used by clearVisitsTable.
        final String _query = "DELETE FROM Visits";
        return _query;
      }
    };
    this.__preparedStmtOfUpVisitVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with Sent = 1 are bumped. For example, a sent visit at version 2 becomes 3,
        // while an unsent visit with the same ID keeps its version.
        final String _query = "UPDATE Visits SET versionNumber = versionNumber + 1 WHERE Sent = 1 AND ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpVisitVersionForNotSentOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks a sent visit as unsent again and bumps its version when it has at least one order
        // header that is neither sent nor a draft. Example: a visit with Sent = 1 and
        // VersionNumber = 3 that has an order header with Sent = 0 and isDraft = 0 ends as Sent =
        // 0 and VersionNumber = 4. A visit whose only unsent orders are drafts is untouched.
        // Running the statement twice changes nothing more, because the first run clears Sent.
        final String _query = "UPDATE Visits SET versionNumber = versionNumber + 1, Sent = 0\n"
                + "                    WHERE Sent = 1 AND ID IN (SELECT v.ID FROM Visits v\n"
                + "                                              JOIN OrderHeaders oh ON v.ID = oh.VisitID\n"
                + "                                              WHERE oh.Sent = 0 AND oh.isDraft = 0)";
        return _query;
      }
    };
    this.__preparedStmtOfSetVisitNotSend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the Sent flag of one visit without touching VersionNumber, unlike the two
        // statements above, and only when the flag is currently 1.
        final String _query = "UPDATE Visits SET Sent = 0 WHERE Sent = 1 AND ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTableOldVisits = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // EndDate and the argument are compared as SQLite values. With TEXT on both sides this is
        // a character-by-character comparison, so the cutoff only acts as a date limit when both
        // use the same sortable format. Rows with NULL EndDate are never deleted, because the
        // comparison yields NULL.
        final String _query = "DELETE FROM Visits WHERE EndDate < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearOldVisitsWithoutDrafts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The one date is bound to all four placeholders, so the visit cutoff and the document
        // CreateDate cutoff are always equal. A visit is kept if it has an order header created
        // before the cutoff that is a draft or not yet sent, or a return or remnant document
        // created before the cutoff that is a draft. A document created on or after the cutoff
        // does not protect its visit. Documents with a NULL VisitId are skipped in the subqueries so
        // they do not stop other old visits from being deleted.
        final String _query = "\n"
                + "        DELETE FROM Visits WHERE EndDate < ?\n"
                + "         --don't delete \"Visits\" with draft docs TT-5528\n"
                + "         --and don't delete \"Visits\" with not sent orders TT-5539(11)\n"
                + "            AND ID NOT IN (\n"
                + "                SELECT VisitId FROM OrderHeaders oh \n"
                + "                               LEFT JOIN Visits v ON v.ID = oh.VisitId\n"
                + "                                    WHERE CreateDate < ? \n"
                + "                    AND (isDraft = 1 OR oh.Sent = 0) AND VisitId IS NOT NULL)\n"
                + "           \n"
                + "             AND ID NOT IN (\n"
                + "                SELECT VisitId FROM ReturnDocuments rd \n"
                + "                               LEFT JOIN Visits v ON v.ID = rd.VisitId\n"
                + "                                     WHERE CreateDate < ? \n"
                + "                    AND isDraft = 1 AND VisitId IS NOT NULL)\n"
                + "                    \n"
                + "               AND ID NOT IN (\n"
                + "                SELECT VisitId FROM RemnantDocuments remDoc\n"
                + "                               LEFT JOIN Visits v ON v.ID = remDoc.VisitId\n"
                + "                                        WHERE CreateDate < ? \n"
                + "                    AND isDraft = 1 AND VisitId IS NOT NULL)\n"
                + "                    \n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfSetTTVisitedByServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks at most one SalerRoutes row as visited: among today's unvisited rows for the given
        // point, the one with the lowest TTSortID. RouteDate must equal the current date in the
        // form YYYY-MM-DD followed by T00:00:00, and strftime with 'now' gives that date in UTC.
        // If no row matches, the subquery yields NULL, ID = NULL is never true and nothing
        // changes.
        final String _query = "UPDATE SalerRoutes SET Visited = 1 \n"
                + "                    WHERE ID = (SELECT ID FROM SalerRoutes WHERE TTExtID= ? \n"
                + "                    AND Visited = 0  AND RouteDate = strftime('%Y-%m-%d', 'now') || 'T00:00:00'\n"
                + "                            ORDER BY TTSortID LIMIT 1) ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VisitsEntity visitsEntity) {
    // Throws an exception when called from a coroutine context inherited from a suspending
    // transaction but on a thread that does not hold that transaction. This method blocks the
    // calling thread and cannot join such a transaction.
    __db.assertNotSuspendingTransaction();
    // The single row is written inside its own transaction. setTransactionSuccessful is reached
    // only if the insert returns normally, so endTransaction in finally rolls back a failing
    // insert and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitsEntity.insert(visitsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<VisitsEntity> visitsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any row fails, none of the list is
      // kept. An empty list inserts nothing and commits an empty transaction. Entries are written
      // in list order, so a later entry that collides with an earlier one replaces it.
      __insertionAdapterOfVisitsEntity.insert(visitsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearVisitsTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the try. release sits in the outer finally, so it runs
    // whether the transaction commits or throws, and the inner finally always ends the transaction
    // first.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearVisitsTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, but this method discards it, so
        // callers cannot tell how many visits were removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearVisitsTable.release(_stmt);
    }
  }

  @Override
  public void upVisitVersion(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpVisitVersion.acquire();
    // A null id binds SQL NULL. Since ID = NULL never matches, the call then changes nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpVisitVersion.release(_stmt);
    }
  }

  @Override
  public void upVisitVersionForNotSentOrders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpVisitVersionForNotSentOrders.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpVisitVersionForNotSentOrders.release(_stmt);
    }
  }

  @Override
  public void setVisitNotSend(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetVisitNotSend.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetVisitNotSend.release(_stmt);
    }
  }

  @Override
  public void clearTableOldVisits(final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTableOldVisits.acquire();
    if (date == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, date);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTableOldVisits.release(_stmt);
    }
  }

  @Override
  public void clearOldVisitsWithoutDrafts(final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOldVisitsWithoutDrafts.acquire();
    if (date == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, date);
    }
    if (date == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, date);
    }
    if (date == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, date);
    }
    if (date == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, date);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearOldVisitsWithoutDrafts.release(_stmt);
    }
  }

  @Override
  public void setTTVisitedByServer(final String TTExtID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetTTVisitedByServer.acquire();
    if (TTExtID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, TTExtID);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetTTVisitedByServer.release(_stmt);
    }
  }

  @Override
  public Flow<List<VisitsEntity>> getAll() {
    final String _sql = "SELECT * FROM Visits";
    // The statement is not released in this method, because the Flow may run the callable many
    // times. It is released in the callable's finalize method instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Visits"}, new Callable<List<VisitsEntity>>() {
      @Override
      public List<VisitsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run, so the mapping does not depend on
          // the column order of SELECT *. A missing column makes getColumnIndexOrThrow throw, and
          // the Flow then fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtID");
          final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeExtID");
          final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "BegDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
          final int _cursorIndexOfVisitEndReasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitEndReasonID");
          final int _cursorIndexOfVisitTypeMS = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitTypeMS");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadDate");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SessionID");
          final int _cursorIndexOfGpsMatched = CursorUtil.getColumnIndexOrThrow(_cursor, "GPSMatched");
          final int _cursorIndexOfStartLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Start_latitude");
          final int _cursorIndexOfStartLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Start_longitude");
          final int _cursorIndexOfFinishLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Finish_latitude");
          final int _cursorIndexOfTimeInRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeInRoad");
          final int _cursorIndexOfFinishLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Finish_longitude");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
          final int _cursorIndexOfStartBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "StartBatteryLevel");
          final int _cursorIndexOfEndBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "EndBatteryLevel");
          final int _cursorIndexOfResCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "resCopy");
          final int _cursorIndexOfUpdateSalePointCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "updateSalePointCoordinates");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfVisitTypeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitTypeIds");
          final int _cursorIndexOfEnabledInternetOnGpsStep = CursorUtil.getColumnIndexOrThrow(_cursor, "EnabledInternetOnGpsStep");
          final int _cursorIndexOfEnabledInternetOnEndGpsVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "EnabledInternetOnEndGpsVisit");
          final int _cursorIndexOfSpeedInternetOnGpsStep = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedInternetOnGpsStep");
          final int _cursorIndexOfSpeedInternetOnEndGpsVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedInternetOnEndGpsVisit");
          final int _cursorIndexOfVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionNumber");
          final int _cursorIndexOfLinkEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkEmployeeId");
          // Sized to the row count, so an empty table yields an empty list, never null.
          final List<VisitsEntity> _result = new ArrayList<VisitsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTtExtID;
            if (_cursor.isNull(_cursorIndexOfTtExtID)) {
              _tmpTtExtID = null;
            } else {
              _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
            }
            final String _tmpEmployeeExtID;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtID)) {
              _tmpEmployeeExtID = null;
            } else {
              _tmpEmployeeExtID = _cursor.getString(_cursorIndexOfEmployeeExtID);
            }
            final String _tmpBegDate;
            if (_cursor.isNull(_cursorIndexOfBegDate)) {
              _tmpBegDate = null;
            } else {
              _tmpBegDate = _cursor.getString(_cursorIndexOfBegDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpVisitEndReasonID;
            if (_cursor.isNull(_cursorIndexOfVisitEndReasonID)) {
              _tmpVisitEndReasonID = null;
            } else {
              _tmpVisitEndReasonID = _cursor.getString(_cursorIndexOfVisitEndReasonID);
            }
            final Integer _tmpVisitTypeMS;
            if (_cursor.isNull(_cursorIndexOfVisitTypeMS)) {
              _tmpVisitTypeMS = null;
            } else {
              _tmpVisitTypeMS = _cursor.getInt(_cursorIndexOfVisitTypeMS);
            }
            final String _tmpUploadDate;
            if (_cursor.isNull(_cursorIndexOfUploadDate)) {
              _tmpUploadDate = null;
            } else {
              _tmpUploadDate = _cursor.getString(_cursorIndexOfUploadDate);
            }
            final String _tmpSessionID;
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              _tmpSessionID = _cursor.getString(_cursorIndexOfSessionID);
            }
            // GPSMatched is read with getInt without a NULL check, matching the way insert always
            // binds a number for it; Active, resCopy, updateSalePointCoordinates, Sent and
            // VersionNumber are read the same way.
            final int _tmpGpsMatched;
            _tmpGpsMatched = _cursor.getInt(_cursorIndexOfGpsMatched);
            final Double _tmpStart_latitude;
            if (_cursor.isNull(_cursorIndexOfStartLatitude)) {
              _tmpStart_latitude = null;
            } else {
              _tmpStart_latitude = _cursor.getDouble(_cursorIndexOfStartLatitude);
            }
            final Double _tmpStart_longitude;
            if (_cursor.isNull(_cursorIndexOfStartLongitude)) {
              _tmpStart_longitude = null;
            } else {
              _tmpStart_longitude = _cursor.getDouble(_cursorIndexOfStartLongitude);
            }
            final Double _tmpFinish_latitude;
            if (_cursor.isNull(_cursorIndexOfFinishLatitude)) {
              _tmpFinish_latitude = null;
            } else {
              _tmpFinish_latitude = _cursor.getDouble(_cursorIndexOfFinishLatitude);
            }
            final Integer _tmpTimeInRoad;
            if (_cursor.isNull(_cursorIndexOfTimeInRoad)) {
              _tmpTimeInRoad = null;
            } else {
              _tmpTimeInRoad = _cursor.getInt(_cursorIndexOfTimeInRoad);
            }
            final Double _tmpFinish_longitude;
            if (_cursor.isNull(_cursorIndexOfFinishLongitude)) {
              _tmpFinish_longitude = null;
            } else {
              _tmpFinish_longitude = _cursor.getDouble(_cursorIndexOfFinishLongitude);
            }
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            final Double _tmpStartBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfStartBatteryLevel)) {
              _tmpStartBatteryLevel = null;
            } else {
              _tmpStartBatteryLevel = _cursor.getDouble(_cursorIndexOfStartBatteryLevel);
            }
            final Double _tmpEndBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfEndBatteryLevel)) {
              _tmpEndBatteryLevel = null;
            } else {
              _tmpEndBatteryLevel = _cursor.getDouble(_cursorIndexOfEndBatteryLevel);
            }
            final int _tmpResCopy;
            _tmpResCopy = _cursor.getInt(_cursorIndexOfResCopy);
            final int _tmpUpdateSalePointCoordinates;
            _tmpUpdateSalePointCoordinates = _cursor.getInt(_cursorIndexOfUpdateSalePointCoordinates);
            final int _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            final String _tmpVisitTypeIds;
            if (_cursor.isNull(_cursorIndexOfVisitTypeIds)) {
              _tmpVisitTypeIds = null;
            } else {
              _tmpVisitTypeIds = _cursor.getString(_cursorIndexOfVisitTypeIds);
            }
            // Turns the integer column back into a Boolean: NULL stays null, 0 becomes false, and
            // any other value, not only 1, becomes true.
            final Boolean _tmpEnabledInternetOnGpsStep;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnabledInternetOnGpsStep)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnabledInternetOnGpsStep);
            }
            if (_tmp == null) {
              _tmpEnabledInternetOnGpsStep = null;
            } else {
              _tmpEnabledInternetOnGpsStep = _tmp != 0;
            }
            final Boolean _tmpEnabledInternetOnEndGpsVisit;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnabledInternetOnEndGpsVisit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnabledInternetOnEndGpsVisit);
            }
            if (_tmp_1 == null) {
              _tmpEnabledInternetOnEndGpsVisit = null;
            } else {
              _tmpEnabledInternetOnEndGpsVisit = _tmp_1 != 0;
            }
            final Double _tmpSpeedInternetOnGpsStep;
            if (_cursor.isNull(_cursorIndexOfSpeedInternetOnGpsStep)) {
              _tmpSpeedInternetOnGpsStep = null;
            } else {
              _tmpSpeedInternetOnGpsStep = _cursor.getDouble(_cursorIndexOfSpeedInternetOnGpsStep);
            }
            final Double _tmpSpeedInternetOnEndGpsVisit;
            if (_cursor.isNull(_cursorIndexOfSpeedInternetOnEndGpsVisit)) {
              _tmpSpeedInternetOnEndGpsVisit = null;
            } else {
              _tmpSpeedInternetOnEndGpsVisit = _cursor.getDouble(_cursorIndexOfSpeedInternetOnEndGpsVisit);
            }
            final int _tmpVersionNumber;
            _tmpVersionNumber = _cursor.getInt(_cursorIndexOfVersionNumber);
            final String _tmpLinkEmployeeId;
            if (_cursor.isNull(_cursorIndexOfLinkEmployeeId)) {
              _tmpLinkEmployeeId = null;
            } else {
              _tmpLinkEmployeeId = _cursor.getString(_cursorIndexOfLinkEmployeeId);
            }
            // Arguments follow the entity constructor's parameter order, which mirrors the column
            // order of the insert, including TimeInRoad before Finish_longitude.
            _item = new VisitsEntity(_tmpId,_tmpTtExtID,_tmpEmployeeExtID,_tmpBegDate,_tmpEndDate,_tmpVisitEndReasonID,_tmpVisitTypeMS,_tmpUploadDate,_tmpSessionID,_tmpGpsMatched,_tmpStart_latitude,_tmpStart_longitude,_tmpFinish_latitude,_tmpTimeInRoad,_tmpFinish_longitude,_tmpActive,_tmpStartBatteryLevel,_tmpEndBatteryLevel,_tmpResCopy,_tmpUpdateSalePointCoordinates,_tmpSent,_tmpVisitTypeIds,_tmpEnabledInternetOnGpsStep,_tmpEnabledInternetOnEndGpsVisit,_tmpSpeedInternetOnGpsStep,_tmpSpeedInternetOnEndGpsVisit,_tmpVersionNumber,_tmpLinkEmployeeId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally on every run, even when mapping throws, while the
          // statement stays acquired for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only once the callable is garbage collected, because the
        // Flow gives no other point at which all runs are known to be over.
        _statement.release();
      }
    });
  }

  @Override
  public VisitsEntity getVisitById(final String visitId) {
    // A single blocking lookup by ID. Unlike getAll, it does not observe later changes to the
    // table.
    final String _sql = "SELECT * FROM Visits WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitId == null) {
      // A null visitId binds NULL, ID = NULL matches nothing, and the method then returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtID");
      final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeExtID");
      final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "BegDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
      final int _cursorIndexOfVisitEndReasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitEndReasonID");
      final int _cursorIndexOfVisitTypeMS = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitTypeMS");
      final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadDate");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SessionID");
      final int _cursorIndexOfGpsMatched = CursorUtil.getColumnIndexOrThrow(_cursor, "GPSMatched");
      final int _cursorIndexOfStartLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Start_latitude");
      final int _cursorIndexOfStartLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Start_longitude");
      final int _cursorIndexOfFinishLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Finish_latitude");
      final int _cursorIndexOfTimeInRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeInRoad");
      final int _cursorIndexOfFinishLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Finish_longitude");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfStartBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "StartBatteryLevel");
      final int _cursorIndexOfEndBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "EndBatteryLevel");
      final int _cursorIndexOfResCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "resCopy");
      final int _cursorIndexOfUpdateSalePointCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "updateSalePointCoordinates");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
      final int _cursorIndexOfVisitTypeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitTypeIds");
      final int _cursorIndexOfEnabledInternetOnGpsStep = CursorUtil.getColumnIndexOrThrow(_cursor, "EnabledInternetOnGpsStep");
      final int _cursorIndexOfEnabledInternetOnEndGpsVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "EnabledInternetOnEndGpsVisit");
      final int _cursorIndexOfSpeedInternetOnGpsStep = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedInternetOnGpsStep");
      final int _cursorIndexOfSpeedInternetOnEndGpsVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedInternetOnEndGpsVisit");
      final int _cursorIndexOfVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "VersionNumber");
      final int _cursorIndexOfLinkEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkEmployeeId");
      final VisitsEntity _result;
      // Only the first row is mapped and any further rows are ignored. With no matching row the
      // result is null, so callers must handle a missing visit.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTtExtID;
        if (_cursor.isNull(_cursorIndexOfTtExtID)) {
          _tmpTtExtID = null;
        } else {
          _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
        }
        final String _tmpEmployeeExtID;
        if (_cursor.isNull(_cursorIndexOfEmployeeExtID)) {
          _tmpEmployeeExtID = null;
        } else {
          _tmpEmployeeExtID = _cursor.getString(_cursorIndexOfEmployeeExtID);
        }
        final String _tmpBegDate;
        if (_cursor.isNull(_cursorIndexOfBegDate)) {
          _tmpBegDate = null;
        } else {
          _tmpBegDate = _cursor.getString(_cursorIndexOfBegDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpVisitEndReasonID;
        if (_cursor.isNull(_cursorIndexOfVisitEndReasonID)) {
          _tmpVisitEndReasonID = null;
        } else {
          _tmpVisitEndReasonID = _cursor.getString(_cursorIndexOfVisitEndReasonID);
        }
        final Integer _tmpVisitTypeMS;
        if (_cursor.isNull(_cursorIndexOfVisitTypeMS)) {
          _tmpVisitTypeMS = null;
        } else {
          _tmpVisitTypeMS = _cursor.getInt(_cursorIndexOfVisitTypeMS);
        }
        final String _tmpUploadDate;
        if (_cursor.isNull(_cursorIndexOfUploadDate)) {
          _tmpUploadDate = null;
        } else {
          _tmpUploadDate = _cursor.getString(_cursorIndexOfUploadDate);
        }
        final String _tmpSessionID;
        if (_cursor.isNull(_cursorIndexOfSessionID)) {
          _tmpSessionID = null;
        } else {
          _tmpSessionID = _cursor.getString(_cursorIndexOfSessionID);
        }
        final int _tmpGpsMatched;
        _tmpGpsMatched = _cursor.getInt(_cursorIndexOfGpsMatched);
        final Double _tmpStart_latitude;
        if (_cursor.isNull(_cursorIndexOfStartLatitude)) {
          _tmpStart_latitude = null;
        } else {
          _tmpStart_latitude = _cursor.getDouble(_cursorIndexOfStartLatitude);
        }
        final Double _tmpStart_longitude;
        if (_cursor.isNull(_cursorIndexOfStartLongitude)) {
          _tmpStart_longitude = null;
        } else {
          _tmpStart_longitude = _cursor.getDouble(_cursorIndexOfStartLongitude);
        }
        final Double _tmpFinish_latitude;
        if (_cursor.isNull(_cursorIndexOfFinishLatitude)) {
          _tmpFinish_latitude = null;
        } else {
          _tmpFinish_latitude = _cursor.getDouble(_cursorIndexOfFinishLatitude);
        }
        final Integer _tmpTimeInRoad;
        if (_cursor.isNull(_cursorIndexOfTimeInRoad)) {
          _tmpTimeInRoad = null;
        } else {
          _tmpTimeInRoad = _cursor.getInt(_cursorIndexOfTimeInRoad);
        }
        final Double _tmpFinish_longitude;
        if (_cursor.isNull(_cursorIndexOfFinishLongitude)) {
          _tmpFinish_longitude = null;
        } else {
          _tmpFinish_longitude = _cursor.getDouble(_cursorIndexOfFinishLongitude);
        }
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final Double _tmpStartBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfStartBatteryLevel)) {
          _tmpStartBatteryLevel = null;
        } else {
          _tmpStartBatteryLevel = _cursor.getDouble(_cursorIndexOfStartBatteryLevel);
        }
        final Double _tmpEndBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfEndBatteryLevel)) {
          _tmpEndBatteryLevel = null;
        } else {
          _tmpEndBatteryLevel = _cursor.getDouble(_cursorIndexOfEndBatteryLevel);
        }
        final int _tmpResCopy;
        _tmpResCopy = _cursor.getInt(_cursorIndexOfResCopy);
        final int _tmpUpdateSalePointCoordinates;
        _tmpUpdateSalePointCoordinates = _cursor.getInt(_cursorIndexOfUpdateSalePointCoordinates);
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        final String _tmpVisitTypeIds;
        if (_cursor.isNull(_cursorIndexOfVisitTypeIds)) {
          _tmpVisitTypeIds = null;
        } else {
          _tmpVisitTypeIds = _cursor.getString(_cursorIndexOfVisitTypeIds);
        }
        final Boolean _tmpEnabledInternetOnGpsStep;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabledInternetOnGpsStep)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabledInternetOnGpsStep);
        }
        if (_tmp == null) {
          _tmpEnabledInternetOnGpsStep = null;
        } else {
          _tmpEnabledInternetOnGpsStep = _tmp != 0;
        }
        final Boolean _tmpEnabledInternetOnEndGpsVisit;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnabledInternetOnEndGpsVisit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnabledInternetOnEndGpsVisit);
        }
        if (_tmp_1 == null) {
          _tmpEnabledInternetOnEndGpsVisit = null;
        } else {
          _tmpEnabledInternetOnEndGpsVisit = _tmp_1 != 0;
        }
        final Double _tmpSpeedInternetOnGpsStep;
        if (_cursor.isNull(_cursorIndexOfSpeedInternetOnGpsStep)) {
          _tmpSpeedInternetOnGpsStep = null;
        } else {
          _tmpSpeedInternetOnGpsStep = _cursor.getDouble(_cursorIndexOfSpeedInternetOnGpsStep);
        }
        final Double _tmpSpeedInternetOnEndGpsVisit;
        if (_cursor.isNull(_cursorIndexOfSpeedInternetOnEndGpsVisit)) {
          _tmpSpeedInternetOnEndGpsVisit = null;
        } else {
          _tmpSpeedInternetOnEndGpsVisit = _cursor.getDouble(_cursorIndexOfSpeedInternetOnEndGpsVisit);
        }
        final int _tmpVersionNumber;
        _tmpVersionNumber = _cursor.getInt(_cursorIndexOfVersionNumber);
        final String _tmpLinkEmployeeId;
        if (_cursor.isNull(_cursorIndexOfLinkEmployeeId)) {
          _tmpLinkEmployeeId = null;
        } else {
          _tmpLinkEmployeeId = _cursor.getString(_cursorIndexOfLinkEmployeeId);
        }
        _result = new VisitsEntity(_tmpId,_tmpTtExtID,_tmpEmployeeExtID,_tmpBegDate,_tmpEndDate,_tmpVisitEndReasonID,_tmpVisitTypeMS,_tmpUploadDate,_tmpSessionID,_tmpGpsMatched,_tmpStart_latitude,_tmpStart_longitude,_tmpFinish_latitude,_tmpTimeInRoad,_tmpFinish_longitude,_tmpActive,_tmpStartBatteryLevel,_tmpEndBatteryLevel,_tmpResCopy,_tmpUpdateSalePointCoordinates,_tmpSent,_tmpVisitTypeIds,_tmpEnabledInternetOnGpsStep,_tmpEnabledInternetOnEndGpsVisit,_tmpSpeedInternetOnGpsStep,_tmpSpeedInternetOnEndGpsVisit,_tmpVersionNumber,_tmpLinkEmployeeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike getAll, the statement is released right after the single read, together with the
      // cursor.
      _statement.release();
    }
  }

  @Override
  public List<String> getPointOfSalesByNotSentVisits() {
    // DISTINCT removes duplicate points, so a point with several unsent visits appears once, and
    // visits with a NULL TTExtID collapse into a single null element. The list order is not
    // specified, since there is no ORDER BY.
    final String _sql = "SELECT DISTINCT(TTExtID) FROM Visits WHERE Sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is the only selected column. A table with no unsent visits gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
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
  public boolean isHasSentVisitToday() {
    // COUNT(ID) counts sent visits with a non-null ID whose BegDate falls on the current date, and
    // the "> 0" test turns that count into 1 or 0. The aggregate always yields exactly one row, so
    // LIMIT 1 does not change the result. DATE() with no argument is the current UTC date, and a
    // BegDate that SQLite cannot parse gives NULL and is not counted.
    final String _sql = "SELECT COUNT(ID) > 0 FROM Visits WHERE Sent = 1 AND DATE(BegDate) = DATE() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The aggregate always returns one row, so the false branch is only a fallback and the
      // answer comes from the 1 or 0 in column 0.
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
      _statement.release();
    }
  }

  @Override
  public int upVisitVersionForNotSentAndAboveMin(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because no type converters are used: every column maps to String,
  // Integer, Double, int or Boolean, and all of these are handled inline above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
