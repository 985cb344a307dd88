/*
 * Implements the data-access contract for the PromoGroupBenefitItems table on top of a
 * RoomDatabase. The constructor builds reusable statement adapters: one insert that replaces, one
 * that ignores, a delete by id, an update by id and a table clear. Each write method runs its
 * adapter inside its own transaction, and list variants run all rows in one transaction. loadData
 * returns a LiveData that reruns a full SELECT whenever the table is invalidated.
 * clearTableByGroupBenefitIds builds its DELETE per call with one placeholder per id.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoGroupBenefitItemDao_Impl implements PromoGroupBenefitItemDao {
  // Shared by every adapter and method; all transactions and statement compilation go through this
  // database.
  private final RoomDatabase __db;

  // Replace-on-conflict insert, used by both insert overloads.
  private final EntityInsertionAdapter<PromoGroupBenefitItemEntity> __insertionAdapterOfPromoGroupBenefitItemEntity;

  // Ignore-on-conflict insert, used only by insertListIgnore.
  private final EntityInsertionAdapter<PromoGroupBenefitItemEntity> __insertionAdapterOfPromoGroupBenefitItemEntity_1;

  private final EntityDeletionOrUpdateAdapter<PromoGroupBenefitItemEntity> __deletionAdapterOfPromoGroupBenefitItemEntity;

  private final EntityDeletionOrUpdateAdapter<PromoGroupBenefitItemEntity> __updateAdapterOfPromoGroupBenefitItemEntity;

  // Single reusable DELETE-all statement; clearTable acquires it and must release it after each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PromoGroupBenefitItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoGroupBenefitItemEntity = new EntityInsertionAdapter<PromoGroupBenefitItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL. If id is the table's INTEGER PRIMARY KEY, SQLite
        // then assigns a fresh id, so an entity with id 0 adds a new row. An entity with id 5
        // replaces any existing row 5.
        return "INSERT OR REPLACE INTO `PromoGroupBenefitItems` (`id`,`groupBenefitId`,`linkItemId`,`quantity`,`price`,`discount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoGroupBenefitItemEntity value) {
        // Binding indexes must follow the column list order, 1 through 6. The nullable strings and
        // discount bind SQL NULL explicitly, while quantity and price are primitives and are
        // always bound as numbers.
        stmt.bindLong(1, value.getId());
        if (value.getGroupBenefitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupBenefitId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkItemId());
        }
        stmt.bindDouble(4, value.getQuantity());
        stmt.bindDouble(5, value.getPrice());
        if (value.getDiscount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDiscount());
        }
      }
    };
    this.__insertionAdapterOfPromoGroupBenefitItemEntity_1 = new EntityInsertionAdapter<PromoGroupBenefitItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the replace adapter, but a row whose key already exists is
        // kept unchanged instead of being overwritten.
        return "INSERT OR IGNORE INTO `PromoGroupBenefitItems` (`id`,`groupBenefitId`,`linkItemId`,`quantity`,`price`,`discount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoGroupBenefitItemEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getGroupBenefitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupBenefitId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkItemId());
        }
        stmt.bindDouble(4, value.getQuantity());
        stmt.bindDouble(5, value.getPrice());
        if (value.getDiscount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDiscount());
        }
      }
    };
    this.__deletionAdapterOfPromoGroupBenefitItemEntity = new EntityDeletionOrUpdateAdapter<PromoGroupBenefitItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's id is used to match the row; all other fields are ignored.
        return "DELETE FROM `PromoGroupBenefitItems` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoGroupBenefitItemEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPromoGroupBenefitItemEntity = new EntityDeletionOrUpdateAdapter<PromoGroupBenefitItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameter 7 is the WHERE id, bound from the same getter as parameter 1. The row is
        // matched by the entity's own id, and if no row has that id, nothing changes.
        return "UPDATE OR ABORT `PromoGroupBenefitItems` SET `id` = ?,`groupBenefitId` = ?,`linkItemId` = ?,`quantity` = ?,`price` = ?,`discount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoGroupBenefitItemEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getGroupBenefitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupBenefitId());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkItemId());
        }
        stmt.bindDouble(4, value.getQuantity());
        stmt.bindDouble(5, value.getPrice());
        if (value.getDiscount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDiscount());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PromoGroupBenefitItems";
        return _query;
      }
    };
  }

  @Override
  public void insert(PromoGroupBenefitItemEntity entity) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoGroupBenefitItemEntity.insert(entity);
      // Marking success before endTransaction commits the insert; if insert throws, the finally
      // block ends the transaction without commit, so it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends PromoGroupBenefitItemEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row leaves none of them
      // stored.
      __insertionAdapterOfPromoGroupBenefitItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends PromoGroupBenefitItemEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Existing rows are skipped silently, so the list may be only partly new without raising an
      // error.
      __insertionAdapterOfPromoGroupBenefitItemEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PromoGroupBenefitItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected-row count, which is discarded here; deleting an absent id is
      // not an error.
      __deletionAdapterOfPromoGroupBenefitItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends PromoGroupBenefitItemEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction and commit or roll back together.
      __deletionAdapterOfPromoGroupBenefitItemEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PromoGroupBenefitItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing and raises no error.
      __updateAdapterOfPromoGroupBenefitItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends PromoGroupBenefitItemEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT makes a constraint violation on any entity throw, which rolls back the whole
      // list.
      __updateAdapterOfPromoGroupBenefitItemEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the shared holder even when execution throws.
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
  public LiveData<List<PromoGroupBenefitItemEntity>> loadData() {
    final String _sql = "SELECT * FROM PromoGroupBenefitItems";
    // The query takes no arguments. It stays held for the LiveData's lifetime and is released only
    // in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the PromoGroupBenefitItems table outside a transaction. The callable reruns each
    // time that table is invalidated while the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PromoGroupBenefitItems"}, false, new Callable<List<PromoGroupBenefitItemEntity>>() {
      @Override
      public List<PromoGroupBenefitItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run, before the row loop. A missing column
          // throws instead of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupBenefitId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupBenefitId");
          final int _cursorIndexOfLinkItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkItemId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          // The cursor's row count sizes the list up front; an empty table yields an empty list,
          // not null.
          final List<PromoGroupBenefitItemEntity> _result = new ArrayList<PromoGroupBenefitItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PromoGroupBenefitItemEntity _item;
            final int _tmpId;
            // The id is read as an int although it is bound as a long on writes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpGroupBenefitId;
            if (_cursor.isNull(_cursorIndexOfGroupBenefitId)) {
              _tmpGroupBenefitId = null;
            } else {
              _tmpGroupBenefitId = _cursor.getString(_cursorIndexOfGroupBenefitId);
            }
            final String _tmpLinkItemId;
            if (_cursor.isNull(_cursorIndexOfLinkItemId)) {
              _tmpLinkItemId = null;
            } else {
              _tmpLinkItemId = _cursor.getString(_cursorIndexOfLinkItemId);
            }
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final Double _tmpDiscount;
            // A NULL discount becomes a null Double, keeping "no discount" distinct from a
            // discount of 0.
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            }
            // Constructor arguments follow the column order: id, groupBenefitId, linkItemId,
            // quantity, price, discount.
            _item = new PromoGroupBenefitItemEntity(_tmpId,_tmpGroupBenefitId,_tmpLinkItemId,_tmpQuantity,_tmpPrice,_tmpDiscount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public void clearTableByGroupBenefitIds(List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt per call because the placeholder count depends on the list. For example,
    // three ids give "DELETE FROM PromoGroupBenefitItems WHERE groupBenefitId IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PromoGroupBenefitItems WHERE groupBenefitId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than shared, since its text varies with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null entry binds SQL NULL, which never matches under IN, so rows with a null
      // groupBenefitId are not deleted by it.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This DAO needs no type converters, so the list is always empty.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
