/*
 * Reads and writes the OrderPaymentForm table, whose rows have an integer id and a boolean
 * isDefault stored as 1 or 0. The constructor builds a clear statement and four entity adapters
 * from one RoomDatabase. The write methods run each adapter inside a transaction that commits only
 * after setTransactionSuccessful. The two reads return Flows. Each Flow holds a pooled query, runs
 * it again whenever the table changes, and maps every cursor row into a new OrderPaymentForm.
 * Columns that are missing fall back to 0, null or false.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm;

/**
 * Room implementation of OrderPaymentFormDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderPaymentFormDao_Impl implements OrderPaymentFormDao {
  // The database on which all statements, transactions and observed Flows run.
  private final RoomDatabase __db;

  // A reusable statement with no arguments that empties the table. clearTable borrows it and
  // returns it in finally.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Writes all five columns and replaces any row whose key collides.
  private final EntityInsertionAdapter<OrderPaymentForm> __insertionAdapterOfOrderPaymentForm;

  // Has the same columns as the replace adapter, but a colliding row is kept and the new one is
  // skipped.
  private final EntityInsertionAdapter<OrderPaymentForm> __insertionAdapterOfOrderPaymentFormAsIgnore;

  // Rewrites all five columns of the row matched by id.
  private final EntityDeletionOrUpdateAdapter<OrderPaymentForm> __updateAdapterOfOrderPaymentForm;

  private final EntityDeletionOrUpdateAdapter<OrderPaymentForm> __deletionAdapterOfOrderPaymentForm;

  public OrderPaymentFormDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OrderPaymentForm";
        return _query;
      }
    };
    this.__insertionAdapterOfOrderPaymentForm = new EntityInsertionAdapter<OrderPaymentForm>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike a nullif form, this binds the id exactly as given, so an entity with id 0 is
        // stored as 0 or replaces the row whose id is 0.
        return "INSERT OR REPLACE INTO `OrderPaymentForm` (`id`,`extId`,`name`,`description`,`isDefault`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final OrderPaymentForm entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getExtId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        // The boolean is stored as 1 for true and 0 for false. The reads map any nonzero value
        // back to true.
        statement.bindLong(5, (entity.isDefault() ? 1L : 0L));
      }
    };
    this.__insertionAdapterOfOrderPaymentFormAsIgnore = new EntityInsertionAdapter<OrderPaymentForm>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses the same binding as the replace form. On a conflict, only that row is dropped.
        return "INSERT OR IGNORE INTO `OrderPaymentForm` (`id`,`extId`,`name`,`description`,`isDefault`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final OrderPaymentForm entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getExtId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        statement.bindLong(5, (entity.isDefault() ? 1L : 0L));
      }
    };
    this.__updateAdapterOfOrderPaymentForm = new EntityDeletionOrUpdateAdapter<OrderPaymentForm>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET clause writes id back to the value matched in WHERE, so the key stays the same.
        // OR REPLACE removes any other row the new values collide with on a unique constraint.
        return "UPDATE OR REPLACE `OrderPaymentForm` SET `id` = ?,`extId` = ?,`name` = ?,`description` = ?,`isDefault` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final OrderPaymentForm entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getExtId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        statement.bindLong(5, (entity.isDefault() ? 1L : 0L));
        // The sixth placeholder is the WHERE key and repeats the id from position 1.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__deletionAdapterOfOrderPaymentForm = new EntityDeletionOrUpdateAdapter<OrderPaymentForm>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id decides which row is removed.
        return "DELETE FROM `OrderPaymentForm` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final OrderPaymentForm entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Flow<List<OrderPaymentForm>> getAll() {
    // Has no arguments, so the pooled query is acquired with zero bind slots.
    final String _sql = "SELECT * FROM OrderPaymentForm";
    // The query is taken from a shared pool and kept for the whole life of the Flow. It is handed
    // back only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The table name array tells Room which table to watch. Each change to OrderPaymentForm runs
    // call() again and emits a fresh list. false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OrderPaymentForm"}, new Callable<List<OrderPaymentForm>>() {
      @Override
      public List<OrderPaymentForm> call() throws Exception {
        // The cursor is used directly rather than copied, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sizes the list to the row count, so an empty table yields an empty list and never
          // null.
          final List<OrderPaymentForm> _result = new ArrayList<OrderPaymentForm>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column indexes are looked up again for each row. A column that is absent gives -1,
            // and that case is handled below with default values.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _item_id;
            // A missing id column gives 0.
            _item_id = _cursorIndexOfItemId >= 0 ? _cursor.getInt(_cursorIndexOfItemId) : 0;
            final int _cursorIndexOfItemExtId = CursorUtil.getColumnIndex(_cursor, "extId");
            final String _item_extId;
            // Null is produced both when the column is absent and when the stored value is SQL
            // NULL.
            if (_cursorIndexOfItemExtId < 0 || _cursor.isNull(_cursorIndexOfItemExtId)) {
              _item_extId = null;
            } else {
              _item_extId = _cursor.getString(_cursorIndexOfItemExtId);
            }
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
            final int _cursorIndexOfItemIsDefault = CursorUtil.getColumnIndex(_cursor, "isDefault");
            final boolean _item_isDefault;
            // Any nonzero stored value counts as true, so 1 or 2 map to true and 0 maps to false.
            // A missing column also gives false.
            _item_isDefault = _cursorIndexOfItemIsDefault >= 0 && _cursor.getInt(_cursorIndexOfItemIsDefault) != 0;
            // Constructor arguments follow column order: id, extId, name, description, isDefault.
            final OrderPaymentForm _item = new OrderPaymentForm(_item_id, _item_extId, _item_name, _item_description, _item_isDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws. The query object stays open so the next
          // emission can reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage-collected, because every
        // emission of the Flow reads from the same query.
        _statement.release();
      }
    });
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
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
  public Flow<OrderPaymentForm> getById(final int id) {
    // A single placeholder, matched against id.
    final String _sql = "select * from OrderPaymentForm where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long and bound once, so every emission queries the same id.
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // Watches the whole table, so a change to any row, not just the one with this id, runs the
    // query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OrderPaymentForm"}, new Callable<OrderPaymentForm>() {
      @Override
      public OrderPaymentForm call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OrderPaymentForm _result;
          // Only the first row is read. When no row has this id, the callable returns null.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _row_id;
            // Columns are mapped the same way as in getAll: a missing column gives 0, null or
            // false.
            _row_id = _cursorIndexOfRowId >= 0 ? _cursor.getInt(_cursorIndexOfRowId) : 0;
            final int _cursorIndexOfRowExtId = CursorUtil.getColumnIndex(_cursor, "extId");
            final String _row_extId;
            if (_cursorIndexOfRowExtId < 0 || _cursor.isNull(_cursorIndexOfRowExtId)) {
              _row_extId = null;
            } else {
              _row_extId = _cursor.getString(_cursorIndexOfRowExtId);
            }
            final int _cursorIndexOfRowName = CursorUtil.getColumnIndex(_cursor, "name");
            final String _row_name;
            if (_cursorIndexOfRowName < 0 || _cursor.isNull(_cursorIndexOfRowName)) {
              _row_name = null;
            } else {
              _row_name = _cursor.getString(_cursorIndexOfRowName);
            }
            final int _cursorIndexOfRowDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final String _row_description;
            if (_cursorIndexOfRowDescription < 0 || _cursor.isNull(_cursorIndexOfRowDescription)) {
              _row_description = null;
            } else {
              _row_description = _cursor.getString(_cursorIndexOfRowDescription);
            }
            final int _cursorIndexOfRowIsDefault = CursorUtil.getColumnIndex(_cursor, "isDefault");
            final boolean _row_isDefault;
            // Nonzero means true. An absent column gives false.
            _row_isDefault = _cursorIndexOfRowIsDefault >= 0 && _cursor.getInt(_cursorIndexOfRowIsDefault) != 0;
            final OrderPaymentForm _row = new OrderPaymentForm(_row_id, _row_extId, _row_name, _row_description, _row_isDefault);
            _result = _row;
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

  @Override
  public void insert(final OrderPaymentForm entity) {
    // Fails fast when the caller is inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting key overwrites the stored row.
      __insertionAdapterOfOrderPaymentForm.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends OrderPaymentForm> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: either every row is written or none is. An empty
      // list writes nothing.
      __insertionAdapterOfOrderPaymentForm.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends OrderPaymentForm> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows that conflict are skipped while the rest of the list is committed.
      __insertionAdapterOfOrderPaymentFormAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderPaymentForm entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so an entity whose id matches nothing passes
      // silently.
      __updateAdapterOfOrderPaymentForm.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends OrderPaymentForm> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element updates the row with its own id, and all of them commit together.
      __updateAdapterOfOrderPaymentForm.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderPaymentForm entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the row with this entity's id.
      __deletionAdapterOfOrderPaymentForm.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends OrderPaymentForm> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure part-way through undoes every deletion in the batch.
      __deletionAdapterOfOrderPaymentForm.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because the boolean is stored as an integer directly and no other column needs
    // conversion.
    return Collections.emptyList();
  }
}
