/*
 * Persists and reads order headers in the OrderHeaders table, mapping each row to and from the
 * 33-column OrderHeaderEntity in one fixed column order. Writes go through one insert-or-replace
 * adapter and four reusable update or delete statements built in the constructor: each write
 * method acquires its statement, binds arguments, runs it inside a transaction and releases it.
 * getAll and getById return Flows that re-run their query whenever OrderHeaders changes. The other
 * reads run on the calling thread and return one value or a list. Several queries join Twins
 * through TwinID to filter by TTExtID, and four methods run queries the caller builds and read
 * only the first column.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements OrderHeaderDao over a single RoomDatabase. The prepared statements held in the fields
 * are reused across calls, so their SQL text and argument order must stay in step with the bind
 * code in the matching methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderHeaderDao_Impl implements OrderHeaderDao {
  // The one database that every query, transaction and statement in this class goes through.
  // Transactions begun here nest with any transaction the caller already has open on it.
  private final RoomDatabase __db;

  // Writes whole entities. It binds all 33 columns in the order of its column list, so adding a
  // column means changing the SQL, the bind indices and both row readers together.
  private final EntityInsertionAdapter<OrderHeaderEntity> __insertionAdapterOfOrderHeaderEntity;

  // Reusable DELETE by ID. Acquired in deleteById and released there in a finally block, so a
  // later call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable UPDATE of ExtStatus. Its first placeholder is the status and its second is the ID,
  // which is the reverse of the method's parameter order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByHeader;

  // Reusable statement that marks unsent orders for one TTExtID as drafts.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDraftStatusByPointAndNotSent;

  // Reusable statement like the previous one, with an extra condition on the order's items.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDraftStatusByPointAndNotSentAndSKU;

  // Builds the adapter and the shared statements. Each one only supplies its SQL through
  // createQuery, and the SQL is compiled when the statement is first acquired, not here.
  public OrderHeaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderHeaderEntity = new EntityInsertionAdapter<OrderHeaderEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means that a new row clashing with an existing row on a unique or
        // primary key constraint deletes that row and writes the new one, so saving an order again
        // with the same key overwrites it instead of failing. There are 33 column names and 33
        // placeholders, and they must stay equal in count and order.
        return "INSERT OR REPLACE INTO `OrderHeaders` (`ID`,`Code`,`DocTypeID`,`TwinID`,`EmployeeExtID`,`CreateDate`,`DocDate`,`UploadDate`,`DelayLimit`,`DocSum`,`DocTaxSum`,`TotalSum`,`PrepSum`,`PriceHeaderExtID`,`Comments`,`RGB`,`Payment`,`VisitID`,`WarehouseExtID`,`PromoDiscountSum`,`DeliveryTimeFrom`,`DeliveryTimeTo`,`ContactExtID`,`ExtStatus`,`Sent`,`idPairedOrderOtherForm`,`idPairedRemnantDocument`,`pairedPromoOrderId`,`IsPromoOrder`,`OrderPaymentFormId`,`contractId`,`isDraft`,`isBlocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderHeaderEntity value) {
        // The ID can be NULL here. A row saved with a NULL ID can never be found again by the ID =
        // ? queries below, because NULL = anything is not true.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getDocTypeID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocTypeID());
        }
        if (value.getTwinID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTwinID());
        }
        if (value.getEmployeeExtID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmployeeExtID());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateDate());
        }
        if (value.getDocDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDocDate());
        }
        if (value.getUploadDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUploadDate());
        }
        // DelayLimit and the four sums (DocSum, DocTaxSum, TotalSum, PrepSum) come from primitive
        // getters, so they are always written as numbers and never as NULL.
        stmt.bindLong(9, value.getDelayLimit());
        stmt.bindDouble(10, value.getDocSum());
        stmt.bindDouble(11, value.getDocTaxSum());
        stmt.bindDouble(12, value.getTotalSum());
        stmt.bindDouble(13, value.getPrepSum());
        if (value.getPriceHeaderExtID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPriceHeaderExtID());
        }
        if (value.getComments() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getComments());
        }
        if (value.getRgb() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRgb());
        }
        if (value.getPayment() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPayment());
        }
        if (value.getVisitID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVisitID());
        }
        if (value.getWarehouseExtID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWarehouseExtID());
        }
        // PromoDiscountSum is the only nullable sum. A missing discount is stored as NULL instead
        // of 0.0, and the readers restore it as a null Double.
        if (value.getPromoDiscountSum() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getPromoDiscountSum());
        }
        if (value.getDeliveryTimeFrom() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeliveryTimeFrom());
        }
        if (value.getDeliveryTimeTo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeliveryTimeTo());
        }
        if (value.getContactExtID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getContactExtID());
        }
        if (value.getExtStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExtStatus());
        }
        // Sent is a nullable integer. The queries below test Sent = 0 or Sent = 1, and a row with
        // NULL Sent matches neither test, so it is never counted, marked as draft or returned as
        // sent.
        if (value.getSent() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getSent());
        }
        if (value.getIdPairedOrderOtherForm() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIdPairedOrderOtherForm());
        }
        if (value.getIdPairedRemnantDocument() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getIdPairedRemnantDocument());
        }
        if (value.getPairedPromoOrderId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPairedPromoOrderId());
        }
        // IsPromoOrder is a numeric flag bound as a long. It is stored as an integer, not as a
        // boolean type.
        stmt.bindLong(29, value.isPromoOrder());
        if (value.getOrderPaymentFormId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrderPaymentFormId());
        }
        if (value.getContractId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getContractId());
        }
        // isDraft and isBlocked are integer flags. The draft updates below set isDraft to 1, and
        // deleteOldNotDraftByTwinIds removes only rows where it is 0.
        stmt.bindLong(32, value.isDraft());
        stmt.bindLong(33, value.isBlocked());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose ID equals the argument. The argument is bound per call in
        // deleteById.
        final String _query = "DELETE FROM OrderHeaders WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusByHeader = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only ExtStatus changes, and every other column of the matching row stays as it was.
        final String _query = "UPDATE OrderHeaders SET ExtStatus = ? WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDraftStatusByPointAndNotSent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite's UPDATE cannot join directly, so the rows to change are chosen in a subquery. A
        // header qualifies when Sent is exactly 0 and its TwinID points to a Twins row whose
        // TTExtID equals the argument. Headers with no matching Twins row, or with Sent NULL or 1,
        // keep their isDraft value.
        final String _query = "UPDATE OrderHeaders SET isDraft = 1\n"
                + "                    WHERE ID IN (\n"
                + "                               SELECT oh.ID FROM OrderHeaders oh \n"
                + "                               JOIN Twins t ON oh.TwinID = t.ID \n"
                + "                               WHERE oh.Sent = 0 AND t.TTExtID = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDraftStatusByPointAndNotSentAndSKU = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds a correlated count of the header's OrderItems whose product, joined by ProductExtID
        // = ProductId, has typeId 1. For example, an unsent header for the given TTExtID with
        // items of typeId 2 and 1 counts 1, which is above 0, so it is marked; one whose items are
        // all typeId 2 counts 0 and is left alone.
        final String _query = "UPDATE OrderHeaders SET isDraft = 1\n"
                + "                    WHERE ID IN (\n"
                + "                               SELECT oh.ID FROM OrderHeaders oh \n"
                + "                               JOIN Twins t ON oh.TwinID = t.ID \n"
                + "                               WHERE oh.Sent = 0 AND t.TTExtID = ?\n"
                + "                                    AND (SELECT COUNT(oi.ID) FROM OrderItems oi \n"
                + "                                          JOIN Products p ON oi.ProductExtID = p.ProductId\n"
                + "                                          WHERE oi.OrderHeaderID = oh.ID AND p.typeId = 1) > 0)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OrderHeaderEntity orderHeaderEntity) {
    // This is a blocking method, so it first checks that it is not being called from inside a
    // suspending transaction, where blocking would be unsafe.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ID that SQLite reports for the written row. The value is -1 when the
      // statement inserts nothing.
      final long _result = __insertionAdapterOfOrderHeaderEntity.insertAndReturnId(orderHeaderEntity);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // the finally block ends the transaction without that mark and the write is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<OrderHeaderEntity> orderHeaderEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the whole list inside one transaction, so an exception on any element rolls back
      // every row from this call. An empty list commits an empty transaction and changes nothing.
      __insertionAdapterOfOrderHeaderEntity.insert(orderHeaderEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String orderHeaderId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the try block and released in the outer finally, so it goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null ID binds NULL, and ID = NULL is never true, so a null argument deletes nothing and
    // raises no error.
    if (orderHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderHeaderId);
    }
    try {
      __db.beginTransaction();
      try {
        // The number of affected rows is discarded, so the caller cannot tell whether a row
        // existed. Deleting a missing ID is a silent no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void updateStatusByHeader(final String orderHeaderId, final String extStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByHeader.acquire();
    int _argIndex = 1;
    // A null extStatus sets the column to NULL. It does not skip the update.
    if (extStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extStatus);
    }
    _argIndex = 2;
    // A null orderHeaderId matches no row, so the update does nothing.
    if (orderHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderHeaderId);
    }
    try {
      __db.beginTransaction();
      try {
        // Runs inside its own transaction, which nests into the caller's transaction if one is
        // open. The changed row count is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusByHeader.release(_stmt);
    }
  }

  @Override
  public void updateDraftStatusByPointAndNotSent(final String ttExtId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDraftStatusByPointAndNotSent.acquire();
    int _argIndex = 1;
    // A null ttExtId compares t.TTExtID = NULL, so no header is selected and none is marked.
    if (ttExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ttExtId);
    }
    try {
      __db.beginTransaction();
      try {
        // Flags every qualifying header in one statement. Rows that are already drafts are set to
        // 1 again, which leaves them unchanged.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDraftStatusByPointAndNotSent.release(_stmt);
    }
  }

  @Override
  public void updateDraftStatusByPointAndNotSentAndSKU(final String ttExtId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDraftStatusByPointAndNotSentAndSKU.acquire();
    int _argIndex = 1;
    // The same null rule applies: a null ttExtId selects nothing.
    if (ttExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ttExtId);
    }
    try {
      __db.beginTransaction();
      try {
        // Both the item count and the update happen inside one statement and one transaction, so
        // no half-updated state can be seen from outside this call.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDraftStatusByPointAndNotSentAndSKU.release(_stmt);
    }
  }

  @Override
  public Flow<List<OrderHeaderEntity>> getAll() {
    // Rows come back sorted by ID, compared as SQLite compares the stored ID values.
    final String _sql = "SELECT * FROM OrderHeaders ORDER BY ID";
    // The query is acquired once for the life of the Flow and is not released after each run,
    // because the Flow re-runs it after every change. It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow observes only the OrderHeaders table. Each insert, update or delete on it triggers
    // a fresh full read and a new emitted list, while changes to other tables do not.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"OrderHeaders"}, new Callable<List<OrderHeaderEntity>>() {
      @Override
      public List<OrderHeaderEntity> call() throws Exception {
        // Opens a cursor over the whole result without copying it and without a cancellation
        // signal. The cursor is closed in the finally block on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if
          // the table lacks a column, so the entity and the schema must agree on all 33 names.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTypeID");
          final int _cursorIndexOfTwinID = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinID");
          final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeExtID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfDocDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DocDate");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadDate");
          final int _cursorIndexOfDelayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "DelayLimit");
          final int _cursorIndexOfDocSum = CursorUtil.getColumnIndexOrThrow(_cursor, "DocSum");
          final int _cursorIndexOfDocTaxSum = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTaxSum");
          final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSum");
          final int _cursorIndexOfPrepSum = CursorUtil.getColumnIndexOrThrow(_cursor, "PrepSum");
          final int _cursorIndexOfPriceHeaderExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceHeaderExtID");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
          final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "RGB");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "Payment");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
          final int _cursorIndexOfWarehouseExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseExtID");
          final int _cursorIndexOfPromoDiscountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoDiscountSum");
          final int _cursorIndexOfDeliveryTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryTimeFrom");
          final int _cursorIndexOfDeliveryTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryTimeTo");
          final int _cursorIndexOfContactExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactExtID");
          final int _cursorIndexOfExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfIdPairedOrderOtherForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderOtherForm");
          final int _cursorIndexOfIdPairedRemnantDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedRemnantDocument");
          final int _cursorIndexOfPairedPromoOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "pairedPromoOrderId");
          final int _cursorIndexOfIsPromoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPromoOrder");
          final int _cursorIndexOfOrderPaymentFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderPaymentFormId");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId");
          final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          // The list is sized from the cursor's row count, and an empty table yields an empty
          // list, not null.
          final List<OrderHeaderEntity> _result = new ArrayList<OrderHeaderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderHeaderEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfID);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpDocTypeID;
            if (_cursor.isNull(_cursorIndexOfDocTypeID)) {
              _tmpDocTypeID = null;
            } else {
              _tmpDocTypeID = _cursor.getString(_cursorIndexOfDocTypeID);
            }
            final String _tmpTwinID;
            if (_cursor.isNull(_cursorIndexOfTwinID)) {
              _tmpTwinID = null;
            } else {
              _tmpTwinID = _cursor.getString(_cursorIndexOfTwinID);
            }
            final String _tmpEmployeeExtID;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtID)) {
              _tmpEmployeeExtID = null;
            } else {
              _tmpEmployeeExtID = _cursor.getString(_cursorIndexOfEmployeeExtID);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpDocDate;
            if (_cursor.isNull(_cursorIndexOfDocDate)) {
              _tmpDocDate = null;
            } else {
              _tmpDocDate = _cursor.getString(_cursorIndexOfDocDate);
            }
            final String _tmpUploadDate;
            if (_cursor.isNull(_cursorIndexOfUploadDate)) {
              _tmpUploadDate = null;
            } else {
              _tmpUploadDate = _cursor.getString(_cursorIndexOfUploadDate);
            }
            final int _tmpDelayLimit;
            // DelayLimit and the sums are read with primitive getters and no null check, so they
            // feed the constructor's primitive parameters directly.
            _tmpDelayLimit = _cursor.getInt(_cursorIndexOfDelayLimit);
            final double _tmpDocSum;
            _tmpDocSum = _cursor.getDouble(_cursorIndexOfDocSum);
            final double _tmpDocTaxSum;
            _tmpDocTaxSum = _cursor.getDouble(_cursorIndexOfDocTaxSum);
            final double _tmpTotalSum;
            _tmpTotalSum = _cursor.getDouble(_cursorIndexOfTotalSum);
            final double _tmpPrepSum;
            _tmpPrepSum = _cursor.getDouble(_cursorIndexOfPrepSum);
            final String _tmpPriceHeaderExtID;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderExtID)) {
              _tmpPriceHeaderExtID = null;
            } else {
              _tmpPriceHeaderExtID = _cursor.getString(_cursorIndexOfPriceHeaderExtID);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final String _tmpRgb;
            if (_cursor.isNull(_cursorIndexOfRgb)) {
              _tmpRgb = null;
            } else {
              _tmpRgb = _cursor.getString(_cursorIndexOfRgb);
            }
            final String _tmpPayment;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmpPayment = null;
            } else {
              _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final String _tmpWarehouseExtID;
            if (_cursor.isNull(_cursorIndexOfWarehouseExtID)) {
              _tmpWarehouseExtID = null;
            } else {
              _tmpWarehouseExtID = _cursor.getString(_cursorIndexOfWarehouseExtID);
            }
            // PromoDiscountSum keeps NULL as a null Double, matching how the adapter writes it.
            final Double _tmpPromoDiscountSum;
            if (_cursor.isNull(_cursorIndexOfPromoDiscountSum)) {
              _tmpPromoDiscountSum = null;
            } else {
              _tmpPromoDiscountSum = _cursor.getDouble(_cursorIndexOfPromoDiscountSum);
            }
            final String _tmpDeliveryTimeFrom;
            if (_cursor.isNull(_cursorIndexOfDeliveryTimeFrom)) {
              _tmpDeliveryTimeFrom = null;
            } else {
              _tmpDeliveryTimeFrom = _cursor.getString(_cursorIndexOfDeliveryTimeFrom);
            }
            final String _tmpDeliveryTimeTo;
            if (_cursor.isNull(_cursorIndexOfDeliveryTimeTo)) {
              _tmpDeliveryTimeTo = null;
            } else {
              _tmpDeliveryTimeTo = _cursor.getString(_cursorIndexOfDeliveryTimeTo);
            }
            final String _tmpContactExtID;
            if (_cursor.isNull(_cursorIndexOfContactExtID)) {
              _tmpContactExtID = null;
            } else {
              _tmpContactExtID = _cursor.getString(_cursorIndexOfContactExtID);
            }
            final String _tmpExtStatus;
            if (_cursor.isNull(_cursorIndexOfExtStatus)) {
              _tmpExtStatus = null;
            } else {
              _tmpExtStatus = _cursor.getString(_cursorIndexOfExtStatus);
            }
            // Sent is read into an Integer so that a NULL in the database stays null instead of
            // turning into 0.
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            final String _tmpIdPairedOrderOtherForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderOtherForm)) {
              _tmpIdPairedOrderOtherForm = null;
            } else {
              _tmpIdPairedOrderOtherForm = _cursor.getString(_cursorIndexOfIdPairedOrderOtherForm);
            }
            final String _tmpIdPairedRemnantDocument;
            if (_cursor.isNull(_cursorIndexOfIdPairedRemnantDocument)) {
              _tmpIdPairedRemnantDocument = null;
            } else {
              _tmpIdPairedRemnantDocument = _cursor.getString(_cursorIndexOfIdPairedRemnantDocument);
            }
            final String _tmpPairedPromoOrderId;
            if (_cursor.isNull(_cursorIndexOfPairedPromoOrderId)) {
              _tmpPairedPromoOrderId = null;
            } else {
              _tmpPairedPromoOrderId = _cursor.getString(_cursorIndexOfPairedPromoOrderId);
            }
            final int _tmpIsPromoOrder;
            _tmpIsPromoOrder = _cursor.getInt(_cursorIndexOfIsPromoOrder);
            final String _tmpOrderPaymentFormId;
            if (_cursor.isNull(_cursorIndexOfOrderPaymentFormId)) {
              _tmpOrderPaymentFormId = null;
            } else {
              _tmpOrderPaymentFormId = _cursor.getString(_cursorIndexOfOrderPaymentFormId);
            }
            final String _tmpContractId;
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContractId = null;
            } else {
              _tmpContractId = _cursor.getString(_cursorIndexOfContractId);
            }
            final int _tmpIsDraft;
            _tmpIsDraft = _cursor.getInt(_cursorIndexOfIsDraft);
            final int _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            // The arguments follow the entity constructor's parameter order. Reordering that
            // constructor's parameters means reordering this call in both readers.
            _item = new OrderHeaderEntity(_tmpId,_tmpCode,_tmpDocTypeID,_tmpTwinID,_tmpEmployeeExtID,_tmpCreateDate,_tmpDocDate,_tmpUploadDate,_tmpDelayLimit,_tmpDocSum,_tmpDocTaxSum,_tmpTotalSum,_tmpPrepSum,_tmpPriceHeaderExtID,_tmpComments,_tmpRgb,_tmpPayment,_tmpVisitID,_tmpWarehouseExtID,_tmpPromoDiscountSum,_tmpDeliveryTimeFrom,_tmpDeliveryTimeTo,_tmpContactExtID,_tmpExtStatus,_tmpSent,_tmpIdPairedOrderOtherForm,_tmpIdPairedRemnantDocument,_tmpPairedPromoOrderId,_tmpIsPromoOrder,_tmpOrderPaymentFormId,_tmpContractId,_tmpIsDraft,_tmpIsBlocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The bound query stays alive for the Flow's
          // next run.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable, and with it the Flow, is garbage collected.
      // Before that, the query stays held.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<OrderHeaderEntity> getById(final String id) {
    // Looks up one header by ID. The result is null when no row matches.
    final String _sql = "SELECT * FROM OrderHeaders WHERE ID = ?";
    // The query is acquired once, and the ID is bound once before the Flow is created, so every
    // re-run uses that same ID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ID binds NULL, which matches no row, so the Flow always emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Like getAll, it re-reads on every change to OrderHeaders and emits the current row, or null
    // if the row has gone.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"OrderHeaders"}, new Callable<OrderHeaderEntity>() {
      @Override
      public OrderHeaderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTypeID");
          final int _cursorIndexOfTwinID = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinID");
          final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeExtID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfDocDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DocDate");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadDate");
          final int _cursorIndexOfDelayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "DelayLimit");
          final int _cursorIndexOfDocSum = CursorUtil.getColumnIndexOrThrow(_cursor, "DocSum");
          final int _cursorIndexOfDocTaxSum = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTaxSum");
          final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSum");
          final int _cursorIndexOfPrepSum = CursorUtil.getColumnIndexOrThrow(_cursor, "PrepSum");
          final int _cursorIndexOfPriceHeaderExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceHeaderExtID");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
          final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "RGB");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "Payment");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
          final int _cursorIndexOfWarehouseExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseExtID");
          final int _cursorIndexOfPromoDiscountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoDiscountSum");
          final int _cursorIndexOfDeliveryTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryTimeFrom");
          final int _cursorIndexOfDeliveryTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryTimeTo");
          final int _cursorIndexOfContactExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactExtID");
          final int _cursorIndexOfExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfIdPairedOrderOtherForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderOtherForm");
          final int _cursorIndexOfIdPairedRemnantDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedRemnantDocument");
          final int _cursorIndexOfPairedPromoOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "pairedPromoOrderId");
          final int _cursorIndexOfIsPromoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPromoOrder");
          final int _cursorIndexOfOrderPaymentFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderPaymentFormId");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId");
          final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final OrderHeaderEntity _result;
          // Only the first row is mapped. If several rows shared an ID, the rest would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfID);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpDocTypeID;
            if (_cursor.isNull(_cursorIndexOfDocTypeID)) {
              _tmpDocTypeID = null;
            } else {
              _tmpDocTypeID = _cursor.getString(_cursorIndexOfDocTypeID);
            }
            final String _tmpTwinID;
            if (_cursor.isNull(_cursorIndexOfTwinID)) {
              _tmpTwinID = null;
            } else {
              _tmpTwinID = _cursor.getString(_cursorIndexOfTwinID);
            }
            final String _tmpEmployeeExtID;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtID)) {
              _tmpEmployeeExtID = null;
            } else {
              _tmpEmployeeExtID = _cursor.getString(_cursorIndexOfEmployeeExtID);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpDocDate;
            if (_cursor.isNull(_cursorIndexOfDocDate)) {
              _tmpDocDate = null;
            } else {
              _tmpDocDate = _cursor.getString(_cursorIndexOfDocDate);
            }
            final String _tmpUploadDate;
            if (_cursor.isNull(_cursorIndexOfUploadDate)) {
              _tmpUploadDate = null;
            } else {
              _tmpUploadDate = _cursor.getString(_cursorIndexOfUploadDate);
            }
            final int _tmpDelayLimit;
            _tmpDelayLimit = _cursor.getInt(_cursorIndexOfDelayLimit);
            final double _tmpDocSum;
            _tmpDocSum = _cursor.getDouble(_cursorIndexOfDocSum);
            final double _tmpDocTaxSum;
            _tmpDocTaxSum = _cursor.getDouble(_cursorIndexOfDocTaxSum);
            final double _tmpTotalSum;
            _tmpTotalSum = _cursor.getDouble(_cursorIndexOfTotalSum);
            final double _tmpPrepSum;
            _tmpPrepSum = _cursor.getDouble(_cursorIndexOfPrepSum);
            final String _tmpPriceHeaderExtID;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderExtID)) {
              _tmpPriceHeaderExtID = null;
            } else {
              _tmpPriceHeaderExtID = _cursor.getString(_cursorIndexOfPriceHeaderExtID);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final String _tmpRgb;
            if (_cursor.isNull(_cursorIndexOfRgb)) {
              _tmpRgb = null;
            } else {
              _tmpRgb = _cursor.getString(_cursorIndexOfRgb);
            }
            final String _tmpPayment;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmpPayment = null;
            } else {
              _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final String _tmpWarehouseExtID;
            if (_cursor.isNull(_cursorIndexOfWarehouseExtID)) {
              _tmpWarehouseExtID = null;
            } else {
              _tmpWarehouseExtID = _cursor.getString(_cursorIndexOfWarehouseExtID);
            }
            final Double _tmpPromoDiscountSum;
            if (_cursor.isNull(_cursorIndexOfPromoDiscountSum)) {
              _tmpPromoDiscountSum = null;
            } else {
              _tmpPromoDiscountSum = _cursor.getDouble(_cursorIndexOfPromoDiscountSum);
            }
            final String _tmpDeliveryTimeFrom;
            if (_cursor.isNull(_cursorIndexOfDeliveryTimeFrom)) {
              _tmpDeliveryTimeFrom = null;
            } else {
              _tmpDeliveryTimeFrom = _cursor.getString(_cursorIndexOfDeliveryTimeFrom);
            }
            final String _tmpDeliveryTimeTo;
            if (_cursor.isNull(_cursorIndexOfDeliveryTimeTo)) {
              _tmpDeliveryTimeTo = null;
            } else {
              _tmpDeliveryTimeTo = _cursor.getString(_cursorIndexOfDeliveryTimeTo);
            }
            final String _tmpContactExtID;
            if (_cursor.isNull(_cursorIndexOfContactExtID)) {
              _tmpContactExtID = null;
            } else {
              _tmpContactExtID = _cursor.getString(_cursorIndexOfContactExtID);
            }
            final String _tmpExtStatus;
            if (_cursor.isNull(_cursorIndexOfExtStatus)) {
              _tmpExtStatus = null;
            } else {
              _tmpExtStatus = _cursor.getString(_cursorIndexOfExtStatus);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            final String _tmpIdPairedOrderOtherForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderOtherForm)) {
              _tmpIdPairedOrderOtherForm = null;
            } else {
              _tmpIdPairedOrderOtherForm = _cursor.getString(_cursorIndexOfIdPairedOrderOtherForm);
            }
            final String _tmpIdPairedRemnantDocument;
            if (_cursor.isNull(_cursorIndexOfIdPairedRemnantDocument)) {
              _tmpIdPairedRemnantDocument = null;
            } else {
              _tmpIdPairedRemnantDocument = _cursor.getString(_cursorIndexOfIdPairedRemnantDocument);
            }
            final String _tmpPairedPromoOrderId;
            if (_cursor.isNull(_cursorIndexOfPairedPromoOrderId)) {
              _tmpPairedPromoOrderId = null;
            } else {
              _tmpPairedPromoOrderId = _cursor.getString(_cursorIndexOfPairedPromoOrderId);
            }
            final int _tmpIsPromoOrder;
            _tmpIsPromoOrder = _cursor.getInt(_cursorIndexOfIsPromoOrder);
            final String _tmpOrderPaymentFormId;
            if (_cursor.isNull(_cursorIndexOfOrderPaymentFormId)) {
              _tmpOrderPaymentFormId = null;
            } else {
              _tmpOrderPaymentFormId = _cursor.getString(_cursorIndexOfOrderPaymentFormId);
            }
            final String _tmpContractId;
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContractId = null;
            } else {
              _tmpContractId = _cursor.getString(_cursorIndexOfContractId);
            }
            final int _tmpIsDraft;
            _tmpIsDraft = _cursor.getInt(_cursorIndexOfIsDraft);
            final int _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            _result = new OrderHeaderEntity(_tmpId,_tmpCode,_tmpDocTypeID,_tmpTwinID,_tmpEmployeeExtID,_tmpCreateDate,_tmpDocDate,_tmpUploadDate,_tmpDelayLimit,_tmpDocSum,_tmpDocTaxSum,_tmpTotalSum,_tmpPrepSum,_tmpPriceHeaderExtID,_tmpComments,_tmpRgb,_tmpPayment,_tmpVisitID,_tmpWarehouseExtID,_tmpPromoDiscountSum,_tmpDeliveryTimeFrom,_tmpDeliveryTimeTo,_tmpContactExtID,_tmpExtStatus,_tmpSent,_tmpIdPairedOrderOtherForm,_tmpIdPairedRemnantDocument,_tmpPairedPromoOrderId,_tmpIsPromoOrder,_tmpOrderPaymentFormId,_tmpContractId,_tmpIsDraft,_tmpIsBlocked);
          } else {
            // No matching row gives a null emission instead of an exception.
            _result = null;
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
  public List<String> getSendDocsIds() {
    // Returns the IDs of headers whose Sent is exactly 1. Rows with Sent 0, NULL or any other
    // value are left out, and no order is specified.
    final String _sql = "SELECT ID FROM OrderHeaders WHERE Sent = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the calling thread, so it must not be called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is ID. A NULL ID adds a null entry to the list instead of being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released after the cursor closes, because this method runs it only once.
      _statement.release();
    }
  }

  @Override
  public int loadDraftOrderCount() {
    // Counts headers that are drafts (isDraft = 1) and not yet sent (Sent = 0). COUNT(ID) skips
    // rows whose ID is NULL, and COUNT always yields exactly one row, so the else branch below
    // only guards a cursor with no rows.
    final String _sql = "SELECT COUNT(ID) FROM OrderHeaders WHERE isDraft = 1 AND Sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int loadDraftOrderCountByVisit(final String ttExtId) {
    // With the LEFT JOIN, a header that has no matching Twins row gets a NULL TTExtId, and the
    // WHERE test then drops it. So only headers linked to a twin with this TTExtId are counted,
    // and a null argument gives 0.
    final String _sql = "SELECT COUNT(oh.ID) \n"
            + "            FROM OrderHeaders oh\n"
            + "            LEFT JOIN Twins t ON oh.TwinId = t.ID\n"
            + "            WHERE isDraft = 1 AND Sent = 0 AND t.TTExtId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ttExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtId);
    }
    // The argument is bound before this check, so the check only guards the query execution.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads the single COUNT value. The fallback of 0 applies only when the cursor has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getWarehouseFromLastDocument(final String twinId) {
    // Finds the header or headers for one twin whose CreateDate, normalised through DATETIME,
    // equals the latest such value for that twin, and returns their WarehouseExtID. t.id and t.ID
    // name the same column, because SQLite column names ignore case. A CreateDate that DATETIME
    // cannot parse becomes NULL, so MAX ignores it and that row can never match. With no headers
    // for the twin, MAX is NULL, the equality fails, and the result is null.
    final String _sql = "SELECT oh.WarehouseExtID FROM OrderHeaders oh\n"
            + "              JOIN Twins t ON oh.TwinId = t.ID \n"
            + "                  AND t.id = ?\n"
            + "              WHERE DATETIME(oh.CreateDate) = (SELECT MAX(DATETIME(ohh.CreateDate)) FROM OrderHeaders ohh\n"
            + "                                     JOIN Twins tt ON ohh.TwinId = tt.ID \n"
            + "                                         AND tt.id = ?) ";
    // The query has two placeholders, one in the outer join and one in the subquery, so the same
    // twinId is bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (twinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, twinId);
    }
    // The second binding repeats twinId for the subquery. Both indices must carry the same value,
    // or the latest time would be taken from a different twin.
    _argIndex = 2;
    if (twinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, twinId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // When several headers share the latest CreateDate, each one is a result row and only the
      // first is read, in an order the query does not fix. A missing row and a NULL WarehouseExtID
      // both return null, so the caller cannot tell them apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public String getPaymentFormFromLastDocument(final String twinId) {
    // Returns OrderPaymentFormId from the twin's latest header, using the same selection as
    // getWarehouseFromLastDocument, so the same rules on DATETIME parsing, ties and no match
    // apply.
    final String _sql = "SELECT oh.OrderPaymentFormId FROM OrderHeaders oh\n"
            + "              JOIN Twins t ON oh.TwinId = t.ID \n"
            + "                  AND t.id = ?\n"
            + "              WHERE DATETIME(oh.CreateDate) = (SELECT MAX(DATETIME(ohh.CreateDate)) FROM OrderHeaders ohh\n"
            + "                                     JOIN Twins tt ON ohh.TwinId = tt.ID \n"
            + "                                         AND tt.id = ?) ";
    // Two placeholders are filled with the same twinId, first for the join and then for the
    // subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (twinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, twinId);
    }
    _argIndex = 2;
    if (twinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, twinId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A missing row and a NULL payment form both return null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public void deleteOldNotDraftByTwinIds(final List<String> twinIDs, final String sqlDayEnd) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders in the IN list depends on
    // how many twin IDs are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM OrderHeaders ");
    _stringBuilder.append("\n");
    // CreateDate is compared with sqlDayEnd as stored, without the DATETIME normalisation used
    // elsewhere. Both values therefore need a format whose text order matches time order for the
    // comparison to mean "earlier".
    _stringBuilder.append("            WHERE CreateDate < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND TwinID IN (");
    // A null list throws a NullPointerException here, before any SQL runs.
    final int _inputSize = twinIDs.size();
    // Appends one "?" per twin ID, separated by commas. For three IDs the clause reads "TwinID IN
    // (?,?,?)", and an empty list produces "IN ()", which SQLite accepts as matching nothing, so
    // no row is deleted. A very long list can exceed SQLite's limit on bound parameters, and
    // compiling the statement then fails.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isDraft = 0 ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // sqlDayEnd takes placeholder 1, and the twin IDs fill placeholders 2 upward in list order.
    // For three IDs, they take 2, 3 and 4.
    int _argIndex = 1;
    if (sqlDayEnd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sqlDayEnd);
    }
    _argIndex = 2;
    for (String _item : twinIDs) {
      // A null entry binds NULL, and TwinID IN (NULL) matches no row, so that entry removes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction and is rolled back if executeUpdateDelete throws. The
    // count of deleted rows is not returned.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public double getOrdersAmountByPointOfSaleExtId(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query passed in is neither bound nor released here. The caller prepares it and keeps
    // ownership of it.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final double _result;
      // With no result row the method returns 0.0, so "no rows" and a real total of zero look the
      // same.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int getCountOrdersAboveMinAmount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // The first row's column 0 is read, and any further rows or columns are ignored. No row
      // gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int getNotSentBelowMinAmountOrdersCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only the first row is read, so the caller's SQL is expected to return the count as a
      // single row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<String> getOverBudgetActivityNamesByDocumentId(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized to the row count, and an empty result gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL value adds a null entry instead of being skipped, so the list has one element per
        // result row.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list, because every column maps straight to a String, a number or a boxed
  // number with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
