/*
 * Stores and reads rows of the LastAnswers table through Room, implementing the LastAnswersDao
 * interface, and can also empty the LastAnswerFiles table. Insert methods block and wrap each
 * write in a transaction. The clearing methods are suspending and run their DELETE on Room's
 * transaction executor. clearLastAnswersWithFiles runs the interface's own default body inside one
 * suspending transaction. The two read methods return Flows that re-query whenever LastAnswers
 * changes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastAnswersDao_Impl implements LastAnswersDao {
  // Database that owns every transaction, statement and cursor used here; the other fields are
  // built from it.
  private final RoomDatabase __db;

  // Built once and shared by insert and insertList; its bind method fills the eight placeholders
  // in the column order of the INSERT.
  private final EntityInsertionAdapter<LastAnswersEntity> __insertionAdapterOfLastAnswersEntity;

  // Shared DELETE for LastAnswers; borrowed with acquire and returned with release on each clear.
  private final SharedSQLiteStatement __preparedStmtOfClearLastAnswersTable;

  // Shared DELETE for LastAnswerFiles, the same table that LastAnswerFilesDao_Impl writes to.
  private final SharedSQLiteStatement __preparedStmtOfClearLastAnswersFilesTable;

  public LastAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastAnswersEntity = new EntityInsertionAdapter<LastAnswersEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, an answer that clashes with an existing row on a primary or unique key
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `LastAnswers` (`questItemId`,`ttId`,`begDate`,`questAnswerId`,`answerText`,`answerComment`,`answerCreator`,`employeeRole`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LastAnswersEntity value) {
        // Each nullable text field binds SQL NULL when its getter returns null; begDate is a
        // primitive double and is always bound as a value.
        if (value.getQuestItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getQuestItemId());
        }
        if (value.getTtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTtId());
        }
        statement.bindDouble(3, value.getBegDate());
        if (value.getQuestAnswerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getQuestAnswerId());
        }
        if (value.getAnswerText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAnswerText());
        }
        if (value.getAnswerComment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAnswerComment());
        }
        if (value.getAnswerCreator() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAnswerCreator());
        }
        if (value.getEmployeeRole() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEmployeeRole());
        }
      }
    };
    this.__preparedStmtOfClearLastAnswersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastAnswers";
        return _query;
      }
    };
    this.__preparedStmtOfClearLastAnswersFilesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastAnswerFiles";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LastAnswersEntity answer) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row; without
      // setTransactionSuccessful, endTransaction would roll the insert back.
      long _result = __insertionAdapterOfLastAnswersEntity.insertAndReturnId(answer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<LastAnswersEntity> answers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any entity rolls back every
      // entity before it.
      __insertionAdapterOfLastAnswersEntity.insert(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearLastAnswersWithFiles(final Continuation<? super Unit> continuation) {
    // The interface's default body is run inside a single suspending transaction, so whatever
    // database work it does commits together or, if it throws, rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> LastAnswersDao.DefaultImpls.clearLastAnswersWithFiles(LastAnswersDao_Impl.this, __cont), continuation);
  }

  @Override
  public Object clearLastAnswersTable(final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the Callable on its transaction executor, so the suspending
    // caller is not blocked.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in the outer finally so it can be reused even when the DELETE
        // or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearLastAnswersTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row of LastAnswers; with an empty table it simply deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Unit is the value the suspending call resumes with once the transaction has
            // committed.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearLastAnswersTable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearLastAnswersFilesTable(final Continuation<? super Unit> continuation) {
    // Same pattern as clearLastAnswersTable, but it targets LastAnswerFiles.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearLastAnswersFilesTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row of LastAnswerFiles, including any photo rows loadLastAnswerPhotos
            // would otherwise return.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearLastAnswersFilesTable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<LastAnswersEntity>> getAll() {
    // Rows that share a questItemId come back in no defined order, because the ORDER BY uses only
    // that one column.
    final String _sql = "SELECT * FROM LastAnswers ORDER BY questItemId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches only LastAnswers, so a change to LastAnswerFiles does not trigger a new
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LastAnswers"}, new Callable<List<LastAnswersEntity>>() {
      @Override
      public List<LastAnswersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
          final int _cursorIndexOfTtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttId");
          final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begDate");
          final int _cursorIndexOfQuestAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "questAnswerId");
          final int _cursorIndexOfAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "answerText");
          final int _cursorIndexOfAnswerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "answerComment");
          final int _cursorIndexOfAnswerCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "answerCreator");
          final int _cursorIndexOfEmployeeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeRole");
          // An empty table emits an empty list, not null.
          final List<LastAnswersEntity> _result = new ArrayList<LastAnswersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastAnswersEntity _item;
            final String _tmpQuestItemId;
            if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
              _tmpQuestItemId = null;
            } else {
              _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
            }
            final String _tmpTtId;
            if (_cursor.isNull(_cursorIndexOfTtId)) {
              _tmpTtId = null;
            } else {
              _tmpTtId = _cursor.getString(_cursorIndexOfTtId);
            }
            final double _tmpBegDate;
            _tmpBegDate = _cursor.getDouble(_cursorIndexOfBegDate);
            final String _tmpQuestAnswerId;
            if (_cursor.isNull(_cursorIndexOfQuestAnswerId)) {
              _tmpQuestAnswerId = null;
            } else {
              _tmpQuestAnswerId = _cursor.getString(_cursorIndexOfQuestAnswerId);
            }
            final String _tmpAnswerText;
            if (_cursor.isNull(_cursorIndexOfAnswerText)) {
              _tmpAnswerText = null;
            } else {
              _tmpAnswerText = _cursor.getString(_cursorIndexOfAnswerText);
            }
            final String _tmpAnswerComment;
            if (_cursor.isNull(_cursorIndexOfAnswerComment)) {
              _tmpAnswerComment = null;
            } else {
              _tmpAnswerComment = _cursor.getString(_cursorIndexOfAnswerComment);
            }
            final String _tmpAnswerCreator;
            if (_cursor.isNull(_cursorIndexOfAnswerCreator)) {
              _tmpAnswerCreator = null;
            } else {
              _tmpAnswerCreator = _cursor.getString(_cursorIndexOfAnswerCreator);
            }
            final String _tmpEmployeeRole;
            if (_cursor.isNull(_cursorIndexOfEmployeeRole)) {
              _tmpEmployeeRole = null;
            } else {
              _tmpEmployeeRole = _cursor.getString(_cursorIndexOfEmployeeRole);
            }
            // Constructor arguments follow the entity's declared order, which differs from the
            // order of the cursor index lookups only in name, not position.
            _item = new LastAnswersEntity(_tmpQuestItemId,_tmpTtId,_tmpBegDate,_tmpQuestAnswerId,_tmpAnswerText,_tmpAnswerComment,_tmpAnswerCreator,_tmpEmployeeRole);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused by every re-run of the flow, so it is released only when this
      // Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<LastAnswersEntity> getByQuestAnswerId(final String questAnswerId) {
    // A null argument binds SQL NULL, and since NULL equals nothing the Flow then always emits
    // null.
    final String _sql = "SELECT * FROM LastAnswers WHERE questAnswerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questAnswerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questAnswerId);
    }
    // The argument is bound once, before the Flow is created, and every re-query on a LastAnswers
    // change reuses it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LastAnswers"}, new Callable<LastAnswersEntity>() {
      @Override
      public LastAnswersEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
          final int _cursorIndexOfTtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttId");
          final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begDate");
          final int _cursorIndexOfQuestAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "questAnswerId");
          final int _cursorIndexOfAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "answerText");
          final int _cursorIndexOfAnswerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "answerComment");
          final int _cursorIndexOfAnswerCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "answerCreator");
          final int _cursorIndexOfEmployeeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeRole");
          final LastAnswersEntity _result;
          // Only the first matching row is mapped; any other rows with the same questAnswerId are
          // ignored, and none found makes the Flow emit null.
          if (_cursor.moveToFirst()) {
            final String _tmpQuestItemId;
            if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
              _tmpQuestItemId = null;
            } else {
              _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
            }
            final String _tmpTtId;
            if (_cursor.isNull(_cursorIndexOfTtId)) {
              _tmpTtId = null;
            } else {
              _tmpTtId = _cursor.getString(_cursorIndexOfTtId);
            }
            final double _tmpBegDate;
            // begDate is read with getDouble because insert binds it as a REAL.
            _tmpBegDate = _cursor.getDouble(_cursorIndexOfBegDate);
            final String _tmpQuestAnswerId;
            if (_cursor.isNull(_cursorIndexOfQuestAnswerId)) {
              _tmpQuestAnswerId = null;
            } else {
              _tmpQuestAnswerId = _cursor.getString(_cursorIndexOfQuestAnswerId);
            }
            final String _tmpAnswerText;
            if (_cursor.isNull(_cursorIndexOfAnswerText)) {
              _tmpAnswerText = null;
            } else {
              _tmpAnswerText = _cursor.getString(_cursorIndexOfAnswerText);
            }
            final String _tmpAnswerComment;
            if (_cursor.isNull(_cursorIndexOfAnswerComment)) {
              _tmpAnswerComment = null;
            } else {
              _tmpAnswerComment = _cursor.getString(_cursorIndexOfAnswerComment);
            }
            final String _tmpAnswerCreator;
            if (_cursor.isNull(_cursorIndexOfAnswerCreator)) {
              _tmpAnswerCreator = null;
            } else {
              _tmpAnswerCreator = _cursor.getString(_cursorIndexOfAnswerCreator);
            }
            final String _tmpEmployeeRole;
            if (_cursor.isNull(_cursorIndexOfEmployeeRole)) {
              _tmpEmployeeRole = null;
            } else {
              _tmpEmployeeRole = _cursor.getString(_cursorIndexOfEmployeeRole);
            }
            _result = new LastAnswersEntity(_tmpQuestItemId,_tmpTtId,_tmpBegDate,_tmpQuestAnswerId,_tmpAnswerText,_tmpAnswerComment,_tmpAnswerCreator,_tmpEmployeeRole);
          } else {
            // Collectors must handle a null value, which appears whenever no answer has this
            // questAnswerId.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the shared query any earlier would break later re-runs of the flow.
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps to a string or a double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
