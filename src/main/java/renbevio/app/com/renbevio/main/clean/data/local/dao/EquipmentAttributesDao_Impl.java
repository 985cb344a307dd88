/*
 * Persists EquipmentAttributes rows through Room: the constructor builds one reusable statement or
 * adapter per write operation, and each public method runs one of them inside its own database
 * transaction. Every entity binds as three parameters: id and name as text or NULL, and isDefault
 * as 1 or 0. Insert either replaces or skips a row whose id already exists, update rewrites a row
 * found by the entity's id, and delete removes a row by id. No reads are offered here, and the
 * only state shared between calls is the database handle and the statement objects created once
 * per instance.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesEntity;

/**
 * Room implementation of EquipmentAttributesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EquipmentAttributesDao_Impl implements EquipmentAttributesDao {
  // Database handle; every method begins, commits and ends its transaction through it.
  private final RoomDatabase __db;

  // Shared statement for wiping the table; acquire and release let repeated calls reuse one
  // compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<EquipmentAttributesEntity> __insertionAdapterOfEquipmentAttributesEntity;

  // Twin of the replacing adapter that binds the same three columns but keeps the existing row
  // when the id already exists.
  private final EntityInsertionAdapter<EquipmentAttributesEntity> __insertionAdapterOfEquipmentAttributesEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<EquipmentAttributesEntity> __updateAdapterOfEquipmentAttributesEntity;

  private final EntityDeletionOrUpdateAdapter<EquipmentAttributesEntity> __deletionAdapterOfEquipmentAttributesEntity;

  // All five statement holders are built here from the same database, so they share its connection
  // and transaction state.
  public EquipmentAttributesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EquipmentAttributes";
        return _query;
      }
    };
    this.__insertionAdapterOfEquipmentAttributesEntity = new EntityInsertionAdapter<EquipmentAttributesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order in the query fixes the bind indexes below: 1 is id, 2 is name, 3 is
        // isDefault.
        return "INSERT OR REPLACE INTO `EquipmentAttributes` (`id`,`name`,`isDefault`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EquipmentAttributesEntity entity) {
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
        // The boolean is stored as an integer, so true is written as 1 and false as 0.
        statement.bindLong(3, (entity.isDefault() ? 1L : 0L));
      }
    };
    this.__insertionAdapterOfEquipmentAttributesEntityAsIgnore = new EntityInsertionAdapter<EquipmentAttributesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `EquipmentAttributes` (`id`,`name`,`isDefault`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EquipmentAttributesEntity entity) {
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
        statement.bindLong(3, (entity.isDefault() ? 1L : 0L));
      }
    };
    this.__updateAdapterOfEquipmentAttributesEntity = new EntityDeletionOrUpdateAdapter<EquipmentAttributesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes SQLite delete any other row that the new values would clash with on a
        // uniqueness constraint, instead of failing the update.
        return "UPDATE OR REPLACE `EquipmentAttributes` SET `id` = ?,`name` = ?,`isDefault` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EquipmentAttributesEntity entity) {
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
        statement.bindLong(3, (entity.isDefault() ? 1L : 0L));
        // The id is bound both as the new value at index 1 and as the match at index 4, so update
        // never changes an id. A null id binds NULL, and `id = NULL` is never true in SQL, so such
        // an entity updates no row.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfEquipmentAttributesEntity = new EntityDeletionOrUpdateAdapter<EquipmentAttributesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `EquipmentAttributes` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EquipmentAttributesEntity entity) {
        // As with update, a null id matches nothing and deletes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  // The statement is released in the outer finally, so it is returned even when beginning or
  // ending the transaction throws. On an empty table the delete affects zero rows and still
  // commits.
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

  // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back,
  // leaving the table as it was.
  @Override
  public void insert(final EquipmentAttributesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEquipmentAttributesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in one transaction. If the third of five entities fails, the first two are rolled
  // back too. An empty list commits nothing.
  @Override
  public void insert(final List<? extends EquipmentAttributesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEquipmentAttributesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // With OR IGNORE, a list holding ids 1 and 2 when row 1 already exists inserts only row 2 and
  // leaves the stored row 1 unchanged.
  @Override
  public void insertListIgnore(final List<? extends EquipmentAttributesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEquipmentAttributesEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EquipmentAttributesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEquipmentAttributesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per entity inside the single transaction. Entities whose
  // id has no row are passed over without error.
  @Override
  public void update(final List<? extends EquipmentAttributesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEquipmentAttributesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EquipmentAttributesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEquipmentAttributesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every listed entity by id in one transaction. Ids absent from the table are simply not
  // matched.
  @Override
  public void delete(final List<? extends EquipmentAttributesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEquipmentAttributesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column is bound with the built-in string and long setters,
  // so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
