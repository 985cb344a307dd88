/*
 * Maintains the VisitManufacturers link table, where each row pairs a visitId with a
 * manufacturerId. The update and delete statements match on both columns together. The constructor
 * builds one reusable statement per write style: a delete by visit, REPLACE and IGNORE inserts,
 * and an update and a delete keyed on both columns. Each public method wraps its single statement,
 * or one statement per list element, in its own transaction, so a throw rolls back everything that
 * call had written. There is no read method: rows are only added, rewritten or removed.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitManufacturersEntity;

/**
 * Room implementation of VisitManufacturersDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitManufacturersDao_Impl implements VisitManufacturersDao {
  private final RoomDatabase __db;

  // Deletes every link for one visit. For visit v1 linked to three manufacturers, all three rows
  // go in one statement.
  private final SharedSQLiteStatement __preparedStmtOfClearByVisitId;

  private final EntityInsertionAdapter<VisitManufacturersEntity> __insertionAdapterOfVisitManufacturersEntity;

  private final EntityInsertionAdapter<VisitManufacturersEntity> __insertionAdapterOfVisitManufacturersEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<VisitManufacturersEntity> __updateAdapterOfVisitManufacturersEntity;

  private final EntityDeletionOrUpdateAdapter<VisitManufacturersEntity> __deletionAdapterOfVisitManufacturersEntity;

  public VisitManufacturersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearByVisitId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM VisitManufacturers WHERE visitId = ?";
        return _query;
      }
    };
    // On a clash, INSERT OR REPLACE drops the existing row and writes the new one. Inserting a
    // pair that is already present therefore leaves one copy of it rather than throwing.
    this.__insertionAdapterOfVisitManufacturersEntity = new EntityInsertionAdapter<VisitManufacturersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `VisitManufacturers` (`visitId`,`manufacturerId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VisitManufacturersEntity entity) {
        if (entity.getVisitId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVisitId());
        }
        if (entity.getManufacturerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getManufacturerId());
        }
      }
    };
    // INSERT OR IGNORE skips only the clashing rows. For a list of (v1,m1) and (v1,m2) where
    // (v1,m1) already exists, just (v1,m2) is added and no error reaches the caller.
    this.__insertionAdapterOfVisitManufacturersEntityAsIgnore = new EntityInsertionAdapter<VisitManufacturersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `VisitManufacturers` (`visitId`,`manufacturerId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VisitManufacturersEntity entity) {
        if (entity.getVisitId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVisitId());
        }
        if (entity.getManufacturerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getManufacturerId());
        }
      }
    };
    // The pair is bound twice: into SET at positions 1 and 2, and into WHERE at 3 and 4. The row
    // is therefore found by the entity's own values and rewritten with those same values, so this
    // statement cannot move a row to a different pair.
    this.__updateAdapterOfVisitManufacturersEntity = new EntityDeletionOrUpdateAdapter<VisitManufacturersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `VisitManufacturers` SET `visitId` = ?,`manufacturerId` = ? WHERE `visitId` = ? AND `manufacturerId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VisitManufacturersEntity entity) {
        if (entity.getVisitId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVisitId());
        }
        if (entity.getManufacturerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getManufacturerId());
        }
        if (entity.getVisitId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVisitId());
        }
        if (entity.getManufacturerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getManufacturerId());
        }
      }
    };
    // Rows are matched on both columns. Because NULL = NULL is not true in SQL, an entity with a
    // null visitId or manufacturerId deletes nothing, and the same holds for the update statement.
    this.__deletionAdapterOfVisitManufacturersEntity = new EntityDeletionOrUpdateAdapter<VisitManufacturersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `VisitManufacturers` WHERE `visitId` = ? AND `manufacturerId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VisitManufacturersEntity entity) {
        if (entity.getVisitId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVisitId());
        }
        if (entity.getManufacturerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getManufacturerId());
        }
      }
    };
  }

  @Override
  public void clearByVisitId(final String visitId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearByVisitId.acquire();
    int _argIndex = 1;
    // A null visitId binds SQL NULL, which matches no row, so the call deletes nothing but still
    // commits an empty transaction.
    if (visitId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, visitId);
    }
    _argIndex++;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the borrowed statement even when the delete or its transaction throws, so the
      // shared statement can be acquired again.
      __preparedStmtOfClearByVisitId.release(_stmt);
    }
  }

  @Override
  public void insert(final VisitManufacturersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitManufacturersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends VisitManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitManufacturersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends VisitManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs every element in one transaction, so ignored duplicates do not stop the remaining
      // rows from being committed.
      __insertionAdapterOfVisitManufacturersEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VisitManufacturersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for this entity. The count of changed rows is discarded, so a
      // pair that is not stored passes silently.
      __updateAdapterOfVisitManufacturersEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends VisitManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs one UPDATE per element inside this method's transaction. An exception
      // on any element rolls back the earlier ones too.
      __updateAdapterOfVisitManufacturersEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VisitManufacturersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVisitManufacturersEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends VisitManufacturersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each pair separately. Elements that match no row are skipped without error, and an
      // empty list changes nothing.
      __deletionAdapterOfVisitManufacturersEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because both columns bind as plain strings.
    return Collections.emptyList();
  }
}
