/*
 * Maps ClientsEntity objects onto the Clients table for ClientsDao. The writes run synchronously,
 * each in its own transaction: an upsert of one or many rows, a full clear, and deletion by one
 * ExtID or by a list of them. Room's invalidation tracker sees those commits and re-runs the query
 * behind the Flow from getAll, so collectors get a fresh list after each change to Clients.
 * getBankId is a one-shot blocking read. All nine columns are nullable strings.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity;

/**
 * Room implementation of ClientsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientsDao_Impl implements ClientsDao {
  // Database that supplies connections and transactions and tracks table invalidation for the
  // Flow.
  private final RoomDatabase __db;

  // Upsert adapter: a clashing stored row is deleted and the new one written in full, so a column
  // left null in the new entity becomes NULL instead of keeping the old value.
  private final EntityInsertionAdapter<ClientsEntity> __insertionAdapterOfClientsEntity;

  // Reusable statement that empties the table; it takes no parameters.
  private final SharedSQLiteStatement __preparedStmtOfClearClientsTable;

  // Reusable one-parameter statement; every call binds its own ExtID before running, so no value
  // carries over between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClientId;

  public ClientsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientsEntity = new EntityInsertionAdapter<ClientsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Clients` (`ExtID`,`Name`,`LegalAddress`,`StreetAddress`,`RegNumb`,`RegDate`,`SubjCode`,`BankInfo`,`CorporationCode`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ClientsEntity entity) {
        // Bind positions follow the INSERT column list, 1 ExtID through 9 CorporationCode; a null
        // property is bound as SQL NULL.
        if (entity.getExtID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getExtID());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getLegalAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLegalAddress());
        }
        if (entity.getStreetAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStreetAddress());
        }
        if (entity.getRegNumb() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRegNumb());
        }
        if (entity.getRegDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRegDate());
        }
        if (entity.getSubjCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSubjCode());
        }
        if (entity.getBankInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBankInfo());
        }
        if (entity.getCorporationCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCorporationCode());
        }
      }
    };
    this.__preparedStmtOfClearClientsTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Clients";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByClientId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Clients WHERE ExtID =?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<ClientsEntity>> getAll() {
    final String _sql = "SELECT * FROM Clients";
    // It has no parameters, so one pooled query object serves every re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // createFlow runs call() when collected and again whenever a committed write invalidates the
    // Clients table; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Clients"}, new Callable<List<ClientsEntity>>() {
      @Override
      public List<ClientsEntity> call() throws Exception {
        // The cursor is used without copying and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<ClientsEntity> _result = new ArrayList<ClientsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are found by name, so SELECT * column order does not matter; a negative
            // index means the column is absent, and the field is then null, as for a stored NULL.
            final int _cursorIndexOfItemExtID = CursorUtil.getColumnIndex(_cursor, "ExtID");
            final String _item_extID;
            if (_cursorIndexOfItemExtID < 0 || _cursor.isNull(_cursorIndexOfItemExtID)) {
              _item_extID = null;
            } else {
              _item_extID = _cursor.getString(_cursorIndexOfItemExtID);
            }
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "Name");
            final String _item_name;
            if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
              _item_name = null;
            } else {
              _item_name = _cursor.getString(_cursorIndexOfItemName);
            }
            final int _cursorIndexOfItemLegalAddress = CursorUtil.getColumnIndex(_cursor, "LegalAddress");
            final String _item_legalAddress;
            if (_cursorIndexOfItemLegalAddress < 0 || _cursor.isNull(_cursorIndexOfItemLegalAddress)) {
              _item_legalAddress = null;
            } else {
              _item_legalAddress = _cursor.getString(_cursorIndexOfItemLegalAddress);
            }
            final int _cursorIndexOfItemStreetAddress = CursorUtil.getColumnIndex(_cursor, "StreetAddress");
            final String _item_streetAddress;
            if (_cursorIndexOfItemStreetAddress < 0 || _cursor.isNull(_cursorIndexOfItemStreetAddress)) {
              _item_streetAddress = null;
            } else {
              _item_streetAddress = _cursor.getString(_cursorIndexOfItemStreetAddress);
            }
            final int _cursorIndexOfItemRegNumb = CursorUtil.getColumnIndex(_cursor, "RegNumb");
            final String _item_regNumb;
            if (_cursorIndexOfItemRegNumb < 0 || _cursor.isNull(_cursorIndexOfItemRegNumb)) {
              _item_regNumb = null;
            } else {
              _item_regNumb = _cursor.getString(_cursorIndexOfItemRegNumb);
            }
            final int _cursorIndexOfItemRegDate = CursorUtil.getColumnIndex(_cursor, "RegDate");
            final String _item_regDate;
            if (_cursorIndexOfItemRegDate < 0 || _cursor.isNull(_cursorIndexOfItemRegDate)) {
              _item_regDate = null;
            } else {
              _item_regDate = _cursor.getString(_cursorIndexOfItemRegDate);
            }
            final int _cursorIndexOfItemSubjCode = CursorUtil.getColumnIndex(_cursor, "SubjCode");
            final String _item_subjCode;
            if (_cursorIndexOfItemSubjCode < 0 || _cursor.isNull(_cursorIndexOfItemSubjCode)) {
              _item_subjCode = null;
            } else {
              _item_subjCode = _cursor.getString(_cursorIndexOfItemSubjCode);
            }
            final int _cursorIndexOfItemBankInfo = CursorUtil.getColumnIndex(_cursor, "BankInfo");
            final String _item_bankInfo;
            if (_cursorIndexOfItemBankInfo < 0 || _cursor.isNull(_cursorIndexOfItemBankInfo)) {
              _item_bankInfo = null;
            } else {
              _item_bankInfo = _cursor.getString(_cursorIndexOfItemBankInfo);
            }
            final int _cursorIndexOfItemCorporationCode = CursorUtil.getColumnIndex(_cursor, "CorporationCode");
            final String _item_corporationCode;
            if (_cursorIndexOfItemCorporationCode < 0 || _cursor.isNull(_cursorIndexOfItemCorporationCode)) {
              _item_corporationCode = null;
            } else {
              _item_corporationCode = _cursor.getString(_cursorIndexOfItemCorporationCode);
            }
            // Arguments must stay in ClientsEntity's constructor order, which here matches the
            // column list.
            final ClientsEntity _item = new ClientsEntity(_item_extID, _item_name, _item_legalAddress, _item_streetAddress, _item_regNumb, _item_regDate, _item_subjCode, _item_bankInfo, _item_corporationCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the Callable is garbage-collected, since the Flow may run
      // it again at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final ClientsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ClientsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the list, so a failing row rolls back every row written before it.
      __insertionAdapterOfClientsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getBankId(final String clientId) {
    // COALESCE over a scalar subquery gives '' both when no client has this ExtID and when its
    // BankInfo is NULL; a client with BankInfo "B1" gives "B1".
    final String _sql = "SELECT COALESCE((SELECT BankInfo from Clients WHERE ExtID=?), '')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null clientId binds NULL, and ExtID = NULL matches no row, so the result is ''.
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A SELECT without FROM yields exactly one row, so moveToFirst succeeds and column 0 carries
      // the COALESCE result.
      if (_cursor.moveToFirst()) {
        final String _row;
        if (0 < 0 || _cursor.isNull(0)) {
          _row = null;
        } else {
          _row = _cursor.getString(0);
        }
        _result = _row;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed here, even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearClientsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearClientsTable.acquire();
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
      __preparedStmtOfClearClientsTable.release(_stmt);
    }
  }

  @Override
  public void deleteByClientId(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in the outer finally, so the statement goes back to its
    // holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClientId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which no ExtID equals, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex++;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByClientId.release(_stmt);
    }
  }

  @Override
  public void deleteByClientsList(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The number of placeholders depends on the list, so this SQL is built and compiled on every
    // call instead of using a shared statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Clients WHERE ExtID  IN (");
    final int _inputSizeIds = ids.size();
    // appendPlaceholders writes one "?" per id, separated by commas: ids ["A","B","C"] give IN
    // (?,?,?). An empty list gives IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A list longer than SQLite's host-parameter limit makes compilation throw before anything is
    // deleted.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Values bind in list order from index 1; a null element binds NULL and matches nothing, and a
    // duplicate id only repeats a match.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All listed rows go in one statement and one transaction, so they are deleted together or not
    // at all.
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
    // Empty because every column is a String.
    return Collections.emptyList();
  }
}
