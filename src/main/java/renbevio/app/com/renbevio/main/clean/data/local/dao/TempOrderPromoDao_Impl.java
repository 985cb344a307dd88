/*
 * Maps rows of the TempOrderPromo table in a Room-backed SQLite database to and from
 * TempOrderPromo objects and PromoOrderBasketDto views, implementing TempOrderPromoDao. The
 * constructor prepares one reusable adapter or shared statement per write operation. Each write
 * method asserts it is not inside a suspending transaction, opens a transaction, runs its adapter
 * or statement, marks success and ends the transaction in finally, so an exception rolls the call
 * back. Read methods bind their argument to a pooled RoomSQLiteQuery and walk the cursor into a
 * new list. They then close the cursor and release the query in finally.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.PromoOrderBasketDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderPromo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TempOrderPromoDao_Impl implements TempOrderPromoDao {
  // Database that every statement runs against and whose transaction calls wrap each write; it is
  // set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Insert adapter used by both insert overloads; with INSERT OR REPLACE, a row whose key clashes
  // with an existing one replaces that row rather than failing.
  private final EntityInsertionAdapter<TempOrderPromo> __insertionAdapterOfTempOrderPromo;

  // Second insert adapter, used only by insertListIgnore; it binds the same way, but INSERT OR
  // IGNORE keeps the existing row and silently skips the new one on a key clash.
  private final EntityInsertionAdapter<TempOrderPromo> __insertionAdapterOfTempOrderPromo_1;

  // Deletes by id alone, so only getId of the passed object matters and its other fields are never
  // read.
  private final EntityDeletionOrUpdateAdapter<TempOrderPromo> __deletionAdapterOfTempOrderPromo;

  // Rewrites every column of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<TempOrderPromo> __updateAdapterOfTempOrderPromo;

  // Shared statements hold compiled SQL that is acquired, bound, executed and released on each
  // call; if one is busy, acquire hands a second caller a fresh statement instead of sharing it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPromoGroupId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPromoActionId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPromoGroupIdAndForm;

  // Only sets up query texts and binders here; no SQL is compiled or run until a method first
  // acquires an adapter or statement.
  public TempOrderPromoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempOrderPromo = new EntityInsertionAdapter<TempOrderPromo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, letting SQLite pick the key for a new object
        // whose id is still 0, while any other id is stored as given; for example, id 7 overwrites
        // row 7 under REPLACE.
        return "INSERT OR REPLACE INTO `TempOrderPromo` (`id`,`tempOrderItemUUId`,`promoGroupId`,`promoConditionId`,`promoBenefitId`,`quantity`,`price`,`discount`,`form`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempOrderPromo value) {
        // Placeholder order must match the column list in createQuery: 1 id, 2 item UUID, 3 group,
        // 4 condition, 5 benefit, 6 quantity, 7 price, 8 discount, 9 form.
        stmt.bindLong(1, value.getId());
        if (value.getTempOrderItemUUId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTempOrderItemUUId());
        }
        if (value.getPromoGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromoGroupId());
        }
        if (value.getPromoConditionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPromoConditionId());
        }
        if (value.getPromoBenefitId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPromoBenefitId());
        }
        // Quantity and price are primitives and always bound as numbers; discount is a boxed
        // Double, so a null discount stays SQL NULL instead of becoming 0.
        stmt.bindDouble(6, value.getQuantity());
        stmt.bindDouble(7, value.getPrice());
        if (value.getDiscount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDiscount());
        }
        if (value.getForm() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getForm());
        }
      }
    };
    this.__insertionAdapterOfTempOrderPromo_1 = new EntityInsertionAdapter<TempOrderPromo>(__db) {
      @Override
      public String createQuery() {
        // Same placeholders and null handling as the REPLACE adapter; only the conflict rule in
        // the SQL differs.
        return "INSERT OR IGNORE INTO `TempOrderPromo` (`id`,`tempOrderItemUUId`,`promoGroupId`,`promoConditionId`,`promoBenefitId`,`quantity`,`price`,`discount`,`form`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempOrderPromo value) {
        stmt.bindLong(1, value.getId());
        if (value.getTempOrderItemUUId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTempOrderItemUUId());
        }
        if (value.getPromoGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromoGroupId());
        }
        if (value.getPromoConditionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPromoConditionId());
        }
        if (value.getPromoBenefitId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPromoBenefitId());
        }
        stmt.bindDouble(6, value.getQuantity());
        stmt.bindDouble(7, value.getPrice());
        if (value.getDiscount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDiscount());
        }
        if (value.getForm() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getForm());
        }
      }
    };
    this.__deletionAdapterOfTempOrderPromo = new EntityDeletionOrUpdateAdapter<TempOrderPromo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TempOrderPromo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempOrderPromo value) {
        // Example: an object with id 12 deletes row 12; if no such row exists, nothing changes and
        // no error is raised.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTempOrderPromo = new EntityDeletionOrUpdateAdapter<TempOrderPromo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; in the DAO methods
        // the exception also skips setTransactionSuccessful, so earlier rows of a list update are
        // rolled back too.
        return "UPDATE OR ABORT `TempOrderPromo` SET `id` = ?,`tempOrderItemUUId` = ?,`promoGroupId` = ?,`promoConditionId` = ?,`promoBenefitId` = ?,`quantity` = ?,`price` = ?,`discount` = ?,`form` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempOrderPromo value) {
        stmt.bindLong(1, value.getId());
        if (value.getTempOrderItemUUId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTempOrderItemUUId());
        }
        if (value.getPromoGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromoGroupId());
        }
        if (value.getPromoConditionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPromoConditionId());
        }
        if (value.getPromoBenefitId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPromoBenefitId());
        }
        stmt.bindDouble(6, value.getQuantity());
        stmt.bindDouble(7, value.getPrice());
        if (value.getDiscount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDiscount());
        }
        if (value.getForm() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getForm());
        }
        // The tenth placeholder is the WHERE key and reuses the id bound to slot 1, so the row
        // keeps its key; an object whose id matches no row updates nothing.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM TempOrderPromo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPromoGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both group and form must match, so a row with another form is kept; a null argument
        // binds NULL, which never compares equal, so nothing is deleted.
        final String _query = "DELETE FROM TempOrderPromo \n"
                + "              WHERE promoGroupId = ? AND form = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPromoActionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the promo rows of every group listed for the given promo id in PromoGroups; rows
        // whose group has no PromoGroups entry are left alone.
        final String _query = "DELETE FROM TempOrderPromo \n"
                + "              WHERE promoGroupId IN (SELECT pg.promoGroupId FROM PromoGroups pg\n"
                + "                                     WHERE pg.promoId = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPromoGroupIdAndForm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes to TempOrderItems: it removes the order items whose UUID is referenced by promo
        // rows of the given group and form, and the promo rows themselves are not touched by this
        // statement.
        final String _query = "DELETE FROM TempOrderItems \n"
                + "              WHERE UUID IN (SELECT tempOrderItemUUId FROM TempOrderPromo \n"
                + "                             WHERE promoGroupId = ? AND form = ?)";
        return _query;
      }
    };
  }

  // Runs in its own transaction; if the caller already holds one, this nests inside it and the
  // outer transaction decides whether anything commits.
  @Override
  public void insert(final TempOrderPromo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTempOrderPromo.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so an exception on any element rolls back the rows
  // already written; key clashes do not throw here because of REPLACE.
  @Override
  public void insert(final List<? extends TempOrderPromo> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTempOrderPromo.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Keeps existing rows: for a list with ids 3 and 0 where row 3 exists, row 3 is left untouched
  // and only the object with id 0 is added.
  @Override
  public void insertListIgnore(final List<? extends TempOrderPromo> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTempOrderPromo_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TempOrderPromo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded here.
      __deletionAdapterOfTempOrderPromo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each element by its id inside one transaction; an empty list commits with no change.
  @Override
  public void delete(final List<? extends TempOrderPromo> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTempOrderPromo.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TempOrderPromo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTempOrderPromo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each element updates its own row by id; they all commit together, or none do if one aborts.
  @Override
  public void update(final List<? extends TempOrderPromo> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTempOrderPromo.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even when the delete or the commit throws.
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

  // Arguments are bound before the transaction begins, and a row is deleted only when it matches
  // both of them.
  @Override
  public void deleteByPromoGroupId(final String promoGroupId, final String form) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPromoGroupId.acquire();
    int _argIndex = 1;
    if (promoGroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, promoGroupId);
    }
    _argIndex = 2;
    if (form == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, form);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPromoGroupId.release(_stmt);
    }
  }

  // Example: promo P with groups G1 and G2 in PromoGroups removes every TempOrderPromo row in G1
  // or G2, whatever its form.
  @Override
  public void deleteByPromoActionId(final String promoActionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPromoActionId.acquire();
    int _argIndex = 1;
    if (promoActionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, promoActionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPromoActionId.release(_stmt);
    }
  }

  // Changes TempOrderItems only, selecting items through promo rows, so call order matters when
  // pairing it with deleteByPromoGroupId: run this first, because deleting the promo rows first
  // empties the subquery and makes this call delete nothing.
  @Override
  public void deleteByPromoGroupIdAndForm(final String promoGroupId, final String form) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPromoGroupIdAndForm.acquire();
    int _argIndex = 1;
    if (promoGroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, promoGroupId);
    }
    _argIndex = 2;
    if (form == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, form);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPromoGroupIdAndForm.release(_stmt);
    }
  }

  @Override
  public List<TempOrderPromo> getAll() {
    final String _sql = "SELECT * FROM TempOrderPromo";
    // The query object comes from a pool, has no arguments here, and must be released, which the
    // finally does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, so the order of SELECT *
      // columns does not matter; a missing column throws instead of returning data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTempOrderItemUUId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrderItemUUId");
      final int _cursorIndexOfPromoGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoGroupId");
      final int _cursorIndexOfPromoConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoConditionId");
      final int _cursorIndexOfPromoBenefitId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoBenefitId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final List<TempOrderPromo> _result = new ArrayList<TempOrderPromo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempOrderPromo _item;
        final int _tmpId;
        // id is read with getInt and no null check, matching the entity's primitive int id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTempOrderItemUUId;
        if (_cursor.isNull(_cursorIndexOfTempOrderItemUUId)) {
          _tmpTempOrderItemUUId = null;
        } else {
          _tmpTempOrderItemUUId = _cursor.getString(_cursorIndexOfTempOrderItemUUId);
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
        // Quantity and price are read without null checks; only discount and the string columns
        // map SQL NULL to null.
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final String _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(_cursorIndexOfForm);
        }
        _item = new TempOrderPromo(_tmpId,_tmpTempOrderItemUUId,_tmpPromoGroupId,_tmpPromoConditionId,_tmpPromoBenefitId,_tmpQuantity,_tmpPrice,_tmpDiscount,_tmpForm);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds basket lines for one order header by joining each promo row to its group, promo action,
  // benefit and order item. The joins are inner, so a promo row is dropped when any of those four
  // lookups has no match, including any row whose promoBenefitId is NULL. Only items of the header
  // with OrdersI > 0, OrdersII > 0 or Remnants >= 0 qualify: an item with 0, 0, 0 passes through
  // Remnants, while 0, 0, -1 is left out.
  @Override
  public List<PromoOrderBasketDto> getPromosByOrderHeaderId(final String orderHeaderId) {
    final String _sql = "\n"
            + "        SELECT top.*, pa.id as promoActionId, pa.name as promoActionName, \n"
            + "            pgb.benefitTypeId as promoBenefitType, toi.ProductExtID\n"
            + "        FROM TempOrderPromo top\n"
            + "        JOIN PromoGroups pg ON top.promoGroupId = pg.promoGroupId\n"
            + "        JOIN PromoActions pa ON pg.promoId = pa.id\n"
            + "        JOIN PromoGroupBenefits pgb ON top.promoBenefitId = pgb.id\n"
            + "        JOIN TempOrderItems toi ON top.tempOrderItemUUId = toi.UUID\n"
            + "        WHERE top.tempOrderItemUUId IN(SELECT toii.UUID\n"
            + "                                        FROM TempOrderItems toii\n"
            + "                                        WHERE toii.OrderHeaderID = ?\n"
            + "                                            AND (toii.OrdersI > 0 OR toii.OrdersII > 0 OR toii.Remnants >= 0))";
    // One argument slot; a null orderHeaderId binds NULL, and OrderHeaderID = NULL is never true,
    // so the result is then empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderHeaderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column named id resolves to the promo row's own id because the action's id is renamed
      // to promoActionId; here it is read as a string.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTempOrderItemUUId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrderItemUUId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfPromoActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoActionId");
      final int _cursorIndexOfPromoActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promoActionName");
      final int _cursorIndexOfPromoBenefitType = CursorUtil.getColumnIndexOrThrow(_cursor, "promoBenefitType");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductExtID");
      final List<PromoOrderBasketDto> _result = new ArrayList<PromoOrderBasketDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromoOrderBasketDto _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTempOrderItemUUId;
        if (_cursor.isNull(_cursorIndexOfTempOrderItemUUId)) {
          _tmpTempOrderItemUUId = null;
        } else {
          _tmpTempOrderItemUUId = _cursor.getString(_cursorIndexOfTempOrderItemUUId);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final String _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(_cursorIndexOfForm);
        }
        final String _tmpPromoActionId;
        if (_cursor.isNull(_cursorIndexOfPromoActionId)) {
          _tmpPromoActionId = null;
        } else {
          _tmpPromoActionId = _cursor.getString(_cursorIndexOfPromoActionId);
        }
        final String _tmpPromoActionName;
        if (_cursor.isNull(_cursorIndexOfPromoActionName)) {
          _tmpPromoActionName = null;
        } else {
          _tmpPromoActionName = _cursor.getString(_cursorIndexOfPromoActionName);
        }
        final int _tmpPromoBenefitTypeId;
        // benefitTypeId is read with getInt and no null check, unlike the other joined columns.
        _tmpPromoBenefitTypeId = _cursor.getInt(_cursorIndexOfPromoBenefitType);
        final String _tmpProductExtId;
        if (_cursor.isNull(_cursorIndexOfProductExtID)) {
          _tmpProductExtId = null;
        } else {
          _tmpProductExtId = _cursor.getString(_cursorIndexOfProductExtID);
        }
        // The DTO takes ProductExtID third, ahead of price, so its argument order differs from the
        // order of the cursor reads above.
        _item = new PromoOrderBasketDto(_tmpId,_tmpTempOrderItemUUId,_tmpProductExtId,_tmpPrice,_tmpDiscount,_tmpQuantity,_tmpForm,_tmpPromoActionId,_tmpPromoActionName,_tmpPromoBenefitTypeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each group of the promo that has at least one promo row, once each thanks to DISTINCT.
  // Example: rows in G1, G1 and G3 for a promo owning G1, G2 and G3 give [G1, G3]; a null promoId
  // matches nothing and gives an empty list.
  @Override
  public List<String> getUsedPromoGroupIdsByPromoId(final String promoId) {
    final String _sql = "SELECT DISTINCT promoGroupId \n"
            + "              FROM TempOrderPromo \n"
            + "              WHERE promoGroupId IN (\n"
            + "                SELECT promoGroupId FROM PromoGroups WHERE promoId = ?\n"
            + "              )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (promoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The single selected column is read by position 0 rather than by name.
        if (_cursor.isNull(0)) {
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

  // Same group filter as getUsedPromoGroupIdsByPromoId, but collects the distinct benefit ids of
  // those rows; rows with no benefit are excluded in the SQL itself.
  @Override
  public List<String> getUsedPromoBenefitGroupIdsByPromoId(final String promoId) {
    final String _sql = "SELECT DISTINCT promoBenefitId \n"
            + "              FROM TempOrderPromo \n"
            + "              WHERE promoGroupId IN (\n"
            + "                SELECT promoGroupId FROM PromoGroups WHERE promoId = ?\n"
            + "              ) AND promoBenefitId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (promoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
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

  // Returns an empty list because every column here is a string, number or boxed double that
  // SQLite stores directly, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
