/*
 * Stores DocTypes rows, each an ID and a Name bound as text or as SQL NULL. The constructor
 * prepares one statement object per kind of write. Every public method wraps its statement in a
 * transaction that commits only when setTransactionSuccessful is reached, so a list write is
 * all-or-nothing. The two insert methods replace a row whose ID already exists, while
 * insertListIgnore keeps the stored row. Update and delete find rows by ID.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocTypesEntity;

/**
 * Room implementation of DocTypesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocTypesDao_Impl implements DocTypesDao {
  private final RoomDatabase __db;

  // Compiled once and reused. Each acquire in clearTable is paired with the release in its finally
  // block, which returns the statement for the next call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<DocTypesEntity> __insertionAdapterOfDocTypesEntity;

  // Binds the same values as the replacing adapter. A row whose ID already exists stays unchanged,
  // and the incoming entity is dropped without an error.
  private final EntityInsertionAdapter<DocTypesEntity> __insertionAdapterOfDocTypesEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<DocTypesEntity> __updateAdapterOfDocTypesEntity;

  private final EntityDeletionOrUpdateAdapter<DocTypesEntity> __deletionAdapterOfDocTypesEntity;

  public DocTypesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocTypes";
        return _query;
      }
    };
    this.__insertionAdapterOfDocTypesEntity = new EntityInsertionAdapter<DocTypesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DocTypes` (`ID`,`Name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocTypesEntity entity) {
        // Each nullable field is bound as NULL rather than skipped, so the placeholders stay
        // fixed: 1 for ID and 2 for Name.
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
    this.__insertionAdapterOfDocTypesEntityAsIgnore = new EntityInsertionAdapter<DocTypesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DocTypes` (`ID`,`Name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocTypesEntity entity) {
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
    this.__updateAdapterOfDocTypesEntity = new EntityDeletionOrUpdateAdapter<DocTypesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // ID is bound twice, once as the new value and once to find the row. For ID "A" and Name
        // "B" the bindings are "A", "B", "A", so the stored ID never changes. A null ID makes the
        // test ID = NULL, which SQL never satisfies, so nothing is updated.
        return "UPDATE OR REPLACE `DocTypes` SET `ID` = ?,`Name` = ? WHERE `ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocTypesEntity entity) {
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
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfDocTypesEntity = new EntityDeletionOrUpdateAdapter<DocTypesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DocTypes` WHERE `ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocTypesEntity entity) {
        // A null ID matches no row, because ID = NULL is never true in SQL, so the delete removes
        // nothing.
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
    // Fails fast when called inside a suspending Room transaction, because this blocking method
    // cannot take part in it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        // Deletes every row. An already empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // If setTransactionSuccessful was not reached, ending the transaction rolls the delete
        // back.
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement is returned even when the delete
      // throws.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void insert(final DocTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocTypesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DocTypesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one transaction. If the second of three entities fails, endTransaction
      // also undoes the first.
      __insertionAdapterOfDocTypesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends DocTypesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate ID is skipped silently. For three entities where one ID is already stored, two
      // rows are added and the stored one keeps its Name.
      __insertionAdapterOfDocTypesEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DocTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDocTypesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DocTypesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per entity inside this one transaction. Entities whose ID has no row
      // change nothing and cause no error.
      __updateAdapterOfDocTypesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocTypesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DocTypesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by ID one entity at a time. A failure part way rolls back the deletes already done
      // in this call.
      __deletionAdapterOfDocTypesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because both columns are plain strings.
    return Collections.emptyList();
  }
}
