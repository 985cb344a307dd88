/*
 * Stores and reads rows of the LastOrderAndVisits table, whose three text columns map one-to-one
 * onto LastOrderAndVisitsEntity. The constructor builds one statement helper for each kind of
 * write. Each write method runs its helper inside its own transaction on __db, so a list call
 * commits all of its rows or none. Delete and update find rows by extId alone. loadData returns a
 * LiveData that re-runs a full-table select whenever the table changes and turns each cursor row
 * back into an entity.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastOrderAndVisitsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastOrderAndVisitsDao_Impl implements LastOrderAndVisitsDao {
  // Database handle shared by every helper; it owns the transactions that each write method opens
  // and closes.
  private final RoomDatabase __db;

  // Backs both insert overloads: a stored row that clashes with the new one on a unique key is
  // removed and replaced by the new values.
  private final EntityInsertionAdapter<LastOrderAndVisitsEntity> __insertionAdapterOfLastOrderAndVisitsEntity;

  // Backs insertListIgnore: a clashing row is skipped, the stored row keeps its old values, and no
  // error is raised.
  private final EntityInsertionAdapter<LastOrderAndVisitsEntity> __insertionAdapterOfLastOrderAndVisitsEntity_1;

  // Backs both delete overloads; it binds only extId, so the entity's other fields play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<LastOrderAndVisitsEntity> __deletionAdapterOfLastOrderAndVisitsEntity;

  private final EntityDeletionOrUpdateAdapter<LastOrderAndVisitsEntity> __updateAdapterOfLastOrderAndVisitsEntity;

  // Single reusable statement behind clearTable, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public LastOrderAndVisitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastOrderAndVisitsEntity = new EntityInsertionAdapter<LastOrderAndVisitsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LastOrderAndVisits` (`extId`,`lastOrderDate`,`lastVisitDate`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LastOrderAndVisitsEntity value) {
        // bindString rejects null, so each nullable getter is checked first and a missing value is
        // stored as SQL NULL instead.
        if (value.getExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtId());
        }
        if (value.getLastOrderDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastOrderDate());
        }
        if (value.getLastVisitDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastVisitDate());
        }
      }
    };
    this.__insertionAdapterOfLastOrderAndVisitsEntity_1 = new EntityInsertionAdapter<LastOrderAndVisitsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `LastOrderAndVisits` (`extId`,`lastOrderDate`,`lastVisitDate`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LastOrderAndVisitsEntity value) {
        if (value.getExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtId());
        }
        if (value.getLastOrderDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastOrderDate());
        }
        if (value.getLastVisitDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastVisitDate());
        }
      }
    };
    this.__deletionAdapterOfLastOrderAndVisitsEntity = new EntityDeletionOrUpdateAdapter<LastOrderAndVisitsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `LastOrderAndVisits` WHERE `extId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LastOrderAndVisitsEntity value) {
        // With a null extId the clause becomes extId = NULL, which SQL never treats as true, so
        // such an entity deletes no row.
        if (value.getExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtId());
        }
      }
    };
    this.__updateAdapterOfLastOrderAndVisitsEntity = new EntityDeletionOrUpdateAdapter<LastOrderAndVisitsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash throw, which skips setTransactionSuccessful in update
        // and rolls the call back; an entity with no matching extId changes zero rows and raises
        // nothing.
        return "UPDATE OR ABORT `LastOrderAndVisits` SET `extId` = ?,`lastOrderDate` = ?,`lastVisitDate` = ? WHERE `extId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LastOrderAndVisitsEntity value) {
        if (value.getExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtId());
        }
        if (value.getLastOrderDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastOrderDate());
        }
        if (value.getLastVisitDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastVisitDate());
        }
        // The fourth placeholder is the WHERE key; it gets the same extId as the SET list, so
        // extId "a" yields SET extId = 'a' ... WHERE extId = 'a' and the key never moves.
        if (value.getExtId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastOrderAndVisits";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LastOrderAndVisitsEntity entity) {
    // Throws if this blocking call is made from within a Room suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastOrderAndVisitsEntity.insert(entity);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and the finally block rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends LastOrderAndVisitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if the third of five rows fails, the first two are
      // rolled back too. An empty list commits nothing and returns normally.
      __insertionAdapterOfLastOrderAndVisitsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends LastOrderAndVisitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows that clash are dropped one by one, so the rest still commit; only other errors roll
      // the list back.
      __insertionAdapterOfLastOrderAndVisitsEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LastOrderAndVisitsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here, so a caller cannot
      // tell a deleted row from a missing one.
      __deletionAdapterOfLastOrderAndVisitsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends LastOrderAndVisitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLastOrderAndVisitsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LastOrderAndVisitsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLastOrderAndVisitsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends LastOrderAndVisitsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are updated in turn; a clash on any of them also undoes those already updated in
      // this call.
      __updateAdapterOfLastOrderAndVisitsEntity.handleMultiple(entity);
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
      // Handing the statement back frees the cached copy, so the next clearTable can reuse it
      // instead of compiling a new one.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LastOrderAndVisitsEntity>> loadData() {
    final String _sql = "SELECT * FROM LastOrderAndVisits";
    // Borrows a pooled query with zero bound arguments; it is kept for the LiveData's whole life
    // because every refresh runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the table to watch, so any committed write to LastOrderAndVisits, clearTable
    // included, makes an active observer re-run the callable; false means the read is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LastOrderAndVisits"}, false, new Callable<List<LastOrderAndVisitsEntity>>() {
      @Override
      public List<LastOrderAndVisitsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfLastOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOrderDate");
          final int _cursorIndexOfLastVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitDate");
          // Sizing by getCount avoids regrowth; an empty table gives an empty list, never null.
          final List<LastOrderAndVisitsEntity> _result = new ArrayList<LastOrderAndVisitsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastOrderAndVisitsEntity _item;
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpLastOrderDate;
            if (_cursor.isNull(_cursorIndexOfLastOrderDate)) {
              _tmpLastOrderDate = null;
            } else {
              _tmpLastOrderDate = _cursor.getString(_cursorIndexOfLastOrderDate);
            }
            final String _tmpLastVisitDate;
            if (_cursor.isNull(_cursorIndexOfLastVisitDate)) {
              _tmpLastVisitDate = null;
            } else {
              _tmpLastVisitDate = _cursor.getString(_cursorIndexOfLastVisitDate);
            }
            _item = new LastOrderAndVisitsEntity(_tmpExtId,_tmpLastOrderDate,_tmpLastVisitDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, since each
      // refresh before then needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column is read and written as a plain string, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
