/*
 * Maps PromoGroupConditionItemEntity objects to rows of the PromoGroupConditionItems table through
 * the RoomDatabase passed to the constructor. The constructor builds one reusable statement object
 * for each kind of write: insert-or-replace, insert-or-ignore, delete by id, update by id and
 * clear-all. Each public write method wraps a single call on one of these in begin,
 * setTransactionSuccessful and end, so a thrown error rolls the work back. Reads go through
 * loadData, which returns LiveData that re-runs its query whenever the table is reported changed.
 * clearTableByGroupConditionIds builds its IN list fresh on every call.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PromoGroupConditionItemDao_Impl implements PromoGroupConditionItemDao {
  /**
   * Database shared by every adapter and method; all statements and transactions run against it.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert overloads. OR REPLACE means a row that clashes on a unique key is removed
   * and the new one is written in its place.
   */
  private final EntityInsertionAdapter<PromoGroupConditionItemEntity> __insertAdapterOfPromoGroupConditionItemEntity;

  /**
   * Used only by insertListIgnore. The binding is identical, but OR IGNORE skips clashing rows and
   * leaves the existing ones untouched.
   */
  private final EntityInsertionAdapter<PromoGroupConditionItemEntity> __insertionAdapterOfPromoGroupConditionItemEntity;

  private final EntityDeletionOrUpdateAdapter<PromoGroupConditionItemEntity> __deletionAdapterOfPromoGroupConditionItemEntity;

  private final EntityDeletionOrUpdateAdapter<PromoGroupConditionItemEntity> __updateAdapterOfPromoGroupConditionItemEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PromoGroupConditionItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPromoGroupConditionItemEntity = new EntityInsertionAdapter<PromoGroupConditionItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends a zero id as NULL, so an entity built with id 0 never writes 0 as its
        // key.
        return "INSERT OR REPLACE INTO `PromoGroupConditionItems` (`id`,`conditionId`,`linkItemId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoGroupConditionItemEntity value) {
        stmt.bindLong(1, value.getId());
        // bindString is never handed null; a null field goes through bindNull instead.
        if (value.getConditionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConditionId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkItemId());
        }
      }
    };
    this.__insertionAdapterOfPromoGroupConditionItemEntity = new EntityInsertionAdapter<PromoGroupConditionItemEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PromoGroupConditionItems` (`id`,`conditionId`,`linkItemId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoGroupConditionItemEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getConditionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConditionId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkItemId());
        }
      }
    };
    this.__deletionAdapterOfPromoGroupConditionItemEntity = new EntityDeletionOrUpdateAdapter<PromoGroupConditionItemEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `PromoGroupConditionItems` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoGroupConditionItemEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPromoGroupConditionItemEntity = new EntityDeletionOrUpdateAdapter<PromoGroupConditionItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice: position 1 sets it and position 4 finds the row. Example: entity
        // (7, "c1", null) binds 7, "c1", NULL, 7 and rewrites row 7. An entity whose id matches no
        // row changes nothing. OR ABORT makes a constraint clash throw, and the caller's
        // transaction then ends without being marked successful.
        return "UPDATE OR ABORT `PromoGroupConditionItems` SET `id` = ?,`conditionId` = ?,`linkItemId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoGroupConditionItemEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getConditionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConditionId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkItemId());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // One compiled DELETE kept for reuse; clearTable borrows it with acquire and must hand it back
    // with release.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PromoGroupConditionItems";
        return _query;
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if the insert returns, so an exception leaves
   * endTransaction to roll the write back.
   */
  @Override
  public void insert(final PromoGroupConditionItemEntity promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPromoGroupConditionItemEntity.insert(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PromoGroupConditionItemEntity> promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPromoGroupConditionItemEntity.insert(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in one transaction. Rows that clash are skipped, but any other error
   * undoes every row written so far.
   */
  @Override
  public void insertListIgnore(final List<? extends PromoGroupConditionItemEntity> promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoGroupConditionItemEntity.insert(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PromoGroupConditionItemEntity promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoGroupConditionItemEntity.handle(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rows are matched by id only and the other fields are ignored. Ids with no row are passed over
   * silently.
   */
  @Override
  public void delete(final List<? extends PromoGroupConditionItemEntity> promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoGroupConditionItemEntity.handleMultiple(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PromoGroupConditionItemEntity promoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoGroupConditionItemEntity.handle(promoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PromoGroupConditionItemEntity> promoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoGroupConditionItemEntity.handleMultiple(promoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // returned even when the delete or the commit throws.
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
   * Nothing is read here. The Callable runs when the LiveData is active and again each time the
   * invalidation tracker reports a change to PromoGroupConditionItems, producing a fresh list each
   * time.
   */
  @Override
  public LiveData<List<PromoGroupConditionItemEntity>> loadData() {
    final String _sql = "SELECT * FROM PromoGroupConditionItems";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PromoGroupConditionItems"}, false, new Callable<List<PromoGroupConditionItemEntity>>() {
      @Override
      public List<PromoGroupConditionItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column makes getColumnIndexOrThrow throw rather than read from the wrong
          // index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionId");
          final int _cursorIndexOfLinkItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkItemId");
          final List<PromoGroupConditionItemEntity> _result = new ArrayList<PromoGroupConditionItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PromoGroupConditionItemEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpConditionId;
            if (_cursor.isNull(_cursorIndexOfConditionId)) {
              _tmpConditionId = null;
            } else {
              _tmpConditionId = _cursor.getString(_cursorIndexOfConditionId);
            }
            final String _tmpLinkItemId;
            if (_cursor.isNull(_cursorIndexOfLinkItemId)) {
              _tmpLinkItemId = null;
            } else {
              _tmpLinkItemId = _cursor.getString(_cursorIndexOfLinkItemId);
            }
            _item = new PromoGroupConditionItemEntity(_tmpId,_tmpConditionId,_tmpLinkItemId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The acquired query is shared by every run of call(), so it is released only when this
      // Callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The SQL text depends on the list size, so it is built and compiled on each call instead of
   * being shared.
   */
  @Override
  public void clearTableByGroupConditionIds(final List<String> groupConditionIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PromoGroupConditionItems WHERE conditionId IN (");
    final int _inputSize = groupConditionIds.size();
    // Example: three ids give IN (?,?,?), and the loop binds them to positions 1, 2 and 3. A null
    // entry binds NULL, which an IN comparison never matches.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : groupConditionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution runs inside the transaction; the binding has already happened outside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed because every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
