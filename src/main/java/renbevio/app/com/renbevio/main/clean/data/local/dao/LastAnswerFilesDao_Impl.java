/*
 * Stores and reads rows of the LastAnswerFiles table through Room, implementing the
 * LastAnswerFilesDao interface. Blocking methods open their own transaction, run one SQL statement
 * and commit. Statements used many times are built once in the constructor and borrowed per call.
 * getAll returns a Flow that re-runs its SELECT whenever Room reports a change to LastAnswerFiles.
 * loadLastAnswerPhotos returns only the rows carrying the latest begDate for one questItemId and
 * ExtID pair.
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

import renbevio.app.com.renbevio.main.clean.data.local.dto.LastAnswerPhotosDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastAnswerFilesDao_Impl implements LastAnswerFilesDao {
  // Database that owns every transaction, statement and cursor used below; all other fields are
  // built from it.
  private final RoomDatabase __db;

  // Built once and reused by insert and insertList; its bind method maps one entity onto the six
  // placeholders in column order.
  private final EntityInsertionAdapter<LastAnswerFilesEntity> __insertionAdapterOfLastAnswerFilesEntity;

  // Shared, reusable DELETE statement; callers must acquire it and release it after use so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearLastAnswerFilesTable;

  // Shared UPDATE statement; its two placeholders are bound per call in setFileDownloaded.
  private final SharedSQLiteStatement __preparedStmtOfSetFileDownloaded;

  public LastAnswerFilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastAnswerFilesEntity = new EntityInsertionAdapter<LastAnswerFilesEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a primary or unique key
        // deletes the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `LastAnswerFiles` (`ExtID`,`FilePath`,`questItemId`,`Load`,`begDate`,`isNewStorage`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LastAnswerFilesEntity value) {
        // Each nullable text field binds SQL NULL rather than a string, so a null getter result is
        // stored as NULL.
        if (value.getExtId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getExtId());
        }
        if (value.getFilePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFilePath());
        }
        if (value.getQuestItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getQuestItemId());
        }
        // Load is written as an integer and begDate as a floating-point REAL, so both must be read
        // back with getInt and getDouble.
        statement.bindLong(4, value.getLoad());
        statement.bindDouble(5, value.getBegDate());
        final int _tmp;
        // SQLite has no boolean type, so isNewStorage is stored as 1 for true and 0 for false.
        _tmp = value.isNewStorage() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfClearLastAnswerFilesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastAnswerFiles";
        return _query;
      }
    };
    this.__preparedStmtOfSetFileDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LastAnswerFiles SET Load = 1  WHERE ExtID = ? AND questItemId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LastAnswerFilesEntity file) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      long _result = __insertionAdapterOfLastAnswerFilesEntity.insertAndReturnId(file);
      // Marks the transaction for commit; if the insert throws first, endTransaction in the
      // finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<LastAnswerFilesEntity> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is written inside one transaction, so a failure part way rolls
      // back all of them; an empty list commits nothing.
      __insertionAdapterOfLastAnswerFilesEntity.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearLastAnswerFilesTable() {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be released in the outer finally even if the transaction throws,
    // or it cannot be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLastAnswerFilesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row of LastAnswerFiles without a WHERE clause.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLastAnswerFilesTable.release(_stmt);
    }
  }

  @Override
  public void setFileDownloaded(final String extId, final String questItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFileDownloaded.acquire();
    // Arguments are bound before the transaction starts; a null binds SQL NULL, and since NULL
    // never equals anything the UPDATE then changes no rows.
    int _argIndex = 1;
    if (extId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extId);
    }
    _argIndex = 2;
    if (questItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questItemId);
    }
    try {
      __db.beginTransaction();
      try {
        // Sets Load to 1 on each row whose ExtID and questItemId both match; if none match,
        // nothing changes and no error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetFileDownloaded.release(_stmt);
    }
  }

  @Override
  public Flow<List<LastAnswerFilesEntity>> getAll() {
    final String _sql = "SELECT * FROM LastAnswerFiles ORDER BY begDate";
    // The query takes no arguments, so the statement is created with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again each time Room invalidates the LastAnswerFiles table, emitting a
    // fresh list to collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LastAnswerFiles"}, new Callable<List<LastAnswerFilesEntity>>() {
      @Override
      public List<LastAnswerFilesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
          final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
          final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "Load");
          final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begDate");
          final int _cursorIndexOfIsNewStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewStorage");
          // The list is sized from the cursor row count; an empty table yields an empty list, not
          // null.
          final List<LastAnswerFilesEntity> _result = new ArrayList<LastAnswerFilesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastAnswerFilesEntity _item;
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpQuestItemId;
            if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
              _tmpQuestItemId = null;
            } else {
              _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
            }
            final int _tmpLoad;
            // The entity keeps Load as a plain int, unlike the DTO built in loadLastAnswerPhotos.
            _tmpLoad = _cursor.getInt(_cursorIndexOfLoad);
            final double _tmpBegDate;
            _tmpBegDate = _cursor.getDouble(_cursorIndexOfBegDate);
            final boolean _tmpIsNewStorage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNewStorage);
            // Any non-zero stored value reads back as true.
            _tmpIsNewStorage = _tmp != 0;
            _item = new LastAnswerFilesEntity(_tmpExtId,_tmpFilePath,_tmpQuestItemId,_tmpLoad,_tmpBegDate,_tmpIsNewStorage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every re-run of the flow, so it is released only when this
      // Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<LastAnswerPhotosDto> loadLastAnswerPhotos(final String questItemId,
      final String extId) {
    // The subquery finds the newest begDate for the pair, and the outer filter keeps only rows at
    // that date; for begDates 10, 20 and 20 the two rows at 20 are returned.
    final String _sql = "SELECT * FROM LastAnswerFiles  WHERE questItemId =  ?  AND ExtID =  ?  AND begdate>=(SELECT MAX(begdate)  FROM LastAnswerFiles WHERE questItemId = ?  AND ExtID = ? ) ORDER BY begDate DESC ";
    // Four slots because each argument is used twice, once in the outer query and once in the
    // subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (questItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questItemId);
    }
    _argIndex = 2;
    if (extId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extId);
    }
    _argIndex = 3;
    if (questItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questItemId);
    }
    _argIndex = 4;
    if (extId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extId);
    }
    // Room throws here if called from inside a suspending transaction; the query then runs on the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
      final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "Load");
      final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begDate");
      final int _cursorIndexOfIsNewStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewStorage");
      final List<LastAnswerPhotosDto> _result = new ArrayList<LastAnswerPhotosDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LastAnswerPhotosDto _item;
        final String _tmpExtId_1;
        if (_cursor.isNull(_cursorIndexOfExtId)) {
          _tmpExtId_1 = null;
        } else {
          _tmpExtId_1 = _cursor.getString(_cursorIndexOfExtId);
        }
        final String _tmpFilePath_1;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath_1 = null;
        } else {
          _tmpFilePath_1 = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpQuestItemId_1;
        if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
          _tmpQuestItemId_1 = null;
        } else {
          _tmpQuestItemId_1 = _cursor.getString(_cursorIndexOfQuestItemId);
        }
        final boolean _tmpLoad_1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoad);
        // The DTO holds Load as a boolean, so 0 maps to false and every other value, such as the 1
        // set by setFileDownloaded, maps to true.
        _tmpLoad_1 = _tmp_1 != 0;
        final double _tmpBegDate_1;
        _tmpBegDate_1 = _cursor.getDouble(_cursorIndexOfBegDate);
        final boolean _tmpIsNewStorage_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewStorage);
        _tmpIsNewStorage_1 = _tmp_2 != 0;
        _item = new LastAnswerPhotosDto(_tmpExtId_1,_tmpFilePath_1,_tmpQuestItemId_1,_tmpLoad_1,_tmpBegDate_1,_tmpIsNewStorage_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used once, so it is released together with the cursor.
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a string, number or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
