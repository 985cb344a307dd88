/*
 * Persists SyncServicesEntity rows in the SyncServices table through Android Room. Each write
 * method wraps one prepared statement adapter in its own database transaction, and loadData reads
 * the whole table back into entities. The constructor builds every adapter and the shared clear
 * statement once, all bound to the same RoomDatabase held in db. Delete and update find a row by
 * the pair of Name and SyncTypeID, while the two insert adapters differ only in how SQLite
 * resolves a conflict with an existing row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncServicesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SyncServicesDao_Impl implements SyncServicesDao {
  /**
   * Database that every adapter, statement and query here runs against; it also supplies the
   * transaction calls each method wraps its work in.
   */
  private final RoomDatabase db;

  /**
   * Backs both insert overloads; on a conflicting key, INSERT OR REPLACE removes the existing row
   * and writes the new one.
   */
  private final EntityInsertionAdapter<SyncServicesEntity> insertionAdapterOfSyncServicesEntity;

  /**
   * Backs insertListIgnore; INSERT OR IGNORE skips any row whose insert would violate a
   * constraint, so existing rows keep their values.
   */
  private final EntityInsertionAdapter<SyncServicesEntity> insertionAdapterOfSyncServicesEntityIgnore;

  /**
   * Matches only on Name plus SyncTypeID; the other fields of the passed entity play no part in
   * finding the row.
   */
  private final EntityDeletionOrUpdateAdapter<SyncServicesEntity> deletionAdapterOfSyncServicesEntity;

  /**
   * Rewrites all six columns of the row found by the entity's own Name and SyncTypeID.
   */
  private final EntityDeletionOrUpdateAdapter<SyncServicesEntity> updateAdapterOfSyncServicesEntity;

  /**
   * Parameterless DELETE that clearTable acquires and releases around each call, so one compiled
   * statement is reused.
   */
  private final SharedSQLiteStatement clearTableStatement;

  /**
   * Builds every adapter up front; none of them touches the database until a DAO method runs it.
   */
  public SyncServicesDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfSyncServicesEntity = new EntityInsertionAdapter<SyncServicesEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SyncServicesEntity value) {
        // Parameter indexes are 1-based and must follow the column order in createQuery below;
        // each nullable field goes through bindNull instead of bindString.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
        // SyncTypeID, QueryOrder and retrofitSync are bound directly with bindLong, with no null
        // check.
        statement.bindLong(3, value.getSyncTypeId());
        statement.bindLong(4, value.getQueryOrder());
        statement.bindLong(5, value.getRetrofitSync());
        // SyncStatus is nullable, so a missing status is stored as NULL and read back as null by
        // loadData.
        if (value.getSyncStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSyncStatus());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SyncServices` (`Name`,`Url`,`SyncTypeID`,`QueryOrder`,`retrofitSync`,`SyncStatus`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Uses the same six bindings as the replace adapter; only the conflict clause in its SQL
    // differs.
    this.insertionAdapterOfSyncServicesEntityIgnore = new EntityInsertionAdapter<SyncServicesEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SyncServicesEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
        statement.bindLong(3, value.getSyncTypeId());
        statement.bindLong(4, value.getQueryOrder());
        statement.bindLong(5, value.getRetrofitSync());
        if (value.getSyncStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSyncStatus());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SyncServices` (`Name`,`Url`,`SyncTypeID`,`QueryOrder`,`retrofitSync`,`SyncStatus`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.deletionAdapterOfSyncServicesEntity = new EntityDeletionOrUpdateAdapter<SyncServicesEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SyncServicesEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        // Index 2 fills the SyncTypeID placeholder, completing the two-column match used by the
        // WHERE clause.
        statement.bindLong(2, value.getSyncTypeId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `SyncServices` WHERE `Name` = ? AND `SyncTypeID` = ?";
      }
    };
    this.updateAdapterOfSyncServicesEntity = new EntityDeletionOrUpdateAdapter<SyncServicesEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SyncServicesEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
        statement.bindLong(3, value.getSyncTypeId());
        statement.bindLong(4, value.getQueryOrder());
        statement.bindLong(5, value.getRetrofitSync());
        if (value.getSyncStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSyncStatus());
        }
        // Indexes 7 and 8 fill the WHERE clause with the same Name and SyncTypeID that the SET
        // part writes, so an update never changes those two columns. For example, an entity with
        // Name "A" and SyncTypeID 3 rewrites only the row keyed ("A", 3), and nothing if no such
        // row exists.
        if (value.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getName());
        }
        statement.bindLong(8, value.getSyncTypeId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, after which
        // the caller's transaction ends without being marked successful.
        return "UPDATE OR ABORT `SyncServices` SET `Name` = ?,`Url` = ?,`SyncTypeID` = ?,`QueryOrder` = ?,`retrofitSync` = ?,`SyncStatus` = ? WHERE `Name` = ? AND `SyncTypeID` = ?";
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SyncServices";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SyncServicesEntity data) {
    // Room check that rejects this blocking call when the thread is inside a coroutine-based
    // transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfSyncServicesEntity.insert(data);
      // The insert is committed only because success is marked before endTransaction; if the
      // adapter throws, this line is skipped and the finally block rolls the transaction back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SyncServicesEntity> data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list shares one transaction, so either every element is written or, on an
      // exception, none is.
      insertionAdapterOfSyncServicesEntity.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends SyncServicesEntity> data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Conflicting rows are skipped without error, and the rest are committed in the same
      // transaction.
      insertionAdapterOfSyncServicesEntityIgnore.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final SyncServicesEntity data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An entity that matches no row deletes nothing and raises no error.
      deletionAdapterOfSyncServicesEntity.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SyncServicesEntity> data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the delete once per element, all inside the single transaction opened above.
      deletionAdapterOfSyncServicesEntity.handleMultiple(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final SyncServicesEntity data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so callers cannot tell whether any row
      // matched.
      updateAdapterOfSyncServicesEntity.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SyncServicesEntity> data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapterOfSyncServicesEntity.handleMultiple(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even when the transaction fails.
    final SupportSQLiteStatement _stmt = clearTableStatement.acquire();
    try {
      db.beginTransaction();
      try {
        // Removes every row in one statement; the table itself remains.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      clearTableStatement.release(_stmt);
    }
  }

  @Override
  public List<SyncServicesEntity> loadData() {
    // The query binds no parameters, hence the argument count of 0 passed to acquire.
    final String _sql = "SELECT * FROM SyncServices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop; a missing column throws instead of
      // letting the loop read the wrong field.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfSyncTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "SyncTypeID");
      final int _cursorIndexOfQueryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QueryOrder");
      final int _cursorIndexOfRetrofitSync = CursorUtil.getColumnIndexOrThrow(_cursor, "retrofitSync");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SyncStatus");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<SyncServicesEntity> _result = new ArrayList<SyncServicesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SyncServicesEntity _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpSyncTypeId;
        _tmpSyncTypeId = _cursor.getInt(_cursorIndexOfSyncTypeId);
        final int _tmpQueryOrder;
        _tmpQueryOrder = _cursor.getInt(_cursorIndexOfQueryOrder);
        final int _tmpRetrofitSync;
        _tmpRetrofitSync = _cursor.getInt(_cursorIndexOfRetrofitSync);
        final Integer _tmpSyncStatus;
        // A NULL SyncStatus column stays null, mirroring the bindNull case in the adapters.
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        }
        // The constructor arguments follow the same column order that the insert statements use.
        _item = new SyncServicesEntity(_tmpName,_tmpUrl,_tmpSyncTypeId,_tmpQueryOrder,_tmpRetrofitSync,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to String, int or Integer, none of which needs
   * a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
