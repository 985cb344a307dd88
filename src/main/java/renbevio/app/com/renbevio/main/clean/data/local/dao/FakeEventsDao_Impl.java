/*
 * Stores FakeEvent rows and tracks two flags on them: sent, written by the entity adapters, and
 * SentWithoutVisit, which only the bulk statements change. The constructor prepares three shared
 * bulk statements and four entity adapters on one RoomDatabase, and each write runs one of them
 * inside its own transaction. The single read returns rows whose SentWithoutVisit is not 1 and
 * whose Status differs from one fixed literal. setFakeEventSentWithoutVisit turns that flag from 0
 * to 1, which drops those rows from the read. It also lets clearTableBySentLogsSentWithoutVisit
 * remove the ones whose Sent is also 1.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.FakeEventEntity;

/**
 * Room implementation of FakeEventsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FakeEventsDao_Impl implements FakeEventsDao {
  // Database shared by all statements and adapters, and the source of the transaction calls in
  // every write method.
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Sets SentWithoutVisit to 1 on every row where it is exactly 0; a NULL or any other value is
  // left alone, because NULL = 0 is never true.
  private final SharedSQLiteStatement __preparedStmtOfSetFakeEventSentWithoutVisit;

  // Deletes a row only when Sent and SentWithoutVisit are both 1; a row with either flag still 0
  // survives.
  private final SharedSQLiteStatement __preparedStmtOfClearTableBySentLogsSentWithoutVisit;

  private final EntityInsertionAdapter<FakeEventEntity> __insertionAdapterOfFakeEventEntity;

  private final EntityInsertionAdapter<FakeEventEntity> __insertionAdapterOfFakeEventEntityAsIgnore;

  // Update adapter keyed on the integer id.
  private final EntityDeletionOrUpdateAdapter<FakeEventEntity> __updateAdapterOfFakeEventEntity;

  private final EntityDeletionOrUpdateAdapter<FakeEventEntity> __deletionAdapterOfFakeEventEntity;

  public FakeEventsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FakeEvent";
        return _query;
      }
    };
    this.__preparedStmtOfSetFakeEventSentWithoutVisit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE FakeEvent SET SentWithoutVisit = 1 WHERE SentWithoutVisit = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearTableBySentLogsSentWithoutVisit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FakeEvent WHERE Sent = 1 AND SentWithoutVisit = 1";
        return _query;
      }
    };
    this.__insertionAdapterOfFakeEventEntity = new EntityInsertionAdapter<FakeEventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column; any other id is
        // stored as given. Example: id 0 inserts NULL, id 7 inserts 7. SentWithoutVisit and Status
        // are not in the column list, and since REPLACE deletes the old row first, a replacing
        // insert leaves them at their column defaults.
        return "INSERT OR REPLACE INTO `FakeEvent` (`id`,`visitId`,`employeeId`,`fakeEventId`,`eventDescription`,`sent`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FakeEventEntity entity) {
        // id and sent are primitives and are bound directly; the other fields may be null and are
        // bound as NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getVisitId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitId());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmployeeId());
        }
        if (entity.getFakeEventId() == null) {
          statement.bindNull(4);
        } else {
          // fakeEventId is a nullable Integer, unboxed only after the null check.
          statement.bindLong(4, entity.getFakeEventId());
        }
        if (entity.getEventDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEventDescription());
        }
        statement.bindLong(6, entity.getSent());
      }
    };
    this.__insertionAdapterOfFakeEventEntityAsIgnore = new EntityInsertionAdapter<FakeEventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `FakeEvent` (`id`,`visitId`,`employeeId`,`fakeEventId`,`eventDescription`,`sent`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FakeEventEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getVisitId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitId());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmployeeId());
        }
        if (entity.getFakeEventId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getFakeEventId());
        }
        if (entity.getEventDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEventDescription());
        }
        statement.bindLong(6, entity.getSent());
      }
    };
    this.__updateAdapterOfFakeEventEntity = new EntityDeletionOrUpdateAdapter<FakeEventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SentWithoutVisit and Status are not in the SET list, so an update keeps their stored
        // values. OR REPLACE deletes any other row whose unique key the new values would collide
        // with.
        return "UPDATE OR REPLACE `FakeEvent` SET `id` = ?,`visitId` = ?,`employeeId` = ?,`fakeEventId` = ?,`eventDescription` = ?,`sent` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FakeEventEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getVisitId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitId());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmployeeId());
        }
        if (entity.getFakeEventId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getFakeEventId());
        }
        if (entity.getEventDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEventDescription());
        }
        statement.bindLong(6, entity.getSent());
        // Placeholder 7 is the WHERE id and gets the same id as placeholder 1, so an update never
        // changes a row's id; an id with no stored row updates nothing.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__deletionAdapterOfFakeEventEntity = new EntityDeletionOrUpdateAdapter<FakeEventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `FakeEvent` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FakeEventEntity entity) {
        // Only the id is bound; the other fields play no part in the delete.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        // No arguments; deletes every row, and the transaction commits only if this returns.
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
  public void setFakeEventSentWithoutVisit() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFakeEventSentWithoutVisit.acquire();
    int _argIndex = 1;
    // The outer try releases the shared statement even when the update throws; the inner try
    // commits only if executeUpdateDelete returned.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetFakeEventSentWithoutVisit.release(_stmt);
    }
  }

  @Override
  public void clearTableBySentLogsSentWithoutVisit() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTableBySentLogsSentWithoutVisit.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        // Runs after nothing else in this method, so callers decide whether rows have been flagged
        // before clearing them.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTableBySentLogsSentWithoutVisit.release(_stmt);
    }
  }

  @Override
  public List<FakeEventEntity> getNotSendEventsWithoutVisit() {
    // SentWithoutVisit <> 1 is never true when the column is NULL, so such rows are excluded.
    // Status IS NOT the literal is true when Status is NULL, so rows with no Status are kept.
    // Example: (SentWithoutVisit 0, Status NULL) is returned, (NULL, any Status) is not, and (0,
    // the literal) is not.
    final String _sql = "SELECT * FROM FakeEvent WHERE SentWithoutVisit <> 1 AND Status IS NOT 'ОбязательныйСнимокНеСделан'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One entity per row; no match gives an empty list.
      final List<FakeEventEntity> _result = new ArrayList<FakeEventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _item_id;
        // id and sent are primitive ints, so a missing column reads as 0 instead of null.
        _item_id = _cursorIndexOfItemId >= 0 ? _cursor.getInt(_cursorIndexOfItemId) : 0;
        final int _cursorIndexOfItemVisitId = CursorUtil.getColumnIndex(_cursor, "visitId");
        final String _item_visitId;
        if (_cursorIndexOfItemVisitId < 0 || _cursor.isNull(_cursorIndexOfItemVisitId)) {
          _item_visitId = null;
        } else {
          _item_visitId = _cursor.getString(_cursorIndexOfItemVisitId);
        }
        final int _cursorIndexOfItemEmployeeId = CursorUtil.getColumnIndex(_cursor, "employeeId");
        final String _item_employeeId;
        if (_cursorIndexOfItemEmployeeId < 0 || _cursor.isNull(_cursorIndexOfItemEmployeeId)) {
          _item_employeeId = null;
        } else {
          _item_employeeId = _cursor.getString(_cursorIndexOfItemEmployeeId);
        }
        final int _cursorIndexOfItemFakeEventId = CursorUtil.getColumnIndex(_cursor, "fakeEventId");
        final Integer _item_fakeEventId;
        // fakeEventId is the one numeric field that may be null; a NULL column gives a null
        // Integer.
        if (_cursorIndexOfItemFakeEventId < 0 || _cursor.isNull(_cursorIndexOfItemFakeEventId)) {
          _item_fakeEventId = null;
        } else {
          _item_fakeEventId = _cursor.getInt(_cursorIndexOfItemFakeEventId);
        }
        final int _cursorIndexOfItemEventDescription = CursorUtil.getColumnIndex(_cursor, "eventDescription");
        final String _item_eventDescription;
        if (_cursorIndexOfItemEventDescription < 0 || _cursor.isNull(_cursorIndexOfItemEventDescription)) {
          _item_eventDescription = null;
        } else {
          _item_eventDescription = _cursor.getString(_cursorIndexOfItemEventDescription);
        }
        final int _cursorIndexOfItemSent = CursorUtil.getColumnIndex(_cursor, "sent");
        final int _item_sent;
        _item_sent = _cursorIndexOfItemSent >= 0 ? _cursor.getInt(_cursorIndexOfItemSent) : 0;
        // Constructor order matches the insert bind order; the SentWithoutVisit and Status columns
        // returned by * are not mapped into the entity.
        final FakeEventEntity _item = new FakeEventEntity(_item_id, _item_visitId, _item_employeeId, _item_fakeEventId, _item_eventDescription, _item_sent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final FakeEventEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single insert with replace-on-conflict inside its own transaction.
      __insertionAdapterOfFakeEventEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends FakeEventEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All-or-nothing: an exception on any row skips setTransactionSuccessful and rolls the whole
      // list back.
      __insertionAdapterOfFakeEventEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends FakeEventEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows whose key already exists are skipped; the rest commit together.
      __insertionAdapterOfFakeEventEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FakeEventEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id; under OR REPLACE any other row blocking a unique key is removed.
      __updateAdapterOfFakeEventEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FakeEventEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFakeEventEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FakeEventEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id alone.
      __deletionAdapterOfFakeEventEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends FakeEventEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFakeEventEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
