/*
 * Reads and writes promo actions in PromoActions, and assembles each currently active action for
 * one sale point together with its full tree: groups, their conditions and benefits, the items of
 * each, and the action's sale points. Writes follow one pattern: adapters and a shared delete-all
 * statement are built in the constructor, and each call runs in a transaction that commits only on
 * normal return. loadData observes the table through LiveData, and
 * getActiveShortPromoActionsByOrderId maps a caller-built query to id and name pairs.
 * loadFullPromoActions selects actions by date and sale point, then calls private fetch helpers
 * for each row, and those helpers call deeper ones for each child row. Every cursor is closed and
 * every pooled query released in a finally block.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionShortDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoActionEntity;
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoConditionItemsDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupBenefitsDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupConditionsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitItemEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionItemEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoSalePointEntity;

/**
 * Room implementation of PromoActionDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoActionDao_Impl implements PromoActionDao {
  // Database used by every statement, every read and the invalidation tracker that drives
  // loadData.
  private final RoomDatabase __db;

  // Shared delete-all statement; acquire hands out this compiled statement when it is free.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Replace-on-conflict insert. The next adapter has identical bindings but ignores clashes.
  private final EntityInsertionAdapter<PromoActionEntity> __insertionAdapterOfPromoActionEntity;

  private final EntityInsertionAdapter<PromoActionEntity> __insertionAdapterOfPromoActionEntityAsIgnore;

  // Update adapter that finds its row by id.
  private final EntityDeletionOrUpdateAdapter<PromoActionEntity> __updateAdapterOfPromoActionEntity;

  // Deletion adapter that reads only the entity's id.
  private final EntityDeletionOrUpdateAdapter<PromoActionEntity> __deletionAdapterOfPromoActionEntity;

  public PromoActionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PromoActions";
        return _query;
      }
    };
    this.__insertionAdapterOfPromoActionEntity = new EntityInsertionAdapter<PromoActionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Ten columns, bound at indexes 1 to 10 in this order. startDate and endDate are stored as
        // the text the entity holds, with no date conversion.
        return "INSERT OR REPLACE INTO `PromoActions` (`id`,`name`,`shortName`,`description`,`startDate`,`endDate`,`productBlockingTypeId`,`enableUseSeveralGroup`,`totalLimit`,`salePointLimit`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoActionEntity entity) {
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
        if (entity.getShortName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEndDate());
        }
        // productBlockingTypeId is bound with no null branch. The boolean is stored as 1 or 0,
        // since SQLite has no boolean type, and the readers below treat any non-zero value as
        // true.
        statement.bindLong(7, entity.getProductBlockingTypeId());
        statement.bindLong(8, (entity.getEnableUseSeveralGroup() ? 1L : 0L));
        // The two limits are nullable Integers. A null is stored as SQL NULL, and the readers turn
        // it back into null rather than 0.
        if (entity.getTotalLimit() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTotalLimit());
        }
        if (entity.getSalePointLimit() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSalePointLimit());
        }
      }
    };
    this.__insertionAdapterOfPromoActionEntityAsIgnore = new EntityInsertionAdapter<PromoActionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the conflict clause differs from the replacing adapter: on a clash the stored row
        // is kept and the new one is dropped.
        return "INSERT OR IGNORE INTO `PromoActions` (`id`,`name`,`shortName`,`description`,`startDate`,`endDate`,`productBlockingTypeId`,`enableUseSeveralGroup`,`totalLimit`,`salePointLimit`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoActionEntity entity) {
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
        if (entity.getShortName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEndDate());
        }
        statement.bindLong(7, entity.getProductBlockingTypeId());
        statement.bindLong(8, (entity.getEnableUseSeveralGroup() ? 1L : 0L));
        if (entity.getTotalLimit() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTotalLimit());
        }
        if (entity.getSalePointLimit() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSalePointLimit());
        }
      }
    };
    this.__updateAdapterOfPromoActionEntity = new EntityDeletionOrUpdateAdapter<PromoActionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eleven placeholders: the ten columns, then the id again for WHERE, so the row keeps its
        // id. If no row has that id, nothing is written.
        return "UPDATE OR REPLACE `PromoActions` SET `id` = ?,`name` = ?,`shortName` = ?,`description` = ?,`startDate` = ?,`endDate` = ?,`productBlockingTypeId` = ?,`enableUseSeveralGroup` = ?,`totalLimit` = ?,`salePointLimit` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoActionEntity entity) {
        // Indexes 1 to 10 follow the SET list in the same order as the insert bindings.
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
        if (entity.getShortName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEndDate());
        }
        statement.bindLong(7, entity.getProductBlockingTypeId());
        statement.bindLong(8, (entity.getEnableUseSeveralGroup() ? 1L : 0L));
        if (entity.getTotalLimit() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTotalLimit());
        }
        if (entity.getSalePointLimit() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSalePointLimit());
        }
        // Index 11 feeds WHERE. A null id binds NULL, which matches no row, so the update has no
        // effect.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfPromoActionEntity = new EntityDeletionOrUpdateAdapter<PromoActionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id takes part. A null id deletes nothing, because "id = NULL" is never true.
        return "DELETE FROM `PromoActions` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoActionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public LiveData<List<PromoActionEntity>> loadData() {
    final String _sql = "SELECT * FROM PromoActions";
    // Zero arguments, so the pooled query needs no binding before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The callable runs when the LiveData is observed and again whenever the invalidation tracker
    // sees a write to PromoActions. Inserts, updates and deletes through this class therefore push
    // a fresh list to observers. The false flag runs each read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"PromoActions"}, false, new Callable<List<PromoActionEntity>>() {
      @Override
      public List<PromoActionEntity> call() throws Exception {
        // The same RoomSQLiteQuery serves every re-run. Only the cursor is closed per run; the
        // query itself is released once, in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PromoActionEntity> _result = new ArrayList<PromoActionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column indexes are looked up again for every row. A missing column gives -1, and the
            // field then falls back to null, 0 or false.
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
            final int _cursorIndexOfItemShortName = CursorUtil.getColumnIndex(_cursor, "shortName");
            final String _item_shortName;
            if (_cursorIndexOfItemShortName < 0 || _cursor.isNull(_cursorIndexOfItemShortName)) {
              _item_shortName = null;
            } else {
              _item_shortName = _cursor.getString(_cursorIndexOfItemShortName);
            }
            final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final String _item_description;
            if (_cursorIndexOfItemDescription < 0 || _cursor.isNull(_cursorIndexOfItemDescription)) {
              _item_description = null;
            } else {
              _item_description = _cursor.getString(_cursorIndexOfItemDescription);
            }
            final int _cursorIndexOfItemStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
            final String _item_startDate;
            if (_cursorIndexOfItemStartDate < 0 || _cursor.isNull(_cursorIndexOfItemStartDate)) {
              _item_startDate = null;
            } else {
              _item_startDate = _cursor.getString(_cursorIndexOfItemStartDate);
            }
            final int _cursorIndexOfItemEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
            final String _item_endDate;
            if (_cursorIndexOfItemEndDate < 0 || _cursor.isNull(_cursorIndexOfItemEndDate)) {
              _item_endDate = null;
            } else {
              _item_endDate = _cursor.getString(_cursorIndexOfItemEndDate);
            }
            final int _cursorIndexOfItemProductBlockingTypeId = CursorUtil.getColumnIndex(_cursor, "productBlockingTypeId");
            final int _item_productBlockingTypeId;
            // A primitive int has no null form, so only an absent column is checked here, not a
            // stored NULL.
            _item_productBlockingTypeId = _cursorIndexOfItemProductBlockingTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItemProductBlockingTypeId) : 0;
            final int _cursorIndexOfItemEnableUseSeveralGroup = CursorUtil.getColumnIndex(_cursor, "enableUseSeveralGroup");
            final boolean _item_enableUseSeveralGroup;
            // Any non-zero stored value reads as true, and a missing column reads as false.
            _item_enableUseSeveralGroup = _cursorIndexOfItemEnableUseSeveralGroup >= 0 && _cursor.getInt(_cursorIndexOfItemEnableUseSeveralGroup) != 0;
            final int _cursorIndexOfItemTotalLimit = CursorUtil.getColumnIndex(_cursor, "totalLimit");
            final Integer _item_totalLimit;
            if (_cursorIndexOfItemTotalLimit < 0 || _cursor.isNull(_cursorIndexOfItemTotalLimit)) {
              _item_totalLimit = null;
            } else {
              _item_totalLimit = _cursor.getInt(_cursorIndexOfItemTotalLimit);
            }
            final int _cursorIndexOfItemSalePointLimit = CursorUtil.getColumnIndex(_cursor, "salePointLimit");
            final Integer _item_salePointLimit;
            if (_cursorIndexOfItemSalePointLimit < 0 || _cursor.isNull(_cursorIndexOfItemSalePointLimit)) {
              _item_salePointLimit = null;
            } else {
              _item_salePointLimit = _cursor.getInt(_cursorIndexOfItemSalePointLimit);
            }
            // Arguments are passed by position, so their order has to match the entity
            // constructor's parameter order.
            final PromoActionEntity _item = new PromoActionEntity(_item_id, _item_name, _item_shortName, _item_description, _item_startDate, _item_endDate, _item_productBlockingTypeId, _item_enableUseSeveralGroup, _item_totalLimit, _item_salePointLimit);
            _result.add(_item);
          }
          // The list may be empty but is never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the query when the callable is finalized, rather than after each run, keeps it
        // usable for later invalidation re-runs.
        _statement.release();
      }
    });
  }

  // The SQL and its arguments come entirely from the caller, and any filtering lives in that
  // query. This method only runs it and reads the columns named id and name: extra columns are
  // ignored and absent ones become null.
  @Override
  public List<PromoActionShortDto> getActiveShortPromoActionsByOrderId(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    // The caller's query object is not released here; only the cursor is closed, in the finally
    // block.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // Sized from the row count so the list does not have to grow while it fills.
      final List<PromoActionShortDto> _result = new ArrayList<PromoActionShortDto>(_cursor.getCount());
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
        // Each row becomes an id and name pair, in the order the caller's query returns them.
        final PromoActionShortDto _item = new PromoActionShortDto(_item_id, _item_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<PromoActionDto> loadFullPromoActions(final String ttExtId, final String todayDate) {
    // PromoActions keeps no status, lock or typeId; a promo's points are PromoSalePoints.promoId/salePointId.
    final String _sql = "SELECT * FROM PromoActions WHERE endDate >= ? AND startDate <= ? AND id IN (SELECT DISTINCT promoId FROM PromoSalePoints WHERE salePointId = ?)";
    // Three placeholders: today's date twice, then ttExtId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // todayDate fills both date checks, endDate >= today and startDate <= today. An action is kept
    // when today falls within its start and end, inclusive. The comparison is on text, so it
    // follows calendar order only if stored dates and todayDate share a zero-padded year-month-day
    // layout. A null todayDate makes both checks NULL, and no action is returned.
    if (todayDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, todayDate);
    }
    _argIndex++;
    if (todayDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, todayDate);
    }
    _argIndex++;
    // ttExtId is matched against PromoSalePoints.salePointId in the subquery. A null value matches
    // no row, and the result is then empty.
    if (ttExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Only this top-level query applies the date and sale-point filter. Every child list below is
    // loaded without either filter.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoActionDto> _result = new ArrayList<PromoActionDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // These reads rebuild the action with the same null and default rules as loadData.
        final int _cursorIndexOfItem_promoActionId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoAction_id;
        if (_cursorIndexOfItem_promoActionId < 0 || _cursor.isNull(_cursorIndexOfItem_promoActionId)) {
          _item_promoAction_id = null;
        } else {
          _item_promoAction_id = _cursor.getString(_cursorIndexOfItem_promoActionId);
        }
        final int _cursorIndexOfItem_promoActionName = CursorUtil.getColumnIndex(_cursor, "name");
        final String _item_promoAction_name;
        if (_cursorIndexOfItem_promoActionName < 0 || _cursor.isNull(_cursorIndexOfItem_promoActionName)) {
          _item_promoAction_name = null;
        } else {
          _item_promoAction_name = _cursor.getString(_cursorIndexOfItem_promoActionName);
        }
        final int _cursorIndexOfItem_promoActionShortName = CursorUtil.getColumnIndex(_cursor, "shortName");
        final String _item_promoAction_shortName;
        if (_cursorIndexOfItem_promoActionShortName < 0 || _cursor.isNull(_cursorIndexOfItem_promoActionShortName)) {
          _item_promoAction_shortName = null;
        } else {
          _item_promoAction_shortName = _cursor.getString(_cursorIndexOfItem_promoActionShortName);
        }
        final int _cursorIndexOfItem_promoActionDescription = CursorUtil.getColumnIndex(_cursor, "description");
        final String _item_promoAction_description;
        if (_cursorIndexOfItem_promoActionDescription < 0 || _cursor.isNull(_cursorIndexOfItem_promoActionDescription)) {
          _item_promoAction_description = null;
        } else {
          _item_promoAction_description = _cursor.getString(_cursorIndexOfItem_promoActionDescription);
        }
        final int _cursorIndexOfItem_promoActionStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
        final String _item_promoAction_startDate;
        if (_cursorIndexOfItem_promoActionStartDate < 0 || _cursor.isNull(_cursorIndexOfItem_promoActionStartDate)) {
          _item_promoAction_startDate = null;
        } else {
          _item_promoAction_startDate = _cursor.getString(_cursorIndexOfItem_promoActionStartDate);
        }
        final int _cursorIndexOfItem_promoActionEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
        final String _item_promoAction_endDate;
        if (_cursorIndexOfItem_promoActionEndDate < 0 || _cursor.isNull(_cursorIndexOfItem_promoActionEndDate)) {
          _item_promoAction_endDate = null;
        } else {
          _item_promoAction_endDate = _cursor.getString(_cursorIndexOfItem_promoActionEndDate);
        }
        final int _cursorIndexOfItem_promoActionProductBlockingTypeId = CursorUtil.getColumnIndex(_cursor, "productBlockingTypeId");
        final int _item_promoAction_productBlockingTypeId;
        _item_promoAction_productBlockingTypeId = _cursorIndexOfItem_promoActionProductBlockingTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoActionProductBlockingTypeId) : 0;
        final int _cursorIndexOfItem_promoActionEnableUseSeveralGroup = CursorUtil.getColumnIndex(_cursor, "enableUseSeveralGroup");
        final boolean _item_promoAction_enableUseSeveralGroup;
        _item_promoAction_enableUseSeveralGroup = _cursorIndexOfItem_promoActionEnableUseSeveralGroup >= 0 && _cursor.getInt(_cursorIndexOfItem_promoActionEnableUseSeveralGroup) != 0;
        final int _cursorIndexOfItem_promoActionTotalLimit = CursorUtil.getColumnIndex(_cursor, "totalLimit");
        final Integer _item_promoAction_totalLimit;
        if (_cursorIndexOfItem_promoActionTotalLimit < 0 || _cursor.isNull(_cursorIndexOfItem_promoActionTotalLimit)) {
          _item_promoAction_totalLimit = null;
        } else {
          _item_promoAction_totalLimit = _cursor.getInt(_cursorIndexOfItem_promoActionTotalLimit);
        }
        final int _cursorIndexOfItem_promoActionSalePointLimit = CursorUtil.getColumnIndex(_cursor, "salePointLimit");
        final Integer _item_promoAction_salePointLimit;
        if (_cursorIndexOfItem_promoActionSalePointLimit < 0 || _cursor.isNull(_cursorIndexOfItem_promoActionSalePointLimit)) {
          _item_promoAction_salePointLimit = null;
        } else {
          _item_promoAction_salePointLimit = _cursor.getInt(_cursorIndexOfItem_promoActionSalePointLimit);
        }
        // The action is complete at this point; the two lookups below only attach its children.
        final PromoActionEntity _item_promoAction = new PromoActionEntity(_item_promoAction_id, _item_promoAction_name, _item_promoAction_shortName, _item_promoAction_description, _item_promoAction_startDate, _item_promoAction_endDate, _item_promoAction_productBlockingTypeId, _item_promoAction_enableUseSeveralGroup, _item_promoAction_totalLimit, _item_promoAction_salePointLimit);
        // The id column is read again as the join key. A null id binds NULL in the child query and
        // yields an empty group list.
        final int _item_promoGroups_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoGroups_key = _item_promoGroups_key_idx < 0 || _cursor.isNull(_item_promoGroups_key_idx) ? null : _cursor.getString(_item_promoGroups_key_idx);
        // Runs one query for this action's groups, and the nested helpers run more for each group,
        // condition and benefit. Example: two actions, each with three groups, each group with one
        // condition and one benefit, cost 1 + 4 + 12 + 6 + 6 = 29 queries.
        final List<PromoGroupConditionsDto> _item_promoGroups = __fetchRelationshipPromoGroupsAsPromoGroupConditionsDtoByPromoId(_item_promoGroups_key);
        final int _item_promoSalePoints_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoSalePoints_key = _item_promoSalePoints_key_idx < 0 || _cursor.isNull(_item_promoSalePoints_key_idx) ? null : _cursor.getString(_item_promoSalePoints_key_idx);
        // The sale-point list holds every PromoSalePoints row of the action, not only the one
        // matching ttExtId, because this helper filters by promoId alone.
        final List<PromoSalePointEntity> _item_promoSalePoints = __fetchRelationshipPromoSalePointsAsPromoSalePointEntityByPromoId(_item_promoSalePoints_key);
        // Each result pairs the action with its groups and sale points. A missing child set gives
        // an empty list, never null.
        final PromoActionDto _item = new PromoActionDto(_item_promoAction, _item_promoGroups, _item_promoSalePoints);
        _result.add(_item);
      }
      // Row order is whatever SQLite returns, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the pooled query released even when a child query throws partway
      // through the loop.
      _statement.release();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared delete statement and returns it in the outer finally, even if the delete
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        // The statement names only PromoActions. The group, condition, benefit and sale-point
        // tables read by loadFullPromoActions do not appear in its SQL.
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
  public void insert(final PromoActionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A clash on a uniqueness constraint replaces the stored action with this one.
      __insertionAdapterOfPromoActionEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PromoActionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list. An exception on any element rolls back the earlier
      // ones.
      __insertionAdapterOfPromoActionEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PromoActionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Clashing actions are skipped without an exception, so the stored versions stay.
      __insertionAdapterOfPromoActionEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PromoActionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an unknown id goes unreported.
      __updateAdapterOfPromoActionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PromoActionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All listed updates commit together or not at all.
      __updateAdapterOfPromoActionEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PromoActionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only. A missing id is not an error.
      __deletionAdapterOfPromoActionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PromoActionEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every listed id is removed within one transaction.
      __deletionAdapterOfPromoActionEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads the PromoGroups rows whose promoId equals the key, and for each group loads its
  // conditions and benefits. Each call therefore issues one query plus two per group, plus
  // whatever the deeper helpers run.
  private List<PromoGroupConditionsDto> __fetchRelationshipPromoGroupsAsPromoGroupConditionsDtoByPromoId(final String _key) {
    // Pooled query with one argument. It is released in the finally block below and must not be
    // used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `PromoGroups` WHERE `promoId` = ?", 1);
    // A null key binds NULL. "promoId = NULL" matches nothing, so the helper returns an empty
    // list.
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    // This cursor stays open while the child helpers open their own, so during a deep load several
    // cursors are live at once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoGroupConditionsDto> _result = new ArrayList<PromoGroupConditionsDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItem_promoGroupId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _item_promoGroup_id;
        // The integer id is stored on the entity only; it is not the key used to load children. A
        // missing column gives 0.
        _item_promoGroup_id = _cursorIndexOfItem_promoGroupId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoGroupId) : 0;
        final int _cursorIndexOfItem_promoGroupPromoId = CursorUtil.getColumnIndex(_cursor, "promoId");
        final String _item_promoGroup_promoId;
        if (_cursorIndexOfItem_promoGroupPromoId < 0 || _cursor.isNull(_cursorIndexOfItem_promoGroupPromoId)) {
          _item_promoGroup_promoId = null;
        } else {
          _item_promoGroup_promoId = _cursor.getString(_cursorIndexOfItem_promoGroupPromoId);
        }
        final int _cursorIndexOfItem_promoGroupPromoGroupId = CursorUtil.getColumnIndex(_cursor, "promoGroupId");
        final String _item_promoGroup_promoGroupId;
        if (_cursorIndexOfItem_promoGroupPromoGroupId < 0 || _cursor.isNull(_cursorIndexOfItem_promoGroupPromoGroupId)) {
          _item_promoGroup_promoGroupId = null;
        } else {
          _item_promoGroup_promoGroupId = _cursor.getString(_cursorIndexOfItem_promoGroupPromoGroupId);
        }
        final int _cursorIndexOfItem_promoGroupGroupName = CursorUtil.getColumnIndex(_cursor, "groupName");
        final String _item_promoGroup_groupName;
        if (_cursorIndexOfItem_promoGroupGroupName < 0 || _cursor.isNull(_cursorIndexOfItem_promoGroupGroupName)) {
          _item_promoGroup_groupName = null;
        } else {
          _item_promoGroup_groupName = _cursor.getString(_cursorIndexOfItem_promoGroupGroupName);
        }
        // Arguments are positional: integer id, promoId, promoGroupId, then groupName.
        final PromoGroupEntity _item_promoGroup = new PromoGroupEntity(_item_promoGroup_id, _item_promoGroup_promoId, _item_promoGroup_promoGroupId, _item_promoGroup_groupName);
        // Children are joined on the text promoGroupId column, not on the integer id read above. A
        // null promoGroupId makes both child lists empty.
        final int _item_promoGroupConditions_key_idx = CursorUtil.getColumnIndex(_cursor, "promoGroupId");
        final String _item_promoGroupConditions_key = _item_promoGroupConditions_key_idx < 0 || _cursor.isNull(_item_promoGroupConditions_key_idx) ? null : _cursor.getString(_item_promoGroupConditions_key_idx);
        // Conditions of this group, each loaded with its own items.
        final List<PromoConditionItemsDto> _item_promoGroupConditions = __fetchRelationshipPromoGroupConditionsAsPromoConditionItemsDtoByPromoGroupId(_item_promoGroupConditions_key);
        final int _item_promoGroupBenefits_key_idx = CursorUtil.getColumnIndex(_cursor, "promoGroupId");
        final String _item_promoGroupBenefits_key = _item_promoGroupBenefits_key_idx < 0 || _cursor.isNull(_item_promoGroupBenefits_key_idx) ? null : _cursor.getString(_item_promoGroupBenefits_key_idx);
        // Benefits of this group, each loaded with its own items.
        final List<PromoGroupBenefitsDto> _item_promoGroupBenefits = __fetchRelationshipPromoGroupBenefitsAsPromoGroupBenefitsDtoByPromoGroupId(_item_promoGroupBenefits_key);
        // Pairs the group with its two child lists; either list may be empty.
        final PromoGroupConditionsDto _item = new PromoGroupConditionsDto(_item_promoGroup, _item_promoGroupConditions, _item_promoGroupBenefits);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the PromoGroupConditions rows of one group, matched on promoGroupId, and queries the
  // items of each condition.
  private List<PromoConditionItemsDto> __fetchRelationshipPromoGroupConditionsAsPromoConditionItemsDtoByPromoGroupId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `PromoGroupConditions` WHERE `promoGroupId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoConditionItemsDto> _result = new ArrayList<PromoConditionItemsDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItem_conditionEntityId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_conditionEntity_id;
        if (_cursorIndexOfItem_conditionEntityId < 0 || _cursor.isNull(_cursorIndexOfItem_conditionEntityId)) {
          _item_conditionEntity_id = null;
        } else {
          _item_conditionEntity_id = _cursor.getString(_cursorIndexOfItem_conditionEntityId);
        }
        final int _cursorIndexOfItem_conditionEntityPromoGroupId = CursorUtil.getColumnIndex(_cursor, "promoGroupId");
        final String _item_conditionEntity_promoGroupId;
        if (_cursorIndexOfItem_conditionEntityPromoGroupId < 0 || _cursor.isNull(_cursorIndexOfItem_conditionEntityPromoGroupId)) {
          _item_conditionEntity_promoGroupId = null;
        } else {
          _item_conditionEntity_promoGroupId = _cursor.getString(_cursorIndexOfItem_conditionEntityPromoGroupId);
        }
        final int _cursorIndexOfItem_conditionEntityConditionTypeId = CursorUtil.getColumnIndex(_cursor, "conditionTypeId");
        final int _item_conditionEntity_conditionTypeId;
        // Numeric fields are primitives, so an absent column gives 0. minUniqueProductQuantity,
        // minAmount and maxAmount are read as doubles; the others are read as ints.
        _item_conditionEntity_conditionTypeId = _cursorIndexOfItem_conditionEntityConditionTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_conditionEntityConditionTypeId) : 0;
        final int _cursorIndexOfItem_conditionEntityProductUnitId = CursorUtil.getColumnIndex(_cursor, "productUnitId");
        final int _item_conditionEntity_productUnitId;
        _item_conditionEntity_productUnitId = _cursorIndexOfItem_conditionEntityProductUnitId >= 0 ? _cursor.getInt(_cursorIndexOfItem_conditionEntityProductUnitId) : 0;
        final int _cursorIndexOfItem_conditionEntityMinUniqueProductQuantity = CursorUtil.getColumnIndex(_cursor, "minUniqueProductQuantity");
        final double _item_conditionEntity_minUniqueProductQuantity;
        _item_conditionEntity_minUniqueProductQuantity = _cursorIndexOfItem_conditionEntityMinUniqueProductQuantity >= 0 ? _cursor.getDouble(_cursorIndexOfItem_conditionEntityMinUniqueProductQuantity) : 0;
        final int _cursorIndexOfItem_conditionEntityMinAmount = CursorUtil.getColumnIndex(_cursor, "minAmount");
        final double _item_conditionEntity_minAmount;
        _item_conditionEntity_minAmount = _cursorIndexOfItem_conditionEntityMinAmount >= 0 ? _cursor.getDouble(_cursorIndexOfItem_conditionEntityMinAmount) : 0;
        final int _cursorIndexOfItem_conditionEntityMaxAmount = CursorUtil.getColumnIndex(_cursor, "maxAmount");
        final double _item_conditionEntity_maxAmount;
        _item_conditionEntity_maxAmount = _cursorIndexOfItem_conditionEntityMaxAmount >= 0 ? _cursor.getDouble(_cursorIndexOfItem_conditionEntityMaxAmount) : 0;
        final int _cursorIndexOfItem_conditionEntityLinkItemTypeId = CursorUtil.getColumnIndex(_cursor, "linkItemTypeId");
        final int _item_conditionEntity_linkItemTypeId;
        _item_conditionEntity_linkItemTypeId = _cursorIndexOfItem_conditionEntityLinkItemTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_conditionEntityLinkItemTypeId) : 0;
        final int _cursorIndexOfItem_conditionEntityMaxCycle = CursorUtil.getColumnIndex(_cursor, "maxCycle");
        final int _item_conditionEntity_maxCycle;
        _item_conditionEntity_maxCycle = _cursorIndexOfItem_conditionEntityMaxCycle >= 0 ? _cursor.getInt(_cursorIndexOfItem_conditionEntityMaxCycle) : 0;
        // Positional arguments must follow the condition entity's constructor order: ids first,
        // then type, unit, the three doubles, linkItemTypeId and maxCycle.
        final PromoGroupConditionEntity _item_conditionEntity = new PromoGroupConditionEntity(_item_conditionEntity_id, _item_conditionEntity_promoGroupId, _item_conditionEntity_conditionTypeId, _item_conditionEntity_productUnitId, _item_conditionEntity_minUniqueProductQuantity, _item_conditionEntity_minAmount, _item_conditionEntity_maxAmount, _item_conditionEntity_linkItemTypeId, _item_conditionEntity_maxCycle);
        // Items are keyed by this condition's text id and matched against
        // PromoGroupConditionItems.conditionId.
        final int _item_conditionItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_conditionItems_key = _item_conditionItems_key_idx < 0 || _cursor.isNull(_item_conditionItems_key_idx) ? null : _cursor.getString(_item_conditionItems_key_idx);
        final List<PromoGroupConditionItemEntity> _item_conditionItems = __fetchRelationshipPromoGroupConditionItemsAsPromoGroupConditionItemEntityByConditionId(_item_conditionItems_key);
        // A condition with no items still appears, with an empty item list.
        final PromoConditionItemsDto _item = new PromoConditionItemsDto(_item_conditionEntity, _item_conditionItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Leaf query: returns the items of one condition and performs no further lookups.
  private List<PromoGroupConditionItemEntity> __fetchRelationshipPromoGroupConditionItemsAsPromoGroupConditionItemEntityByConditionId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `PromoGroupConditionItems` WHERE `conditionId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoGroupConditionItemEntity> _result = new ArrayList<PromoGroupConditionItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _item_id;
        // The item's integer id becomes 0 only when the column is absent.
        _item_id = _cursorIndexOfItemId >= 0 ? _cursor.getInt(_cursorIndexOfItemId) : 0;
        final int _cursorIndexOfItemConditionId = CursorUtil.getColumnIndex(_cursor, "conditionId");
        final String _item_conditionId;
        if (_cursorIndexOfItemConditionId < 0 || _cursor.isNull(_cursorIndexOfItemConditionId)) {
          _item_conditionId = null;
        } else {
          _item_conditionId = _cursor.getString(_cursorIndexOfItemConditionId);
        }
        final int _cursorIndexOfItemLinkItemId = CursorUtil.getColumnIndex(_cursor, "linkItemId");
        final String _item_linkItemId;
        if (_cursorIndexOfItemLinkItemId < 0 || _cursor.isNull(_cursorIndexOfItemLinkItemId)) {
          _item_linkItemId = null;
        } else {
          _item_linkItemId = _cursor.getString(_cursorIndexOfItemLinkItemId);
        }
        // linkItemId is passed through as text and is not resolved against any other table here.
        final PromoGroupConditionItemEntity _item = new PromoGroupConditionItemEntity(_item_id, _item_conditionId, _item_linkItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the PromoGroupBenefits rows of one group, matched on promoGroupId, and queries the items
  // of each benefit.
  private List<PromoGroupBenefitsDto> __fetchRelationshipPromoGroupBenefitsAsPromoGroupBenefitsDtoByPromoGroupId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `PromoGroupBenefits` WHERE `promoGroupId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoGroupBenefitsDto> _result = new ArrayList<PromoGroupBenefitsDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItem_promoGroupBenefitEntityId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoGroupBenefitEntity_id;
        if (_cursorIndexOfItem_promoGroupBenefitEntityId < 0 || _cursor.isNull(_cursorIndexOfItem_promoGroupBenefitEntityId)) {
          _item_promoGroupBenefitEntity_id = null;
        } else {
          _item_promoGroupBenefitEntity_id = _cursor.getString(_cursorIndexOfItem_promoGroupBenefitEntityId);
        }
        final int _cursorIndexOfItem_promoGroupBenefitEntityPromoGroupId = CursorUtil.getColumnIndex(_cursor, "promoGroupId");
        final String _item_promoGroupBenefitEntity_promoGroupId;
        if (_cursorIndexOfItem_promoGroupBenefitEntityPromoGroupId < 0 || _cursor.isNull(_cursorIndexOfItem_promoGroupBenefitEntityPromoGroupId)) {
          _item_promoGroupBenefitEntity_promoGroupId = null;
        } else {
          _item_promoGroupBenefitEntity_promoGroupId = _cursor.getString(_cursorIndexOfItem_promoGroupBenefitEntityPromoGroupId);
        }
        final int _cursorIndexOfItem_promoGroupBenefitEntityBenefitTypeId = CursorUtil.getColumnIndex(_cursor, "benefitTypeId");
        final int _item_promoGroupBenefitEntity_benefitTypeId;
        _item_promoGroupBenefitEntity_benefitTypeId = _cursorIndexOfItem_promoGroupBenefitEntityBenefitTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoGroupBenefitEntityBenefitTypeId) : 0;
        final int _cursorIndexOfItem_promoGroupBenefitEntityBenefitCount = CursorUtil.getColumnIndex(_cursor, "benefitCount");
        // benefitCount is a nullable Integer, so a stored NULL stays null. benefitTypeId and
        // linkItemTypeId are primitives and fall back to 0 only when their column is absent.
        final Integer _item_promoGroupBenefitEntity_benefitCount;
        if (_cursorIndexOfItem_promoGroupBenefitEntityBenefitCount < 0 || _cursor.isNull(_cursorIndexOfItem_promoGroupBenefitEntityBenefitCount)) {
          _item_promoGroupBenefitEntity_benefitCount = null;
        } else {
          _item_promoGroupBenefitEntity_benefitCount = _cursor.getInt(_cursorIndexOfItem_promoGroupBenefitEntityBenefitCount);
        }
        final int _cursorIndexOfItem_promoGroupBenefitEntityLinkItemTypeId = CursorUtil.getColumnIndex(_cursor, "linkItemTypeId");
        final int _item_promoGroupBenefitEntity_linkItemTypeId;
        _item_promoGroupBenefitEntity_linkItemTypeId = _cursorIndexOfItem_promoGroupBenefitEntityLinkItemTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoGroupBenefitEntityLinkItemTypeId) : 0;
        final PromoGroupBenefitEntity _item_promoGroupBenefitEntity = new PromoGroupBenefitEntity(_item_promoGroupBenefitEntity_id, _item_promoGroupBenefitEntity_promoGroupId, _item_promoGroupBenefitEntity_benefitTypeId, _item_promoGroupBenefitEntity_benefitCount, _item_promoGroupBenefitEntity_linkItemTypeId);
        // Benefit items join on this benefit's text id through
        // PromoGroupBenefitItems.groupBenefitId.
        final int _item_promoGroupBenefitItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoGroupBenefitItems_key = _item_promoGroupBenefitItems_key_idx < 0 || _cursor.isNull(_item_promoGroupBenefitItems_key_idx) ? null : _cursor.getString(_item_promoGroupBenefitItems_key_idx);
        final List<PromoGroupBenefitItemEntity> _item_promoGroupBenefitItems = __fetchRelationshipPromoGroupBenefitItemsAsPromoGroupBenefitItemEntityByGroupBenefitId(_item_promoGroupBenefitItems_key);
        // A benefit with no items still appears, with an empty item list.
        final PromoGroupBenefitsDto _item = new PromoGroupBenefitsDto(_item_promoGroupBenefitEntity, _item_promoGroupBenefitItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Leaf query returning the items of one benefit, with no further lookups.
  private List<PromoGroupBenefitItemEntity> __fetchRelationshipPromoGroupBenefitItemsAsPromoGroupBenefitItemEntityByGroupBenefitId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `PromoGroupBenefitItems` WHERE `groupBenefitId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoGroupBenefitItemEntity> _result = new ArrayList<PromoGroupBenefitItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _item_id;
        _item_id = _cursorIndexOfItemId >= 0 ? _cursor.getInt(_cursorIndexOfItemId) : 0;
        final int _cursorIndexOfItemGroupBenefitId = CursorUtil.getColumnIndex(_cursor, "groupBenefitId");
        final String _item_groupBenefitId;
        if (_cursorIndexOfItemGroupBenefitId < 0 || _cursor.isNull(_cursorIndexOfItemGroupBenefitId)) {
          _item_groupBenefitId = null;
        } else {
          _item_groupBenefitId = _cursor.getString(_cursorIndexOfItemGroupBenefitId);
        }
        final int _cursorIndexOfItemLinkItemId = CursorUtil.getColumnIndex(_cursor, "linkItemId");
        final String _item_linkItemId;
        if (_cursorIndexOfItemLinkItemId < 0 || _cursor.isNull(_cursorIndexOfItemLinkItemId)) {
          _item_linkItemId = null;
        } else {
          _item_linkItemId = _cursor.getString(_cursorIndexOfItemLinkItemId);
        }
        final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
        final double _item_quantity;
        // quantity and price are primitive doubles that become 0 when absent. discount below stays
        // a nullable Double, so a stored NULL remains distinct from a zero discount.
        _item_quantity = _cursorIndexOfItemQuantity >= 0 ? _cursor.getDouble(_cursorIndexOfItemQuantity) : 0;
        final int _cursorIndexOfItemPrice = CursorUtil.getColumnIndex(_cursor, "price");
        final double _item_price;
        _item_price = _cursorIndexOfItemPrice >= 0 ? _cursor.getDouble(_cursorIndexOfItemPrice) : 0;
        final int _cursorIndexOfItemDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
        final Double _item_discount;
        if (_cursorIndexOfItemDiscount < 0 || _cursor.isNull(_cursorIndexOfItemDiscount)) {
          _item_discount = null;
        } else {
          _item_discount = _cursor.getDouble(_cursorIndexOfItemDiscount);
        }
        // Positional arguments: id, groupBenefitId, linkItemId, quantity, price, then discount.
        final PromoGroupBenefitItemEntity _item = new PromoGroupBenefitItemEntity(_item_id, _item_groupBenefitId, _item_linkItemId, _item_quantity, _item_price, _item_discount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every sale-point link of one action, matched by promoId. loadFullPromoActions calls it
  // for each action row, so the list is not narrowed to the sale point used in that method's
  // filter.
  private List<PromoSalePointEntity> __fetchRelationshipPromoSalePointsAsPromoSalePointEntityByPromoId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `PromoSalePoints` WHERE `promoId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoSalePointEntity> _result = new ArrayList<PromoSalePointEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _item_id;
        _item_id = _cursorIndexOfItemId >= 0 ? _cursor.getInt(_cursorIndexOfItemId) : 0;
        final int _cursorIndexOfItemPromoId = CursorUtil.getColumnIndex(_cursor, "promoId");
        final String _item_promoId;
        if (_cursorIndexOfItemPromoId < 0 || _cursor.isNull(_cursorIndexOfItemPromoId)) {
          _item_promoId = null;
        } else {
          _item_promoId = _cursor.getString(_cursorIndexOfItemPromoId);
        }
        final int _cursorIndexOfItemSalePointId = CursorUtil.getColumnIndex(_cursor, "salePointId");
        final String _item_salePointId;
        if (_cursorIndexOfItemSalePointId < 0 || _cursor.isNull(_cursorIndexOfItemSalePointId)) {
          _item_salePointId = null;
        } else {
          _item_salePointId = _cursor.getString(_cursorIndexOfItemSalePointId);
        }
        // Each link keeps its own integer id, the action id and the sale-point id as stored.
        final PromoSalePointEntity _item = new PromoSalePointEntity(_item_id, _item_promoId, _item_salePointId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed: the columns map to strings, numbers and a 0/1 boolean.
    return Collections.emptyList();
  }
}
