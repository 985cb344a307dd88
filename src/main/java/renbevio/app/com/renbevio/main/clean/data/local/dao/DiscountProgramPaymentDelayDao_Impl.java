/*
 * Persists payment-delay discount rows (an id, a discount program id, a minimum and maximum day
 * count and a discount value) in the DiscountProgramPaymentDelay table through Room. The
 * constructor builds one statement holder for each kind of write against the shared RoomDatabase,
 * and each write method borrows one of them. The blocking methods wrap their statement in a
 * transaction that they open and close themselves, while clearTable follows the same pattern on
 * Room's coroutine executor. A call commits only after its statement succeeds, so an exception
 * rolls the whole call back.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramPaymentDelayDao_Impl implements DiscountProgramPaymentDelayDao {
  // Database that runs every statement; its begin, mark and end transaction calls frame each
  // operation below.
  private final RoomDatabase __db;

  // Writes with REPLACE: a row whose key clashes with a stored one replaces it instead of failing,
  // so insert also works as an upsert.
  private final EntityInsertionAdapter<DiscountProgramPaymentDelayTable> insertAdapter;

  // Writes with IGNORE: a clashing row is skipped silently and the stored row stays; only
  // insertListIgnore uses it.
  private final EntityInsertionAdapter<DiscountProgramPaymentDelayTable> insertIgnoreAdapter;

  // Deletes by id alone, so the other fields of the passed row are never consulted.
  private final EntityDeletionOrUpdateAdapter<DiscountProgramPaymentDelayTable> deleteAdapter;

  // Rewrites all five columns of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<DiscountProgramPaymentDelayTable> updateAdapter;

  // Statement that empties the table, reused across calls through acquire and release instead of
  // being recompiled.
  private final SharedSQLiteStatement clearTableStatement;

  public DiscountProgramPaymentDelayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<DiscountProgramPaymentDelayTable>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramPaymentDelay` (`id`,`discountProgramId`,`daysMin`,`daysMax`,`discount`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DiscountProgramPaymentDelayTable value) {
        // Placeholders are 1-based and follow the column list in the query. A null id or program
        // id is stored as SQL NULL, while the day bounds and the discount are bound with no null
        // check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiscountProgramId());
        }
        stmt.bindLong(3, value.getDaysMin());
        stmt.bindLong(4, value.getDaysMax());
        stmt.bindDouble(5, value.getDiscount());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<DiscountProgramPaymentDelayTable>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DiscountProgramPaymentDelay` (`id`,`discountProgramId`,`daysMin`,`daysMax`,`discount`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DiscountProgramPaymentDelayTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiscountProgramId());
        }
        stmt.bindLong(3, value.getDaysMin());
        stmt.bindLong(4, value.getDaysMax());
        stmt.bindDouble(5, value.getDiscount());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DiscountProgramPaymentDelayTable>(__db) {
      @Override
      protected String createQuery() {
        // A null id binds NULL, and `id = NULL` matches no row in SQL, so deleting an entity
        // without an id removes nothing.
        return "DELETE FROM `DiscountProgramPaymentDelay` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DiscountProgramPaymentDelayTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DiscountProgramPaymentDelayTable>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint violation stops the statement with an exception, and the caller's
        // transaction then ends without being marked successful.
        return "UPDATE OR ABORT `DiscountProgramPaymentDelay` SET `id` = ?,`discountProgramId` = ?,`daysMin` = ?,`daysMax` = ?,`discount` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DiscountProgramPaymentDelayTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiscountProgramId());
        }
        stmt.bindLong(3, value.getDaysMin());
        stmt.bindLong(4, value.getDaysMax());
        stmt.bindDouble(5, value.getDiscount());
        // The id is bound a second time for the WHERE clause, so the SET can never change a row's
        // id: for an entity with id "a", both placeholder 1 and placeholder 6 get "a".
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DiscountProgramPaymentDelay";
      }
    };
  }

  @Override
  public void insert(DiscountProgramPaymentDelayTable entity) {
    // Room's check that fails fast when this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(entity);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends DiscountProgramPaymentDelayTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element also undoes the
      // elements already written; an empty list writes nothing.
      insertAdapter.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends DiscountProgramPaymentDelayTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows that conflict are dropped one by one, while the rest of the list is still written.
      insertIgnoreAdapter.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DiscountProgramPaymentDelayTable entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter returns a count of deleted rows, which is discarded, so a row that isn't
      // stored is not reported.
      deleteAdapter.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends DiscountProgramPaymentDelayTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its id inside the single transaction opened above.
      deleteAdapter.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DiscountProgramPaymentDelayTable entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the number of changed rows is ignored; an entity whose id isn't stored
      // updates nothing and raises no error.
      updateAdapter.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends DiscountProgramPaymentDelayTable> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearTable(Continuation<? super Unit> continuation) {
    // Runs on Room's coroutine executor with the in-transaction flag set; the returned Object is
    // the suspend result that Kotlin callers await.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearTableStatement.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so that the shared statement goes back for reuse even
          // when the delete or the commit throws.
          clearTableStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column is bound directly as a string or a number.
    return Collections.emptyList();
  }
}
