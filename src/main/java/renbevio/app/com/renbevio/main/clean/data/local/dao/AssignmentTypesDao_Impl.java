/*
 * Implements the DAO for AssignmentTypes rows, which hold an id, a name and an isDefault flag.
 * Inserts always replace a row that has the same id, and clearAssignmentTypesTable empties the
 * table, so clearing and then calling insertList rebuilds it from a fresh list. getAll streams the
 * whole table as a Flow that runs its query again whenever Room sees the table change. Writes run
 * in their own transactions and throw if called inside a suspending transaction.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentTypesEntity;

/**
 * Room implementation of AssignmentTypesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignmentTypesDao_Impl implements AssignmentTypesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssignmentTypesEntity> __insertionAdapterOfAssignmentTypesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAssignmentTypesTable;

  public AssignmentTypesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssignmentTypesEntity = new EntityInsertionAdapter<AssignmentTypesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `AssignmentTypes` (`id`,`name`,`isDefault`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AssignmentTypesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // SQLite has no boolean type, so isDefault is stored as 1 for true and 0 for false.
        statement.bindLong(3, (entity.isDefault() ? 1L : 0L));
      }
    };
    this.__preparedStmtOfClearAssignmentTypesTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AssignmentTypes";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<AssignmentTypesEntity>> getAll() {
    final String _sql = "SELECT * FROM AssignmentTypes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room reruns the Callable whenever AssignmentTypes changes, so each collector gets a new full
    // list after every write.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"AssignmentTypes"}, new Callable<List<AssignmentTypesEntity>>() {
      @Override
      public List<AssignmentTypesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AssignmentTypesEntity> _result = new ArrayList<AssignmentTypesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each column is found by name, so the mapping does not depend on column order; a
            // missing column gives -1 and the field becomes null.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
            final String _item_id;
            if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfItemId);
            }
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "name");
            final String _item_name;
            if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
              _item_name = null;
            } else {
              _item_name = _cursor.getString(_cursorIndexOfItemName);
            }
            final int _cursorIndexOfItemIsDefault = CursorUtil.getColumnIndex(_cursor, "isDefault");
            final boolean _item_isDefault;
            // A missing isDefault column reads as false, and any non-zero stored value reads as
            // true, for example 2 gives true.
            _item_isDefault = _cursorIndexOfItemIsDefault >= 0 && _cursor.getInt(_cursorIndexOfItemIsDefault) != 0;
            final AssignmentTypesEntity _item = new AssignmentTypesEntity(_item_id, _item_name, _item_isDefault);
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
  public void insert(final AssignmentTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssignmentTypesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<AssignmentTypesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted in one transaction, so one failing row rolls back all of them; rows
      // with an existing id are replaced.
      __insertionAdapterOfAssignmentTypesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAssignmentTypesTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAssignmentTypesTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        // Deletes every row; watchers of getAll then receive an empty list.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement is free for the next call even
      // after a failure.
      __preparedStmtOfClearAssignmentTypesTable.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: the Strings and the boolean map directly to SQLite types.
    return Collections.emptyList();
  }
}
