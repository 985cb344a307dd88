/*
 * Stores and reads rows of the PromoBudgetActivity table, which has the columns promoExtId,
 * promoBudgetExtId and id, through a Room database. The constructor builds reusable insert,
 * delete, update and clear statements once. Each write method runs one of those statements inside
 * its own transaction, so a list is applied entirely or not at all. Reads build an IN query sized
 * to the caller's list and turn each cursor row back into an entity. clearTableBySalePointIds
 * builds a five-part UNION subquery over the budget, budget-item and point-of-sale tables to
 * choose which rows to delete, and every instance method first checks that it is not called from
 * inside a suspending transaction.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetActivityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoBudgetActivitiesDao_Impl implements PromoBudgetActivitiesDao {
  // Shared by every adapter and statement below; all transactions and queries go through this
  // instance.
  private final RoomDatabase __db;

  // Insert adapter used by both insert overloads; on a key conflict the existing row is replaced.
  private final EntityInsertionAdapter<PromoBudgetActivityEntity> __insertionAdapterOfPromoBudgetActivityEntity;

  // Insert adapter used only by insertListIgnore; on a key conflict the incoming row is skipped
  // and the stored row is kept.
  private final EntityInsertionAdapter<PromoBudgetActivityEntity> __insertionAdapterOfPromoBudgetActivityEntity_1;

  // Deletes by id alone, so only getId() of the passed entity matters.
  private final EntityDeletionOrUpdateAdapter<PromoBudgetActivityEntity> __deletionAdapterOfPromoBudgetActivityEntity;

  // Updates all three columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<PromoBudgetActivityEntity> __updateAdapterOfPromoBudgetActivityEntity;

  // Pooled statement for clearTable; it must be acquired before use and released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds all adapters eagerly from the same database, so they are ready before any DAO call and
  // can be reused across calls.
  public PromoBudgetActivitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoBudgetActivityEntity = new EntityInsertionAdapter<PromoBudgetActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of the literal 0; any other id is written
        // as given.
        return "INSERT OR REPLACE INTO `PromoBudgetActivity` (`promoExtId`,`promoBudgetExtId`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoBudgetActivityEntity value) {
        // Null string fields are bound with bindNull rather than bindString, which keeps null
        // values in the row as NULL.
        if (value.getPromoExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPromoExtId());
        }
        if (value.getPromoBudgetExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromoBudgetExtId());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfPromoBudgetActivityEntity_1 = new EntityInsertionAdapter<PromoBudgetActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        // This is the same column list and the same id handling as the REPLACE adapter; only the
        // conflict clause differs, so a duplicate key leaves the stored row unchanged and raises
        // no error.
        return "INSERT OR IGNORE INTO `PromoBudgetActivity` (`promoExtId`,`promoBudgetExtId`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoBudgetActivityEntity value) {
        if (value.getPromoExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPromoExtId());
        }
        if (value.getPromoBudgetExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromoBudgetExtId());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfPromoBudgetActivityEntity = new EntityDeletionOrUpdateAdapter<PromoBudgetActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `PromoBudgetActivity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoBudgetActivityEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPromoBudgetActivityEntity = new EntityDeletionOrUpdateAdapter<PromoBudgetActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement; the calling update then skips
        // setTransactionSuccessful, so the whole transaction rolls back.
        return "UPDATE OR ABORT `PromoBudgetActivity` SET `promoExtId` = ?,`promoBudgetExtId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PromoBudgetActivityEntity value) {
        if (value.getPromoExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPromoExtId());
        }
        if (value.getPromoBudgetExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromoBudgetExtId());
        }
        // The id is bound twice: index 3 sets id to its current value and index 4 selects the row
        // in WHERE. An entity whose id matches no row is therefore left unchanged.
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This has no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM PromoBudgetActivity";
        return _query;
      }
    };
  }

  @Override
  public void insert(PromoBudgetActivityEntity budget) {
    // This check throws when the current thread is inside a suspending Room transaction, before
    // any blocking database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoBudgetActivityEntity.insert(budget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends PromoBudgetActivityEntity> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so if any element throws, none of the earlier
      // inserts in this call are kept.
      __insertionAdapterOfPromoBudgetActivityEntity.insert(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(List<? extends PromoBudgetActivityEntity> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert(List), but rows whose key already exists are silently
      // skipped instead of replacing the stored row.
      __insertionAdapterOfPromoBudgetActivityEntity_1.insert(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PromoBudgetActivityEntity budget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoBudgetActivityEntity.handle(budget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends PromoBudgetActivityEntity> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the id-based DELETE once per element; entities whose id matches no row
      // are skipped without error.
      __deletionAdapterOfPromoBudgetActivityEntity.handleMultiple(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PromoBudgetActivityEntity budget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoBudgetActivityEntity.handle(budget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends PromoBudgetActivityEntity> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its own id inside one shared transaction, so an ABORT on any
      // element rolls back the updates already made for earlier elements.
      __updateAdapterOfPromoBudgetActivityEntity.handleMultiple(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back to the pool even if beginTransaction or the delete throws.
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
  public List<PromoBudgetActivityEntity> getPromoBudgetActivities(List<String> promoActivities) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *");
    _stringBuilder.append("\n");
    _stringBuilder.append("              FROM PromoBudgetActivity");
    _stringBuilder.append("\n");
    _stringBuilder.append("              WHERE promoExtId IN (");
    final int _inputSize = promoActivities.size();
    // This appends one placeholder per element. For example, ["P1","P2"] gives "IN (?,?)", and
    // _argCount becomes 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are bound from index 1 in list order. A null element is bound as NULL, and SQL
    // NULL never equals a column value in IN, so it matches no row.
    for (String _item : promoActivities) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // This query runs outside any explicit transaction, and maybeCopy=false means the cursor is
    // read directly rather than copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPromoExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoExtId");
      final int _cursorIndexOfPromoBudgetExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoBudgetExtId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is pre-sized from the row count, so an empty result gives an empty list, never
      // null.
      final List<PromoBudgetActivityEntity> _result = new ArrayList<PromoBudgetActivityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPromoExtId;
        if (_cursor.isNull(_cursorIndexOfPromoExtId)) {
          _tmpPromoExtId = null;
        } else {
          _tmpPromoExtId = _cursor.getString(_cursorIndexOfPromoExtId);
        }
        final String _tmpPromoBudgetExtId;
        if (_cursor.isNull(_cursorIndexOfPromoBudgetExtId)) {
          _tmpPromoBudgetExtId = null;
        } else {
          _tmpPromoBudgetExtId = _cursor.getString(_cursorIndexOfPromoBudgetExtId);
        }
        final PromoBudgetActivityEntity _item_1;
        // The constructor takes only the two external ids, so id is set afterwards from the
        // cursor.
        _item_1 = new PromoBudgetActivityEntity(_tmpPromoExtId,_tmpPromoBudgetExtId);
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearTableBySalePointIds(List<String> ttExtIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PromoBudgetActivity WHERE promoBudgetExtId IN (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  SELECT pb.id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  FROM PromoBudgetItems pbi");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  JOIN PromoBudgets pb ON pbi.promoBudgetId = pb.id");
    _stringBuilder.append("\n");
    // This is the first of five IN lists; each list gets its own run of ttExtIds.size()
    // placeholders, so the statement expects five times that many arguments.
    _stringBuilder.append("                  WHERE pb.levelId = 4 AND pbi.objectId IN (");
    final int _inputSize = ttExtIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  UNION");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  SELECT pb.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  FROM PromoBudgetUsedBySalePoints pbsp");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  JOIN PromoBudgetItems pbi ON pbi.id = pbsp.promoBudgetItemId");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  JOIN PromoBudgets pb ON pbi.promoBudgetId = pb.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  WHERE ttExtId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ttExtIds.size());
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  UNION");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  SELECT pb.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  FROM PromoBudgetItems pbi");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  JOIN PromoBudgets pb ON pbi.promoBudgetId = pb.id");
    _stringBuilder.append("\n");
    // The newline appended right after this SQL line comment ends the comment. Without it,
    // everything that follows on the same line would be commented out and the query would break.
    _stringBuilder.append("                  WHERE pb.levelId = 2 AND ( --BudgetLevels.ChannelSale");
    _stringBuilder.append("\n");
    // The correlated subquery yields 1 or 0 per budget item, and the outer "> 0" keeps the item
    // only when at least one listed point of sale has the item's objectId as its ChannelSaleID.
    _stringBuilder.append("                                             SELECT (COUNT(*) > 0) AS curTtIsExist");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                             FROM PointsOfSale");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                             WHERE ChannelSaleID = pbi.objectId");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                                AND ExtID IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ttExtIds.size());
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                           ) > 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  UNION");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  SELECT pb.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  FROM PromoBudgetItems pbi");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  JOIN PromoBudgets pb ON pbi.promoBudgetId = pb.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  WHERE pb.levelId = 3 AND ( --BudgetLevels.Retailer");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                             SELECT (COUNT(*) > 0) AS curTtIsExist");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                             FROM PointsOfSale");
    _stringBuilder.append("\n");
    // This is the same existence test as the level-2 branch, but it compares RetailerId against
    // the item's objectId.
    _stringBuilder.append("                                             WHERE RetailerId = pbi.objectId");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                                AND ExtID IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ttExtIds.size());
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                           ) > 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                           ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  UNION");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  SELECT pb.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  FROM PromoBudgetItems pbi");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  JOIN PromoBudgets pb ON pbi.promoBudgetId = pb.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  WHERE pb.levelId = 7 AND ( --BudgetLevels.TerritorialFeature");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                             SELECT (COUNT(*) > 0) AS curTtIsExist");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                             FROM PointsOfSale");
    _stringBuilder.append("\n");
    // This is the same existence test, but it compares territorialFeatureId against the item's
    // objectId.
    _stringBuilder.append("                                             WHERE territorialFeatureId = pbi.objectId");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                                AND ExtID IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ttExtIds.size());
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                           ) > 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("              )");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on every call because its text depends on the list size; it
    // is not taken from a shared pool.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // This first loop fills indexes 1..n for the level-4 objectId list. With two ids, the five
    // blocks start at 1, 3, 5, 7 and 9, ending at index 10.
    for (String _item : ttExtIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // each IN list gets its own block of _inputSize consecutive indexes
    final int _argStart_1 = 1 + _inputSize;
    int _argIndex_1 = _argStart_1;
    for (String _item_1 : ttExtIds) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex_1);
      } else {
        _stmt.bindString(_argIndex_1, _item_1);
      }
      _argIndex_1 ++;
    }
    final int _argStart_2 = _argStart_1 + _inputSize;
    int _argIndex_2 = _argStart_2;
    for (String _item_2 : ttExtIds) {
      if (_item_2 == null) {
        _stmt.bindNull(_argIndex_2);
      } else {
        _stmt.bindString(_argIndex_2, _item_2);
      }
      _argIndex_2 ++;
    }
    final int _argStart_3 = _argStart_2 + _inputSize;
    int _argIndex_3 = _argStart_3;
    for (String _item_3 : ttExtIds) {
      if (_item_3 == null) {
        _stmt.bindNull(_argIndex_3);
      } else {
        _stmt.bindString(_argIndex_3, _item_3);
      }
      _argIndex_3 ++;
    }
    // This is the fifth block, covering indexes 4n+1 to 5n, for the territorial-feature list. The
    // binding order must match the order in which the placeholder groups were appended to the SQL.
    int _argIndex_4 = _argStart_3 + _inputSize;
    for (String _item_4 : ttExtIds) {
      if (_item_4 == null) {
        _stmt.bindNull(_argIndex_4);
      } else {
        _stmt.bindString(_argIndex_4, _item_4);
      }
      _argIndex_4 ++;
    }
    // Only the execution is wrapped in the transaction; all arguments are bound before it begins.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This returns an empty list because no method here converts types beyond strings and numbers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
