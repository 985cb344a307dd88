/*
 * Reads and writes PromoGroupEntity rows in the PromoGroups table for the RoomDatabase given to
 * the constructor. Every write follows one pattern: a prebuilt adapter or shared statement runs
 * between beginTransaction and endTransaction. setTransactionSuccessful is called only after that
 * adapter or statement returns, so any exception rolls back. loadData queries synchronously on the
 * calling thread and returns a plain list. Two methods take a list of promo ids and build an IN
 * clause per call: one returns the matching promoGroupId values, and the other deletes the
 * matching rows.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PromoGroupDao_Impl implements PromoGroupDao {
  private final RoomDatabase __db;

  /**
   * Backs both insert overloads. On a unique-key clash the old row is replaced by the incoming
   * one.
   */
  private final EntityInsertionAdapter<PromoGroupEntity> __insertAdapterOfPromoGroupEntity;

  /**
   * Backs insertListIgnore only. On a clash the existing row wins and the incoming entity is
   * dropped without error.
   */
  private final EntityInsertionAdapter<PromoGroupEntity> __insertionAdapterOfPromoGroupEntity;

  private final EntityDeletionOrUpdateAdapter<PromoGroupEntity> __deletionAdapterOfPromoGroupEntity;

  private final EntityDeletionOrUpdateAdapter<PromoGroupEntity> __updateAdapterOfPromoGroupEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PromoGroupDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPromoGroupEntity = new EntityInsertionAdapter<PromoGroupEntity>(__db) {
      @Override
      protected String createQuery() {
        // The four placeholders are filled in column order by bind below. Position 1 passes
        // through nullif, so a zero id is stored as NULL.
        return "INSERT OR REPLACE INTO `PromoGroups` (`id`,`promoId`,`promoGroupId`,`groupName`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoGroupEntity value) {
        stmt.bindLong(1, value.getId());
        // Each String field is checked because a null must go through bindNull rather than
        // bindString.
        if (value.getPromoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromoId());
        }
        if (value.getPromoGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromoGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
      }
    };
    this.__insertionAdapterOfPromoGroupEntity = new EntityInsertionAdapter<PromoGroupEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PromoGroups` (`id`,`promoId`,`promoGroupId`,`groupName`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoGroupEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPromoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromoId());
        }
        if (value.getPromoGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromoGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
      }
    };
    // Matches on id only, so two entities sharing an id delete the same row.
    this.__deletionAdapterOfPromoGroupEntity = new EntityDeletionOrUpdateAdapter<PromoGroupEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `PromoGroups` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoGroupEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPromoGroupEntity = new EntityDeletionOrUpdateAdapter<PromoGroupEntity>(__db) {
      @Override
      protected String createQuery() {
        // The trailing ? repeats the id as the row selector. Example: entity (3, "p1", "g2",
        // "Name") binds 3, "p1", "g2", "Name", 3 and rewrites row 3. OR ABORT turns a constraint
        // clash into an exception, which the caller's transaction rolls back.
        return "UPDATE OR ABORT `PromoGroups` SET `id` = ?,`promoId` = ?,`promoGroupId` = ?,`groupName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoGroupEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPromoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromoId());
        }
        if (value.getPromoGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromoGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    // Single compiled DELETE with no arguments, borrowed and returned by clearTable.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PromoGroups";
        return _query;
      }
    };
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction discards the
   * write.
   */
  @Override
  public void insert(final PromoGroupEntity promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPromoGroupEntity.insert(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PromoGroupEntity> promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPromoGroupEntity.insert(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike insert, rows already present under a unique key are kept as they are, not overwritten.
   */
  @Override
  public void insertListIgnore(final List<? extends PromoGroupEntity> promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoGroupEntity.insert(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PromoGroupEntity promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoGroupEntity.handle(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the same compiled DELETE once per entity, all inside this one transaction.
   */
  @Override
  public void delete(final List<? extends PromoGroupEntity> promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoGroupEntity.handleMultiple(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PromoGroupEntity promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoGroupEntity.handle(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each entity is updated by its own id. One clash aborts the statement, and the whole batch is
   * rolled back.
   */
  @Override
  public void update(final List<? extends PromoGroupEntity> promoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoGroupEntity.handleMultiple(promoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the shared statement goes back even if the delete fails.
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
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * Runs on the caller's thread and builds a new list each call. An empty table gives an empty
   * list, not null.
   */
  @Override
  public List<PromoGroupEntity> loadData() {
    final String _sql = "SELECT * FROM PromoGroups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoId");
      final int _cursorIndexOfPromoGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoGroupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      // getCount sizes the list to the number of rows before they are read.
      final List<PromoGroupEntity> _result = new ArrayList<PromoGroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromoGroupEntity _item;
        final int _tmpId;
        // The id column is read as an int, matching the int the entity constructor takes.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPromoId;
        if (_cursor.isNull(_cursorIndexOfPromoId)) {
          _tmpPromoId = null;
        } else {
          _tmpPromoId = _cursor.getString(_cursorIndexOfPromoId);
        }
        final String _tmpPromoGroupId;
        if (_cursor.isNull(_cursorIndexOfPromoGroupId)) {
          _tmpPromoGroupId = null;
        } else {
          _tmpPromoGroupId = _cursor.getString(_cursorIndexOfPromoGroupId);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item = new PromoGroupEntity(_tmpId,_tmpPromoId,_tmpPromoGroupId,_tmpGroupName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released in finally, so a failed read still
      // returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one promoGroupId per matching row, in cursor order, with duplicates kept. A NULL
   * column value appears as a null entry.
   */
  @Override
  public List<String> getAllPromoGroupsByPromoIds(final List<String> promoIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT promoGroupId FROM PromoGroups WHERE promoId IN (");
    final int _inputSize = promoIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, giving the pooled query one slot per
    // bound id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : promoIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // Column 0 is the only selected column, promoGroupId, so no name lookup is needed.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Example: ["a", "b"] builds DELETE ... WHERE promoId IN (?,?) and binds "a" then "b". Every
   * group row with either promoId is removed.
   */
  @Override
  public void clearTableByPromoIds(final List<String> promoIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PromoGroups WHERE promoId IN (");
    final int _inputSize = promoIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : promoIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction covers only the execution; binding is already done.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every column maps to an int or a String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
