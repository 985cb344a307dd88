/*
 * Stores and reads rows of the AttributesForMK table, where a row is picked out by attributeId
 * together with salePointId, through Room on a SupportSQLite database. The constructor builds
 * reusable insert, delete and update adapters and two shared statements once, and the DAO methods
 * then reuse them. Each write method runs its statement between beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception leaves setTransactionSuccessful
 * unreached and the whole call, including every row of a list, is rolled back. Reads either run on
 * the caller's thread and release their query when done, or, for loadData, return a LiveData that
 * re-runs the query each time the invalidation tracker reports a change to the table. Entity
 * fields map to eight columns in one fixed order, shared by every insert and update binding and by
 * every cursor read.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.AttributesForMKEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributesForMKDao_Impl implements AttributesForMKDao {
  // Database shared by every adapter and statement below; transactions, cursors and the
  // invalidation tracker all go through it.
  private final RoomDatabase __db;

  // Insert adapter whose statement replaces any existing row that conflicts with the new one; used
  // by both insert overloads.
  private final EntityInsertionAdapter<AttributesForMKEntity> __insertionAdapterOfAttributesForMKEntity;

  // Insert adapter with the same binding as the one above, but a conflicting row is skipped and
  // the stored row kept; used only by insertListIgnore.
  private final EntityInsertionAdapter<AttributesForMKEntity> __insertionAdapterOfAttributesForMKEntity_1;

  // Delete adapter that matches rows on the two key columns only, so other fields of the entity
  // passed in do not affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<AttributesForMKEntity> __deletionAdapterOfAttributesForMKEntity;

  // Update adapter that rewrites all eight columns of the row found by the entity's own
  // attributeId and salePointId.
  private final EntityDeletionOrUpdateAdapter<AttributesForMKEntity> __updateAdapterOfAttributesForMKEntity;

  // Shared statements are acquired before use and released afterwards, so one compiled statement
  // serves repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAttributeStatement;

  public AttributesForMKDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttributesForMKEntity = new EntityInsertionAdapter<AttributesForMKEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, AttributesForMKEntity value) {
        // Placeholder indexes 1 to 8 follow the column list in createQuery; changing the order of
        // either one without the other writes fields into the wrong columns. A null field is bound
        // as SQL NULL.
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePointId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getOriginalName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginalName());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalizedName());
        }
        // sortId and showInSalerRoutes are boxed Integers, so a null check comes first; a present
        // value is widened to long for bindLong.
        if (value.getSortId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSortId());
        }
        if (value.getShowInSalerRoutes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getShowInSalerRoutes());
        }
        // The boolean is stored as an integer, with true as 1 and false as 0; the readers below
        // turn any non-zero value back into true.
        final int _tmp = value.isEditable() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, SQLite deletes the conflicting row and inserts the new one, so every
        // column takes the new entity's value, including nulls.
        return "INSERT OR REPLACE INTO `AttributesForMK` (`attributeId`,`salePointId`,`value`,`originalName`,`localizedName`,`sortId`,`showInSalerRoutes`,`isEditable`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // Binding here is the same as in the replace adapter; only the conflict clause in createQuery
    // differs.
    this.__insertionAdapterOfAttributesForMKEntity_1 = new EntityInsertionAdapter<AttributesForMKEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, AttributesForMKEntity value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePointId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getOriginalName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginalName());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalizedName());
        }
        if (value.getSortId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSortId());
        }
        if (value.getShowInSalerRoutes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getShowInSalerRoutes());
        }
        final int _tmp = value.isEditable() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE, a row that would break a constraint is dropped without error and the
        // stored values stay unchanged.
        return "INSERT OR IGNORE INTO `AttributesForMK` (`attributeId`,`salePointId`,`value`,`originalName`,`localizedName`,`sortId`,`showInSalerRoutes`,`isEditable`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfAttributesForMKEntity = new EntityDeletionOrUpdateAdapter<AttributesForMKEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, AttributesForMKEntity value) {
        // Only the two key fields are bound, as placeholders 1 and 2 of the WHERE clause. A null
        // key binds NULL, and since `= NULL` is never true in SQL, such an entity deletes nothing.
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePointId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `AttributesForMK` WHERE `attributeId` = ? AND `salePointId` = ?";
      }
    };
    // Placeholders 1 to 8 take the new values and 9 and 10 repeat the same two key fields for the
    // WHERE clause. Because the row is found by the entity's own key and that key is written back,
    // this adapter cannot change a row's attributeId or salePointId.
    this.__updateAdapterOfAttributesForMKEntity = new EntityDeletionOrUpdateAdapter<AttributesForMKEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, AttributesForMKEntity value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePointId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getOriginalName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginalName());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalizedName());
        }
        if (value.getSortId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSortId());
        }
        if (value.getShowInSalerRoutes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getShowInSalerRoutes());
        }
        final int _tmp = value.isEditable() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Second use of the key fields, this time as the WHERE placeholders 9 and 10.
        if (value.getAttributeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAttributeId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSalePointId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw; the calling update method then skips
        // setTransactionSuccessful and the transaction is rolled back.
        return "UPDATE OR ABORT `AttributesForMK` SET `attributeId` = ?,`salePointId` = ?,`value` = ?,`originalName` = ?,`localizedName` = ?,`sortId` = ?,`showInSalerRoutes` = ?,`isEditable` = ? WHERE `attributeId` = ? AND `salePointId` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row for every sale point is removed.
        final String _query = "DELETE FROM AttributesForMK";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttributeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the value column; placeholder order is value, attributeId, salePointId.
        final String _query = "UPDATE AttributesForMK SET value = ? \n                    WHERE attributeId = ? AND salePointId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AttributesForMKEntity entity) {
    // Refuses to run on a thread that is inside a suspending transaction before opening a blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful comes only after the insert returns; if the insert throws,
      // endTransaction in finally rolls back.
      __insertionAdapterOfAttributesForMKEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends AttributesForMKEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if one row fails none of the list is
      // kept.
      __insertionAdapterOfAttributesForMKEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends AttributesForMKEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows in the list are skipped one by one while the rest are still inserted, all
      // within one transaction.
      __insertionAdapterOfAttributesForMKEntity_1.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AttributesForMKEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so deleting an absent
      // row passes silently.
      __deletionAdapterOfAttributesForMKEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends AttributesForMKEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own key within the same transaction.
      __deletionAdapterOfAttributesForMKEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AttributesForMKEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose key matches no row updates nothing and raises no error.
      __updateAdapterOfAttributesForMKEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends AttributesForMKEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own key; an ABORT on any one rolls back all of them.
      __updateAdapterOfAttributesForMKEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is handed back in the outer finally, so it is released even when the
    // delete or the transaction throws.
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

  @Override
  public void updateAttributeBySalePointIdAndEditable(final String salePointId,
      final String attributeId, final String value) {
    // Method parameters come in the order salePointId, attributeId, value, but they are bound in
    // the SQL placeholder order value, attributeId, salePointId. The SQL filters only on the two
    // ids.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttributeStatement.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (attributeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attributeId);
    }
    _argIndex = 3;
    if (salePointId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, salePointId);
    }
    // Binding happens before the try, while the release in the outer finally covers execution and
    // the transaction.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAttributeStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AttributesForMKEntity>> loadData() {
    final String _sql = "SELECT * FROM AttributesForMK";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the callable each time the AttributesForMK table is invalidated; false
    // means the query is not run inside a transaction. The same statement serves every rerun, so
    // it is not released after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AttributesForMK"}, false, new Callable<List<AttributesForMKEntity>>() {
      @Override
      public List<AttributesForMKEntity> call() throws Exception {
        // A fresh cursor is opened on each run and closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run before the loop; a missing column
          // throws instead of reading the wrong index.
          final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
          final int _cursorIndexOfSalePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePointId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
          final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          final int _cursorIndexOfShowInSalerRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "showInSalerRoutes");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          // The list is sized from the row count; an empty table gives an empty list, not null.
          final List<AttributesForMKEntity> _result = new ArrayList<AttributesForMKEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttributesForMKEntity _item;
            final String _tmpAttributeId;
            if (_cursor.isNull(_cursorIndexOfAttributeId)) {
              _tmpAttributeId = null;
            } else {
              _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
            }
            final String _tmpSalePointId;
            if (_cursor.isNull(_cursorIndexOfSalePointId)) {
              _tmpSalePointId = null;
            } else {
              _tmpSalePointId = _cursor.getString(_cursorIndexOfSalePointId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpOriginalName;
            if (_cursor.isNull(_cursorIndexOfOriginalName)) {
              _tmpOriginalName = null;
            } else {
              _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
            }
            final String _tmpLocalizedName;
            if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
              _tmpLocalizedName = null;
            } else {
              _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
            }
            // Boxed Integer is used so that a NULL column stays null instead of becoming 0.
            final Integer _tmpSortId;
            if (_cursor.isNull(_cursorIndexOfSortId)) {
              _tmpSortId = null;
            } else {
              _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            }
            final Integer _tmpShowInSalerRoutes;
            if (_cursor.isNull(_cursorIndexOfShowInSalerRoutes)) {
              _tmpShowInSalerRoutes = null;
            } else {
              _tmpShowInSalerRoutes = _cursor.getInt(_cursorIndexOfShowInSalerRoutes);
            }
            final boolean _tmpEditable;
            final int _tmp;
            // Read with no null check and turned into a boolean by comparing with zero: 1 gives
            // true, 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfEditable);
            _tmpEditable = _tmp != 0;
            _item = new AttributesForMKEntity(_tmpAttributeId,_tmpSalePointId,_tmpValue,_tmpOriginalName,_tmpLocalizedName,_tmpSortId,_tmpShowInSalerRoutes,_tmpEditable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, because the LiveData may
      // rerun the query at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AttributesForMKEntity> getAttributesBySalePointIdAndEditable(
      final String salePointId, final int isEditable) {
    // isEditable must use the stored encoding: passing 1 selects rows written with isEditable
    // true, and 0 selects those written with false.
    final String _sql = "SELECT * FROM AttributesForMK WHERE salePointId = ? AND isEditable = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null salePointId binds NULL; `salePointId = NULL` matches no row, so the result is an
    // empty list.
    if (salePointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salePointId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isEditable);
    // Runs on the caller's thread and blocks until the whole result is built.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfSalePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePointId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
      final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfShowInSalerRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "showInSalerRoutes");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
      final List<AttributesForMKEntity> _result = new ArrayList<AttributesForMKEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttributesForMKEntity _item;
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        final String _tmpSalePointId;
        if (_cursor.isNull(_cursorIndexOfSalePointId)) {
          _tmpSalePointId = null;
        } else {
          _tmpSalePointId = _cursor.getString(_cursorIndexOfSalePointId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpOriginalName;
        if (_cursor.isNull(_cursorIndexOfOriginalName)) {
          _tmpOriginalName = null;
        } else {
          _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
        }
        final String _tmpLocalizedName;
        if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
          _tmpLocalizedName = null;
        } else {
          _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
        }
        final Integer _tmpSortId;
        if (_cursor.isNull(_cursorIndexOfSortId)) {
          _tmpSortId = null;
        } else {
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        }
        final Integer _tmpShowInSalerRoutes;
        if (_cursor.isNull(_cursorIndexOfShowInSalerRoutes)) {
          _tmpShowInSalerRoutes = null;
        } else {
          _tmpShowInSalerRoutes = _cursor.getInt(_cursorIndexOfShowInSalerRoutes);
        }
        final boolean _tmpEditable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp != 0;
        _item = new AttributesForMKEntity(_tmpAttributeId,_tmpSalePointId,_tmpValue,_tmpOriginalName,_tmpLocalizedName,_tmpSortId,_tmpShowInSalerRoutes,_tmpEditable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement both happen in finally, so neither is
      // leaked if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String loadQrDate(final String salePointId) {
    // Returns the value of the first row for this sale point whose originalName is QrDate. LIMIT 1
    // has no ORDER BY, so if several rows match, which one is returned is not fixed.
    final String _sql = "SELECT value \n         FROM AttributesForMK \n         WHERE salePointId = ? AND originalName = 'QrDate'\n         LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (salePointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salePointId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false when no row matches, giving null; a matching row with a NULL value
      // also gives null, so a caller cannot tell the two apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public String loadQrBank(final String salePointId) {
    // Same lookup as loadQrDate but for the row whose originalName is BankQR, with the same null
    // and LIMIT 1 behaviour.
    final String _sql = "SELECT value \n            FROM AttributesForMK \n            WHERE salePointId = ? AND originalName = 'BankQR'\n            LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (salePointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salePointId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field maps straight to a String, Integer or boolean column, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
