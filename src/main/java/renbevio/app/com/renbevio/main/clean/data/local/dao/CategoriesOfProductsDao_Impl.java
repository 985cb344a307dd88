/*
 * Maps CategoriesOfProductsEntity objects onto the CategoriesOfProducts table for
 * CategoriesOfProductsDao. The constructor builds one holder per SQL form, all bound to the same
 * RoomDatabase: a clear statement plus replacing-insert, ignoring-insert, update and delete
 * adapters. Each public method runs exactly one of them inside its own transaction, which commits
 * only when the statement returns normally and rolls back otherwise. The three columns are strings
 * bound by position, a null property is bound as SQL NULL, and every call blocks its thread.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.CategoriesOfProductsEntity;

/**
 * Room implementation of CategoriesOfProductsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesOfProductsDao_Impl implements CategoriesOfProductsDao {
  // Database supplying connections and transactions to every method.
  private final RoomDatabase __db;

  // Reusable clear statement; acquire hands out a compiled statement, and release returns it so
  // later calls reuse it instead of compiling again.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Used by both insert methods: INSERT OR REPLACE deletes a stored row whose key clashes and
  // writes the new one in full.
  private final EntityInsertionAdapter<CategoriesOfProductsEntity> __insertionAdapterOfCategoriesOfProductsEntity;

  // Same columns with INSERT OR IGNORE, so a clashing stored row wins. Example: the table holds ID
  // "7" named "A"; insertListIgnore with ID "7" named "B" leaves "A", while insert leaves "B".
  private final EntityInsertionAdapter<CategoriesOfProductsEntity> __insertionAdapterOfCategoriesOfProductsEntityAsIgnore;

  // Update adapter keyed on ID; an entity whose ID is not stored changes nothing.
  private final EntityDeletionOrUpdateAdapter<CategoriesOfProductsEntity> __updateAdapterOfCategoriesOfProductsEntity;

  // Delete adapter; only the entity's ID is read.
  private final EntityDeletionOrUpdateAdapter<CategoriesOfProductsEntity> __deletionAdapterOfCategoriesOfProductsEntity;

  public CategoriesOfProductsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM CategoriesOfProducts";
        return _query;
      }
    };
    this.__insertionAdapterOfCategoriesOfProductsEntity = new EntityInsertionAdapter<CategoriesOfProductsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CategoriesOfProducts` (`ID`,`ExtID`,`Name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CategoriesOfProductsEntity entity) {
        // Bind positions are 1-based and follow the INSERT column order: 1 ID, 2 ExtID, 3 Name.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getExtId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    this.__insertionAdapterOfCategoriesOfProductsEntityAsIgnore = new EntityInsertionAdapter<CategoriesOfProductsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `CategoriesOfProducts` (`ID`,`ExtID`,`Name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CategoriesOfProductsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getExtId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    this.__updateAdapterOfCategoriesOfProductsEntity = new EntityDeletionOrUpdateAdapter<CategoriesOfProductsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE resolves a constraint clash during the update by deleting the conflicting
        // row.
        return "UPDATE OR REPLACE `CategoriesOfProducts` SET `ID` = ?,`ExtID` = ?,`Name` = ? WHERE `ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CategoriesOfProductsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getExtId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // Parameter 4 repeats the ID as the WHERE key, so an update never moves a row to a new ID;
        // a null ID gives WHERE ID = NULL, which matches no row.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfCategoriesOfProductsEntity = new EntityDeletionOrUpdateAdapter<CategoriesOfProductsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `CategoriesOfProducts` WHERE `ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CategoriesOfProductsEntity entity) {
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
    // Throws if the caller sits in the coroutine context of a suspending Room transaction that
    // this thread does not hold, so blocking access cannot bypass it.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the statement returns
    // to its holder even if the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only when the delete returns normally; without it endTransaction rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void insert(final CategoriesOfProductsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoriesOfProductsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends CategoriesOfProductsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any item also rolls back the items
      // written before it.
      __insertionAdapterOfCategoriesOfProductsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends CategoriesOfProductsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Items that clash with stored rows are skipped without error, and the rest are still
      // written.
      __insertionAdapterOfCategoriesOfProductsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CategoriesOfProductsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is discarded here.
      __updateAdapterOfCategoriesOfProductsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends CategoriesOfProductsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity inside the one transaction.
      __updateAdapterOfCategoriesOfProductsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CategoriesOfProductsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by ID alone, so the entity's other fields need not agree with the stored row.
      __deletionAdapterOfCategoriesOfProductsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CategoriesOfProductsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoriesOfProductsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to a String.
    return Collections.emptyList();
  }
}
