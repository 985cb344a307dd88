/*
 * Runs the ProductForTtByChannelDao calls against ProductForTtByChannel, a table of posId and
 * ProductID string pairs. The constructor builds one statement holder per operation on the shared
 * RoomDatabase. Every public write then takes the same path: assert it is not inside a suspending
 * transaction, begin a transaction, run the holder, mark success and end the transaction, so an
 * exception rolls everything back. Update and delete find rows by the posId and ProductID pair,
 * the key that replace and ignore inserts also test for conflicts.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity;

/**
 * Room implementation of ProductForTtByChannelDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductForTtByChannelDao_Impl implements ProductForTtByChannelDao {
  // Database that compiles every statement and owns the transaction each method begins and ends.
  private final RoomDatabase __db;

  // One compiled DELETE reused across clearTable calls; clearTable hands it back through release
  // in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // REPLACE adapter behind insert, insert(list) and insertList: a row whose key pair is already
  // stored is deleted and the new row takes its place, so re-inserting a pair never fails on the
  // key.
  private final EntityInsertionAdapter<ProductForTtByChannelEntity> __insertionAdapterOfProductForTtByChannelEntity;

  // IGNORE adapter used only by insertListIgnore: a row whose key pair is already stored is
  // skipped and the stored row is kept.
  private final EntityInsertionAdapter<ProductForTtByChannelEntity> __insertionAdapterOfProductForTtByChannelEntityAsIgnore;

  // Both columns are written and both are also the WHERE key, so it can only rewrite a row that
  // already holds those exact values.
  private final EntityDeletionOrUpdateAdapter<ProductForTtByChannelEntity> __updateAdapterOfProductForTtByChannelEntity;

  private final EntityDeletionOrUpdateAdapter<ProductForTtByChannelEntity> __deletionAdapterOfProductForTtByChannelEntity;

  public ProductForTtByChannelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ProductForTtByChannel";
        return _query;
      }
    };
    this.__insertionAdapterOfProductForTtByChannelEntity = new EntityInsertionAdapter<ProductForTtByChannelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ProductForTtByChannel` (`posId`,`ProductID`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductForTtByChannelEntity entity) {
        // A null field is bound as SQL NULL rather than rejected; whether the table accepts it is
        // left to the column definition.
        if (entity.getPosId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPosId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
      }
    };
    this.__insertionAdapterOfProductForTtByChannelEntityAsIgnore = new EntityInsertionAdapter<ProductForTtByChannelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ProductForTtByChannel` (`posId`,`ProductID`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductForTtByChannelEntity entity) {
        if (entity.getPosId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPosId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
      }
    };
    this.__updateAdapterOfProductForTtByChannelEntity = new EntityDeletionOrUpdateAdapter<ProductForTtByChannelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET and WHERE take the same entity values, so an existing pair is rewritten with itself.
        // A different pair only addresses a different row, and to change a key you delete the old
        // pair and insert the new one.
        return "UPDATE OR REPLACE `ProductForTtByChannel` SET `posId` = ?,`ProductID` = ? WHERE `posId` = ? AND `ProductID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductForTtByChannelEntity entity) {
        if (entity.getPosId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPosId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getPosId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPosId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductId());
        }
      }
    };
    this.__deletionAdapterOfProductForTtByChannelEntity = new EntityDeletionOrUpdateAdapter<ProductForTtByChannelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null posId or ProductID makes its = ? test unknown in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `ProductForTtByChannel` WHERE `posId` = ? AND `ProductID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductForTtByChannelEntity entity) {
        if (entity.getPosId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPosId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
      }
    };
  }

  // Removes every row in one transaction; the outer finally releases the shared statement even
  // when the delete or the commit throws.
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

  @Override
  public void insert(final ProductForTtByChannelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductForTtByChannelEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in under one transaction: if any row throws, success is never marked and
  // endTransaction rolls back the rows before it too. An empty list commits with no change.
  @Override
  public void insert(final List<? extends ProductForTtByChannelEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductForTtByChannelEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same path as insert(list) but with INSERT OR IGNORE. For the list [A, A, B] with A already
  // stored, both copies of A are skipped and only B is added.
  @Override
  public void insertListIgnore(final List<? extends ProductForTtByChannelEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductForTtByChannelEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Affects only the row whose key equals the entity's pair; with no match nothing changes and no
  // error is raised.
  @Override
  public void update(final ProductForTtByChannelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductForTtByChannelEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per entity, all inside this single transaction.
  @Override
  public void update(final List<? extends ProductForTtByChannelEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductForTtByChannelEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductForTtByChannelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductForTtByChannelEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ProductForTtByChannelEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductForTtByChannelEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same REPLACE path as insert(list); for [A, A] the second A replaces the first, leaving one
  // row.
  @Override
  public void insertList(final List<ProductForTtByChannelEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductForTtByChannelEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column binds directly as a string, so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
