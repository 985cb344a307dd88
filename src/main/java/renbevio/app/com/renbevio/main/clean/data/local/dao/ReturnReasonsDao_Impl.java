/*
 * Writes rows of the ReturnReasons table through Room, and no method here reads it back. The
 * constructor prepares four adapters (replace-insert, ignore-insert, id-keyed delete and update)
 * plus a shared clear statement. Each public method runs its adapter inside its own transaction,
 * which commits only if the call returns normally.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnReasonsEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReturnReasonsDao_Impl implements ReturnReasonsDao {
  private final RoomDatabase __db;

  // Used by both insert overloads; a row with the same key is replaced.
  private final EntityInsertionAdapter<ReturnReasonsEntity> __insertionAdapterOfReturnReasonsEntity;

  // Used only by insertListIgnore; conflicting rows are skipped and the existing data is kept.
  private final EntityInsertionAdapter<ReturnReasonsEntity> __insertionAdapterOfReturnReasonsEntity_1;

  private final EntityDeletionOrUpdateAdapter<ReturnReasonsEntity> __deletionAdapterOfReturnReasonsEntity;

  private final EntityDeletionOrUpdateAdapter<ReturnReasonsEntity> __updateAdapterOfReturnReasonsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ReturnReasonsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReturnReasonsEntity = new EntityInsertionAdapter<ReturnReasonsEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound as given, with no mapping of 0 to NULL, so an entity with id 0 is stored
        // under id 0.
        return "INSERT OR REPLACE INTO `ReturnReasons` (`id`,`name`,`abbreviation`,`needDateCheck`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnReasonsEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAbbreviation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbbreviation());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.getNeedDateCheck() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfReturnReasonsEntity_1 = new EntityInsertionAdapter<ReturnReasonsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ReturnReasons` (`id`,`name`,`abbreviation`,`needDateCheck`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnReasonsEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAbbreviation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbbreviation());
        }
        final int _tmp;
        _tmp = value.getNeedDateCheck() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfReturnReasonsEntity = new EntityDeletionOrUpdateAdapter<ReturnReasonsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id only; the entity's other fields do not affect which row is deleted.
        return "DELETE FROM `ReturnReasons` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnReasonsEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReturnReasonsEntity = new EntityDeletionOrUpdateAdapter<ReturnReasonsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Parameter 1 rewrites id and parameter 5 locates the row by that same id. OR ABORT fails
        // the statement on a constraint conflict, so the transaction ends without a commit.
        return "UPDATE OR ABORT `ReturnReasons` SET `id` = ?,`name` = ?,`abbreviation` = ?,`needDateCheck` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnReasonsEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAbbreviation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbbreviation());
        }
        final int _tmp;
        _tmp = value.getNeedDateCheck() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReturnReasons";
        return _query;
      }
    };
  }

  @Override
  public void insert(ReturnReasonsEntity entity) {
    // Guards against this blocking call inside a suspending Room transaction. The commit flag is
    // set only after the insert returns, so a thrown error makes endTransaction roll back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReturnReasonsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends ReturnReasonsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go in one transaction, so a failure on any of them undoes the whole batch.
      __insertionAdapterOfReturnReasonsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends ReturnReasonsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch insert through the ignoring adapter, so reasons already present keep their stored
      // name, abbreviation and flag.
      __insertionAdapterOfReturnReasonsEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ReturnReasonsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReturnReasonsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends ReturnReasonsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReturnReasonsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ReturnReasonsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReturnReasonsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends ReturnReasonsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element updates the row with its own id; an element whose id has no row changes
      // nothing.
      __updateAdapterOfReturnReasonsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally block, so the shared statement is returned even if the delete
    // throws.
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
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns an empty list, since the only field that is neither text nor a number, the boolean, is
  // converted inline in bind.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
