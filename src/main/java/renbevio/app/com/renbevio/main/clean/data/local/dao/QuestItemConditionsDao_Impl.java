/*
 * Reads and writes rows of the QuestItemConditions table through a Room database, mapping each row
 * to a QuestItemConditionsEntity of six nullable string columns. The constructor prepares one
 * insertion adapter and four reusable statements. The write methods borrow one of these, bind it,
 * execute it and return it. The query methods bind a pooled RoomSQLiteQuery, copy the cursor into
 * entities and close both in a finally block. Each write runs in its own transaction, so a failing
 * statement commits nothing. Rows are picked by tTExtID together with questItemId or
 * slaveQuestItemId, and the list-taking methods build an IN clause with one placeholder per
 * element.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemConditionsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestItemConditionsDao_Impl implements QuestItemConditionsDao {
  // Database that every statement and query here runs against; the transaction calls below go
  // through it.
  private final RoomDatabase __db;

  // Binds one entity's six fields to the six placeholders of an INSERT OR REPLACE, for both single
  // and list inserts.
  private final EntityInsertionAdapter<QuestItemConditionsEntity> __insertionAdapterOfQuestItemConditionsEntity;

  // Reusable statement that empties the whole table; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Reusable delete that matches a row when either id column equals the given id, within one
  // tTExtID.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMasterOrSlaveQuestItemId;

  // Reusable update that renames the master questItemId of the row matching master, slave and
  // tTExtID.
  private final SharedSQLiteStatement __preparedStmtOfUpdateConditionQuestItemId;

  // Reusable update that renames the slaveQuestItemId of the row matching master, slave and
  // tTExtID.
  private final SharedSQLiteStatement __preparedStmtOfUpdateConditionSlaveQuestItemId;

  // Only builds the adapter and statement holders; the SQL is compiled when a holder is first
  // acquired, not here.
  public QuestItemConditionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestItemConditionsEntity = new EntityInsertionAdapter<QuestItemConditionsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, QuestItemConditionsEntity value) {
        // Placeholder positions follow the column list in createQuery: 1 questItemId, 2 tTExtID, 3
        // channelSaleID, 4 slaveQuestItemId, 5 condition, 6 value. A null field is stored as SQL
        // NULL rather than failing.
        if (value.getQuestItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestItemId());
        }
        if (value.getTtExtID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTtExtID());
        }
        if (value.getChannelSaleID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelSaleID());
        }
        if (value.getSlaveQuestItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlaveQuestItemId());
        }
        if (value.getCondition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCondition());
        }
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValue());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means an incoming row that collides with an existing row on the table's
        // primary or unique key deletes that row and takes its place. Duplicates therefore
        // overwrite rather than throw.
        return "INSERT OR REPLACE INTO `QuestItemConditions` (`questItemId`,`tTExtID`,`channelSaleID`,`slaveQuestItemId`,`condition`,`value`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestItemConditions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMasterOrSlaveQuestItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parentheses matter: without them AND would bind tighter than OR, and a
        // slaveQuestItemId match would delete rows from every tTExtID.
        final String _query = "DELETE FROM QuestItemConditions \n"
                + "            WHERE (questItemId = ? OR slaveQuestItemId = ?)\n"
                + "                AND tTExtID = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateConditionQuestItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching on all three of master id, slave id and tTExtID limits the rename to the one
        // link between those two items at that point.
        final String _query = "UPDATE QuestItemConditions SET questItemId = ? \n"
                + "            WHERE questItemId = ? AND slaveQuestItemId = ?\n"
                + "                AND tTExtID = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateConditionSlaveQuestItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is new slave id, master id, old slave id, tTExtID, which the method
        // must bind in exactly that order.
        final String _query = "UPDATE QuestItemConditions SET slaveQuestItemId = ? \n"
                + "            WHERE questItemId = ? AND slaveQuestItemId = ? \n"
                + "                AND tTExtID = ? ";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction, so a failure on any element rolls back the
  // earlier ones as well.
  @Override
  public void insertList(List<QuestItemConditionsEntity> conditions) {
    // Fails fast if called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement and rebinds it for each entity in list order; an
      // empty list commits an empty transaction.
      __insertionAdapterOfQuestItemConditionsEntity.insert(conditions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItem(QuestItemConditionsEntity condition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestItemConditionsEntity.insert(condition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a fresh one if it is already in use. The
    // outer finally returns it even when the delete throws.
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
  public void deleteByMasterOrSlaveQuestItemId(String questItemId, String ttExtId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMasterOrSlaveQuestItemId.acquire();
    // The same id fills both placeholders, because one value is tested against both questItemId
    // and slaveQuestItemId. A null id matches no row, since NULL = NULL is not true in SQL.
    int _argIndex = 1;
    if (questItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questItemId);
    }
    _argIndex = 2;
    if (questItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questItemId);
    }
    _argIndex = 3;
    if (ttExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ttExtId);
    }
    try {
      __db.beginTransaction();
      try {
        // The number of affected rows is discarded; deleting nothing is not treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByMasterOrSlaveQuestItemId.release(_stmt);
    }
  }

  @Override
  public void updateConditionQuestItemId(String newQuestItemId, String oldQuestItemId,
      String slaveQuestItemId, String ttExtId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConditionQuestItemId.acquire();
    // Arguments are bound in SQL placeholder order: new id, old id, slave id, tTExtID.
    int _argIndex = 1;
    if (newQuestItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newQuestItemId);
    }
    _argIndex = 2;
    if (oldQuestItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldQuestItemId);
    }
    _argIndex = 3;
    if (slaveQuestItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, slaveQuestItemId);
    }
    _argIndex = 4;
    if (ttExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ttExtId);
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
      __preparedStmtOfUpdateConditionQuestItemId.release(_stmt);
    }
  }

  @Override
  public void updateConditionSlaveQuestItemId(String newSlaveQuestItemId,
      String oldSlaveQuestItemId, String questItemId, String ttExtId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConditionSlaveQuestItemId.acquire();
    int _argIndex = 1;
    if (newSlaveQuestItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newSlaveQuestItemId);
    }
    // The parameter order differs from the SQL here, so questItemId goes to index 2 and
    // oldSlaveQuestItemId to index 3 to line up with WHERE questItemId = ? AND slaveQuestItemId =
    // ?.
    _argIndex = 2;
    if (questItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questItemId);
    }
    _argIndex = 3;
    if (oldSlaveQuestItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldSlaveQuestItemId);
    }
    _argIndex = 4;
    if (ttExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ttExtId);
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
      __preparedStmtOfUpdateConditionSlaveQuestItemId.release(_stmt);
    }
  }

  @Override
  public List<QuestItemConditionsEntity> getConditionsByQuestItemId(String questItemId,
      String ttExtId) {
    // Selects the rows whose master id is questItemId at one tTExtID; SELECT * returns all six
    // columns, which are then found by name.
    final String _sql = "SELECT * FROM QuestItemConditions WHERE questItemId = ?\n"
            + "            AND tTExtID = ? ";
    // Takes a pooled query object sized for two arguments; the finally block releases it back to
    // the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (questItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questItemId);
    }
    _argIndex = 2;
    if (ttExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtId);
    }
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as returned rather than copying it into memory, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so this mapping does not depend on column order; a missing
      // column throws before any row is read.
      final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
      final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "tTExtID");
      final int _cursorIndexOfChannelSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSaleID");
      final int _cursorIndexOfSlaveQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveQuestItemId");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // getCount sizes the list up front; no matching rows gives an empty list, never null.
      final List<QuestItemConditionsEntity> _result = new ArrayList<QuestItemConditionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestItemConditionsEntity _item;
        final String _tmpQuestItemId;
        if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
          _tmpQuestItemId = null;
        } else {
          _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
        }
        final String _tmpTtExtID;
        if (_cursor.isNull(_cursorIndexOfTtExtID)) {
          _tmpTtExtID = null;
        } else {
          _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
        }
        final String _tmpChannelSaleID;
        if (_cursor.isNull(_cursorIndexOfChannelSaleID)) {
          _tmpChannelSaleID = null;
        } else {
          _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleID);
        }
        final String _tmpSlaveQuestItemId;
        if (_cursor.isNull(_cursorIndexOfSlaveQuestItemId)) {
          _tmpSlaveQuestItemId = null;
        } else {
          _tmpSlaveQuestItemId = _cursor.getString(_cursorIndexOfSlaveQuestItemId);
        }
        final String _tmpCondition;
        if (_cursor.isNull(_cursorIndexOfCondition)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        // Constructor arguments follow the same column order as the insert binding, so a row read
        // back rebuilds the entity that was written.
        _item = new QuestItemConditionsEntity(_tmpQuestItemId,_tmpTtExtID,_tmpChannelSaleID,_tmpSlaveQuestItemId,_tmpCondition,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen on success or
      // failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestItemConditionsEntity> getConditionsByQuestItemIds(List<String> questItemIds,
      String ttExtId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // tTExtID comes first, so it takes index 1 and the ids follow from index 2.
    _stringBuilder.append("SELECT * FROM QuestItemConditions WHERE tTExtID = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND questItemId IN (");
    final int _inputSize = questItemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For example, three ids build "... tTExtID = ? AND questItemId IN (?,?,?)", giving 4
    // arguments: tTExtID at 1 and the ids at 2, 3 and 4. An empty list gives one argument and IN
    // ().
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ttExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtId);
    }
    _argIndex = 2;
    // Ids are bound in list order; a null element is bound as NULL and matches no row in the IN
    // test.
    for (String _item : questItemIds) {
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
      final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
      final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "tTExtID");
      final int _cursorIndexOfChannelSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSaleID");
      final int _cursorIndexOfSlaveQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveQuestItemId");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Row mapping is the same as in getConditionsByQuestItemId; only the filter differs.
      final List<QuestItemConditionsEntity> _result = new ArrayList<QuestItemConditionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestItemConditionsEntity _item_1;
        final String _tmpQuestItemId;
        if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
          _tmpQuestItemId = null;
        } else {
          _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
        }
        final String _tmpTtExtID;
        if (_cursor.isNull(_cursorIndexOfTtExtID)) {
          _tmpTtExtID = null;
        } else {
          _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
        }
        final String _tmpChannelSaleID;
        if (_cursor.isNull(_cursorIndexOfChannelSaleID)) {
          _tmpChannelSaleID = null;
        } else {
          _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleID);
        }
        final String _tmpSlaveQuestItemId;
        if (_cursor.isNull(_cursorIndexOfSlaveQuestItemId)) {
          _tmpSlaveQuestItemId = null;
        } else {
          _tmpSlaveQuestItemId = _cursor.getString(_cursorIndexOfSlaveQuestItemId);
        }
        final String _tmpCondition;
        if (_cursor.isNull(_cursorIndexOfCondition)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item_1 = new QuestItemConditionsEntity(_tmpQuestItemId,_tmpTtExtID,_tmpChannelSaleID,_tmpSlaveQuestItemId,_tmpCondition,_tmpValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestItemConditionsEntity> getConditionsBySlaveQuestItemId(String slaveQuestItemId,
      String ttExtId) {
    // Same query shape as the master lookup, but it filters on slaveQuestItemId, finding the rows
    // that point to this item as their slave.
    final String _sql = "SELECT * FROM QuestItemConditions WHERE slaveQuestItemId = ?\n"
            + "            AND tTExtID = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (slaveQuestItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slaveQuestItemId);
    }
    _argIndex = 2;
    if (ttExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
      final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "tTExtID");
      final int _cursorIndexOfChannelSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSaleID");
      final int _cursorIndexOfSlaveQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveQuestItemId");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<QuestItemConditionsEntity> _result = new ArrayList<QuestItemConditionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestItemConditionsEntity _item;
        final String _tmpQuestItemId;
        if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
          _tmpQuestItemId = null;
        } else {
          _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
        }
        final String _tmpTtExtID;
        if (_cursor.isNull(_cursorIndexOfTtExtID)) {
          _tmpTtExtID = null;
        } else {
          _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
        }
        final String _tmpChannelSaleID;
        if (_cursor.isNull(_cursorIndexOfChannelSaleID)) {
          _tmpChannelSaleID = null;
        } else {
          _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleID);
        }
        final String _tmpSlaveQuestItemId;
        if (_cursor.isNull(_cursorIndexOfSlaveQuestItemId)) {
          _tmpSlaveQuestItemId = null;
        } else {
          _tmpSlaveQuestItemId = _cursor.getString(_cursorIndexOfSlaveQuestItemId);
        }
        final String _tmpCondition;
        if (_cursor.isNull(_cursorIndexOfCondition)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new QuestItemConditionsEntity(_tmpQuestItemId,_tmpTtExtID,_tmpChannelSaleID,_tmpSlaveQuestItemId,_tmpCondition,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearByPointIds(List<String> pointIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM QuestItemConditions WHERE tTExtID IN (");
    // Emits one placeholder per point id, for example "tTExtID IN (?,?)" for two ids.
    StringUtil.appendPlaceholders(_stringBuilder, pointIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count changes with the list size, so no
    // shared statement can serve it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : pointIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Unlike the other writes, binding happens before the transaction opens; only the delete
    // itself is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column is a plain string, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
