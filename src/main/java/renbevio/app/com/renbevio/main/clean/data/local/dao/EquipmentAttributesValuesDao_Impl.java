/*
 * Stores and removes attribute values of equipment in a Room table whose rows are matched by the
 * pair of equipmentId and attributeId. The constructor builds one prepared statement per write
 * kind on the shared database. Each public method runs its statement inside its own transaction,
 * so a list call commits all rows or rolls all of them back. Inserts come in a replace and an
 * ignore variant, and delete and update match on the id pair. deleteBySalePointIds reaches rows
 * through the Equipment table, so it must run before the Equipment rows for those sale points are
 * removed.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesValuesEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class EquipmentAttributesValuesDao_Impl implements EquipmentAttributesValuesDao {
  /**
   * Database shared by every adapter and statement below; its beginTransaction,
   * setTransactionSuccessful and endTransaction calls bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Binds the three columns in the order named in the query. A row that conflicts on a key or
   * unique column is deleted and the new one written, so re-inserting an attribute overwrites its
   * stored value.
   */
  private final EntityInsertionAdapter<EquipmentAttributesValuesEntity> insertionAdapter;

  /**
   * Same binding as insertionAdapter, but on conflict the existing row stays and the new one is
   * skipped without raising an error.
   */
  private final EntityInsertionAdapter<EquipmentAttributesValuesEntity> insertionIgnoreAdapter;

  /**
   * Binds only the two id columns, so attributeValue plays no part in choosing which row is
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<EquipmentAttributesValuesEntity> deletionAdapter;

  /**
   * Positions 1 to 3 are the new values and positions 4 to 5 the WHERE key, all read from the same
   * entity. For equipmentId "E1" and attributeId "A2" the key is set to E1/A2 where it already is
   * E1/A2, so only attributeValue changes, and this adapter cannot move a value to another key.
   */
  private final EntityDeletionOrUpdateAdapter<EquipmentAttributesValuesEntity> updateAdapter;

  /**
   * Compiled once and lent out by acquire; clearTable must release it after each use so later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement clearTableStatement;

  public EquipmentAttributesValuesDao_Impl(final RoomDatabase db) {
    this.__db = db;
    this.insertionAdapter = new EntityInsertionAdapter<EquipmentAttributesValuesEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final EquipmentAttributesValuesEntity value) {
        // Each nullable getter is bound as SQL NULL rather than passed to bindString; the same
        // pattern repeats for every column in every adapter.
        if (value.getEquipmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEquipmentId());
        }
        if (value.getAttributeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttributeId());
        }
        if (value.getAttributeValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeValue());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `EquipmentAttributesValues` (`equipmentId`,`attributeId`,`attributeValue`) VALUES (?,?,?)";
      }
    };
    this.insertionIgnoreAdapter = new EntityInsertionAdapter<EquipmentAttributesValuesEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final EquipmentAttributesValuesEntity value) {
        if (value.getEquipmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEquipmentId());
        }
        if (value.getAttributeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttributeId());
        }
        if (value.getAttributeValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeValue());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `EquipmentAttributesValues` (`equipmentId`,`attributeId`,`attributeValue`) VALUES (?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EquipmentAttributesValuesEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final EquipmentAttributesValuesEntity value) {
        if (value.getEquipmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEquipmentId());
        }
        if (value.getAttributeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttributeId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `EquipmentAttributesValues` WHERE `equipmentId` = ? AND `attributeId` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EquipmentAttributesValuesEntity>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final EquipmentAttributesValuesEntity value) {
        if (value.getEquipmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEquipmentId());
        }
        if (value.getAttributeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttributeId());
        }
        if (value.getAttributeValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeValue());
        }
        if (value.getEquipmentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEquipmentId());
        }
        if (value.getAttributeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttributeId());
        }
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `EquipmentAttributesValues` SET `equipmentId` = ?,`attributeId` = ?,`attributeValue` = ? WHERE `equipmentId` = ? AND `attributeId` = ?";
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EquipmentAttributesValues";
        return _query;
      }
    };
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
   * back.
   */
  @Override
  public void insert(final EquipmentAttributesValuesEntity data) {
    // Room checks here that no suspending transaction is active on this thread before this
    // blocking write starts.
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
   * All rows share one transaction, so a failure on any row also undoes the rows written before
   * it.
   */
  @Override
  public void insert(final List<? extends EquipmentAttributesValuesEntity> data) {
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
   * Like insert(List), but conflicting rows are skipped and the others are still written and
   * committed.
   */
  @Override
  public void insertListIgnore(final List<? extends EquipmentAttributesValuesEntity> data) {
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
   * Deletes the row matching the entity's id pair; no matching row is not an error.
   */
  @Override
  public void delete(final EquipmentAttributesValuesEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each entity is deleted by its own id pair, all inside one transaction.
   */
  @Override
  public void delete(final List<? extends EquipmentAttributesValuesEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EquipmentAttributesValuesEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every entity is updated by its own id pair in one transaction; an entity with no matching row
   * changes nothing.
   */
  @Override
  public void update(final List<? extends EquipmentAttributesValuesEntity> data) {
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
   * Removes every row. The statement is released in the outer finally, so it goes back for reuse
   * even when the delete throws.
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
   * The SQL is built on each call because the number of placeholders equals the list size. With
   * ids ["S1","S2"] the text ends in "salePointExtId IN (?,?))", and S1 and S2 bind to positions 1
   * and 2. A null list throws on size().
   */
  @Override
  public void deleteBySalePointIds(final List<String> salePointIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The subquery reads Equipment, so if EquipmentDao.deleteBySalePointIds runs first for the
    // same ids, it finds no equipment and these attribute rows stay.
    _stringBuilder.append("DELETE FROM EquipmentAttributesValues WHERE equipmentId IN ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    (SELECT DISTINCT id FROM Equipment WHERE salePointExtId IN (");
    final int _inputSize = salePointIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholder positions start at 1 and follow list order. A null id binds NULL, which never
    // matches under SQL IN.
    int _argIndex = 1;
    for (String _item : salePointIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction wraps only execution; compiling and binding happen before it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is empty because every column is bound as a plain string, so no type converter is
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
