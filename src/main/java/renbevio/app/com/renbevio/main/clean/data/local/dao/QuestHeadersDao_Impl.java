/*
 * Stores and reads quest header rows, sixteen columns each, in the QuestHeaders table through Room
 * on SQLite. The constructor prepares a reusable INSERT OR REPLACE adapter and a shared DELETE
 * statement, and the write methods run each of them inside their own transaction. There are two
 * read paths. getAll returns a Flow that re-queries the whole table after each change to it.
 * getQuestHeaderById is a blocking single lookup that returns null when nothing matches. Both
 * rebuild each QuestHeadersEntity by looking up columns by name and passing them to its
 * constructor in declaration order, so the insert binding, the column lookups and the constructor
 * order must all agree.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class QuestHeadersDao_Impl implements QuestHeadersDao {
  /**
   * Shared by every method for transactions, queries and the table invalidation tracking behind
   * getAll's Flow.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled sixteen-column INSERT and binds one entity per row into it.
   */
  private final EntityInsertionAdapter<QuestHeadersEntity> __insertionAdapterOfQuestHeadersEntity;

  /**
   * One compiled DELETE reused across calls, handed out through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearQuestHeadersTable;

  public QuestHeadersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestHeadersEntity = new EntityInsertionAdapter<QuestHeadersEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that a new row conflicting on a unique or primary key constraint
        // deletes the old row first, so re-inserting a header with the same key overwrites it
        // rather than failing. The sixteen placeholders are 1-based and line up with this column
        // list.
        return "INSERT OR REPLACE INTO `QuestHeaders` (`ID`,`Name`,`VisitTypes`,`autofillAnswerId`,`questFilter`,`MasterQuestHeaderId`,`IsMaster`,`questHeaderTypeId`,`questionnairePurpose`,`answerGuide`,`answerRecommendDetails`,`commentGuide`,`photoGuide`,`withLinkQuestItem`,`manufacturerId`,`OnlineRecognitionCalculationTypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QuestHeadersEntity value) {
        // Every nullable field is checked and bound as NULL when absent, because the bind methods
        // take a non-null value.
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
        if (value.getVisitTypes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisitTypes());
        }
        if (value.getAutofillAnswerId() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer is unboxed into a long here, which is safe only because the null case was
          // handled just above.
          stmt.bindLong(4, value.getAutofillAnswerId());
        }
        if (value.getQuestFilter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getQuestFilter());
        }
        if (value.getMasterQuestHeaderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMasterQuestHeaderId());
        }
        // isMaster is a nullable Integer, not a boolean, so it keeps three states: NULL, or
        // whatever number it holds, bound as is. That number is read back with getInt.
        if (value.isMaster() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isMaster());
        }
        if (value.getQuestHeaderTypeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getQuestHeaderTypeId());
        }
        if (value.getQuestionnairePurpose() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestionnairePurpose());
        }
        if (value.getAnswerGuide() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAnswerGuide());
        }
        if (value.getAnswerRecommendDetails() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAnswerRecommendDetails());
        }
        if (value.getCommentGuide() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCommentGuide());
        }
        if (value.getPhotoGuide() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhotoGuide());
        }
        final int _tmp;
        // withLinkQuestItem is a plain boolean with no null case: true is stored as 1 and false as
        // 0.
        _tmp = value.getWithLinkQuestItem() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getManufacturerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getManufacturerId());
        }
        if (value.getOnlineRecognitionCalculationTypeId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getOnlineRecognitionCalculationTypeId());
        }
      }
    };
    // The DELETE has no WHERE clause, so it empties the whole QuestHeaders table.
    this.__preparedStmtOfClearQuestHeadersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestHeaders";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestHeadersEntity questHeader) {
    // This is a blocking write: the check guards against calling it while a coroutine-based Room
    // transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestHeadersEntity.insert(questHeader);
      // Marking success before endTransaction is what commits the change. If insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<QuestHeadersEntity> questHeaders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure on any row discards all of
      // them. An empty list just commits nothing.
      __insertionAdapterOfQuestHeadersEntity.insert(questHeaders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearQuestHeadersTable() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement to its holder even if the delete or the
    // transaction throws, so later clear calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearQuestHeadersTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearQuestHeadersTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<QuestHeadersEntity>> getAll() {
    final String _sql = "SELECT * FROM QuestHeaders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. Room reruns call() and emits a fresh list
    // each time a write invalidates the QuestHeaders table, including writes made by the methods
    // above.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"QuestHeaders"}, new Callable<List<QuestHeadersEntity>>() {
      @Override
      public List<QuestHeadersEntity> call() throws Exception {
        // Each run opens a new cursor on the same pooled query, and the finally below always
        // closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name, not position, and any missing column throws at once
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfVisitTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitTypes");
          final int _cursorIndexOfAutofillAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "autofillAnswerId");
          final int _cursorIndexOfQuestFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "questFilter");
          final int _cursorIndexOfMasterQuestHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterQuestHeaderId");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMaster");
          final int _cursorIndexOfQuestHeaderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "questHeaderTypeId");
          final int _cursorIndexOfQuestionnairePurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnairePurpose");
          final int _cursorIndexOfAnswerGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "answerGuide");
          final int _cursorIndexOfAnswerRecommendDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "answerRecommendDetails");
          final int _cursorIndexOfCommentGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "commentGuide");
          final int _cursorIndexOfPhotoGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "photoGuide");
          final int _cursorIndexOfWithLinkQuestItem = CursorUtil.getColumnIndexOrThrow(_cursor, "withLinkQuestItem");
          final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
          final int _cursorIndexOfOnlineRecognitionCalculationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OnlineRecognitionCalculationTypeId");
          // The list is presized to the row count, so an empty table emits an empty list, never
          // null.
          final List<QuestHeadersEntity> _result = new ArrayList<QuestHeadersEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestHeadersEntity _item;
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
            final String _tmpVisitTypes;
            if (_cursor.isNull(_cursorIndexOfVisitTypes)) {
              _tmpVisitTypes = null;
            } else {
              _tmpVisitTypes = _cursor.getString(_cursorIndexOfVisitTypes);
            }
            final Integer _tmpAutofillAnswerId;
            if (_cursor.isNull(_cursorIndexOfAutofillAnswerId)) {
              _tmpAutofillAnswerId = null;
            } else {
              _tmpAutofillAnswerId = _cursor.getInt(_cursorIndexOfAutofillAnswerId);
            }
            final Integer _tmpQuestFilter;
            if (_cursor.isNull(_cursorIndexOfQuestFilter)) {
              _tmpQuestFilter = null;
            } else {
              _tmpQuestFilter = _cursor.getInt(_cursorIndexOfQuestFilter);
            }
            final String _tmpMasterQuestHeaderId;
            if (_cursor.isNull(_cursorIndexOfMasterQuestHeaderId)) {
              _tmpMasterQuestHeaderId = null;
            } else {
              _tmpMasterQuestHeaderId = _cursor.getString(_cursorIndexOfMasterQuestHeaderId);
            }
            final Integer _tmpIsMaster;
            // Nullable columns are checked with isNull first, because getInt on a NULL returns 0
            // and would make a missing value look like 0.
            if (_cursor.isNull(_cursorIndexOfIsMaster)) {
              _tmpIsMaster = null;
            } else {
              _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
            }
            final Integer _tmpQuestHeaderTypeId;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderTypeId)) {
              _tmpQuestHeaderTypeId = null;
            } else {
              _tmpQuestHeaderTypeId = _cursor.getInt(_cursorIndexOfQuestHeaderTypeId);
            }
            final String _tmpQuestionnairePurpose;
            if (_cursor.isNull(_cursorIndexOfQuestionnairePurpose)) {
              _tmpQuestionnairePurpose = null;
            } else {
              _tmpQuestionnairePurpose = _cursor.getString(_cursorIndexOfQuestionnairePurpose);
            }
            final String _tmpAnswerGuide;
            if (_cursor.isNull(_cursorIndexOfAnswerGuide)) {
              _tmpAnswerGuide = null;
            } else {
              _tmpAnswerGuide = _cursor.getString(_cursorIndexOfAnswerGuide);
            }
            final String _tmpAnswerRecommendDetails;
            if (_cursor.isNull(_cursorIndexOfAnswerRecommendDetails)) {
              _tmpAnswerRecommendDetails = null;
            } else {
              _tmpAnswerRecommendDetails = _cursor.getString(_cursorIndexOfAnswerRecommendDetails);
            }
            final String _tmpCommentGuide;
            if (_cursor.isNull(_cursorIndexOfCommentGuide)) {
              _tmpCommentGuide = null;
            } else {
              _tmpCommentGuide = _cursor.getString(_cursorIndexOfCommentGuide);
            }
            final String _tmpPhotoGuide;
            if (_cursor.isNull(_cursorIndexOfPhotoGuide)) {
              _tmpPhotoGuide = null;
            } else {
              _tmpPhotoGuide = _cursor.getString(_cursorIndexOfPhotoGuide);
            }
            final boolean _tmpWithLinkQuestItem;
            final int _tmp;
            // This column gets no null check: a NULL reads as 0 on Android's cursor and so becomes
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfWithLinkQuestItem);
            _tmpWithLinkQuestItem = _tmp != 0;
            final String _tmpManufacturerId;
            if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
              _tmpManufacturerId = null;
            } else {
              _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
            }
            final Integer _tmpOnlineRecognitionCalculationTypeId;
            if (_cursor.isNull(_cursorIndexOfOnlineRecognitionCalculationTypeId)) {
              _tmpOnlineRecognitionCalculationTypeId = null;
            } else {
              _tmpOnlineRecognitionCalculationTypeId = _cursor.getInt(_cursorIndexOfOnlineRecognitionCalculationTypeId);
            }
            // Argument order must match the QuestHeadersEntity constructor: for example, swapping
            // answerGuide and commentGuide here would compile but would store each text in the
            // other's field.
            _item = new QuestHeadersEntity(_tmpId,_tmpName,_tmpVisitTypes,_tmpAutofillAnswerId,_tmpQuestFilter,_tmpMasterQuestHeaderId,_tmpIsMaster,_tmpQuestHeaderTypeId,_tmpQuestionnairePurpose,_tmpAnswerGuide,_tmpAnswerRecommendDetails,_tmpCommentGuide,_tmpPhotoGuide,_tmpWithLinkQuestItem,_tmpManufacturerId,_tmpOnlineRecognitionCalculationTypeId);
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

  @Override
  public QuestHeadersEntity getQuestHeaderById(final String questId) {
    final String _sql = "SELECT * FROM QuestHeaders WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL, ID = NULL is never true, so a null id always ends with a
    // null result.
    if (questId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questId);
    }
    // The check runs before the query because this method reads on the calling thread, like the
    // write methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfVisitTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitTypes");
      final int _cursorIndexOfAutofillAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "autofillAnswerId");
      final int _cursorIndexOfQuestFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "questFilter");
      final int _cursorIndexOfMasterQuestHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterQuestHeaderId");
      final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMaster");
      final int _cursorIndexOfQuestHeaderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "questHeaderTypeId");
      final int _cursorIndexOfQuestionnairePurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnairePurpose");
      final int _cursorIndexOfAnswerGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "answerGuide");
      final int _cursorIndexOfAnswerRecommendDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "answerRecommendDetails");
      final int _cursorIndexOfCommentGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "commentGuide");
      final int _cursorIndexOfPhotoGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "photoGuide");
      final int _cursorIndexOfWithLinkQuestItem = CursorUtil.getColumnIndexOrThrow(_cursor, "withLinkQuestItem");
      final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
      final int _cursorIndexOfOnlineRecognitionCalculationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OnlineRecognitionCalculationTypeId");
      final QuestHeadersEntity _result;
      // Only the first row is read. If several rows share the ID, the rest are ignored.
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
        final String _tmpVisitTypes;
        if (_cursor.isNull(_cursorIndexOfVisitTypes)) {
          _tmpVisitTypes = null;
        } else {
          _tmpVisitTypes = _cursor.getString(_cursorIndexOfVisitTypes);
        }
        final Integer _tmpAutofillAnswerId;
        if (_cursor.isNull(_cursorIndexOfAutofillAnswerId)) {
          _tmpAutofillAnswerId = null;
        } else {
          _tmpAutofillAnswerId = _cursor.getInt(_cursorIndexOfAutofillAnswerId);
        }
        final Integer _tmpQuestFilter;
        if (_cursor.isNull(_cursorIndexOfQuestFilter)) {
          _tmpQuestFilter = null;
        } else {
          _tmpQuestFilter = _cursor.getInt(_cursorIndexOfQuestFilter);
        }
        final String _tmpMasterQuestHeaderId;
        if (_cursor.isNull(_cursorIndexOfMasterQuestHeaderId)) {
          _tmpMasterQuestHeaderId = null;
        } else {
          _tmpMasterQuestHeaderId = _cursor.getString(_cursorIndexOfMasterQuestHeaderId);
        }
        final Integer _tmpIsMaster;
        if (_cursor.isNull(_cursorIndexOfIsMaster)) {
          _tmpIsMaster = null;
        } else {
          _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
        }
        final Integer _tmpQuestHeaderTypeId;
        if (_cursor.isNull(_cursorIndexOfQuestHeaderTypeId)) {
          _tmpQuestHeaderTypeId = null;
        } else {
          _tmpQuestHeaderTypeId = _cursor.getInt(_cursorIndexOfQuestHeaderTypeId);
        }
        final String _tmpQuestionnairePurpose;
        if (_cursor.isNull(_cursorIndexOfQuestionnairePurpose)) {
          _tmpQuestionnairePurpose = null;
        } else {
          _tmpQuestionnairePurpose = _cursor.getString(_cursorIndexOfQuestionnairePurpose);
        }
        final String _tmpAnswerGuide;
        if (_cursor.isNull(_cursorIndexOfAnswerGuide)) {
          _tmpAnswerGuide = null;
        } else {
          _tmpAnswerGuide = _cursor.getString(_cursorIndexOfAnswerGuide);
        }
        final String _tmpAnswerRecommendDetails;
        if (_cursor.isNull(_cursorIndexOfAnswerRecommendDetails)) {
          _tmpAnswerRecommendDetails = null;
        } else {
          _tmpAnswerRecommendDetails = _cursor.getString(_cursorIndexOfAnswerRecommendDetails);
        }
        final String _tmpCommentGuide;
        if (_cursor.isNull(_cursorIndexOfCommentGuide)) {
          _tmpCommentGuide = null;
        } else {
          _tmpCommentGuide = _cursor.getString(_cursorIndexOfCommentGuide);
        }
        final String _tmpPhotoGuide;
        if (_cursor.isNull(_cursorIndexOfPhotoGuide)) {
          _tmpPhotoGuide = null;
        } else {
          _tmpPhotoGuide = _cursor.getString(_cursorIndexOfPhotoGuide);
        }
        final boolean _tmpWithLinkQuestItem;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWithLinkQuestItem);
        // As in getAll, any nonzero value means true and NULL reads as false.
        _tmpWithLinkQuestItem = _tmp != 0;
        final String _tmpManufacturerId;
        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
          _tmpManufacturerId = null;
        } else {
          _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
        }
        final Integer _tmpOnlineRecognitionCalculationTypeId;
        if (_cursor.isNull(_cursorIndexOfOnlineRecognitionCalculationTypeId)) {
          _tmpOnlineRecognitionCalculationTypeId = null;
        } else {
          _tmpOnlineRecognitionCalculationTypeId = _cursor.getInt(_cursorIndexOfOnlineRecognitionCalculationTypeId);
        }
        _result = new QuestHeadersEntity(_tmpId,_tmpName,_tmpVisitTypes,_tmpAutofillAnswerId,_tmpQuestFilter,_tmpMasterQuestHeaderId,_tmpIsMaster,_tmpQuestHeaderTypeId,_tmpQuestionnairePurpose,_tmpAnswerGuide,_tmpAnswerRecommendDetails,_tmpCommentGuide,_tmpPhotoGuide,_tmpWithLinkQuestItem,_tmpManufacturerId,_tmpOnlineRecognitionCalculationTypeId);
      } else {
        // No row: the caller gets null, so it must handle a missing header.
        _result = null;
      }
      return _result;
    } finally {
      // Unlike getAll, this query is used once, so the cursor is closed and the statement returned
      // to the pool right away, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
