/*
 * Stores and reads rows of the Planograms table through Room, using one RoomDatabase handle shared
 * by every method. The constructor prepares five statement helpers once: a shared DELETE for
 * clearing, replace-style and ignore-style inserts, an update and a delete, the last two keyed on
 * id. Every write runs in its own transaction, which commits only if setTransactionSuccessful is
 * reached before endTransaction. Reads bind arguments into a pooled query, walk the cursor, and
 * always close the cursor and release the query. deleteBySalePointIds finds planograms through the
 * PlanogramsPointOfSales table, so it must run while those link rows still exist.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsEntity;

/**
 * Room implementation of PlanogramsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanogramsDao_Impl implements PlanogramsDao {
  // Database handle shared by all statements and transactions below; every helper field is built
  // on it in the constructor.
  private final RoomDatabase __db;

  // Reusable compiled DELETE that empties the table; clearTable acquires it and has to release it
  // so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Insert whose OR REPLACE clause overwrites a stored row that clashes on a unique key, so
  // re-inserting an existing id rewrites all seven columns.
  private final EntityInsertionAdapter<PlanogramsEntity> __insertionAdapterOfPlanogramsEntity;

  // Insert whose OR IGNORE clause skips a clashing row and keeps the stored one; only
  // insertListIgnore uses it.
  private final EntityInsertionAdapter<PlanogramsEntity> __insertionAdapterOfPlanogramsEntityAsIgnore;

  // Update that finds the row by the entity's own id; if no stored row has that id, nothing
  // changes and no error is raised.
  private final EntityDeletionOrUpdateAdapter<PlanogramsEntity> __updateAdapterOfPlanogramsEntity;

  private final EntityDeletionOrUpdateAdapter<PlanogramsEntity> __deletionAdapterOfPlanogramsEntity;

  public PlanogramsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Planograms";
        return _query;
      }
    };
    this.__insertionAdapterOfPlanogramsEntity = new EntityInsertionAdapter<PlanogramsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Planograms` (`id`,`name`,`startDate`,`endDate`,`equipmentAttrId`,`equipmentAttrValue`,`photoName`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds the seven values in the order of the column list above; a null getter result is
      // bound as SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEndDate());
        }
        if (entity.getEquipmentAttrId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEquipmentAttrId());
        }
        if (entity.getEquipmentAttrValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEquipmentAttrValue());
        }
        if (entity.getPhotoName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhotoName());
        }
      }
    };
    // Binds exactly like the replace-style insert and differs only in the conflict clause, so a
    // column change has to be made in both.
    this.__insertionAdapterOfPlanogramsEntityAsIgnore = new EntityInsertionAdapter<PlanogramsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Planograms` (`id`,`name`,`startDate`,`endDate`,`equipmentAttrId`,`equipmentAttrValue`,`photoName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEndDate());
        }
        if (entity.getEquipmentAttrId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEquipmentAttrId());
        }
        if (entity.getEquipmentAttrValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEquipmentAttrValue());
        }
        if (entity.getPhotoName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhotoName());
        }
      }
    };
    this.__updateAdapterOfPlanogramsEntity = new EntityDeletionOrUpdateAdapter<PlanogramsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE lets the update overwrite another row that would clash on a unique column
        // instead of failing the statement.
        return "UPDATE OR REPLACE `Planograms` SET `id` = ?,`name` = ?,`startDate` = ?,`endDate` = ?,`equipmentAttrId` = ?,`equipmentAttrValue` = ?,`photoName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEndDate());
        }
        if (entity.getEquipmentAttrId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEquipmentAttrId());
        }
        if (entity.getEquipmentAttrValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEquipmentAttrValue());
        }
        if (entity.getPhotoName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhotoName());
        }
        // Parameter 8 is the WHERE id and comes from the same getter as parameter 1, so a row
        // keeps its id. A null id gives WHERE id = NULL, which matches no row.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfPlanogramsEntity = new EntityDeletionOrUpdateAdapter<PlanogramsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound, so the entity's other fields do not have to match. A null id
        // compares as NULL and deletes nothing.
        return "DELETE FROM `Planograms` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  // Removes every planogram row in one transaction; the scene and link tables are separate and
  // this statement does not touch them.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      // The transaction opens after acquire. The inner finally ends it before the outer finally
      // releases the statement, so the statement is returned even if the delete throws.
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

  // Looks up one planogram by id. Returns null when no row matches, and also for a null argument,
  // since ID = NULL is never true. SQLite ignores case in column names, so ID is the id column.
  @Override
  public PlanogramsEntity getPlanogramById(final String planograId) {
    final String _sql = "SELECT * FROM Planograms WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planograId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planograId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PlanogramsEntity _result;
      // Only the first row is read; any further rows with the same id are ignored.
      if (_cursor.moveToFirst()) {
        // Columns are found by name. A column missing from the result (index -1) or holding NULL
        // gives a null field, so the entity is always built from all seven values.
        final int _cursorIndexOfRowId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _row_id;
        if (_cursorIndexOfRowId < 0 || _cursor.isNull(_cursorIndexOfRowId)) {
          _row_id = null;
        } else {
          _row_id = _cursor.getString(_cursorIndexOfRowId);
        }
        final int _cursorIndexOfRowName = CursorUtil.getColumnIndex(_cursor, "name");
        final String _row_name;
        if (_cursorIndexOfRowName < 0 || _cursor.isNull(_cursorIndexOfRowName)) {
          _row_name = null;
        } else {
          _row_name = _cursor.getString(_cursorIndexOfRowName);
        }
        final int _cursorIndexOfRowStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
        final String _row_startDate;
        if (_cursorIndexOfRowStartDate < 0 || _cursor.isNull(_cursorIndexOfRowStartDate)) {
          _row_startDate = null;
        } else {
          _row_startDate = _cursor.getString(_cursorIndexOfRowStartDate);
        }
        final int _cursorIndexOfRowEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
        final String _row_endDate;
        if (_cursorIndexOfRowEndDate < 0 || _cursor.isNull(_cursorIndexOfRowEndDate)) {
          _row_endDate = null;
        } else {
          _row_endDate = _cursor.getString(_cursorIndexOfRowEndDate);
        }
        final int _cursorIndexOfRowEquipmentAttrId = CursorUtil.getColumnIndex(_cursor, "equipmentAttrId");
        final String _row_equipmentAttrId;
        if (_cursorIndexOfRowEquipmentAttrId < 0 || _cursor.isNull(_cursorIndexOfRowEquipmentAttrId)) {
          _row_equipmentAttrId = null;
        } else {
          _row_equipmentAttrId = _cursor.getString(_cursorIndexOfRowEquipmentAttrId);
        }
        final int _cursorIndexOfRowEquipmentAttrValue = CursorUtil.getColumnIndex(_cursor, "equipmentAttrValue");
        final String _row_equipmentAttrValue;
        if (_cursorIndexOfRowEquipmentAttrValue < 0 || _cursor.isNull(_cursorIndexOfRowEquipmentAttrValue)) {
          _row_equipmentAttrValue = null;
        } else {
          _row_equipmentAttrValue = _cursor.getString(_cursorIndexOfRowEquipmentAttrValue);
        }
        final int _cursorIndexOfRowPhotoName = CursorUtil.getColumnIndex(_cursor, "photoName");
        final String _row_photoName;
        if (_cursorIndexOfRowPhotoName < 0 || _cursor.isNull(_cursorIndexOfRowPhotoName)) {
          _row_photoName = null;
        } else {
          _row_photoName = _cursor.getString(_cursorIndexOfRowPhotoName);
        }
        final PlanogramsEntity _row = new PlanogramsEntity(_row_id, _row_name, _row_startDate, _row_endDate, _row_equipmentAttrId, _row_equipmentAttrValue, _row_photoName);
        _result = _row;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to Room's pool, and both happen on every
      // path, including an exception while reading.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether the table holds at least one row. LIMIT 1 means at most one row is ever
  // returned, however large the table is.
  @Override
  public boolean hasPlanograms() {
    final String _sql = "SELECT 1 FROM Planograms LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final boolean _value;
        // The selected value is the constant 1, so any returned row gives true. An empty table
        // gives no first row and falls to false.
        _value = 0 >= 0 && _cursor.getInt(0) != 0;
        _result = _value;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the id of a planogram whose equipmentAttrValue equals qrCode and that is linked to
  // currentPosID in PlanogramsPointOfSales. With no match, or with either argument null, it
  // returns null. If several planograms match, only the first row is read, and without ORDER BY
  // the order is left to SQLite.
  @Override
  public String getPlanogramIdByEquipmentQRcode(final String qrCode, final String currentPosID) {
    final String _sql = "SELECT Planograms.id FROM Planograms JOIN PlanogramsPointOfSales ON PlanogramsPointOfSales.planogramId = Planograms.id WHERE Planograms.equipmentAttrValue = ? AND PlanogramsPointOfSales.salePointExtId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (qrCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrCode);
    }
    _argIndex++;
    if (currentPosID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentPosID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        final String _row;
        // Column 0 is Planograms.id. A stored NULL id is returned as null, just like no match, so
        // callers cannot tell the two cases apart.
        if (0 < 0 || _cursor.isNull(0)) {
          _row = null;
        } else {
          _row = _cursor.getString(0);
        }
        _result = _row;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same join and filter as the QR-code lookup, comparing attribute with
  // equipmentAttrValue, and behaves the same for null arguments and for several matches.
  @Override
  public String getPlanogramIdByEquipmentAttribute(final String attribute, final String currentPosID) {
    final String _sql = "SELECT Planograms.id FROM Planograms JOIN PlanogramsPointOfSales ON PlanogramsPointOfSales.planogramId = Planograms.id WHERE Planograms.equipmentAttrValue = ? AND PlanogramsPointOfSales.salePointExtId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (attribute == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attribute);
    }
    _argIndex++;
    if (currentPosID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentPosID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        final String _row;
        if (0 < 0 || _cursor.isNull(0)) {
          _row = null;
        } else {
          _row = _cursor.getString(0);
        }
        _result = _row;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every planogram linked to any of the given sale points, even one that is also linked
  // to a sale point not in the list. The match goes through PlanogramsPointOfSales, so calling
  // this after those links are removed deletes nothing. A null list throws on size().
  @Override
  public void deleteBySalePointIds(final List<String> salePointIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Planograms WHERE id IN (SELECT planogramId FROM PlanogramsPointOfSales WHERE salePointExtId IN (");
    final int _inputSizeSalePointIds = salePointIds.size();
    // Writes one comma-separated ? per list entry. For ["A","B"] the SQL ends with IN (?,?)), and
    // the loop binds A to 1 and B to 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeSalePointIds);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Entries are bound in list order starting at index 1. A null entry binds NULL, which the IN
    // test never matches.
    for (String _item : salePointIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction opens; only its execution runs
    // inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one planogram in its own transaction and replaces any stored row that has the same id.
  @Override
  public void insert(final PlanogramsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanogramsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so if one insert throws, none of the rows stay. A
  // later entry with a repeated id overwrites the earlier one.
  @Override
  public void insert(final List<? extends PlanogramsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanogramsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Works like the list insert but keeps stored rows: an entity whose id already exists, or
  // repeats an earlier entry, is skipped without error.
  @Override
  public void insertListIgnore(final List<? extends PlanogramsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanogramsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all columns of the row that has the entity's id; an id with no stored row changes
  // nothing.
  @Override
  public void update(final PlanogramsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlanogramsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every entity inside one transaction, so a failure part way rolls back the updates
  // already made.
  @Override
  public void update(final List<? extends PlanogramsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlanogramsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with the entity's id.
  @Override
  public void delete(final PlanogramsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlanogramsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes each entity's row inside one transaction.
  @Override
  public void delete(final List<? extends PlanogramsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlanogramsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed because every column is bound and read as a plain String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
