/*
 * Stores, reads and deletes promo budget rows in the PromoBudgets table through Room, implementing
 * PromoBudgetsDao. Writes run through statement adapters built once in the constructor and reused.
 * Each write is wrapped in its own database transaction. Every read maps each PromoBudgets row to
 * a PromoBudgetEntity, then loads its PromoBudgetItems by the row's id. Each item in turn loads
 * its PromoBudgetUsedBySalePoints rows, giving a three-level PromoBudgetDto tree. All of this
 * shares the single RoomDatabase passed in, and the pooled query objects are always released in
 * finally blocks.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.dto.promobudget.PromoBudgetDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetEntity;
import renbevio.app.com.renbevio.main.clean.data.local.dto.promobudget.PromoBudgetItemDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetItemEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetUsedBySalePoint;

/**
 * Room implementation of PromoBudgetsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoBudgetsDao_Impl implements PromoBudgetsDao {
  // Database handle shared by every adapter and query below; all transactions and cursors come
  // from it.
  private final RoomDatabase __db;

  // Reusable compiled "delete every row" statement; clearTable acquires it and must hand it back
  // with release so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Insert adapter whose conflict rule is REPLACE, so a row clashing on a unique column is deleted
  // and the new values written in its place.
  private final EntityInsertionAdapter<PromoBudgetEntity> __insertionAdapterOfPromoBudgetEntity;

  // Insert adapter whose conflict rule is IGNORE: a conflicting row is skipped and the existing
  // row is kept unchanged.
  private final EntityInsertionAdapter<PromoBudgetEntity> __insertionAdapterOfPromoBudgetEntityAsIgnore;

  // Update adapter matching rows by id; used for both single and list updates.
  private final EntityDeletionOrUpdateAdapter<PromoBudgetEntity> __updateAdapterOfPromoBudgetEntity;

  // Delete adapter matching rows by id; only the id of the passed entity is read.
  private final EntityDeletionOrUpdateAdapter<PromoBudgetEntity> __deletionAdapterOfPromoBudgetEntity;

  // Builds all adapters eagerly from the same database; their SQL strings fix the column order
  // that every bind method must follow.
  public PromoBudgetsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PromoBudgets";
        return _query;
      }
    };
    // The six placeholders are filled by bind in the listed column order, so a new column must be
    // added to both the SQL and bind at the same position.
    this.__insertionAdapterOfPromoBudgetEntity = new EntityInsertionAdapter<PromoBudgetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PromoBudgets` (`id`,`activityId`,`activityTypeId`,`optionId`,`levelId`,`isSeparate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoBudgetEntity entity) {
        // Nullable string columns get an explicit bindNull because bindString does not take null;
        // the same pattern repeats for every string field below.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getActivityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getActivityId());
        }
        // The three int fields are bound as longs, since SQLite stores integers as 64-bit values.
        statement.bindLong(3, entity.getActivityTypeId());
        statement.bindLong(4, entity.getOptionId());
        statement.bindLong(5, entity.getLevelId());
        // The boolean is stored as 1 or 0; the readers turn any non-zero value back into true.
        statement.bindLong(6, (entity.isSeparate() ? 1L : 0L));
      }
    };
    // Same column layout and binding as the REPLACE adapter; only the conflict clause differs,
    // which is what insertListIgnore relies on.
    this.__insertionAdapterOfPromoBudgetEntityAsIgnore = new EntityInsertionAdapter<PromoBudgetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PromoBudgets` (`id`,`activityId`,`activityTypeId`,`optionId`,`levelId`,`isSeparate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoBudgetEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getActivityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getActivityId());
        }
        statement.bindLong(3, entity.getActivityTypeId());
        statement.bindLong(4, entity.getOptionId());
        statement.bindLong(5, entity.getLevelId());
        statement.bindLong(6, (entity.isSeparate() ? 1L : 0L));
      }
    };
    this.__updateAdapterOfPromoBudgetEntity = new EntityDeletionOrUpdateAdapter<PromoBudgetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with another row's unique
        // constraint, that other row is deleted so this update can proceed.
        return "UPDATE OR REPLACE `PromoBudgets` SET `id` = ?,`activityId` = ?,`activityTypeId` = ?,`optionId` = ?,`levelId` = ?,`isSeparate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoBudgetEntity entity) {
        // Parameters 1 to 6 set the new values; parameter 7 is the WHERE key, so the row is
        // rewritten in place under the same id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getActivityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getActivityId());
        }
        statement.bindLong(3, entity.getActivityTypeId());
        statement.bindLong(4, entity.getOptionId());
        statement.bindLong(5, entity.getLevelId());
        statement.bindLong(6, (entity.isSeparate() ? 1L : 0L));
        // With a null id the WHERE becomes "id = NULL", which matches no row in SQL, so the update
        // changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfPromoBudgetEntity = new EntityDeletionOrUpdateAdapter<PromoBudgetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by id alone; with a null id the comparison "id = NULL" matches nothing and no
        // row is removed.
        return "DELETE FROM `PromoBudgets` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoBudgetEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  // Returns every budget whose activityId is in the list, each with its items and per-sale-point
  // usage. It runs one extra item query per budget row, and one usage query per item.
  @Override
  public List<PromoBudgetDto> getPromoBudgetsByParams(final List<String> promoActivities) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at run time with one placeholder per element, e.g. three ids give "IN
    // (?,?,?)"; an empty list gives "IN ()", which SQLite treats as matching nothing.
    _stringBuilder.append("SELECT * FROM PromoBudgets WHERE activityId IN (");
    final int _inputSizePromoActivities = promoActivities.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePromoActivities);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count, or binding past the end fails.
    final int _argCount = _inputSizePromoActivities;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes are 1-based, so the first list element goes to index 1.
    int _argIndex = 1;
    for (String _item : promoActivities) {
      // A null element is bound as NULL, and "activityId IN (NULL)" never matches, so null entries
      // add no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Fails fast if called on a thread that holds a suspending transaction, since this blocking
    // read would then block that transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied nor cancellable here; it is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Preallocates the list to the row count; the result is empty, never null, when nothing
      // matches.
      final List<PromoBudgetDto> _result = new ArrayList<PromoBudgetDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column indexes are looked up by name on every row; a missing column yields -1, which the
        // checks below turn into null or 0.
        final int _cursorIndexOfItem_promoBudgetEntityId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoBudgetEntity_id;
        if (_cursorIndexOfItem_promoBudgetEntityId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetEntityId)) {
          _item_promoBudgetEntity_id = null;
        } else {
          _item_promoBudgetEntity_id = _cursor.getString(_cursorIndexOfItem_promoBudgetEntityId);
        }
        final int _cursorIndexOfItem_promoBudgetEntityActivityId = CursorUtil.getColumnIndex(_cursor, "activityId");
        final String _item_promoBudgetEntity_activityId;
        if (_cursorIndexOfItem_promoBudgetEntityActivityId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetEntityActivityId)) {
          _item_promoBudgetEntity_activityId = null;
        } else {
          _item_promoBudgetEntity_activityId = _cursor.getString(_cursorIndexOfItem_promoBudgetEntityActivityId);
        }
        final int _cursorIndexOfItem_promoBudgetEntityActivityTypeId = CursorUtil.getColumnIndex(_cursor, "activityTypeId");
        final int _item_promoBudgetEntity_activityTypeId;
        // Absent integer columns default to 0 rather than failing.
        _item_promoBudgetEntity_activityTypeId = _cursorIndexOfItem_promoBudgetEntityActivityTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityActivityTypeId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityOptionId = CursorUtil.getColumnIndex(_cursor, "optionId");
        final int _item_promoBudgetEntity_optionId;
        _item_promoBudgetEntity_optionId = _cursorIndexOfItem_promoBudgetEntityOptionId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityOptionId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityLevelId = CursorUtil.getColumnIndex(_cursor, "levelId");
        final int _item_promoBudgetEntity_levelId;
        _item_promoBudgetEntity_levelId = _cursorIndexOfItem_promoBudgetEntityLevelId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityLevelId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityIsSeparate = CursorUtil.getColumnIndex(_cursor, "isSeparate");
        final boolean _item_promoBudgetEntity_isSeparate;
        // False both when the column is absent and when it holds 0; any other stored value reads
        // as true.
        _item_promoBudgetEntity_isSeparate = _cursorIndexOfItem_promoBudgetEntityIsSeparate >= 0 && _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityIsSeparate) != 0;
        final PromoBudgetEntity _item_promoBudgetEntity = new PromoBudgetEntity(_item_promoBudgetEntity_id, _item_promoBudgetEntity_activityId, _item_promoBudgetEntity_activityTypeId, _item_promoBudgetEntity_optionId, _item_promoBudgetEntity_levelId, _item_promoBudgetEntity_isSeparate);
        // The id is read again as the key for the child query; it equals the entity id just read,
        // so a null id gives an empty item list.
        final int _item_promoBudgetItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoBudgetItems_key = _item_promoBudgetItems_key_idx < 0 || _cursor.isNull(_item_promoBudgetItems_key_idx) ? null : _cursor.getString(_item_promoBudgetItems_key_idx);
        final List<PromoBudgetItemDto> _item_promoBudgetItems = __fetchRelationshipPromoBudgetItemsAsPromoBudgetItemDtoByPromoBudgetId(_item_promoBudgetItems_key);
        final PromoBudgetDto _item = new PromoBudgetDto(_item_promoBudgetEntity, _item_promoBudgetItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs exactly the same SQL, bindings and mapping as getPromoBudgetsByParams(list). The result
  // holds one DTO per matching row, each with its items and usage attached.
  @Override
  public List<PromoBudgetDto> getPromoBudgetsByPromoIdsLimitOne(final List<String> promoActivities) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PromoBudgets WHERE activityId IN (");
    final int _inputSizePromoActivities = promoActivities.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePromoActivities);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizePromoActivities;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : promoActivities) {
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
      final List<PromoBudgetDto> _result = new ArrayList<PromoBudgetDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItem_promoBudgetEntityId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoBudgetEntity_id;
        if (_cursorIndexOfItem_promoBudgetEntityId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetEntityId)) {
          _item_promoBudgetEntity_id = null;
        } else {
          _item_promoBudgetEntity_id = _cursor.getString(_cursorIndexOfItem_promoBudgetEntityId);
        }
        final int _cursorIndexOfItem_promoBudgetEntityActivityId = CursorUtil.getColumnIndex(_cursor, "activityId");
        final String _item_promoBudgetEntity_activityId;
        if (_cursorIndexOfItem_promoBudgetEntityActivityId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetEntityActivityId)) {
          _item_promoBudgetEntity_activityId = null;
        } else {
          _item_promoBudgetEntity_activityId = _cursor.getString(_cursorIndexOfItem_promoBudgetEntityActivityId);
        }
        final int _cursorIndexOfItem_promoBudgetEntityActivityTypeId = CursorUtil.getColumnIndex(_cursor, "activityTypeId");
        final int _item_promoBudgetEntity_activityTypeId;
        _item_promoBudgetEntity_activityTypeId = _cursorIndexOfItem_promoBudgetEntityActivityTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityActivityTypeId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityOptionId = CursorUtil.getColumnIndex(_cursor, "optionId");
        final int _item_promoBudgetEntity_optionId;
        _item_promoBudgetEntity_optionId = _cursorIndexOfItem_promoBudgetEntityOptionId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityOptionId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityLevelId = CursorUtil.getColumnIndex(_cursor, "levelId");
        final int _item_promoBudgetEntity_levelId;
        _item_promoBudgetEntity_levelId = _cursorIndexOfItem_promoBudgetEntityLevelId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityLevelId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityIsSeparate = CursorUtil.getColumnIndex(_cursor, "isSeparate");
        final boolean _item_promoBudgetEntity_isSeparate;
        _item_promoBudgetEntity_isSeparate = _cursorIndexOfItem_promoBudgetEntityIsSeparate >= 0 && _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityIsSeparate) != 0;
        final PromoBudgetEntity _item_promoBudgetEntity = new PromoBudgetEntity(_item_promoBudgetEntity_id, _item_promoBudgetEntity_activityId, _item_promoBudgetEntity_activityTypeId, _item_promoBudgetEntity_optionId, _item_promoBudgetEntity_levelId, _item_promoBudgetEntity_isSeparate);
        final int _item_promoBudgetItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoBudgetItems_key = _item_promoBudgetItems_key_idx < 0 || _cursor.isNull(_item_promoBudgetItems_key_idx) ? null : _cursor.getString(_item_promoBudgetItems_key_idx);
        final List<PromoBudgetItemDto> _item_promoBudgetItems = __fetchRelationshipPromoBudgetItemsAsPromoBudgetItemDtoByPromoBudgetId(_item_promoBudgetItems_key);
        final PromoBudgetDto _item = new PromoBudgetDto(_item_promoBudgetEntity, _item_promoBudgetItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like the single-argument overload but also requires activityTypeId to equal the given value.
  // For example, two ids and type 5 give "IN (?,?) AND activityTypeId = ?" with 5 bound at index
  // 3.
  @Override
  public List<PromoBudgetDto> getPromoBudgetsByParams(final List<String> promoActivities, final int activityTypeId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PromoBudgets WHERE activityId IN (");
    final int _inputSizePromoActivities = promoActivities.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePromoActivities);
    // The type placeholder comes after the IN list, so it is bound after the loop at the next free
    // index.
    _stringBuilder.append(") AND activityTypeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("");
    final String _sql = _stringBuilder.toString();
    // One extra argument on top of the list size for the activityTypeId placeholder.
    final int _argCount = _inputSizePromoActivities + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : promoActivities) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index has already been advanced past the last list element by the loop, so it points at
    // the type placeholder.
    _statement.bindLong(_argIndex, activityTypeId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoBudgetDto> _result = new ArrayList<PromoBudgetDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItem_promoBudgetEntityId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoBudgetEntity_id;
        if (_cursorIndexOfItem_promoBudgetEntityId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetEntityId)) {
          _item_promoBudgetEntity_id = null;
        } else {
          _item_promoBudgetEntity_id = _cursor.getString(_cursorIndexOfItem_promoBudgetEntityId);
        }
        final int _cursorIndexOfItem_promoBudgetEntityActivityId = CursorUtil.getColumnIndex(_cursor, "activityId");
        final String _item_promoBudgetEntity_activityId;
        if (_cursorIndexOfItem_promoBudgetEntityActivityId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetEntityActivityId)) {
          _item_promoBudgetEntity_activityId = null;
        } else {
          _item_promoBudgetEntity_activityId = _cursor.getString(_cursorIndexOfItem_promoBudgetEntityActivityId);
        }
        final int _cursorIndexOfItem_promoBudgetEntityActivityTypeId = CursorUtil.getColumnIndex(_cursor, "activityTypeId");
        final int _item_promoBudgetEntity_activityTypeId;
        _item_promoBudgetEntity_activityTypeId = _cursorIndexOfItem_promoBudgetEntityActivityTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityActivityTypeId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityOptionId = CursorUtil.getColumnIndex(_cursor, "optionId");
        final int _item_promoBudgetEntity_optionId;
        _item_promoBudgetEntity_optionId = _cursorIndexOfItem_promoBudgetEntityOptionId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityOptionId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityLevelId = CursorUtil.getColumnIndex(_cursor, "levelId");
        final int _item_promoBudgetEntity_levelId;
        _item_promoBudgetEntity_levelId = _cursorIndexOfItem_promoBudgetEntityLevelId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityLevelId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityIsSeparate = CursorUtil.getColumnIndex(_cursor, "isSeparate");
        final boolean _item_promoBudgetEntity_isSeparate;
        _item_promoBudgetEntity_isSeparate = _cursorIndexOfItem_promoBudgetEntityIsSeparate >= 0 && _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityIsSeparate) != 0;
        final PromoBudgetEntity _item_promoBudgetEntity = new PromoBudgetEntity(_item_promoBudgetEntity_id, _item_promoBudgetEntity_activityId, _item_promoBudgetEntity_activityTypeId, _item_promoBudgetEntity_optionId, _item_promoBudgetEntity_levelId, _item_promoBudgetEntity_isSeparate);
        final int _item_promoBudgetItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoBudgetItems_key = _item_promoBudgetItems_key_idx < 0 || _cursor.isNull(_item_promoBudgetItems_key_idx) ? null : _cursor.getString(_item_promoBudgetItems_key_idx);
        final List<PromoBudgetItemDto> _item_promoBudgetItems = __fetchRelationshipPromoBudgetItemsAsPromoBudgetItemDtoByPromoBudgetId(_item_promoBudgetItems_key);
        final PromoBudgetDto _item = new PromoBudgetDto(_item_promoBudgetEntity, _item_promoBudgetItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all budgets of one activity type with their full item and usage trees; the query text
  // is fixed, so no placeholder building is needed.
  @Override
  public List<PromoBudgetDto> getMultiPromoBudgetsByParams(final int activityTypeId) {
    final String _sql = "SELECT * FROM PromoBudgets WHERE activityTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityTypeId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoBudgetDto> _result = new ArrayList<PromoBudgetDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItem_promoBudgetEntityId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoBudgetEntity_id;
        if (_cursorIndexOfItem_promoBudgetEntityId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetEntityId)) {
          _item_promoBudgetEntity_id = null;
        } else {
          _item_promoBudgetEntity_id = _cursor.getString(_cursorIndexOfItem_promoBudgetEntityId);
        }
        final int _cursorIndexOfItem_promoBudgetEntityActivityId = CursorUtil.getColumnIndex(_cursor, "activityId");
        final String _item_promoBudgetEntity_activityId;
        if (_cursorIndexOfItem_promoBudgetEntityActivityId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetEntityActivityId)) {
          _item_promoBudgetEntity_activityId = null;
        } else {
          _item_promoBudgetEntity_activityId = _cursor.getString(_cursorIndexOfItem_promoBudgetEntityActivityId);
        }
        final int _cursorIndexOfItem_promoBudgetEntityActivityTypeId = CursorUtil.getColumnIndex(_cursor, "activityTypeId");
        final int _item_promoBudgetEntity_activityTypeId;
        _item_promoBudgetEntity_activityTypeId = _cursorIndexOfItem_promoBudgetEntityActivityTypeId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityActivityTypeId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityOptionId = CursorUtil.getColumnIndex(_cursor, "optionId");
        final int _item_promoBudgetEntity_optionId;
        _item_promoBudgetEntity_optionId = _cursorIndexOfItem_promoBudgetEntityOptionId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityOptionId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityLevelId = CursorUtil.getColumnIndex(_cursor, "levelId");
        final int _item_promoBudgetEntity_levelId;
        _item_promoBudgetEntity_levelId = _cursorIndexOfItem_promoBudgetEntityLevelId >= 0 ? _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityLevelId) : 0;
        final int _cursorIndexOfItem_promoBudgetEntityIsSeparate = CursorUtil.getColumnIndex(_cursor, "isSeparate");
        final boolean _item_promoBudgetEntity_isSeparate;
        _item_promoBudgetEntity_isSeparate = _cursorIndexOfItem_promoBudgetEntityIsSeparate >= 0 && _cursor.getInt(_cursorIndexOfItem_promoBudgetEntityIsSeparate) != 0;
        final PromoBudgetEntity _item_promoBudgetEntity = new PromoBudgetEntity(_item_promoBudgetEntity_id, _item_promoBudgetEntity_activityId, _item_promoBudgetEntity_activityTypeId, _item_promoBudgetEntity_optionId, _item_promoBudgetEntity_levelId, _item_promoBudgetEntity_isSeparate);
        final int _item_promoBudgetItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoBudgetItems_key = _item_promoBudgetItems_key_idx < 0 || _cursor.isNull(_item_promoBudgetItems_key_idx) ? null : _cursor.getString(_item_promoBudgetItems_key_idx);
        final List<PromoBudgetItemDto> _item_promoBudgetItems = __fetchRelationshipPromoBudgetItemsAsPromoBudgetItemDtoByPromoBudgetId(_item_promoBudgetItems_key);
        final PromoBudgetDto _item = new PromoBudgetDto(_item_promoBudgetEntity, _item_promoBudgetItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes all budgets whose activityId is in the list, as a single statement inside one
  // transaction. Items and usage rows in other tables are not touched by this SQL.
  @Override
  public void clearByActivityIds(final List<String> tradePromoIds) {
    // The check runs before the statement is compiled, so a misuse fails before any work is done.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PromoBudgets WHERE activityId IN (");
    final int _inputSizeTradePromoIds = tradePromoIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTradePromoIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A fresh statement is compiled for each call because the placeholder count depends on the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null id binds NULL and matches no row, and an empty list compiles "IN ()" and deletes
    // nothing.
    for (String _item : tradePromoIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction starts after binding, so only the execution is covered; endTransaction
    // without setTransactionSuccessful rolls back if execution throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every budget row using the shared prepared statement; only the PromoBudgets table is
  // emptied.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquire borrows the shared compiled statement; the outer finally guarantees release even
    // when the transaction fails.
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

  // Reports whether the table holds any row, as a true/false taken from a single-column query.
  @Override
  public boolean hasPromoBudgets() {
    // count over a string constant counts every row, because the constant is never NULL; the
    // comparison yields 1 or 0, e.g. 3 rows give 1, an empty table gives 0.
    final String _sql = "SELECT (count('budgetId')>0) FROM PromoBudgets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An aggregate query always returns one row, so the false branch only covers a cursor with
      // no rows at all.
      if (_cursor.moveToFirst()) {
        final boolean _value;
        _value = 0 >= 0 && _cursor.getInt(0) != 0;
        _result = _value;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one entity with REPLACE semantics inside its own transaction, so a failure leaves the
  // table as it was.
  @Override
  public void insert(final PromoBudgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoBudgetEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list with REPLACE semantics in one transaction, so either all rows are
  // written or, on an exception, none are.
  @Override
  public void insert(final List<? extends PromoBudgetEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoBudgetEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the list inside one transaction, skipping any entity that conflicts with an existing
  // row instead of overwriting it.
  @Override
  public void insertListIgnore(final List<? extends PromoBudgetEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoBudgetEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose id equals the entity's id; a missing id simply updates nothing.
  @Override
  public void update(final PromoBudgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoBudgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity in turn inside one transaction, so the batch commits or rolls back as a
  // whole.
  @Override
  public void update(final List<? extends PromoBudgetEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoBudgetEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the entity's id in its own transaction.
  @Override
  public void delete(final PromoBudgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoBudgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by id inside one transaction; entities with no matching row are passed
  // over without error.
  @Override
  public void delete(final List<? extends PromoBudgetEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoBudgetEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads all PromoBudgetItems rows with the given promoBudgetId and attaches each one's
  // sale-point usage list. Unlike the public readers it performs no thread check, so it runs
  // within whatever context its caller already checked.
  private List<PromoBudgetItemDto> __fetchRelationshipPromoBudgetItemsAsPromoBudgetItemDtoByPromoBudgetId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `PromoBudgetItems` WHERE `promoBudgetId` = ?", 1);
    // A null key binds NULL, and "promoBudgetId = NULL" is never true, so the result is an empty
    // list.
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoBudgetItemDto> _result = new ArrayList<PromoBudgetItemDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItem_promoBudgetItemEntityId = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoBudgetItemEntity_id;
        if (_cursorIndexOfItem_promoBudgetItemEntityId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetItemEntityId)) {
          _item_promoBudgetItemEntity_id = null;
        } else {
          _item_promoBudgetItemEntity_id = _cursor.getString(_cursorIndexOfItem_promoBudgetItemEntityId);
        }
        final int _cursorIndexOfItem_promoBudgetItemEntityPromoBudgetId = CursorUtil.getColumnIndex(_cursor, "promoBudgetId");
        final String _item_promoBudgetItemEntity_promoBudgetId;
        if (_cursorIndexOfItem_promoBudgetItemEntityPromoBudgetId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetItemEntityPromoBudgetId)) {
          _item_promoBudgetItemEntity_promoBudgetId = null;
        } else {
          _item_promoBudgetItemEntity_promoBudgetId = _cursor.getString(_cursorIndexOfItem_promoBudgetItemEntityPromoBudgetId);
        }
        final int _cursorIndexOfItem_promoBudgetItemEntityObjectId = CursorUtil.getColumnIndex(_cursor, "objectId");
        final String _item_promoBudgetItemEntity_objectId;
        if (_cursorIndexOfItem_promoBudgetItemEntityObjectId < 0 || _cursor.isNull(_cursorIndexOfItem_promoBudgetItemEntityObjectId)) {
          _item_promoBudgetItemEntity_objectId = null;
        } else {
          _item_promoBudgetItemEntity_objectId = _cursor.getString(_cursorIndexOfItem_promoBudgetItemEntityObjectId);
        }
        final int _cursorIndexOfItem_promoBudgetItemEntityPromoBudget = CursorUtil.getColumnIndex(_cursor, "promoBudget");
        final double _item_promoBudgetItemEntity_promoBudget;
        // Missing numeric columns read as 0.0, which keeps the constructor call valid.
        _item_promoBudgetItemEntity_promoBudget = _cursorIndexOfItem_promoBudgetItemEntityPromoBudget >= 0 ? _cursor.getDouble(_cursorIndexOfItem_promoBudgetItemEntityPromoBudget) : 0;
        final int _cursorIndexOfItem_promoBudgetItemEntityUsedPromoBudget = CursorUtil.getColumnIndex(_cursor, "usedPromoBudget");
        final double _item_promoBudgetItemEntity_usedPromoBudget;
        _item_promoBudgetItemEntity_usedPromoBudget = _cursorIndexOfItem_promoBudgetItemEntityUsedPromoBudget >= 0 ? _cursor.getDouble(_cursorIndexOfItem_promoBudgetItemEntityUsedPromoBudget) : 0;
        final PromoBudgetItemEntity _item_promoBudgetItemEntity = new PromoBudgetItemEntity(_item_promoBudgetItemEntity_id, _item_promoBudgetItemEntity_promoBudgetId, _item_promoBudgetItemEntity_objectId, _item_promoBudgetItemEntity_promoBudget, _item_promoBudgetItemEntity_usedPromoBudget);
        // The item's own id is the key for its usage rows, so an item with a null id gets an empty
        // usage list.
        final int _item_promoBudgetItems_key_idx = CursorUtil.getColumnIndex(_cursor, "id");
        final String _item_promoBudgetItems_key = _item_promoBudgetItems_key_idx < 0 || _cursor.isNull(_item_promoBudgetItems_key_idx) ? null : _cursor.getString(_item_promoBudgetItems_key_idx);
        // One more query per item, so a budget with n items costs n further usage queries.
        final List<PromoBudgetUsedBySalePoint> _item_promoBudgetItems = __fetchRelationshipPromoBudgetUsedBySalePointsAsPromoBudgetUsedBySalePointByPromoBudgetItemId(_item_promoBudgetItems_key);
        final PromoBudgetItemDto _item = new PromoBudgetItemDto(_item_promoBudgetItemEntity, _item_promoBudgetItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads all PromoBudgetUsedBySalePoints rows for one item id and maps them to
  // PromoBudgetUsedBySalePoint objects; a null key again gives an empty list.
  private List<PromoBudgetUsedBySalePoint> __fetchRelationshipPromoBudgetUsedBySalePointsAsPromoBudgetUsedBySalePointByPromoBudgetItemId(final String _key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `PromoBudgetUsedBySalePoints` WHERE `promoBudgetItemId` = ?", 1);
    if (_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromoBudgetUsedBySalePoint> _result = new ArrayList<PromoBudgetUsedBySalePoint>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _item_id;
        // This table's id is read as an int, unlike the string ids of the other two tables; an
        // absent column gives 0.
        _item_id = _cursorIndexOfItemId >= 0 ? _cursor.getInt(_cursorIndexOfItemId) : 0;
        final int _cursorIndexOfItemPromoBudgetItemId = CursorUtil.getColumnIndex(_cursor, "promoBudgetItemId");
        final String _item_promoBudgetItemId;
        if (_cursorIndexOfItemPromoBudgetItemId < 0 || _cursor.isNull(_cursorIndexOfItemPromoBudgetItemId)) {
          _item_promoBudgetItemId = null;
        } else {
          _item_promoBudgetItemId = _cursor.getString(_cursorIndexOfItemPromoBudgetItemId);
        }
        final int _cursorIndexOfItemTtExtId = CursorUtil.getColumnIndex(_cursor, "ttExtId");
        final String _item_ttExtId;
        if (_cursorIndexOfItemTtExtId < 0 || _cursor.isNull(_cursorIndexOfItemTtExtId)) {
          _item_ttExtId = null;
        } else {
          _item_ttExtId = _cursor.getString(_cursorIndexOfItemTtExtId);
        }
        final int _cursorIndexOfItemUsedPromoBudget = CursorUtil.getColumnIndex(_cursor, "usedPromoBudget");
        final double _item_usedPromoBudget;
        // The used amount is read as a double, and an absent column gives 0.0.
        _item_usedPromoBudget = _cursorIndexOfItemUsedPromoBudget >= 0 ? _cursor.getDouble(_cursorIndexOfItemUsedPromoBudget) : 0;
        final PromoBudgetUsedBySalePoint _item = new PromoBudgetUsedBySalePoint(_item_id, _item_promoBudgetItemId, _item_ttExtId, _item_usedPromoBudget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every mapped column is a string, integer, boolean or
  // double.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
