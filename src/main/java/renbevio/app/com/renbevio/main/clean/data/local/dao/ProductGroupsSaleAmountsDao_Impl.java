/*
 * Persists per-group sale amounts in the ProductGroupsSaleAmounts table and removes them either
 * all at once or for one group and a set of ttExtId values. The constructor builds an insertion
 * adapter and a shared delete-all statement once. Each public method first asserts it is not
 * inside a suspending transaction, then opens a transaction, runs its statement, and commits only
 * if no exception escapes. The filtered delete assembles its SQL on every call because its
 * placeholder count follows the size of the list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsSaleAmountsEntity;

/**
 * Room implementation of ProductGroupsSaleAmountsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductGroupsSaleAmountsDao_Impl implements ProductGroupsSaleAmountsDao {
  // Database that every statement here compiles against and whose transactions wrap every write.
  private final RoomDatabase __db;

  // Turns each entity into one INSERT OR REPLACE row. A row that clashes with a stored one on a
  // uniqueness constraint removes the stored row, so writing the same data again overwrites it
  // instead of failing.
  private final EntityInsertionAdapter<ProductGroupsSaleAmountsEntity> __insertionAdapterOfProductGroupsSaleAmountsEntity;

  // One compiled DELETE reused across clearTable calls. It is acquired before each use and
  // released after it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ProductGroupsSaleAmountsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductGroupsSaleAmountsEntity = new EntityInsertionAdapter<ProductGroupsSaleAmountsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes the bind indexes used below: groupId is 1, groupOfProductId is 2,
        // ttExtId is 3 and amount is 4.
        return "INSERT OR REPLACE INTO `ProductGroupsSaleAmounts` (`groupId`,`groupOfProductId`,`ttExtId`,`amount`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroupsSaleAmountsEntity entity) {
        // A null string is bound as SQL NULL rather than passed to bindString. The amount at index
        // 4 is bound with no null branch.
        if (entity.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupId());
        }
        if (entity.getGroupOfProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupOfProductId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        statement.bindLong(4, entity.getAmount());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ProductGroupsSaleAmounts";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<ProductGroupsSaleAmountsEntity> list) {
    // All rows of the list share one transaction. If any insert throws, endTransaction runs
    // without the success mark, and every row this call already wrote is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGroupsSaleAmountsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTableByGroupIdAndTTExtIds(final String groupId, final List<String> ttExtIds) {
    __db.assertNotSuspendingTransaction();
    // Example: groupId "g" and three ttExtIds build "DELETE FROM ProductGroupsSaleAmounts WHERE
    // groupId = ? AND ttExtId IN (?,?,?)". groupId is bound at index 1 and the ids at 2 to 4, so
    // no value is written into the SQL text.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ProductGroupsSaleAmounts WHERE groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ttExtId IN (");
    // A null list throws here. An empty list leaves "IN ()", which SQLite accepts and which
    // matches no row. A list longer than SQLite's limit on bound parameters makes compileStatement
    // fail.
    final int _inputSizeTtExtIds = ttExtIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTtExtIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call because the placeholder count changes with the list size, so this
    // statement cannot be shared like the delete-all one.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null groupId binds NULL. "groupId = NULL" is never true in SQL, so the call then deletes
    // nothing.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex++;
    for (String _item : ttExtIds) {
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

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. The outer finally hands it back even when the delete throws,
    // so it is free for the next call.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column binds directly as a string or a long.
    return Collections.emptyList();
  }
}
