/*
 * Reads and writes SalePlans rows for a RoomDatabase. Four statement adapters, built once in the
 * constructor, turn a SalePlanEntity into bound SQL for insert-or-replace, insert-or-ignore,
 * update and delete. Each public write method wraps its adapter call in its own transaction, so a
 * failure rolls back the whole call. loadFullData walks a tree of lookups keyed by the id column.
 * It reads each plan, then that plan's SalePlanItems. For each item it reads the item's
 * SalePlanItemTT rows and SalePlanSoldItems, and for each TT row it reads its SalePlanSoldItemsTT
 * rows. Every query releases its cursor and statement in a finally block.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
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
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalePlansDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanEntity;
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalePlanItemDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalePlanItemTTDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemTTEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsTTEntity;

/**
 * Room implementation of SalePlansDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SalePlansDao_Impl implements SalePlansDao {
  // The database that every statement and query below runs against. Its beginTransaction and
  // endTransaction pair wraps each write method.
  private final RoomDatabase __db;

  // A compiled DELETE that clearTable borrows and gives back on each call, so one statement object
  // can be reused across calls instead of being compiled each time.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // The writer used by both insert overloads. When a row with the same unique key already exists,
  // it replaces that row.
  private final EntityInsertionAdapter<SalePlanEntity> __insertionAdapterOfSalePlanEntity;

  // The writer used only by insertListIgnore. When a key clashes, it skips the new row and leaves
  // the stored one as it was.
  private final EntityInsertionAdapter<SalePlanEntity> __insertionAdapterOfSalePlanEntityAsIgnore;

  // The writer used by both update overloads. It targets the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<SalePlanEntity> __updateAdapterOfSalePlanEntity;

  // The writer used by both delete overloads. It matches on id alone, so the other fields of the
  // passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<SalePlanEntity> __deletionAdapterOfSalePlanEntity;

  public SalePlansDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The SQL is fixed, with no parameters, so the same compiled statement can be reused for every
    // clearTable call.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SalePlans";
        return _query;
      }
    };
    this.__insertionAdapterOfSalePlanEntity = new EntityInsertionAdapter<SalePlanEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list and the fifteen placeholders must stay in the same order as the indexes
        // used in bind, so adding a column means changing both. With OR REPLACE, SQLite deletes an
        // existing row that has the same key and writes the new one. Inserting plan "A" twice
        // therefore leaves one row that holds the second call's values.
        return "INSERT OR REPLACE INTO `SalePlans` (`id`,`name`,`description`,`period`,`productUnitId`,`abbr`,`isCalculationByBasePrice`,`isCalculateProductWithGifts`,`isCalculateProductWithDiscount`,`accountDocumentWithProduct`,`accountDocumentWithProductCondition`,`accountDocumentWithProductCount`,`accountProductByPeriod`,`accountProductByPeriodCondition`,`accountProductByPeriodCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalePlanEntity entity) {
        // Nullable strings take the bindNull branch, because bindString does not accept null. The
        // same pattern repeats for name, description, abbr and both condition columns.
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
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // period and productUnitId are Int values widened to long. SQLite holds every integer as a
        // 64-bit value, so there is no loss.
        statement.bindLong(4, entity.getPeriod());
        statement.bindLong(5, entity.getProductUnitId());
        if (entity.getAbbr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAbbr());
        }
        // Each boolean is stored as 1 or 0. loadFullData turns any non-zero value back into true.
        statement.bindLong(7, (entity.isCalculationByBasePrice() ? 1L : 0L));
        statement.bindLong(8, (entity.isCalculateProductWithGifts() ? 1L : 0L));
        statement.bindLong(9, (entity.isCalculateProductWithDiscount() ? 1L : 0L));
        statement.bindLong(10, (entity.getAccountDocumentWithProduct() ? 1L : 0L));
        if (entity.getAccountDocumentWithProductCondition() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAccountDocumentWithProductCondition());
        }
        // The two count columns are plain integers with no null branch. The entity always supplies
        // a number for them.
        statement.bindLong(12, entity.getAccountDocumentWithProductCount());
        statement.bindLong(13, (entity.getAccountProductByPeriod() ? 1L : 0L));
        if (entity.getAccountProductByPeriodCondition() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAccountProductByPeriodCondition());
        }
        statement.bindLong(15, entity.getAccountProductByPeriodCount());
      }
    };
    // Same column order and binding as the replacing writer; only the conflict clause differs. Any
    // change to one bind must be copied into the other two adapters.
    this.__insertionAdapterOfSalePlanEntityAsIgnore = new EntityInsertionAdapter<SalePlanEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row whose key already exists is skipped without an error and keeps its
        // old values. The other rows in the same list are still written.
        return "INSERT OR IGNORE INTO `SalePlans` (`id`,`name`,`description`,`period`,`productUnitId`,`abbr`,`isCalculationByBasePrice`,`isCalculateProductWithGifts`,`isCalculateProductWithDiscount`,`accountDocumentWithProduct`,`accountDocumentWithProductCondition`,`accountDocumentWithProductCount`,`accountProductByPeriod`,`accountProductByPeriodCondition`,`accountProductByPeriodCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalePlanEntity entity) {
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
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        statement.bindLong(4, entity.getPeriod());
        statement.bindLong(5, entity.getProductUnitId());
        if (entity.getAbbr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAbbr());
        }
        statement.bindLong(7, (entity.isCalculationByBasePrice() ? 1L : 0L));
        statement.bindLong(8, (entity.isCalculateProductWithGifts() ? 1L : 0L));
        statement.bindLong(9, (entity.isCalculateProductWithDiscount() ? 1L : 0L));
        statement.bindLong(10, (entity.getAccountDocumentWithProduct() ? 1L : 0L));
        if (entity.getAccountDocumentWithProductCondition() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAccountDocumentWithProductCondition());
        }
        statement.bindLong(12, entity.getAccountDocumentWithProductCount());
        statement.bindLong(13, (entity.getAccountProductByPeriod() ? 1L : 0L));
        if (entity.getAccountProductByPeriodCondition() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAccountProductByPeriodCondition());
        }
        statement.bindLong(15, entity.getAccountProductByPeriodCount());
      }
    };
    this.__updateAdapterOfSalePlanEntity = new EntityDeletionOrUpdateAdapter<SalePlanEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET part binds indexes 1 to 15 and the WHERE part binds index 16. With UPDATE OR
        // REPLACE, if the new values clash with the unique key of some other row, that other row
        // is removed so this update can go through.
        return "UPDATE OR REPLACE `SalePlans` SET `id` = ?,`name` = ?,`description` = ?,`period` = ?,`productUnitId` = ?,`abbr` = ?,`isCalculationByBasePrice` = ?,`isCalculateProductWithGifts` = ?,`isCalculateProductWithDiscount` = ?,`accountDocumentWithProduct` = ?,`accountDocumentWithProductCondition` = ?,`accountDocumentWithProductCount` = ?,`accountProductByPeriod` = ?,`accountProductByPeriodCondition` = ?,`accountProductByPeriodCount` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalePlanEntity entity) {
        // Index 1 and index 16 both come from getId. The entity's id therefore both picks the row
        // and writes the same id back, so an update can never move a plan to a different id.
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
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        statement.bindLong(4, entity.getPeriod());
        statement.bindLong(5, entity.getProductUnitId());
        if (entity.getAbbr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAbbr());
        }
        statement.bindLong(7, (entity.isCalculationByBasePrice() ? 1L : 0L));
        statement.bindLong(8, (entity.isCalculateProductWithGifts() ? 1L : 0L));
        statement.bindLong(9, (entity.isCalculateProductWithDiscount() ? 1L : 0L));
        statement.bindLong(10, (entity.getAccountDocumentWithProduct() ? 1L : 0L));
        if (entity.getAccountDocumentWithProductCondition() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAccountDocumentWithProductCondition());
        }
        statement.bindLong(12, entity.getAccountDocumentWithProductCount());
        statement.bindLong(13, (entity.getAccountProductByPeriod() ? 1L : 0L));
        if (entity.getAccountProductByPeriodCondition() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAccountProductByPeriodCondition());
        }
        statement.bindLong(15, entity.getAccountProductByPeriodCount());
        // A null id binds NULL into WHERE id = ?. In SQL, id = NULL is never true, so such an
        // update touches no row.
        if (entity.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfSalePlanEntity = new EntityDeletionOrUpdateAdapter<SalePlanEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by key only, one statement per entity.
        return "DELETE FROM `SalePlans` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SalePlanEntity entity) {
        // A null id binds NULL, which matches no row, so nothing is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  // Removes every SalePlans row in one transaction. The child tables that loadFullData reads are
  // not touched here.
  @Override
  public void clearTable() {
    // Throws if called from within a suspending transaction, because this blocking method must not
    // run there.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      // The delete runs in its own transaction. If executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the delete back, so the table
      // stays as it was.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Giving the statement back in the outer finally returns it to the shared holder even when
      // the transaction fails. Otherwise it would stay marked as in use, and later calls would
      // each compile a new statement.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns one SalePlansDto per SalePlans row, holding the plan entity and its item tree. For
  // each row it rebuilds the entity column by column, then fetches that plan's items with a
  // further query. Example: 2 plans with 3 items each, and 2 TT rows per item, run 1 plan query, 2
  // item queries, 6 TT queries, 6 sold-item queries and 12 sold-TT queries, which is 27 in total.
  // An empty table gives an empty list.
  @Override
  public List<SalePlansDto> loadFullData() {
    final String _sql = "SELECT * FROM SalePlans";
    // The query has no parameters, so the statement is taken from the pool with an argument count
    // of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    // Passing false uses the cursor as it is, without first copying it into memory. Passing null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row count only sets the list's starting capacity. The list grows as rows are added.
      final List<SalePlansDto> _result = new ArrayList<SalePlansDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column indexes are looked up by name on each row. If a column is missing, the index is
        // -1 and each field falls back: strings become null, numbers 0 and booleans false.
        final int _cursorIndexOfItem_salePlanId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_salePlan_id;
        if (_cursorIndexOfItem_salePlanId < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanId)) {
          _item_salePlan_id = null;
        } else {
          _item_salePlan_id = _cursor.getString(_cursorIndexOfItem_salePlanId);
        }
        final int _cursorIndexOfItem_salePlanName = CursorUtil.getColumnIndex(_cursor, "name");
        final String _item_salePlan_name;
        if (_cursorIndexOfItem_salePlanName < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanName)) {
          _item_salePlan_name = null;
        } else {
          _item_salePlan_name = _cursor.getString(_cursorIndexOfItem_salePlanName);
        }
        final int _cursorIndexOfItem_salePlanDescription = CursorUtil.getColumnIndex(_cursor, "description");
        final String _item_salePlan_description;
        if (_cursorIndexOfItem_salePlanDescription < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanDescription)) {
          _item_salePlan_description = null;
        } else {
          _item_salePlan_description = _cursor.getString(_cursorIndexOfItem_salePlanDescription);
        }
        final int _cursorIndexOfItem_salePlanPeriod = CursorUtil.getColumnIndex(_cursor, "period");
        final int _item_salePlan_period;
        // Numeric fields have no isNull branch. The only fallback is the one for a missing column.
        _item_salePlan_period = _cursorIndexOfItem_salePlanPeriod >= 0 ? _cursor.getInt(_cursorIndexOfItem_salePlanPeriod) : 0;
        final int _cursorIndexOfItem_salePlanProductUnitId = CursorUtil.getColumnIndex(_cursor, "productUnitId");
        final int _item_salePlan_productUnitId;
        _item_salePlan_productUnitId = _cursorIndexOfItem_salePlanProductUnitId >= 0 ? _cursor.getInt(_cursorIndexOfItem_salePlanProductUnitId) : 0;
        final int _cursorIndexOfItem_salePlanAbbr = CursorUtil.getColumnIndex(_cursor, "abbr");
        final String _item_salePlan_abbr;
        if (_cursorIndexOfItem_salePlanAbbr < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanAbbr)) {
          _item_salePlan_abbr = null;
        } else {
          _item_salePlan_abbr = _cursor.getString(_cursorIndexOfItem_salePlanAbbr);
        }
        final int _cursorIndexOfItem_salePlanIsCalculationByBasePrice = CursorUtil.getColumnIndex(_cursor, "isCalculationByBasePrice");
        final boolean _item_salePlan_isCalculationByBasePrice;
        // A value counts as true when the column exists and holds a non-zero int. For example, 1
        // or 2 gives true, and 0 gives false.
        _item_salePlan_isCalculationByBasePrice = _cursorIndexOfItem_salePlanIsCalculationByBasePrice >= 0 && _cursor.getInt(_cursorIndexOfItem_salePlanIsCalculationByBasePrice) != 0;
        final int _cursorIndexOfItem_salePlanIsCalculateProductWithGifts = CursorUtil.getColumnIndex(_cursor, "isCalculateProductWithGifts");
        final boolean _item_salePlan_isCalculateProductWithGifts;
        _item_salePlan_isCalculateProductWithGifts = _cursorIndexOfItem_salePlanIsCalculateProductWithGifts >= 0 && _cursor.getInt(_cursorIndexOfItem_salePlanIsCalculateProductWithGifts) != 0;
        final int _cursorIndexOfItem_salePlanIsCalculateProductWithDiscount = CursorUtil.getColumnIndex(_cursor, "isCalculateProductWithDiscount");
        final boolean _item_salePlan_isCalculateProductWithDiscount;
        _item_salePlan_isCalculateProductWithDiscount = _cursorIndexOfItem_salePlanIsCalculateProductWithDiscount >= 0 && _cursor.getInt(_cursorIndexOfItem_salePlanIsCalculateProductWithDiscount) != 0;
        final int _cursorIndexOfItem_salePlanAccountDocumentWithProduct = CursorUtil.getColumnIndex(_cursor, "accountDocumentWithProduct");
        final boolean _item_salePlan_accountDocumentWithProduct;
        _item_salePlan_accountDocumentWithProduct = _cursorIndexOfItem_salePlanAccountDocumentWithProduct >= 0 && _cursor.getInt(_cursorIndexOfItem_salePlanAccountDocumentWithProduct) != 0;
        final int _cursorIndexOfItem_salePlanAccountDocumentWithProductCondition = CursorUtil.getColumnIndex(_cursor, "accountDocumentWithProductCondition");
        final String _item_salePlan_accountDocumentWithProductCondition;
        if (_cursorIndexOfItem_salePlanAccountDocumentWithProductCondition < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanAccountDocumentWithProductCondition)) {
          _item_salePlan_accountDocumentWithProductCondition = null;
        } else {
          _item_salePlan_accountDocumentWithProductCondition = _cursor.getString(_cursorIndexOfItem_salePlanAccountDocumentWithProductCondition);
        }
        final int _cursorIndexOfItem_salePlanAccountDocumentWithProductCount = CursorUtil.getColumnIndex(_cursor, "accountDocumentWithProductCount");
        final int _item_salePlan_accountDocumentWithProductCount;
        _item_salePlan_accountDocumentWithProductCount = _cursorIndexOfItem_salePlanAccountDocumentWithProductCount >= 0 ? _cursor.getInt(_cursorIndexOfItem_salePlanAccountDocumentWithProductCount) : 0;
        final int _cursorIndexOfItem_salePlanAccountProductByPeriod = CursorUtil.getColumnIndex(_cursor, "accountProductByPeriod");
        final boolean _item_salePlan_accountProductByPeriod;
        _item_salePlan_accountProductByPeriod = _cursorIndexOfItem_salePlanAccountProductByPeriod >= 0 && _cursor.getInt(_cursorIndexOfItem_salePlanAccountProductByPeriod) != 0;
        final int _cursorIndexOfItem_salePlanAccountProductByPeriodCondition = CursorUtil.getColumnIndex(_cursor, "accountProductByPeriodCondition");
        final String _item_salePlan_accountProductByPeriodCondition;
        if (_cursorIndexOfItem_salePlanAccountProductByPeriodCondition < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanAccountProductByPeriodCondition)) {
          _item_salePlan_accountProductByPeriodCondition = null;
        } else {
          _item_salePlan_accountProductByPeriodCondition = _cursor.getString(_cursorIndexOfItem_salePlanAccountProductByPeriodCondition);
        }
        final int _cursorIndexOfItem_salePlanAccountProductByPeriodCount = CursorUtil.getColumnIndex(_cursor, "accountProductByPeriodCount");
        final int _item_salePlan_accountProductByPeriodCount;
        _item_salePlan_accountProductByPeriodCount = _cursorIndexOfItem_salePlanAccountProductByPeriodCount >= 0 ? _cursor.getInt(_cursorIndexOfItem_salePlanAccountProductByPeriodCount) : 0;
        // The arguments must follow the order of the SalePlanEntity constructor's parameters.
        // Several of them share the same type, so a swap would still compile.
        final SalePlanEntity _item_salePlan = new SalePlanEntity(_item_salePlan_id, _item_salePlan_name, _item_salePlan_description, _item_salePlan_period, _item_salePlan_productUnitId, _item_salePlan_abbr, _item_salePlan_isCalculationByBasePrice, _item_salePlan_isCalculateProductWithGifts, _item_salePlan_isCalculateProductWithDiscount, _item_salePlan_accountDocumentWithProduct, _item_salePlan_accountDocumentWithProductCondition, _item_salePlan_accountDocumentWithProductCount, _item_salePlan_accountProductByPeriod, _item_salePlan_accountProductByPeriodCondition, _item_salePlan_accountProductByPeriodCount);
        // The id column is read again as the link key for the items. It holds the same value as
        // _item_salePlan_id.
        final int _item_salePlanItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_salePlanItems_key = _item_salePlanItems_key_idx < 0 || _cursor.isNull(_item_salePlanItems_key_idx) ? null : _cursor.getString(_item_salePlanItems_key_idx);
        // When the plan id is null, the bound planId = NULL matches no row, so that plan gets an
        // empty item list rather than an error.
        final List<SalePlanItemDto> _item_salePlanItems = __fetchRelationshipSalePlanItemsAsSalePlanItemDtoByPlanId(_item_salePlanItems_key);
        final SalePlansDto _item = new SalePlansDto(_item_salePlan, _item_salePlanItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to the pool even if building a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Writes one plan, replacing any stored row that has the same key.
  @Override
  public void insert(final SalePlanEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SalePlanEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Keeps stored rows whose keys clash and inserts the rest. An error other than a key clash still
  // rolls back the whole list.
  @Override
  public void insertListIgnore(final List<? extends SalePlanEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row whose id matches. If no row matches, the table stays unchanged and no
  // error is raised.
  @Override
  public void update(final SalePlanEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSalePlanEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update once per entity inside one transaction, so a failure part-way undoes the
  // earlier updates in the list.
  @Override
  public void update(final List<? extends SalePlanEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSalePlanEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the entity. A missing row is not an error.
  @Override
  public void delete(final SalePlanEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSalePlanEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed plan by id inside one transaction. Only the SalePlans rows are removed
  // here.
  @Override
  public void delete(final List<? extends SalePlanEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSalePlanEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads the SalePlanItems rows for one plan id. For each item it runs two more queries, one for
  // its TT rows and one for its sold items, and bundles all three into a SalePlanItemDto.
  private List<SalePlanItemDto> __fetchRelationshipSalePlanItemsAsSalePlanItemDtoByPlanId(final String _key) {
    // The query has one parameter, so the statement is taken from the pool with an argument count
    // of one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `SalePlanItems` WHERE `planId` = ?", 1);
    // Binds NULL when the key is null. The query then returns no rows and the method returns an
    // empty list.
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalePlanItemDto> _result = new ArrayList<SalePlanItemDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItem_salePlanItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_salePlanItem_id;
        if (_cursorIndexOfItem_salePlanItemId < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanItemId)) {
          _item_salePlanItem_id = null;
        } else {
          _item_salePlanItem_id = _cursor.getString(_cursorIndexOfItem_salePlanItemId);
        }
        final int _cursorIndexOfItem_salePlanItemPlanId = CursorUtil.getColumnIndex(_cursor, "planId");
        final String _item_salePlanItem_planId;
        if (_cursorIndexOfItem_salePlanItemPlanId < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanItemPlanId)) {
          _item_salePlanItem_planId = null;
        } else {
          _item_salePlanItem_planId = _cursor.getString(_cursorIndexOfItem_salePlanItemPlanId);
        }
        final int _cursorIndexOfItem_salePlanItemLinkItemTypeId = CursorUtil.getColumnIndex(_cursor, "linkItemTypeId");
        // linkItemTypeId is read as an Integer, not an int. That way a stored NULL stays null
        // instead of becoming 0.
        final Integer _item_salePlanItem_linkItemTypeId;
        if (_cursorIndexOfItem_salePlanItemLinkItemTypeId < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanItemLinkItemTypeId)) {
          _item_salePlanItem_linkItemTypeId = null;
        } else {
          _item_salePlanItem_linkItemTypeId = _cursor.getInt(_cursorIndexOfItem_salePlanItemLinkItemTypeId);
        }
        final int _cursorIndexOfItem_salePlanItemLinkItemId = CursorUtil.getColumnIndex(_cursor, "linkItemId");
        final String _item_salePlanItem_linkItemId;
        if (_cursorIndexOfItem_salePlanItemLinkItemId < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanItemLinkItemId)) {
          _item_salePlanItem_linkItemId = null;
        } else {
          _item_salePlanItem_linkItemId = _cursor.getString(_cursorIndexOfItem_salePlanItemLinkItemId);
        }
        final int _cursorIndexOfItem_salePlanItemValue = CursorUtil.getColumnIndex(_cursor, "value");
        final double _item_salePlanItem_value;
        // value is a plain double that falls back to 0 only when the column is missing. factValue
        // is a nullable Double, so a stored NULL stays distinct from 0.0.
        _item_salePlanItem_value = _cursorIndexOfItem_salePlanItemValue >= 0 ? _cursor.getDouble(_cursorIndexOfItem_salePlanItemValue) : 0;
        final int _cursorIndexOfItem_salePlanItemFactValue = CursorUtil.getColumnIndex(_cursor, "factValue");
        final Double _item_salePlanItem_factValue;
        if (_cursorIndexOfItem_salePlanItemFactValue < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanItemFactValue)) {
          _item_salePlanItem_factValue = null;
        } else {
          _item_salePlanItem_factValue = _cursor.getDouble(_cursorIndexOfItem_salePlanItemFactValue);
        }
        final SalePlanItemEntity _item_salePlanItem = new SalePlanItemEntity(_item_salePlanItem_id, _item_salePlanItem_planId, _item_salePlanItem_linkItemTypeId, _item_salePlanItem_linkItemId, _item_salePlanItem_value, _item_salePlanItem_factValue);
        // The item's id is read once for each child lookup. Both lookups key on the same string.
        final int _item_salePlanItemTTs_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_salePlanItemTTs_key = _item_salePlanItemTTs_key_idx < 0 || _cursor.isNull(_item_salePlanItemTTs_key_idx) ? null : _cursor.getString(_item_salePlanItemTTs_key_idx);
        // Nested query: the TT rows whose salePlanItemId equals this item's id, each with its own
        // sold rows.
        final List<SalePlanItemTTDto> _item_salePlanItemTTs = __fetchRelationshipSalePlanItemTTAsSalePlanItemTTDtoBySalePlanItemId(_item_salePlanItemTTs_key);
        final int _item_soldItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_soldItems_key = _item_soldItems_key_idx < 0 || _cursor.isNull(_item_soldItems_key_idx) ? null : _cursor.getString(_item_soldItems_key_idx);
        // Nested query: the SalePlanSoldItems rows whose salePlanItemId equals this item's id.
        final List<SalePlanSoldItemsEntity> _item_soldItems = __fetchRelationshipSalePlanSoldItemsAsSalePlanSoldItemsEntityBySalePlanItemId(_item_soldItems_key);
        final SalePlanItemDto _item = new SalePlanItemDto(_item_salePlanItem, _item_salePlanItemTTs, _item_soldItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the SalePlanItemTT rows for one item id. For each row it runs one more query for that
  // row's SalePlanSoldItemsTT entries.
  private List<SalePlanItemTTDto> __fetchRelationshipSalePlanItemTTAsSalePlanItemTTDtoBySalePlanItemId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `SalePlanItemTT` WHERE `salePlanItemId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalePlanItemTTDto> _result = new ArrayList<SalePlanItemTTDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItem_salePlanItemTTId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _item_salePlanItemTT_id;
        // In this table, id is read as an int, unlike the string ids of plans and items. A missing
        // column gives 0.
        _item_salePlanItemTT_id = _cursorIndexOfItem_salePlanItemTTId >= 0 ? _cursor.getInt(_cursorIndexOfItem_salePlanItemTTId) : 0;
        final int _cursorIndexOfItem_salePlanItemTTSalePlanItemId = CursorUtil.getColumnIndex(_cursor, "salePlanItemId");
        final String _item_salePlanItemTT_salePlanItemId;
        if (_cursorIndexOfItem_salePlanItemTTSalePlanItemId < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanItemTTSalePlanItemId)) {
          _item_salePlanItemTT_salePlanItemId = null;
        } else {
          _item_salePlanItemTT_salePlanItemId = _cursor.getString(_cursorIndexOfItem_salePlanItemTTSalePlanItemId);
        }
        final int _cursorIndexOfItem_salePlanItemTTTtExtId = CursorUtil.getColumnIndex(_cursor, "ttExtId");
        final String _item_salePlanItemTT_ttExtId;
        if (_cursorIndexOfItem_salePlanItemTTTtExtId < 0 || _cursor.isNull(_cursorIndexOfItem_salePlanItemTTTtExtId)) {
          _item_salePlanItemTT_ttExtId = null;
        } else {
          _item_salePlanItemTT_ttExtId = _cursor.getString(_cursorIndexOfItem_salePlanItemTTTtExtId);
        }
        final int _cursorIndexOfItem_salePlanItemTTValue = CursorUtil.getColumnIndex(_cursor, "value");
        final double _item_salePlanItemTT_value;
        _item_salePlanItemTT_value = _cursorIndexOfItem_salePlanItemTTValue >= 0 ? _cursor.getDouble(_cursorIndexOfItem_salePlanItemTTValue) : 0;
        final int _cursorIndexOfItem_salePlanItemTTFactValue = CursorUtil.getColumnIndex(_cursor, "factValue");
        final double _item_salePlanItemTT_factValue;
        // factValue is read here as a plain double, so if the column is missing it becomes 0.
        _item_salePlanItemTT_factValue = _cursorIndexOfItem_salePlanItemTTFactValue >= 0 ? _cursor.getDouble(_cursorIndexOfItem_salePlanItemTTFactValue) : 0;
        final SalePlanItemTTEntity _item_salePlanItemTT = new SalePlanItemTTEntity(_item_salePlanItemTT_id, _item_salePlanItemTT_salePlanItemId, _item_salePlanItemTT_ttExtId, _item_salePlanItemTT_value, _item_salePlanItemTT_factValue);
        // The int id column is read with getString, so it reaches the child query as text. For
        // example, a stored 7 is bound as "7".
        final int _item_soldItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_soldItems_key = _item_soldItems_key_idx < 0 || _cursor.isNull(_item_soldItems_key_idx) ? null : _cursor.getString(_item_soldItems_key_idx);
        // The key is matched against salePlanItemTTId in SalePlanSoldItemsTT.
        final List<SalePlanSoldItemsTTEntity> _item_soldItems = __fetchRelationshipSalePlanSoldItemsTTAsSalePlanSoldItemsTTEntityBySalePlanItemTTId(_item_soldItems_key);
        final SalePlanItemTTDto _item = new SalePlanItemTTDto(_item_salePlanItemTT, _item_soldItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the SalePlanSoldItemsTT rows for one TT row id. These are leaf rows, so no further query
  // runs.
  private List<SalePlanSoldItemsTTEntity> __fetchRelationshipSalePlanSoldItemsTTAsSalePlanSoldItemsTTEntityBySalePlanItemTTId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `SalePlanSoldItemsTT` WHERE `salePlanItemTTId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalePlanSoldItemsTTEntity> _result = new ArrayList<SalePlanSoldItemsTTEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemSalePlanItemTTId = CursorUtil.getColumnIndex(_cursor, "salePlanItemTTId");
        final int _item_salePlanItemTTId;
        // salePlanItemTTId is read as an int, even though the key bound in the WHERE clause was a
        // string.
        _item_salePlanItemTTId = _cursorIndexOfItemSalePlanItemTTId >= 0 ? _cursor.getInt(_cursorIndexOfItemSalePlanItemTTId) : 0;
        final int _cursorIndexOfItemSoldId = CursorUtil.getColumnIndex(_cursor, "soldId");
        final String _item_soldId;
        if (_cursorIndexOfItemSoldId < 0 || _cursor.isNull(_cursorIndexOfItemSoldId)) {
          _item_soldId = null;
        } else {
          _item_soldId = _cursor.getString(_cursorIndexOfItemSoldId);
        }
        final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
        final int _item_quantity;
        // quantity falls back to 0 only when the column is missing from the result.
        _item_quantity = _cursorIndexOfItemQuantity >= 0 ? _cursor.getInt(_cursorIndexOfItemQuantity) : 0;
        final SalePlanSoldItemsTTEntity _item = new SalePlanSoldItemsTTEntity(_item_salePlanItemTTId, _item_soldId, _item_quantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the SalePlanSoldItems rows for one item id. These are leaf rows, so no further query
  // runs.
  private List<SalePlanSoldItemsEntity> __fetchRelationshipSalePlanSoldItemsAsSalePlanSoldItemsEntityBySalePlanItemId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `SalePlanSoldItems` WHERE `salePlanItemId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalePlanSoldItemsEntity> _result = new ArrayList<SalePlanSoldItemsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemSalePlanItemId = CursorUtil.getColumnIndex(_cursor, "salePlanItemId");
        final String _item_salePlanItemId;
        if (_cursorIndexOfItemSalePlanItemId < 0 || _cursor.isNull(_cursorIndexOfItemSalePlanItemId)) {
          _item_salePlanItemId = null;
        } else {
          _item_salePlanItemId = _cursor.getString(_cursorIndexOfItemSalePlanItemId);
        }
        final int _cursorIndexOfItemSoldId = CursorUtil.getColumnIndex(_cursor, "soldId");
        final String _item_soldId;
        if (_cursorIndexOfItemSoldId < 0 || _cursor.isNull(_cursorIndexOfItemSoldId)) {
          _item_soldId = null;
        } else {
          _item_soldId = _cursor.getString(_cursorIndexOfItemSoldId);
        }
        final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
        final int _item_quantity;
        _item_quantity = _cursorIndexOfItemQuantity >= 0 ? _cursor.getInt(_cursorIndexOfItemQuantity) : 0;
        // The arguments are, in order: the owning item id, soldId and quantity.
        final SalePlanSoldItemsEntity _item = new SalePlanSoldItemsEntity(_item_salePlanItemId, _item_soldId, _item_quantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps directly to a string, number or boolean, so no
  // type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
