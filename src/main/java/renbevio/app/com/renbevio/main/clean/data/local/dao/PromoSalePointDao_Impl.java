/*
 * Stores links between a promoId and a salePointId in PromoSalePoints, keyed by a numeric id. The
 * database chooses the id when an inserted entity carries 0. Statement holders built in the
 * constructor map an entity to SQL, and each write method runs one of them inside its own
 * transaction. Bulk removal and the promo lookup select by salePointId, with an IN clause sized to
 * the given list. loadData exposes the whole table as LiveData that re-queries whenever
 * PromoSalePoints changes.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoSalePointEntity;

/**
 * Room implementation of PromoSalePointDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoSalePointDao_Impl implements PromoSalePointDao {
  private final RoomDatabase __db;

  // Takes no arguments, so clearTable can reuse one compiled copy across calls.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Insert with replace-on-conflict; its id handling lets new entities receive a key chosen by the
  // table.
  private final EntityInsertionAdapter<PromoSalePointEntity> __insertionAdapterOfPromoSalePointEntity;

  // Same binding as the replacing adapter, but a conflicting row keeps its stored values and the
  // new one is dropped.
  private final EntityInsertionAdapter<PromoSalePointEntity> __insertionAdapterOfPromoSalePointEntityAsIgnore;

  // Update matched on id; OR REPLACE clears rows that would conflict with the new values.
  private final EntityDeletionOrUpdateAdapter<PromoSalePointEntity> __updateAdapterOfPromoSalePointEntity;

  // Delete matched on id alone.
  private final EntityDeletionOrUpdateAdapter<PromoSalePointEntity> __deletionAdapterOfPromoSalePointEntity;

  public PromoSalePointDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PromoSalePoints";
        return _query;
      }
    };
    this.__insertionAdapterOfPromoSalePointEntity = new EntityInsertionAdapter<PromoSalePointEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the table assigns the key. For example, id 0
        // inserts a new row, while id 5 writes or replaces the row with key 5.
        return "INSERT OR REPLACE INTO `PromoSalePoints` (`id`,`promoId`,`salePointId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoSalePointEntity entity) {
        // The id is bound without a null check; a value of 0 is what marks an entity as new.
        statement.bindLong(1, entity.getId());
        if (entity.getPromoId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoId());
        }
        if (entity.getSalePointId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSalePointId());
        }
      }
    };
    this.__insertionAdapterOfPromoSalePointEntityAsIgnore = new EntityInsertionAdapter<PromoSalePointEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because id 0 becomes NULL, a new entity never clashes on id. Only an explicit existing
        // id, or another unique constraint, makes the row be skipped.
        return "INSERT OR IGNORE INTO `PromoSalePoints` (`id`,`promoId`,`salePointId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoSalePointEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPromoId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoId());
        }
        if (entity.getSalePointId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSalePointId());
        }
      }
    };
    this.__updateAdapterOfPromoSalePointEntity = new EntityDeletionOrUpdateAdapter<PromoSalePointEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no nullif here, so an entity with id 0 matches only a stored row whose id is 0;
        // an unsaved entity normally updates nothing.
        return "UPDATE OR REPLACE `PromoSalePoints` SET `id` = ?,`promoId` = ?,`salePointId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoSalePointEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPromoId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoId());
        }
        if (entity.getSalePointId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSalePointId());
        }
        // The WHERE id comes from the same getter as the SET id, so the update never changes a
        // row's key.
        statement.bindLong(4, entity.getId());
      }
    };
    this.__deletionAdapterOfPromoSalePointEntity = new EntityDeletionOrUpdateAdapter<PromoSalePointEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `PromoSalePoints` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoSalePointEntity entity) {
        // Only the id is bound; promoId and salePointId play no part in the match.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Deletes every link whose salePointId is in the list. For example, ids A and B give IN (?,?),
  // bound at 1 and 2; a null element binds NULL and matches nothing.
  @Override
  public void clearTableByPointsIds(final List<String> salePointIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PromoSalePoints WHERE salePointId in (");
    final int _inputSizeSalePointIds = salePointIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeSalePointIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on every call because its text depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : salePointIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding is done before the transaction; a failure during execution rolls back through
    // endTransaction.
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
    // The outer finally always gives the shared statement back, even after an exception.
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

  // The query is acquired once for each LiveData and run again on every refresh. It is released
  // only when the callable is finalized.
  @Override
  public LiveData<List<PromoSalePointEntity>> loadData() {
    final String _sql = "SELECT * FROM PromoSalePoints";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Refreshes follow writes to PromoSalePoints only, and the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"PromoSalePoints"}, false, new Callable<List<PromoSalePointEntity>>() {
      @Override
      public List<PromoSalePointEntity> call() throws Exception {
        // Each refresh opens and closes its own cursor, building a new list every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PromoSalePointEntity> _result = new ArrayList<PromoSalePointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The id is read as an int, and a missing column gives 0, the same value that means
            // "unsaved" on insert.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _item_id;
            _item_id = _cursorIndexOfItemId >= 0 ? _cursor.getInt(_cursorIndexOfItemId) : 0;
            final int _cursorIndexOfItemPromoId = CursorUtil.getColumnIndex(_cursor, "promoId");
            final String _item_promoId;
            // A missing or NULL column gives null for promoId, and the same rule applies to
            // salePointId.
            if (_cursorIndexOfItemPromoId < 0 || _cursor.isNull(_cursorIndexOfItemPromoId)) {
              _item_promoId = null;
            } else {
              _item_promoId = _cursor.getString(_cursorIndexOfItemPromoId);
            }
            final int _cursorIndexOfItemSalePointId = CursorUtil.getColumnIndex(_cursor, "salePointId");
            final String _item_salePointId;
            if (_cursorIndexOfItemSalePointId < 0 || _cursor.isNull(_cursorIndexOfItemSalePointId)) {
              _item_salePointId = null;
            } else {
              _item_salePointId = _cursor.getString(_cursorIndexOfItemSalePointId);
            }
            final PromoSalePointEntity _item = new PromoSalePointEntity(_item_id, _item_promoId, _item_salePointId);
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

  // Returns each promoId linked to any of the given sale points once. For example, a promo linked
  // to points A and B, queried with both, appears a single time; a NULL promoId becomes a null
  // element.
  @Override
  public List<String> getAllPromoByPointIds(final List<String> salePointIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT distinct promoId FROM PromoSalePoints WHERE salePointId in (");
    final int _inputSizeSalePointIds = salePointIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeSalePointIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizeSalePointIds;
    // The argument count equals the list size. The pooled query is released in finally, together
    // with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : salePointIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so it is always read from index 0.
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

  @Override
  public void insert(final PromoSalePointEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert; an entity with id 0 gets a key chosen by the table, while any other id
      // replaces that row.
      __insertionAdapterOfPromoSalePointEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PromoSalePointEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any element rolls back the
      // earlier ones.
      __insertionAdapterOfPromoSalePointEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PromoSalePointEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements that conflict are skipped silently, while the others are inserted in the same
      // transaction.
      __insertionAdapterOfPromoSalePointEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PromoSalePointEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row matching the entity's id; if no row matches, nothing is written.
      __updateAdapterOfPromoSalePointEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PromoSalePointEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates every element in one transaction, so the batch succeeds or fails as a whole.
      __updateAdapterOfPromoSalePointEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PromoSalePointEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with the entity's id; if there is no such row, nothing changes.
      __deletionAdapterOfPromoSalePointEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PromoSalePointEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by id inside one transaction.
      __deletionAdapterOfPromoSalePointEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every field here is bound with the built-in long and string
  // calls.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
