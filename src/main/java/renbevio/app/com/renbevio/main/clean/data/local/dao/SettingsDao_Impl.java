/*
 * Implements SettingsDao on a RoomDatabase with one insert-or-replace adapter and one reusable
 * DELETE statement. Writes and the blocking lookup run on the caller's thread inside a transaction
 * or plain query. The two Flow methods instead hand Room a Callable that reruns the query each
 * time the Settings table is invalidated, so they emit again after any insert or clear. A query
 * owned by a Flow lives as long as that Flow and is released only when its Callable is finalized,
 * while one-shot queries release theirs in finally.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity;

/**
 * Room implementation of SettingsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  // Source of the transactions and prepared statements, and of the invalidation tracking that
  // drives the Flow methods.
  private final RoomDatabase __db;

  // Shared by both insert methods. A row that clashes with an existing key replaces the stored
  // row, which is how a setting gets a new value.
  private final EntityInsertionAdapter<SettingsEntity> __insertionAdapterOfSettingsEntity;

  // Reused through acquire and release by clearSettingsTable.
  private final SharedSQLiteStatement __preparedStmtOfClearSettingsTable;

  public SettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsEntity = new EntityInsertionAdapter<SettingsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder 1 is Name, 2 is Value and 3 is Descript, matching the binding order below.
        return "INSERT OR REPLACE INTO `Settings` (`Name`,`Value`,`Descript`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SettingsEntity entity) {
        // Null fields are stored as SQL NULL.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        if (entity.getDescript() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescript());
        }
      }
    };
    this.__preparedStmtOfClearSettingsTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Settings";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SettingsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row. Under REPLACE the clashing row is deleted first, so
      // the id can differ from that of the row it replaced.
      final long _result = __insertionAdapterOfSettingsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      // The value is returned only after the commit is marked; endTransaction in finally then
      // commits.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<SettingsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure leaves none of it stored.
      __insertionAdapterOfSettingsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<SettingsEntity>> getAll() {
    final String _sql = "SELECT * FROM Settings";
    // Acquired once here and reused for every rerun of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The false flag means call() is not wrapped in a transaction. Room watches the Settings
    // table, and each change to it reruns call() and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Settings"}, new Callable<List<SettingsEntity>>() {
      @Override
      public List<SettingsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table emits an empty list.
          final List<SettingsEntity> _result = new ArrayList<SettingsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "Name");
            final String _item_name;
            if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
              _item_name = null;
            } else {
              _item_name = _cursor.getString(_cursorIndexOfItemName);
            }
            final int _cursorIndexOfItemValue = CursorUtil.getColumnIndex(_cursor, "Value");
            final String _item_value;
            if (_cursorIndexOfItemValue < 0 || _cursor.isNull(_cursorIndexOfItemValue)) {
              _item_value = null;
            } else {
              _item_value = _cursor.getString(_cursorIndexOfItemValue);
            }
            final int _cursorIndexOfItemDescript = CursorUtil.getColumnIndex(_cursor, "Descript");
            final String _item_descript;
            if (_cursorIndexOfItemDescript < 0 || _cursor.isNull(_cursorIndexOfItemDescript)) {
              _item_descript = null;
            } else {
              _item_descript = _cursor.getString(_cursorIndexOfItemDescript);
            }
            final SettingsEntity _item = new SettingsEntity(_item_name, _item_value, _item_descript);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is finalized, because every emission
      // of the Flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<SettingsEntity> getByValue(final String value) {
    final String _sql = "SELECT * FROM Settings WHERE Name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is bound once, when the Flow is built; watching another name takes a new getByValue
    // call.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Settings"}, new Callable<SettingsEntity>() {
      @Override
      public SettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SettingsEntity _result;
          // Only the first row is read; when no setting has this name, that emission carries null.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfRowName = CursorUtil.getColumnIndex(_cursor, "Name");
            final String _row_name;
            if (_cursorIndexOfRowName < 0 || _cursor.isNull(_cursorIndexOfRowName)) {
              _row_name = null;
            } else {
              _row_name = _cursor.getString(_cursorIndexOfRowName);
            }
            final int _cursorIndexOfRowValue = CursorUtil.getColumnIndex(_cursor, "Value");
            final String _row_value;
            if (_cursorIndexOfRowValue < 0 || _cursor.isNull(_cursorIndexOfRowValue)) {
              _row_value = null;
            } else {
              _row_value = _cursor.getString(_cursorIndexOfRowValue);
            }
            final int _cursorIndexOfRowDescript = CursorUtil.getColumnIndex(_cursor, "Descript");
            final String _row_descript;
            if (_cursorIndexOfRowDescript < 0 || _cursor.isNull(_cursorIndexOfRowDescript)) {
              _row_descript = null;
            } else {
              _row_descript = _cursor.getString(_cursorIndexOfRowDescript);
            }
            final SettingsEntity _row = new SettingsEntity(_row_name, _row_value, _row_descript);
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

  // Blocking counterpart of getByValue: it runs one query, reads the result once and releases the
  // statement in finally.
  @Override
  public SettingsEntity getByValueSync(final String value) {
    final String _sql = "SELECT * FROM Settings WHERE Name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SettingsEntity _result;
      // The result is null when no row has this name.
      if (_cursor.moveToFirst()) {
        final int _cursorIndexOfRowName = CursorUtil.getColumnIndex(_cursor, "Name");
        final String _row_name;
        if (_cursorIndexOfRowName < 0 || _cursor.isNull(_cursorIndexOfRowName)) {
          _row_name = null;
        } else {
          _row_name = _cursor.getString(_cursorIndexOfRowName);
        }
        final int _cursorIndexOfRowValue = CursorUtil.getColumnIndex(_cursor, "Value");
        final String _row_value;
        if (_cursorIndexOfRowValue < 0 || _cursor.isNull(_cursorIndexOfRowValue)) {
          _row_value = null;
        } else {
          _row_value = _cursor.getString(_cursorIndexOfRowValue);
        }
        final int _cursorIndexOfRowDescript = CursorUtil.getColumnIndex(_cursor, "Descript");
        final String _row_descript;
        if (_cursorIndexOfRowDescript < 0 || _cursor.isNull(_cursorIndexOfRowDescript)) {
          _row_descript = null;
        } else {
          _row_descript = _cursor.getString(_cursorIndexOfRowDescript);
        }
        final SettingsEntity _row = new SettingsEntity(_row_name, _row_value, _row_descript);
        _result = _row;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearSettingsTable() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is taken out here and handed back in the outer finally, whatever the
    // transaction's outcome.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSettingsTable.acquire();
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
      __preparedStmtOfClearSettingsTable.release(_stmt);
    }
  }

  // Lists no type converters, because all three columns bind as text.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
