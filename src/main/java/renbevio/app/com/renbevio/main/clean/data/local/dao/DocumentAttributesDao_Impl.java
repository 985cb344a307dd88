/*
 * Stores and reads DocumentAttributes rows in a Room SQLite database. The constructor prepares one
 * statement per write kind: replace-insert, ignore-insert, delete by id, update by id and
 * clear-all. Each write statement binds the entity's fields to positional parameters in
 * column-list order. Every public write runs its statement inside a transaction on the shared
 * RoomDatabase, so a batch either fully commits or rolls back. The one read builds an IN query
 * sized to the caller's list and maps each cursor row back into an entity, ordered by sortId.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentAttributesDao_Impl implements DocumentAttributesDao {
  // Database handle shared by every adapter and method; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Used by both insert overloads; on a uniqueness conflict SQLite removes the existing row and
  // writes the new one instead of failing.
  private final EntityInsertionAdapter<DocumentAttributes> __insertionAdapterOfDocumentAttributes;

  // Used only by insertListIgnore; on a uniqueness conflict the incoming row is skipped and the
  // stored row is kept unchanged.
  private final EntityInsertionAdapter<DocumentAttributes> __insertionAdapterOfDocumentAttributes_1;

  // Matches on id alone, so the other fields of the passed entity play no part in which row is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<DocumentAttributes> __deletionAdapterOfDocumentAttributes;

  // With OR ABORT, a constraint conflict makes the statement throw, and the caller's transaction
  // is then rolled back.
  private final EntityDeletionOrUpdateAdapter<DocumentAttributes> __updateAdapterOfDocumentAttributes;

  // One compiled statement, acquired and released around each clearTable call rather than rebuilt
  // each time.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public DocumentAttributesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentAttributes = new EntityInsertionAdapter<DocumentAttributes>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DocumentAttributes` (`id`,`mobileName`,`valueOptions`,`documentTypeId`,`answerFormatId`,`sortId`,`isObligatory`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DocumentAttributes value) {
        // A null String cannot go through bindString, so each nullable text field is bound with
        // bindNull instead; parameter numbers 1 to 7 follow the column list in the query.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMobileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobileName());
        }
        if (value.getValueOptions() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValueOptions());
        }
        // Primitive int fields are bound directly with bindLong and need no null check.
        stmt.bindLong(4, value.getDocumentTypeId());
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerFormatId());
        }
        stmt.bindLong(6, value.getSortId());
        stmt.bindLong(7, value.isObligatory());
      }
    };
    this.__insertionAdapterOfDocumentAttributes_1 = new EntityInsertionAdapter<DocumentAttributes>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DocumentAttributes` (`id`,`mobileName`,`valueOptions`,`documentTypeId`,`answerFormatId`,`sortId`,`isObligatory`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DocumentAttributes value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMobileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobileName());
        }
        if (value.getValueOptions() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValueOptions());
        }
        stmt.bindLong(4, value.getDocumentTypeId());
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerFormatId());
        }
        stmt.bindLong(6, value.getSortId());
        stmt.bindLong(7, value.isObligatory());
      }
    };
    this.__deletionAdapterOfDocumentAttributes = new EntityDeletionOrUpdateAdapter<DocumentAttributes>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DocumentAttributes` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DocumentAttributes value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDocumentAttributes = new EntityDeletionOrUpdateAdapter<DocumentAttributes>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DocumentAttributes` SET `id` = ?,`mobileName` = ?,`valueOptions` = ?,`documentTypeId` = ?,`answerFormatId` = ?,`sortId` = ?,`isObligatory` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DocumentAttributes value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMobileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobileName());
        }
        if (value.getValueOptions() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValueOptions());
        }
        stmt.bindLong(4, value.getDocumentTypeId());
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerFormatId());
        }
        stmt.bindLong(6, value.getSortId());
        stmt.bindLong(7, value.isObligatory());
        // Parameter 8 is the WHERE key and gets the same id as SET id, so a row's id is never
        // changed. A null id matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM DocumentAttributes";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocumentAttributes docAttr) {
    // Runs before any work begins. The finally block always calls endTransaction, which commits
    // only if setTransactionSuccessful was reached; if insert throws, the write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentAttributes.insert(docAttr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DocumentAttributes> docAttrs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any element also undoes the
      // elements written before it.
      __insertionAdapterOfDocumentAttributes.insert(docAttrs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends DocumentAttributes> docAttrs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: with a row "a" already stored, the list [a', b] leaves "a" unchanged, skips a',
      // and inserts b.
      __insertionAdapterOfDocumentAttributes_1.insert(docAttrs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentAttributes docAttr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but that count is discarded here.
      __deletionAdapterOfDocumentAttributes.handle(docAttr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DocumentAttributes> docAttrs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so an exception partway through restores the rows
      // already deleted.
      __deletionAdapterOfDocumentAttributes.handleMultiple(docAttrs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DocumentAttributes docAttr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDocumentAttributes.handle(docAttr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DocumentAttributes> docAttrs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element aborts on a constraint conflict, the updates to the earlier elements are
      // rolled back as well.
      __updateAdapterOfDocumentAttributes.handleMultiple(docAttrs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back even if beginning or running the transaction throws.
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
  public List<DocumentAttributes> loadAllByDocTypes(final List<Integer> docTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The number of placeholders equals the list size. For example, docTypes [3, 7] gives "IN
    // (?,?)", and ORDER BY is appended after the closing bracket.
    _stringBuilder.append("SELECT * FROM DocumentAttributes WHERE documentTypeId IN (");
    final int _inputSize = docTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY sortId");
    final String _sql = _stringBuilder.toString();
    // The IN list supplies every bound parameter, so the argument count is exactly its size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : docTypes) {
      // A null element binds NULL, which never equals documentTypeId, so null entries simply match
      // nothing. Indices start at 1 because SQLite parameters are 1-based.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws
      // instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMobileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileName");
      final int _cursorIndexOfValueOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "valueOptions");
      final int _cursorIndexOfDocumentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeId");
      final int _cursorIndexOfAnswerFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerFormatId");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isObligatory");
      // The cursor's row count presizes the list, so it does not grow while rows are added.
      final List<DocumentAttributes> _result = new ArrayList<DocumentAttributes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentAttributes _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpMobileName;
        if (_cursor.isNull(_cursorIndexOfMobileName)) {
          _tmpMobileName = null;
        } else {
          _tmpMobileName = _cursor.getString(_cursorIndexOfMobileName);
        }
        final String _tmpValueOptions;
        if (_cursor.isNull(_cursorIndexOfValueOptions)) {
          _tmpValueOptions = null;
        } else {
          _tmpValueOptions = _cursor.getString(_cursorIndexOfValueOptions);
        }
        final int _tmpDocumentTypeId;
        // The int columns are read with getInt and no isNull check, unlike the String columns.
        _tmpDocumentTypeId = _cursor.getInt(_cursorIndexOfDocumentTypeId);
        final String _tmpAnswerFormatId;
        if (_cursor.isNull(_cursorIndexOfAnswerFormatId)) {
          _tmpAnswerFormatId = null;
        } else {
          _tmpAnswerFormatId = _cursor.getString(_cursorIndexOfAnswerFormatId);
        }
        final int _tmpSortId;
        _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        final int _tmpIsObligatory;
        _tmpIsObligatory = _cursor.getInt(_cursorIndexOfIsObligatory);
        // The arguments must follow the DocumentAttributes constructor's parameter order: id,
        // mobileName, valueOptions, documentTypeId, answerFormatId, sortId, isObligatory.
        _item_1 = new DocumentAttributes(_tmpId,_tmpMobileName,_tmpValueOptions,_tmpDocumentTypeId,_tmpAnswerFormatId,_tmpSortId,_tmpIsObligatory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs even if mapping throws. The cursor is closed first, then the query is released so the
      // statement object can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field maps directly to a text or integer column and needs
  // no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
