/*
 * Persists SalePlanItems rows in a Room database and serves them back per plan. The constructor
 * prepares five reusable statements: replace-insert, ignore-insert, delete-by-id, update-by-id and
 * a whole-table delete. Each write method runs one of them inside its own transaction, which
 * commits only if no exception escapes before setTransactionSuccessful. loadData is the only read
 * path: it binds the plan id once and hands a Callable to the invalidation tracker, which reruns
 * the SELECT when the SalePlanItems table changes and pushes the new list into the returned
 * LiveData.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SalePlanItemsDao_Impl implements SalePlanItemsDao {
  /**
   * Database that every adapter and statement is bound to; it also supplies the transactions and
   * the invalidation tracker used below.
   */
  private final RoomDatabase db;

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts with an existing one on a unique key replaces
   * it instead of raising an error.
   */
  private final EntityInsertionAdapter<SalePlanItemEntity> insertionAdapter;

  /**
   * Same column binding as insertionAdapter, but INSERT OR IGNORE: a conflicting row is skipped
   * and the stored row is kept unchanged.
   */
  private final EntityInsertionAdapter<SalePlanItemEntity> insertIgnoreAdapter;

  /**
   * Matches rows by id alone, so only the id of the passed entity matters for deletion.
   */
  private final EntityDeletionOrUpdateAdapter<SalePlanItemEntity> deletionAdapter;

  /**
   * UPDATE OR ABORT makes a constraint violation throw, which leaves the caller's transaction
   * unmarked so it rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<SalePlanItemEntity> updateAdapter;

  /**
   * One statement shared by clearTable through acquire and release instead of being compiled on
   * each call.
   */
  private final SharedSQLiteStatement clearTableStatement;

  public SalePlanItemsDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<SalePlanItemEntity>(db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 6 used in bind below.
        return "INSERT OR REPLACE INTO `SalePlanItems` (`id`,`planId`,`linkItemTypeId`,`linkItemId`,`value`,`factValue`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanItemEntity value) {
        // Each nullable getter is checked so that a null field is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanId());
        }
        if (value.getLinkItemTypeId() == null) {
          stmt.bindNull(3);
        } else {
          // linkItemTypeId is an Integer widened to long for binding; loadData reads it back with
          // getInt.
          stmt.bindLong(3, value.getLinkItemTypeId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLinkItemId());
        }
        // No null check here, because getValue yields a primitive double, so this column always
        // receives a number.
        stmt.bindDouble(5, value.getValue());
        if (value.getFactValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getFactValue());
        }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<SalePlanItemEntity>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SalePlanItems` (`id`,`planId`,`linkItemTypeId`,`linkItemId`,`value`,`factValue`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanItemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanId());
        }
        if (value.getLinkItemTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLinkItemTypeId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLinkItemId());
        }
        stmt.bindDouble(5, value.getValue());
        if (value.getFactValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getFactValue());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SalePlanItemEntity>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SalePlanItems` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanItemEntity value) {
        // Only the id is bound; every other field of the entity is ignored when deleting.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SalePlanItemEntity>(db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `SalePlanItems` SET `id` = ?,`planId` = ?,`linkItemTypeId` = ?,`linkItemId` = ?,`value` = ?,`factValue` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanItemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanId());
        }
        if (value.getLinkItemTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLinkItemTypeId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLinkItemId());
        }
        stmt.bindDouble(5, value.getValue());
        if (value.getFactValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getFactValue());
        }
        // Index 7 fills the WHERE id = ? placeholder. Because the same id also fills the SET at
        // index 1, this update cannot change a row's primary key.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM SalePlanItems";
        return _query;
      }
    };
  }

  @Override
  public void insert(SalePlanItemEntity entity) {
    // Throws if the calling thread is inside a suspending transaction, where this blocking
    // transaction must not run.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends SalePlanItemEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list shares one transaction, so if any row throws, the rows already written by
      // this call are rolled back too.
      insertionAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends SalePlanItemEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Conflicting rows are skipped. For example, with a list of three entities where one id
      // already exists, two rows are added and the existing one is left as it was.
      insertIgnoreAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(SalePlanItemEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends SalePlanItemEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the delete once per entity. Entities whose id has no row change nothing.
      deletionAdapter.handleMultiple(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(SalePlanItemEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends SalePlanItemEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handleMultiple(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // returns to the shared holder even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = clearTableStatement.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      clearTableStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SalePlanItemEntity>> loadData(String planId) {
    // A null planId is bound as NULL. Since planId = NULL never evaluates true in SQL, the list is
    // then empty.
    final String _sql = "SELECT * FROM SalePlanItems WHERE planId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    // The table array names what the tracker watches; false means the query is not wrapped in a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"SalePlanItems"}, false, new Callable<List<SalePlanItemEntity>>() {
      @Override
      public List<SalePlanItemEntity> call() throws Exception {
        // Runs on every recompute, reusing the statement and its bound planId.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfLinkItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkItemTypeId");
          final int _cursorIndexOfLinkItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkItemId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfFactValue = CursorUtil.getColumnIndexOrThrow(_cursor, "factValue");
          // Presized to the row count. No matching rows gives an empty list, never null.
          final List<SalePlanItemEntity> _result = new ArrayList<SalePlanItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SalePlanItemEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            final Integer _tmpLinkItemTypeId;
            if (_cursor.isNull(_cursorIndexOfLinkItemTypeId)) {
              _tmpLinkItemTypeId = null;
            } else {
              _tmpLinkItemTypeId = _cursor.getInt(_cursorIndexOfLinkItemTypeId);
            }
            final String _tmpLinkItemId;
            if (_cursor.isNull(_cursorIndexOfLinkItemId)) {
              _tmpLinkItemId = null;
            } else {
              _tmpLinkItemId = _cursor.getString(_cursorIndexOfLinkItemId);
            }
            final double _tmpValue;
            // Read directly into a primitive, since the entity takes a double for value.
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            final Double _tmpFactValue;
            if (_cursor.isNull(_cursorIndexOfFactValue)) {
              _tmpFactValue = null;
            } else {
              _tmpFactValue = _cursor.getDouble(_cursorIndexOfFactValue);
            }
            _item = new SalePlanItemEntity(_tmpId,_tmpPlanId,_tmpLinkItemTypeId,_tmpLinkItemId,_tmpValue,_tmpFactValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement stays bound for the next
          // recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement can only be released when the Callable itself is discarded, because every
        // recompute of the LiveData reuses it.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, since each column maps directly to a String, an Integer or a
   * double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
