/*
 * Implements the Balances data-access interface on a Room database. Writes go through one
 * insertion adapter and two shared delete statements, all built once in the constructor; reads
 * come back as a Flow. Each blocking write runs in its own transaction, which commits only after
 * setTransactionSuccessful and is rolled back otherwise. getAll maps each cursor row to a
 * BalancesEntity, turning SQL NULL into Java null and the integer limitOverdue column back into a
 * Boolean, the reverse of the adapter's bind. deleteByClientList compiles fresh SQL on each call
 * because its placeholder count follows the list size.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BalancesDao_Impl implements BalancesDao {
  // Database that every statement and transaction in this class runs against; the adapter and
  // shared statements below are tied to it.
  private final RoomDatabase __db;

  // Used by both insert and insertList; it compiles the INSERT once and rebinds each entity into
  // it.
  private final EntityInsertionAdapter<BalancesEntity> __insertionAdapterOfBalancesEntity;

  // Prepared once and borrowed per call through acquire and release, so repeated clears do not
  // recompile the SQL.
  private final SharedSQLiteStatement __preparedStmtOfClearBalancesTable;

  // Reused the same way as the clear statement; its single placeholder is rebound with the client
  // id on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClientExtID;

  public BalancesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBalancesEntity = new EntityInsertionAdapter<BalancesEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint overwrite
        // it instead of failing. nullif(?, 0) sends an id of 0 as NULL, which for an integer
        // primary key lets SQLite pick the next rowid; e.g. id 0 becomes a new row, while id 7
        // replaces row 7.
        return "INSERT OR REPLACE INTO `Balances` (`iD`,`employeeExtID`,`ttExtID`,`clientExtID`,`contractHeaderExtID`,`balance`,`balanceOverdue`,`balanceDate`,`limitOverdue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BalancesEntity value) {
        // The id is bound without a null check because getId yields a primitive; bind slots 1 to 9
        // follow the column order of the INSERT above.
        stmt.bindLong(1, value.getId());
        // Each nullable field binds as SQL NULL when absent, since the typed bind calls need a
        // value.
        if (value.getEmployeeExtID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeExtID());
        }
        if (value.getTtExtID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTtExtID());
        }
        if (value.getClientExtID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientExtID());
        }
        if (value.getContractHeaderExtID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContractHeaderExtID());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getBalance());
        }
        if (value.getBalanceOverdue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBalanceOverdue());
        }
        if (value.getBalanceDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBalanceDate());
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true becomes 1, false 0, and null stays NULL;
        // getAll reverses this mapping.
        _tmp = value.getLimitOverdue() == null ? null : (value.getLimitOverdue() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
      }
    };
    this.__preparedStmtOfClearBalancesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Balances";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByClientExtID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Balances WHERE clientExtID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BalancesEntity balancesEntity) {
    // Rejects a call made while a suspending Room transaction is running, because this method
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // back, leaving the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBalancesEntity.insert(balancesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<BalancesEntity> balancesEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if any row fails none of the list is
      // kept.
      __insertionAdapterOfBalancesEntity.insert(balancesEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearBalancesTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction and handed back in the outer finally, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBalancesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearBalancesTable.release(_stmt);
    }
  }

  @Override
  public void deleteByClientExtID(final String clientExtID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClientExtID.acquire();
    int _argIndex = 1;
    // A null clientExtID binds NULL, and because clientExtID = NULL is never true in SQL, such a
    // call deletes nothing, not the rows whose clientExtID is NULL.
    if (clientExtID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clientExtID);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByClientExtID.release(_stmt);
    }
  }

  @Override
  public Flow<List<BalancesEntity>> getAll() {
    final String _sql = "SELECT * FROM Balances";
    // The query takes no arguments, hence zero bind slots in the pooled query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow reruns the callable whenever Room marks the Balances table as changed, so each
    // insert or delete through this class pushes a fresh full list to collectors; false means the
    // read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Balances"}, new Callable<List<BalancesEntity>>() {
      @Override
      public List<BalancesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtID");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtID");
          final int _cursorIndexOfClientExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtID");
          final int _cursorIndexOfContractHeaderExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "contractHeaderExtID");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfBalanceOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOverdue");
          final int _cursorIndexOfBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceDate");
          final int _cursorIndexOfLimitOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "limitOverdue");
          // Sized to the row count so the list does not grow while it fills.
          final List<BalancesEntity> _result = new ArrayList<BalancesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BalancesEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEmployeeExtID;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtID)) {
              _tmpEmployeeExtID = null;
            } else {
              _tmpEmployeeExtID = _cursor.getString(_cursorIndexOfEmployeeExtID);
            }
            final String _tmpTtExtID;
            if (_cursor.isNull(_cursorIndexOfTtExtID)) {
              _tmpTtExtID = null;
            } else {
              _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
            }
            final String _tmpClientExtID;
            if (_cursor.isNull(_cursorIndexOfClientExtID)) {
              _tmpClientExtID = null;
            } else {
              _tmpClientExtID = _cursor.getString(_cursorIndexOfClientExtID);
            }
            final String _tmpContractHeaderExtID;
            if (_cursor.isNull(_cursorIndexOfContractHeaderExtID)) {
              _tmpContractHeaderExtID = null;
            } else {
              _tmpContractHeaderExtID = _cursor.getString(_cursorIndexOfContractHeaderExtID);
            }
            final Double _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            }
            final Double _tmpBalanceOverdue;
            if (_cursor.isNull(_cursorIndexOfBalanceOverdue)) {
              _tmpBalanceOverdue = null;
            } else {
              _tmpBalanceOverdue = _cursor.getDouble(_cursorIndexOfBalanceOverdue);
            }
            final String _tmpBalanceDate;
            if (_cursor.isNull(_cursorIndexOfBalanceDate)) {
              _tmpBalanceDate = null;
            } else {
              _tmpBalanceDate = _cursor.getString(_cursorIndexOfBalanceDate);
            }
            final Boolean _tmpLimitOverdue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLimitOverdue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLimitOverdue);
            }
            // Any nonzero value reads as true: 1 or 2 give true, 0 gives false, NULL gives null.
            _tmpLimitOverdue = _tmp == null ? null : _tmp != 0;
            _item = new BalancesEntity(_tmpId,_tmpEmployeeExtID,_tmpTtExtID,_tmpClientExtID,_tmpContractHeaderExtID,_tmpBalance,_tmpBalanceOverdue,_tmpBalanceDate,_tmpLimitOverdue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByClientList(final List<String> clients) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Balances WHERE clientExtID IN (");
    final int _inputSize = clients.size();
    // One placeholder per element, e.g. three clients give "IN (?,?,?)"; because the text varies
    // with the list size, it is compiled on each call instead of being kept as a shared statement.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Bind indexes start at 1 and advance once per element, so the k-th element fills placeholder
    // k; a null element binds NULL and matches no row.
    for (String _item : clients) {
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

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since the one non-primitive mapping, limitOverdue, is done
    // inline.
    return Collections.emptyList();
  }
}
