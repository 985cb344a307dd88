/*
 * Stores and reads rows of the RemnantDocuments table in SQLite through Room, mapping each row to
 * a RemnantDocumentsEntity with sixteen columns. The constructor builds two reusable helpers on
 * the shared database: an insert adapter that binds an entity's fields in column order, and a
 * statement that empties the table. The blocking methods (insert, insertList,
 * clearRemnantDocumentsDetails, the two counts and deleteBySalePointsIds) first assert they are
 * not inside a suspending transaction, and the write methods run their SQL inside a transaction.
 * The two read methods return coroutine Flows that rerun their query whenever Room reports a
 * change to RemnantDocuments.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemnantDocumentsDao_Impl implements RemnantDocumentsDao {
  // Database every method queries and wraps in transactions; the helpers below are bound to this
  // same instance.
  private final RoomDatabase __db;

  // Reused for both single and list inserts, so both share one SQL text and one binding routine.
  private final EntityInsertionAdapter<RemnantDocumentsEntity> __insertionAdapterOfRemnantDocumentsEntity;

  // Pooled statement that Room hands out through acquire and takes back through release.
  private final SharedSQLiteStatement __preparedStmtOfClearRemnantDocumentsDetails;

  // Builds both helpers up front, so each write method only binds values and executes.
  public RemnantDocumentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemnantDocumentsEntity = new EntityInsertionAdapter<RemnantDocumentsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, RemnantDocumentsEntity value) {
        // Bind indexes 1 to 16 follow the column list in createQuery, so adding or reordering a
        // column means changing both together. A null getter binds SQL NULL: an entity whose
        // comment is null gets NULL at index 7.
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
        if (value.getTtExtId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTtExtId());
        }
        if (value.getVisitID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVisitID());
        }
        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComment());
        }
        // Sent is the only numeric nullable field and is bound with bindLong. The null check shows
        // its getter returns a boxed value, so NULL is kept apart from 0.
        if (value.getSent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSent());
        }
        if (value.getIdPairedOrderFirstForm() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdPairedOrderFirstForm());
        }
        if (value.getIdPairedOrderSecondForm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdPairedOrderSecondForm());
        }
        if (value.getClientExtId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClientExtId());
        }
        if (value.getWarehouseExtId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWarehouseExtId());
        }
        if (value.getPriceHeaderExtId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPriceHeaderExtId());
        }
        if (value.getContractExtId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContractExtId());
        }
        // No null check here because isDraft is a primitive int, so every inserted row gets a
        // value in this column.
        stmt.bindLong(15, value.isDraft());
        if (value.getEmployeeExtId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEmployeeExtId());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness or primary-key constraint replace the
        // stored row instead of failing. The sixteen placeholders line up with the sixteen bind
        // indexes above.
        return "INSERT OR REPLACE INTO `RemnantDocuments` (`id`,`DocTypeID`,`CreateDate`,`TwinId`,`TtExtId`,`VisitID`,`Comment`,`Sent`,`idPairedOrderFirstForm`,`idPairedOrderSecondForm`,`clientExtId`,`warehouseExtId`,`priceHeaderExtId`,`contractExtId`,`isDraft`,`employeeExtId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearRemnantDocumentsDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM RemnantDocuments";
        return _query;
      }
    };
  }

  // Returns the SQLite rowid of the inserted row, which insertAndReturnId reads after executing
  // the insert.
  @Override
  public long insert(final RemnantDocumentsEntity entity) {
    // Throws if the calling thread is inside a coroutine-based Room transaction, where a blocking
    // call like this one must not run.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw, so endTransaction in
    // finally commits on success and rolls back on failure.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRemnantDocumentsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so one failing row rolls back all the others. An
  // empty list inserts nothing and still commits.
  @Override
  public void insertList(final List<RemnantDocumentsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemnantDocumentsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearRemnantDocumentsDetails() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it returns to its pool even when the
    // delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemnantDocumentsDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearRemnantDocumentsDetails.release(_stmt);
    }
  }

  // Rows come back ordered by the ID column; SQLite matches column names without regard to case,
  // so this is the id column.
  @Override
  public Flow<List<RemnantDocumentsEntity>> getAll() {
    final String _sql = "SELECT * FROM RemnantDocuments ORDER BY ID";
    // Acquired once with zero arguments and reused every time the Flow reruns the query, which is
    // why it is released only in finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch; any write to RemnantDocuments
    // invalidates the query and makes the callable run again, so collectors get a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemnantDocuments"}, new Callable<List<RemnantDocumentsEntity>>() {
      @Override
      public List<RemnantDocumentsEntity> call() throws Exception {
        // The false argument skips copying the cursor into memory, and the null passes no
        // cancellation signal, so the cursor is read directly and must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once before the loop, and a missing column makes
          // getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTypeID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfTwinId = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinId");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "TtExtId");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfIdPairedOrderFirstForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderFirstForm");
          final int _cursorIndexOfIdPairedOrderSecondForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderSecondForm");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
          final int _cursorIndexOfPriceHeaderExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceHeaderExtId");
          final int _cursorIndexOfContractExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractExtId");
          final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
          final int _cursorIndexOfEmployeeExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtId");
          // Sized from the row count so the list does not grow while rows are added; an empty
          // table yields an empty list, not null.
          final List<RemnantDocumentsEntity> _result = new ArrayList<RemnantDocumentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemnantDocumentsEntity _item;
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
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            // Read into an Integer so a NULL Sent stays null instead of becoming 0.
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            final String _tmpIdPairedOrderFirstForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderFirstForm)) {
              _tmpIdPairedOrderFirstForm = null;
            } else {
              _tmpIdPairedOrderFirstForm = _cursor.getString(_cursorIndexOfIdPairedOrderFirstForm);
            }
            final String _tmpIdPairedOrderSecondForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderSecondForm)) {
              _tmpIdPairedOrderSecondForm = null;
            } else {
              _tmpIdPairedOrderSecondForm = _cursor.getString(_cursorIndexOfIdPairedOrderSecondForm);
            }
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            final String _tmpWarehouseExtId;
            if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
              _tmpWarehouseExtId = null;
            } else {
              _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
            }
            final String _tmpPriceHeaderExtId;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderExtId)) {
              _tmpPriceHeaderExtId = null;
            } else {
              _tmpPriceHeaderExtId = _cursor.getString(_cursorIndexOfPriceHeaderExtId);
            }
            final String _tmpContractExtId;
            if (_cursor.isNull(_cursorIndexOfContractExtId)) {
              _tmpContractExtId = null;
            } else {
              _tmpContractExtId = _cursor.getString(_cursorIndexOfContractExtId);
            }
            // Read with getInt and no null check, matching the primitive int field in the entity.
            final int _tmpIsDraft;
            _tmpIsDraft = _cursor.getInt(_cursorIndexOfIsDraft);
            final String _tmpEmployeeExtId;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtId)) {
              _tmpEmployeeExtId = null;
            } else {
              _tmpEmployeeExtId = _cursor.getString(_cursorIndexOfEmployeeExtId);
            }
            // Constructor arguments follow the same column order as the insert bindings.
            _item = new RemnantDocumentsEntity(_tmpId,_tmpDocTypeID,_tmpCreateDate,_tmpTwinId,_tmpTtExtId,_tmpVisitID,_tmpComment,_tmpSent,_tmpIdPairedOrderFirstForm,_tmpIdPairedOrderSecondForm,_tmpClientExtId,_tmpWarehouseExtId,_tmpPriceHeaderExtId,_tmpContractExtId,_tmpIsDraft,_tmpEmployeeExtId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Room releases the query statement back to its pool only when this callable is
      // garbage-collected, since the Flow may run call many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits null rather than an entity while no row has the given id, and emits again whenever the
  // table changes.
  @Override
  public Flow<RemnantDocumentsEntity> getById(final String id) {
    final String _sql = "SELECT * FROM RemnantDocuments WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "id = NULL" is never true in SQL, so a null argument always yields
    // a Flow of null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemnantDocuments"}, new Callable<RemnantDocumentsEntity>() {
      @Override
      public RemnantDocumentsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTypeID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfTwinId = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinId");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "TtExtId");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfIdPairedOrderFirstForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderFirstForm");
          final int _cursorIndexOfIdPairedOrderSecondForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderSecondForm");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
          final int _cursorIndexOfPriceHeaderExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceHeaderExtId");
          final int _cursorIndexOfContractExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractExtId");
          final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
          final int _cursorIndexOfEmployeeExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtId");
          final RemnantDocumentsEntity _result;
          // Only the first matching row is mapped; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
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
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            final String _tmpIdPairedOrderFirstForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderFirstForm)) {
              _tmpIdPairedOrderFirstForm = null;
            } else {
              _tmpIdPairedOrderFirstForm = _cursor.getString(_cursorIndexOfIdPairedOrderFirstForm);
            }
            final String _tmpIdPairedOrderSecondForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderSecondForm)) {
              _tmpIdPairedOrderSecondForm = null;
            } else {
              _tmpIdPairedOrderSecondForm = _cursor.getString(_cursorIndexOfIdPairedOrderSecondForm);
            }
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            final String _tmpWarehouseExtId;
            if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
              _tmpWarehouseExtId = null;
            } else {
              _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
            }
            final String _tmpPriceHeaderExtId;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderExtId)) {
              _tmpPriceHeaderExtId = null;
            } else {
              _tmpPriceHeaderExtId = _cursor.getString(_cursorIndexOfPriceHeaderExtId);
            }
            final String _tmpContractExtId;
            if (_cursor.isNull(_cursorIndexOfContractExtId)) {
              _tmpContractExtId = null;
            } else {
              _tmpContractExtId = _cursor.getString(_cursorIndexOfContractExtId);
            }
            final int _tmpIsDraft;
            _tmpIsDraft = _cursor.getInt(_cursorIndexOfIsDraft);
            final String _tmpEmployeeExtId;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtId)) {
              _tmpEmployeeExtId = null;
            } else {
              _tmpEmployeeExtId = _cursor.getString(_cursorIndexOfEmployeeExtId);
            }
            _result = new RemnantDocumentsEntity(_tmpId,_tmpDocTypeID,_tmpCreateDate,_tmpTwinId,_tmpTtExtId,_tmpVisitID,_tmpComment,_tmpSent,_tmpIdPairedOrderFirstForm,_tmpIdPairedOrderSecondForm,_tmpClientExtId,_tmpWarehouseExtId,_tmpPriceHeaderExtId,_tmpContractExtId,_tmpIsDraft,_tmpEmployeeExtId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts rows that are marked draft and not yet sent. Rows whose Sent is NULL are left out,
  // because NULL = 0 is not true in SQL.
  @Override
  public int loadDraftDocCount() {
    final String _sql = "SELECT COUNT(id) FROM RemnantDocuments WHERE isDraft = 1 AND Sent = 0";
    // Unlike the Flow queries, this statement is used once, so it is released in finally right
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns a single row even for an empty table, giving 0 there; the else branch covers
      // a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same count as loadDraftDocCount, narrowed to rows whose TtExtId equals the argument. A null
  // argument binds NULL, which matches no row, so the result is 0.
  @Override
  public int loadDraftDocCountByVisitId(final String ttExtId) {
    final String _sql = "SELECT COUNT(id) FROM RemnantDocuments WHERE isDraft = 1 AND Sent = 0 AND TtExtId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ttExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes rows whose CreateDate is before sqlDayEnd and whose TtExtId is one of salePointsIds.
  // Both values are bound as strings, so "<" compares text and follows time order only if both
  // sides use the same fixed-width format.
  @Override
  public void deleteBySalePointsIds(final List<String> salePointsIds, final String sqlDayEnd) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of IN placeholders depends on the list size.
    // With three ids the clause becomes "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM RemnantDocuments ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE CreateDate < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND TtExtId IN (");
    // salePointsIds must not be null, since size() and the loop below call into it.
    final int _inputSize = salePointsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of using a shared statement, because the placeholder
    // count changes with the input.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholder 1 is the CreateDate bound; a null sqlDayEnd binds NULL, which makes the
    // comparison fail for every row, so nothing is deleted.
    if (sqlDayEnd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sqlDayEnd);
    }
    // Ids start at index 2 because index 1 holds sqlDayEnd. Three ids fill indexes 2, 3 and 4,
    // matching the placeholders added above.
    _argIndex = 2;
    for (String _item : salePointsIds) {
      // A null id binds NULL, which no TtExtId value matches inside IN, so that entry removes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All values are bound before the transaction opens, so the transaction covers only the delete
    // itself.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column maps directly to String, Integer or int, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
