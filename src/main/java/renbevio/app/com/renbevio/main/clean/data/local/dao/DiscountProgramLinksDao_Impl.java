/*
 * Stores DiscountProgramLinks rows, each an id, a discount program id and a nullable discount, in
 * SQLite through Room. The constructor builds one statement holder per operation on the shared
 * RoomDatabase. Each public method runs its holder inside a transaction that commits only when no
 * exception is thrown. clearTable suspends through CoroutinesRoom, while the insert, update and
 * delete overloads block the calling thread. Update and delete find rows by id alone, and since id
 * = NULL is never true in SQLite, a link with a null id is never updated or deleted by them.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable;

/**
 * Room implementation of DiscountProgramLinksDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramLinksDao_Impl implements DiscountProgramLinksDao {
  // All statements compile against this database and all transactions open on it; every adapter
  // below shares it.
  private final RoomDatabase __db;

  // acquire hands out the cached compiled DELETE, or a new one if the cached one is in use, and
  // release hands it back, so the two calls must always be paired.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // On a conflict such as an existing id, OR REPLACE deletes the stored row and writes the new
  // values in its place.
  private final EntityInsertionAdapter<DiscountProgramLinksTable> __insertionAdapterOfDiscountProgramLinksTable;

  // On a conflict, OR IGNORE skips the incoming row and keeps the stored one, without raising an
  // error.
  private final EntityInsertionAdapter<DiscountProgramLinksTable> __insertionAdapterOfDiscountProgramLinksTableAsIgnore;

  // Binds four parameters: the three new column values, then id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<DiscountProgramLinksTable> __updateAdapterOfDiscountProgramLinksTable;

  // Binds only the id, so the other fields of the entity passed in have no effect on which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<DiscountProgramLinksTable> __deletionAdapterOfDiscountProgramLinksTable;

  public DiscountProgramLinksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramLinks";
        return _query;
      }
    };
    this.__insertionAdapterOfDiscountProgramLinksTable = new EntityInsertionAdapter<DiscountProgramLinksTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramLinks` (`id`,`discountProgramId`,`discount`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramLinksTable entity) {
        // bindString does not accept null, so each nullable field is checked first and bound as
        // SQL NULL instead; the same pattern repeats for every field below.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(3);
        } else {
          // getDiscount returns a boxed Double that is unboxed only after the null check, so a
          // missing discount is stored as NULL, not 0.0.
          statement.bindDouble(3, entity.getDiscount());
        }
      }
    };
    this.__insertionAdapterOfDiscountProgramLinksTableAsIgnore = new EntityInsertionAdapter<DiscountProgramLinksTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DiscountProgramLinks` (`id`,`discountProgramId`,`discount`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramLinksTable entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getDiscount());
        }
      }
    };
    this.__updateAdapterOfDiscountProgramLinksTable = new EntityDeletionOrUpdateAdapter<DiscountProgramLinksTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If the new values break a uniqueness constraint, OR REPLACE removes the conflicting row
        // instead of failing the update.
        return "UPDATE OR REPLACE `DiscountProgramLinks` SET `id` = ?,`discountProgramId` = ?,`discount` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramLinksTable entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getDiscount());
        }
        // Position 4 fills WHERE id = ?. For id "L1" the row "L1" receives the three bound values;
        // for a null id the condition is never true and zero rows change.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfDiscountProgramLinksTable = new EntityDeletionOrUpdateAdapter<DiscountProgramLinksTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DiscountProgramLinks` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramLinksTable entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    // The true flag runs the callable in a Room transaction on Room's own executor, and the result
    // reaches the caller through $completion, so callers must suspend.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is handed back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // Removes every row; the count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void insert(final DiscountProgramLinksTable entity) {
    // Room check that fails this blocking call if the thread holds a suspending transaction
    // context without an open transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscountProgramLinksTable.insert(entity);
      // Without this mark endTransaction rolls back, so an exception from the adapter leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DiscountProgramLinksTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, so a failure on any element also discards the
      // earlier ones; an empty list commits an empty transaction.
      __insertionAdapterOfDiscountProgramLinksTable.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends DiscountProgramLinksTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Behaves like insert(List), except that conflicting rows are skipped and the stored rows
      // are kept.
      __insertionAdapterOfDiscountProgramLinksTableAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DiscountProgramLinksTable entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that is not in the table updates zero rows without an error; the changed-row count
      // is ignored.
      __updateAdapterOfDiscountProgramLinksTable.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DiscountProgramLinksTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update to each element in turn within this one transaction, so the whole list
      // commits or none of it does.
      __updateAdapterOfDiscountProgramLinksTable.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DiscountProgramLinksTable entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the row whose id equals the entity's id; a missing id deletes nothing.
      __deletionAdapterOfDiscountProgramLinksTable.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DiscountProgramLinksTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every deletion in the list shares this transaction, so an exception partway through
      // restores all rows.
      __deletionAdapterOfDiscountProgramLinksTable.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column binds directly as a string or a double.
    return Collections.emptyList();
  }
}
