/*
 * Stores sync-log records in the SyncLogger table through Room and reads them back. The
 * constructor builds three reusable pieces on the shared database handle: an insertion adapter and
 * two shared statements. insert and insertList pass entities through the adapter, which binds each
 * field into an INSERT OR REPLACE. deleteLogAll and setLogsSend run the shared statements. getAll
 * and getAllNotSendLogs map each cursor row back into a SyncLoggerEntity. setLogsSend changes
 * every row whose sent is 0 to 1, so those rows stop appearing in later getAllNotSendLogs results
 * and stay visible to getAll.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements SyncLoggerDao. Every method works through the one RoomDatabase given to the
 * constructor, so all of them see the same tables, transactions and invalidation tracking.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncLoggerDao_Impl implements SyncLoggerDao {
  // Every transaction, query and statement in this class goes through this handle. getAll's flow
  // also uses it to learn when the SyncLogger table changes.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods, so single and batch inserts
  // bind columns in exactly the same way.
  private final EntityInsertionAdapter<SyncLoggerEntity> __insertionAdapterOfSyncLoggerEntity;

  // Compiled statement that is reused between calls. Each acquire must be paired with a release,
  // which deleteLogAll does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogAll;

  // Reused statement for setLogsSend. It follows the same acquire/release pairing, but the work
  // runs inside a coroutine callable.
  private final SharedSQLiteStatement __preparedStmtOfSetLogsSend;

  // Only prepares objects and runs no SQL. Statements are compiled lazily by Room when they are
  // first acquired or executed.
  public SyncLoggerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncLoggerEntity = new EntityInsertionAdapter<SyncLoggerEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SyncLoggerEntity entity) {
        // The id goes into placeholder 1, which the SQL wraps in nullif(?, 0). An entity with id 0
        // therefore inserts NULL, and SQLite assigns a fresh rowid. An entity with id 7 keeps 7
        // and replaces any existing row 7.
        statement.bindLong(1, entity.getId());
        // Each nullable text field is bound as SQL NULL when it is null, or as its string
        // otherwise. Positions 2 through 17 must follow the column order listed in createQuery.
        // Swapping two binds would store values in the wrong columns without any error.
        if (entity.getSyncGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSyncGuid());
        }
        if (entity.getLogId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogId());
        }
        if (entity.getConnectionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getConnectionType());
        }
        if (entity.getDeviceModel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceModel());
        }
        if (entity.getMobileClientVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMobileClientVersion());
        }
        if (entity.getImei() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImei());
        }
        if (entity.getBeginDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBeginDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEndDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getStatus());
        }
        if (entity.getUserGuid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUserGuid());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUserName());
        }
        if (entity.getLogin() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLogin());
        }
        if (entity.getSchemaName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSchemaName());
        }
        // sent and inProgress are primitive ints bound as longs, so they are never NULL in rows
        // written here.
        statement.bindLong(15, entity.getSent());
        statement.bindLong(16, entity.getInProgress());
        if (entity.getTraceId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTraceId());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a primary-key conflict deletes the old row and writes the new one,
        // rather than failing. Seventeen columns match the seventeen bind positions used above.
        return "INSERT OR REPLACE INTO `SyncLogger` (`id`,`syncGuid`,`logId`,`connectionType`,`deviceModel`,`mobileClientVersion`,`imei`,`beginDate`,`endDate`,`status`,`userGuid`,`userName`,`login`,`schemaName`,`sent`,`inProgress`,`traceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteLogAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and clears the whole table, including unsent rows.
        final String _query = "DELETE FROM SyncLogger";
        return _query;
      }
    };
    this.__preparedStmtOfSetLogsSend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only touches rows with sent equal to 0. Rows holding any other value, such as 2, keep
        // it.
        final String _query = "update SyncLogger SET sent = 1 where sent = 0";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SyncLoggerEntity entity) {
    // Room's guard against calling this blocking method from inside a suspending transaction. That
    // case could deadlock or run the work on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs in a transaction. setTransactionSuccessful is reached only if the insert
    // returns normally. If the insert throws, endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row. For an id-0 entity, this is the id SQLite generated,
      // which the caller can use to learn the new key.
      final long _result = __insertionAdapterOfSyncLoggerEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so either every entity is stored or none is. An
  // empty list commits an empty transaction.
  @Override
  public void insertList(final List<SyncLoggerEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through the same bind as insert. Duplicate ids in the list replace each
      // other, and the last one wins.
      __insertionAdapterOfSyncLoggerEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking call that must run off any suspending transaction, like insert.
  @Override
  public void deleteLogAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. It is released in the outer finally
    // even when the delete or the commit throws, so the shared statement can be used again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows returned here is discarded, so callers cannot tell whether the
        // table was already empty.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLogAll.release(_stmt);
    }
  }

  // Suspending form: the $completion parameter makes this a Kotlin suspend function seen from
  // Java. It returns either Unit or Kotlin's suspension marker.
  @Override
  public Object setLogsSend(final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable inside its own transaction context. The caller's
    // coroutine is suspended until the update finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLogsSend.acquire();
        try {
          // Explicit transaction around the single UPDATE. An exception skips
          // setTransactionSuccessful, and endTransaction then rolls back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Unit.INSTANCE resumes the suspended caller with no value. The finally blocks still
            // end the transaction and release the statement first.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetLogsSend.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a cold Flow that emits the whole table, then a fresh list each time Room reports a
  // change to SyncLogger.
  @Override
  public Flow<List<SyncLoggerEntity>> getAll() {
    final String _sql = "SELECT * FROM SyncLogger";
    // A query with zero bind arguments. It is acquired once and reused for every re-run of the
    // flow, which is why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which invalidations should re-run the callable. false means the
    // query does not run in a transaction. Writes made by insert, deleteLogAll or setLogsSend each
    // trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"SyncLogger"}, new Callable<List<SyncLoggerEntity>>() {
      @Override
      public List<SyncLoggerEntity> call() throws Exception {
        // A new cursor on each emission, with no cancellation signal. It is always closed in the
        // finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name once per run, so the SELECT * column order does not
          // matter. A missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSyncGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGuid");
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfMobileClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileClientVersion");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userGuid");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfSchemaName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemaName");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<SyncLoggerEntity> _result = new ArrayList<SyncLoggerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SyncLoggerEntity _item;
            final int _tmpId;
            // The id column is read as an int even though inserts bind it as a long. Ids above
            // Integer.MAX_VALUE would not round-trip.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSyncGuid;
            // Each text column is checked for NULL first, so SQL NULL comes back as a Java null
            // rather than any default string.
            if (_cursor.isNull(_cursorIndexOfSyncGuid)) {
              _tmpSyncGuid = null;
            } else {
              _tmpSyncGuid = _cursor.getString(_cursorIndexOfSyncGuid);
            }
            final String _tmpLogId;
            if (_cursor.isNull(_cursorIndexOfLogId)) {
              _tmpLogId = null;
            } else {
              _tmpLogId = _cursor.getString(_cursorIndexOfLogId);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpMobileClientVersion;
            if (_cursor.isNull(_cursorIndexOfMobileClientVersion)) {
              _tmpMobileClientVersion = null;
            } else {
              _tmpMobileClientVersion = _cursor.getString(_cursorIndexOfMobileClientVersion);
            }
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            final String _tmpBeginDate;
            if (_cursor.isNull(_cursorIndexOfBeginDate)) {
              _tmpBeginDate = null;
            } else {
              _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpUserGuid;
            if (_cursor.isNull(_cursorIndexOfUserGuid)) {
              _tmpUserGuid = null;
            } else {
              _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final String _tmpSchemaName;
            if (_cursor.isNull(_cursorIndexOfSchemaName)) {
              _tmpSchemaName = null;
            } else {
              _tmpSchemaName = _cursor.getString(_cursorIndexOfSchemaName);
            }
            final int _tmpSent;
            // sent and inProgress are read without a NULL check, matching their primitive int
            // fields.
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            final int _tmpInProgress;
            _tmpInProgress = _cursor.getInt(_cursorIndexOfInProgress);
            final String _tmpTraceId;
            if (_cursor.isNull(_cursorIndexOfTraceId)) {
              _tmpTraceId = null;
            } else {
              _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
            }
            // The argument order must match the SyncLoggerEntity constructor. Any two adjacent
            // String arguments swapped here would compile and silently mix fields.
            _item = new SyncLoggerEntity(_tmpId,_tmpSyncGuid,_tmpLogId,_tmpConnectionType,_tmpDeviceModel,_tmpMobileClientVersion,_tmpImei,_tmpBeginDate,_tmpEndDate,_tmpStatus,_tmpUserGuid,_tmpUserName,_tmpLogin,_tmpSchemaName,_tmpSent,_tmpInProgress,_tmpTraceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor. The statement must stay usable for the next emission.
          _cursor.close();
        }
      }

      // Ties release of the query to garbage collection of the callable, because the flow may
      // re-run the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot blocking read of the unsent rows, with no observation. The caller must be off the
  // main thread and outside a suspending transaction.
  @Override
  public List<SyncLoggerEntity> getAllNotSendLogs() {
    // Filters on sent = 0. Rows changed by setLogsSend, and any row whose sent is not 0, are
    // excluded.
    final String _sql = "SELECT * FROM SyncLogger where sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately on the calling thread. The cursor is read fully before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGuid");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfMobileClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileClientVersion");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userGuid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfSchemaName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemaName");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      // Returns an empty list when every row is already marked sent or the table is empty.
      final List<SyncLoggerEntity> _result = new ArrayList<SyncLoggerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncLoggerEntity _item;
        final int _tmpId;
        // The mapping below matches getAll column for column. A field added to the entity must be
        // handled in both readers and in the insert bind.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSyncGuid;
        if (_cursor.isNull(_cursorIndexOfSyncGuid)) {
          _tmpSyncGuid = null;
        } else {
          _tmpSyncGuid = _cursor.getString(_cursorIndexOfSyncGuid);
        }
        final String _tmpLogId;
        if (_cursor.isNull(_cursorIndexOfLogId)) {
          _tmpLogId = null;
        } else {
          _tmpLogId = _cursor.getString(_cursorIndexOfLogId);
        }
        final String _tmpConnectionType;
        if (_cursor.isNull(_cursorIndexOfConnectionType)) {
          _tmpConnectionType = null;
        } else {
          _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpMobileClientVersion;
        if (_cursor.isNull(_cursorIndexOfMobileClientVersion)) {
          _tmpMobileClientVersion = null;
        } else {
          _tmpMobileClientVersion = _cursor.getString(_cursorIndexOfMobileClientVersion);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final String _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpUserGuid;
        if (_cursor.isNull(_cursorIndexOfUserGuid)) {
          _tmpUserGuid = null;
        } else {
          _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpSchemaName;
        if (_cursor.isNull(_cursorIndexOfSchemaName)) {
          _tmpSchemaName = null;
        } else {
          _tmpSchemaName = _cursor.getString(_cursorIndexOfSchemaName);
        }
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        final int _tmpInProgress;
        _tmpInProgress = _cursor.getInt(_cursorIndexOfInProgress);
        final String _tmpTraceId;
        if (_cursor.isNull(_cursorIndexOfTraceId)) {
          _tmpTraceId = null;
        } else {
          _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
        }
        // The same constructor order as in getAll applies here.
        _item = new SyncLoggerEntity(_tmpId,_tmpSyncGuid,_tmpLogId,_tmpConnectionType,_tmpDeviceModel,_tmpMobileClientVersion,_tmpImei,_tmpBeginDate,_tmpEndDate,_tmpStatus,_tmpUserGuid,_tmpUserName,_tmpLogin,_tmpSchemaName,_tmpSent,_tmpInProgress,_tmpTraceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the query are released here, since this read never runs again. This
      // differs from getAll, which keeps the query alive.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a String or int, so Room needs no type converters
  // for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
