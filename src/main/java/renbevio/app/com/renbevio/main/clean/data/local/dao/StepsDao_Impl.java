/*
 * Stores and reads rows of the Steps table through Room, mapping each StepsEntity field to one
 * column and back. Writes go through insertion, deletion and update adapters and shared
 * statements, all built once in the constructor. Every write method wraps its work in a database
 * transaction that commits only when the statement finishes without throwing. Reads run a fresh
 * RoomSQLiteQuery, read the cursor by column name into new StepsEntity objects, then close the
 * cursor and release the query. getAll returns a Flow that reruns its query whenever Room reports
 * that Steps changed; the other reads block the calling thread until they return.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StepsDao_Impl implements StepsDao {
  // Database that all adapters and statements are bound to; its beginTransaction,
  // setTransactionSuccessful and endTransaction calls give each write its all-or-nothing behavior.
  private final RoomDatabase __db;

  // Binds every column and replaces any stored row that clashes on a unique value; both insert
  // overloads and insertList use it.
  private final EntityInsertionAdapter<StepsEntity> __insertionAdapterOfStepsEntity;

  // Same bindings as the replacing adapter, but a clashing row is skipped and the stored row kept;
  // only insertListIgnore uses it.
  private final EntityInsertionAdapter<StepsEntity> __insertionIgnoreAdapterOfStepsEntity;

  // Deletes by id alone, so the other fields of the passed entity play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<StepsEntity> __deletionAdapterOfStepsEntity;

  // Rewrites every column of the row found by the entity's id.
  private final EntityDeletionOrUpdateAdapter<StepsEntity> __updateAdapterOfStepsEntity;

  // Each shared statement is compiled once and lent out by acquire; every method that acquires one
  // must release it, which the methods below do in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearStepsTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByStepID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQuestHeaderID;

  private final SharedSQLiteStatement __preparedStmtOfSetStepNotDone;

  // Only builds the adapters and statement holders; no SQL runs until a DAO method is called.
  public StepsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepsEntity = new EntityInsertionAdapter<StepsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StepsEntity entity) {
        // Position 1 is id. The query wraps it in nullif(?, 0), so an id of 0 is written as NULL,
        // which lets SQLite choose a fresh key when id is an integer primary key, while a nonzero
        // id such as 7 targets row 7 exactly.
        statement.bindLong(1, entity.getId());
        // Nullable String and Integer fields bind SQL NULL explicitly; the ints at positions 7 to
        // 9 are always bound as numbers, so this adapter never writes NULL into IsObligatory,
        // SortID or Done.
        if (entity.getStepID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStepID());
        }
        if (entity.getStageID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStageID());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getQuestHeaderID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getQuestHeaderID());
        }
        if (entity.getQuestType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getQuestType());
        }
        statement.bindLong(7, entity.isObligatory());
        statement.bindLong(8, entity.getSortID());
        statement.bindLong(9, entity.getDone());
        if (entity.getVisitTypesIds() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVisitTypesIds());
        }
      }

      @Override
      protected String createQuery() {
        // On a clash, for example inserting a step with id 5 when row 5 exists, SQLite deletes the
        // old row and inserts this one, so every stored column, including Done, takes the new
        // value. Placeholder order must match the bind positions above.
        return "INSERT OR REPLACE INTO `Steps` (`id`,`StepID`,`StageID`,`Name`,`QuestHeaderID`,`QuestType`,`IsObligatory`,`SortID`,`Done`,`visitTypesIds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionIgnoreAdapterOfStepsEntity = new EntityInsertionAdapter<StepsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StepsEntity entity) {
        // Bindings mirror the replacing adapter position for position, so a change to one column
        // list has to be made in both.
        statement.bindLong(1, entity.getId());
        if (entity.getStepID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStepID());
        }
        if (entity.getStageID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStageID());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getQuestHeaderID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getQuestHeaderID());
        }
        if (entity.getQuestType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getQuestType());
        }
        statement.bindLong(7, entity.isObligatory());
        statement.bindLong(8, entity.getSortID());
        statement.bindLong(9, entity.getDone());
        if (entity.getVisitTypesIds() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVisitTypesIds());
        }
      }

      @Override
      protected String createQuery() {
        // Re-inserting id 5 here leaves the stored row 5 as it was, Done included, and raises no
        // error.
        return "INSERT OR IGNORE INTO `Steps` (`id`,`StepID`,`StageID`,`Name`,`QuestHeaderID`,`QuestType`,`IsObligatory`,`SortID`,`Done`,`visitTypesIds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfStepsEntity = new EntityDeletionOrUpdateAdapter<StepsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StepsEntity entity) {
        // An id that matches no row simply deletes nothing.
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `Steps` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfStepsEntity = new EntityDeletionOrUpdateAdapter<StepsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StepsEntity entity) {
        // Positions 1 to 10 fill the SET list in the same order the insert adapters use.
        statement.bindLong(1, entity.getId());
        if (entity.getStepID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStepID());
        }
        if (entity.getStageID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStageID());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getQuestHeaderID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getQuestHeaderID());
        }
        if (entity.getQuestType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getQuestType());
        }
        statement.bindLong(7, entity.isObligatory());
        statement.bindLong(8, entity.getSortID());
        statement.bindLong(9, entity.getDone());
        if (entity.getVisitTypesIds() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVisitTypesIds());
        }
        // Position 11 feeds the WHERE clause, so the row is located by the entity's id and its id
        // column is rewritten with that same value; an entity whose id is not stored updates
        // nothing.
        statement.bindLong(11, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in the
        // calling update method and rolls the change back.
        return "UPDATE OR ABORT `Steps` SET `id` = ?,`StepID` = ?,`StageID` = ?,`Name` = ?,`QuestHeaderID` = ?,`QuestType` = ?,`IsObligatory` = ?,`SortID` = ?,`Done` = ?,`visitTypesIds` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfClearStepsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Steps";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByStepID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Steps WHERE StepID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByQuestHeaderID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Steps WHERE QuestHeaderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetStepNotDone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets Done on every step that shares the quest header, not on a single step.
        final String _query = "UPDATE Steps SET Done = 0 WHERE QuestHeaderID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StepsEntity entity) {
    // Room guard that throws rather than running this blocking call inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepsEntity.insert(entity);
      // Reached only if the insert returned normally; after an exception this flag stays unset and
      // endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends StepsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on the third of five entities also
      // undoes the first two; an empty list commits nothing.
      __insertionAdapterOfStepsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends StepsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities that clash are skipped one by one while the rest of the list is still inserted.
      __insertionIgnoreAdapterOfStepsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StepsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Behaves like insert(List), replacing clashing rows, but takes a List of StepsEntity
      // exactly.
      __insertionAdapterOfStepsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StepsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the id-keyed delete once for this entity.
      __deletionAdapterOfStepsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends StepsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id inside the one transaction; if any delete throws, none of
      // them stay applied.
      __deletionAdapterOfStepsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StepsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs one UPDATE keyed on this entity's id.
      __updateAdapterOfStepsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends StepsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates commit together or not at all, because an abort on one entity skips
      // setTransactionSuccessful.
      __updateAdapterOfStepsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStepsTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in the outer finally, so the statement
    // goes back for reuse even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStepsTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause, so every step row is removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearStepsTable.release(_stmt);
    }
  }

  @Override
  public void deleteByStepID(final String stepID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStepID.acquire();
    int _argIndex = 1;
    // A null stepID binds NULL, and because NULL = NULL is not true in SQL the delete then matches
    // no rows.
    if (stepID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stepID);
    }
    try {
      // Binding happens before the transaction opens; only the execution itself is transactional.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByStepID.release(_stmt);
    }
  }

  @Override
  public void deleteByQuestHeaderID(final String questHeaderID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuestHeaderID.acquire();
    int _argIndex = 1;
    // As in deleteByStepID, a null id matches no rows, so nothing is removed.
    if (questHeaderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questHeaderID);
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
      __preparedStmtOfDeleteByQuestHeaderID.release(_stmt);
    }
  }

  @Override
  public void setStepNotDone(final String questHeaderID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetStepNotDone.acquire();
    int _argIndex = 1;
    // A null questHeaderID matches no rows, so no Done value changes.
    if (questHeaderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questHeaderID);
    }
    try {
      __db.beginTransaction();
      try {
        // Sets Done to 0 on every matching row; rows already at 0 are rewritten with the same
        // value.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetStepNotDone.release(_stmt);
    }
  }

  @Override
  public Flow<List<StepsEntity>> getAll() {
    final String _sql = "SELECT * FROM Steps";
    // The 0 is the argument count, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each read outside a transaction; the table list makes Room rerun the
    // Callable and emit a fresh list each time Steps is invalidated, including by the write
    // methods of this class.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Steps"}, new Callable<List<StepsEntity>>() {
      @Override
      public List<StepsEntity> call() throws Exception {
        // Each rerun opens a new cursor on the same acquired statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so the mapping follows the
          // columns SELECT * returns rather than a fixed order, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStepID = CursorUtil.getColumnIndexOrThrow(_cursor, "StepID");
          final int _cursorIndexOfStageID = CursorUtil.getColumnIndexOrThrow(_cursor, "StageID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfQuestHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestHeaderID");
          final int _cursorIndexOfQuestType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestType");
          final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsObligatory");
          final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "SortID");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "Done");
          final int _cursorIndexOfVisitTypesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTypesIds");
          // Sized from the row count so the list does not grow while filling.
          final List<StepsEntity> _result = new ArrayList<StepsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StepsEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStepID;
            if (_cursor.isNull(_cursorIndexOfStepID)) {
              _tmpStepID = null;
            } else {
              _tmpStepID = _cursor.getString(_cursorIndexOfStepID);
            }
            final String _tmpStageID;
            if (_cursor.isNull(_cursorIndexOfStageID)) {
              _tmpStageID = null;
            } else {
              _tmpStageID = _cursor.getString(_cursorIndexOfStageID);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpQuestHeaderID;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderID)) {
              _tmpQuestHeaderID = null;
            } else {
              _tmpQuestHeaderID = _cursor.getString(_cursorIndexOfQuestHeaderID);
            }
            final Integer _tmpQuestType;
            // QuestType stays null when the column is NULL instead of reading as 0, keeping an
            // absent type distinct from type 0.
            if (_cursor.isNull(_cursorIndexOfQuestType)) {
              _tmpQuestType = null;
            } else {
              _tmpQuestType = _cursor.getInt(_cursorIndexOfQuestType);
            }
            final int _tmpIsObligatory;
            _tmpIsObligatory = _cursor.getInt(_cursorIndexOfIsObligatory);
            final int _tmpSortID;
            _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            final String _tmpVisitTypesIds;
            if (_cursor.isNull(_cursorIndexOfVisitTypesIds)) {
              _tmpVisitTypesIds = null;
            } else {
              _tmpVisitTypesIds = _cursor.getString(_cursorIndexOfVisitTypesIds);
            }
            // Arguments follow the table's column order; swapping two String or int arguments
            // would still compile but store values in the wrong fields.
            _item = new StepsEntity(_tmpId,_tmpStepID,_tmpStageID,_tmpName,_tmpQuestHeaderID,_tmpQuestType,_tmpIsObligatory,_tmpSortID,_tmpDone,_tmpVisitTypesIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after each run; the statement itself stays alive for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query must outlive every rerun of the Callable, so it is released when the Callable
        // is finalized rather than after the first read.
        _statement.release();
      }
    });
  }

  @Override
  public int getSortIDByStepId(final String stepID) {
    final String _sql = "SELECT SortID FROM Steps WHERE StepID = ?";
    // One placeholder, for the StepID filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stepID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stepID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read: if several steps share this StepID, whichever SQLite returns
      // first wins. With no matching step the result is 0, so a caller cannot tell a missing step
      // from one whose SortID is 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor and query are both freed here because, unlike getAll, nothing reruns this query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StepsEntity getByQHeaderTypeId(final int typeID) {
    // The LEFT JOIN keeps steps without a header, but their qh columns are NULL and fail the WHERE
    // test, so only steps whose header has the given type come back. The header's columns join
    // SELECT *, and the lookups below pick columns by name from that combined row.
    final String _sql = "SELECT * FROM Steps st        LEFT JOIN QuestHeaders qh ON st.QuestHeaderID = qh.ID             WHERE qh.questHeaderTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // typeID is a primitive int, so no null branch is needed when binding.
    _statement.bindLong(_argIndex, typeID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStepID = CursorUtil.getColumnIndexOrThrow(_cursor, "StepID");
      final int _cursorIndexOfStageID = CursorUtil.getColumnIndexOrThrow(_cursor, "StageID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfQuestHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestHeaderID");
      final int _cursorIndexOfQuestType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestType");
      final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsObligatory");
      final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "SortID");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "Done");
      final int _cursorIndexOfVisitTypesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTypesIds");
      final StepsEntity _result;
      // Only the first matching row is mapped; with none the method returns null, so callers must
      // check before use.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpStepID;
        if (_cursor.isNull(_cursorIndexOfStepID)) {
          _tmpStepID = null;
        } else {
          _tmpStepID = _cursor.getString(_cursorIndexOfStepID);
        }
        final String _tmpStageID;
        if (_cursor.isNull(_cursorIndexOfStageID)) {
          _tmpStageID = null;
        } else {
          _tmpStageID = _cursor.getString(_cursorIndexOfStageID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpQuestHeaderID;
        if (_cursor.isNull(_cursorIndexOfQuestHeaderID)) {
          _tmpQuestHeaderID = null;
        } else {
          _tmpQuestHeaderID = _cursor.getString(_cursorIndexOfQuestHeaderID);
        }
        final Integer _tmpQuestType;
        if (_cursor.isNull(_cursorIndexOfQuestType)) {
          _tmpQuestType = null;
        } else {
          _tmpQuestType = _cursor.getInt(_cursorIndexOfQuestType);
        }
        final int _tmpIsObligatory;
        _tmpIsObligatory = _cursor.getInt(_cursorIndexOfIsObligatory);
        final int _tmpSortID;
        _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
        final int _tmpDone;
        _tmpDone = _cursor.getInt(_cursorIndexOfDone);
        final String _tmpVisitTypesIds;
        if (_cursor.isNull(_cursorIndexOfVisitTypesIds)) {
          _tmpVisitTypesIds = null;
        } else {
          _tmpVisitTypesIds = _cursor.getString(_cursorIndexOfVisitTypesIds);
        }
        _result = new StepsEntity(_tmpId,_tmpStepID,_tmpStageID,_tmpName,_tmpQuestHeaderID,_tmpQuestType,_tmpIsObligatory,_tmpSortID,_tmpDone,_tmpVisitTypesIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StepsEntity> getStepsWithQuestHeader() {
    // IS NOT NULL drops steps without a header. SortId names the SortID column because SQLite
    // matches identifiers regardless of case; steps with equal SortID come back in no fixed order.
    final String _sql = "SELECT * FROM Steps \n" +
            "              WHERE QuestHeaderID IS NOT NULL \n" +
            "              ORDER BY SortId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs once on the calling thread and returns a plain list that does not track later changes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStepID = CursorUtil.getColumnIndexOrThrow(_cursor, "StepID");
      final int _cursorIndexOfStageID = CursorUtil.getColumnIndexOrThrow(_cursor, "StageID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfQuestHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestHeaderID");
      final int _cursorIndexOfQuestType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestType");
      final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsObligatory");
      final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "SortID");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "Done");
      final int _cursorIndexOfVisitTypesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTypesIds");
      // An empty table or no step with a header gives an empty list, never null.
      final List<StepsEntity> _result = new ArrayList<StepsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StepsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpStepID;
        if (_cursor.isNull(_cursorIndexOfStepID)) {
          _tmpStepID = null;
        } else {
          _tmpStepID = _cursor.getString(_cursorIndexOfStepID);
        }
        final String _tmpStageID;
        if (_cursor.isNull(_cursorIndexOfStageID)) {
          _tmpStageID = null;
        } else {
          _tmpStageID = _cursor.getString(_cursorIndexOfStageID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpQuestHeaderID;
        if (_cursor.isNull(_cursorIndexOfQuestHeaderID)) {
          _tmpQuestHeaderID = null;
        } else {
          _tmpQuestHeaderID = _cursor.getString(_cursorIndexOfQuestHeaderID);
        }
        final Integer _tmpQuestType;
        if (_cursor.isNull(_cursorIndexOfQuestType)) {
          _tmpQuestType = null;
        } else {
          _tmpQuestType = _cursor.getInt(_cursorIndexOfQuestType);
        }
        final int _tmpIsObligatory;
        _tmpIsObligatory = _cursor.getInt(_cursorIndexOfIsObligatory);
        final int _tmpSortID;
        _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
        final int _tmpDone;
        _tmpDone = _cursor.getInt(_cursorIndexOfDone);
        final String _tmpVisitTypesIds;
        if (_cursor.isNull(_cursorIndexOfVisitTypesIds)) {
          _tmpVisitTypesIds = null;
        } else {
          _tmpVisitTypesIds = _cursor.getString(_cursorIndexOfVisitTypesIds);
        }
        // Same argument order as the mapping in getAll.
        _item = new StepsEntity(_tmpId,_tmpStepID,_tmpStageID,_tmpName,_tmpQuestHeaderID,_tmpQuestType,_tmpIsObligatory,_tmpSortID,_tmpDone,_tmpVisitTypesIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to an int, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
