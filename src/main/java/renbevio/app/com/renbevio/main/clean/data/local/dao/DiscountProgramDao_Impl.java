/*
 * Stores and reads discount programs in SQLite through Room. It writes program rows with their
 * link, order-amount and payment-delay child rows, deletes per-order discount results, order items
 * and discount items, and reads programs through SupportSQLiteQuery objects the caller builds or
 * through fixed SQL. Blocking methods first check that they are not inside a suspending Room
 * transaction. They then run each write in an explicit begin, setTransactionSuccessful and end
 * block, so an exception rolls the change back. Suspend clears go through CoroutinesRoom.execute,
 * and getAll and getById return Flows that query again whenever any of the four program tables
 * changes. Shared statements are acquired and released around each use, and every cursor is closed
 * in a finally block.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramShortDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramTargetsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable;

/**
 * Room implementation of DiscountProgramDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramDao_Impl implements DiscountProgramDao {
  // The single database handle used by every adapter, prepared statement, cursor and transaction
  // in this class; it is set in the constructor and never replaced.
  private final RoomDatabase __db;

  // Reused DELETE for removeAllDiscountProducts. Each call borrows it with acquire() and must
  // return it with release(); while it is borrowed, another acquire() compiles a separate copy
  // instead of sharing this one.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllDiscountProducts;

  // Binds a DiscountProgramResultTemp into the INSERT OR REPLACE on DiscountProgramResultsTemp;
  // saveAllDiscountProducts is its only caller here.
  private final EntityInsertionAdapter<DiscountProgramResultTemp> __insertionAdapterOfDiscountProgramResultTemp;

  // One adapter for DiscountProgram rows, shared by the batch insertList and the single-row
  // insertProgramTable.
  private final EntityInsertionAdapter<DiscountProgramTable> __insertionAdapterOfDiscountProgramTable;

  // Adapter for link rows, used only by insertProgramLinks.
  private final EntityInsertionAdapter<DiscountProgramLinksTable> __insertionAdapterOfDiscountProgramLinksTable;

  // Adapter for order-amount range rows, used only by insertProgramOrderAmountTable.
  private final EntityInsertionAdapter<DiscountProgramOrderAmountTable> __insertionAdapterOfDiscountProgramOrderAmountTable;

  // Adapter for payment-delay range rows, used only by insertProgramPaymentDelayTable.
  private final EntityInsertionAdapter<DiscountProgramPaymentDelayTable> __insertionAdapterOfDiscountProgramPaymentDelayTable;

  // Full-table DELETEs for DiscountProgram and its three child tables, one per suspend clear
  // method; none of them takes arguments.
  private final SharedSQLiteStatement __preparedStmtOfClearDiscountProgramTable;

  private final SharedSQLiteStatement __preparedStmtOfClearDiscountProgramLinksTable;

  private final SharedSQLiteStatement __preparedStmtOfClearDiscountProgramOrderAmountTable;

  private final SharedSQLiteStatement __preparedStmtOfClearDiscountProgramPaymentDelayTable;

  // DELETE of one order header's discount items whose product no longer appears among that
  // header's order items; both of its placeholders take the same header id.
  private final SharedSQLiteStatement __preparedStmtOfClearDiscountItemsWithoutOrder;

  // Only ties each statement and adapter to __db; the SQL returned by each createQuery is compiled
  // later, when the statement is first used.
  public DiscountProgramDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfRemoveAllDiscountProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholders run program id, form id, then order header id, which is why
        // removeAllDiscountProducts binds its arguments in a different order from its parameters.
        final String _query = "DELETE FROM DiscountProgramResultsTemp WHERE discountProgramId = ? AND formId = ? AND orderHeaderId =?";
        return _query;
      }
    };
    this.__insertionAdapterOfDiscountProgramResultTemp = new EntityInsertionAdapter<DiscountProgramResultTemp>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing key replace it instead of
        // failing; the seven placeholders follow the column list from left to right, matching the
        // bind indexes below.
        return "INSERT OR REPLACE INTO `DiscountProgramResultsTemp` (`orderHeaderId`,`discountProgramId`,`productId`,`formId`,`discount`,`amount`,`quantity`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramResultTemp entity) {
        // Each nullable string binds SQL NULL explicitly, because bindString does not accept a
        // null value.
        if (entity.getOrderHeaderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderHeaderId());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        if (entity.getFormId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFormId());
        }
        // discount, amount and quantity are always bound as numbers, with no NULL branch, so this
        // adapter never writes NULL into those three columns.
        statement.bindDouble(5, entity.getDiscount());
        statement.bindDouble(6, entity.getAmount());
        statement.bindDouble(7, entity.getQuantity());
      }
    };
    this.__insertionAdapterOfDiscountProgramTable = new EntityInsertionAdapter<DiscountProgramTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sixteen columns, bound by index in this order in bind below; a new column must be added
        // to both the list and the bind method at the same position.
        return "INSERT OR REPLACE INTO `DiscountProgram` (`id`,`name`,`description`,`discountProgramTypeId`,`priority`,`contractHeaderId`,`beginDate`,`endDate`,`linkItemTypeId`,`extId`,`isAutoUse`,`isConditionByDiscountItems`,`shortName`,`beforeDiscountQuestHeaderId`,`afterDiscountQuestHeaderId`,`customTypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramTable entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // discountProgramTypeId and linkItemTypeId are bound unconditionally as integers, whereas
        // priority can be stored as NULL.
        statement.bindLong(4, entity.getDiscountProgramTypeId());
        // A missing priority is stored as NULL rather than 0, and the read paths return it as a
        // null Integer, so "no priority" stays distinct from priority 0.
        if (entity.getPriority() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPriority());
        }
        if (entity.getContractHeaderId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContractHeaderId());
        }
        if (entity.getBeginDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBeginDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEndDate());
        }
        statement.bindLong(9, entity.getLinkItemTypeId());
        if (entity.getExtId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getExtId());
        }
        // Booleans are stored as 1 for true and 0 for false; the read paths treat any non-zero
        // value as true.
        statement.bindLong(11, (entity.isAutoUse() ? 1L : 0L));
        statement.bindLong(12, (entity.isConditionByDiscountItems() ? 1L : 0L));
        if (entity.getShortName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getShortName());
        }
        if (entity.getBeforeDiscountQuestHeaderId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getBeforeDiscountQuestHeaderId());
        }
        if (entity.getAfterDiscountQuestHeaderId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAfterDiscountQuestHeaderId());
        }
        if (entity.getCustomTypeId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCustomTypeId());
        }
      }
    };
    this.__insertionAdapterOfDiscountProgramLinksTable = new EntityInsertionAdapter<DiscountProgramLinksTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A link row holds its own id, the owning program id and an optional discount.
        return "INSERT OR REPLACE INTO `DiscountProgramLinks` (`id`,`discountProgramId`,`discount`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramLinksTable entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        // Unlike the order-amount and payment-delay rows, a link's discount may be NULL, and the
        // relation reader returns it as a null Double.
        if (entity.getDiscount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getDiscount());
        }
      }
    };
    this.__insertionAdapterOfDiscountProgramOrderAmountTable = new EntityInsertionAdapter<DiscountProgramOrderAmountTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Each order-amount row is a sum range (sumMin to sumMax) with its discount; all three
        // numbers are always bound, so only id and discountProgramId can be NULL.
        return "INSERT OR REPLACE INTO `DiscountProgramOrderAmount` (`id`,`discountProgramId`,`sumMin`,`sumMax`,`discount`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramOrderAmountTable entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        statement.bindDouble(3, entity.getSumMin());
        statement.bindDouble(4, entity.getSumMax());
        statement.bindDouble(5, entity.getDiscount());
      }
    };
    this.__insertionAdapterOfDiscountProgramPaymentDelayTable = new EntityInsertionAdapter<DiscountProgramPaymentDelayTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Payment-delay rows pair a day range with a discount: daysMin and daysMax are bound as
        // integers and discount as a double.
        return "INSERT OR REPLACE INTO `DiscountProgramPaymentDelay` (`id`,`discountProgramId`,`daysMin`,`daysMax`,`discount`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DiscountProgramPaymentDelayTable entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDiscountProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiscountProgramId());
        }
        statement.bindLong(3, entity.getDaysMin());
        statement.bindLong(4, entity.getDaysMax());
        statement.bindDouble(5, entity.getDiscount());
      }
    };
    this.__preparedStmtOfClearDiscountProgramTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The four clear statements delete every row of one table each; with no WHERE clause,
        // nothing is bound before they run.
        final String _query = "DELETE FROM DiscountProgram";
        return _query;
      }
    };
    this.__preparedStmtOfClearDiscountProgramLinksTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramLinks";
        return _query;
      }
    };
    this.__preparedStmtOfClearDiscountProgramOrderAmountTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramOrderAmount";
        return _query;
      }
    };
    this.__preparedStmtOfClearDiscountProgramPaymentDelayTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramPaymentDelay";
        return _query;
      }
    };
    this.__preparedStmtOfClearDiscountItemsWithoutOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps only the discount items whose productId appears as ProductExtID on an order item
        // of the same header. For example, with discount items for products A and B and order
        // items only for A, B's discount item is deleted.
        final String _query = "DELETE FROM DiscountItems WHERE orderHeaderID = ? AND productId NOT IN (SELECT ProductExtID FROM OrderItems WHERE OrderHeaderID = ?)";
        return _query;
      }
    };
  }

  // Runs a query the caller builds and maps every row to DiscountProgramDto, so the SQL decides
  // which columns exist. A column missing from the result does not fail the mapping: string fields
  // and priority become null, int fields become 0 and booleans become false. For example, a SELECT
  // without selectedInOrder yields selectedInOrder = 0 in every DTO.
  @Override
  public List<DiscountProgramDto> getDiscount(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    // Throws if this blocking call runs on a coroutine context inherited from a suspending Room
    // transaction while its thread is not inside that transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the live cursor instead of copying it; the cursor is closed in finally
    // whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // The list is sized to the row count, and an empty result returns an empty list, never null.
      final List<DiscountProgramDto> _result = new ArrayList<DiscountProgramDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are looked up by name on every row, so the mapping does not depend on the order
        // of columns in the caller's SELECT.
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "name");
        final String _item_name;
        if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfItemName);
        }
        final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndex(_cursor, "description");
        final String _item_description;
        if (_cursorIndexOfItemDescription < 0 || _cursor.isNull(_cursorIndexOfItemDescription)) {
          _item_description = null;
        } else {
          _item_description = _cursor.getString(_cursorIndexOfItemDescription);
        }
        final int _cursorIndexOfItemDiscountProgramTypeId = CursorUtil.getColumnIndex(_cursor, "discountProgramTypeId");
        final int _item_discountProgramTypeId;
        // Primitive columns fall back to 0 only when the column is absent; a column that is
        // present is read with getInt.
        _item_discountProgramTypeId = _cursorIndexOfItemDiscountProgramTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItemDiscountProgramTypeId) : 0;
        final int _cursorIndexOfItemPriority = CursorUtil.getColumnIndex(_cursor, "priority");
        final Integer _item_priority;
        if (_cursorIndexOfItemPriority < 0 || _cursor.isNull(_cursorIndexOfItemPriority)) {
          _item_priority = null;
        } else {
          _item_priority = _cursor.getInt(_cursorIndexOfItemPriority);
        }
        final int _cursorIndexOfItemContractHeaderId = CursorUtil.getColumnIndex(_cursor, "contractHeaderId");
        final String _item_contractHeaderId;
        if (_cursorIndexOfItemContractHeaderId < 0 || _cursor.isNull(_cursorIndexOfItemContractHeaderId)) {
          _item_contractHeaderId = null;
        } else {
          _item_contractHeaderId = _cursor.getString(_cursorIndexOfItemContractHeaderId);
        }
        final int _cursorIndexOfItemBeginDate = CursorUtil.getColumnIndex(_cursor, "beginDate");
        final String _item_beginDate;
        if (_cursorIndexOfItemBeginDate < 0 || _cursor.isNull(_cursorIndexOfItemBeginDate)) {
          _item_beginDate = null;
        } else {
          _item_beginDate = _cursor.getString(_cursorIndexOfItemBeginDate);
        }
        final int _cursorIndexOfItemEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
        final String _item_endDate;
        if (_cursorIndexOfItemEndDate < 0 || _cursor.isNull(_cursorIndexOfItemEndDate)) {
          _item_endDate = null;
        } else {
          _item_endDate = _cursor.getString(_cursorIndexOfItemEndDate);
        }
        final int _cursorIndexOfItemLinkItemTypeId = CursorUtil.getColumnIndex(_cursor, "linkItemTypeId");
        final int _item_linkItemTypeId;
        _item_linkItemTypeId = _cursorIndexOfItemLinkItemTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItemLinkItemTypeId) : 0;
        // selectedInOrder is read into this DTO even though the DiscountProgram insert adapter has
        // no such column, so it has to come from the caller's SQL.
        final int _cursorIndexOfItemSelectedInOrder = CursorUtil.getColumnIndex(_cursor, "selectedInOrder");
        final int _item_selectedInOrder;
        _item_selectedInOrder = _cursorIndexOfItemSelectedInOrder >= 0 ? _cursor.getInt(_cursorIndexOfItemSelectedInOrder) : 0;
        final int _cursorIndexOfItemExtId = CursorUtil.getColumnIndex(_cursor, "extId");
        final String _item_extId;
        if (_cursorIndexOfItemExtId < 0 || _cursor.isNull(_cursorIndexOfItemExtId)) {
          _item_extId = null;
        } else {
          _item_extId = _cursor.getString(_cursorIndexOfItemExtId);
        }
        final int _cursorIndexOfItemIsAutoUse = CursorUtil.getColumnIndex(_cursor, "isAutoUse");
        final boolean _item_isAutoUse;
        // A boolean is true only when the column exists and holds a non-zero integer; a missing
        // column gives false.
        _item_isAutoUse = _cursorIndexOfItemIsAutoUse >= 0 && _cursor.getInt(_cursorIndexOfItemIsAutoUse) != 0;
        final int _cursorIndexOfItemIsConditionByDiscountItems = CursorUtil.getColumnIndex(_cursor, "isConditionByDiscountItems");
        final boolean _item_isConditionByDiscountItems;
        _item_isConditionByDiscountItems = _cursorIndexOfItemIsConditionByDiscountItems >= 0 && _cursor.getInt(_cursorIndexOfItemIsConditionByDiscountItems) != 0;
        final int _cursorIndexOfItemShortName = CursorUtil.getColumnIndex(_cursor, "shortName");
        final String _item_shortName;
        if (_cursorIndexOfItemShortName < 0 || _cursor.isNull(_cursorIndexOfItemShortName)) {
          _item_shortName = null;
        } else {
          _item_shortName = _cursor.getString(_cursorIndexOfItemShortName);
        }
        final int _cursorIndexOfItemCustomTypeId = CursorUtil.getColumnIndex(_cursor, "customTypeId");
        final String _item_customTypeId;
        if (_cursorIndexOfItemCustomTypeId < 0 || _cursor.isNull(_cursorIndexOfItemCustomTypeId)) {
          _item_customTypeId = null;
        } else {
          _item_customTypeId = _cursor.getString(_cursorIndexOfItemCustomTypeId);
        }
        // beforeDiscountQuestHeaderId and afterDiscountQuestHeaderId are not read on this path, so
        // the DTO is built without them.
        final DiscountProgramDto _item = new DiscountProgramDto(_item_id, _item_name, _item_description, _item_discountProgramTypeId, _item_priority, _item_contractHeaderId, _item_beginDate, _item_endDate, _item_linkItemTypeId, _item_selectedInOrder, _item_extId, _item_isAutoUse, _item_isConditionByDiscountItems, _item_shortName, _item_customTypeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps only the first row of the caller's query to DiscountProgramTT and ignores any later rows;
  // an empty result returns null. totalLimit and usedLimit stay null when their column is missing
  // or NULL, so an unset limit stays distinct from a limit of 0.
  @Override
  public DiscountProgramTT getDiscountProgramTT(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final DiscountProgramTT _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final int _cursorIndexOfRowDiscountProgramId = CursorUtil.getColumnIndex(_cursor, "discountProgramId");
        final String _row_discountProgramId;
        if (_cursorIndexOfRowDiscountProgramId < 0 || _cursor.isNull(_cursorIndexOfRowDiscountProgramId)) {
          _row_discountProgramId = null;
        } else {
          _row_discountProgramId = _cursor.getString(_cursorIndexOfRowDiscountProgramId);
        }
        final int _cursorIndexOfRowTtExtId = CursorUtil.getColumnIndex(_cursor, "ttExtId");
        final String _row_ttExtId;
        if (_cursorIndexOfRowTtExtId < 0 || _cursor.isNull(_cursorIndexOfRowTtExtId)) {
          _row_ttExtId = null;
        } else {
          _row_ttExtId = _cursor.getString(_cursorIndexOfRowTtExtId);
        }
        final int _cursorIndexOfRowTotalLimit = CursorUtil.getColumnIndex(_cursor, "totalLimit");
        final Integer _row_totalLimit;
        if (_cursorIndexOfRowTotalLimit < 0 || _cursor.isNull(_cursorIndexOfRowTotalLimit)) {
          _row_totalLimit = null;
        } else {
          _row_totalLimit = _cursor.getInt(_cursorIndexOfRowTotalLimit);
        }
        final int _cursorIndexOfRowUsedLimit = CursorUtil.getColumnIndex(_cursor, "usedLimit");
        final Integer _row_usedLimit;
        if (_cursorIndexOfRowUsedLimit < 0 || _cursor.isNull(_cursorIndexOfRowUsedLimit)) {
          _row_usedLimit = null;
        } else {
          _row_usedLimit = _cursor.getInt(_cursorIndexOfRowUsedLimit);
        }
        final DiscountProgramTT _row = new DiscountProgramTT(_row_discountProgramId, _row_ttExtId, _row_totalLimit, _row_usedLimit);
        _result = _row;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps each row of a query the caller builds to DiscountProgramTargetsDto. Id and Name become
  // null when absent, while min, max and discount fall back to 0 when the query does not select
  // them.
  @Override
  public List<DiscountProgramTargetsDto> getLinks(final SupportSQLiteQuery query) {
    // The link queries name their columns Id and Name, and SQLiteCursor matches names case-sensitively.
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<DiscountProgramTargetsDto> _result = new ArrayList<DiscountProgramTargetsDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "Id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "Name");
        final String _item_name;
        if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfItemName);
        }
        // min, max and discount are primitive doubles, so a DTO cannot tell an absent column from
        // a stored 0.
        final int _cursorIndexOfItemMin = CursorUtil.getColumnIndex(_cursor, "min");
        final double _item_min;
        _item_min = _cursorIndexOfItemMin >= 0 ? _cursor.getDouble(_cursorIndexOfItemMin) : 0;
        final int _cursorIndexOfItemMax = CursorUtil.getColumnIndex(_cursor, "max");
        final double _item_max;
        _item_max = _cursorIndexOfItemMax >= 0 ? _cursor.getDouble(_cursorIndexOfItemMax) : 0;
        final int _cursorIndexOfItemDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
        final double _item_discount;
        _item_discount = _cursorIndexOfItemDiscount >= 0 ? _cursor.getDouble(_cursorIndexOfItemDiscount) : 0;
        final DiscountProgramTargetsDto _item = new DiscountProgramTargetsDto(_item_id, _item_name, _item_min, _item_max, _item_discount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Deletes the order items of one program and form whose product is in productsIds and that
  // belong to the given order header. The IN lists get one placeholder per id, so their length
  // changes from call to call; the SQL is therefore built and compiled on every call instead of
  // using a shared statement.
  @Override
  public void removeDiscountProducts(final String orderHeaderId, final String discountProgramId, final String formId, final String[] productsIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM OrderItems WHERE discountProgramUid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND promoTabFormId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND productUid IN (");
    // The placeholder count is the array length, and the same count is appended again for the
    // subquery's list below.
    final int _inputSizeProductsIds = productsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeProductsIds);
    // The subquery limits the delete to rows of this order header whose product is also in the
    // list.
    _stringBuilder.append(") AND uid IN (SELECT ID FROM OrderItems WHERE orderHeaderID =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND productUid IN (");
    final int _inputSizeProductsIds_1 = productsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeProductsIds_1);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled for this call only and is not taken from a shared slot.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Binding layout for n ids: 1 program id, 2 form id, 3 to n+2 the ids, n+3 the order header
    // id, n+4 to 2n+3 the ids again. With two ids A and B: 1 program, 2 form, 3 A, 4 B, 5 header,
    // 6 A, 7 B.
    int _argIndex = 1;
    if (discountProgramId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, discountProgramId);
    }
    _argIndex = 2;
    if (formId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, formId);
    }
    _argIndex = 3;
    for (String _item : productsIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is set from the array length instead of being carried on from the loop, so the
    // header id always lands at position 3+n.
    _argIndex = 3 + _inputSizeProductsIds;
    if (orderHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderHeaderId);
    }
    // The second copy of the ids fills the subquery's IN list, starting right after the header id.
    _argIndex = 4 + _inputSizeProductsIds;
    for (String _item_1 : productsIds) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction. If executeUpdateDelete throws, endTransaction runs
    // without setTransactionSuccessful and the change is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every temporary result row of one program, form and order header, using the shared
  // prepared statement. Arguments are bound in the SQL's placeholder order, not in parameter
  // order: discountProgramId first and orderHeaderId last. A null argument binds NULL, and since =
  // NULL is never true, the call then deletes nothing.
  @Override
  public void removeAllDiscountProducts(final String orderHeaderId, final String discountProgramId, final String formId) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement keeps earlier bindings, but every placeholder is bound again below
    // before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllDiscountProducts.acquire();
    int _argIndex = 1;
    if (discountProgramId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, discountProgramId);
    }
    _argIndex = 2;
    if (formId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, formId);
    }
    _argIndex = 3;
    if (orderHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderHeaderId);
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
      // The statement is released after the transaction ends, even when the delete throws, so the
      // next call can reuse it.
      __preparedStmtOfRemoveAllDiscountProducts.release(_stmt);
    }
  }

  // Writes the whole list in one transaction: every row is inserted or replaced, or, if one insert
  // throws, none of them are kept. An empty list commits an empty transaction.
  @Override
  public void saveAllDiscountProducts(final List<DiscountProgramResultTemp> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscountProgramResultTemp.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default insert body inside Room's suspending withTransaction, so every
  // database call that body makes commits or rolls back as one unit, and the caller stays
  // suspended until it finishes.
  @Override
  public Object insert(final DiscountProgramEntity entity, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DiscountProgramDao.DefaultImpls.insert(DiscountProgramDao_Impl.this, entity, __cont), $completion);
  }

  // Batch counterpart of insertProgramTable in a single transaction. Because of INSERT OR REPLACE,
  // an element that clashes on a key with an earlier one replaces it, and the later element is the
  // one stored.
  @Override
  public void insertList(final List<DiscountProgramTable> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscountProgramTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the SQLite rowid that insertAndReturnId reports for the new row. With REPLACE, a
  // clashing row is removed first and the id belongs to the row written now.
  @Override
  public long insertProgramTable(final DiscountProgramTable programTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDiscountProgramTable.insertAndReturnId(programTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one link row in its own transaction and returns its rowid; a null discount is stored as
  // NULL.
  @Override
  public long insertProgramLinks(final DiscountProgramLinksTable programLinksTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDiscountProgramLinksTable.insertAndReturnId(programLinksTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one order-amount range in its own transaction and returns its rowid.
  @Override
  public long insertProgramOrderAmountTable(final DiscountProgramOrderAmountTable orderAmountTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDiscountProgramOrderAmountTable.insertAndReturnId(orderAmountTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one payment-delay range in its own transaction and returns its rowid.
  @Override
  public long insertProgramPaymentDelayTable(final DiscountProgramPaymentDelayTable paymentDelayTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDiscountProgramPaymentDelayTable.insertAndReturnId(paymentDelayTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to the interface's default body without opening a transaction here, unlike insert,
  // so whether the tables are cleared together depends on that body.
  @Override
  public Object clearDiscountProgram(final Continuation<? super Unit> $completion) {
    return DiscountProgramDao.DefaultImpls.clearDiscountProgram(DiscountProgramDao_Impl.this, $completion);
  }

  // Suspends the caller while the DELETE runs through CoroutinesRoom.execute; the true flag runs
  // it on Room's transaction executor, and it runs inside an explicit transaction as well.
  @Override
  public Object clearDiscountProgramTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so it is borrowed and released on the
        // executor thread that runs the delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiscountProgramTable.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDiscountProgramTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same suspend pattern as clearDiscountProgramTable, emptying DiscountProgramLinks.
  @Override
  public Object clearDiscountProgramLinksTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiscountProgramLinksTable.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDiscountProgramLinksTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same suspend pattern as clearDiscountProgramTable, emptying DiscountProgramOrderAmount.
  @Override
  public Object clearDiscountProgramOrderAmountTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiscountProgramOrderAmountTable.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDiscountProgramOrderAmountTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same suspend pattern as clearDiscountProgramTable, emptying DiscountProgramPaymentDelay.
  @Override
  public Object clearDiscountProgramPaymentDelayTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiscountProgramPaymentDelayTable.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDiscountProgramPaymentDelayTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking form of the cleanup of discount items that have no order item. orderHeaderId is bound
  // to both placeholders, so the outer filter and the OrderItems subquery refer to the same
  // header. A null id binds NULL to both, and the call deletes nothing because orderHeaderID =
  // NULL is never true.
  @Override
  public void clearDiscountItemsWithoutOrder(final String orderHeaderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiscountItemsWithoutOrder.acquire();
    int _argIndex = 1;
    if (orderHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderHeaderId);
    }
    _argIndex++;
    if (orderHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderHeaderId);
    }
    _argIndex++;
    // Like the other shared statements, it is released in the outer finally only after the
    // transaction has ended.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDiscountItemsWithoutOrder.release(_stmt);
    }
  }

  // Returns the distinct discountProductIdentifier values of the PromoTxtReasons rows whose twinId
  // is in promoIds. A NULL value is kept as a null entry in the list.
  @Override
  public List<String> loadDiscountNamesByIds(final List<String> promoIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT discountProductIdentifier FROM PromoTxtReasons WHERE twinId IN (");
    final int _inputSizePromoIds = promoIds.size();
    // One placeholder per id: three ids give twinId IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePromoIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizePromoIds;
    // acquire takes a query object from Room's pool sized for argCount arguments; release() in the
    // finally block returns it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : promoIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so each value is read at index 0.
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the distinct, non-null beforeDiscountQuestHeaderId of programs that have no
  // DiscountItems row on any order header of the visit. For example, if P1 and P2 both have a
  // header id and the visit's orders hold discount items only for P1, only P2's id is returned. If
  // the subquery yields a NULL discountProgramId, NOT IN is never true and the list comes back
  // empty.
  @Override
  public List<String> getUnusedDiscountsInVisit(final String visitId) {
    final String _sql = "SELECT DISTINCT dp.beforeDiscountQuestHeaderId FROM DiscountProgram dp WHERE dp.beforeDiscountQuestHeaderId IS NOT NULL AND dp.id NOT IN (SELECT di.discountProgramId FROM DiscountItems di JOIN OrderHeaders oh ON oh.ID = di.orderHeaderID WHERE oh.VisitID = ?)";
    // The single argument is the visit id, matched against OrderHeaders.VisitID through the join
    // to DiscountItems.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same view for one order header: the distinct, non-null beforeDiscountQuestHeaderId of
  // programs that have discount items on docId. A program with several items on that header
  // appears once because of DISTINCT.
  @Override
  public List<String> getUsedProgramWithDiscountQuestHeader(final String docId) {
    final String _sql = "SELECT DISTINCT dp.beforeDiscountQuestHeaderId FROM DiscountProgram dp JOIN DiscountItems di ON di.discountProgramId = dp.id WHERE di.orderHeaderID = ? AND dp.beforeDiscountQuestHeaderId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the order header id to the single placeholder and maps each returned row to
  // DiscountProgramShortDto.
  @Override
  public List<DiscountProgramShortDto> getActiveShortDiscountsByOrderId(final String orderHeaderId) {
    // Joins temporary results to this header's order items where discountUid equals
    // discountProgramUid, and fetches screenDiscountIdentifier through a correlated lookup in
    // PromoTxtReasons by promoTabFormId.
    final String _sql = "SELECT DISTINCT promoTabFormId,      (SELECT DISTINCT screenDiscountIdentifier FROM PromoTxtReasons          WHERE PromoTxtReasons.twinId = promoTabFormId      ) screenDiscountIdentifier,      DiscountProgramResultTemp.discountUid, title, freeQty,      discountedProductId, OrderItems.barcode AS discountedProductScanCode      FROM DiscountProgramResultTemp, OrderItems      WHERE orderHeaderId =?      AND orderHeaderId = OrderItems.orderHeaderID      AND DiscountProgramResultTemp.discountUid = OrderItems.discountProgramUid      AND (SELECT extId FROM Products WHERE Products.uid = product )     ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderHeaderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DiscountProgramShortDto> _result = new ArrayList<DiscountProgramShortDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "name");
        final String _item_name;
        if (_cursorIndexOfItemName < 0 || _cursor.isNull(_cursorIndexOfItemName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfItemName);
        }
        final DiscountProgramShortDto _item = new DiscountProgramShortDto(_item_id, _item_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that runs the query when collected and again whenever any of the four listed
  // tables changes, so an edit to a child table also emits again. Each program row triggers three
  // more queries for its links, order amounts and payment delays: 10 programs cost 1 + 3 × 10 = 31
  // queries per emission.
  @Override
  public Flow<List<DiscountProgramEntity>> getAll() {
    final String _sql = "SELECT * FROM DiscountProgram";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // false means the callable runs without a wrapping transaction; the table array is what Room
    // watches to decide when to query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DiscountProgramLinks", "DiscountProgramOrderAmount", "DiscountProgramPaymentDelay", "DiscountProgram"}, new Callable<List<DiscountProgramEntity>>() {
      @Override
      public List<DiscountProgramEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DiscountProgramEntity> _result = new ArrayList<DiscountProgramEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _cursorIndexOfItem_discountProgramId = CursorUtil.getColumnIndex(_cursor, "id");
            final String _item_discountProgram_id;
            if (_cursorIndexOfItem_discountProgramId < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramId)) {
              _item_discountProgram_id = null;
            } else {
              _item_discountProgram_id = _cursor.getString(_cursorIndexOfItem_discountProgramId);
            }
            final int _cursorIndexOfItem_discountProgramName = CursorUtil.getColumnIndex(_cursor, "name");
            final String _item_discountProgram_name;
            if (_cursorIndexOfItem_discountProgramName < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramName)) {
              _item_discountProgram_name = null;
            } else {
              _item_discountProgram_name = _cursor.getString(_cursorIndexOfItem_discountProgramName);
            }
            final int _cursorIndexOfItem_discountProgramDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final String _item_discountProgram_description;
            if (_cursorIndexOfItem_discountProgramDescription < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramDescription)) {
              _item_discountProgram_description = null;
            } else {
              _item_discountProgram_description = _cursor.getString(_cursorIndexOfItem_discountProgramDescription);
            }
            final int _cursorIndexOfItem_discountProgramDiscountProgramTypeId = CursorUtil.getColumnIndex(_cursor, "discountProgramTypeId");
            final int _item_discountProgram_discountProgramTypeId;
            _item_discountProgram_discountProgramTypeId = _cursorIndexOfItem_discountProgramDiscountProgramTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_discountProgramDiscountProgramTypeId) : 0;
            final int _cursorIndexOfItem_discountProgramPriority = CursorUtil.getColumnIndex(_cursor, "priority");
            final Integer _item_discountProgram_priority;
            if (_cursorIndexOfItem_discountProgramPriority < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramPriority)) {
              _item_discountProgram_priority = null;
            } else {
              _item_discountProgram_priority = _cursor.getInt(_cursorIndexOfItem_discountProgramPriority);
            }
            final int _cursorIndexOfItem_discountProgramContractHeaderId = CursorUtil.getColumnIndex(_cursor, "contractHeaderId");
            final String _item_discountProgram_contractHeaderId;
            if (_cursorIndexOfItem_discountProgramContractHeaderId < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramContractHeaderId)) {
              _item_discountProgram_contractHeaderId = null;
            } else {
              _item_discountProgram_contractHeaderId = _cursor.getString(_cursorIndexOfItem_discountProgramContractHeaderId);
            }
            final int _cursorIndexOfItem_discountProgramBeginDate = CursorUtil.getColumnIndex(_cursor, "beginDate");
            final String _item_discountProgram_beginDate;
            if (_cursorIndexOfItem_discountProgramBeginDate < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramBeginDate)) {
              _item_discountProgram_beginDate = null;
            } else {
              _item_discountProgram_beginDate = _cursor.getString(_cursorIndexOfItem_discountProgramBeginDate);
            }
            final int _cursorIndexOfItem_discountProgramEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
            final String _item_discountProgram_endDate;
            if (_cursorIndexOfItem_discountProgramEndDate < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramEndDate)) {
              _item_discountProgram_endDate = null;
            } else {
              _item_discountProgram_endDate = _cursor.getString(_cursorIndexOfItem_discountProgramEndDate);
            }
            final int _cursorIndexOfItem_discountProgramLinkItemTypeId = CursorUtil.getColumnIndex(_cursor, "linkItemTypeId");
            final int _item_discountProgram_linkItemTypeId;
            _item_discountProgram_linkItemTypeId = _cursorIndexOfItem_discountProgramLinkItemTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_discountProgramLinkItemTypeId) : 0;
            final int _cursorIndexOfItem_discountProgramExtId = CursorUtil.getColumnIndex(_cursor, "extId");
            final String _item_discountProgram_extId;
            if (_cursorIndexOfItem_discountProgramExtId < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramExtId)) {
              _item_discountProgram_extId = null;
            } else {
              _item_discountProgram_extId = _cursor.getString(_cursorIndexOfItem_discountProgramExtId);
            }
            final int _cursorIndexOfItem_discountProgramIsAutoUse = CursorUtil.getColumnIndex(_cursor, "isAutoUse");
            final boolean _item_discountProgram_isAutoUse;
            _item_discountProgram_isAutoUse = _cursorIndexOfItem_discountProgramIsAutoUse >= 0 && _cursor.getInt(_cursorIndexOfItem_discountProgramIsAutoUse) != 0;
            final int _cursorIndexOfItem_discountProgramIsConditionByDiscountItems = CursorUtil.getColumnIndex(_cursor, "isConditionByDiscountItems");
            final boolean _item_discountProgram_isConditionByDiscountItems;
            _item_discountProgram_isConditionByDiscountItems = _cursorIndexOfItem_discountProgramIsConditionByDiscountItems >= 0 && _cursor.getInt(_cursorIndexOfItem_discountProgramIsConditionByDiscountItems) != 0;
            final int _cursorIndexOfItem_discountProgramShortName = CursorUtil.getColumnIndex(_cursor, "shortName");
            final String _item_discountProgram_shortName;
            if (_cursorIndexOfItem_discountProgramShortName < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramShortName)) {
              _item_discountProgram_shortName = null;
            } else {
              _item_discountProgram_shortName = _cursor.getString(_cursorIndexOfItem_discountProgramShortName);
            }
            final int _cursorIndexOfItem_discountProgramBeforeDiscountQuestHeaderId = CursorUtil.getColumnIndex(_cursor, "beforeDiscountQuestHeaderId");
            final String _item_discountProgram_beforeDiscountQuestHeaderId;
            if (_cursorIndexOfItem_discountProgramBeforeDiscountQuestHeaderId < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramBeforeDiscountQuestHeaderId)) {
              _item_discountProgram_beforeDiscountQuestHeaderId = null;
            } else {
              _item_discountProgram_beforeDiscountQuestHeaderId = _cursor.getString(_cursorIndexOfItem_discountProgramBeforeDiscountQuestHeaderId);
            }
            final int _cursorIndexOfItem_discountProgramAfterDiscountQuestHeaderId = CursorUtil.getColumnIndex(_cursor, "afterDiscountQuestHeaderId");
            final String _item_discountProgram_afterDiscountQuestHeaderId;
            if (_cursorIndexOfItem_discountProgramAfterDiscountQuestHeaderId < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramAfterDiscountQuestHeaderId)) {
              _item_discountProgram_afterDiscountQuestHeaderId = null;
            } else {
              _item_discountProgram_afterDiscountQuestHeaderId = _cursor.getString(_cursorIndexOfItem_discountProgramAfterDiscountQuestHeaderId);
            }
            final int _cursorIndexOfItem_discountProgramCustomTypeId = CursorUtil.getColumnIndex(_cursor, "customTypeId");
            final String _item_discountProgram_customTypeId;
            if (_cursorIndexOfItem_discountProgramCustomTypeId < 0 || _cursor.isNull(_cursorIndexOfItem_discountProgramCustomTypeId)) {
              _item_discountProgram_customTypeId = null;
            } else {
              _item_discountProgram_customTypeId = _cursor.getString(_cursorIndexOfItem_discountProgramCustomTypeId);
            }
            // The parent row is built first, and its id column is then read again as the key for
            // each relation lookup.
            final DiscountProgramTable _item_discountProgram = new DiscountProgramTable(_item_discountProgram_id, _item_discountProgram_name, _item_discountProgram_description, _item_discountProgram_discountProgramTypeId, _item_discountProgram_priority, _item_discountProgram_contractHeaderId, _item_discountProgram_beginDate, _item_discountProgram_endDate, _item_discountProgram_linkItemTypeId, _item_discountProgram_extId, _item_discountProgram_isAutoUse, _item_discountProgram_isConditionByDiscountItems, _item_discountProgram_shortName, _item_discountProgram_beforeDiscountQuestHeaderId, _item_discountProgram_afterDiscountQuestHeaderId, _item_discountProgram_customTypeId);
            final int _item_linkList_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
            final String _item_linkList_key = _item_linkList_key_idx < 0 || _cursor.isNull(_item_linkList_key_idx) ? null : _cursor.getString(_item_linkList_key_idx);
            // Children are loaded with a separate query per program and per table, not in one
            // batch for all programs.
            final List<DiscountProgramLinksTable> _item_linkList = __fetchRelationshipDiscountProgramLinksAsDiscountProgramLinksTableByDiscountProgramId(_item_linkList_key);
            final int _item_orderAmountList_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
            final String _item_orderAmountList_key = _item_orderAmountList_key_idx < 0 || _cursor.isNull(_item_orderAmountList_key_idx) ? null : _cursor.getString(_item_orderAmountList_key_idx);
            final List<DiscountProgramOrderAmountTable> _item_orderAmountList = __fetchRelationshipDiscountProgramOrderAmountAsDiscountProgramOrderAmountTableByDiscountProgramId(_item_orderAmountList_key);
            final int _item_delayList_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
            final String _item_delayList_key = _item_delayList_key_idx < 0 || _cursor.isNull(_item_delayList_key_idx) ? null : _cursor.getString(_item_delayList_key_idx);
            final List<DiscountProgramPaymentDelayTable> _item_delayList = __fetchRelationshipDiscountProgramPaymentDelayAsDiscountProgramPaymentDelayTableByDiscountProgramId(_item_delayList_key);
            // Each entity holds the program row plus three lists that are never null; a program
            // without children gets empty lists.
            final DiscountProgramEntity _item = new DiscountProgramEntity(_item_discountProgram, _item_linkList, _item_orderAmountList, _item_delayList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement serves every emission of this Flow, so it is released only when the
      // callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as getAll for a single id; id IN (?) with one bound value works as an equality
  // test. When no program has that id, this emission is null.
  @Override
  public Flow<DiscountProgramEntity> getById(final String discountId) {
    final String _sql = "SELECT * FROM DiscountProgram WHERE id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (discountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, discountId);
    }
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DiscountProgramLinks", "DiscountProgramOrderAmount", "DiscountProgramPaymentDelay", "DiscountProgram"}, new Callable<DiscountProgramEntity>() {
      @Override
      public DiscountProgramEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DiscountProgramEntity _result;
          // Only the first matching row is used; any others are ignored.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfRow_discountProgramId = CursorUtil.getColumnIndex(_cursor, "id");
            final String _row_discountProgram_id;
            if (_cursorIndexOfRow_discountProgramId < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramId)) {
              _row_discountProgram_id = null;
            } else {
              _row_discountProgram_id = _cursor.getString(_cursorIndexOfRow_discountProgramId);
            }
            final int _cursorIndexOfRow_discountProgramName = CursorUtil.getColumnIndex(_cursor, "name");
            final String _row_discountProgram_name;
            if (_cursorIndexOfRow_discountProgramName < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramName)) {
              _row_discountProgram_name = null;
            } else {
              _row_discountProgram_name = _cursor.getString(_cursorIndexOfRow_discountProgramName);
            }
            final int _cursorIndexOfRow_discountProgramDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final String _row_discountProgram_description;
            if (_cursorIndexOfRow_discountProgramDescription < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramDescription)) {
              _row_discountProgram_description = null;
            } else {
              _row_discountProgram_description = _cursor.getString(_cursorIndexOfRow_discountProgramDescription);
            }
            final int _cursorIndexOfRow_discountProgramDiscountProgramTypeId = CursorUtil.getColumnIndex(_cursor, "discountProgramTypeId");
            final int _row_discountProgram_discountProgramTypeId;
            _row_discountProgram_discountProgramTypeId = _cursorIndexOfRow_discountProgramDiscountProgramTypeId >= 0 ? _cursor.getInt(_cursorIndexOfRow_discountProgramDiscountProgramTypeId) : 0;
            final int _cursorIndexOfRow_discountProgramPriority = CursorUtil.getColumnIndex(_cursor, "priority");
            final Integer _row_discountProgram_priority;
            if (_cursorIndexOfRow_discountProgramPriority < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramPriority)) {
              _row_discountProgram_priority = null;
            } else {
              _row_discountProgram_priority = _cursor.getInt(_cursorIndexOfRow_discountProgramPriority);
            }
            final int _cursorIndexOfRow_discountProgramContractHeaderId = CursorUtil.getColumnIndex(_cursor, "contractHeaderId");
            final String _row_discountProgram_contractHeaderId;
            if (_cursorIndexOfRow_discountProgramContractHeaderId < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramContractHeaderId)) {
              _row_discountProgram_contractHeaderId = null;
            } else {
              _row_discountProgram_contractHeaderId = _cursor.getString(_cursorIndexOfRow_discountProgramContractHeaderId);
            }
            final int _cursorIndexOfRow_discountProgramBeginDate = CursorUtil.getColumnIndex(_cursor, "beginDate");
            final String _row_discountProgram_beginDate;
            if (_cursorIndexOfRow_discountProgramBeginDate < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramBeginDate)) {
              _row_discountProgram_beginDate = null;
            } else {
              _row_discountProgram_beginDate = _cursor.getString(_cursorIndexOfRow_discountProgramBeginDate);
            }
            final int _cursorIndexOfRow_discountProgramEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
            final String _row_discountProgram_endDate;
            if (_cursorIndexOfRow_discountProgramEndDate < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramEndDate)) {
              _row_discountProgram_endDate = null;
            } else {
              _row_discountProgram_endDate = _cursor.getString(_cursorIndexOfRow_discountProgramEndDate);
            }
            final int _cursorIndexOfRow_discountProgramLinkItemTypeId = CursorUtil.getColumnIndex(_cursor, "linkItemTypeId");
            final int _row_discountProgram_linkItemTypeId;
            _row_discountProgram_linkItemTypeId = _cursorIndexOfRow_discountProgramLinkItemTypeId >= 0 ? _cursor.getInt(_cursorIndexOfRow_discountProgramLinkItemTypeId) : 0;
            final int _cursorIndexOfRow_discountProgramExtId = CursorUtil.getColumnIndex(_cursor, "extId");
            final String _row_discountProgram_extId;
            if (_cursorIndexOfRow_discountProgramExtId < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramExtId)) {
              _row_discountProgram_extId = null;
            } else {
              _row_discountProgram_extId = _cursor.getString(_cursorIndexOfRow_discountProgramExtId);
            }
            final int _cursorIndexOfRow_discountProgramIsAutoUse = CursorUtil.getColumnIndex(_cursor, "isAutoUse");
            final boolean _row_discountProgram_isAutoUse;
            _row_discountProgram_isAutoUse = _cursorIndexOfRow_discountProgramIsAutoUse >= 0 && _cursor.getInt(_cursorIndexOfRow_discountProgramIsAutoUse) != 0;
            final int _cursorIndexOfRow_discountProgramIsConditionByDiscountItems = CursorUtil.getColumnIndex(_cursor, "isConditionByDiscountItems");
            final boolean _row_discountProgram_isConditionByDiscountItems;
            _row_discountProgram_isConditionByDiscountItems = _cursorIndexOfRow_discountProgramIsConditionByDiscountItems >= 0 && _cursor.getInt(_cursorIndexOfRow_discountProgramIsConditionByDiscountItems) != 0;
            final int _cursorIndexOfRow_discountProgramShortName = CursorUtil.getColumnIndex(_cursor, "shortName");
            final String _row_discountProgram_shortName;
            if (_cursorIndexOfRow_discountProgramShortName < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramShortName)) {
              _row_discountProgram_shortName = null;
            } else {
              _row_discountProgram_shortName = _cursor.getString(_cursorIndexOfRow_discountProgramShortName);
            }
            final int _cursorIndexOfRow_discountProgramBeforeDiscountQuestHeaderId = CursorUtil.getColumnIndex(_cursor, "beforeDiscountQuestHeaderId");
            final String _row_discountProgram_beforeDiscountQuestHeaderId;
            if (_cursorIndexOfRow_discountProgramBeforeDiscountQuestHeaderId < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramBeforeDiscountQuestHeaderId)) {
              _row_discountProgram_beforeDiscountQuestHeaderId = null;
            } else {
              _row_discountProgram_beforeDiscountQuestHeaderId = _cursor.getString(_cursorIndexOfRow_discountProgramBeforeDiscountQuestHeaderId);
            }
            final int _cursorIndexOfRow_discountProgramAfterDiscountQuestHeaderId = CursorUtil.getColumnIndex(_cursor, "afterDiscountQuestHeaderId");
            final String _row_discountProgram_afterDiscountQuestHeaderId;
            if (_cursorIndexOfRow_discountProgramAfterDiscountQuestHeaderId < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramAfterDiscountQuestHeaderId)) {
              _row_discountProgram_afterDiscountQuestHeaderId = null;
            } else {
              _row_discountProgram_afterDiscountQuestHeaderId = _cursor.getString(_cursorIndexOfRow_discountProgramAfterDiscountQuestHeaderId);
            }
            final int _cursorIndexOfRow_discountProgramCustomTypeId = CursorUtil.getColumnIndex(_cursor, "customTypeId");
            final String _row_discountProgram_customTypeId;
            if (_cursorIndexOfRow_discountProgramCustomTypeId < 0 || _cursor.isNull(_cursorIndexOfRow_discountProgramCustomTypeId)) {
              _row_discountProgram_customTypeId = null;
            } else {
              _row_discountProgram_customTypeId = _cursor.getString(_cursorIndexOfRow_discountProgramCustomTypeId);
            }
            final DiscountProgramTable _row_discountProgram = new DiscountProgramTable(_row_discountProgram_id, _row_discountProgram_name, _row_discountProgram_description, _row_discountProgram_discountProgramTypeId, _row_discountProgram_priority, _row_discountProgram_contractHeaderId, _row_discountProgram_beginDate, _row_discountProgram_endDate, _row_discountProgram_linkItemTypeId, _row_discountProgram_extId, _row_discountProgram_isAutoUse, _row_discountProgram_isConditionByDiscountItems, _row_discountProgram_shortName, _row_discountProgram_beforeDiscountQuestHeaderId, _row_discountProgram_afterDiscountQuestHeaderId, _row_discountProgram_customTypeId);
            final int _row_linkList_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
            final String _row_linkList_key = _row_linkList_key_idx < 0 || _cursor.isNull(_row_linkList_key_idx) ? null : _cursor.getString(_row_linkList_key_idx);
            final List<DiscountProgramLinksTable> _row_linkList = __fetchRelationshipDiscountProgramLinksAsDiscountProgramLinksTableByDiscountProgramId(_row_linkList_key);
            final int _row_orderAmountList_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
            final String _row_orderAmountList_key = _row_orderAmountList_key_idx < 0 || _cursor.isNull(_row_orderAmountList_key_idx) ? null : _cursor.getString(_row_orderAmountList_key_idx);
            final List<DiscountProgramOrderAmountTable> _row_orderAmountList = __fetchRelationshipDiscountProgramOrderAmountAsDiscountProgramOrderAmountTableByDiscountProgramId(_row_orderAmountList_key);
            final int _row_delayList_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
            final String _row_delayList_key = _row_delayList_key_idx < 0 || _cursor.isNull(_row_delayList_key_idx) ? null : _cursor.getString(_row_delayList_key_idx);
            final List<DiscountProgramPaymentDelayTable> _row_delayList = __fetchRelationshipDiscountProgramPaymentDelayAsDiscountProgramPaymentDelayTableByDiscountProgramId(_row_delayList_key);
            final DiscountProgramEntity _row = new DiscountProgramEntity(_row_discountProgram, _row_linkList, _row_orderAmountList, _row_delayList);
            _result = _row;
          } else {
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

  // Loads all link rows of one program id. A null key binds NULL, and because = NULL is never
  // true, the result is an empty list rather than the rows with no program.
  private List<DiscountProgramLinksTable> __fetchRelationshipDiscountProgramLinksAsDiscountProgramLinksTableByDiscountProgramId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `DiscountProgramLinks` WHERE `discountProgramId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count and is empty, never null, when the program has no
      // links.
      final List<DiscountProgramLinksTable> _result = new ArrayList<DiscountProgramLinksTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemDiscountProgramId = CursorUtil.getColumnIndex(_cursor, "discountProgramId");
        final String _item_discountProgramId;
        if (_cursorIndexOfItemDiscountProgramId < 0 || _cursor.isNull(_cursorIndexOfItemDiscountProgramId)) {
          _item_discountProgramId = null;
        } else {
          _item_discountProgramId = _cursor.getString(_cursorIndexOfItemDiscountProgramId);
        }
        final int _cursorIndexOfItemDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
        // discount stays a nullable Double here, so a stored NULL reaches
        // DiscountProgramLinksTable as null.
        final Double _item_discount;
        if (_cursorIndexOfItemDiscount < 0 || _cursor.isNull(_cursorIndexOfItemDiscount)) {
          _item_discount = null;
        } else {
          _item_discount = _cursor.getDouble(_cursorIndexOfItemDiscount);
        }
        final DiscountProgramLinksTable _item = new DiscountProgramLinksTable(_item_id, _item_discountProgramId, _item_discount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads all order-amount ranges of one program; sumMin, sumMax and discount fall back to 0 only
  // when the column is absent.
  private List<DiscountProgramOrderAmountTable> __fetchRelationshipDiscountProgramOrderAmountAsDiscountProgramOrderAmountTableByDiscountProgramId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `DiscountProgramOrderAmount` WHERE `discountProgramId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DiscountProgramOrderAmountTable> _result = new ArrayList<DiscountProgramOrderAmountTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemDiscountProgramId = CursorUtil.getColumnIndex(_cursor, "discountProgramId");
        final String _item_discountProgramId;
        if (_cursorIndexOfItemDiscountProgramId < 0 || _cursor.isNull(_cursorIndexOfItemDiscountProgramId)) {
          _item_discountProgramId = null;
        } else {
          _item_discountProgramId = _cursor.getString(_cursorIndexOfItemDiscountProgramId);
        }
        final int _cursorIndexOfItemSumMin = CursorUtil.getColumnIndex(_cursor, "sumMin");
        final double _item_sumMin;
        _item_sumMin = _cursorIndexOfItemSumMin >= 0 ? _cursor.getDouble(_cursorIndexOfItemSumMin) : 0;
        final int _cursorIndexOfItemSumMax = CursorUtil.getColumnIndex(_cursor, "sumMax");
        final double _item_sumMax;
        _item_sumMax = _cursorIndexOfItemSumMax >= 0 ? _cursor.getDouble(_cursorIndexOfItemSumMax) : 0;
        final int _cursorIndexOfItemDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
        final double _item_discount;
        _item_discount = _cursorIndexOfItemDiscount >= 0 ? _cursor.getDouble(_cursorIndexOfItemDiscount) : 0;
        final DiscountProgramOrderAmountTable _item = new DiscountProgramOrderAmountTable(_item_id, _item_discountProgramId, _item_sumMin, _item_sumMax, _item_discount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads all payment-delay ranges of one program, with daysMin and daysMax read as ints and
  // discount as a double.
  private List<DiscountProgramPaymentDelayTable> __fetchRelationshipDiscountProgramPaymentDelayAsDiscountProgramPaymentDelayTableByDiscountProgramId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `DiscountProgramPaymentDelay` WHERE `discountProgramId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DiscountProgramPaymentDelayTable> _result = new ArrayList<DiscountProgramPaymentDelayTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_id;
        if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _cursorIndexOfItemDiscountProgramId = CursorUtil.getColumnIndex(_cursor, "discountProgramId");
        final String _item_discountProgramId;
        if (_cursorIndexOfItemDiscountProgramId < 0 || _cursor.isNull(_cursorIndexOfItemDiscountProgramId)) {
          _item_discountProgramId = null;
        } else {
          _item_discountProgramId = _cursor.getString(_cursorIndexOfItemDiscountProgramId);
        }
        final int _cursorIndexOfItemDaysMin = CursorUtil.getColumnIndex(_cursor, "daysMin");
        final int _item_daysMin;
        _item_daysMin = _cursorIndexOfItemDaysMin >= 0 ? _cursor.getInt(_cursorIndexOfItemDaysMin) : 0;
        final int _cursorIndexOfItemDaysMax = CursorUtil.getColumnIndex(_cursor, "daysMax");
        final int _item_daysMax;
        _item_daysMax = _cursorIndexOfItemDaysMax >= 0 ? _cursor.getInt(_cursorIndexOfItemDaysMax) : 0;
        final int _cursorIndexOfItemDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
        final double _item_discount;
        _item_discount = _cursorIndexOfItemDiscount >= 0 ? _cursor.getDouble(_cursorIndexOfItemDiscount) : 0;
        final DiscountProgramPaymentDelayTable _item = new DiscountProgramPaymentDelayTable(_item_id, _item_discountProgramId, _item_daysMin, _item_daysMax, _item_discount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column handled here is a string, number or boolean that maps directly to
  // an SQLite type, so no TypeConverter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
