/*
 * Reads and writes the SalePlanItemTT table through Room: each row links a sale plan item to a
 * ttExtId and holds a planned value and a fact value. Each write opens its own transaction, runs
 * one prepared adapter or shared statement, and marks the transaction successful only if nothing
 * threw. Two read methods return LiveData that re-runs its query after any change to
 * SalePlanItemTT. Two other reads run at once on the calling thread and return lists. One joins
 * sale plan items and plans for a ttExtId, and the other maps a query supplied by the caller into
 * KPI totals by column name.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.KpiSalePlanByTtDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.KpiSalePlanLinkItemsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemTTEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SalePlanItemTTDao against the single RoomDatabase passed to the constructor. Every
 * statement runs on that database, and the invalidation tracker that drives the LiveData reads
 * also comes from it.
 */
public final class SalePlanItemTTDao_Impl implements SalePlanItemTTDao {
  private final RoomDatabase __db;

  /**
   * Adapter for the plain insert methods. It uses INSERT OR REPLACE, so a row whose key already
   * exists is replaced instead of raising an error.
   */
  private final EntityInsertionAdapter<SalePlanItemTTEntity> __insertionAdapterOfSalePlanItemTTEntity;

  /**
   * Adapter used only by insertListIgnore. It binds the same values as the replace adapter but
   * uses INSERT OR IGNORE.
   */
  private final EntityInsertionAdapter<SalePlanItemTTEntity> __insertionAdapterOfSalePlanItemTTEntity_1;

  /**
   * Adapter for delete. It reads only the entity's id, so every other field is ignored when a row
   * is matched.
   */
  private final EntityDeletionOrUpdateAdapter<SalePlanItemTTEntity> __deletionAdapterOfSalePlanItemTTEntity;

  /**
   * Adapter for update. It matches the row by id and overwrites all five columns.
   */
  private final EntityDeletionOrUpdateAdapter<SalePlanItemTTEntity> __updateAdapterOfSalePlanItemTTEntity;

  /**
   * Shared statement that empties the whole table. It must be acquired before use and released
   * afterwards, because Room hands the same compiled statement out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public SalePlanItemTTDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalePlanItemTTEntity = new EntityInsertionAdapter<SalePlanItemTTEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so an entity that was never given an id
        // is not stored with id 0. For example, id 0 binds NULL and id 7 binds 7.
        return "INSERT OR REPLACE INTO `SalePlanItemTT` (`id`,`salePlanItemId`,`ttExtId`,`value`,`factValue`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Positions 1 to 5 follow the column list in createQuery. Null strings are bound as SQL
      // NULL, while value and factValue are primitive doubles and are always bound as numbers.
      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanItemTTEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getSalePlanItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePlanItemId());
        }
        if (value.getTtExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTtExtId());
        }
        stmt.bindDouble(4, value.getValue());
        stmt.bindDouble(5, value.getFactValue());
      }
    };
    this.__insertionAdapterOfSalePlanItemTTEntity_1 = new EntityInsertionAdapter<SalePlanItemTTEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR IGNORE, a row that breaks a key or unique constraint is skipped without an
        // error, and the other rows of the list are still inserted.
        return "INSERT OR IGNORE INTO `SalePlanItemTT` (`id`,`salePlanItemId`,`ttExtId`,`value`,`factValue`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanItemTTEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getSalePlanItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePlanItemId());
        }
        if (value.getTtExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTtExtId());
        }
        stmt.bindDouble(4, value.getValue());
        stmt.bindDouble(5, value.getFactValue());
      }
    };
    this.__deletionAdapterOfSalePlanItemTTEntity = new EntityDeletionOrUpdateAdapter<SalePlanItemTTEntity>(__db) {
      @Override
      protected String createQuery() {
        // An entity whose id has no matching row deletes nothing, and no error is raised.
        return "DELETE FROM `SalePlanItemTT` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanItemTTEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSalePlanItemTTEntity = new EntityDeletionOrUpdateAdapter<SalePlanItemTTEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. The calling method then ends its
        // transaction without marking it successful.
        return "UPDATE OR ABORT `SalePlanItemTT` SET `id` = ?,`salePlanItemId` = ?,`ttExtId` = ?,`value` = ?,`factValue` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SalePlanItemTTEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getSalePlanItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePlanItemId());
        }
        if (value.getTtExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTtExtId());
        }
        stmt.bindDouble(4, value.getValue());
        stmt.bindDouble(5, value.getFactValue());
        // Parameter 6 is the WHERE id, and it is bound to the same id as parameter 1. So update
        // can never move a row to a new id, and an entity with no stored row changes nothing.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing this removes every row in SalePlanItemTT.
        final String _query = "DELETE FROM SalePlanItemTT";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces a single row inside its own transaction. If the adapter throws,
   * endTransaction runs without setTransactionSuccessful, so nothing is committed.
   */
  @Override
  public void insert(final SalePlanItemTTEntity entity) {
    // Room check that stops this blocking call from running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanItemTTEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction. If any row fails, the rows written before it are
   * rolled back as well.
   */
  @Override
  public void insert(final List<? extends SalePlanItemTTEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanItemTTEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the list in one transaction, skipping rows that conflict with stored ones instead of
   * replacing them. Use insert when existing rows should be overwritten.
   */
  @Override
  public void insertListIgnore(final List<? extends SalePlanItemTTEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanItemTTEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the entity's id, in its own transaction. The count of deleted rows
   * returned by handle is not passed on.
   */
  @Override
  public void delete(final SalePlanItemTTEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSalePlanItemTTEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows for each entity's id, all within one transaction, so a failure part-way
   * leaves every row in place.
   */
  @Override
  public void delete(final List<? extends SalePlanItemTTEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSalePlanItemTTEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row matched by id. A missing row is a no-op, not an error.
   */
  @Override
  public void update(final SalePlanItemTTEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSalePlanItemTTEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every entity in one transaction. An abort on any of them rolls back the earlier
   * updates in the list as well.
   */
  @Override
  public void update(final List<? extends SalePlanItemTTEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSalePlanItemTTEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction. Observers of getData and getDataByTT then receive empty
   * lists.
   */
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally. This
    // returns it to Room even if the delete or endTransaction throws.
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
   * Returns every row as LiveData. The query runs when the LiveData becomes active and runs again
   * each time SalePlanItemTT is written.
   */
  @Override
  public LiveData<List<SalePlanItemTTEntity>> getData() {
    final String _sql = "SELECT * FROM SalePlanItemTT";
    // The query has 0 bound arguments. The same RoomSQLiteQuery object is reused on every re-run
    // for as long as the LiveData lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the SalePlanItemTT table is watched, so writes to other tables do not refresh this
    // result. The false argument means call() is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SalePlanItemTT"}, false, new Callable<List<SalePlanItemTTEntity>>() {
      @Override
      public List<SalePlanItemTTEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if
          // the table lacks a column, so renaming a column without updating these names breaks
          // every read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSalePlanItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlanItemId");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfFactValue = CursorUtil.getColumnIndexOrThrow(_cursor, "factValue");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<SalePlanItemTTEntity> _result = new ArrayList<SalePlanItemTTEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SalePlanItemTTEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSalePlanItemId;
            // String columns are checked with isNull, so a NULL salePlanItemId or ttExtId becomes
            // a null field rather than a string.
            if (_cursor.isNull(_cursorIndexOfSalePlanItemId)) {
              _tmpSalePlanItemId = null;
            } else {
              _tmpSalePlanItemId = _cursor.getString(_cursorIndexOfSalePlanItemId);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            final double _tmpValue;
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            final double _tmpFactValue;
            _tmpFactValue = _cursor.getDouble(_cursorIndexOfFactValue);
            // Constructor argument order must match SalePlanItemTTEntity's constructor parameters:
            // id, salePlanItemId, ttExtId, value, factValue.
            _item = new SalePlanItemTTEntity(_tmpId,_tmpSalePlanItemId,_tmpTtExtId,_tmpValue,_tmpFactValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage-collected, because call()
      // needs it again after every invalidation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same mapping as getData, but filtered to one ttExtId. It is refreshed on any write to
   * SalePlanItemTT, even writes to rows for another ttExtId.
   */
  @Override
  public LiveData<List<SalePlanItemTTEntity>> getDataByTT(final String ttExtId) {
    final String _sql = "SELECT * FROM SalePlanItemTT WHERE ttExtId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ttExtId is bound as NULL. In SQL, "ttExtId = NULL" is never true, so a null argument
    // always yields an empty list.
    if (ttExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"SalePlanItemTT"}, false, new Callable<List<SalePlanItemTTEntity>>() {
      @Override
      public List<SalePlanItemTTEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSalePlanItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlanItemId");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfFactValue = CursorUtil.getColumnIndexOrThrow(_cursor, "factValue");
          final List<SalePlanItemTTEntity> _result = new ArrayList<SalePlanItemTTEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SalePlanItemTTEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSalePlanItemId;
            if (_cursor.isNull(_cursorIndexOfSalePlanItemId)) {
              _tmpSalePlanItemId = null;
            } else {
              _tmpSalePlanItemId = _cursor.getString(_cursorIndexOfSalePlanItemId);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            final double _tmpValue;
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            final double _tmpFactValue;
            _tmpFactValue = _cursor.getDouble(_cursorIndexOfFactValue);
            _item = new SalePlanItemTTEntity(_tmpId,_tmpSalePlanItemId,_tmpTtExtId,_tmpValue,_tmpFactValue);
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

  /**
   * Runs synchronously on the calling thread and returns one DTO per link row for the ttExtId,
   * carrying the item's link fields and its plan's settings.
   */
  @Override
  public List<KpiSalePlanLinkItemsDto> getFullSalePlanByTT(final String ttExtId) {
    // Inner joins drop any SalePlanItemTT row whose salePlanItemId has no SalePlanItems row, and
    // any item whose planId has no SalePlans row. So the result can be shorter than getDataByTT
    // for the same ttExtId.
    final String _sql = "\n"
            + "           SELECT sp.id, sptt.salePlanItemId, spi.linkItemTypeId as linkItemTypeId, \n"
            + "               spi.linkItemId as linkItemId, sp.productUnitId,\n"
            + "               sp.isCalculationByBasePrice,\n"
            + "               sp.period,\n"
            + "               sp.isCalculateProductWithGifts, sp.isCalculateProductWithDiscount,\n"
            + "               sp.accountDocumentWithProduct, sp.accountDocumentWithProductCondition, sp.accountDocumentWithProductCount,\n"
            + "               sp.accountProductByPeriod, sp.accountProductByPeriodCondition, sp.accountProductByPeriodCount\n"
            + "           FROM SalePlanItemTT sptt\n"
            + "           JOIN SalePlanItems spi ON spi.id = sptt.salePlanItemId\n"
            + "           JOIN SalePlans sp ON sp.id = spi.planId\n"
            + "           WHERE ttExtId = ?\n"
            + "           ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ttExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtId);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData reads, this query is run right away, and this method owns the cursor and
    // statement until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An unmatched ttExtId, or a null one, gives an empty list rather than null.
      final List<KpiSalePlanLinkItemsDto> _result = new ArrayList<KpiSalePlanLinkItemsDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KpiSalePlanLinkItemsDto _item;
        final String _tmpId;
        // Columns are read by position 0 to 14, in the order of the SELECT list. Adding, removing
        // or reordering a selected column shifts every index after it.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpSalePlanItemId;
        if (_cursor.isNull(1)) {
          _tmpSalePlanItemId = null;
        } else {
          _tmpSalePlanItemId = _cursor.getString(1);
        }
        // linkItemTypeId is read into a nullable Integer. A NULL in the column therefore becomes
        // null instead of an int.
        final Integer _tmpLinkItemTypeId;
        if (_cursor.isNull(2)) {
          _tmpLinkItemTypeId = null;
        } else {
          _tmpLinkItemTypeId = _cursor.getInt(2);
        }
        final String _tmpLinkItemId;
        if (_cursor.isNull(3)) {
          _tmpLinkItemId = null;
        } else {
          _tmpLinkItemId = _cursor.getString(3);
        }
        final int _tmpProductUnitId;
        // productUnitId, period and the two Count columns are read with getInt without a NULL
        // check, and stored as primitive ints.
        _tmpProductUnitId = _cursor.getInt(4);
        final boolean _tmpIsCalculationByBasePrice;
        final int _tmp;
        _tmp = _cursor.getInt(5);
        // Flags are stored as integers, and any nonzero value counts as true. For example, 1 maps
        // to true and 0 maps to false.
        _tmpIsCalculationByBasePrice = _tmp != 0;
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(6);
        final boolean _tmpIsCalculateProductWithGifts;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(7);
        _tmpIsCalculateProductWithGifts = _tmp_1 != 0;
        final boolean _tmpIsCalculateProductWithDiscount;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(8);
        _tmpIsCalculateProductWithDiscount = _tmp_2 != 0;
        final boolean _tmpAccountDocumentWithProduct;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(9);
        _tmpAccountDocumentWithProduct = _tmp_3 != 0;
        final String _tmpAccountDocumentWithProductCondition;
        if (_cursor.isNull(10)) {
          _tmpAccountDocumentWithProductCondition = null;
        } else {
          _tmpAccountDocumentWithProductCondition = _cursor.getString(10);
        }
        final int _tmpAccountDocumentWithProductCount;
        _tmpAccountDocumentWithProductCount = _cursor.getInt(11);
        final boolean _tmpAccountProductByPeriod;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(12);
        _tmpAccountProductByPeriod = _tmp_4 != 0;
        final String _tmpAccountProductByPeriodCondition;
        if (_cursor.isNull(13)) {
          _tmpAccountProductByPeriodCondition = null;
        } else {
          _tmpAccountProductByPeriodCondition = _cursor.getString(13);
        }
        final int _tmpAccountProductByPeriodCount;
        _tmpAccountProductByPeriodCount = _cursor.getInt(14);
        // The fifteen arguments follow the SELECT order, and must match KpiSalePlanLinkItemsDto's
        // constructor parameter order.
        _item = new KpiSalePlanLinkItemsDto(_tmpId,_tmpSalePlanItemId,_tmpLinkItemTypeId,_tmpLinkItemId,_tmpProductUnitId,_tmpIsCalculationByBasePrice,_tmpPeriod,_tmpIsCalculateProductWithGifts,_tmpIsCalculateProductWithDiscount,_tmpAccountDocumentWithProduct,_tmpAccountDocumentWithProductCondition,_tmpAccountDocumentWithProductCount,_tmpAccountProductByPeriod,_tmpAccountProductByPeriodCondition,_tmpAccountProductByPeriodCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released together with the cursor, since nothing keeps this query after
      // the method returns.
      _statement.release();
    }
  }

  /**
   * Runs a query built and owned by the caller, and maps each row to KpiSalePlanByTtDto by column
   * name. This method does not release the query.
   */
  @Override
  public List<KpiSalePlanByTtDto> getTotalFactInSalePlansByTT(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a column the caller's query does not select. Each field then
      // falls back to a default instead of throwing.
      final int _cursorIndexOfAbbr = CursorUtil.getColumnIndex(_cursor, "abbr");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndex(_cursor, "planId");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndex(_cursor, "planName");
      final int _cursorIndexOfSumValue = CursorUtil.getColumnIndex(_cursor, "sumValue");
      final int _cursorIndexOfFactValue = CursorUtil.getColumnIndex(_cursor, "factValue");
      final int _cursorIndexOfFactValueBySKU = CursorUtil.getColumnIndex(_cursor, "factValueBySKU");
      final int _cursorIndexOfProductUnitId = CursorUtil.getColumnIndex(_cursor, "productUnitId");
      final List<KpiSalePlanByTtDto> _result = new ArrayList<KpiSalePlanByTtDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KpiSalePlanByTtDto _item;
        final String _tmpAbbr;
        // Two separate checks are made. An absent column and a NULL value both give null for the
        // nullable String and Double fields.
        if (_cursorIndexOfAbbr == -1) {
          _tmpAbbr = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAbbr)) {
            _tmpAbbr = null;
          } else {
            _tmpAbbr = _cursor.getString(_cursorIndexOfAbbr);
          }
        }
        final String _tmpPlanId;
        if (_cursorIndexOfPlanId == -1) {
          _tmpPlanId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPlanId)) {
            _tmpPlanId = null;
          } else {
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
          }
        }
        final String _tmpPlanName;
        if (_cursorIndexOfPlanName == -1) {
          _tmpPlanName = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPlanName)) {
            _tmpPlanName = null;
          } else {
            _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
          }
        }
        // sumValue is a primitive double. An absent column gives 0.0, and a present column is read
        // with getDouble without a NULL check.
        final double _tmpSumValue;
        if (_cursorIndexOfSumValue == -1) {
          _tmpSumValue = 0.0;
        } else {
          _tmpSumValue = _cursor.getDouble(_cursorIndexOfSumValue);
        }
        final Double _tmpFactValue;
        if (_cursorIndexOfFactValue == -1) {
          _tmpFactValue = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfFactValue)) {
            _tmpFactValue = null;
          } else {
            _tmpFactValue = _cursor.getDouble(_cursorIndexOfFactValue);
          }
        }
        final Double _tmpFactValueBySKU;
        if (_cursorIndexOfFactValueBySKU == -1) {
          _tmpFactValueBySKU = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfFactValueBySKU)) {
            _tmpFactValueBySKU = null;
          } else {
            _tmpFactValueBySKU = _cursor.getDouble(_cursorIndexOfFactValueBySKU);
          }
        }
        // productUnitId falls back to 0 when the query does not select it.
        final int _tmpProductUnitId;
        if (_cursorIndexOfProductUnitId == -1) {
          _tmpProductUnitId = 0;
        } else {
          _tmpProductUnitId = _cursor.getInt(_cursorIndexOfProductUnitId);
        }
        // Constructor argument order is abbr, planId, planName, sumValue, factValue,
        // factValueBySKU, productUnitId, and must match the DTO's constructor.
        _item = new KpiSalePlanByTtDto(_tmpAbbr,_tmpPlanId,_tmpPlanName,_tmpSumValue,_tmpFactValue,_tmpFactValueBySKU,_tmpProductUnitId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list because no mapping in this DAO uses a type converter. Every column is
   * read directly as a string, int or double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
