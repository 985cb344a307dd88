/*
 * Stores and reads the links between employees and points in the EmployeeTTs table through Room;
 * each row ties an employeeExtId and employeeName to one ttExtId. Writes go through a reusable
 * insert adapter and a shared delete statement, each wrapped in a transaction on the one database
 * handle that every method uses. Both getAll variants return Flows that run their query again
 * whenever EmployeeTTs is reported changed, while the other readers query once on the calling
 * thread and release their statement afterwards. The facet queries consult PointsOfSaleFacet and
 * treat an empty facet table as no filter, and getPointsByEmployeeId joins PointsOfSale to build
 * full point records.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeeTTEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for EmployeeTTs; it holds no state of its own beyond the database handle
 * and two precompiled statement helpers built once in the constructor.
 */
public final class EmployeeTTsDao_Impl implements EmployeeTTsDao {
  /**
   * Database that every query, transaction and Flow in this class runs against; Room passes it in
   * when the DAO is created.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert helper; it compiles the INSERT once and rebinds it for each entity passed to
   * insertList.
   */
  private final EntityInsertionAdapter<EmployeeTTEntity> __insertionAdapterOfEmployeeTTEntity;

  /**
   * Wraps the DELETE statement so it is compiled once and then borrowed and returned on each
   * clearTable call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Builds both statement helpers up front, so later calls only bind values and execute.
   */
  public EmployeeTTsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployeeTTEntity = new EntityInsertionAdapter<EmployeeTTEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, EmployeeTTEntity value) {
        // Parameter positions 1, 2 and 3 must follow the column order in createQuery below; a Java
        // null on any field is written as SQL NULL rather than rejected.
        if (value.getEmployeeExtId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEmployeeExtId());
        }
        if (value.getEmployeeName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEmployeeName());
        }
        if (value.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTtExtId());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row that collides with an existing row on a unique or primary key
        // overwrites it instead of failing the whole batch.
        return "INSERT OR REPLACE INTO `EmployeeTTs` (`employeeExtId`,`employeeName`,`ttExtId`) VALUES (?,?,?)";
      }
    };
    // Clears every row with no WHERE clause; it takes no parameters, so the same compiled
    // statement can be reused as is.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EmployeeTTs";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list inside one transaction, so either every entity is stored or, if one
   * insert throws, none are.
   */
  @Override
  public void insertList(final List<EmployeeTTEntity> list) {
    // Guards against running this blocking call inside a coroutine-based Room transaction, where
    // it could hang or run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the compiled INSERT once per element, with the same OR REPLACE conflict rule for
      // each.
      __insertionAdapterOfEmployeeTTEntity.insert(list);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all EmployeeTTs rows in a transaction, which also tells Room observers such as the
   * getAll Flows that the table changed.
   */
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be handed back in the outer finally whatever
    // happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      // The transaction sits inside the acquire/release pair, so a failure during the delete still
      // rolls back first and then returns the statement.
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

  /**
   * Returns every employee once, sorted by name without regard to case, as a Flow that emits a
   * fresh list each time EmployeeTTs changes.
   */
  @Override
  public Flow<List<EmployeeTTEntity>> getAll() {
    // GROUP BY employeeExtId collapses an employee's several point rows into one result row. The
    // ttExtId in that row comes from one of the grouped rows, and SQL does not fix which one. All
    // rows with a NULL employeeExtId fall into a single group.
    final String _sql = "SELECT * FROM EmployeeTTs GROUP BY employeeExtId ORDER BY LOWER(employeeName) ASC";
    // The statement is created once here and reused by every run of the Callable, so it is
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each run is not wrapped in a transaction, and the String array names
    // the table whose changes make the Flow run the query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"EmployeeTTs"}, new Callable<List<EmployeeTTEntity>>() {
      @Override
      public List<EmployeeTTEntity> call() throws Exception {
        // Runs on Room's query executor each time the Flow needs a new value, not on the thread
        // that called getAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run; if the table lacks one, the call throws
          // instead of reading the wrong column.
          final int _cursorIndexOfEmployeeExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtId");
          final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtId");
          // The capacity comes from the cursor's row count, so the list does not grow while the
          // rows are copied.
          final List<EmployeeTTEntity> _result = new ArrayList<EmployeeTTEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmployeeTTEntity _item;
            final String _tmpEmployeeExtId;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtId)) {
              _tmpEmployeeExtId = null;
            } else {
              _tmpEmployeeExtId = _cursor.getString(_cursorIndexOfEmployeeExtId);
            }
            final String _tmpEmployeeName;
            if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
              _tmpEmployeeName = null;
            } else {
              _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            // Each field keeps SQL NULL as Java null, so the entity can carry nulls in any of its
            // three fields.
            _item = new EmployeeTTEntity(_tmpEmployeeExtId,_tmpEmployeeName,_tmpTtExtId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement has to live as long as the Flow does, so it is freed only when this
      // Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same result shape as getAll() but limited to names matching a LIKE pattern. The pattern is
   * bound once here, so every later emission of the Flow reuses it.
   */
  @Override
  public Flow<List<EmployeeTTEntity>> getAll(final String query) {
    // No wildcards are added here, so the caller must put % in query for partial matches; "ann"
    // alone matches only the name "ann" (SQLite's LIKE ignores ASCII case). A null query binds
    // NULL, and LIKE NULL matches nothing, so the Flow emits empty lists.
    final String _sql = "SELECT * FROM EmployeeTTs WHERE employeeName LIKE ? \n"
            + "            GROUP BY employeeExtId\n"
            + "            ORDER BY LOWER(employeeName) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Observes only EmployeeTTs, so a change to another table does not make this Flow run again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"EmployeeTTs"}, new Callable<List<EmployeeTTEntity>>() {
      @Override
      public List<EmployeeTTEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmployeeExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtId");
          final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtId");
          final List<EmployeeTTEntity> _result = new ArrayList<EmployeeTTEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmployeeTTEntity _item;
            final String _tmpEmployeeExtId;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtId)) {
              _tmpEmployeeExtId = null;
            } else {
              _tmpEmployeeExtId = _cursor.getString(_cursorIndexOfEmployeeExtId);
            }
            final String _tmpEmployeeName;
            if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
              _tmpEmployeeName = null;
            } else {
              _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            _item = new EmployeeTTEntity(_tmpEmployeeExtId,_tmpEmployeeName,_tmpTtExtId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the bound statement, including its argument, when the Flow's Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one name per distinct employeeExtId, run once on the calling thread; two employees
   * with the same name both appear, and a NULL name comes back as a null entry.
   */
  @Override
  public List<String> getAllNames() {
    // Selecting only employeeName leaves it as column 0, which is why the loop below reads index 0
    // instead of looking a name up.
    final String _sql = "SELECT employeeName FROM EmployeeTTs GROUP BY employeeExtId ORDER BY LOWER(employeeName) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Must run outside coroutine-based transactions because the cursor read below blocks the
    // caller.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Keeps null names in place as null list entries; in an ascending order SQLite puts them
        // before every non-null name.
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
      // Closing the cursor and then releasing the statement in finally returns both resources even
      // when reading a row throws.
      _statement.release();
    }
  }

  /**
   * Lists employee names except the one whose id is excludedEmployeeId, limited to employees
   * linked to a point in the current facet, one name per employee id.
   */
  @Override
  public List<String> getAllNamesWithFacet(final String excludedEmployeeId) {
    // The OR lets every row through when PointsOfSaleFacet is empty; otherwise a row passes only
    // if its ttExtId is listed there. Example: the facet holds points A and B, E1 links to A and
    // C, E2 only to C; E1 passes through its A row and E2 drops out. With an empty facet, both
    // remain unless excluded.
    final String _sql = "SELECT employeeName FROM EmployeeTTs ett \n"
            + "                                  WHERE ((ett.ttExtId IN (SELECT pointId FROM PointsOfSaleFacet))\n"
            + "                                        OR ((SELECT count(*) FROM PointsOfSaleFacet) = 0)) \n"
            + "                                            AND ett.employeeExtId != ?\n"
            + "                     GROUP BY employeeExtId\n"
            + "                     ORDER BY LOWER(employeeName) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and employeeExtId != NULL is never true in SQL, so a null argument
    // returns an empty list rather than excluding no one.
    if (excludedEmployeeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludedEmployeeId);
    }
    // Blocking read; it is made only after the argument is bound so the statement is complete when
    // queried.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is employeeName, the only selected column.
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

  /**
   * Returns the ttExtId values for one employee that pass the facet filter. An empty
   * PointsOfSaleFacet lets all of that employee's points through. There is no GROUP BY or ORDER
   * BY, so duplicate rows yield duplicate ids and the order is whatever SQLite returns.
   */
  @Override
  public List<String> getMyPointsFacet(final String empId) {
    // As in getAllNamesWithFacet, both point branches are bracketed, so the employee test
    // applies to each.
    final String _sql = "SELECT ttExtId FROM EmployeeTTs ett \n"
            + "                                  WHERE ((ett.ttExtId IN (SELECT pointId FROM PointsOfSaleFacet))\n"
            + "                                        OR ((SELECT count(*) FROM PointsOfSaleFacet) = 0))\n"
            + "                                        AND ett.employeeExtId = ?";
    // One placeholder, the employee id, bound at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes employeeExtId = NULL never true, so a null empId yields an empty list.
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is ttExtId; null ids are kept as null entries.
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

  /**
   * Builds the full point records linked to one employee by joining each link's ttExtId to
   * PointsOfSale.ExtID.
   */
  @Override
  public List<PointsOfSaleEntity> getPointsByEmployeeId(final String employeeId) {
    // An inner join, so a link whose ttExtId has no PointsOfSale row is left out. A point linked
    // to the employee more than once comes back once per link. A null employeeId matches nothing
    // and gives an empty list.
    final String _sql = "SELECT pof.* \n"
            + "              FROM EmployeeTTs ett\n"
            + "              JOIN PointsOfSale pof ON ett.ttExtId = pof.ExtID\n"
            + "              WHERE ett.employeeExtId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (employeeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, employeeId);
    }
    __db.assertNotSuspendingTransaction();
    // Read on the calling thread; only the pof.* columns come back, so the names looked up below
    // all refer to PointsOfSale.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name before the loop. Any column missing from
      // PointsOfSale makes this throw before a single row is read.
      final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLegalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LegalAddress");
      final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StreetAddress");
      final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_1");
      final int _cursorIndexOfAddress_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_2");
      final int _cursorIndexOfAddress_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_3");
      final int _cursorIndexOfAddress_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_4");
      final int _cursorIndexOfCustomerISIS = CursorUtil.getColumnIndexOrThrow(_cursor, "Customer_ISIS");
      final int _cursorIndexOfTimeInTT = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeInTT");
      final int _cursorIndexOfRecTimeBeg = CursorUtil.getColumnIndexOrThrow(_cursor, "RecTimeBeg");
      final int _cursorIndexOfRecTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "RecTimeEnd");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailerId");
      final int _cursorIndexOfAssortformat = CursorUtil.getColumnIndexOrThrow(_cursor, "Assortformat");
      final int _cursorIndexOfBranchID = CursorUtil.getColumnIndexOrThrow(_cursor, "BranchID");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "BranchName");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "Customer");
      final int _cursorIndexOfRD = CursorUtil.getColumnIndexOrThrow(_cursor, "RD");
      final int _cursorIndexOfRDISIS = CursorUtil.getColumnIndexOrThrow(_cursor, "RD_ISIS");
      final int _cursorIndexOfSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "Segment");
      final int _cursorIndexOfRecDays = CursorUtil.getColumnIndexOrThrow(_cursor, "RecDays");
      final int _cursorIndexOfRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "Recurrence");
      final int _cursorIndexOfChannelSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelSaleID");
      final int _cursorIndexOfWasVisitThisMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "wasVisitThisMonth");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "Banner");
      final int _cursorIndexOfSyncWithoutRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "SyncWithoutRoute");
      final int _cursorIndexOfRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailerName");
      final int _cursorIndexOfChannelSaleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelSaleName");
      final int _cursorIndexOfTerritorialFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "TerritorialFeatureId");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoUrl");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "formatId");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
      // Pre-sized to the row count; each row becomes one PointsOfSaleEntity built from its
      // columns.
      final List<PointsOfSaleEntity> _result = new ArrayList<PointsOfSaleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointsOfSaleEntity _item;
        final String _tmpExtId;
        if (_cursor.isNull(_cursorIndexOfExtId)) {
          _tmpExtId = null;
        } else {
          _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLegalAddress;
        if (_cursor.isNull(_cursorIndexOfLegalAddress)) {
          _tmpLegalAddress = null;
        } else {
          _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
        }
        final String _tmpStreetAddress;
        if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
          _tmpStreetAddress = null;
        } else {
          _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
        }
        final String _tmpAddress_1;
        if (_cursor.isNull(_cursorIndexOfAddress_1)) {
          _tmpAddress_1 = null;
        } else {
          _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
        }
        final String _tmpAddress_2;
        if (_cursor.isNull(_cursorIndexOfAddress_2)) {
          _tmpAddress_2 = null;
        } else {
          _tmpAddress_2 = _cursor.getString(_cursorIndexOfAddress_2);
        }
        final String _tmpAddress_3;
        if (_cursor.isNull(_cursorIndexOfAddress_3)) {
          _tmpAddress_3 = null;
        } else {
          _tmpAddress_3 = _cursor.getString(_cursorIndexOfAddress_3);
        }
        final String _tmpAddress_4;
        if (_cursor.isNull(_cursorIndexOfAddress_4)) {
          _tmpAddress_4 = null;
        } else {
          _tmpAddress_4 = _cursor.getString(_cursorIndexOfAddress_4);
        }
        final String _tmpCustomerISIS;
        if (_cursor.isNull(_cursorIndexOfCustomerISIS)) {
          _tmpCustomerISIS = null;
        } else {
          _tmpCustomerISIS = _cursor.getString(_cursorIndexOfCustomerISIS);
        }
        // Numeric columns read as Integer or Double keep SQL NULL as Java null instead of turning
        // it into 0.
        final Integer _tmpTimeInTT;
        if (_cursor.isNull(_cursorIndexOfTimeInTT)) {
          _tmpTimeInTT = null;
        } else {
          _tmpTimeInTT = _cursor.getInt(_cursorIndexOfTimeInTT);
        }
        final String _tmpRecTimeBeg;
        if (_cursor.isNull(_cursorIndexOfRecTimeBeg)) {
          _tmpRecTimeBeg = null;
        } else {
          _tmpRecTimeBeg = _cursor.getString(_cursorIndexOfRecTimeBeg);
        }
        final String _tmpRecTimeEnd;
        if (_cursor.isNull(_cursorIndexOfRecTimeEnd)) {
          _tmpRecTimeEnd = null;
        } else {
          _tmpRecTimeEnd = _cursor.getString(_cursorIndexOfRecTimeEnd);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpRetailerId;
        if (_cursor.isNull(_cursorIndexOfRetailerId)) {
          _tmpRetailerId = null;
        } else {
          _tmpRetailerId = _cursor.getString(_cursorIndexOfRetailerId);
        }
        final String _tmpAssortformat;
        if (_cursor.isNull(_cursorIndexOfAssortformat)) {
          _tmpAssortformat = null;
        } else {
          _tmpAssortformat = _cursor.getString(_cursorIndexOfAssortformat);
        }
        final String _tmpBranchID;
        if (_cursor.isNull(_cursorIndexOfBranchID)) {
          _tmpBranchID = null;
        } else {
          _tmpBranchID = _cursor.getString(_cursorIndexOfBranchID);
        }
        final String _tmpBranchName;
        if (_cursor.isNull(_cursorIndexOfBranchName)) {
          _tmpBranchName = null;
        } else {
          _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
        }
        final String _tmpCustomer;
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _tmpCustomer = null;
        } else {
          _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        }
        final String _tmpRD;
        if (_cursor.isNull(_cursorIndexOfRD)) {
          _tmpRD = null;
        } else {
          _tmpRD = _cursor.getString(_cursorIndexOfRD);
        }
        final String _tmpRDISIS;
        if (_cursor.isNull(_cursorIndexOfRDISIS)) {
          _tmpRDISIS = null;
        } else {
          _tmpRDISIS = _cursor.getString(_cursorIndexOfRDISIS);
        }
        final String _tmpSegment;
        if (_cursor.isNull(_cursorIndexOfSegment)) {
          _tmpSegment = null;
        } else {
          _tmpSegment = _cursor.getString(_cursorIndexOfSegment);
        }
        final Integer _tmpRecDays;
        if (_cursor.isNull(_cursorIndexOfRecDays)) {
          _tmpRecDays = null;
        } else {
          _tmpRecDays = _cursor.getInt(_cursorIndexOfRecDays);
        }
        final Integer _tmpRecurrence;
        if (_cursor.isNull(_cursorIndexOfRecurrence)) {
          _tmpRecurrence = null;
        } else {
          _tmpRecurrence = _cursor.getInt(_cursorIndexOfRecurrence);
        }
        final String _tmpChannelSaleID;
        if (_cursor.isNull(_cursorIndexOfChannelSaleID)) {
          _tmpChannelSaleID = null;
        } else {
          _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleID);
        }
        // The flag is stored as an integer and becomes three-valued: NULL stays null, 0 becomes
        // false and any other value becomes true, so a stored 2 reads as true.
        final Boolean _tmpWasVisitThisMonth;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfWasVisitThisMonth)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfWasVisitThisMonth);
        }
        if (_tmp == null) {
          _tmpWasVisitThisMonth = null;
        } else {
          _tmpWasVisitThisMonth = _tmp != 0;
        }
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        // Read straight into a primitive int with no null check, so what a NULL in this column
        // yields is up to the Cursor implementation.
        final int _tmpSyncWithoutRoute;
        _tmpSyncWithoutRoute = _cursor.getInt(_cursorIndexOfSyncWithoutRoute);
        final String _tmpRetailerName;
        if (_cursor.isNull(_cursorIndexOfRetailerName)) {
          _tmpRetailerName = null;
        } else {
          _tmpRetailerName = _cursor.getString(_cursorIndexOfRetailerName);
        }
        final String _tmpChannelSaleName;
        if (_cursor.isNull(_cursorIndexOfChannelSaleName)) {
          _tmpChannelSaleName = null;
        } else {
          _tmpChannelSaleName = _cursor.getString(_cursorIndexOfChannelSaleName);
        }
        final Integer _tmpTerritorialFeatureId;
        if (_cursor.isNull(_cursorIndexOfTerritorialFeatureId)) {
          _tmpTerritorialFeatureId = null;
        } else {
          _tmpTerritorialFeatureId = _cursor.getInt(_cursorIndexOfTerritorialFeatureId);
        }
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        final String _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
        }
        final String _tmpFormatId;
        if (_cursor.isNull(_cursorIndexOfFormatId)) {
          _tmpFormatId = null;
        } else {
          _tmpFormatId = _cursor.getString(_cursorIndexOfFormatId);
        }
        final String _tmpRegionId;
        if (_cursor.isNull(_cursorIndexOfRegionId)) {
          _tmpRegionId = null;
        } else {
          _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        }
        // The arguments follow the entity constructor's parameter order, not the order of the
        // cursor lookups. Adding or reordering a PointsOfSaleEntity field means changing this call
        // to match.
        _item = new PointsOfSaleEntity(_tmpExtId,_tmpName,_tmpLegalAddress,_tmpStreetAddress,_tmpAddress_1,_tmpAddress_2,_tmpAddress_3,_tmpAddress_4,_tmpCustomerISIS,_tmpTimeInTT,_tmpRecTimeBeg,_tmpRecTimeEnd,_tmpLatitude,_tmpLongitude,_tmpRetailerId,_tmpAssortformat,_tmpBranchID,_tmpBranchName,_tmpCustomer,_tmpRD,_tmpRDISIS,_tmpSegment,_tmpRecDays,_tmpRecurrence,_tmpChannelSaleID,_tmpWasVisitThisMonth,_tmpBanner,_tmpSyncWithoutRoute,_tmpRetailerName,_tmpChannelSaleName,_tmpTerritorialFeatureId,_tmpPhotoUrl,_tmpObjectId,_tmpFormatId,_tmpRegionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks for this list; it is empty because every column here maps straight to a String,
   * Integer, Double, Boolean or int without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
