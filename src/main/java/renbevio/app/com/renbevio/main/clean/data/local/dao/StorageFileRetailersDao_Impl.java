/*
 * Writes a table of StorageFileID and retailerId pairs: insert that replaces clashing rows, insert
 * that skips them, delete, update, and clearing every row. Each public method opens a transaction
 * on the shared RoomDatabase, runs one reusable adapter or statement, and commits only if that
 * call returned without throwing, so a failing list call leaves no partial change. Deletes and
 * updates find rows by matching both column values. There is no read method here, and every call
 * blocks its thread.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileRetailersEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFileRetailersDao_Impl implements StorageFileRetailersDao {
  // Database that all adapters and the clear statement run on, and that each method opens its
  // transaction on.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter, used by both insert overloads.
  private final EntityInsertionAdapter<StorageFileRetailersEntity> __insertionAdapterOfStorageFileRetailersEntity;

  // Same bindings as the field above but with INSERT OR IGNORE; used only by insertListIgnore.
  private final EntityInsertionAdapter<StorageFileRetailersEntity> __insertionAdapterOfStorageFileRetailersEntity_1;

  // Removes rows whose two columns equal the entity's two IDs.
  private final EntityDeletionOrUpdateAdapter<StorageFileRetailersEntity> __deletionAdapterOfStorageFileRetailersEntity;

  // Rewrites rows found by the entity's two IDs.
  private final EntityDeletionOrUpdateAdapter<StorageFileRetailersEntity> __updateAdapterOfStorageFileRetailersEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public StorageFileRetailersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorageFileRetailersEntity = new EntityInsertionAdapter<StorageFileRetailersEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: a new row that clashes on a unique or primary key replaces the stored one
        // instead of failing.
        return "INSERT OR REPLACE INTO `StorageFileRetailers` (`StorageFileID`,`retailerId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StorageFileRetailersEntity value) {
        // The getter is getStorageFileId but fills the StorageFileID column in slot 1; retailerId
        // goes to slot 2, and nulls are bound as SQL NULL.
        if (value.getStorageFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileId());
        }
        if (value.getRetailerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRetailerId());
        }
      }
    };
    this.__insertionAdapterOfStorageFileRetailersEntity_1 = new EntityInsertionAdapter<StorageFileRetailersEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row that would break a unique or primary key constraint, keeps the
        // stored row and raises no error.
        return "INSERT OR IGNORE INTO `StorageFileRetailers` (`StorageFileID`,`retailerId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StorageFileRetailersEntity value) {
        if (value.getStorageFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileId());
        }
        if (value.getRetailerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRetailerId());
        }
      }
    };
    this.__deletionAdapterOfStorageFileRetailersEntity = new EntityDeletionOrUpdateAdapter<StorageFileRetailersEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches on both columns; because SQL's = is never true for NULL, an entity with a null
        // ID deletes nothing.
        return "DELETE FROM `StorageFileRetailers` WHERE `StorageFileID` = ? AND `retailerId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StorageFileRetailersEntity value) {
        if (value.getStorageFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileId());
        }
        if (value.getRetailerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRetailerId());
        }
      }
    };
    this.__updateAdapterOfStorageFileRetailersEntity = new EntityDeletionOrUpdateAdapter<StorageFileRetailersEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint violation undoes this statement and throws, so the caller's
        // setTransactionSuccessful is never reached.
        return "UPDATE OR ABORT `StorageFileRetailers` SET `StorageFileID` = ?,`retailerId` = ? WHERE `StorageFileID` = ? AND `retailerId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StorageFileRetailersEntity value) {
        if (value.getStorageFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileId());
        }
        if (value.getRetailerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRetailerId());
        }
        // Slots 3 and 4 fill the WHERE clause from the same getters as slots 1 and 2, so an entity
        // ("F1","R1") sets StorageFileID='F1', retailerId='R1' on the row already holding 'F1' and
        // 'R1'.
        if (value.getStorageFileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStorageFileId());
        }
        if (value.getRetailerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRetailerId());
        }
      }
    };
    // Cached DELETE with no WHERE, lent out through acquire and release by clearTable.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorageFileRetailers";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StorageFileRetailersEntity storageFileEntity) {
    // Room's guard that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorageFileRetailersEntity.insert(storageFileEntity);
      // Only reached if the insert returned; if it threw, endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends StorageFileRetailersEntity> retailers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is inserted under one transaction, so a throw midway undoes the earlier rows;
      // an empty list writes nothing.
      __insertionAdapterOfStorageFileRetailersEntity.insert(retailers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends StorageFileRetailersEntity> retailers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When one item clashes with a stored key and another does not, only the second is added and
      // the stored row is left as it was; the list still commits as one unit.
      __insertionAdapterOfStorageFileRetailersEntity_1.insert(retailers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StorageFileRetailersEntity storageFileRetailersEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, which is dropped here; no matching row is not
      // an error.
      __deletionAdapterOfStorageFileRetailersEntity.handle(storageFileRetailersEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends StorageFileRetailersEntity> retailers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The DELETE runs once per entity inside one transaction, so if any of them throws, none of
      // the deletes are kept.
      __deletionAdapterOfStorageFileRetailersEntity.handleMultiple(retailers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StorageFileRetailersEntity storageFileRetailersEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped; an entity that matches nothing simply changes
      // nothing.
      __updateAdapterOfStorageFileRetailersEntity.handle(storageFileRetailersEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends StorageFileRetailersEntity> retailers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is applied in turn in one transaction; an OR ABORT failure on any of them
      // rolls back the earlier updates too.
      __updateAdapterOfStorageFileRetailersEntity.handleMultiple(retailers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Cached statement if free, otherwise a newly compiled one.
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
      // Released in the outer finally so the cached statement is freed even when the delete
      // throws.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Both columns are strings, so no type converters are required.
    return Collections.emptyList();
  }
}
