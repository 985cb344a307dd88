/*
 * Persists PointsOfSaleFacetEntity rows, each a pointId and a condition string, in the
 * PointsOfSaleFacet table through Room. The constructor compiles one adapter per kind of write
 * against the shared RoomDatabase. Each public method wraps its adapter call in a begin /
 * setTransactionSuccessful / end transaction, so a failure partway through a list rolls back the
 * whole batch. Delete and update locate rows by pointId alone. execRawQueryForFilters runs a query
 * built by the caller and turns its first cell into a boolean.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleFacetEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PointsOfSaleFacetDao_Impl implements PointsOfSaleFacetDao {
  // Shared Room database. Every method checks that it is not inside a suspending transaction
  // before it opens its own blocking transaction.
  private final RoomDatabase __db;

  // Upsert adapter behind both insert overloads: when a row's key conflicts, the stored row is
  // replaced by the new values.
  private final EntityInsertionAdapter<PointsOfSaleFacetEntity> __insertionAdapterOfPointsOfSaleFacetEntity;

  // Used only by insertListIgnore. On a key conflict the stored row is kept and the new entity is
  // skipped without an error.
  private final EntityInsertionAdapter<PointsOfSaleFacetEntity> __insertionAdapterOfPointsOfSaleFacetEntityIgnore;

  private final EntityDeletionOrUpdateAdapter<PointsOfSaleFacetEntity> __deletionAdapterOfPointsOfSaleFacetEntity;

  private final EntityDeletionOrUpdateAdapter<PointsOfSaleFacetEntity> __updateAdapterOfPointsOfSaleFacetEntity;

  // A single compiled DELETE that is reused across clearTable calls. It must be acquired before
  // each use and released after it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PointsOfSaleFacetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointsOfSaleFacetEntity = new EntityInsertionAdapter<PointsOfSaleFacetEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSaleFacetEntity value) {
        // Null fields are bound as SQL NULL because bindString does not accept null. Columns are
        // bound in the order pointId, condition, matching the two placeholders.
        if (value.getPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPointId());
        }
        if (value.getCondition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCondition());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PointsOfSaleFacet` (`pointId`,`condition`) VALUES (?,?)";
      }
    };
    this.__insertionAdapterOfPointsOfSaleFacetEntityIgnore = new EntityInsertionAdapter<PointsOfSaleFacetEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSaleFacetEntity value) {
        if (value.getPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPointId());
        }
        if (value.getCondition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCondition());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PointsOfSaleFacet` (`pointId`,`condition`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfPointsOfSaleFacetEntity = new EntityDeletionOrUpdateAdapter<PointsOfSaleFacetEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSaleFacetEntity value) {
        // Deletion matches on pointId only, so the condition held by the passed entity has no
        // effect on which row is removed.
        if (value.getPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPointId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `PointsOfSaleFacet` WHERE `pointId` = ?";
      }
    };
    this.__updateAdapterOfPointsOfSaleFacetEntity = new EntityDeletionOrUpdateAdapter<PointsOfSaleFacetEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsOfSaleFacetEntity value) {
        if (value.getPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPointId());
        }
        if (value.getCondition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCondition());
        }
        // The third placeholder is the WHERE key, taken from the same entity. The update therefore
        // rewrites the row already stored under this pointId, and an entity whose pointId has no
        // row changes nothing.
        if (value.getPointId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPointId());
        }
      }

      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation makes the statement throw. The throw skips
        // setTransactionSuccessful, so the finally in update ends the transaction uncommitted and
        // earlier rows of a batch roll back.
        return "UPDATE OR ABORT `PointsOfSaleFacet` SET `pointId` = ?,`condition` = ? WHERE `pointId` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PointsOfSaleFacet";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PointsOfSaleFacetEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The list overload's many row writes commit together in this explicit transaction.
    // endTransaction in the finally commits only if setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointsOfSaleFacetEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PointsOfSaleFacetEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointsOfSaleFacetEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PointsOfSaleFacetEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointsOfSaleFacetEntityIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PointsOfSaleFacetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPointsOfSaleFacetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PointsOfSaleFacetEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and returns the summed row count, which is
      // discarded here.
      __deletionAdapterOfPointsOfSaleFacetEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PointsOfSaleFacetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointsOfSaleFacetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PointsOfSaleFacetEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointsOfSaleFacetEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and released in the outer finally. This
    // returns it to the shared slot even if the delete throws.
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
  public boolean execRawQueryForFilters(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final boolean _result;
      // Runs the caller's query through Room with no cancellation signal, inside a transaction
      // just like the writes.
      final Cursor _cursor = DBUtil.query(__db, sql, false, null);
      try {
        // Only the first column of the first row counts. A value of 1 or any other non-zero int
        // gives true, 0 gives false, and an empty result also gives false.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          _tmp = _cursor.getInt(0);
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        // The transaction is marked successful before the cursor closes. The result is returned
        // only after endTransaction runs in the outer finally.
        __db.setTransactionSuccessful();
      } finally {
        _cursor.close();
      }
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no type converters, since every column is bound as a plain String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
