/*
 * Runs ProductGroupsConditionsFactsDao against ProductGroupsConditionsFacts, whose rows link a
 * groupConditionId, a productId and a ttExtId with an isApplied flag. As with the other DAOs here,
 * the constructor builds statement holders on the shared RoomDatabase, and every write runs in its
 * own transaction that rolls back on failure. Besides clearing the whole table,
 * clearTableByGroupIdAndTTExtIds removes facts selectively through ProductGroupsConditions. It
 * deletes the rows whose condition belongs to the given groupId and whose ttExtId is in the given
 * list. Update and delete match on the three columns groupConditionId, productId and ttExtId.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsFactsEntity;

/**
 * Room implementation of ProductGroupsConditionsFactsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductGroupsConditionsFactsDao_Impl implements ProductGroupsConditionsFactsDao {
  private final RoomDatabase __db;

  // Compiled DELETE shared across clearTable calls and handed back through release after each use.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // REPLACE adapter for insert and insert(list): a row whose key is already stored is deleted and
  // the new one takes its place.
  private final EntityInsertionAdapter<ProductGroupsConditionsFactsEntity> __insertionAdapterOfProductGroupsConditionsFactsEntity;

  // IGNORE adapter used only by insertListIgnore; rows whose key is already stored are skipped.
  private final EntityInsertionAdapter<ProductGroupsConditionsFactsEntity> __insertionAdapterOfProductGroupsConditionsFactsEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<ProductGroupsConditionsFactsEntity> __updateAdapterOfProductGroupsConditionsFactsEntity;

  private final EntityDeletionOrUpdateAdapter<ProductGroupsConditionsFactsEntity> __deletionAdapterOfProductGroupsConditionsFactsEntity;

  public ProductGroupsConditionsFactsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ProductGroupsConditionsFacts";
        return _query;
      }
    };
    this.__insertionAdapterOfProductGroupsConditionsFactsEntity = new EntityInsertionAdapter<ProductGroupsConditionsFactsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders follow this column list, and bind fills them in the same order, with
        // isApplied last.
        return "INSERT OR REPLACE INTO `ProductGroupsConditionsFacts` (`groupConditionId`,`productId`,`ttExtId`,`isApplied`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroupsConditionsFactsEntity entity) {
        if (entity.getGroupConditionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupConditionId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        // isApplied is stored as 1 for true and 0 for false.
        statement.bindLong(4, (entity.isApplied() ? 1L : 0L));
      }
    };
    this.__insertionAdapterOfProductGroupsConditionsFactsEntityAsIgnore = new EntityInsertionAdapter<ProductGroupsConditionsFactsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ProductGroupsConditionsFacts` (`groupConditionId`,`productId`,`ttExtId`,`isApplied`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroupsConditionsFactsEntity entity) {
        if (entity.getGroupConditionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupConditionId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        statement.bindLong(4, (entity.isApplied() ? 1L : 0L));
      }
    };
    this.__updateAdapterOfProductGroupsConditionsFactsEntity = new EntityDeletionOrUpdateAdapter<ProductGroupsConditionsFactsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameters 5 to 7 repeat the key from the same entity, so only isApplied can really
        // change; a different key addresses a different row.
        return "UPDATE OR REPLACE `ProductGroupsConditionsFacts` SET `groupConditionId` = ?,`productId` = ?,`ttExtId` = ?,`isApplied` = ? WHERE `groupConditionId` = ? AND `productId` = ? AND `ttExtId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroupsConditionsFactsEntity entity) {
        if (entity.getGroupConditionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupConditionId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        statement.bindLong(4, (entity.isApplied() ? 1L : 0L));
        // A null key field in this WHERE part never matches in SQL, so such an entity updates
        // nothing.
        if (entity.getGroupConditionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGroupConditionId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProductId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTtExtId());
        }
      }
    };
    this.__deletionAdapterOfProductGroupsConditionsFactsEntity = new EntityDeletionOrUpdateAdapter<ProductGroupsConditionsFactsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // All three key columns must match; an entity with any null key field deletes nothing.
        return "DELETE FROM `ProductGroupsConditionsFacts` WHERE `groupConditionId` = ? AND `productId` = ? AND `ttExtId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroupsConditionsFactsEntity entity) {
        if (entity.getGroupConditionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupConditionId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
      }
    };
  }

  // Builds its SQL on every call because the IN list needs one placeholder per ttExtId. For
  // groupId "G" and ttExtIds ["a","b"], the text ends in IN (?,?) and G, a and b bind as
  // parameters 1 to 3.
  @Override
  public void clearTableByGroupIdAndTTExtIds(final String groupId, final List<String> ttExtIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The subquery turns groupId into the set of condition ids from ProductGroupsConditions, so
    // only facts of that group's conditions are touched.
    _stringBuilder.append("DELETE FROM ProductGroupsConditionsFacts WHERE groupConditionId IN (SELECT id FROM ProductGroupsConditions WHERE groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND ttExtId IN (");
    // ttExtIds must not be null, since size() is called on it. An empty list yields IN (), which
    // SQLite accepts and which matches nothing, so no row is deleted.
    final int _inputSizeTtExtIds = ttExtIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTtExtIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh instead of held in a SharedSQLiteStatement, because the placeholder count
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null groupId makes the subquery empty, since groupId = NULL is never true, and then
    // nothing is deleted.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex++;
    // Binds in list order after groupId, so the k-th id (from 0) lands in parameter k+2. A null
    // element binds NULL and matches no row.
    for (String _item : ttExtIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction; compiling and binding happen before it
    // begins.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every fact, whatever its group or ttExtId, in one transaction, and releases the shared
  // statement in the outer finally.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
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
  public void insert(final ProductGroupsConditionsFactsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGroupsConditionsFactsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers the whole list, so a failure on any row rolls back the rows inserted
  // before it.
  @Override
  public void insert(final List<? extends ProductGroupsConditionsFactsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGroupsConditionsFactsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // For the list [A, A, B] with A's key already stored, both copies of A are skipped and only B is
  // added.
  @Override
  public void insertListIgnore(final List<? extends ProductGroupsConditionsFactsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGroupsConditionsFactsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductGroupsConditionsFactsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductGroupsConditionsFactsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple updates each entity in turn inside this one transaction; entities with no
  // matching row change nothing.
  @Override
  public void update(final List<? extends ProductGroupsConditionsFactsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductGroupsConditionsFactsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductGroupsConditionsFactsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductGroupsConditionsFactsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity in turn by its three key columns, all in one transaction.
  @Override
  public void delete(final List<? extends ProductGroupsConditionsFactsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductGroupsConditionsFactsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column binds as a string or an integer, so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
