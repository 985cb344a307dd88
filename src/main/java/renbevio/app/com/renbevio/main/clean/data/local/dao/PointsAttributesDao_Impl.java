/*
 * Stores and reads per-sale-point attribute values in the PointsAttributes table through the Room
 * library, implementing PointsAttributesDao over a supplied RoomDatabase. The constructor compiles
 * every write statement once: two insert adapters that differ only in conflict policy, a delete
 * adapter and an update adapter keyed on attributeId plus salePointId, and two shared statements,
 * one clearing the table and one changing a single value. Each write method runs in its own
 * transaction and commits only when no exception escapes. Reads bind arguments into a pooled
 * RoomSQLiteQuery and map the cursor into entities, strings or PointAttributesDomain objects;
 * loadData instead returns LiveData that re-runs its query whenever PointsAttributes changes. Most
 * reads inner-join PointAttributesForUser on attributeId, so a stored value without a matching
 * attribute definition never shows up in them.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsAttributesEntity;
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PointsAttributesDao_Impl implements PointsAttributesDao {
  /**
   * Database that every statement below is compiled against and every transaction is opened on; it
   * is set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Insert path used by both insert overloads: on a uniqueness conflict the old row is removed and
   * the new one written, so re-inserting a stored attributeId/salePointId pair overwrites its
   * value.
   */
  private final EntityInsertionAdapter<PointsAttributesEntity> __insertionAdapterOfPointsAttributesEntity;

  /**
   * Binds columns exactly like the replacing adapter but uses INSERT OR IGNORE, and only
   * insertListIgnore uses it: a conflicting row is skipped and the stored value kept.
   */
  private final EntityInsertionAdapter<PointsAttributesEntity> __insertionAdapterOfPointsAttributesEntity_1;

  /**
   * Matches rows by the two key columns only; the entity's value field is never bound and plays no
   * part in which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<PointsAttributesEntity> __deletionAdapterOfPointsAttributesEntity;

  /**
   * Binds five parameters: the new attributeId, salePointId and value, then the same attributeId
   * and salePointId again to locate the row.
   */
  private final EntityDeletionOrUpdateAdapter<PointsAttributesEntity> __updateAdapterOfPointsAttributesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Compiled once and reused by updateAttributeBySalePointIdAndEditable through acquire and
   * release, so repeated calls do not recompile the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAttributeBySalePointIdAndEditable;

  public PointsAttributesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointsAttributesEntity = new EntityInsertionAdapter<PointsAttributesEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PointsAttributes` (`attributeId`,`salePointId`,`value`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsAttributesEntity value) {
        // Each nullable field is checked so a missing value goes through bindNull rather than
        // bindString; positions 1 to 3 follow the column order in the INSERT.
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePointId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    this.__insertionAdapterOfPointsAttributesEntity_1 = new EntityInsertionAdapter<PointsAttributesEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PointsAttributes` (`attributeId`,`salePointId`,`value`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsAttributesEntity value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePointId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfPointsAttributesEntity = new EntityDeletionOrUpdateAdapter<PointsAttributesEntity>(__db) {
      @Override
      protected String createQuery() {
        // A null key field is bound as NULL, and since a comparison with NULL is never true in
        // SQL, such an entity deletes nothing.
        return "DELETE FROM `PointsAttributes` WHERE `attributeId` = ? AND `salePointId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsAttributesEntity value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePointId());
        }
      }
    };
    this.__updateAdapterOfPointsAttributesEntity = new EntityDeletionOrUpdateAdapter<PointsAttributesEntity>(__db) {
      @Override
      protected String createQuery() {
        // SET writes the key columns with the same values the WHERE clause matches on, so in
        // practice only value changes; OR ABORT makes a constraint violation fail the statement,
        // and an entity with no matching row updates nothing.
        return "UPDATE OR ABORT `PointsAttributes` SET `attributeId` = ?,`salePointId` = ?,`value` = ? WHERE `attributeId` = ? AND `salePointId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PointsAttributesEntity value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSalePointId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getAttributeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttributeId());
        }
        if (value.getSalePointId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSalePointId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed regardless of sale point.
        final String _query = "DELETE FROM PointsAttributes";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttributeBySalePointIdAndEditable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is value, attributeId, salePointId, which differs from the method's
        // parameter order; the binding in updateAttributeBySalePointIdAndEditable maps them by
        // position.
        final String _query = "UPDATE PointsAttributes\n"
                + "               SET value = ?\n"
                + "               WHERE attributeId = ? \n"
                + "           AND salePointId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PointsAttributesEntity items) {
    // Room's check that this blocking call is not made from inside a coroutine-style suspending
    // transaction; it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single item goes through the replacing adapter; an exception here skips
      // setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfPointsAttributesEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PointsAttributesEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so either the whole list is written or, after a failure
      // part-way through, none of it is; an empty list commits an empty transaction.
      __insertionAdapterOfPointsAttributesEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PointsAttributesEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows are skipped rather than aborting, so the rest of the list is still
      // written and existing values win over incoming ones.
      __insertionAdapterOfPointsAttributesEntity_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PointsAttributesEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded; deleting an entity that is not
      // stored raises no error.
      __deletionAdapterOfPointsAttributesEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PointsAttributesEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own key pair, all within the one transaction, so a failure
      // undoes the deletes already made in this call.
      __deletionAdapterOfPointsAttributesEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PointsAttributesEntity items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Changes at most the rows matching this key pair; the count returned by handle is dropped,
      // so the caller cannot tell whether any row matched.
      __updateAdapterOfPointsAttributesEntity.handle(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PointsAttributesEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item reuses the compiled update; an abort on any item rolls back the updates already
      // applied in this call.
      __updateAdapterOfPointsAttributesEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in the outer finally, so
    // it goes back for reuse even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Observers of PointsAttributes, such as the LiveData from loadData, are notified through
        // Room's invalidation tracker once the transaction ends.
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
  public void updateAttributeBySalePointIdAndEditable(final String salePointId,
      final String attributeId, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttributeBySalePointIdAndEditable.acquire();
    // Example: salePointId "S1", attributeId "A1", value "5" binds 1 = "5", 2 = "A1", 3 = "S1",
    // giving SET value = '5' WHERE attributeId = 'A1' AND salePointId = 'S1'.
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (attributeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attributeId);
    }
    _argIndex = 3;
    if (salePointId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, salePointId);
    }
    // Parameters are bound before the transaction opens; the update changes every row matching
    // both ids, and none when either id is null, because equality with NULL never matches.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAttributeBySalePointIdAndEditable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PointsAttributesEntity>> loadData() {
    final String _sql = "SELECT * FROM PointsAttributes";
    // No bind arguments; the same query object serves every re-run of the callable below, so it is
    // released only in finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable is re-run whenever the invalidation tracker reports a change to
    // PointsAttributes, and each result is delivered to observers of the returned LiveData; false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PointsAttributes"}, false, new Callable<List<PointsAttributesEntity>>() {
      @Override
      public List<PointsAttributesEntity> call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and the lookup throws if
          // the result lacks a column.
          final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
          final int _cursorIndexOfSalePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePointId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // getCount sizes the list up front; an empty table yields an empty list, never null.
          final List<PointsAttributesEntity> _result = new ArrayList<PointsAttributesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointsAttributesEntity _item;
            final String _tmpAttributeId;
            if (_cursor.isNull(_cursorIndexOfAttributeId)) {
              _tmpAttributeId = null;
            } else {
              _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
            }
            final String _tmpSalePointId;
            if (_cursor.isNull(_cursorIndexOfSalePointId)) {
              _tmpSalePointId = null;
            } else {
              _tmpSalePointId = _cursor.getString(_cursorIndexOfSalePointId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new PointsAttributesEntity(_tmpAttributeId,_tmpSalePointId,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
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
  public List<PointAttributesDomain> getAttributesBySalePointIdAndEditable(final String salePointId,
      final int isEditable) {
    // The inner join keeps only values whose attribute has a PointAttributesForUser row; rows with
    // answerFormatId 10 are excluded, and so are rows whose answerFormatId is NULL, because !=
    // against NULL is not true.
    final String _sql = "SELECT *\n"
            + "               FROM PointAttributesForUser pafu\n"
            + "               JOIN PointsAttributes pa ON pafu.attributeId = pa.attributeId\n"
            + "               WHERE pa.salePointId = ? AND pafu.isEditable = ? \n"
            + "                 AND pafu.answerFormatId != 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (salePointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salePointId);
    }
    _argIndex = 2;
    // The flag is bound as an integer and compared with pafu.isEditable, so passing 1 returns only
    // rows stored with 1; a null salePointId matches nothing.
    _statement.bindLong(_argIndex, isEditable);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * over the join yields attributeId from both tables; the join condition makes the
      // two equal, so whichever index is found gives the same string.
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
      final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
      final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDynamic");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsObligatory");
      final int _cursorIndexOfSalePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePointId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<PointAttributesDomain> _result = new ArrayList<PointAttributesDomain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointAttributesDomain _item;
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        final String _tmpOriginalName;
        if (_cursor.isNull(_cursorIndexOfOriginalName)) {
          _tmpOriginalName = null;
        } else {
          _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
        }
        final String _tmpLocalizedName;
        if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
          _tmpLocalizedName = null;
        } else {
          _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
        }
        // sortId may be NULL and is kept as a boxed Integer, while the four flag columns are read
        // with getInt into primitives.
        final Integer _tmpSortId;
        if (_cursor.isNull(_cursorIndexOfSortId)) {
          _tmpSortId = null;
        } else {
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        }
        final int _tmpIsEditable;
        _tmpIsEditable = _cursor.getInt(_cursorIndexOfIsEditable);
        final int _tmpIsDynamic;
        _tmpIsDynamic = _cursor.getInt(_cursorIndexOfIsDynamic);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpIsObligatory;
        _tmpIsObligatory = _cursor.getInt(_cursorIndexOfIsObligatory);
        final String _tmpSalePointId;
        if (_cursor.isNull(_cursorIndexOfSalePointId)) {
          _tmpSalePointId = null;
        } else {
          _tmpSalePointId = _cursor.getString(_cursorIndexOfSalePointId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        // The constructor order differs from the column reads: ids and value come first, then the
        // names and sortId, then isDynamic, isDefault, isObligatory, with isEditable last.
        _item = new PointAttributesDomain(_tmpAttributeId,_tmpSalePointId,_tmpValue,_tmpOriginalName,_tmpLocalizedName,_tmpSortId,_tmpIsDynamic,_tmpIsDefault,_tmpIsObligatory,_tmpIsEditable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released in finally, so a mapping failure still returns
      // the query to the pool; unlike loadData, no later re-run needs it.
      _statement.release();
    }
  }

  @Override
  public List<PointAttributesDomain> getPhotoAttributesBySalePointId(final String salePointId,
      final String photoFormatId) {
    // Uses the same join as the editable lookup, but filters on an exact answerFormatId match and
    // sorts by sortId ascending; in SQLite, rows with a NULL sortId sort first.
    final String _sql = "SELECT *\n"
            + "               FROM PointAttributesForUser pafu\n"
            + "               JOIN PointsAttributes pa ON pafu.attributeId = pa.attributeId\n"
            + "               WHERE pa.salePointId = ? AND pafu.answerFormatId == ?\n"
            + "               ORDER BY sortId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (salePointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salePointId);
    }
    _argIndex = 2;
    // The format id is bound as text; a null id matches nothing, because == NULL is never true.
    if (photoFormatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoFormatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
      final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
      final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDynamic");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsObligatory");
      final int _cursorIndexOfSalePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePointId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<PointAttributesDomain> _result = new ArrayList<PointAttributesDomain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointAttributesDomain _item;
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        final String _tmpOriginalName;
        if (_cursor.isNull(_cursorIndexOfOriginalName)) {
          _tmpOriginalName = null;
        } else {
          _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
        }
        final String _tmpLocalizedName;
        if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
          _tmpLocalizedName = null;
        } else {
          _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
        }
        final Integer _tmpSortId;
        if (_cursor.isNull(_cursorIndexOfSortId)) {
          _tmpSortId = null;
        } else {
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        }
        final int _tmpIsEditable;
        _tmpIsEditable = _cursor.getInt(_cursorIndexOfIsEditable);
        final int _tmpIsDynamic;
        _tmpIsDynamic = _cursor.getInt(_cursorIndexOfIsDynamic);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpIsObligatory;
        _tmpIsObligatory = _cursor.getInt(_cursorIndexOfIsObligatory);
        final String _tmpSalePointId;
        if (_cursor.isNull(_cursorIndexOfSalePointId)) {
          _tmpSalePointId = null;
        } else {
          _tmpSalePointId = _cursor.getString(_cursorIndexOfSalePointId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new PointAttributesDomain(_tmpAttributeId,_tmpSalePointId,_tmpValue,_tmpOriginalName,_tmpLocalizedName,_tmpSortId,_tmpIsDynamic,_tmpIsDefault,_tmpIsObligatory,_tmpIsEditable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String loadQrDate(final String salePointId) {
    // Only the value column is selected; LIMIT 1 with no ORDER BY returns one unspecified row if
    // several attributes named QrDate hold a value for the sale point.
    final String _sql = "SELECT pa.value\n"
            + "               FROM PointAttributesForUser pafu\n"
            + "               JOIN PointsAttributes pa ON pafu.attributeId = pa.attributeId\n"
            + "               WHERE pa.salePointId = ? AND pafu.originalName = 'QrDate'\n"
            + "           LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (salePointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salePointId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null is returned both when no row matches and when the stored value is NULL, so callers
      // cannot tell the two cases apart.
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
  public List<String> getAttributesForFilter() {
    // The inner join means an attribute is listed only if at least one sale point stores a value
    // for it; GROUP BY pafu.attributeId collapses those rows so each attribute's name appears
    // once, ordered by pafu.sortId. Example: one attribute with values at three sale points yields
    // a single LocalizedName.
    final String _sql = "SELECT LocalizedName\n"
            + "                FROM PointAttributesForUser pafu\n"
            + "                JOIN PointsAttributes pa ON pafu.attributeId = pa.attributeId\n"
            + "                WHERE pafu.isDefault = 0 AND pafu.originalName NOT LIKE '%photo%'\n"
            + "                                         AND pafu.originalName != 'OpenAssignmentsQty'\n"
            + "                                         AND pafu.originalName != 'ObligatoryQuestionsQty'\n"
            + "                     GROUP BY pafu.attributeId\n"
            + "                     ORDER BY pafu.sortId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is read by position since only one column is selected; a NULL name is kept as a
        // null entry in the list.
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
      _statement.release();
    }
  }

  @Override
  public List<String> getAttributesValuesForFacetFilter(final String attributeName) {
    // The facet clause limits values to sale points listed in PointsOfSaleFacet, but when that
    // table is empty the count check makes the condition true and every sale point counts. GROUP
    // BY value returns each distinct value once: stored values "x", "x", "y" give two entries.
    final String _sql = "SELECT value FROM PointAttributesForUser pafu\n"
            + "               JOIN PointsAttributes pa ON pafu.attributeId = pa.attributeId\n"
            + "               WHERE localizedName = ?\n"
            + "                    AND pafu.isDefault = 0 \n"
            + "                    AND pafu.originalName NOT LIKE '%photo%'\n"
            + "                    AND pafu.originalName != 'OpenAssignmentsQty'\n"
            + "                    AND pafu.originalName != 'ObligatoryQuestionsQty'\n"
            + "                    AND ((pa.salePointId IN (SELECT pointId FROM PointsOfSaleFacet))\n"
            + "                                  OR ((SELECT count(*) FROM PointsOfSaleFacet) = 0)) \n"
            + "               GROUP BY value ORDER BY sortId, localizedName;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (attributeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is matched against localizedName, the same names getAttributesForFilter
      // returns, so its results can be passed straight back here.
      _statement.bindString(_argIndex, attributeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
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
      _statement.release();
    }
  }

  @Override
  public List<PointsAttributesEntity> getAttributesByOriginalName(final String originalName) {
    // Selecting only pa.* leaves exactly the three entity columns, so no join column clashes; one
    // entity is returned per stored value, across all sale points.
    final String _sql = "SELECT pa.* FROM PointsAttributes pa\n"
            + "              JOIN PointAttributesForUser pafu ON pa.attributeId = pafu.attributeId\n"
            + "              WHERE pafu.originalName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (originalName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originalName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfSalePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePointId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<PointsAttributesEntity> _result = new ArrayList<PointsAttributesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointsAttributesEntity _item;
        final String _tmpAttributeId;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        }
        final String _tmpSalePointId;
        if (_cursor.isNull(_cursorIndexOfSalePointId)) {
          _tmpSalePointId = null;
        } else {
          _tmpSalePointId = _cursor.getString(_cursorIndexOfSalePointId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new PointsAttributesEntity(_tmpAttributeId,_tmpSalePointId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every mapped column here is read directly as a String or an int,
   * so no type converter is required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
