/*
 * Stores rows of DiscountProgramOrderAmount through Room, each holding an id, a discount program
 * id and three numbers: sumMin, sumMax and discount. The constructor prepares one statement holder
 * per operation on the shared database. Each public method wraps its holder in a transaction that
 * rolls back if the adapter throws. clearTable suspends and runs through CoroutinesRoom, while the
 * remaining methods block the caller. Only the two strings can be NULL, because the three numbers
 * are bound without null checks, and update and delete find rows by id alone.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable;

/**
 * Room implementation of DiscountProgramOrderAmountsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramOrderAmountsDao_Impl implements DiscountProgramOrderAmountsDao {
  // This database backs every statement and transaction in this class.
  private final RoomDatabase __db;

  // Compiled DELETE for clearTable, taken with acquire and returned with release around each use,
  // so two concurrent clears never bind into the same statement.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // With OR REPLACE, an incoming row whose id already exists deletes the stored row and takes its
  // place.
  private final EntityInsertionAdapter<DiscountProgramOrderAmountTable> __insertionAdapterOfDiscountProgramOrderAmountTable;

  // With OR IGNORE, an incoming row that conflicts is dropped silently and the stored row stays as
  // it was.
  private final EntityInsertionAdapter<DiscountProgramOrderAmountTable> __insertionAdapterOfDiscountProgramOrderAmountTableAsIgnore;

  // Binds six parameters: the five new values, then id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<DiscountProgramOrderAmountTable> __updateAdapterOfDiscountProgramOrderAmountTable;

  // Matches by id only, so sumMin, sumMax and discount in the entity passed in do not matter.
  private final EntityDeletionOrUpdateAdapter<DiscountProgramOrderAmountTable> __deletionAdapterOfDiscountProgramOrderAmountTable;

  public DiscountProgramOrderAmountsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramOrderAmount";
        return _query;
      }
    };
    this.__insertionAdapterOfDiscountProgramOrderAmountTable = new EntityInsertionAdapter<DiscountProgramOrderAmountTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramOrderAmount` (`id`,`discountProgramId`,`sumMin`,`sumMax`,`discount`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramOrderAmountTable entity) {
        // A null id or program id is bound as SQL NULL because bindString does not accept null.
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
        // sumMin, sumMax and discount are bound without a null check, so each of these columns
        // always receives a number and is never NULL.
        statement.bindDouble(3, entity.getSumMin());
        statement.bindDouble(4, entity.getSumMax());
        statement.bindDouble(5, entity.getDiscount());
      }
    };
    this.__insertionAdapterOfDiscountProgramOrderAmountTableAsIgnore = new EntityInsertionAdapter<DiscountProgramOrderAmountTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DiscountProgramOrderAmount` (`id`,`discountProgramId`,`sumMin`,`sumMax`,`discount`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramOrderAmountTable entity) {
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
        statement.bindDouble(3, entity.getSumMin());
        statement.bindDouble(4, entity.getSumMax());
        statement.bindDouble(5, entity.getDiscount());
      }
    };
    this.__updateAdapterOfDiscountProgramOrderAmountTable = new EntityDeletionOrUpdateAdapter<DiscountProgramOrderAmountTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Example: an entity with id "A1", sumMin 100.0, sumMax 500.0 and discount 5.0 binds "A1",
        // the program id, 100.0, 500.0 and 5.0, then "A1" at position 6, and overwrites the row
        // whose id is "A1". OR REPLACE removes any other row that the new values conflict with.
        return "UPDATE OR REPLACE `DiscountProgramOrderAmount` SET `id` = ?,`discountProgramId` = ?,`sumMin` = ?,`sumMax` = ?,`discount` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramOrderAmountTable entity) {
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
        statement.bindDouble(3, entity.getSumMin());
        statement.bindDouble(4, entity.getSumMax());
        statement.bindDouble(5, entity.getDiscount());
        // The id is bound a second time at position 6. A null id makes the condition id = NULL,
        // which is never true, so the update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfDiscountProgramOrderAmountTable = new EntityDeletionOrUpdateAdapter<DiscountProgramOrderAmountTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes only the row whose id matches; a null or unknown id deletes zero rows and raises
        // no error.
        return "DELETE FROM `DiscountProgramOrderAmount` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramOrderAmountTable entity) {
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
    // Passing true runs the callable inside a Room transaction on Room's executor, and Unit is
    // returned through $completion once the delete commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is released in the outer finally, so it returns to the holder even when
        // the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // Deletes every row of the table; the count of deleted rows is not used.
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
  public void insert(final DiscountProgramOrderAmountTable entity) {
    // Fails this blocking call if the thread is marked as inside a suspending transaction that is
    // not actually open, which keeps blocking writes from escaping such a transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscountProgramOrderAmountTable.insert(entity);
      // Commits only if the insert did not throw; otherwise endTransaction rolls back the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DiscountProgramOrderAmountTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list are written under one transaction, so either every row is written or
      // none is, and an empty list changes nothing.
      __insertionAdapterOfDiscountProgramOrderAmountTable.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends DiscountProgramOrderAmountTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows in the list are skipped, not replaced, and the rest of the list is still
      // inserted.
      __insertionAdapterOfDiscountProgramOrderAmountTableAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DiscountProgramOrderAmountTable entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed is ignored, so an entity whose id is absent gives no sign that
      // nothing was updated.
      __updateAdapterOfDiscountProgramOrderAmountTable.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DiscountProgramOrderAmountTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated by id in turn, and one exception rolls back the changes already
      // made to earlier elements.
      __updateAdapterOfDiscountProgramOrderAmountTable.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DiscountProgramOrderAmountTable entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id in its own transaction, and the number of deleted rows is discarded.
      __deletionAdapterOfDiscountProgramOrderAmountTable.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DiscountProgramOrderAmountTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is deleted in one transaction, so an exception midway leaves all of its
      // rows in place.
      __deletionAdapterOfDiscountProgramOrderAmountTable.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column binds as a plain string or double.
    return Collections.emptyList();
  }
}
