/*
 * Stores and reads string values that tie a document (documentId) to an attribute (documentAttrId)
 * in the DocumentAttributeValues table. The constructor prepares three shared delete statements
 * and four entity adapters, all on the one RoomDatabase passed in. Each write method borrows one
 * of them inside its own transaction. Each read acquires a pooled query, binds at most one
 * argument, walks the cursor and maps every row by column name into an entity or a short DTO.
 * Three reads join OrderHeaders, ReturnDocuments or Payments to keep only values of documents of
 * one visit whose sent flag is 0, and one read runs a query the caller builds.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.dto.DocumentAttributeValuesShortDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues;

/**
 * Room implementation of DocumentAttributeValuesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentAttributeValuesDao_Impl implements DocumentAttributeValuesDao {
  // Database that every statement and adapter below is tied to; it also supplies the begin,
  // success and end transaction calls that each write method wraps around its work.
  private final RoomDatabase __db;

  // Shared statement that empties the whole table; acquire hands it out and release returns it so
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Deletes every value row of one documentId; takes one bound argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDocID;

  // Deletes value rows belonging to order headers paired with a given promo order, reached through
  // a subquery on OrderHeaders.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPairedPromo;

  // Insert adapter using INSERT OR REPLACE: a row that collides with a stored unique key deletes
  // the stored row and takes its place instead of failing.
  private final EntityInsertionAdapter<DocumentAttributeValues> __insertionAdapterOfDocumentAttributeValues;

  // Insert adapter using INSERT OR IGNORE: a colliding row is skipped and the stored row stays as
  // it was.
  private final EntityInsertionAdapter<DocumentAttributeValues> __insertionAdapterOfDocumentAttributeValuesAsIgnore;

  // Update adapter matched on id; an entity whose id is null matches nothing, because id = NULL is
  // never true in SQL.
  private final EntityDeletionOrUpdateAdapter<DocumentAttributeValues> __updateAdapterOfDocumentAttributeValues;

  // Delete adapter keyed on id alone; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<DocumentAttributeValues> __deletionAdapterOfDocumentAttributeValues;

  // Builds every statement text and binder up front; nothing is run against the database here.
  public DocumentAttributeValuesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocumentAttributeValues";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDocID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocumentAttributeValues WHERE documentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPairedPromo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery picks the ID of each OrderHeaders row whose pairedPromoOrderId equals the
        // argument, and a value row is removed when its documentId is one of them. A null argument
        // selects no IDs, so nothing is deleted. The extra spaces in the text make no difference
        // to SQLite.
        final String _query = "         DELETE FROM DocumentAttributeValues          WHERE documentId IN (             SELECT ID              FROM OrderHeaders             WHERE pairedPromoOrderId = ?         )     ";
        return _query;
      }
    };
    this.__insertionAdapterOfDocumentAttributeValues = new EntityInsertionAdapter<DocumentAttributeValues>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Four placeholders, filled by bind below in the column order id, documentId,
        // documentAttrId, value.
        return "INSERT OR REPLACE INTO `DocumentAttributeValues` (`id`,`documentId`,`documentAttrId`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocumentAttributeValues entity) {
        // Any field may be null; a null is bound with bindNull because Android's bindString
        // rejects a null value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDocumentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocumentId());
        }
        if (entity.getDocumentAttrId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDocumentAttrId());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
      }
    };
    this.__insertionAdapterOfDocumentAttributeValuesAsIgnore = new EntityInsertionAdapter<DocumentAttributeValues>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column order and binding as the replacing adapter; only the conflict rule differs.
        return "INSERT OR IGNORE INTO `DocumentAttributeValues` (`id`,`documentId`,`documentAttrId`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocumentAttributeValues entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDocumentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocumentId());
        }
        if (entity.getDocumentAttrId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDocumentAttrId());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
      }
    };
    this.__updateAdapterOfDocumentAttributeValues = new EntityDeletionOrUpdateAdapter<DocumentAttributeValues>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets all four columns, id included, then matches on id. OR REPLACE means that if the new
        // values would break a unique key held by another row, that other row is deleted first.
        return "UPDATE OR REPLACE `DocumentAttributeValues` SET `id` = ?,`documentId` = ?,`documentAttrId` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocumentAttributeValues entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDocumentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocumentId());
        }
        if (entity.getDocumentAttrId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDocumentAttrId());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
        // Placeholder 5 is the WHERE id and gets the same id as placeholder 1, so an update never
        // moves a row to a new id; with a null id it matches no row and changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfDocumentAttributeValues = new EntityDeletionOrUpdateAdapter<DocumentAttributeValues>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound, so an entity with a null id deletes nothing.
        return "DELETE FROM `DocumentAttributeValues` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocumentAttributeValues entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public List<DocumentAttributeValuesShortDto> getDocumentAttributesById(final String documentId) {
    // Implicit inner join: a value row whose documentAttrId has no DocumentAttributes row is left
    // out. The aliases name, value and answerFormatId are the exact names the loop looks up below.
    final String _sql = "SELECT a.mobileName AS name, v.value, a.answerFormatId FROM DocumentAttributeValues v, DocumentAttributes a WHERE v.documentAttrId = a.id AND v.documentId=?";
    // Borrows a pooled query with one argument slot; release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null documentId is bound as NULL, and v.documentId = NULL matches no row, so the result is
    // then an empty list.
    if (documentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentId);
    }
    _argIndex++;
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // fails fast in that case.
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and the null cancellation signal
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count up front; an empty result gives an empty list, never null.
      final List<DocumentAttributeValuesShortDto> _result = new ArrayList<DocumentAttributeValuesShortDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are found by name; a missing column gives -1 and, like a NULL value, yields a
        // null field rather than an exception.
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "name");
        final String _item_name;
        if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfItemName);
        }
        final int _cursorIndexOfItemValue = CursorUtil.getColumnIndex(_cursor, "value");
        final String _item_value;
        if (_cursorIndexOfItemValue < 0 || _cursor.isNull(_cursorIndexOfItemValue)) {
          _item_value = null;
        } else {
          _item_value = _cursor.getString(_cursorIndexOfItemValue);
        }
        final int _cursorIndexOfItemAnswerFormatId = CursorUtil.getColumnIndex(_cursor, "answerFormatId");
        final String _item_answerFormatId;
        if (_cursorIndexOfItemAnswerFormatId < 0 || _cursor.isNull(_cursorIndexOfItemAnswerFormatId)) {
          _item_answerFormatId = null;
        } else {
          _item_answerFormatId = _cursor.getString(_cursorIndexOfItemAnswerFormatId);
        }
        // Constructor order is name, value, answerFormatId, matching the SELECT list. Example: a
        // row with name "Color", value "Red" and a NULL answerFormatId becomes a DTO whose
        // answerFormatId is null.
        final DocumentAttributeValuesShortDto _item = new DocumentAttributeValuesShortDto(_item_name, _item_value, _item_answerFormatId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentAttributeValues> loadByDocId(final String docId) {
    // Every column of the table, one entity per row; the list is empty when no row has this
    // documentId, and also when docId is null.
    final String _sql = "SELECT * FROM DocumentAttributeValues WHERE documentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DocumentAttributeValues> _result = new ArrayList<DocumentAttributeValues>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemDocumentId = CursorUtil.getColumnIndex(_cursor, "documentId");
        final String _item_documentId;
        if (_cursorIndexOfItemDocumentId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentId)) {
          _item_documentId = null;
        } else {
          _item_documentId = _cursor.getString(_cursorIndexOfItemDocumentId);
        }
        final int _cursorIndexOfItemDocumentAttrId = CursorUtil.getColumnIndex(_cursor, "documentAttrId");
        final String _item_documentAttrId;
        if (_cursorIndexOfItemDocumentAttrId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentAttrId)) {
          _item_documentAttrId = null;
        } else {
          _item_documentAttrId = _cursor.getString(_cursorIndexOfItemDocumentAttrId);
        }
        final int _cursorIndexOfItemValue = CursorUtil.getColumnIndex(_cursor, "value");
        final String _item_value;
        if (_cursorIndexOfItemValue < 0 || _cursor.isNull(_cursorIndexOfItemValue)) {
          _item_value = null;
        } else {
          _item_value = _cursor.getString(_cursorIndexOfItemValue);
        }
        // Constructor order is id, documentId, documentAttrId, value, the same order the insert
        // adapters bind.
        final DocumentAttributeValues _item = new DocumentAttributeValues(_item_id, _item_documentId, _item_documentAttrId, _item_value);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearTable() {
    // Checked before the statement is acquired, so a failing check leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    // The outer try ensures the shared statement is released; the inner try ensures the
    // transaction ends, committing only if setTransactionSuccessful was reached.
    try {
      __db.beginTransaction();
      try {
        // No arguments to bind; removes every row of the table.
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
  public List<DocumentAttributeValues> loadNotSendOrderAttributes(final String visitID) {
    // Keeps value rows whose document is an OrderHeaders row of the given visit with Sent = 0.
    // Example: visit V with header H1 (Sent 0) and header H2 (Sent 1) returns only H1's values.
    // a.* limits the output to the value table's columns, so the id read below is the value row's
    // id, not the header's.
    final String _sql = "SELECT a.*  FROM DocumentAttributeValues a, OrderHeaders h  WHERE a.documentId = h.ID AND h.VisitID = ?  AND h.Sent = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DocumentAttributeValues> _result = new ArrayList<DocumentAttributeValues>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemDocumentId = CursorUtil.getColumnIndex(_cursor, "documentId");
        final String _item_documentId;
        if (_cursorIndexOfItemDocumentId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentId)) {
          _item_documentId = null;
        } else {
          _item_documentId = _cursor.getString(_cursorIndexOfItemDocumentId);
        }
        final int _cursorIndexOfItemDocumentAttrId = CursorUtil.getColumnIndex(_cursor, "documentAttrId");
        final String _item_documentAttrId;
        if (_cursorIndexOfItemDocumentAttrId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentAttrId)) {
          _item_documentAttrId = null;
        } else {
          _item_documentAttrId = _cursor.getString(_cursorIndexOfItemDocumentAttrId);
        }
        final int _cursorIndexOfItemValue = CursorUtil.getColumnIndex(_cursor, "value");
        final String _item_value;
        if (_cursorIndexOfItemValue < 0 || _cursor.isNull(_cursorIndexOfItemValue)) {
          _item_value = null;
        } else {
          _item_value = _cursor.getString(_cursorIndexOfItemValue);
        }
        final DocumentAttributeValues _item = new DocumentAttributeValues(_item_id, _item_documentId, _item_documentAttrId, _item_value);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentAttributeValues> loadNotSendReturnAttributes(final String visitID) {
    // Same shape as the order query, but the document must be a ReturnDocuments row, joined on its
    // id column.
    final String _sql = "SELECT a.*  FROM DocumentAttributeValues a, ReturnDocuments h  WHERE a.documentId = h.id AND h.VisitID = ?  AND h.Sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DocumentAttributeValues> _result = new ArrayList<DocumentAttributeValues>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemDocumentId = CursorUtil.getColumnIndex(_cursor, "documentId");
        final String _item_documentId;
        if (_cursorIndexOfItemDocumentId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentId)) {
          _item_documentId = null;
        } else {
          _item_documentId = _cursor.getString(_cursorIndexOfItemDocumentId);
        }
        final int _cursorIndexOfItemDocumentAttrId = CursorUtil.getColumnIndex(_cursor, "documentAttrId");
        final String _item_documentAttrId;
        if (_cursorIndexOfItemDocumentAttrId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentAttrId)) {
          _item_documentAttrId = null;
        } else {
          _item_documentAttrId = _cursor.getString(_cursorIndexOfItemDocumentAttrId);
        }
        final int _cursorIndexOfItemValue = CursorUtil.getColumnIndex(_cursor, "value");
        final String _item_value;
        if (_cursorIndexOfItemValue < 0 || _cursor.isNull(_cursorIndexOfItemValue)) {
          _item_value = null;
        } else {
          _item_value = _cursor.getString(_cursorIndexOfItemValue);
        }
        final DocumentAttributeValues _item = new DocumentAttributeValues(_item_id, _item_documentId, _item_documentAttrId, _item_value);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentAttributeValues> loadNotSendPaymentAttributes(final String visitID) {
    // Same filter against Payments; the lower-case visitId and sent are fine, since SQLite matches
    // column names without regard to case.
    final String _sql = "SELECT a.*  FROM DocumentAttributeValues a, Payments h  WHERE a.documentId = h.id AND h.visitId = ? AND h.sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DocumentAttributeValues> _result = new ArrayList<DocumentAttributeValues>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemDocumentId = CursorUtil.getColumnIndex(_cursor, "documentId");
        final String _item_documentId;
        if (_cursorIndexOfItemDocumentId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentId)) {
          _item_documentId = null;
        } else {
          _item_documentId = _cursor.getString(_cursorIndexOfItemDocumentId);
        }
        final int _cursorIndexOfItemDocumentAttrId = CursorUtil.getColumnIndex(_cursor, "documentAttrId");
        final String _item_documentAttrId;
        if (_cursorIndexOfItemDocumentAttrId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentAttrId)) {
          _item_documentAttrId = null;
        } else {
          _item_documentAttrId = _cursor.getString(_cursorIndexOfItemDocumentAttrId);
        }
        final int _cursorIndexOfItemValue = CursorUtil.getColumnIndex(_cursor, "value");
        final String _item_value;
        if (_cursorIndexOfItemValue < 0 || _cursor.isNull(_cursorIndexOfItemValue)) {
          _item_value = null;
        } else {
          _item_value = _cursor.getString(_cursorIndexOfItemValue);
        }
        final DocumentAttributeValues _item = new DocumentAttributeValues(_item_id, _item_documentId, _item_documentAttrId, _item_value);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentAttributeValues> loadAll() {
    final String _sql = "SELECT * FROM DocumentAttributeValues";
    // Zero argument slots, since the query has no placeholders; returns the whole table, or an
    // empty list when it is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DocumentAttributeValues> _result = new ArrayList<DocumentAttributeValues>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemDocumentId = CursorUtil.getColumnIndex(_cursor, "documentId");
        final String _item_documentId;
        if (_cursorIndexOfItemDocumentId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentId)) {
          _item_documentId = null;
        } else {
          _item_documentId = _cursor.getString(_cursorIndexOfItemDocumentId);
        }
        final int _cursorIndexOfItemDocumentAttrId = CursorUtil.getColumnIndex(_cursor, "documentAttrId");
        final String _item_documentAttrId;
        if (_cursorIndexOfItemDocumentAttrId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentAttrId)) {
          _item_documentAttrId = null;
        } else {
          _item_documentAttrId = _cursor.getString(_cursorIndexOfItemDocumentAttrId);
        }
        final int _cursorIndexOfItemValue = CursorUtil.getColumnIndex(_cursor, "value");
        final String _item_value;
        if (_cursorIndexOfItemValue < 0 || _cursor.isNull(_cursorIndexOfItemValue)) {
          _item_value = null;
        } else {
          _item_value = _cursor.getString(_cursorIndexOfItemValue);
        }
        final DocumentAttributeValues _item = new DocumentAttributeValues(_item_id, _item_documentId, _item_documentAttrId, _item_value);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentAttributeValues> loadNotSendOrderAttributesByMinOrderValue(final SupportSQLiteQuery query) {
    // The caller builds the SQL and its arguments. The result must expose columns named id,
    // documentId, documentAttrId and value; any that are absent come back as null fields rather
    // than an error.
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<DocumentAttributeValues> _result = new ArrayList<DocumentAttributeValues>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemDocumentId = CursorUtil.getColumnIndex(_cursor, "documentId");
        final String _item_documentId;
        if (_cursorIndexOfItemDocumentId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentId)) {
          _item_documentId = null;
        } else {
          _item_documentId = _cursor.getString(_cursorIndexOfItemDocumentId);
        }
        final int _cursorIndexOfItemDocumentAttrId = CursorUtil.getColumnIndex(_cursor, "documentAttrId");
        final String _item_documentAttrId;
        if (_cursorIndexOfItemDocumentAttrId < 0 || _cursor.isNull(_cursorIndexOfItemDocumentAttrId)) {
          _item_documentAttrId = null;
        } else {
          _item_documentAttrId = _cursor.getString(_cursorIndexOfItemDocumentAttrId);
        }
        final int _cursorIndexOfItemValue = CursorUtil.getColumnIndex(_cursor, "value");
        final String _item_value;
        if (_cursorIndexOfItemValue < 0 || _cursor.isNull(_cursorIndexOfItemValue)) {
          _item_value = null;
        } else {
          _item_value = _cursor.getString(_cursorIndexOfItemValue);
        }
        final DocumentAttributeValues _item = new DocumentAttributeValues(_item_id, _item_documentId, _item_documentAttrId, _item_value);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the passed query is not released here.
      _cursor.close();
    }
  }

  @Override
  public void deleteByDocID(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, so each call binds its one argument afresh
    // before running it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDocID.acquire();
    int _argIndex = 1;
    // A null id binds NULL and, since documentId = NULL is never true, deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex++;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByDocID.release(_stmt);
    }
  }

  @Override
  public void deleteByPairedPromo(final String pairedOrderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPairedPromo.acquire();
    int _argIndex = 1;
    if (pairedOrderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pairedOrderId);
    }
    _argIndex++;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Commits only if the delete returned without throwing; otherwise endTransaction rolls it
        // back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPairedPromo.release(_stmt);
    }
  }

  @Override
  public void insert(final DocumentAttributeValues entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single row inserted with replace-on-conflict inside its own transaction.
      __insertionAdapterOfDocumentAttributeValues.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DocumentAttributeValues> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if any row throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back the rows already written.
      __insertionAdapterOfDocumentAttributeValues.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends DocumentAttributeValues> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows whose key already exists are skipped, not replaced, so stored values stay; the
      // remaining rows still commit together.
      __insertionAdapterOfDocumentAttributeValuesAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DocumentAttributeValues entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for the entity; an id with no stored row is a no-op, not an insert.
      __updateAdapterOfDocumentAttributeValues.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DocumentAttributeValues> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn within the one transaction, so a failure on one undoes the
      // others.
      __updateAdapterOfDocumentAttributeValues.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentAttributeValues entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id matches the entity's id.
      __deletionAdapterOfDocumentAttributeValues.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DocumentAttributeValues> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocumentAttributeValues.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
