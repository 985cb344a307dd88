/*
 * Writes and clears rows of the TradePromoNeedSets table; nothing here reads it back. A shared
 * DELETE empties the table, a per-call IN statement removes rows by promoActionId, and one INSERT
 * OR REPLACE adapter stores whole lists. Every method is a blocking write that first asserts it is
 * not inside a suspending transaction, then runs its statement in a transaction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoNeedSet;

/**
 * Room implementation of PromoNeedSetsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoNeedSetsDao_Impl implements PromoNeedSetsDao {
  private final RoomDatabase __db;

  // Has no arguments, so clearTable reuses one compiled copy through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Binds five columns in declared order. A row that conflicts with a stored one on a unique key
  // replaces it.
  private final EntityInsertionAdapter<TradePromoNeedSet> __insertionAdapterOfTradePromoNeedSet;

  public PromoNeedSetsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TradePromoNeedSets";
        return _query;
      }
    };
    this.__insertionAdapterOfTradePromoNeedSet = new EntityInsertionAdapter<TradePromoNeedSet>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TradePromoNeedSets` (`promoActionId`,`productId`,`needOrder`,`groupName`,`uniqueQntInGroup`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TradePromoNeedSet entity) {
        if (entity.getPromoActionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPromoActionId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        // needOrder is always bound as REAL, with no null branch.
        statement.bindDouble(3, entity.getNeedOrder());
        if (entity.getGroupName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGroupName());
        }
        // uniqueQntInGroup is the only nullable number here: null is stored as NULL, and any other
        // value as REAL.
        if (entity.getUniqueQntInGroup() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getUniqueQntInGroup());
        }
      }
    };
  }

  // Removes rows whose promoActionId is in the list. One placeholder is appended per element, so
  // two ids give IN (?,?); a null element binds NULL and matches nothing.
  @Override
  public void deleteByPromoActionIds(final List<String> promoActionIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TradePromoNeedSets WHERE promoActionId IN (");
    final int _inputSizePromoActionIds = promoActionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePromoActionIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : promoActionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execute step is inside the transaction; if it throws, endTransaction rolls back the
    // delete.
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
    // The finally block returns the shared statement even if the delete fails.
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

  // Writes the whole list in one transaction, so an exception on any row undoes the rows already
  // inserted.
  @Override
  public void insertList(final List<TradePromoNeedSet> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTradePromoNeedSet.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
