/*
 * Keeps finance records, each an account number with a tax code, in the FinanceInfo table and
 * exposes them as an observable list. Writes go through insert, delete and update statements that
 * the constructor prepares once. Each write runs inside a transaction that the calling method
 * opens and closes. Delete and update both match rows on the account number, so update can change
 * only the tax code. getAll returns a Kotlin Flow that Room queries again whenever the FinanceInfo
 * table changes, mapping each cursor row to a new entity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.FinanceInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FinanceInfoDao_Impl implements FinanceInfoDao {
  private final RoomDatabase __db;

  // Replacing insert used by both insert overloads: a row with a conflicting key is deleted and
  // the new one written.
  private final EntityInsertionAdapter<FinanceInfoEntity> __insertionAdapterOfFinanceInfoEntity;

  // Ignoring insert used only by insertListIgnore; conflicting rows keep their stored values.
  private final EntityInsertionAdapter<FinanceInfoEntity> __insertionAdapterOfFinanceInfoEntity_1;

  private final EntityDeletionOrUpdateAdapter<FinanceInfoEntity> __deletionAdapterOfFinanceInfoEntity;

  private final EntityDeletionOrUpdateAdapter<FinanceInfoEntity> __updateAdapterOfFinanceInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearFinanceInfoTable;

  public FinanceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFinanceInfoEntity = new EntityInsertionAdapter<FinanceInfoEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FinanceInfo` (`accountNumber`,`taxCode`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinanceInfoEntity value) {
        if (value.getAccountNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountNumber());
        }
        if (value.getTaxCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaxCode());
        }
      }
    };
    this.__insertionAdapterOfFinanceInfoEntity_1 = new EntityInsertionAdapter<FinanceInfoEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `FinanceInfo` (`accountNumber`,`taxCode`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinanceInfoEntity value) {
        if (value.getAccountNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountNumber());
        }
        if (value.getTaxCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaxCode());
        }
      }
    };
    this.__deletionAdapterOfFinanceInfoEntity = new EntityDeletionOrUpdateAdapter<FinanceInfoEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by account number only; an entity with a null account number binds
        // NULL, which equals nothing, so no row is removed.
        return "DELETE FROM `FinanceInfo` WHERE `accountNumber` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinanceInfoEntity value) {
        if (value.getAccountNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountNumber());
        }
      }
    };
    this.__updateAdapterOfFinanceInfoEntity = new EntityDeletionOrUpdateAdapter<FinanceInfoEntity>(__db) {
      @Override
      protected String createQuery() {
        // Since the account number is both the new value and the WHERE key, a stored ("123","B")
        // updated with ("123","A") becomes ("123","A"); ABORT makes a constraint violation throw.
        return "UPDATE OR ABORT `FinanceInfo` SET `accountNumber` = ?,`taxCode` = ? WHERE `accountNumber` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinanceInfoEntity value) {
        if (value.getAccountNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountNumber());
        }
        if (value.getTaxCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaxCode());
        }
        // Third parameter repeats the account number as the WHERE key, so an unknown number
        // updates no row.
        if (value.getAccountNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountNumber());
        }
      }
    };
    this.__preparedStmtOfClearFinanceInfoTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM FinanceInfo";
        return _query;
      }
    };
  }

  // A row whose key already exists is replaced; the write rolls back if the insert throws before
  // the transaction is marked successful.
  @Override
  public void insert(final FinanceInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFinanceInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends FinanceInfoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFinanceInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Conflicting rows are skipped, so existing tax codes survive, while non-conflicting entries of
  // the same list are still inserted.
  @Override
  public void insertListIgnore(final List<? extends FinanceInfoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFinanceInfoEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FinanceInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFinanceInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction wraps every deletion in the list, so a failure undoes the deletions already
  // done in this call.
  @Override
  public void delete(final List<? extends FinanceInfoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFinanceInfoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FinanceInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFinanceInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FinanceInfoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFinanceInfoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearFinanceInfoTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the try and released in the outer finally, so the shared
    // statement is always returned.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFinanceInfoTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearFinanceInfoTable.release(_stmt);
    }
  }

  // The query has no parameters. Room acquires it once and reruns it on each emission, triggered
  // by changes to the FinanceInfo table named in the array; the false flag means each run is not
  // wrapped in a transaction.
  @Override
  public Flow<List<FinanceInfoEntity>> getAll() {
    final String _sql = "SELECT * FROM FinanceInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FinanceInfo"}, new Callable<List<FinanceInfoEntity>>() {
      @Override
      public List<FinanceInfoEntity> call() throws Exception {
        // Runs once per emission; the cursor is closed in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on column order; a
          // missing column throws.
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
          final int _cursorIndexOfTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxCode");
          // Presized to the row count; an empty table yields an empty list rather than null.
          final List<FinanceInfoEntity> _result = new ArrayList<FinanceInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpAccountNumber;
            // A NULL column becomes a null field instead of being read through getString.
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccountNumber = null;
            } else {
              _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            final String _tmpTaxCode;
            if (_cursor.isNull(_cursorIndexOfTaxCode)) {
              _tmpTaxCode = null;
            } else {
              _tmpTaxCode = _cursor.getString(_cursorIndexOfTaxCode);
            }
            final FinanceInfoEntity _item = new FinanceInfoEntity(_tmpAccountNumber,_tmpTaxCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, because the Flow may run
      // the same query many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because both fields are plain Strings that need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
