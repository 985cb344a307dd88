/*
 * Stores SalePlanSoldItems rows in a Room database. Each row holds a salePlanItemId, a soldId and
 * a quantity. The constructor prepares replace-insert and ignore-insert statements, delete and
 * update statements that identify a row by both salePlanItemId and soldId, and a whole-table
 * delete. Each public write method runs one statement inside its own transaction, which commits
 * only when the call finishes without an exception. The class has no read method.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsEntity;

import java.util.Collections;
import java.util.List;

public final class SalePlanSoldItemsDao_Impl implements SalePlanSoldItemsDao {
  private final RoomDatabase db;

  /**
   * INSERT OR REPLACE: a row that conflicts with an existing one on a unique key replaces it,
   * which overwrites the stored quantity.
   */
  private final EntityInsertionAdapter<SalePlanSoldItemsEntity> insertionAdapter;

  /**
   * INSERT OR IGNORE: conflicting rows are skipped and the stored row is kept.
   */
  private final EntityInsertionAdapter<SalePlanSoldItemsEntity> insertIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<SalePlanSoldItemsEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<SalePlanSoldItemsEntity> updateAdapter;

  private final SharedSQLiteStatement clearTableStatement;

  public SalePlanSoldItemsDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<SalePlanSoldItemsEntity>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SalePlanSoldItems` (`salePlanItemId`,`soldId`,`quantity`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanSoldItemsEntity value) {
        if (value.getSalePlanItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSalePlanItemId());
        }
        if (value.getSoldId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSoldId());
        }
        // Bound without a null check because getQuantity yields a primitive, so quantity always
        // receives a number.
        stmt.bindLong(3, value.getQuantity());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<SalePlanSoldItemsEntity>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SalePlanSoldItems` (`salePlanItemId`,`soldId`,`quantity`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanSoldItemsEntity value) {
        if (value.getSalePlanItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSalePlanItemId());
        }
        if (value.getSoldId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSoldId());
        }
        stmt.bindLong(3, value.getQuantity());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SalePlanSoldItemsEntity>(db) {
      @Override
      protected String createQuery() {
        // Both key columns must match. If either getter returns null, NULL is bound, and since =
        // NULL is never true, no row is deleted.
        return "DELETE FROM `SalePlanSoldItems` WHERE `salePlanItemId` = ? AND `soldId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanSoldItemsEntity value) {
        if (value.getSalePlanItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSalePlanItemId());
        }
        if (value.getSoldId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSoldId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SalePlanSoldItemsEntity>(db) {
      @Override
      protected String createQuery() {
        // Indexes 4 and 5 repeat the key for the WHERE clause, so the key columns are set to their
        // own values and quantity is the only column this changes.
        return "UPDATE OR ABORT `SalePlanSoldItems` SET `salePlanItemId` = ?,`soldId` = ?,`quantity` = ? WHERE `salePlanItemId` = ? AND `soldId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanSoldItemsEntity value) {
        if (value.getSalePlanItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSalePlanItemId());
        }
        if (value.getSoldId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSoldId());
        }
        stmt.bindLong(3, value.getQuantity());
        if (value.getSalePlanItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSalePlanItemId());
        }
        if (value.getSoldId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSoldId());
        }
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM SalePlanSoldItems";
        return _query;
      }
    };
  }

  @Override
  public void insert(SalePlanSoldItemsEntity entity) {
    // Throws if the thread is inside a suspending transaction, where this blocking transaction
    // must not run.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      // Reached only when the insert did not throw; otherwise endTransaction rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends SalePlanSoldItemsEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any row also undoes the rows
      // already written by this call.
      insertionAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends SalePlanSoldItemsEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Conflicting rows are skipped individually; the rest of the list is still inserted.
      insertIgnoreAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(SalePlanSoldItemsEntity entity) {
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
  public void delete(List<? extends SalePlanSoldItemsEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the delete once per entity by its key pair. Pairs with no matching row change
      // nothing.
      deletionAdapter.handleMultiple(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(SalePlanSoldItemsEntity entity) {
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
  public void update(List<? extends SalePlanSoldItemsEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each entity updates only the row matching its own key pair. Entities with no matching row
      // change nothing.
      updateAdapter.handleMultiple(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the shared statement
    // is returned even if the delete or the commit throws.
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

  /**
   * No type converters are needed, since the columns are two strings and one number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
