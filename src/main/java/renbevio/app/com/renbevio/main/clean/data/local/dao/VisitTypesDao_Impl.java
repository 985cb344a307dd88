/*
 * Implements the VisitTypes queries. Each row holds ID, Name and displayOnMC as strings, and ID is
 * the key that the update and delete statements match on. Six statements are built once in the
 * constructor and reused by every call: a table wipe, REPLACE and IGNORE inserts, an update, and a
 * delete by ID. Every public method runs its work in one transaction on the calling thread, so an
 * exception part way through rolls back the whole call. insertList and the list form of insert
 * share the same REPLACE adapter, so they behave identically.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity;

/**
 * Room implementation of VisitTypesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitTypesDao_Impl implements VisitTypesDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<VisitTypesEntity> __insertionAdapterOfVisitTypesEntity;

  private final EntityInsertionAdapter<VisitTypesEntity> __insertionAdapterOfVisitTypesEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<VisitTypesEntity> __updateAdapterOfVisitTypesEntity;

  private final EntityDeletionOrUpdateAdapter<VisitTypesEntity> __deletionAdapterOfVisitTypesEntity;

  public VisitTypesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM VisitTypes";
        return _query;
      }
    };
    // INSERT OR REPLACE overwrites on an ID clash: inserting (T1, Visit, 1) over a stored (T1,
    // Old, 0) leaves only the new row. Null fields, including displayOnMC, bind as SQL NULL.
    this.__insertionAdapterOfVisitTypesEntity = new EntityInsertionAdapter<VisitTypesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `VisitTypes` (`ID`,`Name`,`displayOnMC`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VisitTypesEntity entity) {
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
        if (entity.getDisplayOnMC() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayOnMC());
        }
      }
    };
    // Keeps the stored row when the ID already exists. Re-inserting T1 with a new Name leaves the
    // old Name in place, while other list elements still go in.
    this.__insertionAdapterOfVisitTypesEntityAsIgnore = new EntityInsertionAdapter<VisitTypesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `VisitTypes` (`ID`,`Name`,`displayOnMC`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VisitTypesEntity entity) {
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
        if (entity.getDisplayOnMC() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayOnMC());
        }
      }
    };
    // With UPDATE OR REPLACE, if the new values break a uniqueness constraint, SQLite removes the
    // conflicting row instead of failing the update.
    this.__updateAdapterOfVisitTypesEntity = new EntityDeletionOrUpdateAdapter<VisitTypesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `VisitTypes` SET `ID` = ?,`Name` = ?,`displayOnMC` = ? WHERE `ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VisitTypesEntity entity) {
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
        if (entity.getDisplayOnMC() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayOnMC());
        }
        // ID is bound a second time for the WHERE clause. SET therefore rewrites ID with the value
        // it already has, so the update cannot change a row's key, and a null ID matches no row.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    // Deletes by ID alone, so Name and displayOnMC in the passed entity are ignored. An entity
    // whose ID is not stored deletes nothing.
    this.__deletionAdapterOfVisitTypesEntity = new EntityDeletionOrUpdateAdapter<VisitTypesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `VisitTypes` WHERE `ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VisitTypesEntity entity) {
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
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is released in the outer finally, so a failed delete still returns it
    // for reuse.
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
  public void insert(final VisitTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitTypesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends VisitTypesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted with REPLACE inside one transaction. If the list holds two
      // entities with the same ID, the later one wins.
      __insertionAdapterOfVisitTypesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends VisitTypesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With IGNORE, a duplicate ID inside the list itself keeps the first element and drops the
      // later ones.
      __insertionAdapterOfVisitTypesEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VisitTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle issues one UPDATE for this entity. If its ID is not stored, nothing changes and no
      // error is raised.
      __updateAdapterOfVisitTypesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends VisitTypesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one UPDATE per element within the same transaction, so either all elements are
      // applied or, on an exception, none are.
      __updateAdapterOfVisitTypesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VisitTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVisitTypesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends VisitTypesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by ID in turn. IDs that match no row are skipped without error.
      __deletionAdapterOfVisitTypesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<VisitTypesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same REPLACE adapter and single transaction as the list form of insert, so an
      // empty list leaves the table untouched.
      __insertionAdapterOfVisitTypesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns no converters, since all three columns are stored as strings.
    return Collections.emptyList();
  }
}
