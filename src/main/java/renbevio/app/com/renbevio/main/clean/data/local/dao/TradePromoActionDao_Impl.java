/*
 * Stores and reads promo-action rows of the TradePromoActions table through Room, and turns rows
 * from caller-built queries into promo, twin-limit, product-grid, need-set and benefit objects.
 * The constructor prepares two reusable statement holders, an upsert adapter and a full-table
 * delete, which insertList and clearTable borrow for each call. The other methods either build
 * their own SQL and bind arguments, or take a ready SupportSQLiteQuery. They run it through
 * DBUtil.query and copy each cursor row, field by field, into an object. Readers with fixed SQL
 * look columns up with getColumnIndexOrThrow and fail when a column is absent. The readers that
 * take a query use getColumnIndex and fall back to null, zero or false for an absent column. Every
 * method except the two static and private helpers first asserts that it is not inside a
 * suspending transaction; all three writes and two reads wrap their work in an explicit
 * transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductAvailableInGridDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoActionShortDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoBenefitDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoNeedSetDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction;
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the TradePromoActionDao contract on one RoomDatabase; instances hold no per-call
 * state beyond the two prepared statement holders, so one instance can serve repeated calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TradePromoActionDao_Impl implements TradePromoActionDao {
  // Database that every query, statement compile and transaction in this class goes through; it is
  // set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Batch upsert helper bound to the TradePromoActions column list; insertList is its only user
  // here.
  private final EntityInsertionAdapter<TradePromoAction> __insertionAdapterOfTradePromoAction;

  // Holder for the parameterless full-table delete; clearTable acquires it and must release it
  // after each use.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds both statement holders eagerly, but neither compiles SQL here; the adapter and the
  // shared statement compile on first use against the given database.
  public TradePromoActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind must agree: the fourteen columns in the INSERT
    // list map, in order, to bind indexes 1 through 14.
    this.__insertionAdapterOfTradePromoAction = new EntityInsertionAdapter<TradePromoAction>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that violates a key or unique constraint is deleted and the new
        // row is written instead of raising an error, so re-inserting an existing promo overwrites
        // it.
        return "INSERT OR REPLACE INTO `TradePromoActions` (`id`,`Name`,`Description`,`StartDate`,`EndDate`,`ExtId`,`Type`,`NeedBuy`,`TotalQnt`,`GiftChoiseAbility`,`Priority`,`shortName`,`form`,`ignoreMultiplicity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TradePromoAction value) {
        // Nullable text fields are checked one by one and bound as SQL NULL when absent, because
        // bindString is not given a null value here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getExtId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtId());
        }
        // Type, NeedBuy and TotalQnt are primitives, so they are bound without a null check and
        // can never be stored as NULL by this adapter.
        stmt.bindLong(7, value.getType());
        stmt.bindDouble(8, value.getNeedBuy());
        stmt.bindDouble(9, value.getTotalQnt());
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0; the readers below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.getGiftChoiseAbility() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Priority is a boxed Integer, so a missing priority becomes NULL rather than 0; getActual
        // relies on that NULL to sort such promos last.
        if (value.getPriority() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPriority());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShortName());
        }
        // Form is nullable too; a NULL form is what lets a promo match any form in getActual's
        // "form = ? OR form IS NULL" test.
        if (value.getForm() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getForm());
        }
        // Same 1/0 encoding as GiftChoiseAbility, for the last of the fourteen placeholders.
        final int _tmp_1;
        _tmp_1 = value.getIgnoreMultiplicity() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
    // The DELETE text has no parameters, so one compiled statement can be shared across calls
    // through acquire and release instead of compiling on each clear.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TradePromoActions";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction. If, for example, the third of five rows throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
  @Override
  public void insertList(final List<TradePromoAction> promoActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the upsert once per element on the adapter's compiled statement; an empty list
      // inserts nothing and still commits an empty transaction.
      __insertionAdapterOfTradePromoAction.insert(promoActions);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on both success and exception;
      // without setTransactionSuccessful having run, closing it discards the changes.
      __db.endTransaction();
    }
  }

  // Deletes every row of TradePromoActions and leaves the other tables untouched.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts, and the outer finally hands it
    // back, so it returns to the holder even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, but the count is dropped because
        // the method returns void.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns the promo actions linked to twinId through TradeTwinPromoActions that pass three
  // tests. At least one of the promo's need-set products is among the products referenced by
  // TempOrderItems. deliveryDate falls inside the promo's date window. The promo's form equals the
  // given form or is NULL.
  @Override
  public List<TradePromoAction> getActual(final String twinId, final String deliveryDate,
      final int form) {
    // The date window compares text: it takes the leading characters of StartDate and EndDate and
    // appends start-of-day and end-of-day times, so deliveryDate must be in the same text layout
    // for BETWEEN to order correctly. "priority is null" yields 0 for set priorities and 1 for
    // NULL, so priorities 2, NULL, 1 come back as 1, 2, NULL, with ties broken by id.
    final String _sql = "SELECT tpa.* \n"
        + "FROM TradePromoActions tpa\n"
        + "JOIN TradeTwinPromoActions ttpa on tpa.id = ttpa.PromoActionId\n"
        + "WHERE (SELECT count(*)\n"
        + "       FROM TempOrderItems i \n"
        + "       JOIN Products p ON i.ProductExtID = p.ProductId\n"
        + "       JOIN TradePromoNeedSets tpns ON tpns.ProductId = p.ProductId\n"
        + "       WHERE tpns.PromoActionId = tpa.id) > 0 \n"
        + "   AND  ttpa.TwinId = ?\n"
        + "   AND ? BETWEEN substr(tpa.StartDate, 0, 11) || \" 00:00:00\" AND substr(tpa.EndDate, 0, 11) || \" 23:59:59\"    AND (form = ? OR form IS NULL) ORDER BY tpa.priority is null, tpa.priority, tpa.id;";
    // Takes a pooled query object sized for three arguments; it must be released after use, which
    // the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null twinId binds NULL, and "TwinId = NULL" is never true in SQL, so a null twinId always
    // yields an empty list.
    if (twinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, twinId);
    }
    _argIndex = 2;
    // A null deliveryDate makes the BETWEEN test NULL for every row, which likewise filters
    // everything out.
    if (deliveryDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryDate);
    }
    _argIndex = 3;
    // form is a primitive int, so it is always bound and a NULL-form promo matches only through
    // the IS NULL branch.
    _statement.bindLong(_argIndex, form);
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction that is committed just before returning; the outer finally
    // ends it even when mapping throws.
    __db.beginTransaction();
    try {
      // The cursor is not copied into memory first and no cancellation signal is passed, so the
      // query cannot be cancelled from outside.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // These lookups throw IllegalArgumentException if "tpa.*" does not yield a column of that
        // name, which happens as soon as the table's schema and these names disagree.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
        final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
        final int _cursorIndexOfNeedBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedBuy");
        final int _cursorIndexOfTotalQnt = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQnt");
        final int _cursorIndexOfGiftChoiseAbility = CursorUtil.getColumnIndexOrThrow(_cursor, "GiftChoiseAbility");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
        final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
        final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
        final int _cursorIndexOfIgnoreMultiplicity = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreMultiplicity");
        // getCount sizes the list up front; for the cursors Android returns this runs the query
        // fully once before iteration starts.
        final List<TradePromoAction> _result = new ArrayList<TradePromoAction>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TradePromoAction _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          final String _tmpExtId;
          if (_cursor.isNull(_cursorIndexOfExtId)) {
            _tmpExtId = null;
          } else {
            _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
          }
          // Non-null numeric columns are read directly without an isNull check, matching the
          // primitive fields the adapter always writes.
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final double _tmpNeedBuy;
          _tmpNeedBuy = _cursor.getDouble(_cursorIndexOfNeedBuy);
          final double _tmpTotalQnt;
          _tmpTotalQnt = _cursor.getDouble(_cursorIndexOfTotalQnt);
          final boolean _tmpGiftChoiseAbility;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfGiftChoiseAbility);
          // Any nonzero integer counts as true, so a stored 2 reads back as true as well as 1.
          _tmpGiftChoiseAbility = _tmp != 0;
          final Integer _tmpPriority;
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpPriority = null;
          } else {
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final String _tmpShortName;
          if (_cursor.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
          }
          final Integer _tmpForm;
          if (_cursor.isNull(_cursorIndexOfForm)) {
            _tmpForm = null;
          } else {
            _tmpForm = _cursor.getInt(_cursorIndexOfForm);
          }
          final boolean _tmpIgnoreMultiplicity;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIgnoreMultiplicity);
          _tmpIgnoreMultiplicity = _tmp_1 != 0;
          // Constructor arguments follow the same fourteen-field order as the INSERT column list,
          // so adding a column means changing the adapter, both readers and this call together.
          _item = new TradePromoAction(_tmpId,_tmpName,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpExtId,_tmpType,_tmpNeedBuy,_tmpTotalQnt,_tmpGiftChoiseAbility,_tmpPriority,_tmpShortName,_tmpForm,_tmpIgnoreMultiplicity);
          _result.add(_item);
        }
        // Marked successful after the list is fully built; the return value is fixed here and the
        // finally blocks then close the cursor and end the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released on every path, including
        // exceptions from the column lookups.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one promo by id; SQLite column names are case-insensitive, so "Id" in the WHERE
  // clause refers to the same id column the mapping reads.
  @Override
  public TradePromoAction getById(final String actionId) {
    final String _sql = "SELECT * FROM TradePromoActions WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionId);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike getActual, this read runs without an explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
      final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfNeedBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedBuy");
      final int _cursorIndexOfTotalQnt = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQnt");
      final int _cursorIndexOfGiftChoiseAbility = CursorUtil.getColumnIndexOrThrow(_cursor, "GiftChoiseAbility");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfIgnoreMultiplicity = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreMultiplicity");
      final TradePromoAction _result;
      // Only the first row is mapped; any further matches are ignored, and no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpExtId;
        if (_cursor.isNull(_cursorIndexOfExtId)) {
          _tmpExtId = null;
        } else {
          _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final double _tmpNeedBuy;
        _tmpNeedBuy = _cursor.getDouble(_cursorIndexOfNeedBuy);
        final double _tmpTotalQnt;
        _tmpTotalQnt = _cursor.getDouble(_cursorIndexOfTotalQnt);
        final boolean _tmpGiftChoiseAbility;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGiftChoiseAbility);
        _tmpGiftChoiseAbility = _tmp != 0;
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final Integer _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getInt(_cursorIndexOfForm);
        }
        final boolean _tmpIgnoreMultiplicity;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIgnoreMultiplicity);
        _tmpIgnoreMultiplicity = _tmp_1 != 0;
        _result = new TradePromoAction(_tmpId,_tmpName,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpExtId,_tmpType,_tmpNeedBuy,_tmpTotalQnt,_tmpGiftChoiseAbility,_tmpPriority,_tmpShortName,_tmpForm,_tmpIgnoreMultiplicity);
      } else {
        // A null result means no row matched, and a null actionId also ends here because "Id =
        // NULL" never matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the UnitId of one product that appears in the need-set of promoId. The query has LIMIT
  // 1 with no ORDER BY, so when several need-set products carry different UnitIds, the query
  // itself does not fix which one is returned.
  @Override
  public int getPromoUnitType(final String promoId) {
    final String _sql = "select UnitId \n                    from Products \n                    where ProductId in (select ProductId \n"
        + "                                        from TradePromoNeedSets \n"
        + "                                        where PromoActionId = ?) \n"
        + "                    limit 1";
    // Pooled one-argument query, released in the finally below.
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
      final int _result;
      if (_cursor.moveToFirst()) {
        // Reads column 0, the single selected UnitId, by position rather than by name.
        _result = _cursor.getInt(0);
      } else {
        // No matching product yields 0, so a caller cannot tell "no need-set product" apart from a
        // stored UnitId of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the Name of each promo whose upper-cased id is in the given list. The stored id is
  // upper-cased before comparison while the bound values are passed unchanged, so a match requires
  // the caller's ids already in upper case.
  @Override
  public List<String> loadPromoActionNamesByIds(final List<String> promoActionIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT name FROM TradePromoActions WHERE upper(id) IN (");
    // A null list throws NullPointerException here, and an empty list produces "IN ()", which
    // SQLite accepts and treats as matching nothing.
    final int _inputSize = promoActionIds.size();
    // Writes one placeholder per id, comma-separated; for three ids the SQL ends "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count, since this SQL has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order starting at index 1, so the n-th id fills the n-th placeholder; a
    // null element binds NULL and matches nothing.
    for (String _item : promoActionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Names come back in cursor order, not input order. Duplicate input ids do not duplicate
      // rows, since IN only tests membership.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // A NULL name is kept as a null entry rather than skipped, so the list can contain nulls.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the promos whose id is in the given list. Unlike loadPromoActionNamesByIds, id is
  // compared exactly as stored, without upper-casing.
  @Override
  public void clearTableByPromoActionIds(final List<String> promoActionIds) {
    __db.assertNotSuspendingTransaction();
    // A null list throws at size() below before any statement is compiled, and an empty list
    // compiles "IN ()" and deletes nothing.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TradePromoActions WHERE id IN (");
    final int _inputSize = promoActionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call because its placeholder count depends on the
    // list size, so it cannot use a shared holder like clearTable.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments are bound before the transaction opens; only the execution itself is inside the
    // transaction.
    for (String _item : promoActionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // A single DELETE covers all listed ids, and the transaction commits only if it returns
      // without throwing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a caller-built query and maps each row to a TradePromoAction; the caller's SQL decides
  // which rows and columns come back, and the read is wrapped in a committed transaction like
  // getActual.
  @Override
  public List<TradePromoAction> getSelectedPromo(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The caller owns the query object, so unlike the fixed-SQL readers nothing is released
      // here; only the cursor is closed.
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        final List<TradePromoAction> _result = new ArrayList<TradePromoAction>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TradePromoAction _item;
          // The converter tolerates absent columns and resolves column indexes again for each row,
          // so a query selecting only some columns still yields objects, with defaults in the
          // absent fields.
          _item = __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityTradePromoAction(_cursor);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same row mapping as getSelectedPromo, but without an explicit transaction around the read.
  @Override
  public List<TradePromoAction> getPromoAvailableInGrid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<TradePromoAction> _result = new ArrayList<TradePromoAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TradePromoAction _item;
        _item = __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityTradePromoAction(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps a caller-built query into ProductAvailableInGridDto rows; every column is optional, so
  // the SQL may select any subset under these exact names.
  @Override
  public List<ProductAvailableInGridDto> getProductsAvailableInGrid(
      final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for an absent column instead of throwing; each field below
      // checks for -1 before reading.
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "ProductId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "Name");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndex(_cursor, "EAN");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "Price");
      final int _cursorIndexOfNeedOrder = CursorUtil.getColumnIndex(_cursor, "needOrder");
      final int _cursorIndexOfCountInPromo = CursorUtil.getColumnIndex(_cursor, "CountInPromo");
      final int _cursorIndexOfCountInOrder = CursorUtil.getColumnIndex(_cursor, "CountInOrder");
      final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndex(_cursor, "UnitCount");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndex(_cursor, "UnitType");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "Amount");
      final int _cursorIndexOfWarehouseExtID = CursorUtil.getColumnIndex(_cursor, "WarehouseExtID");
      final int _cursorIndexOfTotalInOrders = CursorUtil.getColumnIndex(_cursor, "TotalInOrders");
      final int _cursorIndexOfTotalInPromo = CursorUtil.getColumnIndex(_cursor, "TotalInPromo");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "groupName");
      final int _cursorIndexOfUniqueQntInGroup = CursorUtil.getColumnIndex(_cursor, "uniqueQntInGroup");
      final List<ProductAvailableInGridDto> _result = new ArrayList<ProductAvailableInGridDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductAvailableInGridDto _item;
        String _tmpProductId;
        // An absent column gives null for text fields and 0.0 or 0 for numeric ones, so a
        // misspelled alias in the query silently becomes a default instead of an error.
        if (_cursorIndexOfProductId == -1) {
          _tmpProductId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          }
        }
        String _tmpName;
        if (_cursorIndexOfName == -1) {
          _tmpName = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
        }
        String _tmpEan;
        if (_cursorIndexOfEan == -1) {
          _tmpEan = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEan)) {
            _tmpEan = null;
          } else {
            _tmpEan = _cursor.getString(_cursorIndexOfEan);
          }
        }
        // Numeric fields have no isNull check, so a NULL value in a present column is read through
        // getDouble or getInt rather than mapped to null.
        double _tmpPrice;
        if (_cursorIndexOfPrice == -1) {
          _tmpPrice = 0.0d;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        double _tmpNeedOrder;
        if (_cursorIndexOfNeedOrder == -1) {
          _tmpNeedOrder = 0.0d;
        } else {
          _tmpNeedOrder = _cursor.getDouble(_cursorIndexOfNeedOrder);
        }
        double _tmpCountInPromo;
        if (_cursorIndexOfCountInPromo == -1) {
          _tmpCountInPromo = 0.0d;
        } else {
          _tmpCountInPromo = _cursor.getDouble(_cursorIndexOfCountInPromo);
        }
        double _tmpCountInOrder;
        if (_cursorIndexOfCountInOrder == -1) {
          _tmpCountInOrder = 0.0d;
        } else {
          _tmpCountInOrder = _cursor.getDouble(_cursorIndexOfCountInOrder);
        }
        double _tmpUnitCount;
        if (_cursorIndexOfUnitCount == -1) {
          _tmpUnitCount = 0.0d;
        } else {
          _tmpUnitCount = _cursor.getDouble(_cursorIndexOfUnitCount);
        }
        int _tmpUnitType;
        if (_cursorIndexOfUnitType == -1) {
          _tmpUnitType = 0;
        } else {
          _tmpUnitType = _cursor.getInt(_cursorIndexOfUnitType);
        }
        double _tmpAmount;
        if (_cursorIndexOfAmount == -1) {
          _tmpAmount = 0.0d;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        String _tmpWarehouseExtID;
        if (_cursorIndexOfWarehouseExtID == -1) {
          _tmpWarehouseExtID = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfWarehouseExtID)) {
            _tmpWarehouseExtID = null;
          } else {
            _tmpWarehouseExtID = _cursor.getString(_cursorIndexOfWarehouseExtID);
          }
        }
        double _tmpTotalInOrders;
        if (_cursorIndexOfTotalInOrders == -1) {
          _tmpTotalInOrders = 0.0d;
        } else {
          _tmpTotalInOrders = _cursor.getDouble(_cursorIndexOfTotalInOrders);
        }
        double _tmpTotalInPromo;
        if (_cursorIndexOfTotalInPromo == -1) {
          _tmpTotalInPromo = 0.0d;
        } else {
          _tmpTotalInPromo = _cursor.getDouble(_cursorIndexOfTotalInPromo);
        }
        String _tmpGroupName;
        if (_cursorIndexOfGroupName == -1) {
          _tmpGroupName = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
        }
        double _tmpUniqueQntInGroup;
        if (_cursorIndexOfUniqueQntInGroup == -1) {
          _tmpUniqueQntInGroup = 0.0d;
        } else {
          _tmpUniqueQntInGroup = _cursor.getDouble(_cursorIndexOfUniqueQntInGroup);
        }
        // Arguments follow the DTO constructor's order, fifteen values in all; renaming a column
        // alias in a query must be matched by the name strings above.
        _item = new ProductAvailableInGridDto(_tmpProductId,_tmpName,_tmpEan,_tmpPrice,_tmpNeedOrder,_tmpCountInPromo,_tmpCountInOrder,_tmpUnitCount,_tmpUnitType,_tmpAmount,_tmpWarehouseExtID,_tmpTotalInOrders,_tmpTotalInPromo,_tmpGroupName,_tmpUniqueQntInGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps a caller-built query into TradePromoNeedSetDto rows, reading each named column only when
  // the query selects it.
  @Override
  public List<TradePromoNeedSetDto> getPromoNeedSets(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Column names are matched through Cursor.getColumnIndex, so "promoActionId" here and
      // "PromoActionId" elsewhere refer to the same column only if the cursor's lookup ignores
      // case.
      final int _cursorIndexOfPromoActionId = CursorUtil.getColumnIndex(_cursor, "promoActionId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfNeedOrder = CursorUtil.getColumnIndex(_cursor, "needOrder");
      final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndex(_cursor, "UnitCount");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndex(_cursor, "UnitType");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "groupName");
      final int _cursorIndexOfUniqueQntInGroup = CursorUtil.getColumnIndex(_cursor, "uniqueQntInGroup");
      final List<TradePromoNeedSetDto> _result = new ArrayList<TradePromoNeedSetDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TradePromoNeedSetDto _item;
        String _tmpPromoActionId;
        if (_cursorIndexOfPromoActionId == -1) {
          _tmpPromoActionId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPromoActionId)) {
            _tmpPromoActionId = null;
          } else {
            _tmpPromoActionId = _cursor.getString(_cursorIndexOfPromoActionId);
          }
        }
        String _tmpProductId;
        if (_cursorIndexOfProductId == -1) {
          _tmpProductId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          }
        }
        double _tmpNeedOrder;
        if (_cursorIndexOfNeedOrder == -1) {
          _tmpNeedOrder = 0.0d;
        } else {
          _tmpNeedOrder = _cursor.getDouble(_cursorIndexOfNeedOrder);
        }
        double _tmpUnitCount;
        if (_cursorIndexOfUnitCount == -1) {
          _tmpUnitCount = 0.0d;
        } else {
          _tmpUnitCount = _cursor.getDouble(_cursorIndexOfUnitCount);
        }
        int _tmpUnitType;
        if (_cursorIndexOfUnitType == -1) {
          _tmpUnitType = 0;
        } else {
          _tmpUnitType = _cursor.getInt(_cursorIndexOfUnitType);
        }
        String _tmpGroupName;
        if (_cursorIndexOfGroupName == -1) {
          _tmpGroupName = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
        }
        // uniqueQntInGroup is a nullable Integer in this DTO, so both an absent column and a NULL
        // value give null, whereas the grid DTO reads the same name as a double defaulting to 0.0.
        Integer _tmpUniqueQntInGroup;
        if (_cursorIndexOfUniqueQntInGroup == -1) {
          _tmpUniqueQntInGroup = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUniqueQntInGroup)) {
            _tmpUniqueQntInGroup = null;
          } else {
            _tmpUniqueQntInGroup = _cursor.getInt(_cursorIndexOfUniqueQntInGroup);
          }
        }
        // The seven arguments follow the TradePromoNeedSetDto constructor's order.
        _item = new TradePromoNeedSetDto(_tmpPromoActionId,_tmpProductId,_tmpNeedOrder,_tmpUnitCount,_tmpUnitType,_tmpGroupName,_tmpUniqueQntInGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps a caller-built query into TradePromoBenefitDto rows; the product name is read from a
  // column aliased "p_Name", so the query must alias it that way to fill it.
  @Override
  public List<TradePromoBenefitDto> getPromoBenefits(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfPromoActionId = CursorUtil.getColumnIndex(_cursor, "promoActionId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndex(_cursor, "p_Name");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfGiftPrice = CursorUtil.getColumnIndex(_cursor, "giftPrice");
      final int _cursorIndexOfGiftQnt = CursorUtil.getColumnIndex(_cursor, "giftQnt");
      final int _cursorIndexOfOrders = CursorUtil.getColumnIndex(_cursor, "Orders");
      final int _cursorIndexOfTotalInPromo = CursorUtil.getColumnIndex(_cursor, "TotalInPromo");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "Amount");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndex(_cursor, "warehouseId");
      final int _cursorIndexOfIsAvailableInGrid = CursorUtil.getColumnIndex(_cursor, "isAvailableInGrid");
      final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndex(_cursor, "basePrice");
      final List<TradePromoBenefitDto> _result = new ArrayList<TradePromoBenefitDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TradePromoBenefitDto _item;
        String _tmpPromoActionId;
        if (_cursorIndexOfPromoActionId == -1) {
          _tmpPromoActionId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPromoActionId)) {
            _tmpPromoActionId = null;
          } else {
            _tmpPromoActionId = _cursor.getString(_cursorIndexOfPromoActionId);
          }
        }
        String _tmpProductId;
        if (_cursorIndexOfProductId == -1) {
          _tmpProductId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          }
        }
        String _tmpPName;
        if (_cursorIndexOfPName == -1) {
          _tmpPName = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPName)) {
            _tmpPName = null;
          } else {
            _tmpPName = _cursor.getString(_cursorIndexOfPName);
          }
        }
        double _tmpDiscount;
        if (_cursorIndexOfDiscount == -1) {
          _tmpDiscount = 0.0d;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        double _tmpGiftPrice;
        if (_cursorIndexOfGiftPrice == -1) {
          _tmpGiftPrice = 0.0d;
        } else {
          _tmpGiftPrice = _cursor.getDouble(_cursorIndexOfGiftPrice);
        }
        double _tmpGiftQnt;
        if (_cursorIndexOfGiftQnt == -1) {
          _tmpGiftQnt = 0.0d;
        } else {
          _tmpGiftQnt = _cursor.getDouble(_cursorIndexOfGiftQnt);
        }
        double _tmpOrders;
        if (_cursorIndexOfOrders == -1) {
          _tmpOrders = 0.0d;
        } else {
          _tmpOrders = _cursor.getDouble(_cursorIndexOfOrders);
        }
        double _tmpTotalInPromo;
        if (_cursorIndexOfTotalInPromo == -1) {
          _tmpTotalInPromo = 0.0d;
        } else {
          _tmpTotalInPromo = _cursor.getDouble(_cursorIndexOfTotalInPromo);
        }
        double _tmpAmount;
        if (_cursorIndexOfAmount == -1) {
          _tmpAmount = 0.0d;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        String _tmpWarehouseId;
        if (_cursorIndexOfWarehouseId == -1) {
          _tmpWarehouseId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
            _tmpWarehouseId = null;
          } else {
            _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
          }
        }
        // The availability flag defaults to false when the column is absent; when present, any
        // nonzero integer means true.
        boolean _tmpIsAvailableInGrid;
        if (_cursorIndexOfIsAvailableInGrid == -1) {
          _tmpIsAvailableInGrid = false;
        } else {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAvailableInGrid);
          _tmpIsAvailableInGrid = _tmp != 0;
        }
        double _tmpBasePrice;
        if (_cursorIndexOfBasePrice == -1) {
          _tmpBasePrice = 0.0d;
        } else {
          _tmpBasePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
        }
        // The twelve arguments follow the constructor's order; absent numeric columns contribute
        // 0.0 and absent text columns null.
        _item = new TradePromoBenefitDto(_tmpPromoActionId,_tmpProductId,_tmpPName,_tmpDiscount,_tmpGiftPrice,_tmpGiftQnt,_tmpOrders,_tmpTotalInPromo,_tmpAmount,_tmpWarehouseId,_tmpIsAvailableInGrid,_tmpBasePrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first row of a caller-built query as a TradeTwinPromoAction, or null when the
  // query returns no rows; later rows are ignored.
  @Override
  public TradeTwinPromoAction getTwinPromoActions(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final TradeTwinPromoAction _result;
      if (_cursor.moveToFirst()) {
        // The converter reads only the current row, so moveToFirst must succeed before it is
        // called.
        _result = __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityTradeTwinPromoAction(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first selected column of every row as a string, whatever that column is named;
  // NULL values are kept as null entries.
  @Override
  public List<String> getActualActionNamesByForm(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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
    }
  }

  // Maps a caller-built query to id-and-name pairs; absent or NULL columns become null fields
  // rather than errors.
  @Override
  public List<TradePromoActionShortDto> getActiveShortPromoActionsByOrderId(
      final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "Name");
      final List<TradePromoActionShortDto> _result = new ArrayList<TradePromoActionShortDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TradePromoActionShortDto _item;
        String _tmpId;
        if (_cursorIndexOfId == -1) {
          _tmpId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
        }
        String _tmpName;
        if (_cursorIndexOfName == -1) {
          _tmpName = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
        }
        // Each row gives one TradePromoActionShortDto, in cursor order.
        _item = new TradePromoActionShortDto(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Takes the query text from the TradePromoActionDao interface's DefaultImpls for the given form;
  // the result is a SimpleSQLiteQuery, which implements SupportSQLiteQuery, so it can be passed to
  // the methods above that take a query.
  @Override
  public SimpleSQLiteQuery getSQLSelectedPromoByForm(final int form) {
    return TradePromoActionDao.DefaultImpls.getSQLSelectedPromoByForm(this, form);
  }

  // An empty list states that none of the queries here depends on a Room type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a TradePromoAction from the cursor's current row without moving the cursor. Any of the
  // fourteen columns may be absent, and an absent column gives null, 0, 0.0 or false.
  private TradePromoAction _cursorToTradePromoAction(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "Name");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "Description");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "StartDate");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "EndDate");
    final int _cursorIndexOfExtId = CursorUtil.getColumnIndex(_cursor, "ExtId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "Type");
    final int _cursorIndexOfNeedBuy = CursorUtil.getColumnIndex(_cursor, "NeedBuy");
    final int _cursorIndexOfTotalQnt = CursorUtil.getColumnIndex(_cursor, "TotalQnt");
    final int _cursorIndexOfGiftChoiseAbility = CursorUtil.getColumnIndex(_cursor, "GiftChoiseAbility");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "Priority");
    final int _cursorIndexOfShortName = CursorUtil.getColumnIndex(_cursor, "shortName");
    final int _cursorIndexOfForm = CursorUtil.getColumnIndex(_cursor, "form");
    final int _cursorIndexOfIgnoreMultiplicity = CursorUtil.getColumnIndex(_cursor, "ignoreMultiplicity");
    final TradePromoAction _item;
    final String _tmpId;
    // An absent column and a NULL value both give null for nullable fields, so callers cannot tell
    // the two apart from the object.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
    }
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
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
      }
    }
    final String _tmpStartDate;
    if (_cursorIndexOfStartDate == -1) {
      _tmpStartDate = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfStartDate)) {
        _tmpStartDate = null;
      } else {
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
      }
    }
    final String _tmpEndDate;
    if (_cursorIndexOfEndDate == -1) {
      _tmpEndDate = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfEndDate)) {
        _tmpEndDate = null;
      } else {
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
      }
    }
    final String _tmpExtId;
    if (_cursorIndexOfExtId == -1) {
      _tmpExtId = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfExtId)) {
        _tmpExtId = null;
      } else {
        _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
      }
    }
    // Absent Type, NeedBuy and TotalQnt default to 0 and 0.0, the same values a zero in the table
    // would give.
    final int _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = _cursor.getInt(_cursorIndexOfType);
    }
    final double _tmpNeedBuy;
    if (_cursorIndexOfNeedBuy == -1) {
      _tmpNeedBuy = 0.0d;
    } else {
      _tmpNeedBuy = _cursor.getDouble(_cursorIndexOfNeedBuy);
    }
    final double _tmpTotalQnt;
    if (_cursorIndexOfTotalQnt == -1) {
      _tmpTotalQnt = 0.0d;
    } else {
      _tmpTotalQnt = _cursor.getDouble(_cursorIndexOfTotalQnt);
    }
    // Absent boolean columns default to false; present ones follow the 1/0 encoding the insertion
    // adapter writes.
    final boolean _tmpGiftChoiseAbility;
    if (_cursorIndexOfGiftChoiseAbility == -1) {
      _tmpGiftChoiseAbility = false;
    } else {
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfGiftChoiseAbility);
      _tmpGiftChoiseAbility = _tmp != 0;
    }
    final Integer _tmpPriority;
    if (_cursorIndexOfPriority == -1) {
      _tmpPriority = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfPriority)) {
        _tmpPriority = null;
      } else {
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
      }
    }
    final String _tmpShortName;
    if (_cursorIndexOfShortName == -1) {
      _tmpShortName = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfShortName)) {
        _tmpShortName = null;
      } else {
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
      }
    }
    final Integer _tmpForm;
    if (_cursorIndexOfForm == -1) {
      _tmpForm = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfForm)) {
        _tmpForm = null;
      } else {
        _tmpForm = _cursor.getInt(_cursorIndexOfForm);
      }
    }
    final boolean _tmpIgnoreMultiplicity;
    if (_cursorIndexOfIgnoreMultiplicity == -1) {
      _tmpIgnoreMultiplicity = false;
    } else {
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfIgnoreMultiplicity);
      _tmpIgnoreMultiplicity = _tmp_1 != 0;
    }
    // Same constructor order as in getActual and getById, so the three mappings stay
    // interchangeable.
    _item = new TradePromoAction(_tmpId,_tmpName,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpExtId,_tmpType,_tmpNeedBuy,_tmpTotalQnt,_tmpGiftChoiseAbility,_tmpPriority,_tmpShortName,_tmpForm,_tmpIgnoreMultiplicity);
    return _item;
  }

  // Builds a TradeTwinPromoAction from the current row. The limit fields are nullable Integers, so
  // an absent column and a NULL value both give null, not 0.
  private TradeTwinPromoAction _cursorToTradeTwinPromoAction(final Cursor _cursor) {
    final int _cursorIndexOfPromoActionId = CursorUtil.getColumnIndex(_cursor, "PromoActionId");
    final int _cursorIndexOfTwinId = CursorUtil.getColumnIndex(_cursor, "TwinId");
    final int _cursorIndexOfTotalLimit = CursorUtil.getColumnIndex(_cursor, "totalLimit");
    final int _cursorIndexOfUsedLimit = CursorUtil.getColumnIndex(_cursor, "usedLimit");
    final TradeTwinPromoAction _item;
    final String _tmpPromoActionId;
    if (_cursorIndexOfPromoActionId == -1) {
      _tmpPromoActionId = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfPromoActionId)) {
        _tmpPromoActionId = null;
      } else {
        _tmpPromoActionId = _cursor.getString(_cursorIndexOfPromoActionId);
      }
    }
    final String _tmpTwinId;
    if (_cursorIndexOfTwinId == -1) {
      _tmpTwinId = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfTwinId)) {
        _tmpTwinId = null;
      } else {
        _tmpTwinId = _cursor.getString(_cursorIndexOfTwinId);
      }
    }
    final Integer _tmpTotalLimit;
    if (_cursorIndexOfTotalLimit == -1) {
      _tmpTotalLimit = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfTotalLimit)) {
        _tmpTotalLimit = null;
      } else {
        _tmpTotalLimit = _cursor.getInt(_cursorIndexOfTotalLimit);
      }
    }
    final Integer _tmpUsedLimit;
    if (_cursorIndexOfUsedLimit == -1) {
      _tmpUsedLimit = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfUsedLimit)) {
        _tmpUsedLimit = null;
      } else {
        _tmpUsedLimit = _cursor.getInt(_cursorIndexOfUsedLimit);
      }
    }
    // The four arguments follow the constructor's order: promo id, twin id, total limit, used
    // limit.
    _item = new TradeTwinPromoAction(_tmpPromoActionId,_tmpTwinId,_tmpTotalLimit,_tmpUsedLimit);
    return _item;
  }

  // Thin wrapper that the raw-query promo readers call for each row; it adds nothing beyond
  // _cursorToTradePromoAction.
  private TradePromoAction __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityTradePromoAction(
      final Cursor cursor) {
    return _cursorToTradePromoAction(cursor);
  }

  // Thin wrapper that getTwinPromoActions calls for its single row.
  private TradeTwinPromoAction __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityTradeTwinPromoAction(
      final Cursor cursor) {
    return _cursorToTradeTwinPromoAction(cursor);
  }
}
