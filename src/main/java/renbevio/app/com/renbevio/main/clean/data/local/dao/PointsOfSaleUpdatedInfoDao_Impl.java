/*
 * Writes, reads and clears rows of the PointsOfSaleUpdatedInfo table, where each row holds five
 * string columns and is filtered by a point-of-sale id and a visit id, using the Room database
 * handle given to the constructor. The constructor prepares a reusable delete statement and an
 * insertion adapter. insertUpdatedInfoList stores a batch with INSERT OR REPLACE,
 * getUpdatedInfoByPointAndVisit turns matching rows back into entities, and
 * deleteUpdatedInfoByPointAndVisit removes them. Writes run in their own transactions and the read
 * runs outside one.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleUpdatedInfoEntity;

/**
 * Room implementation of PointsOfSaleUpdatedInfoDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PointsOfSaleUpdatedInfoDao_Impl implements PointsOfSaleUpdatedInfoDao {
  private final RoomDatabase __db;

  // Compiled delete statement shared across calls; each delete acquires it and returns it in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUpdatedInfoByPointAndVisit;

  private final EntityInsertionAdapter<PointsOfSaleUpdatedInfoEntity> __insertionAdapterOfPointsOfSaleUpdatedInfoEntity;

  public PointsOfSaleUpdatedInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteUpdatedInfoByPointAndVisit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PointsOfSaleUpdatedInfo where pointOfSaleExtId = ? and visitId = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfPointsOfSaleUpdatedInfoEntity = new EntityInsertionAdapter<PointsOfSaleUpdatedInfoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts with a uniqueness constraint of the table replaces the stored row
        // rather than aborting the batch.
        return "INSERT OR REPLACE INTO `PointsOfSaleUpdatedInfo` (`pointOfSaleExtId`,`visitId`,`attributeId`,`propertyName`,`value`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PointsOfSaleUpdatedInfoEntity entity) {
        // Placeholders 1 to 5 match the column order of the INSERT text; null fields are bound as
        // SQL NULL.
        if (entity.getPointOfSaleExtId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPointOfSaleExtId());
        }
        if (entity.getVisitId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitId());
        }
        if (entity.getAttributeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAttributeId());
        }
        if (entity.getPropertyName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPropertyName());
        }
        if (entity.getValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getValue());
        }
      }
    };
  }

  // Removes the rows only where both ids match. Because = never matches NULL, passing a null id
  // deletes nothing.
  @Override
  public void deleteUpdatedInfoByPointAndVisit(final String pointOfSaleExtId, final String visitId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpdatedInfoByPointAndVisit.acquire();
    int _argIndex = 1;
    if (pointOfSaleExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pointOfSaleExtId);
    }
    _argIndex++;
    if (visitId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, visitId);
    }
    _argIndex++;
    // A throw from executeUpdateDelete skips setTransactionSuccessful, so endTransaction rolls the
    // delete back, and the outer finally still returns the statement.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUpdatedInfoByPointAndVisit.release(_stmt);
    }
  }

  @Override
  public List<PointsOfSaleUpdatedInfoEntity> getUpdatedInfoByPointAndVisit(final String pointOfSaleExtId, final String visitId) {
    // A null argument matches no row here, so the method returns an empty list.
    final String _sql = "SELECT * FROM PointsOfSaleUpdatedInfo where pointOfSaleExtId = ? and visitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    _argIndex++;
    if (visitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; no rows give an empty list rather than null.
      final List<PointsOfSaleUpdatedInfoEntity> _result = new ArrayList<PointsOfSaleUpdatedInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Index lookups repeat on every row. A missing column (index below zero) or a stored NULL
        // leaves that field null in the entity.
        final int _cursorIndexOfItemPointOfSaleExtId = CursorUtil.getColumnIndex(_cursor, "pointOfSaleExtId");
        final String _item_pointOfSaleExtId;
        if (_cursorIndexOfItemPointOfSaleExtId < 0 || _cursor.isNull(_cursorIndexOfItemPointOfSaleExtId)) {
          _item_pointOfSaleExtId = null;
        } else {
          _item_pointOfSaleExtId = _cursor.getString(_cursorIndexOfItemPointOfSaleExtId);
        }
        final int _cursorIndexOfItemVisitId = CursorUtil.getColumnIndex(_cursor, "visitId");
        final String _item_visitId;
        if (_cursorIndexOfItemVisitId < 0 || _cursor.isNull(_cursorIndexOfItemVisitId)) {
          _item_visitId = null;
        } else {
          _item_visitId = _cursor.getString(_cursorIndexOfItemVisitId);
        }
        final int _cursorIndexOfItemAttributeId = CursorUtil.getColumnIndex(_cursor, "attributeId");
        final String _item_attributeId;
        if (_cursorIndexOfItemAttributeId < 0 || _cursor.isNull(_cursorIndexOfItemAttributeId)) {
          _item_attributeId = null;
        } else {
          _item_attributeId = _cursor.getString(_cursorIndexOfItemAttributeId);
        }
        final int _cursorIndexOfItemPropertyName = CursorUtil.getColumnIndex(_cursor, "propertyName");
        final String _item_propertyName;
        if (_cursorIndexOfItemPropertyName < 0 || _cursor.isNull(_cursorIndexOfItemPropertyName)) {
          _item_propertyName = null;
        } else {
          _item_propertyName = _cursor.getString(_cursorIndexOfItemPropertyName);
        }
        final int _cursorIndexOfItemValue = CursorUtil.getColumnIndex(_cursor, "value");
        final String _item_value;
        if (_cursorIndexOfItemValue < 0 || _cursor.isNull(_cursorIndexOfItemValue)) {
          _item_value = null;
        } else {
          _item_value = _cursor.getString(_cursorIndexOfItemValue);
        }
        final PointsOfSaleUpdatedInfoEntity _item = new PointsOfSaleUpdatedInfoEntity(_item_pointOfSaleExtId, _item_visitId, _item_attributeId, _item_propertyName, _item_value);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertUpdatedInfoList(final List<PointsOfSaleUpdatedInfoEntity> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure on any entity rolls back every
    // row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointsOfSaleUpdatedInfoEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because all columns are plain Strings and need no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
