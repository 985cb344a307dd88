/*
 * Stores and reads temporary order lines in the TempOrderItems SQLite table through the Android
 * Room library, and answers several lookup and counting questions about them. Writes go through
 * one insertion adapter that inserts or replaces a batch, and three reusable DELETE statements;
 * each runs inside its own transaction. Reads bind arguments into a pooled RoomSQLiteQuery, walk a
 * cursor and map each row to a TempOrderItem or a small DTO. Some queries join Products for sort
 * order or product data, and TempOrderPromo to pick lines tied to a promo. Methods taking a
 * SupportSQLiteQuery run SQL built by the caller and read its columns by name or position.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.RemainItemsDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentItemsVansellingDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemBySalePlanDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemNamesXlsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TempOrderItemsDao on a RoomDatabase and keeps no row data of its own. Each read opens
 * and closes its own cursor. saveAll and the three delete methods each begin and end their own
 * transaction. Calls therefore depend on each other only through what the database holds at that
 * moment. The annotation silences unchecked and deprecation warnings across the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempOrderItemsDao_Impl implements TempOrderItemsDao {
  // Database handle used by every operation for transactions, the suspending-transaction check and
  // query execution. The insertion adapter and the three shared statements are bound to this same
  // instance, so they all work on one connection pool.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and a compiled statement for it. saveAll passes a whole list,
  // and the adapter binds and executes that one statement once per element instead of compiling
  // the SQL again for each item.
  private final EntityInsertionAdapter<TempOrderItem> __insertionAdapterOfTempOrderItem;

  // Reusable DELETE that removes lines linked through TempOrderPromo to a promo group and form.
  // SharedSQLiteStatement hands out its cached compiled statement when it is free and a fresh one
  // when another caller already holds it, so two threads never overwrite each other's bound
  // arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPromoGroupIdAndForm;

  // Reusable DELETE keyed on the first promo action id column. It is used only by
  // deleteByPromoActionIdAndFormI and follows the same acquire and release pairing as the group
  // delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPromoActionIdI;

  // Reusable DELETE keyed on the second promo action id column. It is the counterpart of the field
  // above for deleteByPromoActionIdAndFormII.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPromoActionIdII;

  // Only builds the adapter and statement objects; no SQL runs here. Each createQuery body
  // supplies the text, which is compiled when the adapter or statement is first used, so a typo in
  // that SQL shows up at the first call rather than at construction.
  public TempOrderItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempOrderItem = new EntityInsertionAdapter<TempOrderItem>(__db) {
      @Override
      protected String createQuery() {
        // Binding is positional, so these 30 column names must stay in the same order as the bind
        // indexes 1 to 30 below. nullif(?, 0) turns an id of 0 into NULL and writes any other id
        // as given; a NULL in an integer primary key column makes SQLite assign a new rowid. With
        // OR REPLACE, an existing row that clashes on a unique or primary key is deleted and this
        // one written in its place: if ID is the key, saving an item with id 7 twice leaves one
        // row holding the second item's values.
        return "INSERT OR REPLACE INTO `TempOrderItems` (`ID`,`UUID`,`OrderHeaderID`,`Name`,`ProductExtID`,`OrdersI`,`OrdersII`,`Remnants`,`PriceI`,`PriceII`,`PricePromoI`,`PricePromoII`,`DiscountI`,`DiscountII`,`DiscountHandI`,`DiscountHandII`,`DiscountPromoI`,`DiscountPromoII`,`Amount`,`RowSumI`,`RowSumII`,`EAN`,`PromoActionIdI`,`PromoActionIdII`,`TradePromoReason`,`isChangedPrice`,`RecommendedOrder`,`warehouseExtId`,`PriceBasic`,`PriceCalculated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TempOrderItem value) {
        // ID is a primitive and is always bound as a number; 0 is the value the nullif in the SQL
        // rewrites to NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable reference field binds an explicit SQL NULL when absent, because bindString
        // rejects a null argument. This if/else pair repeats for every nullable column, and a new
        // nullable field needs the same pair at its own index.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getOrderHeaderID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderHeaderID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getProductExtID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductExtID());
        }
        // Order quantities, prices, discounts and row sums bound here without a null check are
        // primitives in the entity, so this adapter never writes NULL into those columns; an unset
        // value arrives as 0.0.
        stmt.bindDouble(6, value.getOrdersI());
        stmt.bindDouble(7, value.getOrdersII());
        // Remnants is a nullable Float; a null stays NULL in the table. The remnant-aware queries
        // rely on that, since Remnants >= 0 is false for NULL, so a line with no remnant figure
        // and no ordered quantity drops out of loadOrderedOrRemnantItems and hasOnlyRemnants. A
        // present value is widened from float to double for binding.
        if (value.getRemnants() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getRemnants());
        }
        stmt.bindDouble(9, value.getPriceI());
        stmt.bindDouble(10, value.getPriceII());
        // PricePromoI, PricePromoII and Amount are floats in the entity and are widened to double
        // here. Reading them back with getFloat narrows them again, so any value that was a float
        // to begin with comes back unchanged after the round trip.
        stmt.bindDouble(11, value.getPricePromoI());
        stmt.bindDouble(12, value.getPricePromoII());
        stmt.bindDouble(13, value.getDiscountI());
        stmt.bindDouble(14, value.getDiscountII());
        stmt.bindDouble(15, value.getDiscountHandI());
        stmt.bindDouble(16, value.getDiscountHandII());
        stmt.bindDouble(17, value.getDiscountPromoI());
        stmt.bindDouble(18, value.getDiscountPromoII());
        stmt.bindDouble(19, value.getAmount());
        stmt.bindDouble(20, value.getRowSumI());
        stmt.bindDouble(21, value.getRowSumII());
        if (value.getEan() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEan());
        }
        if (value.getPromoActionIdI() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPromoActionIdI());
        }
        if (value.getPromoActionIdII() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPromoActionIdII());
        }
        // TradePromoReason is a nullable Integer stored through bindLong. A NULL here is what
        // loadTempOrderItemsById selects on, while the two hand-discount promo queries match this
        // column against 1 and 2.
        if (value.getTradePromoReason() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTradePromoReason());
        }
        // isChangedPrice is also an Integer rather than a boolean, so NULL, 0 and other numbers
        // are all stored as given and read back as an Integer.
        if (value.isChangedPrice() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.isChangedPrice());
        }
        if (value.getRecommendedOrder() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getRecommendedOrder());
        }
        if (value.getWarehouseExtId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWarehouseExtId());
        }
        // PriceBasic is the only primitive among the last three columns and is always written;
        // RecommendedOrder and PriceCalculated keep NULL when unset.
        stmt.bindDouble(29, value.getPriceBasic());
        if (value.getPriceCalculated() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, value.getPriceCalculated());
        }
      }
    };
    this.__preparedStmtOfDeleteByPromoGroupIdAndForm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every temp order line whose UUID is listed in TempOrderPromo under the given
        // promo group and form. The statement itself removes only TempOrderItems rows. A line
        // linked by two matching promo rows is still deleted once, because IN only tests
        // membership.
        final String _query = "DELETE FROM TempOrderItems \n                WHERE UUID IN (\n                    SELECT tempOrderItemUUId \n                        FROM TempOrderPromo\n                        WHERE promoGroupId = ? \n                            AND form = ?\n                )";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPromoActionIdI = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes lines whose first promo action column equals the argument. SQLite column names
        // ignore case, so promoActionIdI here addresses the PromoActionIdI column the adapter
        // writes.
        final String _query = "DELETE FROM TempOrderItems \n              WHERE promoActionIdI = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPromoActionIdII = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the statement above for the second promo action column; a line holding the id in
        // both columns is removed by either statement.
        final String _query = "DELETE FROM TempOrderItems \n              WHERE promoActionIdII = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces the whole list in one transaction. If any single insert throws,
  // setTransactionSuccessful is never reached and endTransaction rolls back every element written
  // so far, so the table never holds half of a batch. An empty list opens and commits an empty
  // transaction.
  @Override
  public void saveAll(final List<TempOrderItem> tempOrderItems) {
    // Throws if the calling thread carries a suspending-transaction context without being inside
    // that transaction, instead of letting this blocking call silently run outside it. Each read
    // and write method here starts with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds and executes it once per element in
      // list order, then releases it. With OR REPLACE, a later element clashing on a key with an
      // earlier one in the same list overwrites it.
      __insertionAdapterOfTempOrderItem.insert(tempOrderItems);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert succeeded; it commits only if setTransactionSuccessful was
      // reached and otherwise rolls back, after which the exception carries on to the caller.
      __db.endTransaction();
    }
  }

  // Binds both arguments before opening the transaction, then runs the shared DELETE. A null
  // argument binds SQL NULL, and a comparison with NULL is never true, so a null promoGroupId or
  // form deletes nothing rather than everything.
  @Override
  public void deleteByPromoGroupIdAndForm(final String promoGroupId, final String form) {
    __db.assertNotSuspendingTransaction();
    // acquire must be paired with release in the outer finally; otherwise the cached statement
    // stays marked as in use and every later call compiles a fresh copy. Room's acquire also
    // refuses the main thread unless the database was built to allow it.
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
        // executeUpdateDelete returns the number of removed rows, which this void method drops, so
        // callers cannot tell whether anything matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when the delete threw, so the shared statement is free for the next caller;
      // the transaction has already been ended by the inner finally.
      __preparedStmtOfDeleteByPromoGroupIdAndForm.release(_stmt);
    }
  }

  // Same flow as the group delete but filters only on the first promo action column. No form value
  // is bound, so lines carrying this action id are removed whatever their form. A null id binds
  // NULL and deletes nothing.
  @Override
  public void deleteByPromoActionIdAndFormI(final String promoActionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPromoActionIdI.acquire();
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
      __preparedStmtOfDeleteByPromoActionIdI.release(_stmt);
    }
  }

  // Mirror of deleteByPromoActionIdAndFormI for the second action column. Running both with the
  // same id removes lines that carry it in either column.
  @Override
  public void deleteByPromoActionIdAndFormII(final String promoActionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPromoActionIdII.acquire();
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
      __preparedStmtOfDeleteByPromoActionIdII.release(_stmt);
    }
  }

  // Returns every line of one order header with no join, no quantity filter and no ORDER BY, so
  // zero-quantity lines and lines with NULL Remnants are included and row order is not fixed. A
  // null orderHeaderID binds NULL, matches no row and gives an empty list.
  @Override
  public List<TempOrderItem> getAll(final String orderHeaderID) {
    final String _sql = "\n        SELECT * \n        FROM TempOrderItems\n        WHERE OrderHeaderID = ?";
    // Takes a pooled query object sized for one bind argument. The pool reuses it once release
    // runs in the finally block, so nothing may touch it after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderHeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; false leaves the cursor as returned instead of copying
    // it into memory, and null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. getColumnIndexOrThrow throws if a
      // name is absent, so renaming a column in the entity without updating these strings fails at
      // the first read instead of yielding misplaced data.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderHeaderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductExtID");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersII");
      final int _cursorIndexOfRemnants = CursorUtil.getColumnIndexOrThrow(_cursor, "Remnants");
      final int _cursorIndexOfPriceI = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceI");
      final int _cursorIndexOfPriceII = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceII");
      final int _cursorIndexOfPricePromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoI");
      final int _cursorIndexOfPricePromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoII");
      final int _cursorIndexOfDiscountI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountI");
      final int _cursorIndexOfDiscountII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountII");
      final int _cursorIndexOfDiscountHandI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandI");
      final int _cursorIndexOfDiscountHandII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandII");
      final int _cursorIndexOfDiscountPromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoI");
      final int _cursorIndexOfDiscountPromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoII");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfRowSumI = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumI");
      final int _cursorIndexOfRowSumII = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumII");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
      final int _cursorIndexOfPromoActionIdI = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdI");
      final int _cursorIndexOfPromoActionIdII = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdII");
      final int _cursorIndexOfTradePromoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "TradePromoReason");
      final int _cursorIndexOfIsChangedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedPrice");
      final int _cursorIndexOfRecommendedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendedOrder");
      final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
      final int _cursorIndexOfPriceBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBasic");
      final int _cursorIndexOfPriceCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceCalculated");
      // getCount makes the cursor count its rows first, so the list is sized exactly. A fresh
      // cursor sits before the first row, which is why moveToNext is the first call; an empty
      // result returns an empty list, never null.
      final List<TempOrderItem> _result = new ArrayList<TempOrderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempOrderItem _item;
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpOrderHeaderID;
        if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
          _tmpOrderHeaderID = null;
        } else {
          _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductExtID;
        if (_cursor.isNull(_cursorIndexOfProductExtID)) {
          _tmpProductExtID = null;
        } else {
          _tmpProductExtID = _cursor.getString(_cursorIndexOfProductExtID);
        }
        final double _tmpOrdersI;
        _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        final double _tmpOrdersII;
        _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        // Remnants keeps a SQL NULL as a null Float instead of 0, so callers can tell a value that
        // was never entered from a zero remnant. isNull has to be checked first because getFloat
        // cannot return null.
        final Float _tmpRemnants;
        if (_cursor.isNull(_cursorIndexOfRemnants)) {
          _tmpRemnants = null;
        } else {
          _tmpRemnants = _cursor.getFloat(_cursorIndexOfRemnants);
        }
        final double _tmpPriceI;
        _tmpPriceI = _cursor.getDouble(_cursorIndexOfPriceI);
        final double _tmpPriceII;
        _tmpPriceII = _cursor.getDouble(_cursorIndexOfPriceII);
        // PricePromoI and PricePromoII are read with getFloat to match their float type in the
        // entity, while the neighbouring price columns use getDouble.
        final float _tmpPricePromoI;
        _tmpPricePromoI = _cursor.getFloat(_cursorIndexOfPricePromoI);
        final float _tmpPricePromoII;
        _tmpPricePromoII = _cursor.getFloat(_cursorIndexOfPricePromoII);
        final double _tmpDiscountI;
        _tmpDiscountI = _cursor.getDouble(_cursorIndexOfDiscountI);
        final double _tmpDiscountII;
        _tmpDiscountII = _cursor.getDouble(_cursorIndexOfDiscountII);
        final double _tmpDiscountHandI;
        _tmpDiscountHandI = _cursor.getDouble(_cursorIndexOfDiscountHandI);
        final double _tmpDiscountHandII;
        _tmpDiscountHandII = _cursor.getDouble(_cursorIndexOfDiscountHandII);
        final double _tmpDiscountPromoI;
        _tmpDiscountPromoI = _cursor.getDouble(_cursorIndexOfDiscountPromoI);
        final double _tmpDiscountPromoII;
        _tmpDiscountPromoII = _cursor.getDouble(_cursorIndexOfDiscountPromoII);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final double _tmpRowSumI;
        _tmpRowSumI = _cursor.getDouble(_cursorIndexOfRowSumI);
        final double _tmpRowSumII;
        _tmpRowSumII = _cursor.getDouble(_cursorIndexOfRowSumII);
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpPromoActionIdI;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdI)) {
          _tmpPromoActionIdI = null;
        } else {
          _tmpPromoActionIdI = _cursor.getString(_cursorIndexOfPromoActionIdI);
        }
        final String _tmpPromoActionIdII;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdII)) {
          _tmpPromoActionIdII = null;
        } else {
          _tmpPromoActionIdII = _cursor.getString(_cursorIndexOfPromoActionIdII);
        }
        // TradePromoReason and isChangedPrice come back as Integer so that NULL survives the read;
        // this is the value the promo queries compare with 1 or 2.
        final Integer _tmpTradePromoReason;
        if (_cursor.isNull(_cursorIndexOfTradePromoReason)) {
          _tmpTradePromoReason = null;
        } else {
          _tmpTradePromoReason = _cursor.getInt(_cursorIndexOfTradePromoReason);
        }
        final Integer _tmpIsChangedPrice;
        if (_cursor.isNull(_cursorIndexOfIsChangedPrice)) {
          _tmpIsChangedPrice = null;
        } else {
          _tmpIsChangedPrice = _cursor.getInt(_cursorIndexOfIsChangedPrice);
        }
        final Double _tmpRecommendedOrder;
        if (_cursor.isNull(_cursorIndexOfRecommendedOrder)) {
          _tmpRecommendedOrder = null;
        } else {
          _tmpRecommendedOrder = _cursor.getDouble(_cursorIndexOfRecommendedOrder);
        }
        final String _tmpWarehouseExtId;
        if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
          _tmpWarehouseExtId = null;
        } else {
          _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
        }
        final double _tmpPriceBasic;
        _tmpPriceBasic = _cursor.getDouble(_cursorIndexOfPriceBasic);
        final Double _tmpPriceCalculated;
        if (_cursor.isNull(_cursorIndexOfPriceCalculated)) {
          _tmpPriceCalculated = null;
        } else {
          _tmpPriceCalculated = _cursor.getDouble(_cursorIndexOfPriceCalculated);
        }
        // Arguments follow the TempOrderItem constructor's parameter order, which matches the
        // column list of the insert. Swapping two columns of the same type here would still
        // compile and silently put values in the wrong fields.
        _item = new TempOrderItem(_tmpID,_tmpUuid,_tmpOrderHeaderID,_tmpName,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpRemnants,_tmpPriceI,_tmpPriceII,_tmpPricePromoI,_tmpPricePromoII,_tmpDiscountI,_tmpDiscountII,_tmpDiscountHandI,_tmpDiscountHandII,_tmpDiscountPromoI,_tmpDiscountPromoII,_tmpAmount,_tmpRowSumI,_tmpRowSumII,_tmpEan,_tmpPromoActionIdI,_tmpPromoActionIdII,_tmpTradePromoReason,_tmpIsChangedPrice,_tmpRecommendedOrder,_tmpWarehouseExtId,_tmpPriceBasic,_tmpPriceCalculated);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when mapping throws, for example from
      // getColumnIndexOrThrow when a column is missing.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the order's lines that have a positive quantity in OrdersI or OrdersII, or a Remnants
  // value of zero or more, sorted by product sort position. The LEFT JOIN with Products supplies
  // only SortId for ordering; lines whose product has no Products row are still returned and sort
  // last.
  @Override
  public List<TempOrderItem> loadOrderedOrRemnantItems(final String orderHeaderID) {
    // p.SortId is null evaluates to 0 or 1, so products with a SortId come first in ascending
    // SortId and the rest follow by ProductExtID. Example: SortId 5, 2 and NULL give 2, then 5,
    // then the NULL one. A line with both quantities 0 and Remnants NULL is dropped, while
    // Remnants 0 keeps it. Selecting TempOrderItems.* keeps Products columns out of the cursor, so
    // the name lookups below find the line's own columns.
    final String _sql = "\n        SELECT TempOrderItems.*\n        FROM TempOrderItems \n        LEFT JOIN Products p ON ProductExtID = p.productId \n        WHERE OrderHeaderID = ?\n          AND (OrdersI > 0 OR OrdersII > 0 OR Remnants >= 0)\n        ORDER BY p.SortId is null, p.SortId ASC, [ProductExtID] ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderHeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row mapping repeats the one in getAll because the column set is the same
      // TempOrderItems.*; any change to the entity's columns has to be carried into each of these
      // readers.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderHeaderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductExtID");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersII");
      final int _cursorIndexOfRemnants = CursorUtil.getColumnIndexOrThrow(_cursor, "Remnants");
      final int _cursorIndexOfPriceI = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceI");
      final int _cursorIndexOfPriceII = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceII");
      final int _cursorIndexOfPricePromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoI");
      final int _cursorIndexOfPricePromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoII");
      final int _cursorIndexOfDiscountI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountI");
      final int _cursorIndexOfDiscountII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountII");
      final int _cursorIndexOfDiscountHandI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandI");
      final int _cursorIndexOfDiscountHandII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandII");
      final int _cursorIndexOfDiscountPromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoI");
      final int _cursorIndexOfDiscountPromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoII");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfRowSumI = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumI");
      final int _cursorIndexOfRowSumII = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumII");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
      final int _cursorIndexOfPromoActionIdI = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdI");
      final int _cursorIndexOfPromoActionIdII = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdII");
      final int _cursorIndexOfTradePromoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "TradePromoReason");
      final int _cursorIndexOfIsChangedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedPrice");
      final int _cursorIndexOfRecommendedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendedOrder");
      final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
      final int _cursorIndexOfPriceBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBasic");
      final int _cursorIndexOfPriceCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceCalculated");
      final List<TempOrderItem> _result = new ArrayList<TempOrderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempOrderItem _item;
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpOrderHeaderID;
        if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
          _tmpOrderHeaderID = null;
        } else {
          _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductExtID;
        if (_cursor.isNull(_cursorIndexOfProductExtID)) {
          _tmpProductExtID = null;
        } else {
          _tmpProductExtID = _cursor.getString(_cursorIndexOfProductExtID);
        }
        final double _tmpOrdersI;
        _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        final double _tmpOrdersII;
        _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        final Float _tmpRemnants;
        if (_cursor.isNull(_cursorIndexOfRemnants)) {
          _tmpRemnants = null;
        } else {
          _tmpRemnants = _cursor.getFloat(_cursorIndexOfRemnants);
        }
        final double _tmpPriceI;
        _tmpPriceI = _cursor.getDouble(_cursorIndexOfPriceI);
        final double _tmpPriceII;
        _tmpPriceII = _cursor.getDouble(_cursorIndexOfPriceII);
        final float _tmpPricePromoI;
        _tmpPricePromoI = _cursor.getFloat(_cursorIndexOfPricePromoI);
        final float _tmpPricePromoII;
        _tmpPricePromoII = _cursor.getFloat(_cursorIndexOfPricePromoII);
        final double _tmpDiscountI;
        _tmpDiscountI = _cursor.getDouble(_cursorIndexOfDiscountI);
        final double _tmpDiscountII;
        _tmpDiscountII = _cursor.getDouble(_cursorIndexOfDiscountII);
        final double _tmpDiscountHandI;
        _tmpDiscountHandI = _cursor.getDouble(_cursorIndexOfDiscountHandI);
        final double _tmpDiscountHandII;
        _tmpDiscountHandII = _cursor.getDouble(_cursorIndexOfDiscountHandII);
        final double _tmpDiscountPromoI;
        _tmpDiscountPromoI = _cursor.getDouble(_cursorIndexOfDiscountPromoI);
        final double _tmpDiscountPromoII;
        _tmpDiscountPromoII = _cursor.getDouble(_cursorIndexOfDiscountPromoII);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final double _tmpRowSumI;
        _tmpRowSumI = _cursor.getDouble(_cursorIndexOfRowSumI);
        final double _tmpRowSumII;
        _tmpRowSumII = _cursor.getDouble(_cursorIndexOfRowSumII);
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpPromoActionIdI;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdI)) {
          _tmpPromoActionIdI = null;
        } else {
          _tmpPromoActionIdI = _cursor.getString(_cursorIndexOfPromoActionIdI);
        }
        final String _tmpPromoActionIdII;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdII)) {
          _tmpPromoActionIdII = null;
        } else {
          _tmpPromoActionIdII = _cursor.getString(_cursorIndexOfPromoActionIdII);
        }
        final Integer _tmpTradePromoReason;
        if (_cursor.isNull(_cursorIndexOfTradePromoReason)) {
          _tmpTradePromoReason = null;
        } else {
          _tmpTradePromoReason = _cursor.getInt(_cursorIndexOfTradePromoReason);
        }
        final Integer _tmpIsChangedPrice;
        if (_cursor.isNull(_cursorIndexOfIsChangedPrice)) {
          _tmpIsChangedPrice = null;
        } else {
          _tmpIsChangedPrice = _cursor.getInt(_cursorIndexOfIsChangedPrice);
        }
        final Double _tmpRecommendedOrder;
        if (_cursor.isNull(_cursorIndexOfRecommendedOrder)) {
          _tmpRecommendedOrder = null;
        } else {
          _tmpRecommendedOrder = _cursor.getDouble(_cursorIndexOfRecommendedOrder);
        }
        final String _tmpWarehouseExtId;
        if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
          _tmpWarehouseExtId = null;
        } else {
          _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
        }
        final double _tmpPriceBasic;
        _tmpPriceBasic = _cursor.getDouble(_cursorIndexOfPriceBasic);
        final Double _tmpPriceCalculated;
        if (_cursor.isNull(_cursorIndexOfPriceCalculated)) {
          _tmpPriceCalculated = null;
        } else {
          _tmpPriceCalculated = _cursor.getDouble(_cursorIndexOfPriceCalculated);
        }
        // Same constructor order as in getAll; the SQL filter only decides which rows reach this
        // point, not how they are mapped.
        _item = new TempOrderItem(_tmpID,_tmpUuid,_tmpOrderHeaderID,_tmpName,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpRemnants,_tmpPriceI,_tmpPriceII,_tmpPricePromoI,_tmpPricePromoII,_tmpDiscountI,_tmpDiscountII,_tmpDiscountHandI,_tmpDiscountHandII,_tmpDiscountPromoI,_tmpDiscountPromoII,_tmpAmount,_tmpRowSumI,_tmpRowSumII,_tmpEan,_tmpPromoActionIdI,_tmpPromoActionIdII,_tmpTradePromoReason,_tmpIsChangedPrice,_tmpRecommendedOrder,_tmpWarehouseExtId,_tmpPriceBasic,_tmpPriceCalculated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the product id and full name of products ordered in any temp order, with no order header
  // filter. fullName IS NOT NULL also removes lines whose product has no Products row, because the
  // LEFT JOIN leaves fullName NULL for them. DISTINCT collapses a product ordered on several lines
  // into one entry.
  @Override
  public List<TempOrderItemNamesXlsDto> loadTempOrderItemProductFullNames() {
    // Uses the same SortId-then-ProductExtID rule as loadOrderedOrRemnantItems, so products come
    // out in the same relative sequence as that list. The quoted aliases give the result columns
    // the names productId and fullName.
    final String _sql = "\n        SELECT DISTINCT p.productId AS 'productId', p.fullName AS 'fullName'\n        FROM TempOrderItems \n        LEFT JOIN Products p ON ProductExtID = p.productId \n        WHERE (OrdersI > 0 OR OrdersII > 0) AND fullName IS NOT NULL\n        ORDER BY p.SortId is null, p.SortId ASC, [ProductExtID] ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TempOrderItemNamesXlsDto> _result = new ArrayList<TempOrderItemNamesXlsDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempOrderItemNamesXlsDto _item;
        final String _tmpProductId;
        // Columns are read by position, 0 for productId and 1 for fullName, following the SELECT
        // list; reordering the SELECT would swap the two DTO fields without any error.
        if (_cursor.isNull(0)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(0);
        }
        final String _tmpFullName;
        if (_cursor.isNull(1)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(1);
        }
        _item = new TempOrderItemNamesXlsDto(_tmpProductId,_tmpFullName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the order's lines with a positive quantity in OrdersI or OrdersII; unlike
  // loadOrderedOrRemnantItems, lines that only carry a remnant are left out. No ORDER BY is given,
  // so row order is not fixed. A line appears once per matching Products row, or once if none
  // matches.
  @Override
  public List<TempOrderItem> loadOnlyOrderedTempItems(final String orderHeaderID) {
    // Example: OrdersI 0 with OrdersII 3 qualifies; both quantities 0 with Remnants 4 does not;
    // negative quantities do not qualify either.
    final String _sql = "\n        SELECT TempOrderItems.*\n        FROM TempOrderItems \n        LEFT JOIN Products p ON ProductExtID = p.productId \n        WHERE OrderHeaderID = ?\n          AND (OrdersI > 0 OR OrdersII > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderHeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderHeaderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductExtID");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersII");
      final int _cursorIndexOfRemnants = CursorUtil.getColumnIndexOrThrow(_cursor, "Remnants");
      final int _cursorIndexOfPriceI = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceI");
      final int _cursorIndexOfPriceII = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceII");
      final int _cursorIndexOfPricePromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoI");
      final int _cursorIndexOfPricePromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoII");
      final int _cursorIndexOfDiscountI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountI");
      final int _cursorIndexOfDiscountII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountII");
      final int _cursorIndexOfDiscountHandI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandI");
      final int _cursorIndexOfDiscountHandII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandII");
      final int _cursorIndexOfDiscountPromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoI");
      final int _cursorIndexOfDiscountPromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoII");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfRowSumI = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumI");
      final int _cursorIndexOfRowSumII = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumII");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
      final int _cursorIndexOfPromoActionIdI = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdI");
      final int _cursorIndexOfPromoActionIdII = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdII");
      final int _cursorIndexOfTradePromoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "TradePromoReason");
      final int _cursorIndexOfIsChangedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedPrice");
      final int _cursorIndexOfRecommendedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendedOrder");
      final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
      final int _cursorIndexOfPriceBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBasic");
      final int _cursorIndexOfPriceCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceCalculated");
      // Same mapping as the other full-row readers; a null orderHeaderID has already produced an
      // empty cursor by this point.
      final List<TempOrderItem> _result = new ArrayList<TempOrderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempOrderItem _item;
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpOrderHeaderID;
        if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
          _tmpOrderHeaderID = null;
        } else {
          _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductExtID;
        if (_cursor.isNull(_cursorIndexOfProductExtID)) {
          _tmpProductExtID = null;
        } else {
          _tmpProductExtID = _cursor.getString(_cursorIndexOfProductExtID);
        }
        final double _tmpOrdersI;
        _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        final double _tmpOrdersII;
        _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        final Float _tmpRemnants;
        if (_cursor.isNull(_cursorIndexOfRemnants)) {
          _tmpRemnants = null;
        } else {
          _tmpRemnants = _cursor.getFloat(_cursorIndexOfRemnants);
        }
        final double _tmpPriceI;
        _tmpPriceI = _cursor.getDouble(_cursorIndexOfPriceI);
        final double _tmpPriceII;
        _tmpPriceII = _cursor.getDouble(_cursorIndexOfPriceII);
        final float _tmpPricePromoI;
        _tmpPricePromoI = _cursor.getFloat(_cursorIndexOfPricePromoI);
        final float _tmpPricePromoII;
        _tmpPricePromoII = _cursor.getFloat(_cursorIndexOfPricePromoII);
        final double _tmpDiscountI;
        _tmpDiscountI = _cursor.getDouble(_cursorIndexOfDiscountI);
        final double _tmpDiscountII;
        _tmpDiscountII = _cursor.getDouble(_cursorIndexOfDiscountII);
        final double _tmpDiscountHandI;
        _tmpDiscountHandI = _cursor.getDouble(_cursorIndexOfDiscountHandI);
        final double _tmpDiscountHandII;
        _tmpDiscountHandII = _cursor.getDouble(_cursorIndexOfDiscountHandII);
        final double _tmpDiscountPromoI;
        _tmpDiscountPromoI = _cursor.getDouble(_cursorIndexOfDiscountPromoI);
        final double _tmpDiscountPromoII;
        _tmpDiscountPromoII = _cursor.getDouble(_cursorIndexOfDiscountPromoII);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final double _tmpRowSumI;
        _tmpRowSumI = _cursor.getDouble(_cursorIndexOfRowSumI);
        final double _tmpRowSumII;
        _tmpRowSumII = _cursor.getDouble(_cursorIndexOfRowSumII);
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpPromoActionIdI;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdI)) {
          _tmpPromoActionIdI = null;
        } else {
          _tmpPromoActionIdI = _cursor.getString(_cursorIndexOfPromoActionIdI);
        }
        final String _tmpPromoActionIdII;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdII)) {
          _tmpPromoActionIdII = null;
        } else {
          _tmpPromoActionIdII = _cursor.getString(_cursorIndexOfPromoActionIdII);
        }
        final Integer _tmpTradePromoReason;
        if (_cursor.isNull(_cursorIndexOfTradePromoReason)) {
          _tmpTradePromoReason = null;
        } else {
          _tmpTradePromoReason = _cursor.getInt(_cursorIndexOfTradePromoReason);
        }
        final Integer _tmpIsChangedPrice;
        if (_cursor.isNull(_cursorIndexOfIsChangedPrice)) {
          _tmpIsChangedPrice = null;
        } else {
          _tmpIsChangedPrice = _cursor.getInt(_cursorIndexOfIsChangedPrice);
        }
        final Double _tmpRecommendedOrder;
        if (_cursor.isNull(_cursorIndexOfRecommendedOrder)) {
          _tmpRecommendedOrder = null;
        } else {
          _tmpRecommendedOrder = _cursor.getDouble(_cursorIndexOfRecommendedOrder);
        }
        final String _tmpWarehouseExtId;
        if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
          _tmpWarehouseExtId = null;
        } else {
          _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
        }
        final double _tmpPriceBasic;
        _tmpPriceBasic = _cursor.getDouble(_cursorIndexOfPriceBasic);
        final Double _tmpPriceCalculated;
        if (_cursor.isNull(_cursorIndexOfPriceCalculated)) {
          _tmpPriceCalculated = null;
        } else {
          _tmpPriceCalculated = _cursor.getDouble(_cursorIndexOfPriceCalculated);
        }
        _item = new TempOrderItem(_tmpID,_tmpUuid,_tmpOrderHeaderID,_tmpName,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpRemnants,_tmpPriceI,_tmpPriceII,_tmpPricePromoI,_tmpPricePromoII,_tmpDiscountI,_tmpDiscountII,_tmpDiscountHandI,_tmpDiscountHandII,_tmpDiscountPromoI,_tmpDiscountPromoII,_tmpAmount,_tmpRowSumI,_tmpRowSumII,_tmpEan,_tmpPromoActionIdI,_tmpPromoActionIdII,_tmpTradePromoReason,_tmpIsChangedPrice,_tmpRecommendedOrder,_tmpWarehouseExtId,_tmpPriceBasic,_tmpPriceCalculated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Collects lines linked through TempOrderPromo to one promo condition that have TradePromoReason
  // 1 and a positive hand discount in either discount column. It is not limited to one order
  // header. The inner JOIN returns a line once for each TempOrderPromo row linking it to this
  // condition, so two such rows give the same line twice.
  @Override
  public List<TempOrderItem> loadOnlyOrderedPromoWithHandDiscountByConditionId(
      final String promoConditionId) {
    // A line with NULL TradePromoReason never equals 1, and hand discounts of 0 on both sides
    // exclude a line even when the promo link exists. A null condition id binds NULL and yields an
    // empty list.
    final String _sql = "\n        SELECT toi.* \n        FROM TempOrderItems toi\n        JOIN TempOrderPromo top ON toi.UUID = top.tempOrderItemUUId\n        WHERE toi.TradePromoReason = 1\n          AND top.promoConditionId = ?\n          AND (toi.DiscountHandI > 0 OR toi.DiscountHandII > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (promoConditionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promoConditionId);
    }
    __db.assertNotSuspendingTransaction();
    // With no order header bound, the result can mix lines from different temp orders; each
    // returned item still carries its OrderHeaderID for callers that need to separate them.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderHeaderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductExtID");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersII");
      final int _cursorIndexOfRemnants = CursorUtil.getColumnIndexOrThrow(_cursor, "Remnants");
      final int _cursorIndexOfPriceI = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceI");
      final int _cursorIndexOfPriceII = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceII");
      final int _cursorIndexOfPricePromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoI");
      final int _cursorIndexOfPricePromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoII");
      final int _cursorIndexOfDiscountI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountI");
      final int _cursorIndexOfDiscountII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountII");
      final int _cursorIndexOfDiscountHandI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandI");
      final int _cursorIndexOfDiscountHandII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandII");
      final int _cursorIndexOfDiscountPromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoI");
      final int _cursorIndexOfDiscountPromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoII");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfRowSumI = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumI");
      final int _cursorIndexOfRowSumII = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumII");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
      final int _cursorIndexOfPromoActionIdI = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdI");
      final int _cursorIndexOfPromoActionIdII = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdII");
      final int _cursorIndexOfTradePromoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "TradePromoReason");
      final int _cursorIndexOfIsChangedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedPrice");
      final int _cursorIndexOfRecommendedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendedOrder");
      final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
      final int _cursorIndexOfPriceBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBasic");
      final int _cursorIndexOfPriceCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceCalculated");
      final List<TempOrderItem> _result = new ArrayList<TempOrderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempOrderItem _item;
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpOrderHeaderID;
        if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
          _tmpOrderHeaderID = null;
        } else {
          _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductExtID;
        if (_cursor.isNull(_cursorIndexOfProductExtID)) {
          _tmpProductExtID = null;
        } else {
          _tmpProductExtID = _cursor.getString(_cursorIndexOfProductExtID);
        }
        final double _tmpOrdersI;
        _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        final double _tmpOrdersII;
        _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        final Float _tmpRemnants;
        if (_cursor.isNull(_cursorIndexOfRemnants)) {
          _tmpRemnants = null;
        } else {
          _tmpRemnants = _cursor.getFloat(_cursorIndexOfRemnants);
        }
        final double _tmpPriceI;
        _tmpPriceI = _cursor.getDouble(_cursorIndexOfPriceI);
        final double _tmpPriceII;
        _tmpPriceII = _cursor.getDouble(_cursorIndexOfPriceII);
        final float _tmpPricePromoI;
        _tmpPricePromoI = _cursor.getFloat(_cursorIndexOfPricePromoI);
        final float _tmpPricePromoII;
        _tmpPricePromoII = _cursor.getFloat(_cursorIndexOfPricePromoII);
        final double _tmpDiscountI;
        _tmpDiscountI = _cursor.getDouble(_cursorIndexOfDiscountI);
        final double _tmpDiscountII;
        _tmpDiscountII = _cursor.getDouble(_cursorIndexOfDiscountII);
        final double _tmpDiscountHandI;
        _tmpDiscountHandI = _cursor.getDouble(_cursorIndexOfDiscountHandI);
        final double _tmpDiscountHandII;
        _tmpDiscountHandII = _cursor.getDouble(_cursorIndexOfDiscountHandII);
        final double _tmpDiscountPromoI;
        _tmpDiscountPromoI = _cursor.getDouble(_cursorIndexOfDiscountPromoI);
        final double _tmpDiscountPromoII;
        _tmpDiscountPromoII = _cursor.getDouble(_cursorIndexOfDiscountPromoII);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final double _tmpRowSumI;
        _tmpRowSumI = _cursor.getDouble(_cursorIndexOfRowSumI);
        final double _tmpRowSumII;
        _tmpRowSumII = _cursor.getDouble(_cursorIndexOfRowSumII);
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpPromoActionIdI;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdI)) {
          _tmpPromoActionIdI = null;
        } else {
          _tmpPromoActionIdI = _cursor.getString(_cursorIndexOfPromoActionIdI);
        }
        final String _tmpPromoActionIdII;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdII)) {
          _tmpPromoActionIdII = null;
        } else {
          _tmpPromoActionIdII = _cursor.getString(_cursorIndexOfPromoActionIdII);
        }
        final Integer _tmpTradePromoReason;
        if (_cursor.isNull(_cursorIndexOfTradePromoReason)) {
          _tmpTradePromoReason = null;
        } else {
          _tmpTradePromoReason = _cursor.getInt(_cursorIndexOfTradePromoReason);
        }
        final Integer _tmpIsChangedPrice;
        if (_cursor.isNull(_cursorIndexOfIsChangedPrice)) {
          _tmpIsChangedPrice = null;
        } else {
          _tmpIsChangedPrice = _cursor.getInt(_cursorIndexOfIsChangedPrice);
        }
        final Double _tmpRecommendedOrder;
        if (_cursor.isNull(_cursorIndexOfRecommendedOrder)) {
          _tmpRecommendedOrder = null;
        } else {
          _tmpRecommendedOrder = _cursor.getDouble(_cursorIndexOfRecommendedOrder);
        }
        final String _tmpWarehouseExtId;
        if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
          _tmpWarehouseExtId = null;
        } else {
          _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
        }
        final double _tmpPriceBasic;
        _tmpPriceBasic = _cursor.getDouble(_cursorIndexOfPriceBasic);
        final Double _tmpPriceCalculated;
        if (_cursor.isNull(_cursorIndexOfPriceCalculated)) {
          _tmpPriceCalculated = null;
        } else {
          _tmpPriceCalculated = _cursor.getDouble(_cursorIndexOfPriceCalculated);
        }
        _item = new TempOrderItem(_tmpID,_tmpUuid,_tmpOrderHeaderID,_tmpName,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpRemnants,_tmpPriceI,_tmpPriceII,_tmpPricePromoI,_tmpPricePromoII,_tmpDiscountI,_tmpDiscountII,_tmpDiscountHandI,_tmpDiscountHandII,_tmpDiscountPromoI,_tmpDiscountPromoII,_tmpAmount,_tmpRowSumI,_tmpRowSumII,_tmpEan,_tmpPromoActionIdI,_tmpPromoActionIdII,_tmpTradePromoReason,_tmpIsChangedPrice,_tmpRecommendedOrder,_tmpWarehouseExtId,_tmpPriceBasic,_tmpPriceCalculated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as the condition query but matches TempOrderPromo on promoBenefitId and requires
  // TradePromoReason 2. A line linked by several promo rows with this benefit id appears once per
  // link, and lines of every order header are searched.
  @Override
  public List<TempOrderItem> loadOnlyOrderedPromoWithHandDiscountByBenefitId(
      final String promoBenefitId) {
    // The single placeholder is bound to promoBenefitId; a null id binds NULL, which never
    // matches, so the list comes back empty.
    final String _sql = "\n        SELECT toi.* \n        FROM TempOrderItems toi\n        JOIN TempOrderPromo top ON toi.UUID = top.tempOrderItemUUId\n        --JOIN PromoGroupBenefits pgb ON top.promoBenefitId = pgb.id \n        WHERE toi.TradePromoReason = 2 --AND pgb.benefitTypeId = 2 \n          AND (toi.DiscountHandI > 0 OR toi.DiscountHandII > 0) \n          AND top.promoBenefitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (promoBenefitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promoBenefitId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderHeaderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductExtID");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersII");
      final int _cursorIndexOfRemnants = CursorUtil.getColumnIndexOrThrow(_cursor, "Remnants");
      final int _cursorIndexOfPriceI = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceI");
      final int _cursorIndexOfPriceII = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceII");
      final int _cursorIndexOfPricePromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoI");
      final int _cursorIndexOfPricePromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoII");
      final int _cursorIndexOfDiscountI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountI");
      final int _cursorIndexOfDiscountII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountII");
      final int _cursorIndexOfDiscountHandI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandI");
      final int _cursorIndexOfDiscountHandII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandII");
      final int _cursorIndexOfDiscountPromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoI");
      final int _cursorIndexOfDiscountPromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoII");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfRowSumI = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumI");
      final int _cursorIndexOfRowSumII = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumII");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
      final int _cursorIndexOfPromoActionIdI = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdI");
      final int _cursorIndexOfPromoActionIdII = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdII");
      final int _cursorIndexOfTradePromoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "TradePromoReason");
      final int _cursorIndexOfIsChangedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedPrice");
      final int _cursorIndexOfRecommendedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendedOrder");
      final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
      final int _cursorIndexOfPriceBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBasic");
      final int _cursorIndexOfPriceCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceCalculated");
      final List<TempOrderItem> _result = new ArrayList<TempOrderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempOrderItem _item;
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpOrderHeaderID;
        if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
          _tmpOrderHeaderID = null;
        } else {
          _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductExtID;
        if (_cursor.isNull(_cursorIndexOfProductExtID)) {
          _tmpProductExtID = null;
        } else {
          _tmpProductExtID = _cursor.getString(_cursorIndexOfProductExtID);
        }
        final double _tmpOrdersI;
        _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        final double _tmpOrdersII;
        _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        final Float _tmpRemnants;
        if (_cursor.isNull(_cursorIndexOfRemnants)) {
          _tmpRemnants = null;
        } else {
          _tmpRemnants = _cursor.getFloat(_cursorIndexOfRemnants);
        }
        final double _tmpPriceI;
        _tmpPriceI = _cursor.getDouble(_cursorIndexOfPriceI);
        final double _tmpPriceII;
        _tmpPriceII = _cursor.getDouble(_cursorIndexOfPriceII);
        final float _tmpPricePromoI;
        _tmpPricePromoI = _cursor.getFloat(_cursorIndexOfPricePromoI);
        final float _tmpPricePromoII;
        _tmpPricePromoII = _cursor.getFloat(_cursorIndexOfPricePromoII);
        final double _tmpDiscountI;
        _tmpDiscountI = _cursor.getDouble(_cursorIndexOfDiscountI);
        final double _tmpDiscountII;
        _tmpDiscountII = _cursor.getDouble(_cursorIndexOfDiscountII);
        final double _tmpDiscountHandI;
        _tmpDiscountHandI = _cursor.getDouble(_cursorIndexOfDiscountHandI);
        final double _tmpDiscountHandII;
        _tmpDiscountHandII = _cursor.getDouble(_cursorIndexOfDiscountHandII);
        final double _tmpDiscountPromoI;
        _tmpDiscountPromoI = _cursor.getDouble(_cursorIndexOfDiscountPromoI);
        final double _tmpDiscountPromoII;
        _tmpDiscountPromoII = _cursor.getDouble(_cursorIndexOfDiscountPromoII);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final double _tmpRowSumI;
        _tmpRowSumI = _cursor.getDouble(_cursorIndexOfRowSumI);
        final double _tmpRowSumII;
        _tmpRowSumII = _cursor.getDouble(_cursorIndexOfRowSumII);
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpPromoActionIdI;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdI)) {
          _tmpPromoActionIdI = null;
        } else {
          _tmpPromoActionIdI = _cursor.getString(_cursorIndexOfPromoActionIdI);
        }
        final String _tmpPromoActionIdII;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdII)) {
          _tmpPromoActionIdII = null;
        } else {
          _tmpPromoActionIdII = _cursor.getString(_cursorIndexOfPromoActionIdII);
        }
        final Integer _tmpTradePromoReason;
        if (_cursor.isNull(_cursorIndexOfTradePromoReason)) {
          _tmpTradePromoReason = null;
        } else {
          _tmpTradePromoReason = _cursor.getInt(_cursorIndexOfTradePromoReason);
        }
        final Integer _tmpIsChangedPrice;
        if (_cursor.isNull(_cursorIndexOfIsChangedPrice)) {
          _tmpIsChangedPrice = null;
        } else {
          _tmpIsChangedPrice = _cursor.getInt(_cursorIndexOfIsChangedPrice);
        }
        final Double _tmpRecommendedOrder;
        if (_cursor.isNull(_cursorIndexOfRecommendedOrder)) {
          _tmpRecommendedOrder = null;
        } else {
          _tmpRecommendedOrder = _cursor.getDouble(_cursorIndexOfRecommendedOrder);
        }
        final String _tmpWarehouseExtId;
        if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
          _tmpWarehouseExtId = null;
        } else {
          _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
        }
        final double _tmpPriceBasic;
        _tmpPriceBasic = _cursor.getDouble(_cursorIndexOfPriceBasic);
        final Double _tmpPriceCalculated;
        if (_cursor.isNull(_cursorIndexOfPriceCalculated)) {
          _tmpPriceCalculated = null;
        } else {
          _tmpPriceCalculated = _cursor.getDouble(_cursorIndexOfPriceCalculated);
        }
        _item = new TempOrderItem(_tmpID,_tmpUuid,_tmpOrderHeaderID,_tmpName,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpRemnants,_tmpPriceI,_tmpPriceII,_tmpPricePromoI,_tmpPricePromoII,_tmpDiscountI,_tmpDiscountII,_tmpDiscountHandI,_tmpDiscountHandII,_tmpDiscountPromoI,_tmpDiscountPromoII,_tmpAmount,_tmpRowSumI,_tmpRowSumII,_tmpEan,_tmpPromoActionIdI,_tmpPromoActionIdII,_tmpTradePromoReason,_tmpIsChangedPrice,_tmpRecommendedOrder,_tmpWarehouseExtId,_tmpPriceBasic,_tmpPriceCalculated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all lines of one order header through the Products LEFT JOIN with no quantity filter
  // and no ORDER BY. Selecting TempOrderItems.* keeps the columns identical to getAll, and a line
  // appears once per matching Products row, or once if none matches.
  @Override
  public List<TempOrderItem> loadTempOrderItems(final String orderHeaderID) {
    final String _sql = "\n        SELECT TempOrderItems.*\n        FROM TempOrderItems \n        LEFT JOIN Products p ON ProductExtID = p.productId \n        WHERE OrderHeaderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderHeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderHeaderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductExtID");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersII");
      final int _cursorIndexOfRemnants = CursorUtil.getColumnIndexOrThrow(_cursor, "Remnants");
      final int _cursorIndexOfPriceI = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceI");
      final int _cursorIndexOfPriceII = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceII");
      final int _cursorIndexOfPricePromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoI");
      final int _cursorIndexOfPricePromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoII");
      final int _cursorIndexOfDiscountI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountI");
      final int _cursorIndexOfDiscountII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountII");
      final int _cursorIndexOfDiscountHandI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandI");
      final int _cursorIndexOfDiscountHandII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandII");
      final int _cursorIndexOfDiscountPromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoI");
      final int _cursorIndexOfDiscountPromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoII");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfRowSumI = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumI");
      final int _cursorIndexOfRowSumII = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumII");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
      final int _cursorIndexOfPromoActionIdI = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdI");
      final int _cursorIndexOfPromoActionIdII = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdII");
      final int _cursorIndexOfTradePromoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "TradePromoReason");
      final int _cursorIndexOfIsChangedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedPrice");
      final int _cursorIndexOfRecommendedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendedOrder");
      final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
      final int _cursorIndexOfPriceBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBasic");
      final int _cursorIndexOfPriceCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceCalculated");
      final List<TempOrderItem> _result = new ArrayList<TempOrderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempOrderItem _item;
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpOrderHeaderID;
        if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
          _tmpOrderHeaderID = null;
        } else {
          _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductExtID;
        if (_cursor.isNull(_cursorIndexOfProductExtID)) {
          _tmpProductExtID = null;
        } else {
          _tmpProductExtID = _cursor.getString(_cursorIndexOfProductExtID);
        }
        final double _tmpOrdersI;
        _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        final double _tmpOrdersII;
        _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        final Float _tmpRemnants;
        if (_cursor.isNull(_cursorIndexOfRemnants)) {
          _tmpRemnants = null;
        } else {
          _tmpRemnants = _cursor.getFloat(_cursorIndexOfRemnants);
        }
        final double _tmpPriceI;
        _tmpPriceI = _cursor.getDouble(_cursorIndexOfPriceI);
        final double _tmpPriceII;
        _tmpPriceII = _cursor.getDouble(_cursorIndexOfPriceII);
        final float _tmpPricePromoI;
        _tmpPricePromoI = _cursor.getFloat(_cursorIndexOfPricePromoI);
        final float _tmpPricePromoII;
        _tmpPricePromoII = _cursor.getFloat(_cursorIndexOfPricePromoII);
        final double _tmpDiscountI;
        _tmpDiscountI = _cursor.getDouble(_cursorIndexOfDiscountI);
        final double _tmpDiscountII;
        _tmpDiscountII = _cursor.getDouble(_cursorIndexOfDiscountII);
        final double _tmpDiscountHandI;
        _tmpDiscountHandI = _cursor.getDouble(_cursorIndexOfDiscountHandI);
        final double _tmpDiscountHandII;
        _tmpDiscountHandII = _cursor.getDouble(_cursorIndexOfDiscountHandII);
        final double _tmpDiscountPromoI;
        _tmpDiscountPromoI = _cursor.getDouble(_cursorIndexOfDiscountPromoI);
        final double _tmpDiscountPromoII;
        _tmpDiscountPromoII = _cursor.getDouble(_cursorIndexOfDiscountPromoII);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final double _tmpRowSumI;
        _tmpRowSumI = _cursor.getDouble(_cursorIndexOfRowSumI);
        final double _tmpRowSumII;
        _tmpRowSumII = _cursor.getDouble(_cursorIndexOfRowSumII);
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpPromoActionIdI;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdI)) {
          _tmpPromoActionIdI = null;
        } else {
          _tmpPromoActionIdI = _cursor.getString(_cursorIndexOfPromoActionIdI);
        }
        final String _tmpPromoActionIdII;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdII)) {
          _tmpPromoActionIdII = null;
        } else {
          _tmpPromoActionIdII = _cursor.getString(_cursorIndexOfPromoActionIdII);
        }
        final Integer _tmpTradePromoReason;
        if (_cursor.isNull(_cursorIndexOfTradePromoReason)) {
          _tmpTradePromoReason = null;
        } else {
          _tmpTradePromoReason = _cursor.getInt(_cursorIndexOfTradePromoReason);
        }
        final Integer _tmpIsChangedPrice;
        if (_cursor.isNull(_cursorIndexOfIsChangedPrice)) {
          _tmpIsChangedPrice = null;
        } else {
          _tmpIsChangedPrice = _cursor.getInt(_cursorIndexOfIsChangedPrice);
        }
        final Double _tmpRecommendedOrder;
        if (_cursor.isNull(_cursorIndexOfRecommendedOrder)) {
          _tmpRecommendedOrder = null;
        } else {
          _tmpRecommendedOrder = _cursor.getDouble(_cursorIndexOfRecommendedOrder);
        }
        final String _tmpWarehouseExtId;
        if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
          _tmpWarehouseExtId = null;
        } else {
          _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
        }
        final double _tmpPriceBasic;
        _tmpPriceBasic = _cursor.getDouble(_cursorIndexOfPriceBasic);
        final Double _tmpPriceCalculated;
        if (_cursor.isNull(_cursorIndexOfPriceCalculated)) {
          _tmpPriceCalculated = null;
        } else {
          _tmpPriceCalculated = _cursor.getDouble(_cursorIndexOfPriceCalculated);
        }
        _item = new TempOrderItem(_tmpID,_tmpUuid,_tmpOrderHeaderID,_tmpName,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpRemnants,_tmpPriceI,_tmpPriceII,_tmpPricePromoI,_tmpPricePromoII,_tmpDiscountI,_tmpDiscountII,_tmpDiscountHandI,_tmpDiscountHandII,_tmpDiscountPromoI,_tmpDiscountPromoII,_tmpAmount,_tmpRowSumI,_tmpRowSumII,_tmpEan,_tmpPromoActionIdI,_tmpPromoActionIdII,_tmpTradePromoReason,_tmpIsChangedPrice,_tmpRecommendedOrder,_tmpWarehouseExtId,_tmpPriceBasic,_tmpPriceCalculated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether an order holds remnants but nothing ordered: among the lines passing the same
  // filter as loadOrderedOrRemnantItems, at least one must have a non-NULL Remnants and the
  // ordered quantities must add up to zero.
  @Override
  public boolean hasOnlyRemnants(final String orderHeaderID) {
    // Example: lines (OrdersI 0, OrdersII 0, Remnants 3) and (0, 0, 0) give COUNT 2 and SUM 0, so
    // the result is 1. Adding a line (2, 0, NULL) passes the filter, makes SUM 2 and turns the
    // result to 0. An order with no qualifying lines gives COUNT 0, so the CASE yields 0 even
    // though SUM is then NULL.
    final String _sql = "\n        SELECT \n            CASE WHEN COUNT(TempOrderItems.Remnants) > 0 AND SUM(TempOrderItems.OrdersI + TempOrderItems.OrdersII) = 0 THEN 1\n                 ELSE 0\n            END AS hasRemnants\n        FROM TempOrderItems \n        WHERE OrderHeaderID = ?\n          AND (OrdersI > 0 OR OrdersII > 0 OR Remnants >= 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderHeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An aggregate with no GROUP BY returns exactly one row, so moveToFirst succeeds here; the
      // else branch treats an empty cursor as false, and any nonzero value counts as true.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds lines for one product across every order header, matching on ProductExtID. Only lines
  // whose TradePromoReason is NULL qualify, so lines marked with 1 or 2 for the promo queries are
  // excluded. A null productId returns an empty list.
  @Override
  public List<TempOrderItem> loadTempOrderItemsById(final String productId) {
    // IS NULL is the test that matches missing values; an equality test against NULL would never
    // be true.
    final String _sql = "\n        SELECT * \n        FROM TempOrderItems\n        WHERE ProductExtID = ?\n          AND TradePromoReason IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderHeaderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductExtID");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersII");
      final int _cursorIndexOfRemnants = CursorUtil.getColumnIndexOrThrow(_cursor, "Remnants");
      final int _cursorIndexOfPriceI = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceI");
      final int _cursorIndexOfPriceII = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceII");
      final int _cursorIndexOfPricePromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoI");
      final int _cursorIndexOfPricePromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoII");
      final int _cursorIndexOfDiscountI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountI");
      final int _cursorIndexOfDiscountII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountII");
      final int _cursorIndexOfDiscountHandI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandI");
      final int _cursorIndexOfDiscountHandII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandII");
      final int _cursorIndexOfDiscountPromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoI");
      final int _cursorIndexOfDiscountPromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoII");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfRowSumI = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumI");
      final int _cursorIndexOfRowSumII = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumII");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
      final int _cursorIndexOfPromoActionIdI = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdI");
      final int _cursorIndexOfPromoActionIdII = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdII");
      final int _cursorIndexOfTradePromoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "TradePromoReason");
      final int _cursorIndexOfIsChangedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedPrice");
      final int _cursorIndexOfRecommendedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendedOrder");
      final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
      final int _cursorIndexOfPriceBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBasic");
      final int _cursorIndexOfPriceCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceCalculated");
      final List<TempOrderItem> _result = new ArrayList<TempOrderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempOrderItem _item;
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpOrderHeaderID;
        if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
          _tmpOrderHeaderID = null;
        } else {
          _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductExtID;
        if (_cursor.isNull(_cursorIndexOfProductExtID)) {
          _tmpProductExtID = null;
        } else {
          _tmpProductExtID = _cursor.getString(_cursorIndexOfProductExtID);
        }
        final double _tmpOrdersI;
        _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        final double _tmpOrdersII;
        _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        final Float _tmpRemnants;
        if (_cursor.isNull(_cursorIndexOfRemnants)) {
          _tmpRemnants = null;
        } else {
          _tmpRemnants = _cursor.getFloat(_cursorIndexOfRemnants);
        }
        final double _tmpPriceI;
        _tmpPriceI = _cursor.getDouble(_cursorIndexOfPriceI);
        final double _tmpPriceII;
        _tmpPriceII = _cursor.getDouble(_cursorIndexOfPriceII);
        final float _tmpPricePromoI;
        _tmpPricePromoI = _cursor.getFloat(_cursorIndexOfPricePromoI);
        final float _tmpPricePromoII;
        _tmpPricePromoII = _cursor.getFloat(_cursorIndexOfPricePromoII);
        final double _tmpDiscountI;
        _tmpDiscountI = _cursor.getDouble(_cursorIndexOfDiscountI);
        final double _tmpDiscountII;
        _tmpDiscountII = _cursor.getDouble(_cursorIndexOfDiscountII);
        final double _tmpDiscountHandI;
        _tmpDiscountHandI = _cursor.getDouble(_cursorIndexOfDiscountHandI);
        final double _tmpDiscountHandII;
        _tmpDiscountHandII = _cursor.getDouble(_cursorIndexOfDiscountHandII);
        final double _tmpDiscountPromoI;
        _tmpDiscountPromoI = _cursor.getDouble(_cursorIndexOfDiscountPromoI);
        final double _tmpDiscountPromoII;
        _tmpDiscountPromoII = _cursor.getDouble(_cursorIndexOfDiscountPromoII);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final double _tmpRowSumI;
        _tmpRowSumI = _cursor.getDouble(_cursorIndexOfRowSumI);
        final double _tmpRowSumII;
        _tmpRowSumII = _cursor.getDouble(_cursorIndexOfRowSumII);
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpPromoActionIdI;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdI)) {
          _tmpPromoActionIdI = null;
        } else {
          _tmpPromoActionIdI = _cursor.getString(_cursorIndexOfPromoActionIdI);
        }
        final String _tmpPromoActionIdII;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdII)) {
          _tmpPromoActionIdII = null;
        } else {
          _tmpPromoActionIdII = _cursor.getString(_cursorIndexOfPromoActionIdII);
        }
        final Integer _tmpTradePromoReason;
        if (_cursor.isNull(_cursorIndexOfTradePromoReason)) {
          _tmpTradePromoReason = null;
        } else {
          _tmpTradePromoReason = _cursor.getInt(_cursorIndexOfTradePromoReason);
        }
        final Integer _tmpIsChangedPrice;
        if (_cursor.isNull(_cursorIndexOfIsChangedPrice)) {
          _tmpIsChangedPrice = null;
        } else {
          _tmpIsChangedPrice = _cursor.getInt(_cursorIndexOfIsChangedPrice);
        }
        final Double _tmpRecommendedOrder;
        if (_cursor.isNull(_cursorIndexOfRecommendedOrder)) {
          _tmpRecommendedOrder = null;
        } else {
          _tmpRecommendedOrder = _cursor.getDouble(_cursorIndexOfRecommendedOrder);
        }
        final String _tmpWarehouseExtId;
        if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
          _tmpWarehouseExtId = null;
        } else {
          _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
        }
        final double _tmpPriceBasic;
        _tmpPriceBasic = _cursor.getDouble(_cursorIndexOfPriceBasic);
        final Double _tmpPriceCalculated;
        if (_cursor.isNull(_cursorIndexOfPriceCalculated)) {
          _tmpPriceCalculated = null;
        } else {
          _tmpPriceCalculated = _cursor.getDouble(_cursorIndexOfPriceCalculated);
        }
        _item = new TempOrderItem(_tmpID,_tmpUuid,_tmpOrderHeaderID,_tmpName,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpRemnants,_tmpPriceI,_tmpPriceII,_tmpPricePromoI,_tmpPricePromoII,_tmpDiscountI,_tmpDiscountII,_tmpDiscountHandI,_tmpDiscountHandII,_tmpDiscountPromoI,_tmpDiscountPromoII,_tmpAmount,_tmpRowSumI,_tmpRowSumII,_tmpEan,_tmpPromoActionIdI,_tmpPromoActionIdII,_tmpTradePromoReason,_tmpIsChangedPrice,_tmpRecommendedOrder,_tmpWarehouseExtId,_tmpPriceBasic,_tmpPriceCalculated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the ProductExtID of each ordered line, meaning a positive OrdersI or OrdersII, whose
  // warehouse is set and differs from stockId, across all orders. There is no DISTINCT, so a
  // product ordered on two such lines appears twice, and a NULL ProductExtID comes back as a null
  // entry.
  @Override
  public List<String> loadProductIdsFromOnlyOtherWarehouses(final String stockId) {
    // IS NOT compares with NULL safely: with stockId "A", lines with warehouse "A", "B" and NULL
    // yield only the "B" line. With a null stockId, IS NOT NULL holds for every set warehouse, so
    // all ordered lines that name a warehouse are returned. SQLite column names ignore case, so
    // productExtId reads ProductExtID.
    final String _sql = "\n        SELECT productExtId\n        FROM TempOrderItems\n        WHERE warehouseExtId IS NOT NULL \n          AND warehouseExtId IS NOT ?\n          AND (OrdersI > 0 OR OrdersII > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stockId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stockId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The single selected column is read by position 0, matching the one-column SELECT.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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

  // Reports whether any ordered line in any temp order belongs to a product with typeId 1. Because
  // the typeId test sits in WHERE, a line without a Products match has a NULL typeId and is
  // excluded, so the LEFT JOIN acts like an inner join here.
  @Override
  public boolean hasProductsTypeSKU() {
    // COUNT(toi.ID) > 0 yields 0 or 1 in a single row. Example: one line with OrdersII 1 whose
    // product has typeId 1 gives 1, so true; if every such line has both quantities 0, the count
    // is 0 and the result false.
    final String _sql = "\n        SELECT COUNT(toi.ID) > 0\n        FROM TempOrderItems toi \n        LEFT JOIN Products p ON p.productId = toi.ProductExtID \n        WHERE p.typeId = 1 AND (OrdersI > 0 OR OrdersII > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a counting query built by the caller and returns the first column of the first row as a
  // long, or 0 when the cursor is empty. What is counted depends entirely on the SQL passed in,
  // and its bind arguments must already be set on the request.
  @Override
  public long loadTempOrderItemsUniqueCount(final SupportSQLiteQuery request) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, request, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Only the cursor is closed; the request is the caller's object, not one taken from the
      // pool, so it is not released here.
      _cursor.close();
    }
  }

  // Returns true when the first column of the first row is nonzero; an empty cursor or a 0 gives
  // false. getSqlHasProductsTypeSKUByForm returns a SimpleSQLiteQuery, which is a
  // SupportSQLiteQuery and so fits this method's parameter.
  @Override
  public boolean hasProductsTypeSKUByForm(final SupportSQLiteQuery request) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, request, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Collects column 0 of every row as a string, keeping SQL NULLs as null entries and ignoring any
  // further columns. Only the position of the column matters, not its name, and no transaction is
  // opened.
  @Override
  public List<String> getProductNamesWithNotFilledRemains(final SupportSQLiteQuery request) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, request, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
    }
  }

  // Builds one RemainItemsDto per row through its no-argument constructor and fills only the
  // properties whose column exists in the caller's result. getColumnIndex returns -1 for an absent
  // name instead of throwing, so a query lacking warehouseName still maps and leaves that property
  // as the constructor set it.
  @Override
  public List<RemainItemsDto> getOverRemains(final SupportSQLiteQuery request) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, request, false, null);
    try {
      // Names are matched against the result's column labels, so the caller's SQL has to label its
      // columns productName, warehouseName, OrdersI and OrdersII for them to be picked up.
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndex(_cursor, "productName");
      final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndex(_cursor, "warehouseName");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndex(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndex(_cursor, "OrdersII");
      final List<RemainItemsDto> _result = new ArrayList<RemainItemsDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RemainItemsDto _item;
        _item = new RemainItemsDto();
        if (_cursorIndexOfProductName != -1) {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfProductName)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfProductName);
          }
          _item.setProductName(_tmp);
        }
        if (_cursorIndexOfWarehouseName != -1) {
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfWarehouseName)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfWarehouseName);
          }
          _item.setWarehouseName(_tmp_1);
        }
        if (_cursorIndexOfOrdersI != -1) {
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfOrdersI);
          _item.setOrdersI(_tmp_2);
        }
        if (_cursorIndexOfOrdersII != -1) {
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfOrdersII);
          _item.setOrdersII(_tmp_3);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Executes the caller's SQL on the read path and returns the first column of the first row as an
  // int, or 0 when no row comes back. No transaction is opened here, unlike saveAll and the delete
  // methods, and the request is not released.
  @Override
  public int updateRemains(final SupportSQLiteQuery request) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, request, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps each row of the caller's query to a TempOrderItemBySalePlanDto through its constructor.
  // Every column is optional: a missing orderItemId, ProductExtID, productQuantity or GroupId
  // column becomes null, and a missing OrdersI, OrdersII, PriceI or PriceII column becomes 0.0, so
  // a query that leaves out prices still produces items priced at zero.
  @Override
  public List<TempOrderItemBySalePlanDto> getTempOrderItemsTodayBySalePlan(
      final SupportSQLiteQuery request) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, request, false, null);
    try {
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndex(_cursor, "orderItemId");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndex(_cursor, "ProductExtID");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndex(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndex(_cursor, "OrdersII");
      final int _cursorIndexOfPriceI = CursorUtil.getColumnIndex(_cursor, "PriceI");
      final int _cursorIndexOfPriceII = CursorUtil.getColumnIndex(_cursor, "PriceII");
      final int _cursorIndexOfProductQuantity = CursorUtil.getColumnIndex(_cursor, "productQuantity");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "GroupId");
      final List<TempOrderItemBySalePlanDto> _result = new ArrayList<TempOrderItemBySalePlanDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempOrderItemBySalePlanDto _item;
        final String _tmpOrderItemId;
        // The -1 check must come before isNull and getString, which cannot be called with the
        // index of an absent column.
        if (_cursorIndexOfOrderItemId == -1) {
          _tmpOrderItemId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
            _tmpOrderItemId = null;
          } else {
            _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
          }
        }
        final String _tmpProductExtID;
        if (_cursorIndexOfProductExtID == -1) {
          _tmpProductExtID = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfProductExtID)) {
            _tmpProductExtID = null;
          } else {
            _tmpProductExtID = _cursor.getString(_cursorIndexOfProductExtID);
          }
        }
        final double _tmpOrdersI;
        if (_cursorIndexOfOrdersI == -1) {
          _tmpOrdersI = 0.0;
        } else {
          _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        }
        final double _tmpOrdersII;
        if (_cursorIndexOfOrdersII == -1) {
          _tmpOrdersII = 0.0;
        } else {
          _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        }
        final double _tmpPriceI;
        if (_cursorIndexOfPriceI == -1) {
          _tmpPriceI = 0.0;
        } else {
          _tmpPriceI = _cursor.getDouble(_cursorIndexOfPriceI);
        }
        final double _tmpPriceII;
        if (_cursorIndexOfPriceII == -1) {
          _tmpPriceII = 0.0;
        } else {
          _tmpPriceII = _cursor.getDouble(_cursorIndexOfPriceII);
        }
        // productQuantity keeps a SQL NULL as a null Double, while the quantity and price columns
        // above are primitives and have no null state.
        final Double _tmpProductQuantity;
        if (_cursorIndexOfProductQuantity == -1) {
          _tmpProductQuantity = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfProductQuantity)) {
            _tmpProductQuantity = null;
          } else {
            _tmpProductQuantity = _cursor.getDouble(_cursorIndexOfProductQuantity);
          }
        }
        final String _tmpGroupId;
        if (_cursorIndexOfGroupId == -1) {
          _tmpGroupId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
        }
        _item = new TempOrderItemBySalePlanDto(_tmpOrderItemId,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpPriceI,_tmpPriceII,_tmpProductQuantity,_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same optional-column mapping for document rows: a missing Name or unitId column gives null, a
  // missing Quantity or Price column gives 0.0, and a present unitId keeps a SQL NULL as a null
  // Integer.
  @Override
  public List<SalesDocumentItemsVansellingDto> getVansellingDocProducts(
      final SupportSQLiteQuery request) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, request, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "Name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "Quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "Price");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndex(_cursor, "unitId");
      final List<SalesDocumentItemsVansellingDto> _result = new ArrayList<SalesDocumentItemsVansellingDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesDocumentItemsVansellingDto _item;
        final String _tmpName;
        if (_cursorIndexOfName == -1) {
          _tmpName = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
        }
        final double _tmpQuantity;
        if (_cursorIndexOfQuantity == -1) {
          _tmpQuantity = 0.0;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final double _tmpPrice;
        if (_cursorIndexOfPrice == -1) {
          _tmpPrice = 0.0;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final Integer _tmpUnitId;
        if (_cursorIndexOfUnitId == -1) {
          _tmpUnitId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUnitId)) {
            _tmpUnitId = null;
          } else {
            _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
          }
        }
        _item = new SalesDocumentItemsVansellingDto(_tmpName,_tmpQuantity,_tmpPrice,_tmpUnitId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Touches no database: it calls the default body that TempOrderItemsDao supplies through its
  // DefaultImpls holder, passes this DAO as the receiver, and returns the SimpleSQLiteQuery built
  // there for the given form.
  @Override
  public SimpleSQLiteQuery getSqlHasProductsTypeSKUByForm(final String form) {
    return TempOrderItemsDao.DefaultImpls.getSqlHasProductsTypeSKUByForm(this, form);
  }

  // Returns an empty list because every column mapped in this class is a string or number SQLite
  // stores directly, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
