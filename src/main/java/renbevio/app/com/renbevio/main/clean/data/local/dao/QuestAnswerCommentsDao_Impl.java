/*
 * Implements QuestAnswerCommentsDao for the QuestAnswerComments table, whose columns iD,
 * questCategoryID and name are all strings. Writes go through one replacing insertion adapter and
 * one shared DELETE statement, and each runs in its own transaction that rolls back on any
 * exception. Reads come as a Flow that reruns the SELECT whenever Room reports a change to
 * QuestAnswerComments, mapping every row to a new QuestAnswerCommentsEntity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswerCommentsEntity;

/**
 * Room implementation of QuestAnswerCommentsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestAnswerCommentsDao_Impl implements QuestAnswerCommentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestAnswerCommentsEntity> __insertionAdapterOfQuestAnswerCommentsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearQuestAnswerCommentsTable;

  public QuestAnswerCommentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds iD, questCategoryID and name to slots 1 to 3, with nulls as SQL NULL; OR REPLACE lets
    // a row that conflicts on a unique constraint overwrite the stored one instead of failing.
    this.__insertionAdapterOfQuestAnswerCommentsEntity = new EntityInsertionAdapter<QuestAnswerCommentsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `QuestAnswerComments` (`iD`,`questCategoryID`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final QuestAnswerCommentsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getQuestCategoryID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuestCategoryID());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    // Compiled once and shared; clearQuestAnswerCommentsTable borrows it and returns it around
    // each use.
    this.__preparedStmtOfClearQuestAnswerCommentsTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From QuestAnswerComments";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<QuestAnswerCommentsEntity>> getAll() {
    final String _sql = "select * From QuestAnswerComments";
    // Acquired once with zero arguments and reused by every rerun of the callable below; it is
    // released in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The table array names the table whose invalidation triggers a fresh query and emission;
    // false runs each query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"QuestAnswerComments"}, new Callable<List<QuestAnswerCommentsEntity>>() {
      @Override
      public List<QuestAnswerCommentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the cursor's row count so the list does not grow while filling; an empty
          // table emits an empty list.
          final List<QuestAnswerCommentsEntity> _result = new ArrayList<QuestAnswerCommentsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column indexes are looked up by name; a missing column gives a negative index and
            // leaves the field null, just as a SQL NULL value does.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "iD");
            final String _item_id;
            if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfItemId);
            }
            final int _cursorIndexOfItemQuestCategoryID = CursorUtil.getColumnIndex(_cursor, "questCategoryID");
            final String _item_questCategoryID;
            if (_cursorIndexOfItemQuestCategoryID < 0 || _cursor.isNull(_cursorIndexOfItemQuestCategoryID)) {
              _item_questCategoryID = null;
            } else {
              _item_questCategoryID = _cursor.getString(_cursorIndexOfItemQuestCategoryID);
            }
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "name");
            final String _item_name;
            if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
              _item_name = null;
            } else {
              _item_name = _cursor.getString(_cursorIndexOfItemName);
            }
            final QuestAnswerCommentsEntity _item = new QuestAnswerCommentsEntity(_item_id, _item_questCategoryID, _item_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final QuestAnswerCommentsEntity entity) {
    // Room check that fails early if a suspending transaction is open but not held by this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestAnswerCommentsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<QuestAnswerCommentsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of list are written in one transaction, so a failure partway leaves none of them
      // stored.
      __insertionAdapterOfQuestAnswerCommentsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearQuestAnswerCommentsTable() {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the shared statement even if the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearQuestAnswerCommentsTable.acquire();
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
      __preparedStmtOfClearQuestAnswerCommentsTable.release(_stmt);
    }
  }

  // Empty because every column maps directly to a string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
