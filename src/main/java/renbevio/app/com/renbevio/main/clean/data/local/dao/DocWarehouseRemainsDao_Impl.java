/*
 * Implements DocWarehouseRemainsDao on Room for warehouse-remains documents. Each document is a
 * row in DocWarehouseRemains, and its lines are rows in DocWarehouseRemainsItem. The constructor
 * builds the write statements once: a REPLACE insert, an IGNORE insert, an update and a delete,
 * both keyed on id, plus two shared SQL statements. Each write runs in its own transaction. Reads
 * build DocWarehouseRemainsDto objects by pairing each document row with the item rows whose
 * docWarehouseRemainsId equals its id, loaded by a second query per document. The sent column
 * links the rest: hasNotSentDocs and getAllNotSentDocs look for sent = 0, getUrl finds the target
 * address, and updateAllNotSentDocs sets one document to 1.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.dto.DocWarehouseRemainsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;

/**
 * Room implementation of DocWarehouseRemainsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocWarehouseRemainsDao_Impl implements DocWarehouseRemainsDao {
  // Every statement, cursor and transaction in this class runs against this database, and all the
  // adapters below are bound to it.
  private final RoomDatabase __db;

  // Compiled once and shared across calls. It marks a single document as sent; see
  // updateAllNotSentDocs.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllNotSentDocs;

  // Shared statement that empties the whole DocWarehouseRemains table, used by clearTable.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Used by both insert overloads. A row whose key clashes with a stored row replaces it instead
  // of failing.
  private final EntityInsertionAdapter<DocWarehouseRemainsEntity> __insertionAdapterOfDocWarehouseRemainsEntity;

  // Used by insertListIgnore. A row whose key clashes with a stored row is skipped, and the stored
  // row is kept unchanged.
  private final EntityInsertionAdapter<DocWarehouseRemainsEntity> __insertionAdapterOfDocWarehouseRemainsEntityAsIgnore;

  // Used by both update overloads. It finds the row by the entity's id and rewrites all five
  // columns.
  private final EntityDeletionOrUpdateAdapter<DocWarehouseRemainsEntity> __updateAdapterOfDocWarehouseRemainsEntity;

  // Used by both delete overloads. Only the entity's id is bound, so its other fields play no
  // part.
  private final EntityDeletionOrUpdateAdapter<DocWarehouseRemainsEntity> __deletionAdapterOfDocWarehouseRemainsEntity;

  // Builds every statement and adapter up front, so each DAO call only binds values and executes.
  public DocWarehouseRemainsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateAllNotSentDocs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The sent = 0 guard makes a repeat call harmless. The first call with id "A" changes one
        // row, and a second call changes zero rows.
        final String _query = "UPDATE DocWarehouseRemains SET sent = 1 WHERE sent = 0 AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocWarehouseRemains";
        return _query;
      }
    };
    this.__insertionAdapterOfDocWarehouseRemainsEntity = new EntityInsertionAdapter<DocWarehouseRemainsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 5 follow this column list, so bind must use the same order: id,
        // docDate, employeeId, warehouseId, sent.
        return "INSERT OR REPLACE INTO `DocWarehouseRemains` (`id`,`docDate`,`employeeId`,`warehouseId`,`sent`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocWarehouseRemainsEntity entity) {
        // bindString does not accept null, so a null String property is bound as SQL NULL instead.
        // The same pattern repeats for every nullable column in this class.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDocDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocDate());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmployeeId());
        }
        if (entity.getWarehouseId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWarehouseId());
        }
        // sent is a primitive int on the entity, so it is always bound as a number and never as
        // NULL.
        statement.bindLong(5, entity.getSent());
      }
    };
    this.__insertionAdapterOfDocWarehouseRemainsEntityAsIgnore = new EntityInsertionAdapter<DocWarehouseRemainsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses the same columns and binding as the REPLACE adapter; only the conflict clause
        // differs.
        return "INSERT OR IGNORE INTO `DocWarehouseRemains` (`id`,`docDate`,`employeeId`,`warehouseId`,`sent`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocWarehouseRemainsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDocDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocDate());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmployeeId());
        }
        if (entity.getWarehouseId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWarehouseId());
        }
        statement.bindLong(5, entity.getSent());
      }
    };
    this.__updateAdapterOfDocWarehouseRemainsEntity = new EntityDeletionOrUpdateAdapter<DocWarehouseRemainsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, if the new values clash with another row's unique key, that other row
        // is removed so the update can go through.
        return "UPDATE OR REPLACE `DocWarehouseRemains` SET `id` = ?,`docDate` = ?,`employeeId` = ?,`warehouseId` = ?,`sent` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocWarehouseRemainsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDocDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocDate());
        }
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmployeeId());
        }
        if (entity.getWarehouseId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWarehouseId());
        }
        statement.bindLong(5, entity.getSent());
        // Position 6 feeds the WHERE clause, so the row is found by the entity's id. With a null
        // id, id = NULL matches no row and nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfDocWarehouseRemainsEntity = new EntityDeletionOrUpdateAdapter<DocWarehouseRemainsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by id alone. A null id matches nothing, because NULL never compares equal in
        // SQL.
        return "DELETE FROM `DocWarehouseRemains` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DocWarehouseRemainsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  // Returns the document with the given id together with its item rows, or null when no row has
  // that id.
  @Override
  public DocWarehouseRemainsDto getDocById(final String docId) {
    final String _sql = "SELECT * FROM DocWarehouseRemains WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null docId is bound as NULL. Since id = NULL is never true, the query finds no row and the
    // method returns null.
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docId);
    }
    _argIndex++;
    // Room check that throws if this blocking query is called from within a suspending
    // transaction's context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DocWarehouseRemainsDto _result;
      // Only the first row is mapped, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _cursorIndexOfRow_docWarehouseRemainsEntityId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _row_docWarehouseRemainsEntity_id;
        // A column absent from the result (index below 0) and a NULL value both give null, so the
        // entity can still be built from a partial row.
        if (_cursorIndexOfRow_docWarehouseRemainsEntityId < 0 || _cursor.isNull(_cursorIndexOfRow_docWarehouseRemainsEntityId)) {
          _row_docWarehouseRemainsEntity_id = null;
        } else {
          _row_docWarehouseRemainsEntity_id = _cursor.getString(_cursorIndexOfRow_docWarehouseRemainsEntityId);
        }
        final int _cursorIndexOfRow_docWarehouseRemainsEntityDocDate = CursorUtil.getColumnIndex(_cursor, "docDate");
        final String _row_docWarehouseRemainsEntity_docDate;
        if (_cursorIndexOfRow_docWarehouseRemainsEntityDocDate < 0 || _cursor.isNull(_cursorIndexOfRow_docWarehouseRemainsEntityDocDate)) {
          _row_docWarehouseRemainsEntity_docDate = null;
        } else {
          _row_docWarehouseRemainsEntity_docDate = _cursor.getString(_cursorIndexOfRow_docWarehouseRemainsEntityDocDate);
        }
        final int _cursorIndexOfRow_docWarehouseRemainsEntityEmployeeId = CursorUtil.getColumnIndex(_cursor, "employeeId");
        final String _row_docWarehouseRemainsEntity_employeeId;
        if (_cursorIndexOfRow_docWarehouseRemainsEntityEmployeeId < 0 || _cursor.isNull(_cursorIndexOfRow_docWarehouseRemainsEntityEmployeeId)) {
          _row_docWarehouseRemainsEntity_employeeId = null;
        } else {
          _row_docWarehouseRemainsEntity_employeeId = _cursor.getString(_cursorIndexOfRow_docWarehouseRemainsEntityEmployeeId);
        }
        final int _cursorIndexOfRow_docWarehouseRemainsEntityWarehouseId = CursorUtil.getColumnIndex(_cursor, "warehouseId");
        final String _row_docWarehouseRemainsEntity_warehouseId;
        if (_cursorIndexOfRow_docWarehouseRemainsEntityWarehouseId < 0 || _cursor.isNull(_cursorIndexOfRow_docWarehouseRemainsEntityWarehouseId)) {
          _row_docWarehouseRemainsEntity_warehouseId = null;
        } else {
          _row_docWarehouseRemainsEntity_warehouseId = _cursor.getString(_cursorIndexOfRow_docWarehouseRemainsEntityWarehouseId);
        }
        final int _cursorIndexOfRow_docWarehouseRemainsEntitySent = CursorUtil.getColumnIndex(_cursor, "sent");
        final int _row_docWarehouseRemainsEntity_sent;
        // sent falls back to 0 only when the column is absent from the result.
        _row_docWarehouseRemainsEntity_sent = _cursorIndexOfRow_docWarehouseRemainsEntitySent >= 0 ? _cursor.getInt(_cursorIndexOfRow_docWarehouseRemainsEntitySent) : 0;
        final DocWarehouseRemainsEntity _row_docWarehouseRemainsEntity = new DocWarehouseRemainsEntity(_row_docWarehouseRemainsEntity_id, _row_docWarehouseRemainsEntity_docDate, _row_docWarehouseRemainsEntity_employeeId, _row_docWarehouseRemainsEntity_warehouseId, _row_docWarehouseRemainsEntity_sent);
        // The key for the item lookup is the document's own id column, read again by name.
        final int _row_docWarehouseRemainsItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _row_docWarehouseRemainsItems_key = _row_docWarehouseRemainsItems_key_idx < 0 || _cursor.isNull(_row_docWarehouseRemainsItems_key_idx) ? null : _cursor.getString(_row_docWarehouseRemainsItems_key_idx);
        // Runs a second query for this document while the outer cursor is still open, and attaches
        // the resulting item list to the DTO.
        final List<DocWarehouseRemainsItemEntity> _row_docWarehouseRemainsItems = __fetchRelationshipDocWarehouseRemainsItemAsDocWarehouseRemainsItemEntityByDocWarehouseRemainsId(_row_docWarehouseRemainsItems_key);
        final DocWarehouseRemainsDto _row = new DocWarehouseRemainsDto(_row_docWarehouseRemainsEntity, _row_docWarehouseRemainsItems);
        _result = _row;
      } else {
        // No row for the id; the caller gets null rather than a DTO with empty parts.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every document with sent = 0, each with its items. An empty table, or one with no
  // unsent documents, gives an empty list rather than null.
  @Override
  public List<DocWarehouseRemainsDto> getAllNotSentDocs() {
    final String _sql = "SELECT * FROM DocWarehouseRemains WHERE sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row count only presizes the list; items are added as the cursor advances.
      final List<DocWarehouseRemainsDto> _result = new ArrayList<DocWarehouseRemainsDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItem_docWarehouseRemainsEntityId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_docWarehouseRemainsEntity_id;
        if (_cursorIndexOfItem_docWarehouseRemainsEntityId < 0 || _cursor.isNull(_cursorIndexOfItem_docWarehouseRemainsEntityId)) {
          _item_docWarehouseRemainsEntity_id = null;
        } else {
          _item_docWarehouseRemainsEntity_id = _cursor.getString(_cursorIndexOfItem_docWarehouseRemainsEntityId);
        }
        final int _cursorIndexOfItem_docWarehouseRemainsEntityDocDate = CursorUtil.getColumnIndex(_cursor, "docDate");
        final String _item_docWarehouseRemainsEntity_docDate;
        if (_cursorIndexOfItem_docWarehouseRemainsEntityDocDate < 0 || _cursor.isNull(_cursorIndexOfItem_docWarehouseRemainsEntityDocDate)) {
          _item_docWarehouseRemainsEntity_docDate = null;
        } else {
          _item_docWarehouseRemainsEntity_docDate = _cursor.getString(_cursorIndexOfItem_docWarehouseRemainsEntityDocDate);
        }
        final int _cursorIndexOfItem_docWarehouseRemainsEntityEmployeeId = CursorUtil.getColumnIndex(_cursor, "employeeId");
        final String _item_docWarehouseRemainsEntity_employeeId;
        if (_cursorIndexOfItem_docWarehouseRemainsEntityEmployeeId < 0 || _cursor.isNull(_cursorIndexOfItem_docWarehouseRemainsEntityEmployeeId)) {
          _item_docWarehouseRemainsEntity_employeeId = null;
        } else {
          _item_docWarehouseRemainsEntity_employeeId = _cursor.getString(_cursorIndexOfItem_docWarehouseRemainsEntityEmployeeId);
        }
        final int _cursorIndexOfItem_docWarehouseRemainsEntityWarehouseId = CursorUtil.getColumnIndex(_cursor, "warehouseId");
        final String _item_docWarehouseRemainsEntity_warehouseId;
        if (_cursorIndexOfItem_docWarehouseRemainsEntityWarehouseId < 0 || _cursor.isNull(_cursorIndexOfItem_docWarehouseRemainsEntityWarehouseId)) {
          _item_docWarehouseRemainsEntity_warehouseId = null;
        } else {
          _item_docWarehouseRemainsEntity_warehouseId = _cursor.getString(_cursorIndexOfItem_docWarehouseRemainsEntityWarehouseId);
        }
        final int _cursorIndexOfItem_docWarehouseRemainsEntitySent = CursorUtil.getColumnIndex(_cursor, "sent");
        final int _item_docWarehouseRemainsEntity_sent;
        _item_docWarehouseRemainsEntity_sent = _cursorIndexOfItem_docWarehouseRemainsEntitySent >= 0 ? _cursor.getInt(_cursorIndexOfItem_docWarehouseRemainsEntitySent) : 0;
        final DocWarehouseRemainsEntity _item_docWarehouseRemainsEntity = new DocWarehouseRemainsEntity(_item_docWarehouseRemainsEntity_id, _item_docWarehouseRemainsEntity_docDate, _item_docWarehouseRemainsEntity_employeeId, _item_docWarehouseRemainsEntity_warehouseId, _item_docWarehouseRemainsEntity_sent);
        final int _item_docWarehouseRemainsItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_docWarehouseRemainsItems_key = _item_docWarehouseRemainsItems_key_idx < 0 || _cursor.isNull(_item_docWarehouseRemainsItems_key_idx) ? null : _cursor.getString(_item_docWarehouseRemainsItems_key_idx);
        // Loads items with one query per unsent document, so n documents cost n + 1 queries. For
        // example, 3 unsent documents mean 4 SELECTs.
        final List<DocWarehouseRemainsItemEntity> _item_docWarehouseRemainsItems = __fetchRelationshipDocWarehouseRemainsItemAsDocWarehouseRemainsItemEntityByDocWarehouseRemainsId(_item_docWarehouseRemainsItems_key);
        final DocWarehouseRemainsDto _item = new DocWarehouseRemainsDto(_item_docWarehouseRemainsEntity, _item_docWarehouseRemainsItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // True when at least one document has sent = 0, without loading any rows.
  @Override
  public boolean hasNotSentDocs() {
    // EXISTS always yields a single row, with 1 or 0 in column 0.
    final String _sql = "SELECT EXISTS (SELECT ID FROM DocWarehouseRemains WHERE sent = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final boolean _value;
        // Reads column 0 directly, and any non-zero value counts as true. So 1 gives true and 0
        // gives false.
        _value = 0 >= 0 && _cursor.getInt(0) != 0;
        _result = _value;
      } else {
        // Reached only if the query returns no row, which is treated as no unsent documents.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Marks the document with this id as sent if it is still unsent, and reports no row count.
  // DocWarehouseRemainsItemDao_Impl.updateAllNotSentDocs selects items through the same sent = 0
  // condition on this table. The items must therefore be marked before this call, or their
  // subquery finds nothing.
  @Override
  public void updateAllNotSentDocs(final String docId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The outer finally must release it so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllNotSentDocs.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, docId);
    try {
      __db.beginTransaction();
      try {
        // The transaction commits only if executeUpdateDelete returns normally. An exception skips
        // setTransactionSuccessful, so endTransaction rolls the change back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllNotSentDocs.release(_stmt);
    }
  }

  // Deletes all documents in one transaction. This statement touches only DocWarehouseRemains;
  // item rows are cleared through DocWarehouseRemainsItemDao.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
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
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns the Url of the SyncServices row whose Name is
  // ServiceSearcherForURL.POST_WAREHOUSE_REMAINS_DOCS and whose SyncTypeID is 0.
  @Override
  public String getUrl() {
    // the documents go to the address of the WarehouseRemains service (ServiceSearcherForURL)
    final String _sql = "SELECT Url FROM SyncServices WHERE Name = ? AND SyncTypeID = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ServiceSearcherForURL.POST_WAREHOUSE_REMAINS_DOCS);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // No matching row gives null, and so does a row whose Url is NULL. With several matches, the
      // first row SQLite returns is used, since the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _row;
        if (0 < 0 || _cursor.isNull(0)) {
          _row = null;
        } else {
          _row = _cursor.getString(0);
        }
        _result = _row;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Stores one document row; if its key already exists, the stored row is replaced, including its
  // sent value. Item rows are written separately through DocWarehouseRemainsItemDao.
  @Override
  public void insert(final DocWarehouseRemainsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocWarehouseRemainsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so if any row fails, none of the list is kept. An
  // empty list commits with no change.
  @Override
  public void insert(final List<? extends DocWarehouseRemainsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocWarehouseRemainsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts only rows whose key is new. Stored rows that clash keep all their columns, sent
  // included, so a resent list cannot reset a document that is already marked.
  @Override
  public void insertListIgnore(final List<? extends DocWarehouseRemainsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocWarehouseRemainsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the stored row with the same id, including sent. If no row has that
  // id, nothing changes and no error is raised.
  @Override
  public void update(final DocWarehouseRemainsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDocWarehouseRemainsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity by its id inside one transaction. Entities that have no stored row are
  // passed over without error.
  @Override
  public void update(final List<? extends DocWarehouseRemainsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDocWarehouseRemainsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the entity's id. A missing row is not an error.
  @Override
  public void delete(final DocWarehouseRemainsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocWarehouseRemainsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by id inside one transaction, so a failure part way through keeps every
  // row in place.
  @Override
  public void delete(final List<? extends DocWarehouseRemainsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocWarehouseRemainsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads the items of one document by docWarehouseRemainsId. It opens no transaction and makes no
  // thread check of its own; it runs inside getDocById or getAllNotSentDocs.
  private List<DocWarehouseRemainsItemEntity> __fetchRelationshipDocWarehouseRemainsItemAsDocWarehouseRemainsItemEntityByDocWarehouseRemainsId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `DocWarehouseRemainsItem` WHERE `docWarehouseRemainsId` = ?", 1);
    // With a null key, docWarehouseRemainsId = NULL matches nothing, so the result is an empty
    // list.
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DocWarehouseRemainsItemEntity> _result = new ArrayList<DocWarehouseRemainsItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemDocWarehouseRemainsId = CursorUtil.getColumnIndex(_cursor, "docWarehouseRemainsId");
        final String _item_docWarehouseRemainsId;
        if (_cursorIndexOfItemDocWarehouseRemainsId < 0 || _cursor.isNull(_cursorIndexOfItemDocWarehouseRemainsId)) {
          _item_docWarehouseRemainsId = null;
        } else {
          _item_docWarehouseRemainsId = _cursor.getString(_cursorIndexOfItemDocWarehouseRemainsId);
        }
        final int _cursorIndexOfItemProductId = CursorUtil.getColumnIndex(_cursor, "productId");
        final String _item_productId;
        if (_cursorIndexOfItemProductId < 0 || _cursor.isNull(_cursorIndexOfItemProductId)) {
          _item_productId = null;
        } else {
          _item_productId = _cursor.getString(_cursorIndexOfItemProductId);
        }
        final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
        final double _item_quantity;
        // quantity is a primitive double, so an absent column gives 0 rather than null; sent below
        // is handled the same way.
        _item_quantity = _cursorIndexOfItemQuantity >= 0 ? _cursor.getDouble(_cursorIndexOfItemQuantity) : 0;
        final int _cursorIndexOfItemSent = CursorUtil.getColumnIndex(_cursor, "sent");
        final int _item_sent;
        _item_sent = _cursorIndexOfItemSent >= 0 ? _cursor.getInt(_cursorIndexOfItemSent) : 0;
        final DocWarehouseRemainsItemEntity _item = new DocWarehouseRemainsItemEntity(_item_id, _item_docWarehouseRemainsId, _item_productId, _item_quantity, _item_sent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to a String, an int or a
  // double.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
