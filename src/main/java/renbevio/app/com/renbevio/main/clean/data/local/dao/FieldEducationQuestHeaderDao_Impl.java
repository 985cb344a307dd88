/*
 * Stores and removes FieldEducationQuestHeader rows through Room, with no read queries. The
 * constructor builds one reusable statement adapter for each write mode: insert-or-replace,
 * insert-or-ignore, delete by id, update by id, and a full-table delete. Each public method runs a
 * single adapter call inside a transaction on the shared RoomDatabase. It commits only if that
 * call returns normally and otherwise rolls back.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationQuestHeaderEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FieldEducationQuestHeaderDao_Impl implements FieldEducationQuestHeaderDao {
  // Shared by every adapter and used by each method to open and close its transaction, so all
  // writes go through one connection pool.
  private final RoomDatabase __db;

  // Used by both insert overloads. If a new row hits a uniqueness conflict, the row already stored
  // is deleted and the new one takes its place.
  private final EntityInsertionAdapter<FieldEducationQuestHeaderEntity> __insertionAdapterOfFieldEducationQuestHeaderEntity;

  // Used only by insertListIgnore. A row that hits a constraint conflict is skipped and the stored
  // row stays as it was.
  private final EntityInsertionAdapter<FieldEducationQuestHeaderEntity> __insertionAdapterOfFieldEducationQuestHeaderEntity_1;

  private final EntityDeletionOrUpdateAdapter<FieldEducationQuestHeaderEntity> __deletionAdapterOfFieldEducationQuestHeaderEntity;

  // Rewrites all six columns of the row that matches on id.
  private final EntityDeletionOrUpdateAdapter<FieldEducationQuestHeaderEntity> __updateAdapterOfFieldEducationQuestHeaderEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public FieldEducationQuestHeaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFieldEducationQuestHeaderEntity = new EntityInsertionAdapter<FieldEducationQuestHeaderEntity>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders follow the column order that bind fills: id, questHeaderName,
        // questHeaderId, educationId, status, value.
        return "INSERT OR REPLACE INTO `FieldEducationQuestHeader` (`id`,`questHeaderName`,`questHeaderId`,`educationId`,`status`,`value`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldEducationQuestHeaderEntity value) {
        // Each nullable string goes through bindNull, because SQLite bindString rejects a null
        // argument.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQuestHeaderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestHeaderName());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestHeaderId());
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEducationId());
        }
        // status and value are read as primitives with no null check. They are bound as an integer
        // and a double.
        stmt.bindLong(5, value.getStatus());
        stmt.bindDouble(6, value.getValue());
      }
    };
    this.__insertionAdapterOfFieldEducationQuestHeaderEntity_1 = new EntityInsertionAdapter<FieldEducationQuestHeaderEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same column order and binding as the replace adapter. Only the conflict clause
        // differs.
        return "INSERT OR IGNORE INTO `FieldEducationQuestHeader` (`id`,`questHeaderName`,`questHeaderId`,`educationId`,`status`,`value`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldEducationQuestHeaderEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQuestHeaderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestHeaderName());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestHeaderId());
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEducationId());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindDouble(6, value.getValue());
      }
    };
    this.__deletionAdapterOfFieldEducationQuestHeaderEntity = new EntityDeletionOrUpdateAdapter<FieldEducationQuestHeaderEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id is bound as NULL, and "id = NULL" is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `FieldEducationQuestHeader` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldEducationQuestHeaderEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFieldEducationQuestHeaderEntity = new EntityDeletionOrUpdateAdapter<FieldEducationQuestHeaderEntity>(__db) {
      @Override
      public String createQuery() {
        // If the update breaks a constraint, OR ABORT rolls back this statement and raises an
        // error.
        return "UPDATE OR ABORT `FieldEducationQuestHeader` SET `id` = ?,`questHeaderName` = ?,`questHeaderId` = ?,`educationId` = ?,`status` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldEducationQuestHeaderEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQuestHeaderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestHeaderName());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestHeaderId());
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEducationId());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindDouble(6, value.getValue());
        // Parameter 7 feeds the WHERE clause and is the same id as parameter 1, so the row keeps
        // its key while its other columns change.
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
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM FieldEducationQuestHeader";
        return _query;
      }
    };
  }

  @Override
  public void insert(FieldEducationQuestHeaderEntity object) {
    // Throws if this blocking write is made while a suspending transaction is open on the current
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFieldEducationQuestHeaderEntity.insert(object);
      // The success flag is set only after the insert returns. If the insert throws,
      // endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends FieldEducationQuestHeaderEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in the list share one transaction. If the third of five rows fails, the first two
      // are rolled back too.
      __insertionAdapterOfFieldEducationQuestHeaderEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends FieldEducationQuestHeaderEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row does not throw here. For example, with three rows where one id clashes,
      // two rows are written and the method still commits.
      __insertionAdapterOfFieldEducationQuestHeaderEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FieldEducationQuestHeaderEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and this method discards it.
      __deletionAdapterOfFieldEducationQuestHeaderEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends FieldEducationQuestHeaderEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the delete once for each element, all inside this one transaction.
      __deletionAdapterOfFieldEducationQuestHeaderEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FieldEducationQuestHeaderEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFieldEducationQuestHeaderEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends FieldEducationQuestHeaderEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its own id. An element whose id matches no row changes nothing
      // and raises no error.
      __updateAdapterOfFieldEducationQuestHeaderEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. The outer finally always releases
    // it, even if beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // The returned count of deleted rows is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns an empty list because every column maps to a String, long or double, so no type
  // converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
