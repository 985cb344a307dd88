/*
 * Persists dashboard rows (id, name, sortId) in the Dashboards table and exposes them as LiveData
 * ordered by sortId. Four statement adapters are built once in the constructor and shared by the
 * write methods: a replacing insert, an ignoring insert, an update keyed on id and a delete keyed
 * on id. A reusable statement empties the table. Every write runs in its own transaction that
 * commits only when the adapter call returns normally, and loadData re-queries whenever Dashboards
 * changes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DashboardEntity;

/**
 * Room implementation of DashboardsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardsDao_Impl implements DashboardsDao {
  private final RoomDatabase __db;

  // Reusable compiled DELETE FROM Dashboards, acquired and released around each clearTable call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<DashboardEntity> __insertionAdapterOfDashboardEntity;

  // Uses the same columns as the replacing adapter but with OR IGNORE; insertListIgnore uses it to
  // keep rows that already exist.
  private final EntityInsertionAdapter<DashboardEntity> __insertionAdapterOfDashboardEntityAsIgnore;

  // Matches by id and writes id, name and sortId; both update overloads use it.
  private final EntityDeletionOrUpdateAdapter<DashboardEntity> __updateAdapterOfDashboardEntity;

  private final EntityDeletionOrUpdateAdapter<DashboardEntity> __deletionAdapterOfDashboardEntity;

  public DashboardsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Dashboards";
        return _query;
      }
    };
    this.__insertionAdapterOfDashboardEntity = new EntityInsertionAdapter<DashboardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A conflicting row is deleted and replaced, so insert acts as an upsert on the table's
        // constraints.
        return "INSERT OR REPLACE INTO `Dashboards` (`id`,`name`,`sortId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DashboardEntity entity) {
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
        // sortId is a primitive int on the entity, so it is always bound and has no null branch.
        statement.bindLong(3, entity.getSortId());
      }
    };
    this.__insertionAdapterOfDashboardEntityAsIgnore = new EntityInsertionAdapter<DashboardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that would break a constraint is skipped silently, and the stored row stays as it
        // was.
        return "INSERT OR IGNORE INTO `Dashboards` (`id`,`name`,`sortId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DashboardEntity entity) {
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
        statement.bindLong(3, entity.getSortId());
      }
    };
    this.__updateAdapterOfDashboardEntity = new EntityDeletionOrUpdateAdapter<DashboardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id fills both the SET list and the WHERE clause, so this path rewrites name and
        // sortId of the row with that id and never moves a row to a new id. An entity whose id is
        // not stored changes nothing.
        return "UPDATE OR REPLACE `Dashboards` SET `id` = ?,`name` = ?,`sortId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DashboardEntity entity) {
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
        statement.bindLong(3, entity.getSortId());
        // Parameter 4 is the WHERE id; it repeats the value bound to parameter 1.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfDashboardEntity = new EntityDeletionOrUpdateAdapter<DashboardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null id binds NULL, and `id` = NULL is never true, so such an entity deletes nothing.
        return "DELETE FROM `Dashboards` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DashboardEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public LiveData<List<DashboardEntity>> loadData() {
    // ORDER BY sortId sets the order observers receive; rows with equal sortId have no defined
    // order among themselves.
    final String _sql = "SELECT * FROM Dashboards ORDER BY sortId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room re-runs call() while the LiveData is observed and Dashboards has been invalidated;
    // false means no transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Dashboards"}, false, new Callable<List<DashboardEntity>>() {
      @Override
      public List<DashboardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            final int _cursorIndexOfItemSortId = CursorUtil.getColumnIndex(_cursor, "sortId");
            final int _item_sortId;
            // A missing sortId column yields 0 rather than an error, because the primitive int
            // cannot hold null.
            _item_sortId = _cursorIndexOfItemSortId >= 0 ? _cursor.getInt(_cursorIndexOfItemSortId) : 0;
            final DashboardEntity _item = new DashboardEntity(_item_id, _item_name, _item_sortId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query lives as long as the LiveData and is released only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Shared statement; release in the outer finally returns it to the pool even if the delete
    // fails.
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
  public int hasData() {
    final String _sql = "SELECT count(*) FROM Dashboards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row; the else branch still returns 0 if the cursor comes back
      // empty.
      if (_cursor.moveToFirst()) {
        final int _value;
        _value = 0 >= 0 ? _cursor.getInt(0) : 0;
        _result = _value;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is synchronous, so the pooled statement is released right after the cursor is
      // closed.
      _statement.release();
    }
  }

  @Override
  public void insert(final DashboardEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDashboardEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DashboardEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so any failed row rolls back the rows inserted
      // before it.
      __insertionAdapterOfDashboardEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends DashboardEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows are skipped one by one, while the other rows in the same list are still
      // inserted and committed.
      __insertionAdapterOfDashboardEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DashboardEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, and this method discards it.
      __updateAdapterOfDashboardEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DashboardEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id within one transaction; entities with unknown ids are
      // skipped without error.
      __updateAdapterOfDashboardEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DashboardEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDashboardEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DashboardEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are deleted by id only; the other fields of the passed entities play no part.
      __deletionAdapterOfDashboardEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
