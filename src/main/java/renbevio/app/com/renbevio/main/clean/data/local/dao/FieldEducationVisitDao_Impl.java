/*
 * Stores and removes FieldEducationVisit rows through Room, and offers no queries that read them
 * back. At construction it prepares five write paths: insert-or-replace, insert-or-ignore, delete
 * by id, update by id, and a delete of the whole table. Every public method opens a transaction on
 * the shared RoomDatabase and runs exactly one of those paths. It marks the transaction successful
 * only after that call returns, so a failure leaves the table unchanged. All six columns,
 * including date, are bound as text.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FieldEducationVisitDao_Impl implements FieldEducationVisitDao {
  // One database instance backs every adapter. Each method begins and ends its transaction on it.
  private final RoomDatabase __db;

  // Backs both insert overloads. On a uniqueness conflict the stored row is replaced by the
  // incoming one.
  private final EntityInsertionAdapter<FieldEducationVisitEntity> __insertionAdapterOfFieldEducationVisitEntity;

  // Backs insertListIgnore only. A row that conflicts is dropped silently and the stored row is
  // kept.
  private final EntityInsertionAdapter<FieldEducationVisitEntity> __insertionAdapterOfFieldEducationVisitEntity_1;

  // Matches rows by id only. The other fields of the entity passed in are not read.
  private final EntityDeletionOrUpdateAdapter<FieldEducationVisitEntity> __deletionAdapterOfFieldEducationVisitEntity;

  // Sets all six columns on the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<FieldEducationVisitEntity> __updateAdapterOfFieldEducationVisitEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public FieldEducationVisitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFieldEducationVisitEntity = new EntityInsertionAdapter<FieldEducationVisitEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is id, questHeaderId, employeeId, educationId, salePointExtId,
        // date, which matches the indexes used in bind.
        return "INSERT OR REPLACE INTO `FieldEducationVisit` (`id`,`questHeaderId`,`employeeId`,`educationId`,`salePointExtId`,`date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldEducationVisitEntity value) {
        // Every field here is a nullable String. Each is checked and sent to bindNull when absent,
        // since bindString refuses null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestHeaderId());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeId());
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEducationId());
        }
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSalePointExtId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          // date is bound as a plain string as it stands, with no conversion, so its format is
          // whatever the entity holds.
          stmt.bindString(6, value.getDate());
        }
      }
    };
    this.__insertionAdapterOfFieldEducationVisitEntity_1 = new EntityInsertionAdapter<FieldEducationVisitEntity>(__db) {
      @Override
      public String createQuery() {
        // The only difference from the replace adapter is OR IGNORE. The binding is the same,
        // field for field.
        return "INSERT OR IGNORE INTO `FieldEducationVisit` (`id`,`questHeaderId`,`employeeId`,`educationId`,`salePointExtId`,`date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldEducationVisitEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestHeaderId());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeId());
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEducationId());
        }
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSalePointExtId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfFieldEducationVisitEntity = new EntityDeletionOrUpdateAdapter<FieldEducationVisitEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity whose id is null binds NULL, which no row can equal under "=", so nothing is
        // deleted.
        return "DELETE FROM `FieldEducationVisit` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldEducationVisitEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFieldEducationVisitEntity = new EntityDeletionOrUpdateAdapter<FieldEducationVisitEntity>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, a constraint violation undoes this statement and throws. The enclosing
        // transaction then rolls back in endTransaction.
        return "UPDATE OR ABORT `FieldEducationVisit` SET `id` = ?,`questHeaderId` = ?,`employeeId` = ?,`educationId` = ?,`salePointExtId` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldEducationVisitEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestHeaderId());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeId());
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEducationId());
        }
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSalePointExtId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        // The seventh parameter repeats the id for the WHERE clause. Because the SET writes the
        // same id back, the key never changes.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no filter, this removes every visit row.
        final String _query = "DELETE FROM FieldEducationVisit";
        return _query;
      }
    };
  }

  @Override
  public void insert(FieldEducationVisitEntity object) {
    // Fails fast if this blocking call is made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFieldEducationVisitEntity.insert(object);
      // Reached only when insert returns normally. Otherwise endTransaction runs without the
      // success flag and discards the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends FieldEducationVisitEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits or rolls back together. One failing element undoes every element
      // before it.
      __insertionAdapterOfFieldEducationVisitEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends FieldEducationVisitEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A clashing row is skipped without error. For example, inserting four rows where one id
      // already exists leaves three new rows and commits.
      __insertionAdapterOfFieldEducationVisitEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FieldEducationVisitEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows deleted, which handle returns, is dropped.
      __deletionAdapterOfFieldEducationVisitEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends FieldEducationVisitEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete for each element in turn within the same transaction.
      __deletionAdapterOfFieldEducationVisitEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FieldEducationVisitEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no stored row updates zero rows, and no exception is raised.
      __updateAdapterOfFieldEducationVisitEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends FieldEducationVisitEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated inside one transaction. If an abort occurs on a later element,
      // updates to earlier elements are rolled back as well.
      __updateAdapterOfFieldEducationVisitEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is held from before the transaction begins until the outer finally
    // releases it, so it is returned on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of rows removed is returned by the call and ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns an empty list because every column is text, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
