/*
 * Room data-access implementation for the SalerRoutesManufacturers table, which links a route id
 * to a manufacturer id with a visit duration in minutes. The constructor builds the insert, delete
 * and update adapters and the shared raw statements once against the same database, and the DAO
 * methods reuse them. Each write opens a transaction, marks it successful only after the statement
 * runs, and ends it in a finally block, so an exception rolls the write back. The two read queries
 * bind their arguments into a pooled RoomSQLiteQuery and map cursor columns by position into DTOs.
 * Every DAO method first asserts that it is not running inside a suspending transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.VisitManufacturersDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesManufacturersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SalerRoutesManufacturersDao over one RoomDatabase, and all of its SQL runs
 * synchronously on the calling thread.
 */
public final class SalerRoutesManufacturersDao_Impl implements SalerRoutesManufacturersDao {
  /**
   * The database that owns every adapter and statement below, and through which each method's
   * transaction runs.
   */
  private final RoomDatabase __db;

  /**
   * Backs insert(...): a row that clashes with an existing key is replaced instead of failing.
   */
  private final EntityInsertionAdapter<SalerRoutesManufacturersEntity> __insertionAdapterOfSalerRoutesManufacturersEntity;

  /**
   * Backs insertListIgnore: a row that clashes with an existing key is skipped and the stored row
   * is kept.
   */
  private final EntityInsertionAdapter<SalerRoutesManufacturersEntity> __insertionAdapterOfSalerRoutesManufacturersEntity_1;

  /**
   * Deletes by the pair (salerRouteId, manufacturerId), so visitDurationMinutes plays no part in
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<SalerRoutesManufacturersEntity> __deletionAdapterOfSalerRoutesManufacturersEntity;

  /**
   * Updates the row matched by (salerRouteId, manufacturerId), using the same entity for both the
   * new values and the match.
   */
  private final EntityDeletionOrUpdateAdapter<SalerRoutesManufacturersEntity> __updateAdapterOfSalerRoutesManufacturersEntity;

  /**
   * Shared statements are compiled once and handed out through acquire/release, so each use must
   * release the statement it acquired.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertByPoint;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfClearBySalerRouteId;

  public SalerRoutesManufacturersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalerRoutesManufacturersEntity = new EntityInsertionAdapter<SalerRoutesManufacturersEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SalerRoutesManufacturers` (`salerRouteId`,`manufacturerId`,`visitDurationMinutes`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalerRoutesManufacturersEntity value) {
        stmt.bindLong(1, value.getSalerRouteId());
        // A null manufacturerId is bound as SQL NULL instead of calling bindString.
        if (value.getManufacturerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManufacturerId());
        }
        stmt.bindLong(3, value.getVisitDurationMinutes());
      }
    };
    this.__insertionAdapterOfSalerRoutesManufacturersEntity_1 = new EntityInsertionAdapter<SalerRoutesManufacturersEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SalerRoutesManufacturers` (`salerRouteId`,`manufacturerId`,`visitDurationMinutes`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalerRoutesManufacturersEntity value) {
        stmt.bindLong(1, value.getSalerRouteId());
        if (value.getManufacturerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManufacturerId());
        }
        stmt.bindLong(3, value.getVisitDurationMinutes());
      }
    };
    this.__deletionAdapterOfSalerRoutesManufacturersEntity = new EntityDeletionOrUpdateAdapter<SalerRoutesManufacturersEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the two key columns are bound here, in this order: route id first, manufacturer id
        // second.
        return "DELETE FROM `SalerRoutesManufacturers` WHERE `salerRouteId` = ? AND `manufacturerId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalerRoutesManufacturersEntity value) {
        stmt.bindLong(1, value.getSalerRouteId());
        if (value.getManufacturerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManufacturerId());
        }
      }
    };
    this.__updateAdapterOfSalerRoutesManufacturersEntity = new EntityDeletionOrUpdateAdapter<SalerRoutesManufacturersEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 3 take the new values and 4 to 5 the key; OR ABORT cancels the current
        // statement if a constraint fails.
        return "UPDATE OR ABORT `SalerRoutesManufacturers` SET `salerRouteId` = ?,`manufacturerId` = ?,`visitDurationMinutes` = ? WHERE `salerRouteId` = ? AND `manufacturerId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalerRoutesManufacturersEntity value) {
        stmt.bindLong(1, value.getSalerRouteId());
        if (value.getManufacturerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManufacturerId());
        }
        stmt.bindLong(3, value.getVisitDurationMinutes());
        // The key is taken from the same entity, so the key columns are rewritten to their own
        // values. For example, route 7 with manufacturer "A" sets route 7 and "A" again and
        // changes only visitDurationMinutes.
        stmt.bindLong(4, value.getSalerRouteId());
        if (value.getManufacturerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getManufacturerId());
        }
      }
    };
    this.__preparedStmtOfInsertByPoint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Copies each distinct (manufacturerId, visitDurationMinutes) pair of one sale point into
        // the given route. The route id comes from placeholder 1 and the sale point from
        // placeholder 2. With no conflict clause, SQLite's default ABORT applies if a copied row
        // clashes with an existing one.
        final String _query = "INSERT INTO SalerRoutesManufacturers (salerRouteId, manufacturerId, visitDurationMinutes)\n                SELECT DISTINCT ? AS salerRouteId, posm.manufacturerId, posm.visitDurationMinutes  \n                FROM PointsOfSaleManufacturers posm\n                WHERE posm.salePointExtId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SalerRoutesManufacturers";
        return _query;
      }
    };
    this.__preparedStmtOfClearBySalerRouteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SalerRoutesManufacturers WHERE salerRouteId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SalerRoutesManufacturersEntity entity) {
    // Room throws here when called from inside a suspending transaction on this thread, instead of
    // risking a deadlock on the blocking transaction below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id returned by the adapter is discarded.
      __insertionAdapterOfSalerRoutesManufacturersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends SalerRoutesManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part way through leaves none of
      // its rows committed.
      __insertionAdapterOfSalerRoutesManufacturersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends SalerRoutesManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as insert(List), but through the OR IGNORE adapter, so existing rows win over
      // the incoming ones.
      __insertionAdapterOfSalerRoutesManufacturersEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SalerRoutesManufacturersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is ignored; a key that matches nothing is
      // not an error.
      __deletionAdapterOfSalerRoutesManufacturersEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends SalerRoutesManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the keyed delete once per element inside the single surrounding
      // transaction.
      __deletionAdapterOfSalerRoutesManufacturersEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SalerRoutesManufacturersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose key matches no row updates nothing and raises no error.
      __updateAdapterOfSalerRoutesManufacturersEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends SalerRoutesManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates in the list commit together or roll back together.
      __updateAdapterOfSalerRoutesManufacturersEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertByPoint(int salerRouteId, String salePointExtId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the pool even if beginTransaction or the insert throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertByPoint.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, salerRouteId);
    _argIndex = 2;
    // A null salePointExtId binds NULL, and since "= NULL" is never true in SQL, the SELECT then
    // copies no rows.
    if (salePointExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, salePointExtId);
    }
    try {
      __db.beginTransaction();
      try {
        // The SELECT may yield zero rows, in which case nothing is inserted; the returned row id
        // is ignored.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertByPoint.release(_stmt);
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row of the table regardless of route; the deleted count is discarded.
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
  public void clearBySalerRouteId(int salerRouteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBySalerRouteId.acquire();
    int _argIndex = 1;
    // The single placeholder limits the delete to rows of this route only.
    _stmt.bindLong(_argIndex, salerRouteId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearBySalerRouteId.release(_stmt);
    }
  }

  @Override
  public List<VisitManufacturersDto> getAllManufacturersByVisitId(String visitId, int salerRouteId,
      List<String> questHeaderIds) {
    // The SQL is assembled at run time because the number of IN placeholders depends on the size
    // of questHeaderIds.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT v.ID AS visitId, srm.manufacturerId AS manufacturerId, m.Name AS manufacturerName,");
    _stringBuilder.append("\n");
    // vm is left-joined, so COUNT counts only matched VisitManufacturers rows: 1 when the visit
    // already has an entry for this manufacturer, 0 otherwise.
    _stringBuilder.append("                  COUNT(vm.manufacturerId) > 0 AS isChecked");
    _stringBuilder.append("\n");
    _stringBuilder.append("              FROM SalerRoutesManufacturers srm");
    _stringBuilder.append("\n");
    // The visit is picked by the bound visitId, not through a key of the route tables.
    _stringBuilder.append("              JOIN Visits v ON v.ID = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // A route row counts only when its TTExtID equals the visit's TTExtID, which ties the visit to
    // the route's point.
    _stringBuilder.append("              JOIN SalerRoutes sr ON srm.salerRouteId = sr.ID AND v.TTExtID = sr.TTExtID ");
    _stringBuilder.append("\n");
    _stringBuilder.append("              JOIN Manufacturers m ON srm.manufacturerId = m.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("              JOIN QuestHeaders qh ON qh.ID IN (");
    final int _inputSize = questHeaderIds.size();
    // Appends one "?" per header id, comma-separated; an empty questHeaderIds list appends no
    // placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only manufacturers that appear on at least one of the listed quest headers survive this
    // join.
    _stringBuilder.append(") AND srm.manufacturerId = qh.manufacturerId");
    _stringBuilder.append("\n");
    _stringBuilder.append("              LEFT JOIN VisitManufacturers vm ON v.ID = vm.visitId AND srm.manufacturerId = vm.manufacturerId");
    _stringBuilder.append("\n");
    _stringBuilder.append("              WHERE srm.salerRouteId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("              GROUP BY srm.manufacturerId");
    final String _sql = _stringBuilder.toString();
    // One slot for visitId, one per header id and one for the route. For example, three header ids
    // give 1 + 3 + 1 = 5 slots: visitId at 1, ids at 2 to 4, route at 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (visitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitId);
    }
    _argIndex = 2;
    for (String _item : questHeaderIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The route slot follows the last header id, which is the same position the loop's counter
    // reaches.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, salerRouteId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are fixed to the order of the SELECT list, so reordering the SELECT means
      // changing these indices too.
      final int _cursorIndexOfVisitId = 0;
      final int _cursorIndexOfManufacturerId = 1;
      final int _cursorIndexOfManufacturerName = 2;
      final int _cursorIndexOfIsChecked = 3;
      // The list is sized from the row count, and an empty result returns an empty list, not null.
      final List<VisitManufacturersDto> _result = new ArrayList<VisitManufacturersDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitManufacturersDto _item_1;
        final String _tmpVisitId;
        if (_cursor.isNull(_cursorIndexOfVisitId)) {
          _tmpVisitId = null;
        } else {
          _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
        }
        final String _tmpManufacturerId;
        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
          _tmpManufacturerId = null;
        } else {
          _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
        }
        final String _tmpManufacturerName;
        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
          _tmpManufacturerName = null;
        } else {
          _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
        }
        final int _tmpIsChecked;
        // The boolean comparison comes back from SQLite as an integer 0 or 1 and is passed to the
        // DTO as is.
        _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked);
        _item_1 = new VisitManufacturersDto(_tmpVisitId,_tmpManufacturerId,_tmpManufacturerName,_tmpIsChecked);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ManufacturerTimeLimitDto> getManufacturerTimeLimitsBySalerRouteId(int salerRouteId) {
    // Returns one row per manufacturer name for the route, each with its visit duration. The inner
    // join with SalerRoutes drops every row if the route id has no SalerRoutes entry.
    final String _sql = "SELECT DISTINCT m.Name AS manufacturerName, srm.visitDurationMinutes \n              FROM SalerRoutesManufacturers srm \n              JOIN Manufacturers m ON srm.manufacturerId = m.id\n              JOIN SalerRoutes sr ON srm.salerRouteId = sr.ID\n              WHERE srm.salerRouteId = ?\n              GROUP BY manufacturerName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The route id is the only argument, bound at position 1.
    _statement.bindLong(_argIndex, salerRouteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfManufacturerName = 0;
      final int _cursorIndexOfVisitDurationMinutes = 1;
      final List<ManufacturerTimeLimitDto> _result = new ArrayList<ManufacturerTimeLimitDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManufacturerTimeLimitDto _item;
        final String _tmpManufacturerName;
        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
          _tmpManufacturerName = null;
        } else {
          _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
        }
        final int _tmpVisitDurationMinutes;
        // getInt on a NULL column gives 0.
        _tmpVisitDurationMinutes = _cursor.getInt(_cursorIndexOfVisitDurationMinutes);
        _item = new ManufacturerTimeLimitDto(_tmpManufacturerName,_tmpVisitDurationMinutes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters, since only primitives and strings are bound or
   * read.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
