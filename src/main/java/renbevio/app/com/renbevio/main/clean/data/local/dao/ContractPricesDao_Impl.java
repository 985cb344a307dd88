/*
 * Stores and reads contract price rows in the ContractPrices table. Writes go through one
 * transaction per call: a replacing insert adapter handles single rows and lists, a shared
 * reusable statement empties the table, and two delete methods build an IN list sized to their
 * argument. Reads come back as a Flow that re-runs whenever ContractPrices is written, so
 * collectors see later inserts and deletes without asking again. Every writer first asserts it is
 * not inside a suspending Room transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity;

/**
 * Room implementation of ContractPricesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractPricesDao_Impl implements ContractPricesDao {
  // Database that every query and transaction in this class runs against; it also supplies the
  // invalidation tracking behind the Flow from getAll.
  private final RoomDatabase __db;

  // Compiled once per DAO and reused; it binds the five entity values in column order for INSERT
  // OR REPLACE.
  private final EntityInsertionAdapter<ContractPricesEntity> __insertionAdapterOfContractPricesEntity;

  // Holds the DELETE FROM ContractPrices statement, so repeated clears reuse one compiled
  // statement instead of compiling it each time.
  private final SharedSQLiteStatement __preparedStmtOfClearContractPricesTable;

  public ContractPricesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContractPricesEntity = new EntityInsertionAdapter<ContractPricesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a new row that breaks a key or unique constraint removes the old row
        // first, so reinserting a conflicting price overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `ContractPrices` (`id`,`contractId`,`priceHeaderId`,`validFrom`,`validTo`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ContractPricesEntity entity) {
        // Each String value binds as NULL when absent, because bindString takes no null; the same
        // pattern holds for all five columns.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The entity's headerId value is written to the contractId column, and getAll reads
        // contractId back into the same constructor position; deleteByContractsList and
        // deleteByTwinIds match on this column.
        if (entity.getHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHeaderId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPriceHeaderId());
        }
        if (entity.getValidFrom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValidFrom());
        }
        if (entity.getValidTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getValidTo());
        }
      }
    };
    this.__preparedStmtOfClearContractPricesTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ContractPrices";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<ContractPricesEntity>> getAll() {
    final String _sql = "SELECT * FROM ContractPrices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // false means the read is not wrapped in a transaction; the table array makes Room re-run
    // call() and emit a new list each time ContractPrices changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ContractPrices"}, new Callable<List<ContractPricesEntity>>() {
      @Override
      public List<ContractPricesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContractPricesEntity> _result = new ArrayList<ContractPricesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The index is looked up by column name for every row; a column missing from the
            // result gives -1, and the field becomes null instead of throwing.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
            final String _item_id;
            if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfItemId);
            }
            final int _cursorIndexOfItemHeaderId = CursorUtil.getColumnIndex(_cursor, "contractId");
            final String _item_headerId;
            if (_cursorIndexOfItemHeaderId < 0 || _cursor.isNull(_cursorIndexOfItemHeaderId)) {
              _item_headerId = null;
            } else {
              _item_headerId = _cursor.getString(_cursorIndexOfItemHeaderId);
            }
            final int _cursorIndexOfItemPriceHeaderId = CursorUtil.getColumnIndex(_cursor, "priceHeaderId");
            final String _item_priceHeaderId;
            if (_cursorIndexOfItemPriceHeaderId < 0 || _cursor.isNull(_cursorIndexOfItemPriceHeaderId)) {
              _item_priceHeaderId = null;
            } else {
              _item_priceHeaderId = _cursor.getString(_cursorIndexOfItemPriceHeaderId);
            }
            final int _cursorIndexOfItemValidFrom = CursorUtil.getColumnIndex(_cursor, "validFrom");
            final String _item_validFrom;
            if (_cursorIndexOfItemValidFrom < 0 || _cursor.isNull(_cursorIndexOfItemValidFrom)) {
              _item_validFrom = null;
            } else {
              _item_validFrom = _cursor.getString(_cursorIndexOfItemValidFrom);
            }
            final int _cursorIndexOfItemValidTo = CursorUtil.getColumnIndex(_cursor, "validTo");
            final String _item_validTo;
            if (_cursorIndexOfItemValidTo < 0 || _cursor.isNull(_cursorIndexOfItemValidTo)) {
              _item_validTo = null;
            } else {
              _item_validTo = _cursor.getString(_cursorIndexOfItemValidTo);
            }
            // Constructor argument order matches the insert column order, so a row read here goes
            // back through insert unchanged.
            final ContractPricesEntity _item = new ContractPricesEntity(_item_id, _item_headerId, _item_priceHeaderId, _item_validFrom, _item_validTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized, because every
        // re-emission of the Flow runs the same query again.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final ContractPricesEntity entity) {
    // The write is committed only after setTransactionSuccessful; an exception skips that call,
    // and endTransaction then rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContractPricesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ContractPricesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure on any row rolls back the whole list.
      __insertionAdapterOfContractPricesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearContractPricesTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, and release in the outer finally returns
    // it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearContractPricesTable.acquire();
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
      __preparedStmtOfClearContractPricesTable.release(_stmt);
    }
  }

  @Override
  public void deleteByContractsList(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended per id: ids ["a","b","c"] give "IN (?,?,?)" with "a" bound to 1
    // and "c" to 3. The statement is compiled on every call because the placeholder count varies.
    _stringBuilder.append("DELETE FROM ContractPrices WHERE contractId  IN (");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id binds NULL, and contractId IN (NULL) is never true, so that entry deletes
      // nothing.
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
  public void deleteByTwinIds(final List<String> twinIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ids are Twins ids, resolved in two steps. Twins rows give clientExtID values,
    // ContractHeaders rows with a matching clientExtId give header ids, and prices whose
    // contractId is one of those header ids are removed. For example, twin "t1" with clientExtID
    // "c9" and headers "h1" and "h2" for "c9" removes the prices of "h1" and "h2".
    _stringBuilder.append("DELETE FROM ContractPrices WHERE contractId IN (SELECT id FROM ContractHeaders WHERE clientExtId IN (SELECT clientExtID FROM Twins WHERE id IN (");
    final int _inputSizeTwinIds = twinIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTwinIds);
    _stringBuilder.append(")))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : twinIds) {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column binds as a plain String.
    return Collections.emptyList();
  }
}
