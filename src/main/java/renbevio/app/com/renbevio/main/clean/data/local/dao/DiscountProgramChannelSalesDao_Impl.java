/*
 * Stores, changes and removes links between a discount program id and a channel sale id in the
 * DiscountProgramChannelSales table through Room. The constructor builds one prepared-statement
 * adapter per SQL operation, and every adapter shares one RoomDatabase. Each blocking method wraps
 * its adapter call in a transaction of its own. clearTable instead runs as a suspending call on
 * Room's coroutine executor. Both insert overloads overwrite on conflict, insertListIgnore keeps
 * the existing row, and delete and update find rows by the id pair.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramChannelSalesEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramChannelSalesDao_Impl implements DiscountProgramChannelSalesDao {
  // Database that every adapter and statement below writes through; all transactions begin and end
  // on it.
  private final RoomDatabase __db;

  // Used by both insert overloads: with REPLACE, a row that breaks a unique or primary key
  // constraint is deleted and the new row written in its place.
  private final EntityInsertionAdapter<DiscountProgramChannelSalesEntity> __insertionAdapterOfDiscountProgramChannelSalesEntity;

  // Used only by insertListIgnore: a row that hits a conflict is skipped with no error, and the
  // stored row stays as it was.
  private final EntityInsertionAdapter<DiscountProgramChannelSalesEntity> __insertionAdapterOfDiscountProgramChannelSalesEntity_1;

  // Removes only a row whose two columns both equal the entity's two ids.
  private final EntityDeletionOrUpdateAdapter<DiscountProgramChannelSalesEntity> __deletionAdapterOfDiscountProgramChannelSalesEntity;

  // Rewrites the row found by the entity's id pair; the same values feed SET and WHERE.
  private final EntityDeletionOrUpdateAdapter<DiscountProgramChannelSalesEntity> __updateAdapterOfDiscountProgramChannelSalesEntity;

  // Compiled once and reused by each clearTable call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public DiscountProgramChannelSalesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscountProgramChannelSalesEntity = new EntityInsertionAdapter<DiscountProgramChannelSalesEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramChannelSales` (`discountProgramId`,`channelSaleId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DiscountProgramChannelSalesEntity value) {
        // Placeholders are 1-based, and a null id is bound as SQL NULL.
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDiscountProgramId());
        }
        if (value.getChannelSaleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelSaleId());
        }
      }
    };
    this.__insertionAdapterOfDiscountProgramChannelSalesEntity_1 = new EntityInsertionAdapter<DiscountProgramChannelSalesEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DiscountProgramChannelSales` (`discountProgramId`,`channelSaleId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DiscountProgramChannelSalesEntity value) {
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDiscountProgramId());
        }
        if (value.getChannelSaleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelSaleId());
        }
      }
    };
    this.__deletionAdapterOfDiscountProgramChannelSalesEntity = new EntityDeletionOrUpdateAdapter<DiscountProgramChannelSalesEntity>(__db) {
      @Override
      protected String createQuery() {
        // In SQL, a comparison with NULL is never true, so an entity with a null id deletes
        // nothing.
        return "DELETE FROM `DiscountProgramChannelSales` WHERE `discountProgramId` = ? AND `channelSaleId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DiscountProgramChannelSalesEntity value) {
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDiscountProgramId());
        }
        if (value.getChannelSaleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelSaleId());
        }
      }
    };
    this.__updateAdapterOfDiscountProgramChannelSalesEntity = new EntityDeletionOrUpdateAdapter<DiscountProgramChannelSalesEntity>(__db) {
      @Override
      protected String createQuery() {
        // With ABORT, a constraint failure backs out this statement's change and raises an error,
        // which the calling method lets through after rolling back.
        return "UPDATE OR ABORT `DiscountProgramChannelSales` SET `discountProgramId` = ?,`channelSaleId` = ? WHERE `discountProgramId` = ? AND `channelSaleId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DiscountProgramChannelSalesEntity value) {
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDiscountProgramId());
        }
        if (value.getChannelSaleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelSaleId());
        }
        // Parameters 3 and 4 repeat the values of 1 and 2, so the WHERE clause matches the row by
        // the entity's own pair and SET writes that same pair.
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiscountProgramId());
        }
        if (value.getChannelSaleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelSaleId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM DiscountProgramChannelSales";
        return _query;
      }
    };
  }

  @Override
  public void insert(DiscountProgramChannelSalesEntity entity) {
    // Room's check that this blocking call is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscountProgramChannelSalesEntity.insert(entity);
      // endTransaction commits only if this line was reached; if insert throws, the finally block
      // ends the transaction unmarked and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends DiscountProgramChannelSalesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on the third of five rows also rolls
      // back the first two.
      __insertionAdapterOfDiscountProgramChannelSalesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends DiscountProgramChannelSalesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that conflicts is skipped while the rest of the list is still written, so duplicates
      // in the input do not abort the batch.
      __insertionAdapterOfDiscountProgramChannelSalesEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DiscountProgramChannelSalesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is dropped here, so deleting a pair that
      // is not stored does nothing and raises no error.
      __deletionAdapterOfDiscountProgramChannelSalesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends DiscountProgramChannelSalesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once for each element, all inside this single
      // transaction.
      __deletionAdapterOfDiscountProgramChannelSalesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DiscountProgramChannelSalesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose pair is not stored matches no row and changes nothing.
      __updateAdapterOfDiscountProgramChannelSalesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends DiscountProgramChannelSalesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per element; an ABORT on any element rolls back every earlier update
      // in the list.
      __updateAdapterOfDiscountProgramChannelSalesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    // true makes this a write transaction; the caller suspends while the Callable runs away from
    // the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the cached compiled DELETE, or a fresh one if it is in use; the outer
        // finally releases it even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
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
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // No type converters are needed, since both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
