/*
 * Stores and reads invoice rows in the Invoices table of a Room database for the InvoicesDao
 * interface. Writes go through four paths, each inside its own transaction on the shared database
 * handle. One insertion adapter binds all nineteen entity fields in column order. Two reusable
 * delete statements clear the table or remove one client's rows. A delete built per call takes a
 * list of clients. Reads map every Invoices column back into an InvoicesEntity by column name,
 * either once for a client and twin lookup or as a Flow that re-runs whenever the Invoices table
 * changes. Every method except getAll and getRequiredConverters first checks that no suspending
 * transaction is active that the calling thread does not belong to.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class InvoicesDao_Impl implements InvoicesDao {
  /**
   * Database handle shared by every statement and query here; all writes begin and end their
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binding of one entity into it; insert and
   * insertList both use it, so a change to its column list affects both.
   */
  private final EntityInsertionAdapter<InvoicesEntity> __insertionAdapterOfInvoicesEntity;

  /**
   * Reusable holder for the statement that removes every row; acquired and released around each
   * clearInvoicesTable call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearInvoicesTable;

  /**
   * Reusable holder for the per-client delete; its single placeholder is bound anew on each
   * deleteByClientExtID call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClientExtID;

  /**
   * Only sets up the adapter and statement holders; each SQL text is handed over through
   * createQuery when a statement is first acquired, not here.
   */
  public InvoicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoicesEntity = new EntityInsertionAdapter<InvoicesEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, InvoicesEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getExtID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getExtID());
        }
        if (value.getDocTypeID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDocTypeID());
        }
        if (value.getDocStatusID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDocStatusID());
        }
        if (value.getContractHeaderExtID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContractHeaderExtID());
        }
        if (value.getInvSum() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, value.getInvSum());
        }
        if (value.getInvDebSum() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getInvDebSum());
        }
        if (value.getInvDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getInvDate());
        }
        if (value.getInvDelayDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getInvDelayDate());
        }
        if (value.getOrderHeaderID() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOrderHeaderID());
        }
        if (value.getEmployeeExtID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getEmployeeExtID());
        }
        if (value.getTtExtID() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTtExtID());
        }
        if (value.getEmployeeName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getEmployeeName());
        }
        if (value.getClientExtID() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getClientExtID());
        }
        if (value.getClientName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getClientName());
        }
        if (value.getCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getCode());
        }
        if (value.getComments() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getComments());
        }
        if (value.getPaymentFormId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getPaymentFormId());
        }
        if (value.getForm() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getForm());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the iD column, while any other
        // id is stored as given. OR REPLACE means a row that would break a uniqueness constraint
        // deletes the existing conflicting row and is written in its place, instead of making the
        // insert fail.
        return "INSERT OR REPLACE INTO `Invoices` (`iD`,`extID`,`docTypeID`,`docStatusID`,`contractHeaderExtID`,`invSum`,`invDebSum`,`invDate`,`invDelayDate`,`orderHeaderID`,`employeeExtID`,`tTExtID`,`employeeName`,`clientExtID`,`clientName`,`code`,`comments`,`paymentFormId`,`form`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearInvoicesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unconditional delete; every invoice row is removed, whatever its client.
        final String _query = "DELETE FROM Invoices";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByClientExtID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // clientExtID = ? compares with the single value bound in deleteByClientExtID.
        final String _query = "DELETE FROM Invoices WHERE clientExtID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(InvoicesEntity entity) {
    // Room's guard throws if a suspending transaction is in progress that this thread is not part
    // of, rather than letting this blocking write run outside it.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single insert atomic: if the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoicesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<InvoicesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities of the list are written in one transaction, so a failure on any element rolls
      // back the whole batch rather than leaving part of it stored. An empty list commits an empty
      // transaction.
      __insertionAdapterOfInvoicesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearInvoicesTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the outer finally releases it even when the
    // delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearInvoicesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of removed rows, which this method discards.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearInvoicesTable.release(_stmt);
    }
  }

  @Override
  public void deleteByClientExtID(String clientExtID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClientExtID.acquire();
    // A null id is bound as NULL. Since clientExtID = NULL is never true in SQL, such a call
    // deletes nothing.
    if (clientExtID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, clientExtID);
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
      // Release follows endTransaction, so the statement goes back to the holder only after the
      // transaction is closed.
      __preparedStmtOfDeleteByClientExtID.release(_stmt);
    }
  }

  @Override
  public Flow<List<InvoicesEntity>> getAll() {
    // No placeholders, so the query object below is acquired with zero argument slots.
    final String _sql = "SELECT * FROM Invoices";
    // The query object is acquired once per getAll call and reused for every re-run of the flow.
    // It goes back only through finalize below, when the callable itself is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction. Naming Invoices as the observed table makes any
    // committed change to that table run call again and emit a fresh list to collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Invoices"}, new Callable<List<InvoicesEntity>>() {
      @Override
      public List<InvoicesEntity> call() throws Exception {
        // Each run opens a new cursor and closes it in the finally below, so an exception while
        // mapping still frees it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name once per run, not per row. A column missing from
          // the table throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "extID");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "docTypeID");
          final int _cursorIndexOfDocStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "docStatusID");
          final int _cursorIndexOfContractHeaderExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "contractHeaderExtID");
          final int _cursorIndexOfInvSum = CursorUtil.getColumnIndexOrThrow(_cursor, "invSum");
          final int _cursorIndexOfInvDebSum = CursorUtil.getColumnIndexOrThrow(_cursor, "invDebSum");
          final int _cursorIndexOfInvDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invDate");
          final int _cursorIndexOfInvDelayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invDelayDate");
          final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHeaderID");
          final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtID");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "tTExtID");
          final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
          final int _cursorIndexOfClientExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtID");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfPaymentFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentFormId");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          // getCount sizes the list to the row count up front. An empty table yields an empty
          // list, never null.
          final List<InvoicesEntity> _result = new ArrayList<InvoicesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoicesEntity _item;
            final int _tmpId;
            // iD is read without a null check because the entity constructor takes it as a
            // primitive int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpExtID;
            // Each nullable column is tested with isNull first, so a NULL stays null in the entity
            // instead of being read as an empty or numeric value.
            if (_cursor.isNull(_cursorIndexOfExtID)) {
              _tmpExtID = null;
            } else {
              _tmpExtID = _cursor.getString(_cursorIndexOfExtID);
            }
            final String _tmpDocTypeID;
            if (_cursor.isNull(_cursorIndexOfDocTypeID)) {
              _tmpDocTypeID = null;
            } else {
              _tmpDocTypeID = _cursor.getString(_cursorIndexOfDocTypeID);
            }
            final String _tmpDocStatusID;
            if (_cursor.isNull(_cursorIndexOfDocStatusID)) {
              _tmpDocStatusID = null;
            } else {
              _tmpDocStatusID = _cursor.getString(_cursorIndexOfDocStatusID);
            }
            final String _tmpContractHeaderExtID;
            if (_cursor.isNull(_cursorIndexOfContractHeaderExtID)) {
              _tmpContractHeaderExtID = null;
            } else {
              _tmpContractHeaderExtID = _cursor.getString(_cursorIndexOfContractHeaderExtID);
            }
            final Double _tmpInvSum;
            // The sums are boxed Double values, so a NULL column maps to null rather than 0.0.
            if (_cursor.isNull(_cursorIndexOfInvSum)) {
              _tmpInvSum = null;
            } else {
              _tmpInvSum = _cursor.getDouble(_cursorIndexOfInvSum);
            }
            final Double _tmpInvDebSum;
            if (_cursor.isNull(_cursorIndexOfInvDebSum)) {
              _tmpInvDebSum = null;
            } else {
              _tmpInvDebSum = _cursor.getDouble(_cursorIndexOfInvDebSum);
            }
            final String _tmpInvDate;
            if (_cursor.isNull(_cursorIndexOfInvDate)) {
              _tmpInvDate = null;
            } else {
              _tmpInvDate = _cursor.getString(_cursorIndexOfInvDate);
            }
            final String _tmpInvDelayDate;
            if (_cursor.isNull(_cursorIndexOfInvDelayDate)) {
              _tmpInvDelayDate = null;
            } else {
              _tmpInvDelayDate = _cursor.getString(_cursorIndexOfInvDelayDate);
            }
            final String _tmpOrderHeaderID;
            if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
              _tmpOrderHeaderID = null;
            } else {
              _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
            }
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
            final String _tmpEmployeeName;
            if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
              _tmpEmployeeName = null;
            } else {
              _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
            }
            final String _tmpClientExtID;
            if (_cursor.isNull(_cursorIndexOfClientExtID)) {
              _tmpClientExtID = null;
            } else {
              _tmpClientExtID = _cursor.getString(_cursorIndexOfClientExtID);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final Integer _tmpPaymentFormId;
            // paymentFormId is written with bindLong but read back with getInt as an Integer, the
            // type the entity constructor takes.
            if (_cursor.isNull(_cursorIndexOfPaymentFormId)) {
              _tmpPaymentFormId = null;
            } else {
              _tmpPaymentFormId = _cursor.getInt(_cursorIndexOfPaymentFormId);
            }
            final String _tmpForm;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmpForm = null;
            } else {
              _tmpForm = _cursor.getString(_cursorIndexOfForm);
            }
            // Arguments follow the table's column order; a reordered entity constructor has to be
            // matched here and in the loop of loadInvoicesByClient.
            _item = new InvoicesEntity(_tmpId,_tmpExtID,_tmpDocTypeID,_tmpDocStatusID,_tmpContractHeaderExtID,_tmpInvSum,_tmpInvDebSum,_tmpInvDate,_tmpInvDelayDate,_tmpOrderHeaderID,_tmpEmployeeExtID,_tmpTtExtID,_tmpEmployeeName,_tmpClientExtID,_tmpClientName,_tmpCode,_tmpComments,_tmpPaymentFormId,_tmpForm);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the callable that holds it is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<InvoicesEntity> loadInvoicesByClient(String ttId, String twinId,
      String form) {
    // Joins each invoice to Twins rows with the same client id. Placeholders are, in order, the
    // twin's TTExtID, the invoice's tTExtID, the twin's ID and the form. SQLite compares column
    // names case-insensitively, so inv.tTextId refers to tTExtID. An invoice with a NULL form
    // matches whatever form is passed, and an invoice appears once per matching Twins row.
    final String _sql = "SELECT * FROM Invoices inv \n"
        + "                JOIN Twins t ON inv.clientExtID = t.ClientExtID\n"
        + "                          AND t.TTExtID = ? AND inv.tTextId = ?\n"
        + "                          AND t.ID = ? AND (inv.form = ? OR inv.form is null)";
    // Four argument slots; the query object returns to the pool in the finally at the end of the
    // method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // ttId fills both the first and second placeholder, so the twin's TTExtID and the invoice's
    // tTExtID must both equal it. Example: ttId "A" keeps only invoices with tTExtID "A" joined to
    // twins whose TTExtID is also "A". A null ttId binds NULL to both, which never compares equal,
    // so the result is then empty.
    if (ttId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttId);
    }
    _argIndex = 2;
    if (ttId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttId);
    }
    _argIndex = 3;
    // A null twinId makes t.ID = NULL, which never holds, so no rows come back.
    if (twinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, twinId);
    }
    _argIndex = 4;
    // A null form binds NULL, so inv.form = ? never holds and only invoices whose form column is
    // null are returned.
    if (form == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, form);
    }
    // The guard runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, outside a transaction, and returns a plain list
    // rather than an observable result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * over the join also returns the Twins columns. Only the Invoices column names
      // below are looked up to build each entity.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
      final int _cursorIndexOfExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "extID");
      final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "docTypeID");
      final int _cursorIndexOfDocStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "docStatusID");
      final int _cursorIndexOfContractHeaderExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "contractHeaderExtID");
      final int _cursorIndexOfInvSum = CursorUtil.getColumnIndexOrThrow(_cursor, "invSum");
      final int _cursorIndexOfInvDebSum = CursorUtil.getColumnIndexOrThrow(_cursor, "invDebSum");
      final int _cursorIndexOfInvDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invDate");
      final int _cursorIndexOfInvDelayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invDelayDate");
      final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHeaderID");
      final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtID");
      final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "tTExtID");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
      final int _cursorIndexOfClientExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtID");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfPaymentFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentFormId");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      // An empty match yields an empty list, never null.
      final List<InvoicesEntity> _result = new ArrayList<InvoicesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InvoicesEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpExtID;
        if (_cursor.isNull(_cursorIndexOfExtID)) {
          _tmpExtID = null;
        } else {
          _tmpExtID = _cursor.getString(_cursorIndexOfExtID);
        }
        final String _tmpDocTypeID;
        if (_cursor.isNull(_cursorIndexOfDocTypeID)) {
          _tmpDocTypeID = null;
        } else {
          _tmpDocTypeID = _cursor.getString(_cursorIndexOfDocTypeID);
        }
        final String _tmpDocStatusID;
        if (_cursor.isNull(_cursorIndexOfDocStatusID)) {
          _tmpDocStatusID = null;
        } else {
          _tmpDocStatusID = _cursor.getString(_cursorIndexOfDocStatusID);
        }
        final String _tmpContractHeaderExtID;
        if (_cursor.isNull(_cursorIndexOfContractHeaderExtID)) {
          _tmpContractHeaderExtID = null;
        } else {
          _tmpContractHeaderExtID = _cursor.getString(_cursorIndexOfContractHeaderExtID);
        }
        final Double _tmpInvSum;
        if (_cursor.isNull(_cursorIndexOfInvSum)) {
          _tmpInvSum = null;
        } else {
          _tmpInvSum = _cursor.getDouble(_cursorIndexOfInvSum);
        }
        final Double _tmpInvDebSum;
        if (_cursor.isNull(_cursorIndexOfInvDebSum)) {
          _tmpInvDebSum = null;
        } else {
          _tmpInvDebSum = _cursor.getDouble(_cursorIndexOfInvDebSum);
        }
        final String _tmpInvDate;
        if (_cursor.isNull(_cursorIndexOfInvDate)) {
          _tmpInvDate = null;
        } else {
          _tmpInvDate = _cursor.getString(_cursorIndexOfInvDate);
        }
        final String _tmpInvDelayDate;
        if (_cursor.isNull(_cursorIndexOfInvDelayDate)) {
          _tmpInvDelayDate = null;
        } else {
          _tmpInvDelayDate = _cursor.getString(_cursorIndexOfInvDelayDate);
        }
        final String _tmpOrderHeaderID;
        if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
          _tmpOrderHeaderID = null;
        } else {
          _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
        }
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
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        final String _tmpClientExtID;
        if (_cursor.isNull(_cursorIndexOfClientExtID)) {
          _tmpClientExtID = null;
        } else {
          _tmpClientExtID = _cursor.getString(_cursorIndexOfClientExtID);
        }
        final String _tmpClientName;
        if (_cursor.isNull(_cursorIndexOfClientName)) {
          _tmpClientName = null;
        } else {
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final Integer _tmpPaymentFormId;
        if (_cursor.isNull(_cursorIndexOfPaymentFormId)) {
          _tmpPaymentFormId = null;
        } else {
          _tmpPaymentFormId = _cursor.getInt(_cursorIndexOfPaymentFormId);
        }
        final String _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(_cursorIndexOfForm);
        }
        _item = new InvoicesEntity(_tmpId,_tmpExtID,_tmpDocTypeID,_tmpDocStatusID,_tmpContractHeaderExtID,_tmpInvSum,_tmpInvDebSum,_tmpInvDate,_tmpInvDelayDate,_tmpOrderHeaderID,_tmpEmployeeExtID,_tmpTtExtID,_tmpEmployeeName,_tmpClientExtID,_tmpClientName,_tmpCode,_tmpComments,_tmpPaymentFormId,_tmpForm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both steps happen even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByClientList(List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id, so the SQL is rebuilt on every call instead of
    // coming from a shared statement. Example: three ids give DELETE FROM Invoices WHERE
    // clientExtID IN (?,?,?) with bind indices 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Invoices WHERE clientExtID IN (");
    // A null list throws here, before anything is compiled or deleted.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call because its placeholder count depends on the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // Null elements are bound as NULL. Since IN never matches NULL, they remove no rows, and the
      // other ids still apply.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The whole multi-client delete is one transaction, so it removes either all matching rows or
    // none.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because every column here maps directly to int, Double, Integer or
   * String, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
