/*
 * Maps rows of the Warehouses table to WarehousesEntity and WarehouseShortDto objects, and back.
 * The constructor builds one reusable statement or adapter per kind of write, and each write
 * method wraps exactly one adapter call in its own transaction on the shared database. The read
 * methods run blocking queries on the caller's thread and turn each cursor row into an object.
 * getDataCount is the only method that runs through coroutines instead. Every blocking method
 * first checks that it is not being called inside a suspending transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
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
import kotlin.coroutines.Continuation;
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity;

/**
 * Room implementation of WarehousesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WarehousesDao_Impl implements WarehousesDao {
  // Every statement, adapter and transaction in this class runs against this one database.
  private final RoomDatabase __db;

  // SharedSQLiteStatement hands out one compiled statement at a time, so clearTable must release
  // it after every use before the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // With REPLACE, an incoming row that conflicts on a unique or primary key deletes the stored row
  // and takes its place instead of failing.
  private final EntityInsertionAdapter<WarehousesEntity> __insertionAdapterOfWarehousesEntity;

  // With IGNORE, a conflicting row is skipped and the stored row is kept; insertListIgnore uses
  // this to add only new warehouses.
  private final EntityInsertionAdapter<WarehousesEntity> __insertionAdapterOfWarehousesEntityAsIgnore;

  // Matches rows by ExtID. OR REPLACE means a row that conflicts with the updated values is
  // removed rather than the update failing.
  private final EntityDeletionOrUpdateAdapter<WarehousesEntity> __updateAdapterOfWarehousesEntity;

  // Only ExtID is used to find the row, so the other fields of the entity passed in do not affect
  // which row is deleted.
  private final EntityDeletionOrUpdateAdapter<WarehousesEntity> __deletionAdapterOfWarehousesEntity;

  public WarehousesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Warehouses";
        return _query;
      }
    };
    this.__insertionAdapterOfWarehousesEntity = new EntityInsertionAdapter<WarehousesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Warehouses` (`ExtID`,`Name`,`IsDefault`,`typeId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WarehousesEntity entity) {
        // bindString cannot take null, so null strings are bound as SQL NULL. Indexes 1 to 4
        // follow the order of the placeholders in the query above.
        if (entity.getExtID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getExtID());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // IsDefault is written as a number; getDefaultByTypeId treats the value 1 as the default
        // warehouse.
        statement.bindLong(3, entity.isDefault());
        statement.bindLong(4, entity.getTypeId());
      }
    };
    this.__insertionAdapterOfWarehousesEntityAsIgnore = new EntityInsertionAdapter<WarehousesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Warehouses` (`ExtID`,`Name`,`IsDefault`,`typeId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WarehousesEntity entity) {
        if (entity.getExtID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getExtID());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.isDefault());
        statement.bindLong(4, entity.getTypeId());
      }
    };
    this.__updateAdapterOfWarehousesEntity = new EntityDeletionOrUpdateAdapter<WarehousesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `Warehouses` SET `ExtID` = ?,`Name` = ?,`IsDefault` = ?,`typeId` = ? WHERE `ExtID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WarehousesEntity entity) {
        if (entity.getExtID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getExtID());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.isDefault());
        statement.bindLong(4, entity.getTypeId());
        // Placeholder 5 is the WHERE key. With a null ExtID, "ExtID = NULL" is never true in SQL,
        // so the update changes no row.
        if (entity.getExtID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExtID());
        }
      }
    };
    this.__deletionAdapterOfWarehousesEntity = new EntityDeletionOrUpdateAdapter<WarehousesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Warehouses` WHERE `ExtID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WarehousesEntity entity) {
        if (entity.getExtID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getExtID());
        }
      }
    };
  }

  @Override
  public void clearTable() {
    // Throws if the current thread is inside a suspending coroutine transaction, which this
    // blocking call would not be part of.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release happens in the outer finally, so the shared statement goes back to the pool even
      // if beginTransaction itself throws.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<WarehousesEntity> loadData() {
    final String _sql = "SELECT * FROM Warehouses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied; null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<WarehousesEntity> _result = new ArrayList<WarehousesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column indexes are looked up for each row. A missing column gives -1, which yields null
        // for strings and 0 for ints instead of an exception.
        final int _cursorIndexOfItemExtID = CursorUtil.getColumnIndex(_cursor, "ExtID");
        final String _item_extID;
        if (_cursorIndexOfItemExtID < 0 || _cursor.isNull(_cursorIndexOfItemExtID)) {
          _item_extID = null;
        } else {
          _item_extID = _cursor.getString(_cursorIndexOfItemExtID);
        }
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "Name");
        final String _item_name;
        if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfItemName);
        }
        final int _cursorIndexOfItemIsDefault = CursorUtil.getColumnIndex(_cursor, "IsDefault");
        final int _item_isDefault;
        // For example, if the result has no IsDefault column, the entity is built with isDefault
        // 0.
        _item_isDefault = _cursorIndexOfItemIsDefault >= 0 ? _cursor.getInt(_cursorIndexOfItemIsDefault) : 0;
        final int _cursorIndexOfItemTypeId = CursorUtil.getColumnIndex(_cursor, "typeId");
        final int _item_typeId;
        _item_typeId = _cursorIndexOfItemTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItemTypeId) : 0;
        final WarehousesEntity _item = new WarehousesEntity(_item_extID, _item_name, _item_isDefault, _item_typeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WarehouseShortDto> getByTypeId(final int typeId) {
    // Only ExtID and Name are read into each WarehouseShortDto; the other selected columns are not
    // used.
    final String _sql = "SELECT ExtID, extID, Name, typeId, isDefault FROM Warehouses WHERE typeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A typeId that matches no rows gives an empty list.
      final List<WarehouseShortDto> _result = new ArrayList<WarehouseShortDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemExtID = CursorUtil.getColumnIndex(_cursor, "ExtID");
        final String _item_extID;
        if (_cursorIndexOfItemExtID < 0 || _cursor.isNull(_cursorIndexOfItemExtID)) {
          _item_extID = null;
        } else {
          _item_extID = _cursor.getString(_cursorIndexOfItemExtID);
        }
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "Name");
        final String _item_name;
        if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfItemName);
        }
        final WarehouseShortDto _item = new WarehouseShortDto(_item_extID, _item_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WarehouseShortDto getDefaultByTypeId(final int typeId) {
    // Only the first row is read, so when several default warehouses share a type, the one whose
    // Name sorts first wins. For example, "Alpha" is chosen over "Beta", and a NULL Name sorts
    // before both.
    final String _sql = "SELECT * FROM Warehouses WHERE typeId = ? AND isDefault = 1 ORDER BY Name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final WarehouseShortDto _result;
      if (_cursor.moveToFirst()) {
        final int _cursorIndexOfRowExtID = CursorUtil.getColumnIndex(_cursor, "ExtID");
        final String _row_extID;
        if (_cursorIndexOfRowExtID < 0 || _cursor.isNull(_cursorIndexOfRowExtID)) {
          _row_extID = null;
        } else {
          _row_extID = _cursor.getString(_cursorIndexOfRowExtID);
        }
        final int _cursorIndexOfRowName = CursorUtil.getColumnIndex(_cursor, "Name");
        final String _row_name;
        if (_cursorIndexOfRowName < 0 || _cursor.isNull(_cursorIndexOfRowName)) {
          _row_name = null;
        } else {
          _row_name = _cursor.getString(_cursorIndexOfRowName);
        }
        final WarehouseShortDto _row = new WarehouseShortDto(_row_extID, _row_name);
        _result = _row;
      } else {
        // Returns null when the type has no warehouse with isDefault = 1.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getDataCount(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Warehouses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) always returns one row, so an empty table yields 0. The null branch is
          // reached only if the cursor has no row at all.
          if (_cursor.moveToFirst()) {
            final long _row;
            _row = 0 >= 0 ? _cursor.getLong(0) : 0;
            _result = _row;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the callable because the query runs later, after this
          // method has already returned.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void insert(final WarehousesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWarehousesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends WarehousesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in through one transaction, so if any row fails, every row inserted before it
      // in this call is rolled back too.
      __insertionAdapterOfWarehousesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends WarehousesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows whose keys already exist are skipped without error, and the rest of the list is still
      // inserted.
      __insertionAdapterOfWarehousesEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WarehousesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but this method ignores it; an entity whose
      // ExtID is not stored changes nothing.
      __updateAdapterOfWarehousesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends WarehousesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is bound and run in turn inside the single surrounding transaction.
      __updateAdapterOfWarehousesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WarehousesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWarehousesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends WarehousesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its ExtID; entities that match no row are skipped without error.
      __deletionAdapterOfWarehousesEntity.handleMultiple(entity);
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
