/*
 * Stores the PlanogramsScenes table, where each row holds an id, the owning planogramId, a
 * rectangle given by top-left and bottom-right coordinates as doubles, and a color string. One
 * RoomDatabase handle backs prepared statements built once in the constructor, and each write runs
 * in its own transaction. getScenesByPlanogramId reads all scenes of one planogram into a list.
 * deleteBySalePointIds reaches scenes through PlanogramsPointOfSales rather than Planograms, so it
 * works whether or not the planograms are already deleted, but the link rows must still be
 * present.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsScenesEntity;

/**
 * Room implementation of PlanogramsScenesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanogramsScenesDao_Impl implements PlanogramsScenesDao {
  // Database handle shared by every helper and method below.
  private final RoomDatabase __db;

  // Shared compiled DELETE, used only by clearTable, which must release it after each use.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Replace-style insert: re-inserting a stored id overwrites that scene's seven columns.
  private final EntityInsertionAdapter<PlanogramsScenesEntity> __insertionAdapterOfPlanogramsScenesEntity;

  // Ignore-style insert: a scene that clashes with a stored row is skipped.
  private final EntityInsertionAdapter<PlanogramsScenesEntity> __insertionAdapterOfPlanogramsScenesEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<PlanogramsScenesEntity> __updateAdapterOfPlanogramsScenesEntity;

  private final EntityDeletionOrUpdateAdapter<PlanogramsScenesEntity> __deletionAdapterOfPlanogramsScenesEntity;

  public PlanogramsScenesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PlanogramsScenes";
        return _query;
      }
    };
    this.__insertionAdapterOfPlanogramsScenesEntity = new EntityInsertionAdapter<PlanogramsScenesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PlanogramsScenes` (`id`,`planogramId`,`topLeftX`,`topLeftY`,`bottomRightX`,`bottomRightY`,`color`) VALUES (?,?,?,?,?,?,?)";
      }

      // The four coordinates are primitive doubles and are bound directly, so they are never NULL;
      // only id, planogramId and color can be bound as NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsScenesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPlanogramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlanogramId());
        }
        statement.bindDouble(3, entity.getTopLeftX());
        statement.bindDouble(4, entity.getTopLeftY());
        statement.bindDouble(5, entity.getBottomRightX());
        statement.bindDouble(6, entity.getBottomRightY());
        if (entity.getColor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getColor());
        }
      }
    };
    this.__insertionAdapterOfPlanogramsScenesEntityAsIgnore = new EntityInsertionAdapter<PlanogramsScenesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PlanogramsScenes` (`id`,`planogramId`,`topLeftX`,`topLeftY`,`bottomRightX`,`bottomRightY`,`color`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsScenesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPlanogramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlanogramId());
        }
        statement.bindDouble(3, entity.getTopLeftX());
        statement.bindDouble(4, entity.getTopLeftY());
        statement.bindDouble(5, entity.getBottomRightX());
        statement.bindDouble(6, entity.getBottomRightY());
        if (entity.getColor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getColor());
        }
      }
    };
    this.__updateAdapterOfPlanogramsScenesEntity = new EntityDeletionOrUpdateAdapter<PlanogramsScenesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound at parameters 1 and 8 from the same getter, so a scene is updated in
        // place under its own id. A null id matches no row, and OR REPLACE overwrites a row that
        // would clash instead of failing.
        return "UPDATE OR REPLACE `PlanogramsScenes` SET `id` = ?,`planogramId` = ?,`topLeftX` = ?,`topLeftY` = ?,`bottomRightX` = ?,`bottomRightY` = ?,`color` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsScenesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPlanogramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlanogramId());
        }
        statement.bindDouble(3, entity.getTopLeftX());
        statement.bindDouble(4, entity.getTopLeftY());
        statement.bindDouble(5, entity.getBottomRightX());
        statement.bindDouble(6, entity.getBottomRightY());
        if (entity.getColor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getColor());
        }
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfPlanogramsScenesEntity = new EntityDeletionOrUpdateAdapter<PlanogramsScenesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Keyed on id only, so a null id deletes nothing.
        return "DELETE FROM `PlanogramsScenes` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsScenesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  // Removes every scene in one transaction, whatever the state of the planogram and link tables.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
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

  // Returns all scenes whose planogramId equals the argument and never returns null: no match
  // gives an empty list, and so does a null argument, since planogramId = NULL is never true.
  // SQLite ignores case in column names, so PlanogramID is the planogramId column.
  @Override
  public List<PlanogramsScenesEntity> getScenesByPlanogramId(final String planogramId) {
    final String _sql = "SELECT * FROM PlanogramsScenes WHERE PlanogramID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planogramId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planogramId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. Rows come in whatever order SQLite returns
      // them, because the query has no ORDER BY.
      final List<PlanogramsScenesEntity> _result = new ArrayList<PlanogramsScenesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        // A missing column or a stored NULL gives a null id; planogramId and color are read the
        // same way.
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemPlanogramId = CursorUtil.getColumnIndex(_cursor, "planogramId");
        final String _item_planogramId;
        if (_cursorIndexOfItemPlanogramId < 0 || _cursor.isNull(_cursorIndexOfItemPlanogramId)) {
          _item_planogramId = null;
        } else {
          _item_planogramId = _cursor.getString(_cursorIndexOfItemPlanogramId);
        }
        final int _cursorIndexOfItemTopLeftX = CursorUtil.getColumnIndex(_cursor, "topLeftX");
        final double _item_topLeftX;
        // A missing coordinate column gives 0 instead of an error. For example, a result without
        // topLeftX yields a scene whose topLeftX is 0.0.
        _item_topLeftX = _cursorIndexOfItemTopLeftX >= 0 ? _cursor.getDouble(_cursorIndexOfItemTopLeftX) : 0;
        final int _cursorIndexOfItemTopLeftY = CursorUtil.getColumnIndex(_cursor, "topLeftY");
        final double _item_topLeftY;
        _item_topLeftY = _cursorIndexOfItemTopLeftY >= 0 ? _cursor.getDouble(_cursorIndexOfItemTopLeftY) : 0;
        final int _cursorIndexOfItemBottomRightX = CursorUtil.getColumnIndex(_cursor, "bottomRightX");
        final double _item_bottomRightX;
        _item_bottomRightX = _cursorIndexOfItemBottomRightX >= 0 ? _cursor.getDouble(_cursorIndexOfItemBottomRightX) : 0;
        final int _cursorIndexOfItemBottomRightY = CursorUtil.getColumnIndex(_cursor, "bottomRightY");
        final double _item_bottomRightY;
        _item_bottomRightY = _cursorIndexOfItemBottomRightY >= 0 ? _cursor.getDouble(_cursorIndexOfItemBottomRightY) : 0;
        final int _cursorIndexOfItemColor = CursorUtil.getColumnIndex(_cursor, "color");
        final String _item_color;
        if (_cursorIndexOfItemColor < 0 || _cursor.isNull(_cursorIndexOfItemColor)) {
          _item_color = null;
        } else {
          _item_color = _cursor.getString(_cursorIndexOfItemColor);
        }
        final PlanogramsScenesEntity _item = new PlanogramsScenesEntity(_item_id, _item_planogramId, _item_topLeftX, _item_topLeftY, _item_bottomRightX, _item_bottomRightY, _item_color);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the scenes of every planogram linked to any of the given sale points, going through
  // PlanogramsPointOfSales. For ["P1","P2"] the SQL ends with IN (?,?)), and P1 and P2 are bound
  // to 1 and 2. Run it before the links for those sale points are removed, or it matches nothing.
  // A null list throws on size().
  @Override
  public void deleteBySalePointIds(final List<String> salePointIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PlanogramsScenes WHERE PlanogramID IN (SELECT planogramId FROM PlanogramsPointOfSales WHERE salePointExtId IN (");
    final int _inputSizeSalePointIds = salePointIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeSalePointIds);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null entry binds NULL, which the IN test never matches.
    for (String _item : salePointIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction; compiling and binding happen before it
    // opens.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one scene and replaces any stored scene that has the same id.
  @Override
  public void insert(final PlanogramsScenesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanogramsScenesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the list in one transaction, so if one insert throws, none of the list stays. A
  // repeated id later in the list overwrites the earlier entry.
  @Override
  public void insert(final List<? extends PlanogramsScenesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanogramsScenesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Skips any scene whose id is already stored or repeats an earlier entry, and keeps the stored
  // version.
  @Override
  public void insertListIgnore(final List<? extends PlanogramsScenesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanogramsScenesEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all seven columns of the stored scene with the same id; nothing happens when that
  // id is absent.
  @Override
  public void update(final PlanogramsScenesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlanogramsScenesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every scene in one transaction, so a failure part way rolls back the earlier updates.
  @Override
  public void update(final List<? extends PlanogramsScenesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlanogramsScenesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlanogramsScenesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlanogramsScenesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed scene by id in one transaction.
  @Override
  public void delete(final List<? extends PlanogramsScenesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlanogramsScenesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Strings and doubles need no converters, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
