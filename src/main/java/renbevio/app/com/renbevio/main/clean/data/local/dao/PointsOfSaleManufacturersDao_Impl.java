/*
 * Stores links between a sale point and a manufacturer, each with a visit duration in minutes, in
 * the PointsOfSaleManufacturers table through Room, keyed by the pair salePointExtId and
 * manufacturerId. Each write method runs its adapter or statement inside an explicit transaction,
 * so a batch either commits or rolls back whole. One read joins the Manufacturers table to list
 * per-manufacturer time limits for a sale point, and another maps the first column of a
 * caller-supplied query to strings. clearTableByIds builds its IN list at call time, with one
 * placeholder per id.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleManufacturersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PointsOfSaleManufacturersDao_Impl implements PointsOfSaleManufacturersDao {
  // Shared Room database used by every adapter, statement and query in this class.
  private final RoomDatabase __db;

  // Upsert adapter for both insert overloads: a row with a conflicting key pair is replaced,
  // taking the new duration.
  private final EntityInsertionAdapter<PointsOfSaleManufacturersEntity> __insertionAdapterOfPointsOfSaleManufacturersEntity;

  // Used only by insertListIgnore. An existing sale point and manufacturer pair keeps its stored
  // duration and the new entity is skipped.
  private final EntityInsertionAdapter<PointsOfSaleManufacturersEntity> __insertionAdapterOfPointsOfSaleManufacturersEntityIgnore;

  private final EntityDeletionOrUpdateAdapter<PointsOfSaleManufacturersEntity> __deletionAdapterOfPointsOfSaleManufacturersEntity;

  private final EntityDeletionOrUpdateAdapter<PointsOfSaleManufacturersEntity> __updateAdapterOfPointsOfSaleManufacturersEntity;

  // Reused DELETE for the whole table. It is compiled once and handed out per call through acquire
  // and release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PointsOfSaleManufacturersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointsOfSaleManufacturersEntity = new EntityInsertionAdapter<PointsOfSaleManufacturersEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSaleManufacturersEntity value) {
        // The two string keys are bound as NULL when absent, because bindString takes no null. The
        // duration goes straight to bindLong with no null branch.
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSalePointExtId());
        }
        if (value.getManufacturerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManufacturerId());
        }
        stmt.bindLong(3, value.getVisitDurationMinutes());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PointsOfSaleManufacturers` (`salePointExtId`,`manufacturerId`,`visitDurationMinutes`) VALUES (?,?,?)";
      }
    };
    this.__insertionAdapterOfPointsOfSaleManufacturersEntityIgnore = new EntityInsertionAdapter<PointsOfSaleManufacturersEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSaleManufacturersEntity value) {
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSalePointExtId());
        }
        if (value.getManufacturerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManufacturerId());
        }
        stmt.bindLong(3, value.getVisitDurationMinutes());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PointsOfSaleManufacturers` (`salePointExtId`,`manufacturerId`,`visitDurationMinutes`) VALUES (?,?,?)";
      }
    };
    this.__deletionAdapterOfPointsOfSaleManufacturersEntity = new EntityDeletionOrUpdateAdapter<PointsOfSaleManufacturersEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSaleManufacturersEntity value) {
        // Both key columns are bound to match the composite WHERE. A link is deleted only when
        // both the sale point and the manufacturer match.
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSalePointExtId());
        }
        if (value.getManufacturerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManufacturerId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `PointsOfSaleManufacturers` WHERE `salePointExtId` = ? AND `manufacturerId` = ?";
      }
    };
    this.__updateAdapterOfPointsOfSaleManufacturersEntity = new EntityDeletionOrUpdateAdapter<PointsOfSaleManufacturersEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSaleManufacturersEntity value) {
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSalePointExtId());
        }
        if (value.getManufacturerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManufacturerId());
        }
        stmt.bindLong(3, value.getVisitDurationMinutes());
        // Placeholders 4 and 5 repeat the entity's own key pair in the WHERE clause. The SET
        // writes the same keys back, so in effect only visitDurationMinutes changes on an existing
        // row, and a pair with no row changes nothing.
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSalePointExtId());
        }
        if (value.getManufacturerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getManufacturerId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT throws on a constraint violation, which leaves the surrounding transaction
        // unmarked so it rolls back.
        return "UPDATE OR ABORT `PointsOfSaleManufacturers` SET `salePointExtId` = ?,`manufacturerId` = ?,`visitDurationMinutes` = ? WHERE `salePointExtId` = ? AND `manufacturerId` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PointsOfSaleManufacturers";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PointsOfSaleManufacturersEntity entity) {
    __db.assertNotSuspendingTransaction();
    // Explicit transaction. For list overloads this makes all rows commit together, and the commit
    // happens only if setTransactionSuccessful is reached before the finally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointsOfSaleManufacturersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PointsOfSaleManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointsOfSaleManufacturersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PointsOfSaleManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointsOfSaleManufacturersEntityIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PointsOfSaleManufacturersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPointsOfSaleManufacturersEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PointsOfSaleManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each entity by its key pair and returns the total affected rows,
      // which is ignored here.
      __deletionAdapterOfPointsOfSaleManufacturersEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PointsOfSaleManufacturersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointsOfSaleManufacturersEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PointsOfSaleManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointsOfSaleManufacturersEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so a
    // failed delete still returns it for the next call.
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
  public List<ManufacturerTimeLimitDto> getManufacturerTimeLimitsBySalePointExtId(
      final String salePointExtId) {
    // DISTINCT with GROUP BY manufacturerName yields one row per manufacturer name. If a name has
    // several durations for this sale point, SQLite takes the duration from one of the grouped
    // rows. The inner JOIN drops any link whose manufacturerId has no Manufacturers row.
    final String _sql =
        "SELECT DISTINCT m.Name AS manufacturerName, posm.visitDurationMinutes \n              FROM PointsOfSaleManufacturers posm\n              JOIN Manufacturers m ON posm.manufacturerId = m.id\n              WHERE posm.salePointExtId = ?\n              GROUP BY manufacturerName";
    // Borrows a query object from Room's shared pool with one argument slot. The release in the
    // finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (salePointExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salePointExtId);
    }
    // Unlike the write methods, this read runs without an explicit transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count. Column 0 is the aliased manufacturerName and column
      // 1 the duration, following the SELECT order, and a NULL name stays null in the dto.
      final List<ManufacturerTimeLimitDto> _result = new ArrayList<ManufacturerTimeLimitDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManufacturerTimeLimitDto _item;
        final String _tmpManufacturerName;
        if (_cursor.isNull(0)) {
          _tmpManufacturerName = null;
        } else {
          _tmpManufacturerName = _cursor.getString(0);
        }
        final int _tmpVisitDurationMinutes;
        _tmpVisitDurationMinutes = _cursor.getInt(1);
        _item = new ManufacturerTimeLimitDto(_tmpManufacturerName,_tmpVisitDurationMinutes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearTableByIds(final List<String> pontIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For ids a, b and c the text becomes DELETE FROM PointsOfSaleManufacturers WHERE
    // salePointExtId IN (?,?,?), and the loop binds a, b and c to slots 1 to 3. A null id binds
    // NULL, which IN never matches, so no row is deleted for it.
    _stringBuilder.append("DELETE FROM PointsOfSaleManufacturers WHERE salePointExtId IN (");
    final int _inputSize = pontIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on every call because its placeholder count depends on the size of
    // pontIds.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : pontIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The multi-row delete commits as one unit. If it throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getListForFilteredFiled(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs the caller's query as given and collects column 0 of every row as a String. Any further
    // columns are ignored, and NULL cells become null entries in the list.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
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
    }
  }

  // No type converters are needed: the columns are read and written as Strings and numbers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
