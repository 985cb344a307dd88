/*
 * Stores and reads quest category rows in the QuestCategories table through Room on SQLite. The
 * constructor builds one insert adapter and one shared delete statement on the same RoomDatabase.
 * Each write method wraps its statement in its own transaction, so an exception rolls back the
 * whole call. getAll goes the other way: it returns a Flow that reruns the SELECT whenever Room
 * reports QuestCategories changed, and it maps each row back into a QuestCategoriesEntity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class QuestCategoriesDao_Impl implements QuestCategoriesDao {
  /**
   * Database used for transactions, for queries and for the invalidation tracking that drives the
   * Flow from getAll.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and reuses it, binding each entity's four fields into it per row.
   */
  private final EntityInsertionAdapter<QuestCategoriesEntity> __insertionAdapterOfQuestCategoriesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearQuestCategoriesTable;

  public QuestCategoriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestCategoriesEntity = new EntityInsertionAdapter<QuestCategoriesEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that a row conflicting on a unique or primary key constraint is deleted
        // and replaced by the new one, so inserting the same category twice leaves one row.
        return "INSERT OR REPLACE INTO `QuestCategories` (`ID`,`Name`,`CalcFlag`,`IsRepeatingCategory`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QuestCategoriesEntity value) {
        // Placeholders are 1-based and follow the column list above, so the binding order here
        // must match it exactly.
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
        if (value.getCalcFlag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCalcFlag());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. getAll turns any
        // nonzero value back into true.
        _tmp = value.isRepeatingCategory() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // A single compiled DELETE statement is shared between calls; acquire and release hand it out
    // one caller at a time instead of recompiling it.
    this.__preparedStmtOfClearQuestCategoriesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestCategories";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestCategoriesEntity questCategory) {
    // Blocking call: this check guards against running it while a coroutine-based Room transaction
    // is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestCategoriesEntity.insert(questCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<QuestCategoriesEntity> questCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under the one transaction opened above, so either the whole list is stored
      // or, if any insert throws, none of it is. An empty list commits with no change.
      __insertionAdapterOfQuestCategoriesEntity.insert(questCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearQuestCategoriesTable() {
    __db.assertNotSuspendingTransaction();
    // release in the outer finally returns the statement even if the delete or the transaction
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearQuestCategoriesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearQuestCategoriesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<QuestCategoriesEntity>> getAll() {
    final String _sql = "SELECT * FROM QuestCategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The Flow reruns call() each time
    // the QuestCategories table is invalidated by a write.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"QuestCategories"}, new Callable<List<QuestCategoriesEntity>>() {
      @Override
      public List<QuestCategoriesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfCalcFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "CalcFlag");
          final int _cursorIndexOfIsRepeatingCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRepeatingCategory");
          // The list is presized to the row count, so an empty table yields an empty list rather
          // than null.
          final List<QuestCategoriesEntity> _result = new ArrayList<QuestCategoriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestCategoriesEntity _item;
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
            final Integer _tmpCalcFlag;
            if (_cursor.isNull(_cursorIndexOfCalcFlag)) {
              _tmpCalcFlag = null;
            } else {
              _tmpCalcFlag = _cursor.getInt(_cursorIndexOfCalcFlag);
            }
            final boolean _tmpIsRepeatingCategory;
            final int _tmp;
            // No null check here: Android's cursor reads a NULL as 0, which becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfIsRepeatingCategory);
            _tmpIsRepeatingCategory = _tmp != 0;
            _item = new QuestCategoriesEntity(_tmpId,_tmpName,_tmpCalcFlag,_tmpIsRepeatingCategory);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
