/*
 * Stores, replaces, removes and observes rows of the ReturnDocumentsDetails table on a Room
 * database. The constructor builds one reusable statement adapter per kind of write. Each public
 * write method wraps the matching adapter call in its own transaction, which commits only when the
 * call returns normally. loadData returns a LiveData that reruns its SELECT whenever Room's
 * invalidation tracker marks the table changed, so writes made through this class show up there.
 * deleteBySalePointsIds builds its SQL on each call because its number of placeholders follows the
 * size of the list.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsDetailsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReturnDocumentsDetailsDao_Impl implements ReturnDocumentsDetailsDao {
  // Database that every adapter and transaction in this class runs against; it also supplies the
  // invalidation tracker that loadData uses.
  private final RoomDatabase __db;

  // Used by both insert overloads; on a key conflict the existing row is replaced by the new one.
  private final EntityInsertionAdapter<ReturnDocumentsDetailsEntity> __insertionAdapterOfReturnDocumentsDetailsEntity;

  // Used only by insertListIgnore; a row that conflicts with an existing key is skipped and the
  // stored row is kept.
  private final EntityInsertionAdapter<ReturnDocumentsDetailsEntity> __insertionAdapterOfReturnDocumentsDetailsEntity_1;

  private final EntityDeletionOrUpdateAdapter<ReturnDocumentsDetailsEntity> __deletionAdapterOfReturnDocumentsDetailsEntity;

  private final EntityDeletionOrUpdateAdapter<ReturnDocumentsDetailsEntity> __updateAdapterOfReturnDocumentsDetailsEntity;

  // A single DELETE with no WHERE clause, acquired and released around each clearTable call so
  // that the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ReturnDocumentsDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReturnDocumentsDetailsEntity = new EntityInsertionAdapter<ReturnDocumentsDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that has no id yet is written with
        // a NULL id instead of the literal 0; any other id is stored as given.
        return "INSERT OR REPLACE INTO `ReturnDocumentsDetails` (`ReturnDocID`,`ProductId`,`ReasonId`,`Quantity`,`ExpirationProductDate`,`Sent`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnDocumentsDetailsEntity value) {
        // The bind order must match the column list in createQuery. The getRemnantDocID value goes
        // to ReturnDocID, and null strings are bound explicitly as NULL.
        if (value.getRemnantDocID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemnantDocID());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        stmt.bindLong(3, value.getReasonId());
        stmt.bindDouble(4, value.getQuantity());
        if (value.getExpirationProductDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpirationProductDate());
        }
        stmt.bindLong(6, value.getSent());
        // The raw id is bound here; the nullif in the query, not this line, is what maps 0 to
        // NULL.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__insertionAdapterOfReturnDocumentsDetailsEntity_1 = new EntityInsertionAdapter<ReturnDocumentsDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and binding as the replacing adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `ReturnDocumentsDetails` (`ReturnDocID`,`ProductId`,`ReasonId`,`Quantity`,`ExpirationProductDate`,`Sent`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnDocumentsDetailsEntity value) {
        if (value.getRemnantDocID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemnantDocID());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        stmt.bindLong(3, value.getReasonId());
        stmt.bindDouble(4, value.getQuantity());
        if (value.getExpirationProductDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpirationProductDate());
        }
        stmt.bindLong(6, value.getSent());
        stmt.bindLong(7, value.getId());
      }
    };
    this.__deletionAdapterOfReturnDocumentsDetailsEntity = new EntityDeletionOrUpdateAdapter<ReturnDocumentsDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by id alone, and the entity's other fields are ignored. An id with no
        // matching row deletes nothing.
        return "DELETE FROM `ReturnDocumentsDetails` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnDocumentsDetailsEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReturnDocumentsDetailsEntity = new EntityDeletionOrUpdateAdapter<ReturnDocumentsDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched: parameter 7 writes it and parameter 8 selects the row,
        // so the row updated is the one whose id equals the entity's id. OR ABORT makes a
        // constraint conflict fail the statement, so the surrounding transaction ends without a
        // commit.
        return "UPDATE OR ABORT `ReturnDocumentsDetails` SET `ReturnDocID` = ?,`ProductId` = ?,`ReasonId` = ?,`Quantity` = ?,`ExpirationProductDate` = ?,`Sent` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReturnDocumentsDetailsEntity value) {
        if (value.getRemnantDocID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemnantDocID());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        stmt.bindLong(3, value.getReasonId());
        stmt.bindDouble(4, value.getQuantity());
        if (value.getExpirationProductDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpirationProductDate());
        }
        stmt.bindLong(6, value.getSent());
        stmt.bindLong(7, value.getId());
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReturnDocumentsDetails";
        return _query;
      }
    };
  }

  @Override
  public void insert(ReturnDocumentsDetailsEntity entity) {
    // Rejects this blocking call inside a suspending Room transaction. setTransactionSuccessful
    // runs only if the insert did not throw, so endTransaction in the finally block commits or
    // rolls back accordingly. The other write methods follow the same pattern.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReturnDocumentsDetailsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends ReturnDocumentsDetailsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element rolls back the
      // elements already written.
      __insertionAdapterOfReturnDocumentsDetailsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends ReturnDocumentsDetailsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same one-transaction batch as insert(List), but through the INSERT OR IGNORE adapter, so
      // an element whose key already exists leaves the stored row untouched.
      __insertionAdapterOfReturnDocumentsDetailsEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ReturnDocumentsDetailsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReturnDocumentsDetailsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends ReturnDocumentsDetailsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-keyed DELETE once per element; ids with no matching row are passed over
      // without error.
      __deletionAdapterOfReturnDocumentsDetailsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ReturnDocumentsDetailsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReturnDocumentsDetailsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends ReturnDocumentsDetailsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReturnDocumentsDetailsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally block, so it returns to the shared pool even
    // when the transaction throws.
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
  public LiveData<List<ReturnDocumentsDetailsEntity>> loadData() {
    final String _sql = "SELECT * FROM ReturnDocumentsDetails";
    // The query takes zero bind arguments. The callable holds it and releases it only in its
    // finalize, because the LiveData may rerun it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table to watch; false means the
    // query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReturnDocumentsDetails"}, false, new Callable<List<ReturnDocumentsDetailsEntity>>() {
      @Override
      public List<ReturnDocumentsDetailsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, and a missing column throws rather than
          // reading from a wrong index.
          final int _cursorIndexOfRemnantDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnDocID");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          final int _cursorIndexOfExpirationProductDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpirationProductDate");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // An empty table yields an empty list, not null.
          final List<ReturnDocumentsDetailsEntity> _result = new ArrayList<ReturnDocumentsDetailsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReturnDocumentsDetailsEntity _item;
            final String _tmpRemnantDocID;
            if (_cursor.isNull(_cursorIndexOfRemnantDocID)) {
              _tmpRemnantDocID = null;
            } else {
              _tmpRemnantDocID = _cursor.getString(_cursorIndexOfRemnantDocID);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final int _tmpReasonId;
            _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final String _tmpExpirationProductDate;
            if (_cursor.isNull(_cursorIndexOfExpirationProductDate)) {
              _tmpExpirationProductDate = null;
            } else {
              _tmpExpirationProductDate = _cursor.getString(_cursorIndexOfExpirationProductDate);
            }
            final int _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            // The constructor takes every field except id, so the id is read afterwards and
            // applied with setId.
            _item = new ReturnDocumentsDetailsEntity(_tmpRemnantDocID,_tmpProductId,_tmpReasonId,_tmpQuantity,_tmpExpirationProductDate,_tmpSent);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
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

  @Override
  public void deleteBySalePointsIds(List<String> salePointsIds, String sqlDayEnd) {
    __db.assertNotSuspendingTransaction();
    // The SQL text is built per call because the IN list needs one placeholder per sale point id.
    // For three ids the tail reads IN (?,?,?))) and the ids bind at indexes 2, 3 and 4. An empty
    // list adds no placeholders and binds only the date.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ReturnDocumentsDetails");
    _stringBuilder.append("\n");
    // Deletes detail rows whose ReturnDocID points at a ReturnDocuments row created before
    // sqlDayEnd and whose TwinID belongs to a Twins row with a TTExtID in salePointsIds.
    _stringBuilder.append("            WHERE ReturnDocID IN (SELECT id FROM ReturnDocuments");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE CreateDate < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND TwinID IN (SELECT id FROM Twins WHERE TTExtID IN (");
    final int _inputSize = salePointsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")))");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, since its text
    // depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (sqlDayEnd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sqlDayEnd);
    }
    // Index 1 is taken by sqlDayEnd, so the ids are bound from index 2 onward in list order.
    _argIndex = 2;
    for (String _item : salePointsIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, since every column here binds directly as text, integer or real without
  // a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
