/*
 * Stores TempBudgetUsage records in the TempBudgetUsage table through Android Room, running each
 * write in its own transaction around a prepared adapter or shared statement. Single rows are
 * matched by the numeric id, and an id of 0 is handed to SQLite to choose on insert. Two bulk
 * deletes match on field values instead: one needs all four text columns to be equal, the other
 * takes a variable list of activityId values plus form. Every fixed statement is set up once in
 * the constructor. Only clearAllBudgetsByDiscountIds builds its SQL on each call, because its
 * number of placeholders depends on the list it receives.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.TempBudgetUsage;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TempBudgetUsageDao_Impl implements TempBudgetUsageDao {
  /**
   * Shared by every adapter and statement; all methods open and end their transactions on it.
   */
  private final RoomDatabase db;

  /**
   * Backs both insert overloads with INSERT OR REPLACE, so a row whose id already exists is
   * replaced.
   */
  private final EntityInsertionAdapter<TempBudgetUsage> insertionAdapterOfTempBudgetUsage;

  /**
   * Backs insertListIgnore; rows that would clash with an existing key are skipped.
   */
  private final EntityInsertionAdapter<TempBudgetUsage> insertionAdapterOfTempBudgetUsageIgnore;

  /**
   * Matches on id alone; the other fields of the entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TempBudgetUsage> deletionAdapterOfTempBudgetUsage;

  /**
   * Rewrites all nine columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<TempBudgetUsage> updateAdapterOfTempBudgetUsage;

  /**
   * Parameterless DELETE of the whole table, reused across clearTable calls.
   */
  private final SharedSQLiteStatement clearTableStatement;

  /**
   * Four-parameter DELETE, reused across deleteTempBudgetUsage calls.
   */
  private final SharedSQLiteStatement deleteTempBudgetUsageStatement;

  public TempBudgetUsageDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfTempBudgetUsage = new EntityInsertionAdapter<TempBudgetUsage>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TempBudgetUsage value) {
        // The id is bound even when it is 0; the nullif in the SQL below turns 0 into NULL.
        statement.bindLong(1, value.getId());
        if (value.getPromoBudgetItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPromoBudgetItemId());
        }
        if (value.getDocOrderId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDocOrderId());
        }
        if (value.getPromoBudgetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPromoBudgetId());
        }
        if (value.getActivityId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getActivityId());
        }
        // levelId and usedBudget are bound without null checks, as an integer and a double.
        statement.bindLong(6, value.getLevelId());
        if (value.getTtExtId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTtExtId());
        }
        statement.bindDouble(8, value.getUsedBudget());
        if (value.getForm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getForm());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) yields NULL for an id of 0 and the id itself otherwise. For example, id 0
        // lets SQLite choose the key, while id 7 writes row 7 and replaces any existing row 7.
        return "INSERT OR REPLACE INTO `TempBudgetUsage` (`id`,`promoBudgetItemId`,`docOrderId`,`promoBudgetId`,`activityId`,`levelId`,`ttExtId`,`usedBudget`,`form`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly like the replace adapter; only the conflict clause of its SQL differs.
    this.insertionAdapterOfTempBudgetUsageIgnore = new EntityInsertionAdapter<TempBudgetUsage>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TempBudgetUsage value) {
        statement.bindLong(1, value.getId());
        if (value.getPromoBudgetItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPromoBudgetItemId());
        }
        if (value.getDocOrderId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDocOrderId());
        }
        if (value.getPromoBudgetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPromoBudgetId());
        }
        if (value.getActivityId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getActivityId());
        }
        statement.bindLong(6, value.getLevelId());
        if (value.getTtExtId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTtExtId());
        }
        statement.bindDouble(8, value.getUsedBudget());
        if (value.getForm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getForm());
        }
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE, an id of 0 still becomes NULL, while a row whose id already exists is
        // dropped and the stored row is kept.
        return "INSERT OR IGNORE INTO `TempBudgetUsage` (`id`,`promoBudgetItemId`,`docOrderId`,`promoBudgetId`,`activityId`,`levelId`,`ttExtId`,`usedBudget`,`form`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    this.deletionAdapterOfTempBudgetUsage = new EntityDeletionOrUpdateAdapter<TempBudgetUsage>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TempBudgetUsage value) {
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `TempBudgetUsage` WHERE `id` = ?";
      }
    };
    this.updateAdapterOfTempBudgetUsage = new EntityDeletionOrUpdateAdapter<TempBudgetUsage>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TempBudgetUsage value) {
        // Index 1 writes the id back in the SET clause and index 10 matches it in WHERE, so an
        // update never changes a row's id. For example, an entity with id 5 rewrites only row 5.
        statement.bindLong(1, value.getId());
        if (value.getPromoBudgetItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPromoBudgetItemId());
        }
        if (value.getDocOrderId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDocOrderId());
        }
        if (value.getPromoBudgetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPromoBudgetId());
        }
        if (value.getActivityId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getActivityId());
        }
        statement.bindLong(6, value.getLevelId());
        if (value.getTtExtId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTtExtId());
        }
        statement.bindDouble(8, value.getUsedBudget());
        if (value.getForm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getForm());
        }
        statement.bindLong(10, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT turns a constraint violation into an exception, after which the caller's
        // transaction is rolled back.
        return "UPDATE OR ABORT `TempBudgetUsage` SET `id` = ?,`promoBudgetItemId` = ?,`docOrderId` = ?,`promoBudgetId` = ?,`activityId` = ?,`levelId` = ?,`ttExtId` = ?,`usedBudget` = ?,`form` = ? WHERE `id` = ?";
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TempBudgetUsage";
        return _query;
      }
    };
    this.deleteTempBudgetUsageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TempBudgetUsage\n"
                + "            WHERE promoBudgetItemId = ?\n"
                + "            AND docOrderId = ?\n"
                + "            AND form = ?\n"
                + "            AND ttExtId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TempBudgetUsage data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Success is marked only if the adapter returns normally; an exception skips this line and
      // endTransaction rolls the insert back.
      insertionAdapterOfTempBudgetUsage.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends TempBudgetUsage> data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All elements share one transaction, so a failure part-way through leaves none of them
      // written.
      insertionAdapterOfTempBudgetUsage.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends TempBudgetUsage> data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Skipped conflicts do not stop the batch; the remaining rows are still committed.
      insertionAdapterOfTempBudgetUsageIgnore.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final TempBudgetUsage data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An entity whose id has no row deletes nothing and raises no error.
      deletionAdapterOfTempBudgetUsage.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends TempBudgetUsage> data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Issues one DELETE per element inside the single transaction opened above.
      deletionAdapterOfTempBudgetUsage.handleMultiple(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final TempBudgetUsage data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so callers cannot tell whether a row
      // matched.
      updateAdapterOfTempBudgetUsage.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends TempBudgetUsage> data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapterOfTempBudgetUsage.handleMultiple(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the shared statement
    // is returned even if executing it throws.
    final SupportSQLiteStatement _stmt = clearTableStatement.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      clearTableStatement.release(_stmt);
    }
  }

  /**
   * Deletes the rows that match all four values at once. A null argument is bound as NULL, and
   * because "= NULL" is never true in SQL, any null argument makes the call delete nothing.
   */
  @Override
  public void deleteTempBudgetUsage(final String promoBudgetItemId, final String docOrderId,
      final String form, final String ttExtId) {
    db.assertNotSuspendingTransaction();
    // Parameters are bound right after acquire and before the transaction, in the same order as
    // the placeholders in the shared query.
    final SupportSQLiteStatement _stmt = deleteTempBudgetUsageStatement.acquire();
    int _argIndex = 1;
    if (promoBudgetItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, promoBudgetItemId);
    }
    _argIndex = 2;
    if (docOrderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, docOrderId);
    }
    _argIndex = 3;
    if (form == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, form);
    }
    _argIndex = 4;
    if (ttExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ttExtId);
    }
    try {
      db.beginTransaction();
      try {
        // Runs inside its own transaction, so the delete is committed only when it completes.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // Released in finally so the next call can acquire the shared statement again, even after a
      // failure.
      deleteTempBudgetUsageStatement.release(_stmt);
    }
  }

  /**
   * Deletes rows whose activityId is any of discountIds and whose form equals form. The SQL is
   * rebuilt on each call because the IN list needs one placeholder per id.
   */
  @Override
  public void clearAllBudgetsByDiscountIds(final List<String> discountIds, final String form) {
    db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TempBudgetUsage ");
    _stringBuilder.append("\n");
    _stringBuilder.append("              WHERE activityId IN (");
    // The placeholder count equals the list size. For discountIds ["a", "b"], the SQL ends in IN
    // (?,?) AND form = ?.
    final int _inputSize = discountIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND form = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Compiled directly on the database instead of through a SharedSQLiteStatement, since the SQL
    // text changes with the list length.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids fill indexes 1 through the list size in iteration order; a null id binds NULL, which an
    // IN test never matches.
    for (String _item : discountIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // form always comes after the ids; with two ids, it goes to index 3.
    _argIndex = 1 + _inputSize;
    if (form == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, form);
    }
    // Only the execution runs inside the transaction; building the SQL and binding happen before
    // it.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns an empty list because the entity's columns are strings and plain numbers, none of
   * which needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
