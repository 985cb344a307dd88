/*
 * Keeps equipment records in a Room table whose rows are matched by id, each holding an external
 * id, name, sale point external id and QR code. The constructor builds one adapter or shared
 * statement per write kind on the same database. Each public method runs its write inside its own
 * transaction, so a list write commits together or rolls back together. Rows can be removed
 * singly, all at once, or by sale point. The sale-point delete also removes the equipment that the
 * attribute-values subquery relies on, so attribute rows for those sale points should be deleted
 * first.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class EquipmentDao_Impl implements EquipmentDao {
  /**
   * Database used by every adapter and statement below, and the one whose transactions wrap each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Binds the five columns in query order. A row that conflicts on a key or unique column is
   * deleted and replaced by the new one.
   */
  private final EntityInsertionAdapter<EquipmentEntity> insertionAdapter;

  /**
   * Same binding as insertionAdapter, but a conflicting row keeps its existing data and the new
   * one is silently skipped.
   */
  private final EntityInsertionAdapter<EquipmentEntity> insertionIgnoreAdapter;

  /**
   * Only id is bound, so the other fields of the entity passed to delete do not matter.
   */
  private final EntityDeletionOrUpdateAdapter<EquipmentEntity> deletionAdapter;

  /**
   * id is bound twice, at position 1 as the new value and at position 6 as the WHERE key. Because
   * both come from the same entity, an update never changes id and only rewrites the other four
   * columns of that row.
   */
  private final EntityDeletionOrUpdateAdapter<EquipmentEntity> updateAdapter;

  /**
   * Compiled once, then acquired and released around each clearTable call so the compiled
   * statement is reused.
   */
  private final SharedSQLiteStatement clearTableStatement;

  public EquipmentDao_Impl(final RoomDatabase db) {
    this.__db = db;
    this.insertionAdapter = new EntityInsertionAdapter<EquipmentEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final EquipmentEntity value) {
        // Null fields are bound as SQL NULL rather than passed to bindString; every adapter here
        // follows this pattern column by column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExtId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSalePointExtId());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQrCode());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Equipment` (`id`,`extId`,`name`,`salePointExtId`,`qrCode`) VALUES (?,?,?,?,?)";
      }
    };
    this.insertionIgnoreAdapter = new EntityInsertionAdapter<EquipmentEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final EquipmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExtId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSalePointExtId());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQrCode());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Equipment` (`id`,`extId`,`name`,`salePointExtId`,`qrCode`) VALUES (?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EquipmentEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final EquipmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `Equipment` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EquipmentEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final EquipmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExtId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSalePointExtId());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQrCode());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Equipment` SET `id` = ?,`extId` = ?,`name` = ?,`salePointExtId` = ?,`qrCode` = ? WHERE `id` = ?";
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Equipment";
        return _query;
      }
    };
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction undoes the write.
   */
  @Override
  public void insert(final EquipmentEntity data) {
    // Room verifies that no suspending transaction is active on this thread before this blocking
    // call proceeds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction covers the whole list, so a failure on one entity also undoes those already
   * inserted.
   */
  @Override
  public void insert(final List<? extends EquipmentEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Conflicting rows are skipped, not replaced; the remaining rows are written and committed
   * together.
   */
  @Override
  public void insertListIgnore(final List<? extends EquipmentEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionIgnoreAdapter.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id alone; an id with no matching row is not an error.
   */
  @Override
  public void delete(final EquipmentEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends EquipmentEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all non-id columns of the row whose id matches; no match leaves the table unchanged.
   */
  @Override
  public void update(final EquipmentEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends EquipmentEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table. The outer finally returns the statement for reuse even when execution
   * throws.
   */
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearTableStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      clearTableStatement.release(_stmt);
    }
  }

  /**
   * The SQL is rebuilt per call so the placeholder count matches the list. For ["S1","S2","S3"] it
   * becomes "DELETE FROM Equipment WHERE salePointExtId IN (?,?,?)", with S1 to S3 bound at
   * positions 1 to 3. A null list throws on size().
   */
  @Override
  public void deleteBySalePointIds(final List<String> salePointIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Once these rows are gone, EquipmentAttributesValuesDao.deleteBySalePointIds for the same ids
    // can no longer find their attribute rows, so call that first.
    _stringBuilder.append("DELETE FROM Equipment WHERE salePointExtId IN (");
    final int _inputSize = salePointIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Positions start at 1 and follow list order. A null entry binds NULL, which matches no row
    // under SQL IN.
    int _argIndex = 1;
    for (String _item : salePointIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only execution is inside the transaction; compiling and binding come before it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing needs converting, since every column is bound as a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
