/*
 * Stores, reads and removes rows of the QuestAnswers SQLite table through Room, mapping each row
 * to a QuestAnswersEntity of twelve columns. The constructor builds the reusable statement objects
 * once: two insert adapters that differ only in conflict policy, a delete-by-ID adapter, an
 * update-by-ID adapter, and three shared statements for a full wipe, a keyed delete and a
 * single-column update. Each write method asserts it is not inside a suspending transaction, opens
 * a transaction, runs one of those objects and marks success before ending, so an exception rolls
 * the work back. Reads copy cursor columns into new entities; loadData wraps that in LiveData that
 * re-runs the query when the table changes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements QuestAnswersDao against a single RoomDatabase; every adapter and statement below is
 * bound to that same database instance.
 */
public final class QuestAnswersDao_Impl implements QuestAnswersDao {
  /**
   * Database that owns the connection; every write method begins and ends its transaction here,
   * and the invalidation tracker used by loadData comes from it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter built on INSERT OR REPLACE: on a uniqueness conflict SQLite deletes the
   * conflicting row and inserts the new one, so both insert overloads overwrite existing data.
   */
  private final EntityInsertionAdapter<QuestAnswersEntity> __insertionAdapterOfQuestAnswersEntity;

  /**
   * Same bindings as the first adapter but with INSERT OR IGNORE, so a conflicting row is skipped
   * and the stored row is kept; only insertListIgnore uses it.
   */
  private final EntityInsertionAdapter<QuestAnswersEntity> __insertionAdapterOfQuestAnswersEntity_1;

  /**
   * Deletes by ID alone; no other field of the passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<QuestAnswersEntity> __deletionAdapterOfQuestAnswersEntity;

  /**
   * Update adapter that binds thirteen parameters: the twelve SET values, then the ID again for
   * the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<QuestAnswersEntity> __updateAdapterOfQuestAnswersEntity;

  /**
   * Shared statements are compiled once and handed out through acquire and release, so each use
   * must release what it acquired.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAnswersByDiscount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAnswer;

  public QuestAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestAnswersEntity = new EntityInsertionAdapter<QuestAnswersEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, QuestAnswersEntity entity) {
        // Parameter positions 1 to 12 must follow the column order in createQuery below; each
        // nullable field binds SQL NULL instead of calling bindString with null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getVisitID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitID());
        }
        if (entity.getQuestItemID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestItemID());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswer());
        }
        if (entity.getComments() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getComments());
        }
        // Sent, SentLastAnswer and isObligatory are bound straight through bindLong with no null
        // branch; the read side maps them back with getInt into int values.
        statement.bindLong(6, entity.getSent());
        if (entity.getQuestType() == null) {
          statement.bindNull(7);
        } else {
          // questType is the only nullable numeric field: NULL when absent, otherwise widened to
          // long for binding.
          statement.bindLong(7, entity.getQuestType());
        }
        if (entity.getEq_guid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEq_guid());
        }
        if (entity.getUrg_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUrg_id());
        }
        if (entity.getAnswerCategoryGroupName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAnswerCategoryGroupName());
        }
        statement.bindLong(11, entity.getSentLastAnswer());
        statement.bindLong(12, entity.isObligatory());
      }

      @Override
      protected String createQuery() {
        // The column list fixes which value lands in each ? position, so adding a column means
        // updating this string, every bind method and the cursor mapping together.
        return "INSERT OR REPLACE INTO `QuestAnswers` (`ID`,`VisitID`,`QuestItemID`,`Answer`,`Comments`,`Sent`,`questType`,`eq_guid`,`urg_id`,`answerCategoryGroupName`,`SentLastAnswer`,`isObligatory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binding is identical to the REPLACE adapter; only the SQL text returned by createQuery
    // differs.
    this.__insertionAdapterOfQuestAnswersEntity_1 = new EntityInsertionAdapter<QuestAnswersEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, QuestAnswersEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getVisitID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitID());
        }
        if (entity.getQuestItemID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestItemID());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswer());
        }
        if (entity.getComments() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getComments());
        }
        statement.bindLong(6, entity.getSent());
        if (entity.getQuestType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getQuestType());
        }
        if (entity.getEq_guid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEq_guid());
        }
        if (entity.getUrg_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUrg_id());
        }
        if (entity.getAnswerCategoryGroupName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAnswerCategoryGroupName());
        }
        statement.bindLong(11, entity.getSentLastAnswer());
        statement.bindLong(12, entity.isObligatory());
      }

      @Override
      protected String createQuery() {
        // OR IGNORE makes a batch insert skip duplicates silently; the rest of the list is still
        // written.
        return "INSERT OR IGNORE INTO `QuestAnswers` (`ID`,`VisitID`,`QuestItemID`,`Answer`,`Comments`,`Sent`,`questType`,`eq_guid`,`urg_id`,`answerCategoryGroupName`,`SentLastAnswer`,`isObligatory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfQuestAnswersEntity = new EntityDeletionOrUpdateAdapter<QuestAnswersEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, QuestAnswersEntity entity) {
        // A null ID binds NULL, and since ID = NULL is never true in SQL, such an entity deletes
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `QuestAnswers` WHERE `ID` = ?";
      }
    };
    this.__updateAdapterOfQuestAnswersEntity = new EntityDeletionOrUpdateAdapter<QuestAnswersEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, QuestAnswersEntity entity) {
        // The SET list rewrites every column, including ID, from the entity, so any field left
        // unset on the entity overwrites the stored value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getVisitID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitID());
        }
        if (entity.getQuestItemID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestItemID());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswer());
        }
        if (entity.getComments() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getComments());
        }
        statement.bindLong(6, entity.getSent());
        if (entity.getQuestType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getQuestType());
        }
        if (entity.getEq_guid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEq_guid());
        }
        if (entity.getUrg_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUrg_id());
        }
        if (entity.getAnswerCategoryGroupName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAnswerCategoryGroupName());
        }
        statement.bindLong(11, entity.getSentLastAnswer());
        statement.bindLong(12, entity.isObligatory());
        // Position 13 repeats the ID for the WHERE clause; because position 1 holds the same
        // value, the key of the matched row is unchanged.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful
        // in update and rolls the transaction back.
        return "UPDATE OR ABORT `QuestAnswers` SET `ID` = ?,`VisitID` = ?,`QuestItemID` = ?,`Answer` = ?,`Comments` = ?,`Sent` = ?,`questType` = ?,`eq_guid` = ?,`urg_id` = ?,`answerCategoryGroupName` = ?,`SentLastAnswer` = ?,`isObligatory` = ? WHERE `ID` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table, since there is no WHERE clause.
        final String _query = "DELETE FROM QuestAnswers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAnswersByDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold; a NULL argument matches no row because comparison with NULL
        // is never true.
        final String _query = "DELETE FROM QuestAnswers WHERE QuestItemID = ? AND VisitID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the Answer column; Sent and the other flags stay as stored.
        final String _query = "UPDATE QuestAnswers SET Answer = ? WHERE ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestAnswersEntity entity) {
    // Fails fast when called from inside a suspending Room transaction, before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    // Success is marked only after the adapter returns; if insert throws, endTransaction rolls
    // back instead of committing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestAnswersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends QuestAnswersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row is stored or, on an
      // exception, none is.
      __insertionAdapterOfQuestAnswersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends QuestAnswersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the IGNORE adapter, so rows that conflict with existing ones are dropped rather than
      // replacing them.
      __insertionAdapterOfQuestAnswersEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuestAnswersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which this method discards.
      __deletionAdapterOfQuestAnswersEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends QuestAnswersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity, all inside this single transaction.
      __deletionAdapterOfQuestAnswersEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QuestAnswersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so updating an entity whose ID is not stored
      // completes without error.
      __updateAdapterOfQuestAnswersEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends QuestAnswersEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn; an abort on any one rolls back the earlier updates in the
      // list too.
      __updateAdapterOfQuestAnswersEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared slot even when the delete or commit throws.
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
  public void deleteAllAnswersByDiscount(final String discountID, final String visitGuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAnswersByDiscount.acquire();
    // Positions follow the ? order in the SQL: discountID is matched against QuestItemID and
    // visitGuid against VisitID; for example ("q1", "v1") removes rows whose QuestItemID is q1 and
    // VisitID is v1.
    int _argIndex = 1;
    if (discountID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, discountID);
    }
    _argIndex = 2;
    if (visitGuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, visitGuid);
    }
    // Arguments are bound before the transaction starts; only the execute and commit run inside
    // it.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAnswersByDiscount.release(_stmt);
    }
  }

  @Override
  public void updateAnswer(final String id, final String answer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAnswer.acquire();
    // Binding order is the reverse of the parameter order: answer fills position 1 for SET and id
    // fills position 2 for WHERE; for example updateAnswer("a7", "yes") sets Answer to yes on the
    // row whose ID is a7.
    int _argIndex = 1;
    if (answer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answer);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        // An ID that matches no row changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAnswer.release(_stmt);
    }
  }

  @Override
  public LiveData<List<QuestAnswersEntity>> loadData() {
    final String _sql = "SELECT * FROM QuestAnswers";
    // Zero arguments: the query is fixed, and this one statement object is reused by every re-run
    // of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes the QuestAnswers table without a read transaction; Room runs the
    // Callable on its executor while there are active observers and again after each write that
    // invalidates the table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"QuestAnswers"}, false, new Callable<List<QuestAnswersEntity>>() {
      @Override
      public List<QuestAnswersEntity> call() throws Exception {
        // Each run opens a fresh cursor over the whole table with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run; a missing column throws instead of
          // returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
          final int _cursorIndexOfQuestItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestItemID");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfQuestType = CursorUtil.getColumnIndexOrThrow(_cursor, "questType");
          final int _cursorIndexOfEqGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_guid");
          final int _cursorIndexOfUrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "urg_id");
          final int _cursorIndexOfAnswerCategoryGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "answerCategoryGroupName");
          final int _cursorIndexOfSentLastAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "SentLastAnswer");
          final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isObligatory");
          // The list is presized to the cursor's row count, so an empty table yields an empty
          // list, never null.
          final List<QuestAnswersEntity> _result = new ArrayList<QuestAnswersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestAnswersEntity _item;
            final String _tmpId;
            // String and Integer columns check isNull first so that NULL becomes a Java null
            // rather than a default value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final String _tmpQuestItemID;
            if (_cursor.isNull(_cursorIndexOfQuestItemID)) {
              _tmpQuestItemID = null;
            } else {
              _tmpQuestItemID = _cursor.getString(_cursorIndexOfQuestItemID);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            // Sent, SentLastAnswer and isObligatory are read with getInt and no null check,
            // matching the int parameters of the entity constructor.
            final int _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            final Integer _tmpQuestType;
            if (_cursor.isNull(_cursorIndexOfQuestType)) {
              _tmpQuestType = null;
            } else {
              _tmpQuestType = _cursor.getInt(_cursorIndexOfQuestType);
            }
            final String _tmpEq_guid;
            if (_cursor.isNull(_cursorIndexOfEqGuid)) {
              _tmpEq_guid = null;
            } else {
              _tmpEq_guid = _cursor.getString(_cursorIndexOfEqGuid);
            }
            final String _tmpUrg_id;
            if (_cursor.isNull(_cursorIndexOfUrgId)) {
              _tmpUrg_id = null;
            } else {
              _tmpUrg_id = _cursor.getString(_cursorIndexOfUrgId);
            }
            final String _tmpAnswerCategoryGroupName;
            if (_cursor.isNull(_cursorIndexOfAnswerCategoryGroupName)) {
              _tmpAnswerCategoryGroupName = null;
            } else {
              _tmpAnswerCategoryGroupName = _cursor.getString(_cursorIndexOfAnswerCategoryGroupName);
            }
            final int _tmpSentLastAnswer;
            _tmpSentLastAnswer = _cursor.getInt(_cursorIndexOfSentLastAnswer);
            final int _tmpIsObligatory;
            _tmpIsObligatory = _cursor.getInt(_cursorIndexOfIsObligatory);
            // Argument order must match the QuestAnswersEntity constructor, which takes the
            // columns in table order.
            _item = new QuestAnswersEntity(_tmpId,_tmpVisitID,_tmpQuestItemID,_tmpAnswer,_tmpComments,_tmpSent,_tmpQuestType,_tmpEq_guid,_tmpUrg_id,_tmpAnswerCategoryGroupName,_tmpSentLastAnswer,_tmpIsObligatory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed every run, but the statement is kept for later runs.
          _cursor.close();
        }
      }

      // The query object is returned to Room's pool only when this Callable is garbage-collected,
      // since the LiveData may re-run it any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<QuestAnswersEntity> getAnswersByVisitAndQuests(final List<String> QuestItemID,
      final String visitGuid) {
    // The SQL is built per call because the number of IN placeholders depends on the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM QuestAnswers WHERE VisitID = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND QuestItemID IN (");
    // QuestItemID must not be null, as size is called on it before anything else.
    final int _inputSize = QuestItemID.size();
    // appendPlaceholders writes one ? per element, comma-separated; for two IDs the SQL ends in IN
    // (?,?) and the argument count is 3, with visitGuid at 1 and the IDs at 2 and 3. An empty list
    // gives IN (), which SQLite treats as matching nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (visitGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitGuid);
    }
    _argIndex = 2;
    // Each list element takes the next position from 2 upward, and null elements bind NULL, which
    // never matches in an IN list.
    for (String _item : QuestItemID) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The assertion runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread, unlike loadData.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
      final int _cursorIndexOfQuestItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestItemID");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
      final int _cursorIndexOfQuestType = CursorUtil.getColumnIndexOrThrow(_cursor, "questType");
      final int _cursorIndexOfEqGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_guid");
      final int _cursorIndexOfUrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "urg_id");
      final int _cursorIndexOfAnswerCategoryGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "answerCategoryGroupName");
      final int _cursorIndexOfSentLastAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "SentLastAnswer");
      final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isObligatory");
      // Rows are mapped exactly as in loadData, one new entity per cursor row.
      final List<QuestAnswersEntity> _result = new ArrayList<QuestAnswersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestAnswersEntity _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpVisitID;
        if (_cursor.isNull(_cursorIndexOfVisitID)) {
          _tmpVisitID = null;
        } else {
          _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
        }
        final String _tmpQuestItemID;
        if (_cursor.isNull(_cursorIndexOfQuestItemID)) {
          _tmpQuestItemID = null;
        } else {
          _tmpQuestItemID = _cursor.getString(_cursorIndexOfQuestItemID);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        final Integer _tmpQuestType;
        if (_cursor.isNull(_cursorIndexOfQuestType)) {
          _tmpQuestType = null;
        } else {
          _tmpQuestType = _cursor.getInt(_cursorIndexOfQuestType);
        }
        final String _tmpEq_guid;
        if (_cursor.isNull(_cursorIndexOfEqGuid)) {
          _tmpEq_guid = null;
        } else {
          _tmpEq_guid = _cursor.getString(_cursorIndexOfEqGuid);
        }
        final String _tmpUrg_id;
        if (_cursor.isNull(_cursorIndexOfUrgId)) {
          _tmpUrg_id = null;
        } else {
          _tmpUrg_id = _cursor.getString(_cursorIndexOfUrgId);
        }
        final String _tmpAnswerCategoryGroupName;
        if (_cursor.isNull(_cursorIndexOfAnswerCategoryGroupName)) {
          _tmpAnswerCategoryGroupName = null;
        } else {
          _tmpAnswerCategoryGroupName = _cursor.getString(_cursorIndexOfAnswerCategoryGroupName);
        }
        final int _tmpSentLastAnswer;
        _tmpSentLastAnswer = _cursor.getInt(_cursorIndexOfSentLastAnswer);
        final int _tmpIsObligatory;
        _tmpIsObligatory = _cursor.getInt(_cursorIndexOfIsObligatory);
        _item_1 = new QuestAnswersEntity(_tmpId,_tmpVisitID,_tmpQuestItemID,_tmpAnswer,_tmpComments,_tmpSent,_tmpQuestType,_tmpEq_guid,_tmpUrg_id,_tmpAnswerCategoryGroupName,_tmpSentLastAnswer,_tmpIsObligatory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used once, so it is released here alongside the cursor rather than in a
      // finalizer.
      _statement.release();
    }
  }

  @Override
  public boolean deleteAllAnswersPhotosByDiscount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No transaction is opened here; the query runs directly on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * Returns an empty list because no column in this DAO goes through a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
