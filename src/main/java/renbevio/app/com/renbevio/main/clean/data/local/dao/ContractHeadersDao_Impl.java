/*
 * Stores contract header rows in the ContractHeaders table and reads them back, through a
 * RoomDatabase given to the constructor. Writes (single insert, list insert, full clear, delete by
 * client ids, delete by twin ids) each run in their own transaction on the calling thread. getAll
 * exposes the whole table as a Flow that re-queries whenever the table is invalidated. The count
 * queries link contracts to the Twins table by clientExtId and compare validity dates stored as
 * text in a day-month-year layout. getDataCount runs on a coroutine instead of blocking the
 * caller.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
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
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity;

/**
 * Room implementation of ContractHeadersDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractHeadersDao_Impl implements ContractHeadersDao {
  // Shared database handle; every method opens its transactions and cursors on it, so all of them
  // see the same connection pool and invalidation tracker.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertList, so the INSERT text is
  // prepared only once per statement acquisition rather than per call.
  private final EntityInsertionAdapter<ContractHeadersEntity> __insertionAdapterOfContractHeadersEntity;

  // Reusable compiled DELETE statement; clearContractHeadersTable must acquire it before use and
  // release it afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearContractHeadersTable;

  public ContractHeadersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContractHeadersEntity = new EntityInsertionAdapter<ContractHeadersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that violates a uniqueness or primary-key constraint is deleted
        // and replaced by the new one instead of failing, so re-inserting the same contract
        // updates it.
        return "INSERT OR REPLACE INTO `ContractHeaders` (`id`,`clientExtId`,`name`,`code`,`contractDate`,`validFrom`,`validTo`,`form`,`paymentDelay`,`isDefault`,`creditLimit`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ContractHeadersEntity entity) {
        // The placeholder positions 1 to 11 follow the column list in the INSERT text, so
        // reordering either side without the other would store values in the wrong columns; each
        // nullable getter is written as SQL NULL when absent.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getClientExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClientExtId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCode());
        }
        if (entity.getContractDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContractDate());
        }
        if (entity.getValidFrom() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getValidFrom());
        }
        if (entity.getValidTo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getValidTo());
        }
        if (entity.getForm() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getForm());
        }
        if (entity.getPaymentDelay() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getPaymentDelay());
        }
        if (entity.isDefaultClient() == null) {
          statement.bindNull(10);
        } else {
          // The isDefaultClient value is written into the column named isDefault, which is what
          // the IsDefault = 1 filter in getDefaultForm reads (SQLite column names ignore case).
          statement.bindLong(10, entity.isDefaultClient());
        }
        if (entity.getCreditLimit() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getCreditLimit());
        }
      }
    };
    // Empties the table without conditions; it is compiled once and shared across calls.
    this.__preparedStmtOfClearContractHeadersTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ContractHeaders";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<ContractHeadersEntity>> getAll() {
    final String _sql = "SELECT * FROM ContractHeaders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The Flow emits a fresh list each time the ContractHeaders table is invalidated by a write
    // through this database, so callers see inserts and deletes without polling.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ContractHeaders"}, new Callable<List<ContractHeadersEntity>>() {
      @Override
      public List<ContractHeadersEntity> call() throws Exception {
        // The statement is reused on every re-run of the Flow, which is why it is released only in
        // finalize rather than after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContractHeadersEntity> _result = new ArrayList<ContractHeadersEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column indices are looked up by name; a column missing from the result gives a
            // negative index, and the matching field then becomes null instead of throwing.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
            final String _item_id;
            if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfItemId);
            }
            final int _cursorIndexOfItemClientExtId = CursorUtil.getColumnIndex(_cursor, "clientExtId");
            final String _item_clientExtId;
            if (_cursorIndexOfItemClientExtId < 0 || _cursor.isNull(_cursorIndexOfItemClientExtId)) {
              _item_clientExtId = null;
            } else {
              _item_clientExtId = _cursor.getString(_cursorIndexOfItemClientExtId);
            }
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "name");
            final String _item_name;
            if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
              _item_name = null;
            } else {
              _item_name = _cursor.getString(_cursorIndexOfItemName);
            }
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndex(_cursor, "code");
            final String _item_code;
            if (_cursorIndexOfItemCode < 0 || _cursor.isNull(_cursorIndexOfItemCode)) {
              _item_code = null;
            } else {
              _item_code = _cursor.getString(_cursorIndexOfItemCode);
            }
            final int _cursorIndexOfItemContractDate = CursorUtil.getColumnIndex(_cursor, "contractDate");
            final String _item_contractDate;
            if (_cursorIndexOfItemContractDate < 0 || _cursor.isNull(_cursorIndexOfItemContractDate)) {
              _item_contractDate = null;
            } else {
              _item_contractDate = _cursor.getString(_cursorIndexOfItemContractDate);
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
            final int _cursorIndexOfItemForm = CursorUtil.getColumnIndex(_cursor, "form");
            final Integer _item_form;
            if (_cursorIndexOfItemForm < 0 || _cursor.isNull(_cursorIndexOfItemForm)) {
              _item_form = null;
            } else {
              // Numeric columns are read into boxed Integer or Double so a stored SQL NULL stays
              // null rather than becoming 0.
              _item_form = _cursor.getInt(_cursorIndexOfItemForm);
            }
            final int _cursorIndexOfItemPaymentDelay = CursorUtil.getColumnIndex(_cursor, "paymentDelay");
            final Integer _item_paymentDelay;
            if (_cursorIndexOfItemPaymentDelay < 0 || _cursor.isNull(_cursorIndexOfItemPaymentDelay)) {
              _item_paymentDelay = null;
            } else {
              _item_paymentDelay = _cursor.getInt(_cursorIndexOfItemPaymentDelay);
            }
            final int _cursorIndexOfItemIsDefaultClient = CursorUtil.getColumnIndex(_cursor, "isDefault");
            final Integer _item_isDefaultClient;
            if (_cursorIndexOfItemIsDefaultClient < 0 || _cursor.isNull(_cursorIndexOfItemIsDefaultClient)) {
              _item_isDefaultClient = null;
            } else {
              _item_isDefaultClient = _cursor.getInt(_cursorIndexOfItemIsDefaultClient);
            }
            final int _cursorIndexOfItemCreditLimit = CursorUtil.getColumnIndex(_cursor, "creditLimit");
            final Double _item_creditLimit;
            if (_cursorIndexOfItemCreditLimit < 0 || _cursor.isNull(_cursorIndexOfItemCreditLimit)) {
              _item_creditLimit = null;
            } else {
              _item_creditLimit = _cursor.getDouble(_cursorIndexOfItemCreditLimit);
            }
            // Constructor arguments follow the entity's field order, which differs from nothing
            // here but must stay aligned with ContractHeadersEntity's constructor.
            final ContractHeadersEntity _item = new ContractHeadersEntity(_item_id, _item_clientExtId, _item_name, _item_code, _item_contractDate, _item_validFrom, _item_validTo, _item_form, _item_paymentDelay, _item_isDefaultClient, _item_creditLimit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      // The acquired query object is returned to Room's pool only when this Callable is
      // garbage-collected, since the Flow can run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final ContractHeadersEntity entity) {
    // Rejects a blocking call made from inside a coroutine-based transaction on this database,
    // where it could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContractHeadersEntity.insert(entity);
      // Only marking success lets endTransaction commit; if insert throws, this line is skipped
      // and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ContractHeadersEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through one transaction, so either every row is written or, on a failure
      // part-way, none are; an empty list commits nothing.
      __insertionAdapterOfContractHeadersEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearContractHeadersTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it is returned even when the delete or commit fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearContractHeadersTable.acquire();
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
      __preparedStmtOfClearContractHeadersTable.release(_stmt);
    }
  }

  @Override
  public void deleteByClientList(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows whose clientExtId matches any given id are removed; a null entry binds SQL NULL, which
    // never equals a stored value, so it matches nothing.
    _stringBuilder.append("DELETE FROM ContractHeaders WHERE clientExtId  IN (");
    final int _inputSizeIds = ids.size();
    // Adds one "?" per list element separated by commas, so for three ids the text ends in IN
    // (?,?,?) and the loop below binds positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound outside the transaction; only the execution itself is
    // committed or rolled back.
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
    // Resolves twin ids to client ids through the Twins table and deletes every contract of those
    // clients, so one twin id can remove several contracts.
    _stringBuilder.append("DELETE FROM ContractHeaders WHERE clientExtId IN (SELECT clientExtID FROM Twins WHERE id IN (");
    final int _inputSizeTwinIds = twinIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTwinIds);
    _stringBuilder.append("))");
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

  @Override
  public long getAllowedForms(final String twinId, final String datetime) {
    // Counts contracts of the twin's client whose validity range covers the given date. The substr
    // calls rebuild text such as dd.mm.yyyy into yyyy-mm-dd: characters 7 onward give the year, 4
    // to 5 the month, 1 to 2 the day. If a stored date or the argument is not parseable, Date
    // returns NULL and that row is not counted.
    final String _sql = "SELECT COUNT(*) FROM ContractHeaders WHERE clientExtId IN (SELECT clientExtID FROM Twins WHERE id = ?) AND Date(substr(validFrom,7)||'-'||substr(validFrom,4,2)||'-'||substr(validFrom,1,2))<= Date(?) AND Date(substr(validTo,7)||'-'||substr(validTo,4,2)||'-'||substr(validTo,1,2))>=Date(?)";
    // Three placeholders: the twin id, then the same datetime twice, for the lower and upper
    // validity bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (twinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, twinId);
    }
    _argIndex = 2;
    if (datetime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, datetime);
    }
    _argIndex = 3;
    if (datetime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, datetime);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, so this must not be called from the main thread
    // when Room forbids main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the result is the count itself and is 0 when no
      // contract matches.
      if (_cursor.moveToFirst()) {
        final long _value;
        _value = 0 >= 0 ? _cursor.getLong(0) : 0;
        _result = _value;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getDefaultForm(final String twinId, final String datetime) {
    // Counts the twin's client contracts flagged as default; only the twin id is bound, so the
    // result does not depend on datetime.
    final String _sql = "SELECT COUNT(*) FROM ContractHeaders WHERE clientExtId IN (SELECT clientExtID FROM Twins WHERE id = ?) AND IsDefault = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (twinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, twinId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        final long _value;
        _value = 0 >= 0 ? _cursor.getLong(0) : 0;
        _result = _value;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getDataCount(final String ttExtID, final Continuation<? super Long> $completion) {
    // Same validity test as getAllowedForms, but Date() with no argument is SQLite's current date
    // in UTC, and clients are found by the Twins ttExtId column instead of its id.
    final String _sql = "SELECT count(*) FROM ContractHeaders WHERE clientExtId IN (SELECT clientExtID FROM Twins WHERE ttExtId = ?) AND Date(substr(validFrom,7)||'-'||substr(validFrom,4,2)||'-'||substr(validFrom,1,2))<= Date() AND Date(substr(validTo,7)||'-'||substr(validTo,4,2)||'-'||substr(validTo,1,2))>=date()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ttExtID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtID);
    }
    _argIndex++;
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Room runs the Callable on a background executor and resumes the given continuation with its
    // result, so the caller suspends instead of blocking.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // The boxed Long would be null only if no row came back; COUNT(*) returns one row, so a
          // count (possibly 0) is returned.
          if (_cursor.moveToFirst()) {
            final long _row;
            _row = 0 >= 0 ? _cursor.getLong(0) : 0;
            _result = _row;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike getAll, this query runs once, so the statement is released right after the
          // cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no type converters are needed by this DAO's columns.
    return Collections.emptyList();
  }
}
