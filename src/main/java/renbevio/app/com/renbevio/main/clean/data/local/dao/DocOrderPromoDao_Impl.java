/*
 * Maps DocOrderPromoEntity objects to rows of the DocOrderPromo table through Room and SQLite, and
 * back. Prepared adapters built once in the constructor supply the SQL and the bindings for
 * insert, delete and update. The public methods wrap those adapters in transactions on the shared
 * RoomDatabase, so a list is written all or nothing. Reads run a query, find the column indexes
 * once, and build one entity per cursor row. A bulk delete builds its SQL at call time because the
 * number of twin IDs varies.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocOrderPromoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DocOrderPromoDao_Impl implements DocOrderPromoDao {
  private final RoomDatabase __db;

  /**
   * Insert adapter used by both insert overloads; on a key or unique conflict the old row is
   * replaced rather than the insert failing.
   */
  private final EntityInsertionAdapter<DocOrderPromoEntity> __insertionAdapterOfDocOrderPromoEntity;

  /**
   * Second insert adapter, used only by insertListIgnore; conflicting rows are skipped silently
   * while the other rows in the list are still inserted.
   */
  private final EntityInsertionAdapter<DocOrderPromoEntity> __insertionAdapterOfDocOrderPromoEntity_1;

  /**
   * Deletes by primary key only, so the other fields of the passed entity have no effect on which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<DocOrderPromoEntity> __deletionAdapterOfDocOrderPromoEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id; a constraint violation
   * aborts the statement and throws.
   */
  private final EntityDeletionOrUpdateAdapter<DocOrderPromoEntity> __updateAdapterOfDocOrderPromoEntity;

  /**
   * One compiled statement reused across clearTable calls through acquire and release, instead of
   * compiling the DELETE each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * The adapters only hold their SQL and binding code here; statements are compiled against __db
   * when first used.
   */
  public DocOrderPromoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocOrderPromoEntity = new EntityInsertionAdapter<DocOrderPromoEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that still has the default id 0 is not
        // stored with a literal key of 0.
        return "INSERT OR REPLACE INTO `DocOrderPromo` (`id`,`orderItemId`,`promoConstructorId`,`promoGroupId`,`promoConditionId`,`promoBenefitId`,`quantity`,`price`,`discount`,`sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DocOrderPromoEntity value) {
        // Parameter positions follow the column list in the SQL above, so adding a column means
        // changing the SQL and this bind order together.
        stmt.bindLong(1, value.getId());
        // Null strings must be bound with bindNull; bindString does not accept a null value.
        if (value.getOrderItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderItemId());
        }
        if (value.getPromoConstructorId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromoConstructorId());
        }
        if (value.getPromoGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPromoGroupId());
        }
        if (value.getPromoConditionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPromoConditionId());
        }
        if (value.getPromoBenefitId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPromoBenefitId());
        }
        // quantity, price and discount are primitive doubles, so they are never NULL and need no
        // null check.
        stmt.bindDouble(7, value.getQuantity());
        stmt.bindDouble(8, value.getPrice());
        stmt.bindDouble(9, value.getDiscount());
        stmt.bindLong(10, value.getSent());
      }
    };
    this.__insertionAdapterOfDocOrderPromoEntity_1 = new EntityInsertionAdapter<DocOrderPromoEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and bindings as the REPLACE adapter; only the conflict clause differs, so
        // the two must be changed together.
        return "INSERT OR IGNORE INTO `DocOrderPromo` (`id`,`orderItemId`,`promoConstructorId`,`promoGroupId`,`promoConditionId`,`promoBenefitId`,`quantity`,`price`,`discount`,`sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DocOrderPromoEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderItemId());
        }
        if (value.getPromoConstructorId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromoConstructorId());
        }
        if (value.getPromoGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPromoGroupId());
        }
        if (value.getPromoConditionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPromoConditionId());
        }
        if (value.getPromoBenefitId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPromoBenefitId());
        }
        stmt.bindDouble(7, value.getQuantity());
        stmt.bindDouble(8, value.getPrice());
        stmt.bindDouble(9, value.getDiscount());
        stmt.bindLong(10, value.getSent());
      }
    };
    this.__deletionAdapterOfDocOrderPromoEntity = new EntityDeletionOrUpdateAdapter<DocOrderPromoEntity>(__db) {
      @Override
      protected String createQuery() {
        // One parameter, the entity's id; a missing id deletes nothing and does not throw.
        return "DELETE FROM `DocOrderPromo` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DocOrderPromoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDocOrderPromoEntity = new EntityDeletionOrUpdateAdapter<DocOrderPromoEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched, so the row keeps its key; an entity whose id is not in
        // the table updates nothing.
        return "UPDATE OR ABORT `DocOrderPromo` SET `id` = ?,`orderItemId` = ?,`promoConstructorId` = ?,`promoGroupId` = ?,`promoConditionId` = ?,`promoBenefitId` = ?,`quantity` = ?,`price` = ?,`discount` = ?,`sent` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DocOrderPromoEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderItemId());
        }
        if (value.getPromoConstructorId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromoConstructorId());
        }
        if (value.getPromoGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPromoGroupId());
        }
        if (value.getPromoConditionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPromoConditionId());
        }
        if (value.getPromoBenefitId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPromoBenefitId());
        }
        stmt.bindDouble(7, value.getQuantity());
        stmt.bindDouble(8, value.getPrice());
        stmt.bindDouble(9, value.getDiscount());
        stmt.bindLong(10, value.getSent());
        // Parameter 11 fills the WHERE clause, matching on the same id that was written to
        // parameter 1.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM DocOrderPromo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocOrderPromoEntity item) {
    // Room's check that this blocking call is not made from the context of a suspending
    // transaction on some other thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfDocOrderPromoEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DocOrderPromoEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go into one transaction: a failure on any item rolls back the items already
      // inserted in this call.
      __insertionAdapterOfDocOrderPromoEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends DocOrderPromoEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE, duplicates do not throw, so this call normally commits even when some rows
      // were not written.
      __insertionAdapterOfDocOrderPromoEntity_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocOrderPromoEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for this entity; the transaction makes it atomic with nothing
      // else but keeps the pattern uniform.
      __deletionAdapterOfDocOrderPromoEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DocOrderPromoEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per item inside the single transaction, so a failure
      // part way restores the rows deleted before it.
      __deletionAdapterOfDocOrderPromoEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DocOrderPromoEntity items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation here throws out of the try, and endTransaction then rolls the
      // update back.
      __updateAdapterOfDocOrderPromoEntity.handle(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DocOrderPromoEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is updated by its own id; a failure on any one undoes the updates before it in
      // this call.
      __updateAdapterOfDocOrderPromoEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquire happens before the transaction so that the outer finally can always release the
    // statement, even if beginTransaction throws.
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
      // Releasing returns the shared statement for reuse; without it the next clearTable call
      // could not reuse the compiled statement.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<DocOrderPromoEntity> loadData() {
    final String _sql = "SELECT * FROM DocOrderPromo";
    // Zero arguments, since the query has no placeholders; the pooled query object is released in
    // the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws here rather
      // than returning partial data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfPromoConstructorId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoConstructorId");
      final int _cursorIndexOfPromoGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoGroupId");
      final int _cursorIndexOfPromoConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoConditionId");
      final int _cursorIndexOfPromoBenefitId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoBenefitId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<DocOrderPromoEntity> _result = new ArrayList<DocOrderPromoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocOrderPromoEntity _item;
        final int _tmpId;
        // id is read as an int, so the entity constructor receives it in the same int form that
        // the adapters bind through bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOrderItemId;
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _tmpOrderItemId = null;
        } else {
          _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
        }
        final String _tmpPromoConstructorId;
        if (_cursor.isNull(_cursorIndexOfPromoConstructorId)) {
          _tmpPromoConstructorId = null;
        } else {
          _tmpPromoConstructorId = _cursor.getString(_cursorIndexOfPromoConstructorId);
        }
        final String _tmpPromoGroupId;
        if (_cursor.isNull(_cursorIndexOfPromoGroupId)) {
          _tmpPromoGroupId = null;
        } else {
          _tmpPromoGroupId = _cursor.getString(_cursorIndexOfPromoGroupId);
        }
        final String _tmpPromoConditionId;
        if (_cursor.isNull(_cursorIndexOfPromoConditionId)) {
          _tmpPromoConditionId = null;
        } else {
          _tmpPromoConditionId = _cursor.getString(_cursorIndexOfPromoConditionId);
        }
        final String _tmpPromoBenefitId;
        if (_cursor.isNull(_cursorIndexOfPromoBenefitId)) {
          _tmpPromoBenefitId = null;
        } else {
          _tmpPromoBenefitId = _cursor.getString(_cursorIndexOfPromoBenefitId);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        // Constructor arguments follow the entity's field order, not the cursor's column order,
        // which is why each value is fetched by its saved index.
        _item = new DocOrderPromoEntity(_tmpId,_tmpOrderItemId,_tmpPromoConstructorId,_tmpPromoGroupId,_tmpPromoConditionId,_tmpPromoBenefitId,_tmpQuantity,_tmpPrice,_tmpDiscount,_tmpSent);
        _result.add(_item);
      }
      // The cursor and statement are closed in finally after this return value is computed, so the
      // list holds no reference to the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocOrderPromoEntity> loadPromoByOrderItemId(final String orderItemId) {
    // SQLite matches column names without regard to case, so OrderItemId here refers to the
    // orderItemId column read below.
    final String _sql = "SELECT * FROM DocOrderPromo WHERE OrderItemId  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and in SQL "= NULL" is never true, so a null orderItemId
    // always returns an empty list.
    if (orderItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderItemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfPromoConstructorId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoConstructorId");
      final int _cursorIndexOfPromoGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoGroupId");
      final int _cursorIndexOfPromoConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoConditionId");
      final int _cursorIndexOfPromoBenefitId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoBenefitId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      // Rows are mapped exactly as in loadData; only the WHERE filter differs.
      final List<DocOrderPromoEntity> _result = new ArrayList<DocOrderPromoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocOrderPromoEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOrderItemId;
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _tmpOrderItemId = null;
        } else {
          _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
        }
        final String _tmpPromoConstructorId;
        if (_cursor.isNull(_cursorIndexOfPromoConstructorId)) {
          _tmpPromoConstructorId = null;
        } else {
          _tmpPromoConstructorId = _cursor.getString(_cursorIndexOfPromoConstructorId);
        }
        final String _tmpPromoGroupId;
        if (_cursor.isNull(_cursorIndexOfPromoGroupId)) {
          _tmpPromoGroupId = null;
        } else {
          _tmpPromoGroupId = _cursor.getString(_cursorIndexOfPromoGroupId);
        }
        final String _tmpPromoConditionId;
        if (_cursor.isNull(_cursorIndexOfPromoConditionId)) {
          _tmpPromoConditionId = null;
        } else {
          _tmpPromoConditionId = _cursor.getString(_cursorIndexOfPromoConditionId);
        }
        final String _tmpPromoBenefitId;
        if (_cursor.isNull(_cursorIndexOfPromoBenefitId)) {
          _tmpPromoBenefitId = null;
        } else {
          _tmpPromoBenefitId = _cursor.getString(_cursorIndexOfPromoBenefitId);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        _item = new DocOrderPromoEntity(_tmpId,_tmpOrderItemId,_tmpPromoConstructorId,_tmpPromoGroupId,_tmpPromoConditionId,_tmpPromoBenefitId,_tmpQuantity,_tmpPrice,_tmpDiscount,_tmpSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteOldNotDraftByTwinIds(final List<String> twinIDs, final String sqlDayEnd) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the IN list needs one placeholder per twin ID.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM DocOrderPromo");
    _stringBuilder.append("\n");
    _stringBuilder.append("                          WHERE OrderItemId IN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                             (SELECT oritem.ID FROM OrderItems oritem");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                               LEFT JOIN OrderHeaders oh ON oh.ID = oritem.OrderHeaderID");
    _stringBuilder.append("\n");
    _stringBuilder.append("                 WHERE oh.CreateDate < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND oh.TwinID IN (");
    // The placeholder count comes from the list size, so twinIDs must not be null or size() throws
    // before any SQL runs.
    final int _inputSize = twinIDs.size();
    // For example, twinIDs of size 2 produces "IN (?,?)", making the full statement take three
    // parameters.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Only items whose header is not a draft are selected; GROUP BY gives one row per order item
    // even when the join yields several.
    _stringBuilder.append("                                                  AND oh.isDraft = 0 GROUP BY oritem.ID)");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh each time rather than shared, since its text depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (sqlDayEnd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sqlDayEnd);
    }
    // Parameter 1 is the date bound, so the twin IDs start at 2; with ["a","b"] the bindings are
    // 1=sqlDayEnd, 2="a", 3="b".
    _argIndex = 2;
    // A null entry is bound as NULL, which never matches in IN, so it removes nothing.
    for (String _item : twinIDs) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction starts, so only the DELETE runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because every column is read and written with the cursor's and
   * statement's own string, int, long and double methods, so no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
