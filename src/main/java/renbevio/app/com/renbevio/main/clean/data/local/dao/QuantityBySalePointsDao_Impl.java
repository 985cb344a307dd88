/*
 * Implements QuantityBySalePointsDao over a RoomDatabase for a two-column table, salePointExtId
 * and equipmentQuantity. The constructor compiles one adapter or shared statement per operation,
 * and every public method follows one pattern: check that it is not inside a suspending
 * transaction, open a transaction, run the adapter or statement, mark success, and end the
 * transaction in a finally block. Success is marked only after the work returns, so any exception
 * rolls back the whole call, and a list insert stores either every row or none. Update and delete
 * match rows by salePointExtId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity;

/**
 * Room implementation of QuantityBySalePointsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuantityBySalePointsDao_Impl implements QuantityBySalePointsDao {
  // Database that supplies the transactions and compiled statements used by every method below.
  private final RoomDatabase __db;

  // A single compiled DELETE that is reused across calls; clearTable borrows it with acquire and
  // hands it back with release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<QuantityBySalePointsEntity> __insertionAdapterOfQuantityBySalePointsEntity;

  private final EntityInsertionAdapter<QuantityBySalePointsEntity> __insertionAdapterOfQuantityBySalePointsEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<QuantityBySalePointsEntity> __updateAdapterOfQuantityBySalePointsEntity;

  private final EntityDeletionOrUpdateAdapter<QuantityBySalePointsEntity> __deletionAdapterOfQuantityBySalePointsEntity;

  public QuantityBySalePointsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM QuantityBySalePoints";
        return _query;
      }
    };
    // Used by both insert overloads and by insertList. OR REPLACE deletes a stored row with the
    // same key before writing the new one, so inserting salePointExtId "A" with quantity 5 over an
    // existing "A" with 3 leaves one row holding 5.
    this.__insertionAdapterOfQuantityBySalePointsEntity = new EntityInsertionAdapter<QuantityBySalePointsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `QuantityBySalePoints` (`salePointExtId`,`equipmentQuantity`) VALUES (?,?)";
      }

      // Binds salePointExtId to slot 1 and equipmentQuantity to slot 2 in column order; a null
      // field becomes SQL NULL, and a non-null quantity is widened to a long.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final QuantityBySalePointsEntity entity) {
        if (entity.getSalePointExtId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSalePointExtId());
        }
        if (entity.getEquipmentQuantity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEquipmentQuantity());
        }
      }
    };
    // Binds the same way as the replacing adapter, but OR IGNORE skips any row that would clash
    // with a stored one, so insertListIgnore keeps the existing quantity for a key that is already
    // present.
    this.__insertionAdapterOfQuantityBySalePointsEntityAsIgnore = new EntityInsertionAdapter<QuantityBySalePointsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `QuantityBySalePoints` (`salePointExtId`,`equipmentQuantity`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final QuantityBySalePointsEntity entity) {
        if (entity.getSalePointExtId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSalePointExtId());
        }
        if (entity.getEquipmentQuantity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEquipmentQuantity());
        }
      }
    };
    // Slot 3 repeats salePointExtId for the WHERE clause, so the key is written back to its own
    // value and only equipmentQuantity can change. An entity with a null key compares
    // salePointExtId = NULL, which is never true, so no row is updated.
    this.__updateAdapterOfQuantityBySalePointsEntity = new EntityDeletionOrUpdateAdapter<QuantityBySalePointsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `QuantityBySalePoints` SET `salePointExtId` = ?,`equipmentQuantity` = ? WHERE `salePointExtId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final QuantityBySalePointsEntity entity) {
        if (entity.getSalePointExtId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSalePointExtId());
        }
        if (entity.getEquipmentQuantity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEquipmentQuantity());
        }
        if (entity.getSalePointExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSalePointExtId());
        }
      }
    };
    // Deletes by salePointExtId alone; the entity's equipmentQuantity plays no part in choosing
    // the row.
    this.__deletionAdapterOfQuantityBySalePointsEntity = new EntityDeletionOrUpdateAdapter<QuantityBySalePointsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `QuantityBySalePoints` WHERE `salePointExtId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final QuantityBySalePointsEntity entity) {
        if (entity.getSalePointExtId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSalePointExtId());
        }
      }
    };
  }

  @Override
  public void clearTable() {
    // Room check that fails early if a suspending transaction is open but not held by this thread,
    // before any blocking work starts.
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the borrowed statement even when the delete or the transaction
    // throws, so the next clearTable can reuse it.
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
  public void insert(final QuantityBySalePointsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuantityBySalePointsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every element inside one transaction; if any row fails, the rows already written by
  // this call are rolled back.
  @Override
  public void insert(final List<? extends QuantityBySalePointsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuantityBySalePointsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the OR IGNORE adapter, so only salePointExtId values not yet stored add rows and existing
  // rows keep their values.
  @Override
  public void insertListIgnore(final List<? extends QuantityBySalePointsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuantityBySalePointsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QuantityBySalePointsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQuantityBySalePointsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the single-row UPDATE once per element, all under this one transaction.
  @Override
  public void update(final List<? extends QuantityBySalePointsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQuantityBySalePointsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuantityBySalePointsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQuantityBySalePointsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends QuantityBySalePointsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQuantityBySalePointsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Backs the interface's insertList with the same replacing adapter as insert(List), so the two
  // behave alike.
  @Override
  public void insertList(final List<QuantityBySalePointsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuantityBySalePointsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The IN list is built at call time because its length follows ids: three ids produce "DELETE
  // FROM QuantityBySalePoints WHERE salePointExtId IN (?,?,?)" with the ids bound to slots 1 to 3
  // in list order. A null element is bound as NULL and matches no row; an empty list yields "IN
  // ()", which SQLite accepts and which deletes nothing.
  @Override
  public void deleteByPointsIdsList(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM QuantityBySalePoints WHERE salePointExtId IN (");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled for each call rather than shared, since the placeholder count can differ from one
    // call to the next.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only execution sits inside the transaction; if compiling or binding throws, no transaction
    // has been opened.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because both columns map directly to a string or an integer without a converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
