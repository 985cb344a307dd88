/*
 * Runs ProductGroupsConditionsDao against the ProductGroupsConditions table, whose rows hold id,
 * groupId, name, typeId, periodId, color, sortId, hasReverseCondition and reverseConditionName.
 * The writes flow through five statement holders, built once in the constructor and tied to the
 * shared RoomDatabase. Each write begins a transaction, runs its holder, marks success and ends
 * the transaction, so a failure rolls back. The one read, getByGroupId, maps rows into
 * ProductGroupsConditionShortDto objects that carry only id, name, color and the two
 * reverse-condition fields. Update and delete identify a row by the id and groupId pair.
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
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsConditionShortDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsEntity;

/**
 * Room implementation of ProductGroupsConditionsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductGroupsConditionsDao_Impl implements ProductGroupsConditionsDao {
  // Database that compiles every statement, runs the query in getByGroupId and owns each write's
  // transaction.
  private final RoomDatabase __db;

  // Compiled DELETE shared across clearTable calls and returned through release after each use.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // REPLACE adapter for insert and insert(list): a row whose key is already stored is deleted and
  // the new one takes its place.
  private final EntityInsertionAdapter<ProductGroupsConditionsEntity> __insertionAdapterOfProductGroupsConditionsEntity;

  // IGNORE adapter used only by insertListIgnore; a row whose key is already stored is skipped and
  // the stored row kept.
  private final EntityInsertionAdapter<ProductGroupsConditionsEntity> __insertionAdapterOfProductGroupsConditionsEntityAsIgnore;

  // Rewrites all nine columns of the row whose id and groupId match the entity.
  private final EntityDeletionOrUpdateAdapter<ProductGroupsConditionsEntity> __updateAdapterOfProductGroupsConditionsEntity;

  // Deletes by the id and groupId pair only, so the other fields of the passed entity play no
  // part.
  private final EntityDeletionOrUpdateAdapter<ProductGroupsConditionsEntity> __deletionAdapterOfProductGroupsConditionsEntity;

  public ProductGroupsConditionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ProductGroupsConditions";
        return _query;
      }
    };
    this.__insertionAdapterOfProductGroupsConditionsEntity = new EntityInsertionAdapter<ProductGroupsConditionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The nine placeholders follow this column list, and bind below fills them in the same
        // order, so a new column means changing both together.
        return "INSERT OR REPLACE INTO `ProductGroupsConditions` (`id`,`groupId`,`name`,`typeId`,`periodId`,`color`,`sortId`,`hasReverseCondition`,`reverseConditionName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroupsConditionsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // typeId, periodId and sortId are bound straight as integers with no null branch, unlike
        // the string fields.
        statement.bindLong(4, entity.getTypeId());
        statement.bindLong(5, entity.getPeriodId());
        if (entity.getColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getColor());
        }
        statement.bindLong(7, entity.getSortId());
        // hasReverseCondition is stored as 1 for true and 0 for false; getByGroupId reads any
        // non-zero value back as true.
        statement.bindLong(8, (entity.getHasReverseCondition() ? 1L : 0L));
        if (entity.getReverseConditionName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getReverseConditionName());
        }
      }
    };
    this.__insertionAdapterOfProductGroupsConditionsEntityAsIgnore = new EntityInsertionAdapter<ProductGroupsConditionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ProductGroupsConditions` (`id`,`groupId`,`name`,`typeId`,`periodId`,`color`,`sortId`,`hasReverseCondition`,`reverseConditionName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroupsConditionsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getTypeId());
        statement.bindLong(5, entity.getPeriodId());
        if (entity.getColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getColor());
        }
        statement.bindLong(7, entity.getSortId());
        statement.bindLong(8, (entity.getHasReverseCondition() ? 1L : 0L));
        if (entity.getReverseConditionName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getReverseConditionName());
        }
      }
    };
    this.__updateAdapterOfProductGroupsConditionsEntity = new EntityDeletionOrUpdateAdapter<ProductGroupsConditionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE part repeats id and groupId as parameters 10 and 11, bound from the same
        // entity. An update can therefore change name, typeId, color and the rest, but it cannot
        // move a row to another id or groupId.
        return "UPDATE OR REPLACE `ProductGroupsConditions` SET `id` = ?,`groupId` = ?,`name` = ?,`typeId` = ?,`periodId` = ?,`color` = ?,`sortId` = ?,`hasReverseCondition` = ?,`reverseConditionName` = ? WHERE `id` = ? AND `groupId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroupsConditionsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getTypeId());
        statement.bindLong(5, entity.getPeriodId());
        if (entity.getColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getColor());
        }
        statement.bindLong(7, entity.getSortId());
        statement.bindLong(8, (entity.getHasReverseCondition() ? 1L : 0L));
        if (entity.getReverseConditionName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getReverseConditionName());
        }
        // Parameters 10 and 11 feed the WHERE test; a null id or groupId there matches no row, so
        // nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getGroupId());
        }
      }
    };
    this.__deletionAdapterOfProductGroupsConditionsEntity = new EntityDeletionOrUpdateAdapter<ProductGroupsConditionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null id or groupId makes its = ? test unknown in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `ProductGroupsConditions` WHERE `id` = ? AND `groupId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroupsConditionsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupId());
        }
      }
    };
  }

  // Returns a list with at most one condition: the rows of groupId sorted by id ascending, then
  // cut to the first by LIMIT 1. The ids are strings, so they sort as text; with ids "10" and "9",
  // "10" comes first and is the one returned.
  @Override
  public List<ProductGroupsConditionShortDto> getByGroupId(final String groupId) {
    // Selects every column with pgc.*, though the loop below reads only five of them.
    final String _sql = "         SELECT pgc.*         FROM ProductGroupsConditions pgc          WHERE pgc.groupId = ?         ORDER BY pgc.id ASC         LIMIT 1         ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupId binds SQL NULL, and groupId = NULL is never true, so the result is then an
    // empty list.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Runs the read outside any explicit transaction; the finally closes the cursor and releases
    // the pooled statement even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the cursor count, which LIMIT 1 keeps at 0 or 1.
      final List<ProductGroupsConditionShortDto> _result = new ArrayList<ProductGroupsConditionShortDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each column's position is looked up by name on every row; a missing column gives -1,
        // which turns that field into null instead of an error.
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
        final int _cursorIndexOfItemColor = CursorUtil.getColumnIndex(_cursor, "color");
        final String _item_color;
        if (_cursorIndexOfItemColor < 0 || _cursor.isNull(_cursorIndexOfItemColor)) {
          _item_color = null;
        } else {
          _item_color = _cursor.getString(_cursorIndexOfItemColor);
        }
        final int _cursorIndexOfItemHasReverseCondition = CursorUtil.getColumnIndex(_cursor, "hasReverseCondition");
        final boolean _item_hasReverseCondition;
        // False when the column is absent, otherwise true for any non-zero stored value.
        _item_hasReverseCondition = _cursorIndexOfItemHasReverseCondition >= 0 && _cursor.getInt(_cursorIndexOfItemHasReverseCondition) != 0;
        final int _cursorIndexOfItemReverseConditionName = CursorUtil.getColumnIndex(_cursor, "reverseConditionName");
        final String _item_reverseConditionName;
        if (_cursorIndexOfItemReverseConditionName < 0 || _cursor.isNull(_cursorIndexOfItemReverseConditionName)) {
          _item_reverseConditionName = null;
        } else {
          _item_reverseConditionName = _cursor.getString(_cursorIndexOfItemReverseConditionName);
        }
        // Arguments follow the DTO constructor's order of id, name, color, hasReverseCondition and
        // reverseConditionName, so reordering that constructor means changing this call.
        final ProductGroupsConditionShortDto _item = new ProductGroupsConditionShortDto(_item_id, _item_name, _item_color, _item_hasReverseCondition, _item_reverseConditionName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empties the table in one transaction; the outer finally releases the shared statement even if
  // the delete throws.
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

  @Override
  public void insert(final ProductGroupsConditionsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGroupsConditionsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers the whole list, so a failure on any row rolls back the rows inserted
  // before it.
  @Override
  public void insert(final List<? extends ProductGroupsConditionsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGroupsConditionsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // For the list [A, A, B] with A's key already stored, both copies of A are skipped and only B is
  // added.
  @Override
  public void insertListIgnore(final List<? extends ProductGroupsConditionsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGroupsConditionsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductGroupsConditionsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductGroupsConditionsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per entity inside this single transaction; an entity with
  // no matching row changes nothing.
  @Override
  public void update(final List<? extends ProductGroupsConditionsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductGroupsConditionsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductGroupsConditionsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductGroupsConditionsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity in turn by id and groupId, all in one transaction.
  @Override
  public void delete(final List<? extends ProductGroupsConditionsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductGroupsConditionsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because strings, integers and the 1/0 flag bind without any type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
