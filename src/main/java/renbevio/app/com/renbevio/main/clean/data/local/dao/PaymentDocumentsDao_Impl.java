/*
 * Stores and reads PaymentsEntity objects as rows of the Payments table through Room's
 * RoomDatabase, implementing PaymentDocumentsDao. The constructor builds four statement adapters
 * and one shared clear statement once. Each write method wraps its adapter or statement call in a
 * begin, setTransactionSuccessful, end sequence, so an exception part way through a list rolls
 * back every row of that call. Reads bind their arguments into a RoomSQLiteQuery, walk the cursor
 * and build one PaymentsEntity per row from column indexes found by name. loadData returns a
 * LiveData that re-runs its query when Payments changes, the other reads run synchronously on the
 * calling thread, and getPaymentFormNameById reads the separate OrderPaymentForm table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PaymentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentDocumentsDao_Impl implements PaymentDocumentsDao {
  // Database that every statement, query and transaction in this class runs against; it is set
  // once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Upsert adapter shared by both insert overloads; a row that conflicts with a stored one on a
  // uniqueness constraint replaces it.
  private final EntityInsertionAdapter<PaymentsEntity> __insertionAdapterOfPaymentsEntity;

  // Adapter used only by insertListIgnore; a conflicting row is skipped and the stored row is kept
  // unchanged.
  private final EntityInsertionAdapter<PaymentsEntity> __insertionAdapterOfPaymentsEntityIgnore;

  // Deletes by id alone; no other field of the entity is read when deleting.
  private final EntityDeletionOrUpdateAdapter<PaymentsEntity> __deletionAdapterOfPaymentsEntity;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<PaymentsEntity> __updateAdapterOfPaymentsEntity;

  // Statement object reused across clearTable calls; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds every adapter once up front; each adapter prepares the SQL returned by its createQuery
  // and calls bind to fill the placeholders for one entity at a time.
  public PaymentDocumentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentsEntity = new EntityInsertionAdapter<PaymentsEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PaymentsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVisitId());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        if (value.getDocInvoiceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocInvoiceId());
        }
        if (value.getContractHeaderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContractHeaderId());
        }
        if (value.getContactExtId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactExtId());
        }
        stmt.bindDouble(7, value.getAmount());
        if (value.getComment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getComment());
        }
        if (value.getCreateDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateDateTime());
        }
        if (value.getBalanceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBalanceId());
        }
        stmt.bindLong(11, value.getSent());
        if (value.getTtExtId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTtExtId());
        }
        stmt.bindLong(13, value.getPaymentType());
        if (value.getEmployeeExtId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmployeeExtId());
        }
        // form is the only numeric field checked for null, so a missing form is stored as NULL and
        // comes back as a null Integer in the queries below.
        if (value.getForm() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getForm());
        }
      }

      @Override
      protected String createQuery() {
        // On a uniqueness conflict SQLite removes the old row before inserting this one, so the
        // call acts as an upsert that writes all fifteen columns.
        return "INSERT OR REPLACE INTO `Payments` (`id`,`visitId`,`clientId`,`docInvoiceId`,`contractHeaderId`,`contactExtId`,`amount`,`comment`,`createDateTime`,`balanceId`,`sent`,`ttExtId`,`paymentType`,`employeeExtId`,`form`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfPaymentsEntityIgnore = new EntityInsertionAdapter<PaymentsEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PaymentsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVisitId());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        if (value.getDocInvoiceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocInvoiceId());
        }
        if (value.getContractHeaderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContractHeaderId());
        }
        if (value.getContactExtId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactExtId());
        }
        stmt.bindDouble(7, value.getAmount());
        if (value.getComment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getComment());
        }
        if (value.getCreateDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateDateTime());
        }
        if (value.getBalanceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBalanceId());
        }
        stmt.bindLong(11, value.getSent());
        if (value.getTtExtId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTtExtId());
        }
        stmt.bindLong(13, value.getPaymentType());
        if (value.getEmployeeExtId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmployeeExtId());
        }
        if (value.getForm() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getForm());
        }
      }

      @Override
      protected String createQuery() {
        // A conflicting row is left untouched and the insert moves on to the next entity without
        // raising an error.
        return "INSERT OR IGNORE INTO `Payments` (`id`,`visitId`,`clientId`,`docInvoiceId`,`contractHeaderId`,`contactExtId`,`amount`,`comment`,`createDateTime`,`balanceId`,`sent`,`ttExtId`,`paymentType`,`employeeExtId`,`form`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfPaymentsEntity = new EntityDeletionOrUpdateAdapter<PaymentsEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PaymentsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `Payments` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfPaymentsEntity = new EntityDeletionOrUpdateAdapter<PaymentsEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PaymentsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVisitId());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        if (value.getDocInvoiceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocInvoiceId());
        }
        if (value.getContractHeaderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContractHeaderId());
        }
        if (value.getContactExtId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactExtId());
        }
        stmt.bindDouble(7, value.getAmount());
        if (value.getComment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getComment());
        }
        if (value.getCreateDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateDateTime());
        }
        if (value.getBalanceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBalanceId());
        }
        stmt.bindLong(11, value.getSent());
        if (value.getTtExtId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTtExtId());
        }
        stmt.bindLong(13, value.getPaymentType());
        if (value.getEmployeeExtId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmployeeExtId());
        }
        if (value.getForm() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getForm());
        }
        // Slot 16 is the WHERE key, matched against the stored id.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // If the new values break a constraint, SQLite undoes this statement and raises an
        // exception. The calling method then skips setTransactionSuccessful, so its whole
        // transaction rolls back too.
        return "UPDATE OR ABORT `Payments` SET `id` = ?,`visitId` = ?,`clientId` = ?,`docInvoiceId` = ?,`contractHeaderId` = ?,`contactExtId` = ?,`amount` = ?,`comment` = ?,`createDateTime` = ?,`balanceId` = ?,`sent` = ?,`ttExtId` = ?,`paymentType` = ?,`employeeExtId` = ?,`form` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every Payments row unconditionally.
        final String _query = "DELETE FROM Payments";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PaymentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PaymentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PaymentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentsEntityIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PaymentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPaymentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PaymentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPaymentsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PaymentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPaymentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PaymentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPaymentsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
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
  public LiveData<List<PaymentsEntity>> loadData() {
    final String _sql = "SELECT * FROM Payments";
    // 0 means the query takes no arguments. This one statement object is kept for the LiveData's
    // lifetime and reused by every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Payments"}, false, new Callable<List<PaymentsEntity>>() {
      @Override
      public List<PaymentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter. A
          // missing column makes getColumnIndexOrThrow throw instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfDocInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "docInvoiceId");
          final int _cursorIndexOfContractHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractHeaderId");
          final int _cursorIndexOfContactExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactExtId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCreateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDateTime");
          final int _cursorIndexOfBalanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceId");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtId");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfEmployeeExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtId");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          // getCount presizes the list. With no rows the result is an empty list, never null.
          final List<PaymentsEntity> _result = new ArrayList<PaymentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVisitId;
            if (_cursor.isNull(_cursorIndexOfVisitId)) {
              _tmpVisitId = null;
            } else {
              _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
            }
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpDocInvoiceId;
            if (_cursor.isNull(_cursorIndexOfDocInvoiceId)) {
              _tmpDocInvoiceId = null;
            } else {
              _tmpDocInvoiceId = _cursor.getString(_cursorIndexOfDocInvoiceId);
            }
            final String _tmpContractHeaderId;
            if (_cursor.isNull(_cursorIndexOfContractHeaderId)) {
              _tmpContractHeaderId = null;
            } else {
              _tmpContractHeaderId = _cursor.getString(_cursorIndexOfContractHeaderId);
            }
            final String _tmpContactExtId;
            if (_cursor.isNull(_cursorIndexOfContactExtId)) {
              _tmpContactExtId = null;
            } else {
              _tmpContactExtId = _cursor.getString(_cursorIndexOfContactExtId);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpCreateDateTime;
            if (_cursor.isNull(_cursorIndexOfCreateDateTime)) {
              _tmpCreateDateTime = null;
            } else {
              _tmpCreateDateTime = _cursor.getString(_cursorIndexOfCreateDateTime);
            }
            final String _tmpBalanceId;
            if (_cursor.isNull(_cursorIndexOfBalanceId)) {
              _tmpBalanceId = null;
            } else {
              _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
            }
            final int _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final String _tmpEmployeeExtId;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtId)) {
              _tmpEmployeeExtId = null;
            } else {
              _tmpEmployeeExtId = _cursor.getString(_cursorIndexOfEmployeeExtId);
            }
            // form is read into an Integer so that a stored NULL comes back as null instead of a
            // number.
            final Integer _tmpForm;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmpForm = null;
            } else {
              _tmpForm = _cursor.getInt(_cursorIndexOfForm);
            }
            // The argument order must match PaymentsEntity's constructor, so a change to that
            // constructor has to be mirrored here and in getTodayPaymentsByInvoice.
            _item = new PaymentsEntity(_tmpId,_tmpVisitId,_tmpClientId,_tmpDocInvoiceId,_tmpContractHeaderId,_tmpContactExtId,_tmpAmount,_tmpComment,_tmpCreateDateTime,_tmpBalanceId,_tmpSent,_tmpTtExtId,_tmpPaymentType,_tmpEmployeeExtId,_tmpForm);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query object goes back to Room only when this Callable is finalized, because
        // every re-run reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public List<PaymentsEntity> getTodayPaymentsByInvoice(final String invoiceId) {
    // date('now') gives the current UTC date as YYYY-MM-DD text, and the comparison is textual. A
    // createDateTime holding today's date followed by a time sorts after the bare date and
    // matches. A value equal to the bare date, or from an earlier day, does not.
    final String _sql = "SELECT * FROM Payments \n            WHERE date('now') < createDateTime AND docInvoiceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null invoiceId binds NULL. Since `docInvoiceId = NULL` is never true, the result is then
    // an empty list.
    if (invoiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoiceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name column lookup and row mapping as loadData; a missing column throws here as
      // well.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfDocInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "docInvoiceId");
      final int _cursorIndexOfContractHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractHeaderId");
      final int _cursorIndexOfContactExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactExtId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCreateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDateTime");
      final int _cursorIndexOfBalanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceId");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfEmployeeExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtId");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final List<PaymentsEntity> _result = new ArrayList<PaymentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentsEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpVisitId;
        if (_cursor.isNull(_cursorIndexOfVisitId)) {
          _tmpVisitId = null;
        } else {
          _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpDocInvoiceId;
        if (_cursor.isNull(_cursorIndexOfDocInvoiceId)) {
          _tmpDocInvoiceId = null;
        } else {
          _tmpDocInvoiceId = _cursor.getString(_cursorIndexOfDocInvoiceId);
        }
        final String _tmpContractHeaderId;
        if (_cursor.isNull(_cursorIndexOfContractHeaderId)) {
          _tmpContractHeaderId = null;
        } else {
          _tmpContractHeaderId = _cursor.getString(_cursorIndexOfContractHeaderId);
        }
        final String _tmpContactExtId;
        if (_cursor.isNull(_cursorIndexOfContactExtId)) {
          _tmpContactExtId = null;
        } else {
          _tmpContactExtId = _cursor.getString(_cursorIndexOfContactExtId);
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpCreateDateTime;
        if (_cursor.isNull(_cursorIndexOfCreateDateTime)) {
          _tmpCreateDateTime = null;
        } else {
          _tmpCreateDateTime = _cursor.getString(_cursorIndexOfCreateDateTime);
        }
        final String _tmpBalanceId;
        if (_cursor.isNull(_cursorIndexOfBalanceId)) {
          _tmpBalanceId = null;
        } else {
          _tmpBalanceId = _cursor.getString(_cursorIndexOfBalanceId);
        }
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        final String _tmpTtExtId;
        if (_cursor.isNull(_cursorIndexOfTtExtId)) {
          _tmpTtExtId = null;
        } else {
          _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
        }
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        final String _tmpEmployeeExtId;
        if (_cursor.isNull(_cursorIndexOfEmployeeExtId)) {
          _tmpEmployeeExtId = null;
        } else {
          _tmpEmployeeExtId = _cursor.getString(_cursorIndexOfEmployeeExtId);
        }
        final Integer _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getInt(_cursorIndexOfForm);
        }
        _item = new PaymentsEntity(_tmpId,_tmpVisitId,_tmpClientId,_tmpDocInvoiceId,_tmpContractHeaderId,_tmpContactExtId,_tmpAmount,_tmpComment,_tmpCreateDateTime,_tmpBalanceId,_tmpSent,_tmpTtExtId,_tmpPaymentType,_tmpEmployeeExtId,_tmpForm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are both released here, unlike in loadData, because this query
      // runs exactly once.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getPaymentFormNameById(final String paymentFormId) {
    final String _sql = "SELECT name FROM OrderPaymentForm\n              WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paymentFormId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentFormId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read. null is returned both when no row matches and when the matched
      // name is NULL, so a caller cannot tell those cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteBySalePointsIds(final List<String> salePointsIds, final String sqlDayEnd) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Payments ");
    _stringBuilder.append("\n");
    // SQLite ignores case in identifiers, so CreateDateTime and TtExtId refer to the
    // createDateTime and ttExtId columns. The comparison with sqlDayEnd is textual.
    _stringBuilder.append("            WHERE CreateDateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND TtExtId IN (");
    // salePointsIds must not be null, since size() is called on it. Example: three ids give `IN
    // (?,?,?)`, with sqlDayEnd bound to slot 1 and the ids to slots 2, 3 and 4. An empty list
    // yields `IN ()` with only slot 1 bound.
    final int _inputSize = salePointsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (sqlDayEnd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sqlDayEnd);
    }
    // Id slots start at 2 because slot 1 already holds sqlDayEnd. A null id binds NULL, which
    // matches no row in an IN list.
    _argIndex = 2;
    for (String _item : salePointsIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Compiling and binding happen before the transaction opens; only the execution runs inside
    // it, so a failure rolls back just this delete.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column maps directly to a String, double, int or Integer,
  // so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
