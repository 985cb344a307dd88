/*
 * Writes discount lines to the DiscountItems table. Each line holds an order header id, a discount
 * program id, a product id and three double values. The statements name no single key column, so
 * update and delete find a row by matching all six stored values at once. Adapters for replacing
 * insert, ignoring insert, update and delete are built once and shared by the write methods, and a
 * reusable statement empties the table. Each write runs in its own transaction, which rolls back
 * if the adapter throws.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountItems;

/**
 * Room implementation of DiscountItemsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountItemsDao_Impl implements DiscountItemsDao {
  private final RoomDatabase __db;

  // Compiled DELETE FROM DiscountItems, handed out and taken back by clearTable.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<DiscountItems> __insertionAdapterOfDiscountItems;

  // OR IGNORE variant used by insertListIgnore, so conflicting rows keep their stored values.
  private final EntityInsertionAdapter<DiscountItems> __insertionAdapterOfDiscountItemsAsIgnore;

  private final EntityDeletionOrUpdateAdapter<DiscountItems> __updateAdapterOfDiscountItems;

  private final EntityDeletionOrUpdateAdapter<DiscountItems> __deletionAdapterOfDiscountItems;

  public DiscountItemsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DiscountItems";
        return _query;
      }
    };
    this.__insertionAdapterOfDiscountItems = new EntityInsertionAdapter<DiscountItems>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts on a constraint is removed, and the new one is inserted in its
        // place.
        return "INSERT OR REPLACE INTO `DiscountItems` (`orderHeaderID`,`discountProgramId`,`productId`,`discount`,`discountSum`,`quantity`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountItems entity) {
        if (entity.getOrderHeaderID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderHeaderID());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        // The three numeric values are primitive doubles and are always bound; only the three id
        // strings can become NULL.
        statement.bindDouble(4, entity.getDiscount());
        statement.bindDouble(5, entity.getDiscountSum());
        statement.bindDouble(6, entity.getQuantity());
      }
    };
    this.__insertionAdapterOfDiscountItemsAsIgnore = new EntityInsertionAdapter<DiscountItems>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same six columns, but a conflicting row is silently skipped instead of replaced.
        return "INSERT OR IGNORE INTO `DiscountItems` (`orderHeaderID`,`discountProgramId`,`productId`,`discount`,`discountSum`,`quantity`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountItems entity) {
        if (entity.getOrderHeaderID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderHeaderID());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        statement.bindDouble(4, entity.getDiscount());
        statement.bindDouble(5, entity.getDiscountSum());
        statement.bindDouble(6, entity.getQuantity());
      }
    };
    this.__updateAdapterOfDiscountItems = new EntityDeletionOrUpdateAdapter<DiscountItems>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause uses every column, so only a row equal in all six values is matched.
        // Doubles compare exactly: a stored discount of 0.1 matches only a bound double with the
        // same value.
        return "UPDATE OR REPLACE `DiscountItems` SET `orderHeaderID` = ?,`discountProgramId` = ?,`productId` = ?,`discount` = ?,`discountSum` = ?,`quantity` = ? WHERE `orderHeaderID` = ? AND `discountProgramId` = ? AND `productId` = ? AND `discount` = ? AND `discountSum` = ? AND `quantity` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountItems entity) {
        if (entity.getOrderHeaderID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderHeaderID());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        statement.bindDouble(4, entity.getDiscount());
        statement.bindDouble(5, entity.getDiscountSum());
        statement.bindDouble(6, entity.getQuantity());
        // Parameters 7 to 12 repeat parameters 1 to 6 from the same entity, so the WHERE searches
        // for the very values the SET writes.
        if (entity.getOrderHeaderID() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOrderHeaderID());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDiscountProgramId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductId());
        }
        statement.bindDouble(10, entity.getDiscount());
        statement.bindDouble(11, entity.getDiscountSum());
        statement.bindDouble(12, entity.getQuantity());
      }
    };
    this.__deletionAdapterOfDiscountItems = new EntityDeletionOrUpdateAdapter<DiscountItems>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row is deleted only if all six values equal the entity's. A null id field binds NULL,
        // and `= NULL` is never true, so an entity with any null id deletes nothing.
        return "DELETE FROM `DiscountItems` WHERE `orderHeaderID` = ? AND `discountProgramId` = ? AND `productId` = ? AND `discount` = ? AND `discountSum` = ? AND `quantity` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountItems entity) {
        if (entity.getOrderHeaderID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderHeaderID());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        statement.bindDouble(4, entity.getDiscount());
        statement.bindDouble(5, entity.getDiscountSum());
        statement.bindDouble(6, entity.getQuantity());
      }
    };
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired from the shared statement and returned in the outer finally, even if the delete
    // throws.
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
  public void insert(final DiscountItems entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction is committed by setTransactionSuccessful; an exception skips that call, so
      // endTransaction rolls back.
      __insertionAdapterOfDiscountItems.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DiscountItems> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so any failing row undoes the rows inserted before
      // it.
      __insertionAdapterOfDiscountItems.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends DiscountItems> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows are dropped one by one, and the others are inserted and committed
      // together.
      __insertionAdapterOfDiscountItemsAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DiscountItems entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDiscountItems.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DiscountItems> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is matched on all six values inside one transaction; elements with no equal
      // row are skipped without error.
      __updateAdapterOfDiscountItems.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DiscountItems entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row must equal the entity in all six columns: a discountSum stored as 12.5 is not
      // matched by an entity carrying 12.50001.
      __deletionAdapterOfDiscountItems.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DiscountItems> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions commit together, and a thrown exception rolls back every one.
      __deletionAdapterOfDiscountItems.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Columns bind as String and double, so no type converters are needed.
    return Collections.emptyList();
  }
}
