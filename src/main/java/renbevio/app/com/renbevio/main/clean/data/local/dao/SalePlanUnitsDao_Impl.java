/*
 * Turns each SalePlanUnitsDao call into SQL on one RoomDatabase. The constructor builds a reusable
 * statement that clears the table, plus four adapters that bind an entity's id and name into
 * INSERT OR REPLACE, INSERT OR IGNORE, UPDATE OR REPLACE and DELETE statements. Every public
 * method first checks that no suspending transaction is active. It then wraps its work in a
 * transaction that commits only once setTransactionSuccessful is reached, so an exception partway
 * through rolls back the whole call, batches included. The database handle and adapters are set
 * once in the constructor and shared by every call.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanUnitsEntity;

/**
 * Room implementation of SalePlanUnitsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SalePlanUnitsDao_Impl implements SalePlanUnitsDao {
  // Every statement runs on this database. Its transactions nest, so a call made while a caller's
  // transaction is open joins that transaction instead of committing on its own.
  private final RoomDatabase __db;

  // Compiled once and lent out through acquire and release, so repeated clearTable calls reuse one
  // DELETE statement instead of compiling it again.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Backs both insert methods: when the key already exists, the stored row is replaced by the new
  // one.
  private final EntityInsertionAdapter<SalePlanUnitsEntity> __insertionAdapterOfSalePlanUnitsEntity;

  // Backs insertListIgnore: when the key already exists, the row is skipped and the stored one
  // kept, while the rest of the batch still goes in.
  private final EntityInsertionAdapter<SalePlanUnitsEntity> __insertionAdapterOfSalePlanUnitsEntityAsIgnore;

  // Update and delete both find the row by id alone; name plays no part in matching.
  private final EntityDeletionOrUpdateAdapter<SalePlanUnitsEntity> __updateAdapterOfSalePlanUnitsEntity;

  private final EntityDeletionOrUpdateAdapter<SalePlanUnitsEntity> __deletionAdapterOfSalePlanUnitsEntity;

  public SalePlanUnitsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SalePlanUnits";
        return _query;
      }
    };
    this.__insertionAdapterOfSalePlanUnitsEntity = new EntityInsertionAdapter<SalePlanUnitsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SalePlanUnits` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalePlanUnitsEntity entity) {
        // Positions follow the column list, with 1 for id and 2 for name. A non-null value binds
        // as text and a null binds as SQL NULL.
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
    // Same binding as the replacing adapter; only the conflict clause differs.
    this.__insertionAdapterOfSalePlanUnitsEntityAsIgnore = new EntityInsertionAdapter<SalePlanUnitsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SalePlanUnits` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalePlanUnitsEntity entity) {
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
    this.__updateAdapterOfSalePlanUnitsEntity = new EntityDeletionOrUpdateAdapter<SalePlanUnitsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `SalePlanUnits` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalePlanUnitsEntity entity) {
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
        // The id is bound twice, at 1 for SET and at 3 for WHERE. For id "u1" and name "kg" the
        // statement runs as SET id = 'u1', name = 'kg' WHERE id = 'u1', which rewrites name in
        // place. A null id binds NULL at 3, and id = NULL matches no row, so nothing changes.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
      }
    };
    // A null id binds NULL in the WHERE clause, so nothing is deleted, for the same reason as in
    // update.
    this.__deletionAdapterOfSalePlanUnitsEntity = new EntityDeletionOrUpdateAdapter<SalePlanUnitsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `SalePlanUnits` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalePlanUnitsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public void clearTable() {
    // Throws if a suspending transaction is active, so this blocking call is not mixed into one.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      // The DELETE runs in a transaction: setTransactionSuccessful marks it for commit, and if
      // executeUpdateDelete throws, endTransaction rolls it back and the table keeps its rows.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement returns for reuse even when opening
      // or running the transaction throws.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // A single row is written in its own transaction, or joins the caller's transaction if one is
  // open.
  @Override
  public void insert(final SalePlanUnitsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanUnitsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in under one transaction, so if any row fails, none of the list is kept.
  // An empty list just opens and commits an empty transaction.
  @Override
  public void insert(final List<? extends SalePlanUnitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanUnitsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rows whose key already exists are left as stored. For a list of ids "a" and "b" where "a" is
  // present, only "b" is added.
  @Override
  public void insertListIgnore(final List<? extends SalePlanUnitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanUnitsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An entity whose id matches no row leaves the table unchanged, and the affected-row count from
  // handle is dropped.
  @Override
  public void update(final SalePlanUnitsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSalePlanUnitsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the UPDATE once per entity, in list order, inside this one transaction.
  @Override
  public void update(final List<? extends SalePlanUnitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSalePlanUnitsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the entity's; the number of deleted rows is not passed back.
  @Override
  public void delete(final SalePlanUnitsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSalePlanUnitsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every listed row is deleted or none is, because one failure rolls back the whole transaction.
  @Override
  public void delete(final List<? extends SalePlanUnitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSalePlanUnitsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because the entity's two columns bind straight as strings and need no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
