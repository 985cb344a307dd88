/*
 * Reads and writes rows of the ReturnDocuments SQLite table through Room, mapping each row to a
 * ReturnDocumentsEntity and back. The constructor builds every fixed statement once: two insert
 * adapters that differ only in conflict policy, a delete-by-id adapter, a full-row update adapter,
 * and two reusable statements for clearing the table and changing a status. Each write method
 * opens a transaction, runs one of these, marks it successful and ends it in a finally block, so a
 * thrown exception rolls the work back. loadData returns LiveData that re-runs its query whenever
 * the table changes, while getSendDocsIds and deleteBySalePointsIds run at once on the calling
 * thread.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReturnDocumentsDao_Impl implements ReturnDocumentsDao {
  // Database every statement compiles against and every transaction opens on.
  private final RoomDatabase __db;

  // Used by both insert overloads; on a uniqueness conflict the stored row is replaced by the new
  // one.
  private final EntityInsertionAdapter<ReturnDocumentsEntity> __insertionAdapterOfReturnDocumentsEntity;

  // Used only by insertListIgnore; a row that conflicts is skipped and the stored row is kept.
  private final EntityInsertionAdapter<ReturnDocumentsEntity> __insertionAdapterOfReturnDocumentsEntity_1;

  // Matches rows by id alone, so the other fields of the passed entity do not affect which row is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<ReturnDocumentsEntity> __deletionAdapterOfReturnDocumentsEntity;

  // Rewrites all thirteen columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ReturnDocumentsEntity> __updateAdapterOfReturnDocumentsEntity;

  // Reused through acquire/release, so the DELETE is compiled once rather than on every clearTable
  // call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Reused the same way as the clear statement; each call rebinds both parameters.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByDocId;

  public ReturnDocumentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReturnDocumentsEntity = new EntityInsertionAdapter<ReturnDocumentsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnDocumentsEntity value) {
        // Positions 1 to 13 must follow the column order in createQuery; a shift here would store
        // values under the wrong columns. Each nullable field is bound as SQL NULL explicitly
        // instead of passing null to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDocTypeID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocTypeID());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateDate());
        }
        if (value.getTwinId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTwinId());
        }
        if (value.getVisitID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVisitID());
        }
        if (value.getContact() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContact());
        }
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComment());
        }
        if (value.getDocumentForm() == null) {
          stmt.bindNull(8);
        } else {
          // DocumentForm and Sent are boxed integers, bound as longs when present and as NULL
          // otherwise.
          stmt.bindLong(8, value.getDocumentForm());
        }
        if (value.getSent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSent());
        }
        // isDraft has no null branch, so this column always receives a number.
        stmt.bindLong(10, value.isDraft());
        if (value.getEmployeeExtId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmployeeExtId());
        }
        if (value.getDocInvoiceId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDocInvoiceId());
        }
        if (value.getExtStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtStatus());
        }
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, SQLite deletes the conflicting row and inserts this one, so no
        // constraint error reaches the caller.
        return "INSERT OR REPLACE INTO `ReturnDocuments` (`id`,`DocTypeID`,`CreateDate`,`TwinId`,`VisitID`,`Contact`,`Comment`,`DocumentForm`,`Sent`,`isDraft`,`employeeExtId`,`docInvoiceId`,`extStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly as the adapter above; only the conflict clause in createQuery differs.
    this.__insertionAdapterOfReturnDocumentsEntity_1 = new EntityInsertionAdapter<ReturnDocumentsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnDocumentsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDocTypeID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocTypeID());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateDate());
        }
        if (value.getTwinId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTwinId());
        }
        if (value.getVisitID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVisitID());
        }
        if (value.getContact() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContact());
        }
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComment());
        }
        if (value.getDocumentForm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDocumentForm());
        }
        if (value.getSent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSent());
        }
        stmt.bindLong(10, value.isDraft());
        if (value.getEmployeeExtId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmployeeExtId());
        }
        if (value.getDocInvoiceId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDocInvoiceId());
        }
        if (value.getExtStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtStatus());
        }
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE, a conflicting row is dropped without an error and the existing row stays
        // unchanged.
        return "INSERT OR IGNORE INTO `ReturnDocuments` (`id`,`DocTypeID`,`CreateDate`,`TwinId`,`VisitID`,`Contact`,`Comment`,`DocumentForm`,`Sent`,`isDraft`,`employeeExtId`,`docInvoiceId`,`extStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfReturnDocumentsEntity = new EntityDeletionOrUpdateAdapter<ReturnDocumentsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnDocumentsEntity value) {
        // A null id binds NULL, and since "id = NULL" is never true in SQL, such an entity deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ReturnDocuments` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfReturnDocumentsEntity = new EntityDeletionOrUpdateAdapter<ReturnDocumentsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnDocumentsEntity value) {
        // Positions 1 to 13 feed the SET list in column order; position 14 feeds the WHERE clause.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDocTypeID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocTypeID());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateDate());
        }
        if (value.getTwinId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTwinId());
        }
        if (value.getVisitID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVisitID());
        }
        if (value.getContact() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContact());
        }
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComment());
        }
        if (value.getDocumentForm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDocumentForm());
        }
        if (value.getSent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSent());
        }
        stmt.bindLong(10, value.isDraft());
        if (value.getEmployeeExtId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmployeeExtId());
        }
        if (value.getDocInvoiceId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDocInvoiceId());
        }
        if (value.getExtStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtStatus());
        }
        // The id is bound a second time to select the row. For an entity with id "A" this runs SET
        // id = 'A', ... WHERE id = 'A', so the id itself never changes through this adapter.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement; an id that matches no row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `ReturnDocuments` SET `id` = ?,`DocTypeID` = ?,`CreateDate` = ?,`TwinId` = ?,`VisitID` = ?,`Contact` = ?,`Comment` = ?,`DocumentForm` = ?,`Sent` = ?,`isDraft` = ?,`employeeExtId` = ?,`docInvoiceId` = ?,`extStatus` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM ReturnDocuments";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusByDocId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new status and parameter 2 the document id, which is why
        // updateStatusByDocId binds extStatus first.
        final String _query = "UPDATE ReturnDocuments SET extStatus = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ReturnDocumentsEntity entity) {
    // Room's check that this blocking call is not made where a coroutine-based transaction forbids
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert does not throw; endTransaction in
      // the finally block then commits, or rolls back otherwise.
      __insertionAdapterOfReturnDocumentsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ReturnDocumentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any element rolls back all
      // earlier elements of the same call.
      __insertionAdapterOfReturnDocumentsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends ReturnDocumentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting elements are skipped rather than thrown, so one duplicate does not cancel the
      // rest of the batch.
      __insertionAdapterOfReturnDocumentsEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReturnDocumentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned by handle is discarded, so the caller cannot tell
      // whether a row existed.
      __deletionAdapterOfReturnDocumentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ReturnDocumentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own id inside one transaction; an entity whose id is null
      // removes nothing.
      __deletionAdapterOfReturnDocumentsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReturnDocumentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like delete, the affected-row count is discarded, so updating an id that is not stored
      // passes silently.
      __updateAdapterOfReturnDocumentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ReturnDocumentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction, so a constraint failure on one entity undoes the
      // others.
      __updateAdapterOfReturnDocumentsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it returns to the shared pool even if
    // beginTransaction or the DELETE throws.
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
  public void updateStatusByDocId(final String docId, final String extStatus) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction opens. A null extStatus writes NULL into the
    // column; a null docId matches no row, so nothing changes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByDocId.acquire();
    int _argIndex = 1;
    if (extStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extStatus);
    }
    _argIndex = 2;
    if (docId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, docId);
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
      __preparedStmtOfUpdateStatusByDocId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ReturnDocumentsEntity>> loadData() {
    // The query string is fixed, so a RoomSQLiteQuery with zero arguments is taken from Room's
    // pool.
    final String _sql = "SELECT * FROM ReturnDocuments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the ReturnDocuments table; the false flag means the callable is not
    // wrapped in a transaction. Each time the table is invalidated while observers are active,
    // call() runs again and posts a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReturnDocuments"}, false, new Callable<List<ReturnDocumentsEntity>>() {
      @Override
      public List<ReturnDocumentsEntity> call() throws Exception {
        // The same pooled statement is executed on every re-run, which is why it is not released
        // inside call().
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run; a missing column throws instead
          // of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTypeID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfTwinId = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinId");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "Contact");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
          final int _cursorIndexOfDocumentForm = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentForm");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
          final int _cursorIndexOfEmployeeExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtId");
          final int _cursorIndexOfDocInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "docInvoiceId");
          final int _cursorIndexOfExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "extStatus");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<ReturnDocumentsEntity> _result = new ArrayList<ReturnDocumentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReturnDocumentsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDocTypeID;
            if (_cursor.isNull(_cursorIndexOfDocTypeID)) {
              _tmpDocTypeID = null;
            } else {
              _tmpDocTypeID = _cursor.getString(_cursorIndexOfDocTypeID);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpTwinId;
            if (_cursor.isNull(_cursorIndexOfTwinId)) {
              _tmpTwinId = null;
            } else {
              _tmpTwinId = _cursor.getString(_cursorIndexOfTwinId);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final String _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmpContact = null;
            } else {
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Integer _tmpDocumentForm;
            if (_cursor.isNull(_cursorIndexOfDocumentForm)) {
              _tmpDocumentForm = null;
            } else {
              _tmpDocumentForm = _cursor.getInt(_cursorIndexOfDocumentForm);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            final int _tmpIsDraft;
            // isDraft is read without an isNull check, mirroring the unconditional bind on the
            // write side.
            _tmpIsDraft = _cursor.getInt(_cursorIndexOfIsDraft);
            final String _tmpEmployeeExtId;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtId)) {
              _tmpEmployeeExtId = null;
            } else {
              _tmpEmployeeExtId = _cursor.getString(_cursorIndexOfEmployeeExtId);
            }
            final String _tmpDocInvoiceId;
            if (_cursor.isNull(_cursorIndexOfDocInvoiceId)) {
              _tmpDocInvoiceId = null;
            } else {
              _tmpDocInvoiceId = _cursor.getString(_cursorIndexOfDocInvoiceId);
            }
            final String _tmpExtStatus;
            if (_cursor.isNull(_cursorIndexOfExtStatus)) {
              _tmpExtStatus = null;
            } else {
              _tmpExtStatus = _cursor.getString(_cursorIndexOfExtStatus);
            }
            // Constructor arguments must follow this order, matching the entity's thirteen fields
            // as read above.
            _item = new ReturnDocumentsEntity(_tmpId,_tmpDocTypeID,_tmpCreateDate,_tmpTwinId,_tmpVisitID,_tmpContact,_tmpComment,_tmpDocumentForm,_tmpSent,_tmpIsDraft,_tmpEmployeeExtId,_tmpDocInvoiceId,_tmpExtStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement can only be released once the LiveData's callable is no longer
      // reachable, so release is tied to garbage collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getSendDocsIds() {
    // Only rows whose Sent is exactly 1 are returned; NULL, 0 or any other value is excluded.
    final String _sql = "SELECT id FROM ReturnDocuments WHERE Sent = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // id is the only selected column, so it sits at index 0; a NULL id appears as a null entry
        // in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteBySalePointsIds(final List<String> salePointsIds, final String sqlDayEnd) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the IN list needs one placeholder per sale point id.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ReturnDocuments ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE CreateDate < ");
    _stringBuilder.append("?");
    // Rows are matched through Twins: a document is deleted when its TwinID is the id of a Twins
    // row whose TTExtID is in the given list.
    _stringBuilder.append(" AND TwinID IN (SELECT id FROM Twins WHERE TTExtID IN (");
    // With three ids the text ends "IN (?,?,?))", and the arguments are 1 for sqlDayEnd and 2 to 4
    // for the ids. An empty list gives "IN ()", which SQLite accepts and which matches no row.
    final int _inputSize = salePointsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for each call, not drawn from a shared statement, since the text varies with
    // list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // CreateDate is compared with the bound string using SQLite's ordering for the stored values;
    // a null sqlDayEnd makes the comparison NULL, so no row is deleted.
    if (sqlDayEnd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sqlDayEnd);
    }
    _argIndex = 2;
    for (String _item : salePointsIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // The index advances once per list element, keeping the argument positions in step with the
      // placeholders appended above.
      _argIndex++;
    }
    // The delete runs in its own transaction, so a failure leaves the table as it was.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every column maps directly to String, Integer or int, so Room needs no type converters for
  // this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
