/*
 * Maintains the PlanogramsPointOfSales link table, where each row pairs a planogramId with a
 * salePointExtId and the pair itself is the key used by update and delete. All methods share one
 * RoomDatabase handle, and each write runs in its own transaction, which commits only after
 * setTransactionSuccessful. The planogram and scene tables delete by sale point through this
 * table, so deleteBySalePointIds here has to run after theirs, not before.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsPointOfSalesEntity;

/**
 * Room implementation of PlanogramsPointOfSalesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanogramsPointOfSalesDao_Impl implements PlanogramsPointOfSalesDao {
  private final RoomDatabase __db;

  // Shared compiled DELETE for clearTable, acquired and released on each call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Replace-style insert: a pair that clashes on a unique key overwrites the stored row.
  private final EntityInsertionAdapter<PlanogramsPointOfSalesEntity> __insertionAdapterOfPlanogramsPointOfSalesEntity;

  // Ignore-style insert: a clashing pair is skipped and the stored row stays.
  private final EntityInsertionAdapter<PlanogramsPointOfSalesEntity> __insertionAdapterOfPlanogramsPointOfSalesEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<PlanogramsPointOfSalesEntity> __updateAdapterOfPlanogramsPointOfSalesEntity;

  private final EntityDeletionOrUpdateAdapter<PlanogramsPointOfSalesEntity> __deletionAdapterOfPlanogramsPointOfSalesEntity;

  public PlanogramsPointOfSalesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PlanogramsPointOfSales";
        return _query;
      }
    };
    this.__insertionAdapterOfPlanogramsPointOfSalesEntity = new EntityInsertionAdapter<PlanogramsPointOfSalesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PlanogramsPointOfSales` (`planogramId`,`salePointExtId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsPointOfSalesEntity entity) {
        if (entity.getPlanogramId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPlanogramId());
        }
        if (entity.getSalePointExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSalePointExtId());
        }
      }
    };
    this.__insertionAdapterOfPlanogramsPointOfSalesEntityAsIgnore = new EntityInsertionAdapter<PlanogramsPointOfSalesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PlanogramsPointOfSales` (`planogramId`,`salePointExtId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsPointOfSalesEntity entity) {
        if (entity.getPlanogramId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPlanogramId());
        }
        if (entity.getSalePointExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSalePointExtId());
        }
      }
    };
    this.__updateAdapterOfPlanogramsPointOfSalesEntity = new EntityDeletionOrUpdateAdapter<PlanogramsPointOfSalesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET and WHERE are bound from the same two getters, so an update finds the row by its
        // pair and writes the same pair back. Moving a planogram to another sale point therefore
        // takes a delete and an insert.
        return "UPDATE OR REPLACE `PlanogramsPointOfSales` SET `planogramId` = ?,`salePointExtId` = ? WHERE `planogramId` = ? AND `salePointExtId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsPointOfSalesEntity entity) {
        if (entity.getPlanogramId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPlanogramId());
        }
        if (entity.getSalePointExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSalePointExtId());
        }
        if (entity.getPlanogramId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlanogramId());
        }
        if (entity.getSalePointExtId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSalePointExtId());
        }
      }
    };
    this.__deletionAdapterOfPlanogramsPointOfSalesEntity = new EntityDeletionOrUpdateAdapter<PlanogramsPointOfSalesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Both columns must match. A null in either one binds NULL and matches no row.
        return "DELETE FROM `PlanogramsPointOfSales` WHERE `planogramId` = ? AND `salePointExtId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlanogramsPointOfSalesEntity entity) {
        if (entity.getPlanogramId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPlanogramId());
        }
        if (entity.getSalePointExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSalePointExtId());
        }
      }
    };
  }

  // Empties the whole link table in one transaction. After this, the sale-point deletes in the
  // planogram and scene tables find nothing to remove.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      // The transaction opens after acquire. The inner finally ends it before the outer finally
      // releases the statement.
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

  // Removes all links of the given sale points. For ["P1"] the SQL ends with IN (?), and P1 is
  // bound to index 1. A null list throws on size().
  @Override
  public void deleteBySalePointIds(final List<String> salePointIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PlanogramsPointOfSales WHERE salePointExtId IN (");
    final int _inputSizeSalePointIds = salePointIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeSalePointIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Entries are bound in list order from index 1. A null entry binds NULL, which the IN test
    // never matches.
    for (String _item : salePointIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one link and replaces a stored row that clashes with it.
  @Override
  public void insert(final PlanogramsPointOfSalesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanogramsPointOfSalesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all links in one transaction. A pair repeated later in the list replaces the earlier
  // one.
  @Override
  public void insert(final List<? extends PlanogramsPointOfSalesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanogramsPointOfSalesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Keeps stored links: any pair already present, or repeated in the list, is skipped without
  // error.
  @Override
  public void insertListIgnore(final List<? extends PlanogramsPointOfSalesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanogramsPointOfSalesEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlanogramsPointOfSalesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlanogramsPointOfSalesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the pair-keyed update for every entity in one transaction.
  @Override
  public void update(final List<? extends PlanogramsPointOfSalesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlanogramsPointOfSalesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlanogramsPointOfSalesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlanogramsPointOfSalesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each pair in one transaction, so a failure rolls back the pairs already removed.
  @Override
  public void delete(final List<? extends PlanogramsPointOfSalesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlanogramsPointOfSalesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only String columns are stored, so no converters are listed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
