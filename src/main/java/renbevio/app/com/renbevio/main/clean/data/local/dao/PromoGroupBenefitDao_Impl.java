/*
 * Stores and reads rows of the PromoGroupBenefits table through Room's SQLite layer, mapping each
 * row to a PromoGroupBenefitEntity. The constructor prepares four entity adapters and one shared
 * delete statement, each binding entity fields to positional placeholders. The write methods then
 * wrap each adapter call in a transaction that commits only if setTransactionSuccessful runs
 * before endTransaction. loadData returns LiveData that reruns its SELECT whenever the table
 * changes. Two methods build IN (...) SQL with one placeholder per given promo group id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PromoGroupBenefitDao_Impl implements PromoGroupBenefitDao {
  /**
   * Database handle shared by every adapter and query here; all writes begin and end their
   * transaction on it.
   */
  private final RoomDatabase db;

  /**
   * On a constraint conflict, INSERT OR REPLACE removes the existing row and inserts the new one
   * instead of failing.
   */
  private final EntityInsertionAdapter<PromoGroupBenefitEntity> insertAdapter;

  /**
   * On a constraint conflict, INSERT OR IGNORE skips that row silently, and the other rows in the
   * same call are still inserted.
   */
  private final EntityInsertionAdapter<PromoGroupBenefitEntity> insertIgnoreAdapter;

  /**
   * Only the id is bound, so the other fields of the entity passed in have no effect on which row
   * is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<PromoGroupBenefitEntity> deleteAdapter;

  /**
   * With OR ABORT, a constraint conflict makes the statement throw, so the surrounding transaction
   * is not marked successful and is rolled back.
   */
  private final EntityDeletionOrUpdateAdapter<PromoGroupBenefitEntity> updateAdapter;

  /**
   * Compiled once and reused across clearTable calls through acquire and release.
   */
  private final SharedSQLiteStatement clearTableStatement;

  public PromoGroupBenefitDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<PromoGroupBenefitEntity>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromoGroupBenefitEntity entity) {
        // The nullable id and promoGroupId are bound as SQL NULL rather than passing null to
        // bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPromoGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoGroupId());
        }
        // benefitTypeId and linkItemTypeId come from primitive getters and are bound directly,
        // while benefitCount is a boxed Integer and needs the null check.
        statement.bindLong(3, entity.getBenefitTypeId());
        if (entity.getBenefitCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBenefitCount());
        }
        statement.bindLong(5, entity.getLinkItemTypeId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The five placeholders must stay in the same order as the bind indexes 1 to 5 above;
        // reordering the columns here without changing bind would store values in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `PromoGroupBenefits` (`id`,`promoGroupId`,`benefitTypeId`,`benefitCount`,`linkItemTypeId`) VALUES (?,?,?,?,?)";
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<PromoGroupBenefitEntity>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromoGroupBenefitEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPromoGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoGroupId());
        }
        statement.bindLong(3, entity.getBenefitTypeId());
        if (entity.getBenefitCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBenefitCount());
        }
        statement.bindLong(5, entity.getLinkItemTypeId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Binding is identical to insertAdapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `PromoGroupBenefits` (`id`,`promoGroupId`,`benefitTypeId`,`benefitCount`,`linkItemTypeId`) VALUES (?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PromoGroupBenefitEntity>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromoGroupBenefitEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `PromoGroupBenefits` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PromoGroupBenefitEntity>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromoGroupBenefitEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPromoGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoGroupId());
        }
        statement.bindLong(3, entity.getBenefitTypeId());
        if (entity.getBenefitCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBenefitCount());
        }
        statement.bindLong(5, entity.getLinkItemTypeId());
        // Placeholder 6 is the WHERE id, bound to the same id as placeholder 1, so the row is
        // located by its current id and its id is rewritten unchanged.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `PromoGroupBenefits` SET `id` = ?,`promoGroupId` = ?,`benefitTypeId` = ?,`benefitCount` = ?,`linkItemTypeId` = ? WHERE `id` = ?";
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String query = "DELETE FROM PromoGroupBenefits";
        return query;
      }
    };
  }

  @Override
  public void insert(final PromoGroupBenefitEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the insert back.
      insertAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PromoGroupBenefitEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any element also undoes the
      // elements inserted before it.
      insertAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PromoGroupBenefitEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Conflicting elements are skipped, not failed, so this transaction normally commits even
      // when some rows were already present.
      insertIgnoreAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final PromoGroupBenefitEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The number of rows affected, returned by handle, is discarded.
      deleteAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PromoGroupBenefitEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Deletes element by element inside one transaction; all deletions commit together or none
      // do.
      deleteAdapter.handleMultiple(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final PromoGroupBenefitEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A null or unmatched id updates no row and raises no error.
      updateAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PromoGroupBenefitEntity> entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One UPDATE per element; an abort on any element rolls back the earlier updates in the
      // list.
      updateAdapter.handleMultiple(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction, and the outer finally returns it to the
    // shared pool even if execution throws.
    final SupportSQLiteStatement stmt = clearTableStatement.acquire();
    try {
      db.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      clearTableStatement.release(stmt);
    }
  }

  @Override
  public LiveData<List<PromoGroupBenefitEntity>> loadData() {
    final String _sql = "SELECT * FROM PromoGroupBenefits";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which table to watch; false runs the
    // callable outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"PromoGroupBenefits"}, false, new Callable<List<PromoGroupBenefitEntity>>() {
      @Override
      @Nullable
      public List<PromoGroupBenefitEntity> call() throws Exception {
        // Runs again on every recompute of the LiveData, each time reading the full table afresh.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by name because SELECT * fixes no column order; a missing column
          // throws instead of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPromoGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoGroupId");
          final int _cursorIndexOfBenefitTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitTypeId");
          final int _cursorIndexOfBenefitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitCount");
          final int _cursorIndexOfLinkItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkItemTypeId");
          final List<PromoGroupBenefitEntity> _result = new ArrayList<PromoGroupBenefitEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PromoGroupBenefitEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPromoGroupId;
            if (_cursor.isNull(_cursorIndexOfPromoGroupId)) {
              _tmpPromoGroupId = null;
            } else {
              _tmpPromoGroupId = _cursor.getString(_cursorIndexOfPromoGroupId);
            }
            final int _tmpBenefitTypeId;
            // Read without a null check because the entity field is a primitive int.
            _tmpBenefitTypeId = _cursor.getInt(_cursorIndexOfBenefitTypeId);
            final Integer _tmpBenefitCount;
            if (_cursor.isNull(_cursorIndexOfBenefitCount)) {
              _tmpBenefitCount = null;
            } else {
              _tmpBenefitCount = _cursor.getInt(_cursorIndexOfBenefitCount);
            }
            final int _tmpLinkItemTypeId;
            _tmpLinkItemTypeId = _cursor.getInt(_cursorIndexOfLinkItemTypeId);
            // Constructor arguments follow column order: id, promoGroupId, benefitTypeId,
            // benefitCount, linkItemTypeId.
            _item = new PromoGroupBenefitEntity(_tmpId,_tmpPromoGroupId,_tmpBenefitTypeId,_tmpBenefitCount,_tmpLinkItemTypeId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The callable may rerun the query many times, so the pooled query object is released only
      // when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getAllPromoGroupsByPromoIds(final List<String> promoGroupIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example: ids ["a","b","c"] give "SELECT id FROM PromoGroupBenefits WHERE promoGroupId IN
    // (?,?,?)", with "a" bound to 1, "b" to 2 and "c" to 3.
    _stringBuilder.append("SELECT id FROM PromoGroupBenefits WHERE promoGroupId IN (");
    final int _inputSize = promoGroupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : promoGroupIds) {
      if (_item == null) {
        // A null element binds NULL, which no promoGroupId can equal under IN, so it matches
        // nothing.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The result holds the `id` column of the matching rows, not their promoGroupId values, in
      // the order the cursor returns them.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // Only one column is selected, so index 0 is always `id`.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the cursor is closed, returning the query object to its pool.
      _statement.release();
    }
  }

  @Override
  public void clearTableByPromoGroupIds(final List<String> promoGroupIds) {
    db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PromoGroupBenefits WHERE promoGroupId IN (");
    // Same placeholder expansion as getAllPromoGroupsByPromoIds, one `?` per list element.
    StringUtil.appendPlaceholders(_stringBuilder, promoGroupIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the placeholder count depends on the list size.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : promoGroupIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.beginTransaction();
    try {
      // Removes every row whose promoGroupId equals any list element; rows with a NULL
      // promoGroupId are never matched.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a String or integer bound directly, so no type converter classes are needed.
    return Collections.emptyList();
  }
}
