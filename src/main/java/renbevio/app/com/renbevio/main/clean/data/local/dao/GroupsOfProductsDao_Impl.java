/*
 * Writes to the GroupsOfProducts table, whose key ID is a string rather than a number. The
 * constructor builds four entity adapters and a clear statement from one RoomDatabase. Each public
 * method checks that it is not inside a suspending transaction, runs its adapter inside a
 * transaction, marks success, and ends the transaction in finally so that failures roll back.
 * Inserts replace or skip rows whose key conflicts. Updates and deletes find their row by ID. The
 * clear statement is borrowed and returned around each call.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.GroupsOfProductsEntity;

/**
 * Room implementation of GroupsOfProductsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupsOfProductsDao_Impl implements GroupsOfProductsDao {
  // The database from which every adapter and the clear statement are built. All transactions here
  // run on it.
  private final RoomDatabase __db;

  // A shared statement with no arguments that empties the table. It must be returned with release
  // after each use so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Writes all three columns and overwrites any row with the same key.
  private final EntityInsertionAdapter<GroupsOfProductsEntity> __insertionAdapterOfGroupsOfProductsEntity;

  // Writes the same three columns, but silently skips any row whose key already exists.
  private final EntityInsertionAdapter<GroupsOfProductsEntity> __insertionAdapterOfGroupsOfProductsEntityAsIgnore;

  // Rewrites ID, ExtID and Name in the row found by the old ID value.
  private final EntityDeletionOrUpdateAdapter<GroupsOfProductsEntity> __updateAdapterOfGroupsOfProductsEntity;

  // Removes the row whose ID equals the entity's ID.
  private final EntityDeletionOrUpdateAdapter<GroupsOfProductsEntity> __deletionAdapterOfGroupsOfProductsEntity;

  public GroupsOfProductsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM GroupsOfProducts";
        return _query;
      }
    };
    this.__insertionAdapterOfGroupsOfProductsEntity = new EntityInsertionAdapter<GroupsOfProductsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column names ID, ExtID and Name differ in case from the entity getters. The link
        // between them is the placeholder order in bind, so any change to the column list must be
        // matched there.
        return "INSERT OR REPLACE INTO `GroupsOfProducts` (`ID`,`ExtID`,`Name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupsOfProductsEntity entity) {
        // A null id binds SQL NULL. Whether that is accepted depends on the table's constraints,
        // which this class does not check.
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
    this.__insertionAdapterOfGroupsOfProductsEntityAsIgnore = new EntityInsertionAdapter<GroupsOfProductsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Has the same placeholders and binding as the replace form, but a conflict keeps the
        // existing row and moves on.
        return "INSERT OR IGNORE INTO `GroupsOfProducts` (`ID`,`ExtID`,`Name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupsOfProductsEntity entity) {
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
    this.__updateAdapterOfGroupsOfProductsEntity = new EntityDeletionOrUpdateAdapter<GroupsOfProductsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // ID is set to the same value it is matched by, so the key stays fixed. OR REPLACE deletes
        // any other row that the new values collide with on a unique constraint.
        return "UPDATE OR REPLACE `GroupsOfProducts` SET `ID` = ?,`ExtID` = ?,`Name` = ? WHERE `ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupsOfProductsEntity entity) {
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
        // The fourth placeholder is the WHERE key. When the id is null, it binds NULL, and ID =
        // NULL is never true in SQL, so no row is updated.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfGroupsOfProductsEntity = new EntityDeletionOrUpdateAdapter<GroupsOfProductsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The same NULL comparison rule applies here: an entity whose id is null deletes nothing.
        return "DELETE FROM `GroupsOfProducts` WHERE `ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GroupsOfProductsEntity entity) {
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
    // Throws when the caller is inside a coroutine-based transaction, since these calls block.
    __db.assertNotSuspendingTransaction();
    // Borrowed outside the transaction, so the outer finally always returns it, even if the delete
    // or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Only after this mark does endTransaction commit. An exception before it leaves the table
        // unchanged.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void insert(final GroupsOfProductsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting key replaces the stored row instead of raising an error.
      __insertionAdapterOfGroupsOfProductsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends GroupsOfProductsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is written in one transaction. One failure rolls back the whole list, and an
      // empty list writes nothing.
      __insertionAdapterOfGroupsOfProductsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends GroupsOfProductsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows whose key already exists are skipped, while the rest of the list is still committed.
      __insertionAdapterOfGroupsOfProductsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GroupsOfProductsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's count of changed rows is dropped, so an entity that matches no row passes
      // without error.
      __updateAdapterOfGroupsOfProductsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends GroupsOfProductsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is matched by its own ID inside one transaction, so the batch commits
      // together or not at all.
      __updateAdapterOfGroupsOfProductsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GroupsOfProductsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes at most the row keyed by this entity's ID.
      __deletionAdapterOfGroupsOfProductsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends GroupsOfProductsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All removals share one transaction, and a failure undoes those already done.
      __deletionAdapterOfGroupsOfProductsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column binds as a plain string.
    return Collections.emptyList();
  }
}
