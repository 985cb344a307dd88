/*
 * Implements the SmartCameraClass DAO on a RoomDatabase. The constructor prepares one shared
 * DELETE statement and four entity adapters, and every write method wraps its adapter call in a
 * transaction. Reads run a pooled query through DBUtil, map each cursor row into a
 * SmartCameraClassEntity, and always close the cursor and release the query. The two insert
 * adapters differ only in conflict policy, REPLACE for insert and IGNORE for insertListIgnore,
 * while update and delete match rows by id. Every method first asserts it is not inside a
 * suspending transaction and then runs synchronously on the calling thread.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.SmartCameraClassEntity;

/**
 * Room implementation of SmartCameraClassDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SmartCameraClassDao_Impl implements SmartCameraClassDao {
  // Database that every statement and transaction runs against, shared by all adapters built in
  // the constructor.
  private final RoomDatabase __db;

  // Compiled DELETE reused across clearTable calls; each acquire must be paired with a release so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<SmartCameraClassEntity> __insertionAdapterOfSmartCameraClassEntity;

  // Used only by insertListIgnore: a row whose key already exists is skipped and the stored row is
  // kept.
  private final EntityInsertionAdapter<SmartCameraClassEntity> __insertionAdapterOfSmartCameraClassEntityAsIgnore;

  // Matches rows on id, so an entity whose id has no row updates nothing.
  private final EntityDeletionOrUpdateAdapter<SmartCameraClassEntity> __updateAdapterOfSmartCameraClassEntity;

  private final EntityDeletionOrUpdateAdapter<SmartCameraClassEntity> __deletionAdapterOfSmartCameraClassEntity;

  public SmartCameraClassDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SmartCameraClass";
        return _query;
      }
    };
    this.__insertionAdapterOfSmartCameraClassEntity = new EntityInsertionAdapter<SmartCameraClassEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 is inserted without
        // an explicit id. An id of 7 is written as 7 and, under REPLACE, displaces any row it
        // conflicts with.
        return "INSERT OR REPLACE INTO `SmartCameraClass` (`id`,`name`,`description`,`exclusionGroup`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SmartCameraClassEntity entity) {
        // Parameter indexes are 1-based and follow the column list: 1 id, 2 name, 3 description, 4
        // exclusionGroup.
        statement.bindLong(1, entity.getId());
        // Nullable fields get an explicit bindNull, because bindString and bindLong take no null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getExclusionGroup() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getExclusionGroup());
        }
      }
    };
    this.__insertionAdapterOfSmartCameraClassEntityAsIgnore = new EntityInsertionAdapter<SmartCameraClassEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Binds the same way as the REPLACE adapter. On a conflict the incoming row is dropped and
        // the statement still succeeds, so a batch carries on past duplicates.
        return "INSERT OR IGNORE INTO `SmartCameraClass` (`id`,`name`,`description`,`exclusionGroup`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SmartCameraClassEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getExclusionGroup() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getExclusionGroup());
        }
      }
    };
    this.__updateAdapterOfSmartCameraClassEntity = new EntityDeletionOrUpdateAdapter<SmartCameraClassEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET id = ? with the same id bound again at index 5 leaves the key unchanged. OR REPLACE
        // deletes another row if the update would break a uniqueness constraint.
        return "UPDATE OR REPLACE `SmartCameraClass` SET `id` = ?,`name` = ?,`description` = ?,`exclusionGroup` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SmartCameraClassEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getExclusionGroup() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getExclusionGroup());
        }
        // The fifth parameter is the WHERE key; it equals the first, so the row is found by its
        // current id.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__deletionAdapterOfSmartCameraClassEntity = new EntityDeletionOrUpdateAdapter<SmartCameraClassEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletion needs only the key; the entity's other fields are ignored.
        return "DELETE FROM `SmartCameraClass` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SmartCameraClassEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void clearTable() {
    // Fails fast when called inside a coroutine-based transaction, before any statement is
    // acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      // The transaction makes the delete atomic: endTransaction commits only if
      // setTransactionSuccessful ran, and otherwise rolls the delete back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns the statement to the shared slot even when beginTransaction or
      // the delete throws.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public String getSyncUrl() {
    final String _sql = "SELECT Url FROM SyncServices WHERE Name = 'SmartCameraClass' LIMIT 1";
    // Pooled query with zero bind arguments; it is released in the finally block so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // No matching service row and a NULL Url in the first row both give a null result.
      if (_cursor.moveToFirst()) {
        final String _row;
        if (0 < 0 || _cursor.isNull(0)) {
          _row = null;
        } else {
          _row = _cursor.getString(0);
        }
        _result = _row;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes before the query is released, on success and on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SmartCameraClassEntity> loadData() {
    final String _sql = "SELECT * FROM SmartCameraClass";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the row count; an empty table returns an empty list, never null.
      final List<SmartCameraClassEntity> _result = new ArrayList<SmartCameraClassEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column indexes are looked up by name on every row. A missing column yields 0 for id and
        // null for the nullable fields instead of throwing.
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _item_id;
        _item_id = _cursorIndexOfItemId >= 0 ? _cursor.getInt(_cursorIndexOfItemId) : 0;
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "name");
        final String _item_name;
        if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfItemName);
        }
        final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndex(_cursor, "description");
        final String _item_description;
        if (_cursorIndexOfItemDescription < 0 || _cursor.isNull(_cursorIndexOfItemDescription)) {
          _item_description = null;
        } else {
          _item_description = _cursor.getString(_cursorIndexOfItemDescription);
        }
        final int _cursorIndexOfItemExclusionGroup = CursorUtil.getColumnIndex(_cursor, "exclusionGroup");
        final Integer _item_exclusionGroup;
        // Checked with isNull so that a stored NULL group stays null; getInt alone would turn it
        // into 0.
        if (_cursorIndexOfItemExclusionGroup < 0 || _cursor.isNull(_cursorIndexOfItemExclusionGroup)) {
          _item_exclusionGroup = null;
        } else {
          _item_exclusionGroup = _cursor.getInt(_cursorIndexOfItemExclusionGroup);
        }
        // Constructor order is id, name, description, exclusionGroup, matching the bind order of
        // the adapters.
        final SmartCameraClassEntity _item = new SmartCameraClassEntity(_item_id, _item_name, _item_description, _item_exclusionGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final SmartCameraClassEntity entity) {
    __db.assertNotSuspendingTransaction();
    // Single insert under REPLACE. If the adapter throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSmartCameraClassEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SmartCameraClassEntity> entity) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if the third of three entities fails, the first two
    // are rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSmartCameraClassEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends SmartCameraClassEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows are skipped rather than raised as errors. For example, ids 1, 2, 2
      // inserted into an empty table store rows 1 and 2, keeping the first entity with id 2.
      __insertionAdapterOfSmartCameraClassEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SmartCameraClassEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once; an entity whose id has no row changes nothing and raises no
      // error.
      __updateAdapterOfSmartCameraClassEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SmartCameraClassEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity in list order, all inside this one
      // transaction.
      __updateAdapterOfSmartCameraClassEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SmartCameraClassEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only; deleting an entity that is not in the table has no effect.
      __deletionAdapterOfSmartCameraClassEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SmartCameraClassEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE per entity, all committed or all rolled back together.
      __deletionAdapterOfSmartCameraClassEntity.handleMultiple(entity);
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
