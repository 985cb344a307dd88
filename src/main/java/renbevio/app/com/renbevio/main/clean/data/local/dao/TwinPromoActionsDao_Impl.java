/*
 * Maps rows of TradeTwinPromoActions, each linking a promo action id to a twin id with optional
 * total and used limits, and reads promo action ids back by twin. Writes go through one insert
 * adapter that aborts on conflict and a shared wipe statement. Deletes and reads that take id
 * lists build their SQL on each call, with one placeholder per element. Each query borrows a
 * pooled RoomSQLiteQuery, copies the first column of every row into a list, and releases both
 * cursor and query in finally. All methods block and are refused inside a suspending Room
 * transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction;

/**
 * Room implementation of TwinPromoActionsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TwinPromoActionsDao_Impl implements TwinPromoActionsDao {
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter: a conflicting row throws, which undoes the rest of that insertList
  // batch.
  private final EntityInsertionAdapter<TradeTwinPromoAction> __insertionAdapterOfTradeTwinPromoAction;

  // Shared compiled wipe, acquired and released around each clearTable call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public TwinPromoActionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTradeTwinPromoAction = new EntityInsertionAdapter<TradeTwinPromoAction>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `TradeTwinPromoActions` (`PromoActionId`,`TwinId`,`totalLimit`,`usedLimit`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TradeTwinPromoAction entity) {
        if (entity.getPromoActionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPromoActionId());
        }
        if (entity.getTwinId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTwinId());
        }
        // totalLimit and usedLimit are nullable integers, so an absent value is stored as NULL
        // rather than 0.
        if (entity.getTotalLimit() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTotalLimit());
        }
        if (entity.getUsedLimit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUsedLimit());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TradeTwinPromoActions";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<TradeTwinPromoAction> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so an abort on any row rolls back every row
      // inserted by this call.
      __insertionAdapterOfTradeTwinPromoAction.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE, and the outer finally returns it to the pool even if execution
    // throws.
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

  @Override
  public List<String> getPromoActionIdsByPointOfSale(final String pointOfSaleId) {
    // There is a single fixed placeholder, so the pooled query is acquired with exactly one
    // argument slot, and that argument is compared against twinId.
    final String _sql = "SELECT promoActionId FROM TradeTwinPromoActions WHERE twinId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pointOfSaleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Runs the bound query on the calling thread. The finally below closes the cursor and releases
    // the query even when reading fails.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count. A null promoActionId is kept as a null entry rather
      // than skipped, so the list length always equals the number of matching rows.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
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
      // Returns the query object to Room's pool; it must not be touched after this.
      _statement.release();
    }
  }

  @Override
  public void clearTableByTwinIds(final List<String> twinIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is added per twin id, and a null element binds NULL, which matches no row.
    _stringBuilder.append("DELETE FROM TradeTwinPromoActions WHERE twinId IN (");
    final int _inputSizeTwinIds = twinIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTwinIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call because the SQL text varies with the list length, so it cannot come from a
    // shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : twinIds) {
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

  @Override
  public List<String> getPromoActionIdsByPoints(final List<String> pointsIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Does the same lookup as getPromoActionIdsByPointOfSale but for many twin ids. Duplicates are
    // kept, so a promo action linked to two of the given twins appears twice.
    _stringBuilder.append("SELECT promoActionId FROM TradeTwinPromoActions WHERE twinId IN (");
    final int _inputSizePointsIds = pointsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePointsIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizePointsIds;
    // The argument count equals the list size so every slot gets bound. For example, ids [a, b, c]
    // fill slots 1 to 3 in list order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : pointsIds) {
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
  public List<String> getPromoActionIds() {
    final String _sql = "SELECT promoActionId FROM TradeTwinPromoActions";
    // Takes no arguments, so the pooled query has zero slots. Every row contributes its
    // promoActionId, duplicates included.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverter is required, since every column is a plain string or integer.
    return Collections.emptyList();
  }
}
