/*
 * Implements the SalesDocumentsDao interface on a Room database, mapping SalesDocumentsEntity
 * objects to rows of the SalesDocuments table and back. Every write method asserts it is not
 * inside a suspending transaction and wraps one adapter or statement in its own transaction. The
 * constructor builds those adapters and statements once. getNotSentDocs reads unsent document
 * headers and collects their ExtId values as map keys. A private helper then fills each key's list
 * from SalesDocumentItems with one IN query, and the cursor is replayed to pair each header with
 * its items. getDocReceiptData returns one reformatted row or null, and clearTableByPointIds
 * builds its IN list on each call.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentReceiptDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * A final class holding one database reference plus five reusable write helpers; the read methods
 * build their queries per call instead of keeping them in fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SalesDocumentsDao_Impl implements SalesDocumentsDao {
  // The database every adapter and query runs against; its beginTransaction,
  // setTransactionSuccessful and endTransaction calls bracket each write so a failure leaves no
  // partial batch.
  private final RoomDatabase __db;

  // Upsert adapter used by both insert overloads: its INSERT OR REPLACE query replaces an existing
  // row that conflicts on a unique key instead of failing the insert.
  private final EntityInsertionAdapter<SalesDocumentsEntity> __insertionAdapterOfSalesDocumentsEntity;

  // Uses the same 17-column binding as the upsert adapter but INSERT OR IGNORE, so a conflicting
  // row is skipped and the stored row is kept; only insertListIgnore uses it.
  private final EntityInsertionAdapter<SalesDocumentsEntity> __insertionAdapterOfSalesDocumentsEntity_1;

  // Deletes by ExtId alone; the other fields of the passed entity play no part in choosing the
  // row.
  private final EntityDeletionOrUpdateAdapter<SalesDocumentsEntity> __deletionAdapterOfSalesDocumentsEntity;

  // Rewrites all 17 columns of the row whose ExtId matches, so a field left null in the entity
  // overwrites the stored value with NULL.
  private final EntityDeletionOrUpdateAdapter<SalesDocumentsEntity> __updateAdapterOfSalesDocumentsEntity;

  // DELETE statement for clearTable, acquired and released around each call so the compiled
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds each adapter against the given database; every adapter supplies its SQL through
  // createQuery and its values through bind, and the two must agree on placeholder count and
  // order.
  public SalesDocumentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesDocumentsEntity = new EntityInsertionAdapter<SalesDocumentsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, SalesDocumentsEntity value) {
        // Placeholder positions 1 to 17 follow the column order of the INSERT list below; every
        // nullable field binds SQL NULL when absent instead of a default.
        if (value.getExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtId());
        }
        if (value.getTtExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTtExtId());
        }
        if (value.getClientExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientExtId());
        }
        if (value.getDocOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocOrderId());
        }
        if (value.getDocDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocDate());
        }
        if (value.getEmployeeExtId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmployeeExtId());
        }
        if (value.getContractHeaderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContractHeaderId());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVisitId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCode());
        }
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
        if (value.getForm() == null) {
          stmt.bindNull(11);
        } else {
          // form is bound as a whole number and totalSum, two fields below, as a double, matching
          // how getNotSentDocs reads them back with getInt and getDouble.
          stmt.bindLong(11, value.getForm());
        }
        if (value.getTotalSum() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getTotalSum());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateDate());
        }
        if (value.getDelayLimit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDelayLimit());
        }
        if (value.getWarehouseId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWarehouseId());
        }
        if (value.getPriceHeaderId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPriceHeaderId());
        }
        // sent has no null branch and is always written as a number; getNotSentDocs selects rows
        // where it is 0 and clearTableByPointIds deletes only rows where it is 1.
        stmt.bindLong(17, value.getSent());
      }

      @Override
      protected String createQuery() {
        // Adding or reordering a column here requires the same change in bind, in the IGNORE and
        // UPDATE adapters, and in the cursor reads of getNotSentDocs.
        return "INSERT OR REPLACE INTO `SalesDocuments` (`ExtId`,`TTExtId`,`ClientExtId`,`DocOrderId`,`DocDate`,`EmployeeExtId`,`ContractHeaderId`,`visitId`,`code`,`comment`,`form`,`totalSum`,`createDate`,`delayLimit`,`warehouseId`,`priceHeaderId`,`sent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfSalesDocumentsEntity_1 = new EntityInsertionAdapter<SalesDocumentsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, SalesDocumentsEntity value) {
        // Binding is identical to the upsert adapter's; the two must stay in step because both
        // feed the same column list.
        if (value.getExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtId());
        }
        if (value.getTtExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTtExtId());
        }
        if (value.getClientExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientExtId());
        }
        if (value.getDocOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocOrderId());
        }
        if (value.getDocDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocDate());
        }
        if (value.getEmployeeExtId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmployeeExtId());
        }
        if (value.getContractHeaderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContractHeaderId());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVisitId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCode());
        }
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
        if (value.getForm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getForm());
        }
        if (value.getTotalSum() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getTotalSum());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateDate());
        }
        if (value.getDelayLimit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDelayLimit());
        }
        if (value.getWarehouseId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWarehouseId());
        }
        if (value.getPriceHeaderId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPriceHeaderId());
        }
        stmt.bindLong(17, value.getSent());
      }

      @Override
      protected String createQuery() {
        // OR IGNORE makes a re-insert of a known document a no-op rather than an overwrite.
        return "INSERT OR IGNORE INTO `SalesDocuments` (`ExtId`,`TTExtId`,`ClientExtId`,`DocOrderId`,`DocDate`,`EmployeeExtId`,`ContractHeaderId`,`visitId`,`code`,`comment`,`form`,`totalSum`,`createDate`,`delayLimit`,`warehouseId`,`priceHeaderId`,`sent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfSalesDocumentsEntity = new EntityDeletionOrUpdateAdapter<SalesDocumentsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, SalesDocumentsEntity value) {
        // Only position 1 is bound, matching the single placeholder in the WHERE clause.
        if (value.getExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `SalesDocuments` WHERE `ExtId` = ?";
      }
    };
    this.__updateAdapterOfSalesDocumentsEntity = new EntityDeletionOrUpdateAdapter<SalesDocumentsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, SalesDocumentsEntity value) {
        // Positions 1 to 17 supply the SET values in the same order as the insert adapters;
        // position 18, bound last, is the WHERE key.
        if (value.getExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtId());
        }
        if (value.getTtExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTtExtId());
        }
        if (value.getClientExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientExtId());
        }
        if (value.getDocOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocOrderId());
        }
        if (value.getDocDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocDate());
        }
        if (value.getEmployeeExtId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmployeeExtId());
        }
        if (value.getContractHeaderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContractHeaderId());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVisitId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCode());
        }
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
        if (value.getForm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getForm());
        }
        if (value.getTotalSum() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getTotalSum());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateDate());
        }
        if (value.getDelayLimit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDelayLimit());
        }
        if (value.getWarehouseId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWarehouseId());
        }
        if (value.getPriceHeaderId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPriceHeaderId());
        }
        stmt.bindLong(17, value.getSent());
        // Position 18 reads the same getExtId as position 1, so this adapter never changes a row's
        // ExtId: an entity with ExtId "A" updates row "A" and sets its ExtId to "A" again.
        if (value.getExtId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExtId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw; the exception skips
        // setTransactionSuccessful in update, so endTransaction rolls back every row of that call.
        return "UPDATE OR ABORT `SalesDocuments` SET `ExtId` = ?,`TTExtId` = ?,`ClientExtId` = ?,`DocOrderId` = ?,`DocDate` = ?,`EmployeeExtId` = ?,`ContractHeaderId` = ?,`visitId` = ?,`code` = ?,`comment` = ?,`form` = ?,`totalSum` = ?,`createDate` = ?,`delayLimit` = ?,`warehouseId` = ?,`priceHeaderId` = ?,`sent` = ? WHERE `ExtId` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this removes every document, unsent ones included, unlike
        // clearTableByPointIds which keeps rows with sent other than 1.
        final String _query = "DELETE FROM SalesDocuments";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SalesDocumentsEntity entity) {
    // Throws when called from within a suspending transaction; the single-row insert then runs in
    // its own transaction that commits only if the adapter returns without an exception.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalesDocumentsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SalesDocumentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities of the list are written in one transaction; if any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole list.
      __insertionAdapterOfSalesDocumentsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends SalesDocumentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows are skipped silently by OR IGNORE, so only a non-conflict failure rolls
      // the list back.
      __insertionAdapterOfSalesDocumentsEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SalesDocumentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is dropped; deleting an entity with no
      // matching ExtId is not an error.
      __deletionAdapterOfSalesDocumentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SalesDocumentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs one DELETE per entity inside this single transaction, so the list is
      // removed all together or not at all.
      __deletionAdapterOfSalesDocumentsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SalesDocumentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose ExtId matches no row changes nothing and raises no error.
      __updateAdapterOfSalesDocumentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SalesDocumentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is updated in one transaction; one aborting row undoes the
      // updates already made for earlier entities.
      __updateAdapterOfSalesDocumentsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it returns to the shared statement even if the delete or the transaction fails.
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
  public List<SalesDocumentDto> getNotSentDocs() {
    // Only rows with sent = 0 are selected; each becomes one SalesDocumentDto carrying its item
    // list.
    final String _sql = "SELECT * \n"
            + "              FROM SalesDocuments sd\n"
            + "              WHERE sd.sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is walked twice, once to collect keys and once to build results, without a
    // transaction spanning both passes.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Columns are looked up by name because the query uses SELECT *; a missing column makes
      // getColumnIndexOrThrow throw rather than return -1.
      final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtId");
      final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtId");
      final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientExtId");
      final int _cursorIndexOfDocOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "DocOrderId");
      final int _cursorIndexOfDocDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DocDate");
      final int _cursorIndexOfEmployeeExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeExtId");
      final int _cursorIndexOfContractHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContractHeaderId");
      final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSum");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfDelayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "delayLimit");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfPriceHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceHeaderId");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      // Keyed by document ExtId; each key starts with an empty list that the helper fills, so a
      // document without items ends with an empty list rather than null.
      final ArrayMap<String, ArrayList<SalesDocumentItemsEntity>> _collectionSalesDocumentItems = new ArrayMap<String, ArrayList<SalesDocumentItemsEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfExtId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfExtId);
        }
        // Rows with a NULL ExtId are left out of the map and therefore out of the item query; they
        // get a fresh empty list in the second pass.
        if (_tmpKey != null) {
          if (!_collectionSalesDocumentItems.containsKey(_tmpKey)) {
            _collectionSalesDocumentItems.put(_tmpKey, new ArrayList<SalesDocumentItemsEntity>());
          }
        }
      }
      // Rewinding to -1 makes the next moveToNext land on the first row again for the second pass.
      _cursor.moveToPosition(-1);
      // Must run before the second pass: it fills the lists in place, and the DTOs below take
      // those same list objects.
      __fetchRelationshipSalesDocumentItemsAseffieAppComRenbevioMainCleanDataLocalEntitySalesDocumentItemsEntity(_collectionSalesDocumentItems);
      // Sized to the row count, since exactly one DTO is added per row.
      final List<SalesDocumentDto> _result = new ArrayList<SalesDocumentDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesDocumentDto _item;
        final SalesDocumentsEntity _tmpSalesDocuments;
        final String _tmpExtId;
        if (_cursor.isNull(_cursorIndexOfExtId)) {
          _tmpExtId = null;
        } else {
          _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
        }
        final String _tmpTtExtId;
        if (_cursor.isNull(_cursorIndexOfTtExtId)) {
          _tmpTtExtId = null;
        } else {
          _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
        }
        final String _tmpClientExtId;
        if (_cursor.isNull(_cursorIndexOfClientExtId)) {
          _tmpClientExtId = null;
        } else {
          _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
        }
        final String _tmpDocOrderId;
        if (_cursor.isNull(_cursorIndexOfDocOrderId)) {
          _tmpDocOrderId = null;
        } else {
          _tmpDocOrderId = _cursor.getString(_cursorIndexOfDocOrderId);
        }
        final String _tmpDocDate;
        if (_cursor.isNull(_cursorIndexOfDocDate)) {
          _tmpDocDate = null;
        } else {
          _tmpDocDate = _cursor.getString(_cursorIndexOfDocDate);
        }
        final String _tmpEmployeeExtId;
        if (_cursor.isNull(_cursorIndexOfEmployeeExtId)) {
          _tmpEmployeeExtId = null;
        } else {
          _tmpEmployeeExtId = _cursor.getString(_cursorIndexOfEmployeeExtId);
        }
        final String _tmpContractHeaderId;
        if (_cursor.isNull(_cursorIndexOfContractHeaderId)) {
          _tmpContractHeaderId = null;
        } else {
          _tmpContractHeaderId = _cursor.getString(_cursorIndexOfContractHeaderId);
        }
        final String _tmpVisitId;
        if (_cursor.isNull(_cursorIndexOfVisitId)) {
          _tmpVisitId = null;
        } else {
          _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final Integer _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getInt(_cursorIndexOfForm);
        }
        final Double _tmpTotalSum;
        if (_cursor.isNull(_cursorIndexOfTotalSum)) {
          _tmpTotalSum = null;
        } else {
          _tmpTotalSum = _cursor.getDouble(_cursorIndexOfTotalSum);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final Integer _tmpDelayLimit;
        if (_cursor.isNull(_cursorIndexOfDelayLimit)) {
          _tmpDelayLimit = null;
        } else {
          _tmpDelayLimit = _cursor.getInt(_cursorIndexOfDelayLimit);
        }
        final String _tmpWarehouseId;
        if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
          _tmpWarehouseId = null;
        } else {
          _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
        }
        final String _tmpPriceHeaderId;
        if (_cursor.isNull(_cursorIndexOfPriceHeaderId)) {
          _tmpPriceHeaderId = null;
        } else {
          _tmpPriceHeaderId = _cursor.getString(_cursorIndexOfPriceHeaderId);
        }
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        // Arguments follow the entity's constructor order, which matches the column order of the
        // table.
        _tmpSalesDocuments = new SalesDocumentsEntity(_tmpExtId,_tmpTtExtId,_tmpClientExtId,_tmpDocOrderId,_tmpDocDate,_tmpEmployeeExtId,_tmpContractHeaderId,_tmpVisitId,_tmpCode,_tmpComment,_tmpForm,_tmpTotalSum,_tmpCreateDate,_tmpDelayLimit,_tmpWarehouseId,_tmpPriceHeaderId,_tmpSent);
        final ArrayList<SalesDocumentItemsEntity> _tmpItemsCollection;
        final String _tmpKey_1;
        // ExtId is read again rather than reused so the key lookup mirrors the first pass exactly,
        // including its NULL handling.
        if (_cursor.isNull(_cursorIndexOfExtId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfExtId);
        }
        if (_tmpKey_1 != null) {
          // Returns the list created in the first pass and filled by the helper for this ExtId.
          _tmpItemsCollection = _collectionSalesDocumentItems.get(_tmpKey_1);
        } else {
          // A NULL key gets a new empty list, since no items could be matched to it.
          _tmpItemsCollection = new ArrayList<SalesDocumentItemsEntity>();
        }
        _item = new SalesDocumentDto(_tmpSalesDocuments,_tmpItemsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SalesDocumentReceiptDto getDocReceiptData(final String docExtId) {
    // strftime rewrites createDate into the pattern year-month-day hours:minutes:seconds; if the
    // stored text is not a date SQLite can parse, strftime yields NULL and createDate comes back
    // null.
    final String _sql = "SELECT ExtId, code, strftime('%Y-%m-%d %H:%M:%S', createDate) AS createDate  \n"
            + "        FROM SalesDocuments WHERE ExtId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null docExtId binds NULL, and ExtId = NULL never matches in SQL, so the method then
    // returns null.
    if (docExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docExtId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed indexes follow the SELECT list order ExtId, code, createDate; changing that list
      // requires changing these numbers.
      final int _cursorIndexOfExtId = 0;
      final int _cursorIndexOfCode = 1;
      final int _cursorIndexOfCreateDate = 2;
      final SalesDocumentReceiptDto _result;
      // Only the first row is read; no matching row gives a null result instead of an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpExtId;
        if (_cursor.isNull(_cursorIndexOfExtId)) {
          _tmpExtId = null;
        } else {
          _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _result = new SalesDocumentReceiptDto(_tmpExtId,_tmpCode,_tmpCreateDate);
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
  public void clearTableByPointIds(final List<String> ttExtIds) {
    // Builds the IN list with one placeholder per id, so three ids produce "TTExtId IN (?,?,?) AND
    // sent = 1".
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM SalesDocuments WHERE TTExtId IN (");
    final int _inputSize = ttExtIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Restricting to sent = 1 keeps unsent documents for the given points in the table.
    _stringBuilder.append(") AND sent = 1");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the placeholder count depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order starting at position 1; a null id binds NULL, which never
    // matches in an IN list.
    for (String _item : ttExtIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction covers only the execution; the statement was compiled before it began.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because no type converter is needed: every column maps directly to a
  // string, a number or a double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads SalesDocumentItems rows whose SalesDocumentExtId is one of the map's keys and appends
  // each to that key's list; it returns nothing and works only by mutating the lists in the map.
  private void __fetchRelationshipSalesDocumentItemsAseffieAppComRenbevioMainCleanDataLocalEntitySalesDocumentItemsEntity(
      final ArrayMap<String, ArrayList<SalesDocumentItemsEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means no documents, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than MAX_BIND_PARAMETER_CNT, RelationUtil splits the map into
    // smaller maps within that limit and calls this method on each; the lists are shared, so
    // results land in the caller's map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipSalesDocumentItemsAseffieAppComRenbevioMainCleanDataLocalEntitySalesDocumentItemsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order here fixes the constant cursor indexes read below.
    _stringBuilder.append("SELECT `id`,`SalesDocumentExtId`,`ProductId`,`Quantity`,`Price`,`tradePromoActionId`,`tradePromoReason`,`discount`,`discountHand`,`discountPromo`,`sent` FROM `SalesDocumentItems` WHERE `SalesDocumentExtId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order; order does not matter because rows are matched back by key,
    // not by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up by name and checked against -1; if the column is absent the method returns with
      // all lists left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "SalesDocumentExtId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSalesDocumentExtId = 1;
      final int _cursorIndexOfProductId = 2;
      final int _cursorIndexOfQuantity = 3;
      final int _cursorIndexOfPrice = 4;
      final int _cursorIndexOfTradePromoActionId = 5;
      final int _cursorIndexOfTradePromoReason = 6;
      final int _cursorIndexOfDiscount = 7;
      final int _cursorIndexOfDiscountHand = 8;
      final int _cursorIndexOfDiscountPromo = 9;
      final int _cursorIndexOfSent = 10;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose key is not in this map are skipped, so each row lands only in the list of
          // the document it names.
          final ArrayList<SalesDocumentItemsEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SalesDocumentItemsEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSalesDocumentExtId;
            if (_cursor.isNull(_cursorIndexOfSalesDocumentExtId)) {
              _tmpSalesDocumentExtId = null;
            } else {
              _tmpSalesDocumentExtId = _cursor.getString(_cursorIndexOfSalesDocumentExtId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final double _tmpQuantity;
            // Quantity and price are read without a null check, unlike the nullable discount and
            // promo fields below.
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpTradePromoActionId;
            if (_cursor.isNull(_cursorIndexOfTradePromoActionId)) {
              _tmpTradePromoActionId = null;
            } else {
              _tmpTradePromoActionId = _cursor.getString(_cursorIndexOfTradePromoActionId);
            }
            final Integer _tmpTradePromoReason;
            if (_cursor.isNull(_cursorIndexOfTradePromoReason)) {
              _tmpTradePromoReason = null;
            } else {
              _tmpTradePromoReason = _cursor.getInt(_cursorIndexOfTradePromoReason);
            }
            final Double _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            }
            final Double _tmpDiscountHand;
            if (_cursor.isNull(_cursorIndexOfDiscountHand)) {
              _tmpDiscountHand = null;
            } else {
              _tmpDiscountHand = _cursor.getDouble(_cursorIndexOfDiscountHand);
            }
            final Double _tmpDiscountPromo;
            if (_cursor.isNull(_cursorIndexOfDiscountPromo)) {
              _tmpDiscountPromo = null;
            } else {
              _tmpDiscountPromo = _cursor.getDouble(_cursorIndexOfDiscountPromo);
            }
            final int _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            _item_1 = new SalesDocumentItemsEntity(_tmpId,_tmpSalesDocumentExtId,_tmpProductId,_tmpQuantity,_tmpPrice,_tmpTradePromoActionId,_tmpTradePromoReason,_tmpDiscount,_tmpDiscountHand,_tmpDiscountPromo,_tmpSent);
            // Items are appended in cursor order; the query has no ORDER BY, so item order within
            // a document is whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here; the acquired query object is not released in this method.
      _cursor.close();
    }
  }
}
