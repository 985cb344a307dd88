/*
 * Reads and writes condition rows in the PromoGroupConditions table through a RoomDatabase. The
 * constructor builds five statement holders once: a shared DELETE, a replacing insert, an ignoring
 * insert, an update and a delete, each able to turn an entity into bound SQL. Every public write
 * wraps one of these holders in its own transaction. The two list-based methods build an IN clause
 * at call time with one placeholder per element. loadData hands the table to the invalidation
 * tracker, so its LiveData re-queries after any write to PromoGroupConditions. Each blocking
 * method first asserts that the calling thread is not inside a suspending transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionEntity;

/**
 * Room implementation of PromoGroupConditionDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoGroupConditionDao_Impl implements PromoGroupConditionDao {
  // Every statement is compiled against this database and every transaction is opened on it; all
  // the adapters below share it.
  private final RoomDatabase __db;

  // Takes no arguments, so clearTable can acquire and release one compiled copy across calls
  // instead of compiling it each time.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // With INSERT OR REPLACE, a row that conflicts on a unique key such as id is deleted and
  // rewritten with the new values.
  private final EntityInsertionAdapter<PromoGroupConditionEntity> __insertionAdapterOfPromoGroupConditionEntity;

  // Binds exactly like the replacing adapter, but a conflicting row keeps its stored values and
  // the new entity is dropped.
  private final EntityInsertionAdapter<PromoGroupConditionEntity> __insertionAdapterOfPromoGroupConditionEntityAsIgnore;

  // Matches the row by id and rewrites all nine columns. OR REPLACE means a uniqueness conflict
  // caused by the new values removes the other row instead of failing.
  private final EntityDeletionOrUpdateAdapter<PromoGroupConditionEntity> __updateAdapterOfPromoGroupConditionEntity;

  // Matches on id alone; no other field of the entity takes part in the delete.
  private final EntityDeletionOrUpdateAdapter<PromoGroupConditionEntity> __deletionAdapterOfPromoGroupConditionEntity;

  public PromoGroupConditionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PromoGroupConditions";
        return _query;
      }
    };
    this.__insertionAdapterOfPromoGroupConditionEntity = new EntityInsertionAdapter<PromoGroupConditionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder positions follow this column list, so the bind indexes 1 to 9 below must
        // keep the same order.
        return "INSERT OR REPLACE INTO `PromoGroupConditions` (`id`,`promoGroupId`,`conditionTypeId`,`productUnitId`,`minUniqueProductQuantity`,`minAmount`,`maxAmount`,`linkItemTypeId`,`maxCycle`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoGroupConditionEntity entity) {
        // Only the two string fields get an explicit null branch; the numeric fields are bound
        // directly.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPromoGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoGroupId());
        }
        statement.bindLong(3, entity.getConditionTypeId());
        statement.bindLong(4, entity.getProductUnitId());
        // The minUniqueProductQuantity, minAmount and maxAmount values are stored through
        // bindDouble, and the remaining numbers through bindLong.
        statement.bindDouble(5, entity.getMinUniqueProductQuantity());
        statement.bindDouble(6, entity.getMinAmount());
        statement.bindDouble(7, entity.getMaxAmount());
        statement.bindLong(8, entity.getLinkItemTypeId());
        statement.bindLong(9, entity.getMaxCycle());
      }
    };
    this.__insertionAdapterOfPromoGroupConditionEntityAsIgnore = new EntityInsertionAdapter<PromoGroupConditionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PromoGroupConditions` (`id`,`promoGroupId`,`conditionTypeId`,`productUnitId`,`minUniqueProductQuantity`,`minAmount`,`maxAmount`,`linkItemTypeId`,`maxCycle`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoGroupConditionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPromoGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoGroupId());
        }
        statement.bindLong(3, entity.getConditionTypeId());
        statement.bindLong(4, entity.getProductUnitId());
        statement.bindDouble(5, entity.getMinUniqueProductQuantity());
        statement.bindDouble(6, entity.getMinAmount());
        statement.bindDouble(7, entity.getMaxAmount());
        statement.bindLong(8, entity.getLinkItemTypeId());
        statement.bindLong(9, entity.getMaxCycle());
      }
    };
    this.__updateAdapterOfPromoGroupConditionEntity = new EntityDeletionOrUpdateAdapter<PromoGroupConditionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound twice from the same getter: placeholder 1 sets it and placeholder 10
        // selects the row, so this update leaves a row's id as it was.
        return "UPDATE OR REPLACE `PromoGroupConditions` SET `id` = ?,`promoGroupId` = ?,`conditionTypeId` = ?,`productUnitId` = ?,`minUniqueProductQuantity` = ?,`minAmount` = ?,`maxAmount` = ?,`linkItemTypeId` = ?,`maxCycle` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoGroupConditionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPromoGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoGroupId());
        }
        statement.bindLong(3, entity.getConditionTypeId());
        statement.bindLong(4, entity.getProductUnitId());
        statement.bindDouble(5, entity.getMinUniqueProductQuantity());
        statement.bindDouble(6, entity.getMinAmount());
        statement.bindDouble(7, entity.getMaxAmount());
        statement.bindLong(8, entity.getLinkItemTypeId());
        statement.bindLong(9, entity.getMaxCycle());
        // When the id is null, the WHERE clause compares id = NULL, which is never true in SQL, so
        // nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfPromoGroupConditionEntity = new EntityDeletionOrUpdateAdapter<PromoGroupConditionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `PromoGroupConditions` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoGroupConditionEntity entity) {
        // A null id binds NULL, and id = NULL matches no row, so such an entity deletes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  // Removes every condition whose promoGroupId is in the list. The SQL text is built per call with
  // one placeholder per element: for example, three ids give IN (?,?,?), bound at indexes 1 to 3.
  // A null element binds NULL and matches nothing.
  @Override
  public void clearTableByPromoGroupIds(final List<String> promoGroupIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PromoGroupConditions WHERE promoGroupId IN (");
    final int _inputSizePromoGroupIds = promoGroupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePromoGroupIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on every call, because its text varies with the list size
    // and cannot be shared the way clearTable's is.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : promoGroupIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction; only the execute step runs inside it. If
    // executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The outer finally always returns the shared statement, even when the delete or the
    // transaction throws.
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

  // The query object is acquired once for each LiveData and run again on every refresh. It is
  // released only when the callable is finalized.
  @Override
  public LiveData<List<PromoGroupConditionEntity>> loadData() {
    final String _sql = "SELECT * FROM PromoGroupConditions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The table-name array is what links refreshes to writes. Passing false means the read is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"PromoGroupConditions"}, false, new Callable<List<PromoGroupConditionEntity>>() {
      @Override
      public List<PromoGroupConditionEntity> call() throws Exception {
        // Each refresh opens a new cursor and closes it in finally, so every observer update gets
        // a newly built list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PromoGroupConditionEntity> _result = new ArrayList<PromoGroupConditionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column indexes are looked up by name for each row. A missing column gives -1, which
            // turns into null for the strings and 0 for the numbers instead of an exception.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
            final String _item_id;
            if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfItemId);
            }
            final int _cursorIndexOfItemPromoGroupId = CursorUtil.getColumnIndex(_cursor, "promoGroupId");
            final String _item_promoGroupId;
            if (_cursorIndexOfItemPromoGroupId < 0 || _cursor.isNull(_cursorIndexOfItemPromoGroupId)) {
              _item_promoGroupId = null;
            } else {
              _item_promoGroupId = _cursor.getString(_cursorIndexOfItemPromoGroupId);
            }
            final int _cursorIndexOfItemConditionTypeId = CursorUtil.getColumnIndex(_cursor, "conditionTypeId");
            final int _item_conditionTypeId;
            _item_conditionTypeId = _cursorIndexOfItemConditionTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItemConditionTypeId) : 0;
            final int _cursorIndexOfItemProductUnitId = CursorUtil.getColumnIndex(_cursor, "productUnitId");
            final int _item_productUnitId;
            _item_productUnitId = _cursorIndexOfItemProductUnitId >= 0 ? _cursor.getInt(_cursorIndexOfItemProductUnitId) : 0;
            final int _cursorIndexOfItemMinUniqueProductQuantity = CursorUtil.getColumnIndex(_cursor, "minUniqueProductQuantity");
            final double _item_minUniqueProductQuantity;
            _item_minUniqueProductQuantity = _cursorIndexOfItemMinUniqueProductQuantity >= 0 ? _cursor.getDouble(_cursorIndexOfItemMinUniqueProductQuantity) : 0;
            final int _cursorIndexOfItemMinAmount = CursorUtil.getColumnIndex(_cursor, "minAmount");
            final double _item_minAmount;
            _item_minAmount = _cursorIndexOfItemMinAmount >= 0 ? _cursor.getDouble(_cursorIndexOfItemMinAmount) : 0;
            final int _cursorIndexOfItemMaxAmount = CursorUtil.getColumnIndex(_cursor, "maxAmount");
            final double _item_maxAmount;
            _item_maxAmount = _cursorIndexOfItemMaxAmount >= 0 ? _cursor.getDouble(_cursorIndexOfItemMaxAmount) : 0;
            final int _cursorIndexOfItemLinkItemTypeId = CursorUtil.getColumnIndex(_cursor, "linkItemTypeId");
            final int _item_linkItemTypeId;
            _item_linkItemTypeId = _cursorIndexOfItemLinkItemTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItemLinkItemTypeId) : 0;
            final int _cursorIndexOfItemMaxCycle = CursorUtil.getColumnIndex(_cursor, "maxCycle");
            final int _item_maxCycle;
            _item_maxCycle = _cursorIndexOfItemMaxCycle >= 0 ? _cursor.getInt(_cursorIndexOfItemMaxCycle) : 0;
            // The constructor arguments follow the table's column order, from id through maxCycle.
            final PromoGroupConditionEntity _item = new PromoGroupConditionEntity(_item_id, _item_promoGroupId, _item_conditionTypeId, _item_productUnitId, _item_minUniqueProductQuantity, _item_minAmount, _item_maxAmount, _item_linkItemTypeId, _item_maxCycle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs only when the callable is garbage-collected; this is the one point where the pooled
      // query goes back.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the distinct id values of condition rows whose promoGroupId is in the list. The IN
  // clause gets one placeholder per element, as in the delete above.
  @Override
  public List<String> getAllPromoGroupsByPromoIds(final List<String> promoGroupIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT id FROM PromoGroupConditions WHERE promoGroupId IN (");
    final int _inputSizePromoGroupIds = promoGroupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePromoGroupIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizePromoGroupIds;
    // The argument count equals the list size. The pooled query is returned in the finally block,
    // together with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : promoGroupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Here the assertion comes after binding, but still before any database access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so it is always at index 0. A NULL id becomes a null
        // element in the result.
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes one entity with replace-on-conflict semantics inside its own transaction.
  @Override
  public void insert(final PromoGroupConditionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoGroupConditionEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction, so an exception on any element rolls back the elements
  // already written.
  @Override
  public void insert(final List<? extends PromoGroupConditionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoGroupConditionEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rows that conflict with stored ones are skipped, while the rest of the list is inserted in the
  // same transaction.
  @Override
  public void insertListIgnore(final List<? extends PromoGroupConditionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoGroupConditionEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only a row whose id matches the entity; if no row matches, nothing is changed and
  // nothing is inserted.
  @Override
  public void update(final PromoGroupConditionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoGroupConditionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the id-matched update to each element in one transaction, so a failure rolls back the
  // whole batch.
  @Override
  public void update(final List<? extends PromoGroupConditionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoGroupConditionEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the entity's id inside a transaction; if no row has that id, nothing
  // happens.
  @Override
  public void delete(final PromoGroupConditionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoGroupConditionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each element by id in one transaction, so either every matched row goes or none does.
  @Override
  public void delete(final List<? extends PromoGroupConditionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoGroupConditionEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every field here is bound with the built-in string, long and
  // double calls.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
