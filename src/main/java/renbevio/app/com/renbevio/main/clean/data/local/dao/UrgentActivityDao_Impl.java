/*
 * Stores and reads UrgentActivity rows in a SQLite database managed by Room, converting each row
 * to and from an UrgentActivityEntity. The constructor builds one statement adapter per write
 * kind, and all of them share the same RoomDatabase. Each write method runs exactly one adapter
 * call inside its own transaction. Every read maps cursor rows to entities with the same
 * column-by-column conversion. loadData returns LiveData that re-runs its query whenever the
 * UrgentActivity table is invalidated. getUrgentAll and getNewUrgentActivities query synchronously
 * on the calling thread. All statements bind the fourteen columns in one fixed order, which must
 * stay in step with the SQL column lists.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.UrgentActivityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UrgentActivityDao against the UrgentActivity table. Its writes go through prebuilt
 * adapters and a shared statement, and its reads build fresh RoomSQLiteQuery objects per call.
 */
public final class UrgentActivityDao_Impl implements UrgentActivityDao {
  /**
   * Database that every adapter and statement below is created against; all transactions begin and
   * end on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using OR REPLACE: when a row hits a uniqueness conflict, SQLite deletes the
   * existing row and writes the new one in its place.
   */
  private final EntityInsertionAdapter<UrgentActivityEntity> __insertionAdapterOfUrgentActivityEntity;

  /**
   * Insert adapter using OR IGNORE: a conflicting row is skipped, the existing row stays
   * unchanged, and the rest of the batch still goes in.
   */
  private final EntityInsertionAdapter<UrgentActivityEntity> __insertIgnoreAdapterOfUrgentActivityEntity;

  /**
   * Delete adapter that matches rows by the id column only.
   */
  private final EntityDeletionOrUpdateAdapter<UrgentActivityEntity> __deletionAdapterOfUrgentActivityEntity;

  /**
   * Update adapter that rewrites all fourteen columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<UrgentActivityEntity> __updateAdapterOfUrgentActivityEntity;

  /**
   * Reusable compiled statement for clearOldActivities; callers must acquire it and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfclearOldActivities;

  public UrgentActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The replace and ignore adapters bind the same fourteen values, so adding or reordering a
    // column means changing the SQL string and both bind methods together.
    this.__insertionAdapterOfUrgentActivityEntity = new EntityInsertionAdapter<UrgentActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder positions 1 to 14 follow this column order exactly; for example, position 10
        // is status and position 12 is isStatSent.
        return "INSERT OR REPLACE INTO `UrgentActivity` (`id`,`name`,`questHeaderId`,`beginDateTime`,`endDateTime`,`questItemQty`,`preparationTimeMin`,`caption`,`body`,`status`,`beginDateTimeWork`,`isStatSent`,`isResultsSent`,`endDateTimeWork`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UrgentActivityEntity value) {
        // Each nullable String field is checked first, so a null becomes SQL NULL through bindNull
        // instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestHeaderId());
        }
        if (value.getBeginDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBeginDateTime());
        }
        if (value.getEndDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDateTime());
        }
        // Numeric getters are bound with bindLong with no null check, so these columns always
        // receive a number.
        stmt.bindLong(6, value.getQuestItemQty());
        stmt.bindLong(7, value.getPreparationTimeMin());
        if (value.getCaption() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCaption());
        }
        if (value.getBody() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBody());
        }
        stmt.bindLong(10, value.getStatus());
        if (value.getBeginDateTimeWork() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBeginDateTimeWork());
        }
        // The two sent flags are stored as numbers; clearOldActivities later compares
        // isResultsSent to 1.
        stmt.bindLong(12, value.isStatSent());
        stmt.bindLong(13, value.isResultsSent());
        if (value.getEndDateTimeWork() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndDateTimeWork());
        }
      }
    };
    // Used only by insertListIgnore, so the single-entity and list insert methods never take this
    // path.
    this.__insertIgnoreAdapterOfUrgentActivityEntity = new EntityInsertionAdapter<UrgentActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        // Apart from the conflict clause, this SQL is identical to the replace adapter's SQL.
        return "INSERT OR IGNORE INTO `UrgentActivity` (`id`,`name`,`questHeaderId`,`beginDateTime`,`endDateTime`,`questItemQty`,`preparationTimeMin`,`caption`,`body`,`status`,`beginDateTimeWork`,`isStatSent`,`isResultsSent`,`endDateTimeWork`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UrgentActivityEntity value) {
        // Same binding sequence as the replace adapter, position for position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestHeaderId());
        }
        if (value.getBeginDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBeginDateTime());
        }
        if (value.getEndDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDateTime());
        }
        stmt.bindLong(6, value.getQuestItemQty());
        stmt.bindLong(7, value.getPreparationTimeMin());
        if (value.getCaption() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCaption());
        }
        if (value.getBody() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBody());
        }
        stmt.bindLong(10, value.getStatus());
        if (value.getBeginDateTimeWork() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBeginDateTimeWork());
        }
        stmt.bindLong(12, value.isStatSent());
        stmt.bindLong(13, value.isResultsSent());
        if (value.getEndDateTimeWork() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndDateTimeWork());
        }
      }
    };
    // Only the id is read from the entity, so the other fields may hold any value when deleting.
    this.__deletionAdapterOfUrgentActivityEntity = new EntityDeletionOrUpdateAdapter<UrgentActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        // A null id is bound as NULL, and in SQL `id = NULL` never matches, so deleting an entity
        // without an id removes nothing.
        return "DELETE FROM `UrgentActivity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UrgentActivityEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter that binds fifteen values: the fourteen new column values, then the id again
    // for the WHERE clause.
    this.__updateAdapterOfUrgentActivityEntity = new EntityDeletionOrUpdateAdapter<UrgentActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. The calling
        // method's transaction then rolls back instead of committing.
        return "UPDATE OR ABORT `UrgentActivity` SET `id` = ?,`name` = ?,`questHeaderId` = ?,`beginDateTime` = ?,`endDateTime` = ?,`questItemQty` = ?,`preparationTimeMin` = ?,`caption` = ?,`body` = ?,`status` = ?,`beginDateTimeWork` = ?,`isStatSent` = ?,`isResultsSent` = ?,`endDateTimeWork` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UrgentActivityEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getQuestHeaderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestHeaderId());
        }
        if (value.getBeginDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBeginDateTime());
        }
        if (value.getEndDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDateTime());
        }
        stmt.bindLong(6, value.getQuestItemQty());
        stmt.bindLong(7, value.getPreparationTimeMin());
        if (value.getCaption() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCaption());
        }
        if (value.getBody() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBody());
        }
        stmt.bindLong(10, value.getStatus());
        if (value.getBeginDateTimeWork() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBeginDateTimeWork());
        }
        stmt.bindLong(12, value.isStatSent());
        stmt.bindLong(13, value.isResultsSent());
        if (value.getEndDateTimeWork() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndDateTimeWork());
        }
        // Position 15 feeds the WHERE clause from the same getId() as position 1, so the matched
        // row keeps its id. If the id is null, no row is changed.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    // Defined as a SharedSQLiteStatement so repeated calls can reuse one compiled DELETE instead
    // of preparing it each time.
    this.__preparedStmtOfclearOldActivities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed if either condition holds: status equals 5, or isResultsSent equals 1.
        // Rows with any other status and isResultsSent 0 remain.
        final String _query = "DELETE FROM UrgentActivity WHERE status = 5 OR isResultsSent = 1";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row. The transaction commits only if the insert returns normally.
   */
  @Override
  public void insert(final UrgentActivityEntity dataObject) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the adapter call does not throw. If it throws,
    // endTransaction in the finally block rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUrgentActivityEntity.insert(dataObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction. If a later element fails, the earlier elements of
   * the same list are rolled back too.
   */
  @Override
  public void insert(final List<? extends UrgentActivityEntity> dataObjects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUrgentActivityEntity.insert(dataObjects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch insert that skips rows that conflict with existing ones. Only a non-conflict failure
   * rolls the batch back.
   */
  @Override
  public void insertListIgnore(final List<? extends UrgentActivityEntity> dataObjects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertIgnoreAdapterOfUrgentActivityEntity.insert(dataObjects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching this entity's id; if no row matches, nothing changes.
   */
  @Override
  public void delete(final UrgentActivityEntity dataObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUrgentActivityEntity.handle(dataObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per element inside this one transaction, so the batch is
   * all-or-nothing.
   */
  @Override
  public void delete(final List<? extends UrgentActivityEntity> dataObjectList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUrgentActivityEntity.handleMultiple(dataObjectList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has this entity's id with every field of the entity.
   */
  @Override
  public void update(final UrgentActivityEntity dataObjectList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUrgentActivityEntity.handle(dataObjectList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each listed entity by id within one transaction. An abort on any element rolls back
   * all earlier updates in the list.
   */
  @Override
  public void update(final List<? extends UrgentActivityEntity> dataObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUrgentActivityEntity.handleMultiple(dataObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Bulk-deletes rows using the status and results-sent rule defined in the constructor.
   */
  @Override
  public void clearOldActivities() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens, and the outer finally always returns
    // it, even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfclearOldActivities.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, but this method discards that
        // count.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back so the next clearOldActivities call can reuse it.
      __preparedStmtOfclearOldActivities.release(_stmt);
    }
  }

  /**
   * Returns observable data instead of querying at once. The query runs when the LiveData is
   * observed, and again after any write that invalidates the UrgentActivity table.
   */
  @Override
  public LiveData<List<UrgentActivityEntity>> loadData() {
    final String _sql = "SELECT * FROM UrgentActivity";
    // The query has no bind arguments, so the acquired statement is requested with zero
    // parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array lists which tables trigger a re-query. The false flag means the
    // callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UrgentActivity"}, false, new Callable<List<UrgentActivityEntity>>() {
      @Override
      public List<UrgentActivityEntity> call() throws Exception {
        // Runs on each refresh. Every run opens a new cursor over the same statement object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than assumed; a missing
          // column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuestHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "questHeaderId");
          final int _cursorIndexOfBeginDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDateTime");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
          final int _cursorIndexOfQuestItemQty = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemQty");
          final int _cursorIndexOfPreparationTimeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationTimeMin");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBeginDateTimeWork = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDateTimeWork");
          final int _cursorIndexOfStatSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatSent");
          final int _cursorIndexOfResultsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isResultsSent");
          final int _cursorIndexOfEndDateTimeWork = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeWork");
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // never null.
          final List<UrgentActivityEntity> _result = new ArrayList<UrgentActivityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UrgentActivityEntity _item;
            final String _tmpId;
            // String columns are checked with isNull so that SQL NULL maps to a Java null rather
            // than an unchecked getString result.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpQuestHeaderId;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderId)) {
              _tmpQuestHeaderId = null;
            } else {
              _tmpQuestHeaderId = _cursor.getString(_cursorIndexOfQuestHeaderId);
            }
            final String _tmpBeginDateTime;
            if (_cursor.isNull(_cursorIndexOfBeginDateTime)) {
              _tmpBeginDateTime = null;
            } else {
              _tmpBeginDateTime = _cursor.getString(_cursorIndexOfBeginDateTime);
            }
            final String _tmpEndDateTime;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmpEndDateTime = null;
            } else {
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final int _tmpQuestItemQty;
            // Integer columns are read with getInt without a null check, matching the write side,
            // which always binds a number for them.
            _tmpQuestItemQty = _cursor.getInt(_cursorIndexOfQuestItemQty);
            final int _tmpPreparationTimeMin;
            _tmpPreparationTimeMin = _cursor.getInt(_cursorIndexOfPreparationTimeMin);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpBeginDateTimeWork;
            if (_cursor.isNull(_cursorIndexOfBeginDateTimeWork)) {
              _tmpBeginDateTimeWork = null;
            } else {
              _tmpBeginDateTimeWork = _cursor.getString(_cursorIndexOfBeginDateTimeWork);
            }
            final int _tmpStatSent;
            _tmpStatSent = _cursor.getInt(_cursorIndexOfStatSent);
            final int _tmpResultsSent;
            _tmpResultsSent = _cursor.getInt(_cursorIndexOfResultsSent);
            final String _tmpEndDateTimeWork;
            if (_cursor.isNull(_cursorIndexOfEndDateTimeWork)) {
              _tmpEndDateTimeWork = null;
            } else {
              _tmpEndDateTimeWork = _cursor.getString(_cursorIndexOfEndDateTimeWork);
            }
            // Arguments follow the entity constructor's parameter order, which differs from
            // nothing else here but must be kept when columns change.
            _item = new UrgentActivityEntity(_tmpId,_tmpName,_tmpQuestHeaderId,_tmpBeginDateTime,_tmpEndDateTime,_tmpQuestItemQty,_tmpPreparationTimeMin,_tmpCaption,_tmpBody,_tmpStatus,_tmpBeginDateTimeWork,_tmpStatSent,_tmpResultsSent,_tmpEndDateTimeWork);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws, so no cursor stays
          // open between refreshes.
          _cursor.close();
        }
      }

      // The statement outlives each individual query run because the LiveData may refresh many
      // times. It is released only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous read of every row on the calling thread; the statement is released in the finally
   * block after a single use.
   */
  @Override
  public List<UrgentActivityEntity> getUrgentAll() {
    final String _sql = "SELECT * FROM UrgentActivity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The suspending-transaction check happens after the statement is acquired but before the
    // query runs.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately, so the returned list is a snapshot that does not follow later
    // writes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuestHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "questHeaderId");
      final int _cursorIndexOfBeginDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
      final int _cursorIndexOfQuestItemQty = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemQty");
      final int _cursorIndexOfPreparationTimeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationTimeMin");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginDateTimeWork = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDateTimeWork");
      final int _cursorIndexOfStatSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatSent");
      final int _cursorIndexOfResultsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isResultsSent");
      final int _cursorIndexOfEndDateTimeWork = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeWork");
      // Presized to the row count; with no rows the loop is skipped and an empty list is returned.
      final List<UrgentActivityEntity> _result = new ArrayList<UrgentActivityEntity>(_cursor.getCount());
      // Each cursor row becomes exactly one entity, in the order the cursor returns them.
      while(_cursor.moveToNext()) {
        final UrgentActivityEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpQuestHeaderId;
        if (_cursor.isNull(_cursorIndexOfQuestHeaderId)) {
          _tmpQuestHeaderId = null;
        } else {
          _tmpQuestHeaderId = _cursor.getString(_cursorIndexOfQuestHeaderId);
        }
        final String _tmpBeginDateTime;
        if (_cursor.isNull(_cursorIndexOfBeginDateTime)) {
          _tmpBeginDateTime = null;
        } else {
          _tmpBeginDateTime = _cursor.getString(_cursorIndexOfBeginDateTime);
        }
        final String _tmpEndDateTime;
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmpEndDateTime = null;
        } else {
          _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        final int _tmpQuestItemQty;
        _tmpQuestItemQty = _cursor.getInt(_cursorIndexOfQuestItemQty);
        final int _tmpPreparationTimeMin;
        _tmpPreparationTimeMin = _cursor.getInt(_cursorIndexOfPreparationTimeMin);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpBeginDateTimeWork;
        if (_cursor.isNull(_cursorIndexOfBeginDateTimeWork)) {
          _tmpBeginDateTimeWork = null;
        } else {
          _tmpBeginDateTimeWork = _cursor.getString(_cursorIndexOfBeginDateTimeWork);
        }
        final int _tmpStatSent;
        _tmpStatSent = _cursor.getInt(_cursorIndexOfStatSent);
        final int _tmpResultsSent;
        _tmpResultsSent = _cursor.getInt(_cursorIndexOfResultsSent);
        final String _tmpEndDateTimeWork;
        if (_cursor.isNull(_cursorIndexOfEndDateTimeWork)) {
          _tmpEndDateTimeWork = null;
        } else {
          _tmpEndDateTimeWork = _cursor.getString(_cursorIndexOfEndDateTimeWork);
        }
        _item = new UrgentActivityEntity(_tmpId,_tmpName,_tmpQuestHeaderId,_tmpBeginDateTime,_tmpEndDateTime,_tmpQuestItemQty,_tmpPreparationTimeMin,_tmpCaption,_tmpBody,_tmpStatus,_tmpBeginDateTimeWork,_tmpStatSent,_tmpResultsSent,_tmpEndDateTimeWork);
        _result.add(_item);
      }
      // Returns a list even when the table is empty, so callers need no null check.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, in both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Synchronous read limited to rows whose status equals 2; rows with any other status are left
   * out.
   */
  @Override
  public List<UrgentActivityEntity> getNewUrgentActivities() {
    // The status literal is part of the SQL text, so changing which status is selected means
    // editing this string.
    final String _sql = "SELECT * FROM UrgentActivity WHERE status = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Rows are mapped with the same per-column conversion as getUrgentAll, so both methods return
    // entities of identical shape.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuestHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "questHeaderId");
      final int _cursorIndexOfBeginDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
      final int _cursorIndexOfQuestItemQty = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemQty");
      final int _cursorIndexOfPreparationTimeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationTimeMin");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginDateTimeWork = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDateTimeWork");
      final int _cursorIndexOfStatSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatSent");
      final int _cursorIndexOfResultsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isResultsSent");
      final int _cursorIndexOfEndDateTimeWork = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimeWork");
      // If no row has status 2, the loop never runs and the method returns an empty list.
      final List<UrgentActivityEntity> _result = new ArrayList<UrgentActivityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UrgentActivityEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpQuestHeaderId;
        if (_cursor.isNull(_cursorIndexOfQuestHeaderId)) {
          _tmpQuestHeaderId = null;
        } else {
          _tmpQuestHeaderId = _cursor.getString(_cursorIndexOfQuestHeaderId);
        }
        final String _tmpBeginDateTime;
        if (_cursor.isNull(_cursorIndexOfBeginDateTime)) {
          _tmpBeginDateTime = null;
        } else {
          _tmpBeginDateTime = _cursor.getString(_cursorIndexOfBeginDateTime);
        }
        final String _tmpEndDateTime;
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmpEndDateTime = null;
        } else {
          _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        final int _tmpQuestItemQty;
        _tmpQuestItemQty = _cursor.getInt(_cursorIndexOfQuestItemQty);
        final int _tmpPreparationTimeMin;
        _tmpPreparationTimeMin = _cursor.getInt(_cursorIndexOfPreparationTimeMin);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpBeginDateTimeWork;
        if (_cursor.isNull(_cursorIndexOfBeginDateTimeWork)) {
          _tmpBeginDateTimeWork = null;
        } else {
          _tmpBeginDateTimeWork = _cursor.getString(_cursorIndexOfBeginDateTimeWork);
        }
        final int _tmpStatSent;
        _tmpStatSent = _cursor.getInt(_cursorIndexOfStatSent);
        final int _tmpResultsSent;
        _tmpResultsSent = _cursor.getInt(_cursorIndexOfResultsSent);
        final String _tmpEndDateTimeWork;
        if (_cursor.isNull(_cursorIndexOfEndDateTimeWork)) {
          _tmpEndDateTimeWork = null;
        } else {
          _tmpEndDateTimeWork = _cursor.getString(_cursorIndexOfEndDateTimeWork);
        }
        _item = new UrgentActivityEntity(_tmpId,_tmpName,_tmpQuestHeaderId,_tmpBeginDateTime,_tmpEndDateTime,_tmpQuestItemQty,_tmpPreparationTimeMin,_tmpCaption,_tmpBody,_tmpStatus,_tmpBeginDateTimeWork,_tmpStatSent,_tmpResultsSent,_tmpEndDateTimeWork);
        // Entities are added in cursor order; the query has no ORDER BY, so callers should not
        // rely on any particular order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement after the cursor closes lets Room reuse it for later queries.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column is a String or an integer value that maps directly,
   * so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
