/*
 * Stores product units (numeric id, name and short name) in ProductUnits and provides two inserts,
 * update, delete and delete-all. The two inserts differ only in conflict handling: one replaces
 * clashing rows and one ignores them. The constructor prepares one adapter per statement kind plus
 * a shared delete-all statement. Each public method wraps its single adapter call in a transaction
 * that commits only when the call returns normally. When a new row clashes with a stored row on a
 * unique key, insert keeps the new values and insertListIgnore keeps the stored ones. The update
 * and delete adapters locate rows by id alone.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductUnitsEntity;

/**
 * Room implementation of ProductUnitsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductUnitsDao_Impl implements ProductUnitsDao {
  // Database whose transactions surround every write in this class.
  private final RoomDatabase __db;

  // Reused DELETE of every ProductUnits row, acquired and released around each clearTable call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // INSERT OR REPLACE: a clash on a uniqueness constraint deletes the stored row and writes the
  // new one.
  private final EntityInsertionAdapter<ProductUnitsEntity> __insertionAdapterOfProductUnitsEntity;

  // Same columns and bindings as the replacing adapter; only the conflict clause differs. A
  // clashing row is skipped and the stored row survives.
  private final EntityInsertionAdapter<ProductUnitsEntity> __insertionAdapterOfProductUnitsEntityAsIgnore;

  // Update adapter that binds the id twice, once for SET and once for WHERE. The row therefore
  // keeps its id, and only name and shortName change.
  private final EntityDeletionOrUpdateAdapter<ProductUnitsEntity> __updateAdapterOfProductUnitsEntity;

  // Deletion adapter that reads only the id from the entity; name and shortName play no part in
  // choosing the row.
  private final EntityDeletionOrUpdateAdapter<ProductUnitsEntity> __deletionAdapterOfProductUnitsEntity;

  public ProductUnitsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ProductUnits";
        return _query;
      }
    };
    this.__insertionAdapterOfProductUnitsEntity = new EntityInsertionAdapter<ProductUnitsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ProductUnits` (`id`,`name`,`shortName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductUnitsEntity entity) {
        // id is bound as a long with no null branch, while name and shortName map null to SQL
        // NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortName());
        }
      }
    };
    this.__insertionAdapterOfProductUnitsEntityAsIgnore = new EntityInsertionAdapter<ProductUnitsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ProductUnits` (`id`,`name`,`shortName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductUnitsEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortName());
        }
      }
    };
    this.__updateAdapterOfProductUnitsEntity = new EntityDeletionOrUpdateAdapter<ProductUnitsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that if the new values break a uniqueness constraint, the other
        // conflicting row is deleted instead of the update failing. An id that matches no row
        // updates nothing and inserts nothing.
        return "UPDATE OR REPLACE `ProductUnits` SET `id` = ?,`name` = ?,`shortName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductUnitsEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortName());
        }
        // Index 4 fills the WHERE clause, so the row changed is the one carrying the entity's own
        // id.
        statement.bindLong(4, entity.getId());
      }
    };
    this.__deletionAdapterOfProductUnitsEntity = new EntityDeletionOrUpdateAdapter<ProductUnitsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ProductUnits` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductUnitsEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement and returns it in the outer finally, even when the delete
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        // Removes every row in one statement. The count of deleted rows is not returned to the
        // caller.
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
  public void insert(final ProductUnitsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Without setTransactionSuccessful, endTransaction rolls back, so an exception here leaves
      // the table unchanged.
      __insertionAdapterOfProductUnitsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ProductUnitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list element is bound and executed in turn inside this one transaction. An exception
      // on any element rolls back the earlier ones from the same call.
      __insertionAdapterOfProductUnitsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends ProductUnitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Clashing rows are dropped without an exception, so the call can succeed while writing only
      // part of the list.
      __insertionAdapterOfProductUnitsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductUnitsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so an id that matched nothing is not
      // reported.
      __updateAdapterOfProductUnitsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ProductUnitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element, and all of the updates commit or roll
      // back together.
      __updateAdapterOfProductUnitsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductUnitsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row matching this entity's id. No match is not an error.
      __deletionAdapterOfProductUnitsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ProductUnitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes every listed id within one transaction.
      __deletionAdapterOfProductUnitsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because all three columns bind as plain longs and strings.
    return Collections.emptyList();
  }
}
