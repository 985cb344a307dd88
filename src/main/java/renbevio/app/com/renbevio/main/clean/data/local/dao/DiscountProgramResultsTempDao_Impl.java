/*
 * Writes, updates and clears rows of DiscountProgramResultsTemp through Room. Each row holds four
 * string columns (orderHeaderId, discountProgramId, productId, formId) and three numbers
 * (discount, amount, quantity). The constructor prepares one statement holder per operation on the
 * shared database, and each public method runs its holder inside a transaction that commits only
 * when nothing throws. Every method here, clearTable included, blocks the calling thread. Update
 * and delete do not use a single key column; they find a row by the values of all seven columns,
 * so the entity passed in must match the stored row exactly.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp;

/**
 * Room implementation of DiscountProgramResultsTempDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramResultsTempDao_Impl implements DiscountProgramResultsTempDao {
  // All statement holders compile against this database, and every method opens its transaction on
  // it.
  private final RoomDatabase __db;

  // Compiled DELETE shared across clearTable calls; acquire and release must bracket every use.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // With OR REPLACE, an incoming row that conflicts with a stored row deletes that row and
  // replaces it.
  private final EntityInsertionAdapter<DiscountProgramResultTemp> __insertionAdapterOfDiscountProgramResultTemp;

  // With OR IGNORE, conflicting rows are dropped without an error and the stored values are kept.
  private final EntityInsertionAdapter<DiscountProgramResultTemp> __insertionAdapterOfDiscountProgramResultTempAsIgnore;

  // Binds fourteen parameters: positions 1 to 7 are the new values and 8 to 14 the values to
  // match, all read from the same entity.
  private final EntityDeletionOrUpdateAdapter<DiscountProgramResultTemp> __updateAdapterOfDiscountProgramResultTemp;

  // Binds all seven columns into the WHERE clause, since no single column identifies a row here.
  private final EntityDeletionOrUpdateAdapter<DiscountProgramResultTemp> __deletionAdapterOfDiscountProgramResultTemp;

  public DiscountProgramResultsTempDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramResultsTemp";
        return _query;
      }
    };
    this.__insertionAdapterOfDiscountProgramResultTemp = new EntityInsertionAdapter<DiscountProgramResultTemp>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramResultsTemp` (`orderHeaderId`,`discountProgramId`,`productId`,`formId`,`discount`,`amount`,`quantity`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramResultTemp entity) {
        // bindString does not accept null, so each of the four string fields is checked first and
        // bound as SQL NULL when missing.
        if (entity.getOrderHeaderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderHeaderId());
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
        if (entity.getFormId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFormId());
        }
        // discount, amount and quantity are bound without a null check, so these columns always
        // hold a number.
        statement.bindDouble(5, entity.getDiscount());
        statement.bindDouble(6, entity.getAmount());
        statement.bindDouble(7, entity.getQuantity());
      }
    };
    this.__insertionAdapterOfDiscountProgramResultTempAsIgnore = new EntityInsertionAdapter<DiscountProgramResultTemp>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DiscountProgramResultsTemp` (`orderHeaderId`,`discountProgramId`,`productId`,`formId`,`discount`,`amount`,`quantity`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramResultTemp entity) {
        if (entity.getOrderHeaderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderHeaderId());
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
        if (entity.getFormId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFormId());
        }
        statement.bindDouble(5, entity.getDiscount());
        statement.bindDouble(6, entity.getAmount());
        statement.bindDouble(7, entity.getQuantity());
      }
    };
    this.__updateAdapterOfDiscountProgramResultTemp = new EntityDeletionOrUpdateAdapter<DiscountProgramResultTemp>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column is compared with =, so a row is found only when all seven stored values
        // equal the entity's.
        return "UPDATE OR REPLACE `DiscountProgramResultsTemp` SET `orderHeaderId` = ?,`discountProgramId` = ?,`productId` = ?,`formId` = ?,`discount` = ?,`amount` = ?,`quantity` = ? WHERE `orderHeaderId` = ? AND `discountProgramId` = ? AND `productId` = ? AND `formId` = ? AND `discount` = ? AND `amount` = ? AND `quantity` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramResultTemp entity) {
        if (entity.getOrderHeaderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderHeaderId());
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
        if (entity.getFormId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFormId());
        }
        statement.bindDouble(5, entity.getDiscount());
        statement.bindDouble(6, entity.getAmount());
        statement.bindDouble(7, entity.getQuantity());
        // Positions 8 to 14 repeat the getters for the WHERE clause. A null string there turns its
        // comparison into = NULL, which is never true, so for example an entity with a null formId
        // updates no row.
        if (entity.getOrderHeaderId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOrderHeaderId());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDiscountProgramId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductId());
        }
        if (entity.getFormId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFormId());
        }
        // Doubles are compared for exact equality. A stored amount of 0.30000000000000004, which
        // is what 0.1 + 0.2 gives, does not match an entity whose amount is 0.3, so that row is
        // not updated.
        statement.bindDouble(12, entity.getDiscount());
        statement.bindDouble(13, entity.getAmount());
        statement.bindDouble(14, entity.getQuantity());
      }
    };
    this.__deletionAdapterOfDiscountProgramResultTemp = new EntityDeletionOrUpdateAdapter<DiscountProgramResultTemp>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // All rows equal to the entity in all seven columns are deleted, so two identical rows are
        // both removed by a single call.
        return "DELETE FROM `DiscountProgramResultsTemp` WHERE `orderHeaderId` = ? AND `discountProgramId` = ? AND `productId` = ? AND `formId` = ? AND `discount` = ? AND `amount` = ? AND `quantity` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramResultTemp entity) {
        // A null in any of the four string fields leaves the WHERE clause never true, so nothing
        // is deleted.
        if (entity.getOrderHeaderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderHeaderId());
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
        if (entity.getFormId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFormId());
        }
        statement.bindDouble(5, entity.getDiscount());
        statement.bindDouble(6, entity.getAmount());
        statement.bindDouble(7, entity.getQuantity());
      }
    };
  }

  @Override
  public void clearTable() {
    // This clearTable blocks the caller, so it runs the same guard against suspending transactions
    // as the write methods.
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        // Removes every row regardless of order header; the deleted count is discarded.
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
  public void insert(final DiscountProgramResultTemp entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is inserted with OR REPLACE and committed only if the adapter does not throw.
      __insertionAdapterOfDiscountProgramResultTemp.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DiscountProgramResultTemp> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so one failing row discards the rows inserted
      // before it, and an empty list changes nothing.
      __insertionAdapterOfDiscountProgramResultTemp.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends DiscountProgramResultTemp> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like insert(List), but rows that conflict are skipped while the rest of the list is still
      // inserted.
      __insertionAdapterOfDiscountProgramResultTempAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DiscountProgramResultTemp entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is ignored, so an entity that differs from its stored row in any
      // column returns with nothing updated and no error.
      __updateAdapterOfDiscountProgramResultTemp.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DiscountProgramResultTemp> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is matched on all seven values in turn, and an exception undoes the elements
      // already updated.
      __updateAdapterOfDiscountProgramResultTemp.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DiscountProgramResultTemp entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by an exact match on all seven values and ignores the deleted count.
      __deletionAdapterOfDiscountProgramResultTemp.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DiscountProgramResultTemp> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element's deletion shares one transaction, so the whole list is removed or none of
      // it is.
      __deletionAdapterOfDiscountProgramResultTemp.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because the columns bind as plain strings and doubles.
    return Collections.emptyList();
  }
}
