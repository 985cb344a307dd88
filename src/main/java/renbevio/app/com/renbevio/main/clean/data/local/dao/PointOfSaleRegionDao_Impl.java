/*
 * Stores and reads PointOfSaleRegion rows, each a string id and a name, on the given RoomDatabase.
 * The constructor prepares a shared DELETE plus an insert, update and delete holder for each kind
 * of write. Each public method wraps exactly one of these in its own transaction, or, in getAll,
 * maps every row to a new entity. All calls block the caller until the database work is done, and
 * acquired statements are handed back in finally blocks.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleRegionEntity;

/**
 * Room implementation of PointOfSaleRegionDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PointOfSaleRegionDao_Impl implements PointOfSaleRegionDao {
  // Every method below opens, commits and ends its own transaction on this database.
  private final RoomDatabase __db;

  // Compiled once and reused; clearTable must release it after each use, otherwise later calls
  // could not share it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Conflict clause REPLACE: an incoming region whose key collides replaces the stored row
  // entirely.
  private final EntityInsertionAdapter<PointOfSaleRegionEntity> __insertionAdapterOfPointOfSaleRegionEntity;

  // Conflict clause IGNORE: a colliding region is skipped and the stored values stay as they were.
  private final EntityInsertionAdapter<PointOfSaleRegionEntity> __insertionAdapterOfPointOfSaleRegionEntityAsIgnore;

  // Matches by id and rewrites both columns; used by the single and list update overloads.
  private final EntityDeletionOrUpdateAdapter<PointOfSaleRegionEntity> __updateAdapterOfPointOfSaleRegionEntity;

  // Matches only on id, so an entity carrying a stale name still deletes the row.
  private final EntityDeletionOrUpdateAdapter<PointOfSaleRegionEntity> __deletionAdapterOfPointOfSaleRegionEntity;

  public PointOfSaleRegionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PointOfSaleRegion";
        return _query;
      }
    };
    this.__insertionAdapterOfPointOfSaleRegionEntity = new EntityInsertionAdapter<PointOfSaleRegionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PointOfSaleRegion` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PointOfSaleRegionEntity entity) {
        // Binding order must mirror the column list, `id` then `name`; nulls become SQL NULL.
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
      }
    };
    this.__insertionAdapterOfPointOfSaleRegionEntityAsIgnore = new EntityInsertionAdapter<PointOfSaleRegionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PointOfSaleRegion` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PointOfSaleRegionEntity entity) {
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
      }
    };
    this.__updateAdapterOfPointOfSaleRegionEntity = new EntityDeletionOrUpdateAdapter<PointOfSaleRegionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound as the new value and again as the WHERE key, leaving it unchanged; if
        // the write collides with a constraint, OR REPLACE removes the clashing row rather than
        // failing.
        return "UPDATE OR REPLACE `PointOfSaleRegion` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PointOfSaleRegionEntity entity) {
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
        // WHERE key; a null id matches nothing because a comparison with NULL is never true, so
        // the update is a no-op.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfPointOfSaleRegionEntity = new EntityDeletionOrUpdateAdapter<PointOfSaleRegionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `PointOfSaleRegion` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PointOfSaleRegionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public List<PointOfSaleRegionEntity> getAll() {
    final String _sql = "SELECT * FROM PointOfSaleRegion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Rejects use from inside a suspending Room transaction, since this query blocks its thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PointOfSaleRegionEntity> _result = new ArrayList<PointOfSaleRegionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A negative index means the result has no such column, and the field is then set to null
        // just like a NULL value.
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "name");
        final String _item_name;
        if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfItemName);
        }
        // One new entity per row, in the order the cursor returns them; no ORDER BY, so callers
        // must not rely on that order.
        final PointOfSaleRegionEntity _item = new PointOfSaleRegionEntity(_item_id, _item_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both freed even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so it is returned on
    // every path.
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

  @Override
  public void insert(final PointOfSaleRegionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointOfSaleRegionEntity.insert(entity);
      // Only reached when the insert succeeds; otherwise endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PointOfSaleRegionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The entire list commits or rolls back together.
      __insertionAdapterOfPointOfSaleRegionEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PointOfSaleRegionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Colliding regions are dropped one by one, while the others in the list are still saved in
      // this transaction.
      __insertionAdapterOfPointOfSaleRegionEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PointOfSaleRegionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointOfSaleRegionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PointOfSaleRegionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates run per entity in list order; a thrown exception undoes all of them.
      __updateAdapterOfPointOfSaleRegionEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PointOfSaleRegionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPointOfSaleRegionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PointOfSaleRegionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by id inside one transaction; missing ids cause no error.
      __deletionAdapterOfPointOfSaleRegionEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Only String columns are involved, so no converters are required.
    return Collections.emptyList();
  }
}
