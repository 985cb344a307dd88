/*
 * Stores and reads PointAttributesForUser rows in a Room database, mapping them to
 * PointAttributesForUserEntity objects and, for two join queries, to PointAttributePhotoDomain
 * objects. Writes go through adapters built once in the constructor; each public write method
 * wraps its adapter call in its own transaction, so a failure rolls back everything that call did.
 * Reads bind parameters into a pooled RoomSQLiteQuery, walk a Cursor and release the query in a
 * finally block. loadData instead returns LiveData that reruns its query when the table is
 * invalidated. Booleans are stored as 1/0 integers and read back with any nonzero value meaning
 * true.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointAttributesForUserEntity;
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributePhotoDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PointAttributesForUserDao against one RoomDatabase; every method except loadData and
 * getRequiredConverters runs synchronously on the caller's thread after asserting it is not inside
 * a suspending transaction.
 */
@SuppressWarnings("unchecked")
public final class PointAttributesForUserDao_Impl implements PointAttributesForUserDao {
  /**
   * Database that all statements, transactions and the invalidation tracker used by loadData
   * belong to.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used by both insert overloads; its conflict clause is REPLACE.
   */
  private final EntityInsertionAdapter<PointAttributesForUserEntity> __insertionAdapterOfPointAttributesForUserEntity;

  /**
   * Insert adapter used only by insertListIgnore; it binds exactly like the one above and differs
   * only in its IGNORE conflict clause.
   */
  private final EntityInsertionAdapter<PointAttributesForUserEntity> __insertionAdapterOfPointAttributesForUserEntity_1;

  /**
   * Deletes by attributeId alone; the entity's other fields play no part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<PointAttributesForUserEntity> __deletionAdapterOfPointAttributesForUserEntity;

  /**
   * Rewrites every column of the row whose attributeId matches the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<PointAttributesForUserEntity> __updateAdapterOfPointAttributesForUserEntity;

  /**
   * Single reusable statement for clearTable; it must be acquired before use and released
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Builds all adapters and the shared statement once, so every later call reuses them instead of
   * rebuilding SQL.
   */
  public PointAttributesForUserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 9 follow the column list in createQuery below; changing one without
    // the other puts values into the wrong columns.
    this.__insertionAdapterOfPointAttributesForUserEntity = new EntityInsertionAdapter<PointAttributesForUserEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final PointAttributesForUserEntity value) {
        // Nullable text columns are bound as SQL NULL rather than as a string.
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getOriginalName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginalName());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalizedName());
        }
        // sortId is a nullable number, bound as a long when present.
        if (value.getSortId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSortId());
        }
        // Each flag is stored as 1 for true and 0 for false, which is the encoding the readers and
        // the isEditable query parameter rely on.
        final int _tmp;
        _tmp = value.isEditable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDynamic() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDefault() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsObligatory() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // answerFormatId is the text column that the photo queries later filter on.
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnswerFormatId());
        }
      }

      @Override
      protected String createQuery() {
        // With REPLACE, a row that conflicts with an existing one is removed and the new values
        // written, so inserting an entity with an existing attributeId overwrites that row's
        // fields.
        return "INSERT OR REPLACE INTO `PointAttributesForUser` (`attributeId`,`originalName`,`localizedName`,`sortId`,`isEditable`,`isDynamic`,`isDefault`,`IsObligatory`,`answerFormatId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    // Same binding as the first adapter, repeated because each adapter owns its own statement.
    this.__insertionAdapterOfPointAttributesForUserEntity_1 = new EntityInsertionAdapter<PointAttributesForUserEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final PointAttributesForUserEntity value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getOriginalName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginalName());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalizedName());
        }
        if (value.getSortId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSortId());
        }
        final int _tmp;
        _tmp = value.isEditable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDynamic() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDefault() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsObligatory() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnswerFormatId());
        }
      }

      @Override
      protected String createQuery() {
        // With IGNORE, a conflicting row is skipped and the stored row stays as it was, while the
        // other rows in the same list are still inserted.
        return "INSERT OR IGNORE INTO `PointAttributesForUser` (`attributeId`,`originalName`,`localizedName`,`sortId`,`isEditable`,`isDynamic`,`isDefault`,`IsObligatory`,`answerFormatId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only parameter 1, the key used in the WHERE clause.
    this.__deletionAdapterOfPointAttributesForUserEntity = new EntityDeletionOrUpdateAdapter<PointAttributesForUserEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final PointAttributesForUserEntity value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `PointAttributesForUser` WHERE `attributeId` = ?";
      }
    };
    // Takes ten parameters: positions 1 to 9 are the new column values and position 10 is the
    // attributeId that picks the row.
    this.__updateAdapterOfPointAttributesForUserEntity = new EntityDeletionOrUpdateAdapter<PointAttributesForUserEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final PointAttributesForUserEntity value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getOriginalName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginalName());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalizedName());
        }
        if (value.getSortId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSortId());
        }
        final int _tmp;
        _tmp = value.isEditable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDynamic() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDefault() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsObligatory() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnswerFormatId());
        }
        // Position 10 is filled from the same getAttributeId as position 1, so an update writes
        // back the same key and never moves a row to another attributeId.
        if (value.getAttributeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAttributeId());
        }
      }

      @Override
      protected String createQuery() {
        // ABORT makes a constraint violation throw; the calling method then ends its transaction
        // without marking it successful, which rolls back the whole update call.
        return "UPDATE OR ABORT `PointAttributesForUser` SET `attributeId` = ?,`originalName` = ?,`localizedName` = ?,`sortId` = ?,`isEditable` = ?,`isDynamic` = ?,`isDefault` = ?,`IsObligatory` = ?,`answerFormatId` = ? WHERE `attributeId` = ?";
      }
    };
    // Unconditional delete of every row in the table.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PointAttributesForUser";
        return _query;
      }
    };
  }

  /**
   * Begin, run, mark successful, end: if the insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls the change back.
   */
  @Override
  public void insert(final PointAttributesForUserEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointAttributesForUserEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All list elements are inserted in one transaction, so one failing element undoes the earlier
   * elements of the same call.
   */
  @Override
  public void insert(final List<? extends PointAttributesForUserEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointAttributesForUserEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: the table holds attribute A; inserting [A with new names, B] keeps the old A
   * unchanged and adds B.
   */
  @Override
  public void insertListIgnore(final List<? extends PointAttributesForUserEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointAttributesForUserEntity_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removing an entity whose attributeId has no row changes nothing and does not throw.
   */
  @Override
  public void delete(final PointAttributesForUserEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPointAttributesForUserEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each element by attributeId inside one transaction.
   */
  @Override
  public void delete(final List<? extends PointAttributesForUserEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPointAttributesForUserEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An entity whose attributeId matches no row leaves the table unchanged.
   */
  @Override
  public void update(final PointAttributesForUserEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointAttributesForUserEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each element in one transaction; an ABORT on any element rolls back the ones already
   * updated in this call.
   */
  @Override
  public void update(final List<? extends PointAttributesForUserEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointAttributesForUserEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in a transaction; the shared statement is released in the outer finally so
   * it is returned even when the delete or the transaction fails.
   */
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Returns LiveData whose value is the full table; the query runs on Room's background executor
   * when the LiveData is active and again after each invalidation of the table.
   */
  @Override
  public LiveData<List<PointAttributesForUserEntity>> loadData() {
    final String _sql = "SELECT * FROM PointAttributesForUser";
    // No placeholders, so the query takes zero arguments and is reused unchanged on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only PointAttributesForUser is watched, so writes to other tables do not refresh this
    // LiveData; false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PointAttributesForUser"}, false, new Callable<List<PointAttributesForUserEntity>>() {
      @Override
      public List<PointAttributesForUserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, before the loop, and a missing column
          // throws instead of yielding wrong data.
          final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
          final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
          final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDynamic");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsObligatory");
          final int _cursorIndexOfAnswerFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerFormatId");
          // Capacity is preset to the row count, so the list never grows during the loop.
          final List<PointAttributesForUserEntity> _result = new ArrayList<PointAttributesForUserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointAttributesForUserEntity _item;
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
            // Flags are read as integers and turned into booleans, the reverse of the 1/0 binding
            // used on insert and update.
            final boolean _tmpIsEditable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
            _tmpIsEditable = _tmp != 0;
            final boolean _tmpIsDynamic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDynamic);
            _tmpIsDynamic = _tmp_1 != 0;
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final boolean _tmpIsObligatory;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsObligatory);
            _tmpIsObligatory = _tmp_3 != 0;
            final String _tmpAnswerFormatId;
            if (_cursor.isNull(_cursorIndexOfAnswerFormatId)) {
              _tmpAnswerFormatId = null;
            } else {
              _tmpAnswerFormatId = _cursor.getString(_cursorIndexOfAnswerFormatId);
            }
            // Argument order must match the entity constructor: id, names, sortId, the four flags,
            // then answerFormatId.
            _item = new PointAttributesForUserEntity(_tmpAttributeId,_tmpOriginalName,_tmpLocalizedName,_tmpSortId,_tmpIsEditable,_tmpIsDynamic,_tmpIsDefault,_tmpIsObligatory,_tmpAnswerFormatId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every refresh, so it is returned to the pool only when this
      // Callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists every attribute whose answerFormatId is the string '10', each paired with its value for
   * one sale point when such a value exists.
   */
  @Override
  public List<PointAttributePhotoDomain> loadPhotoAttributesBySalePointId(
      final String salePointId) {
    // LEFT JOIN keeps attributes with no PointsAttributes row for the sale point; for them pa is
    // NULL, so salePointId falls back to the bound argument and value is null. Example: sale point
    // S1, attribute A has a value V for S1 and B has none, giving (A, S1, V) and (B, S1, null).
    // isDefault and isEditable fall back to 0 when NULL.
    final String _sql = "SELECT pafu.attributeId, pafu.originalName, pafu.localizedName, \n                coalesce(pa.salePointId, ?) AS salePointId,\n                coalesce(pafu.isDefault, 0) AS isDefault, \n                coalesce(pafu.isEditable, 0) AS isEditable,\n                pa.value\n              FROM PointAttributesForUser pafu\n              LEFT JOIN PointsAttributes pa ON pafu.attributeId = pa.attributeId AND pa.salePointId = ? \n              WHERE pafu.answerFormatId = '10' \n              ORDER BY sortId";
    // The SQL has two placeholders, the coalesce fallback and the join condition, and both receive
    // salePointId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null salePointId binds NULL; pa.salePointId = NULL is never true, so no values join and
    // every returned salePointId is null.
    if (salePointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salePointId);
    }
    _argIndex = 2;
    if (salePointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salePointId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, so this method blocks until the query finishes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position 0 to 6 in SELECT order, not by name; reordering the SELECT
      // list requires changing these indexes.
      final List<PointAttributePhotoDomain> _result = new ArrayList<PointAttributePhotoDomain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointAttributePhotoDomain _item;
        final String _tmpAttributeId;
        if (_cursor.isNull(0)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(0);
        }
        final String _tmpOriginalName;
        if (_cursor.isNull(1)) {
          _tmpOriginalName = null;
        } else {
          _tmpOriginalName = _cursor.getString(1);
        }
        final String _tmpLocalizedName;
        if (_cursor.isNull(2)) {
          _tmpLocalizedName = null;
        } else {
          _tmpLocalizedName = _cursor.getString(2);
        }
        final String _tmpSalePointId;
        if (_cursor.isNull(3)) {
          _tmpSalePointId = null;
        } else {
          _tmpSalePointId = _cursor.getString(3);
        }
        // isDefault and isEditable stay nullable Integers here, 0 or 1 as stored, rather than
        // booleans.
        final Integer _tmpIsDefault;
        if (_cursor.isNull(4)) {
          _tmpIsDefault = null;
        } else {
          _tmpIsDefault = _cursor.getInt(4);
        }
        final Integer _tmpIsEditable;
        if (_cursor.isNull(5)) {
          _tmpIsEditable = null;
        } else {
          _tmpIsEditable = _cursor.getInt(5);
        }
        final String _tmpValue;
        if (_cursor.isNull(6)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(6);
        }
        // Constructor order: id, names, sale point, isDefault, isEditable, value.
        _item = new PointAttributePhotoDomain(_tmpAttributeId,_tmpOriginalName,_tmpLocalizedName,_tmpSalePointId,_tmpIsDefault,_tmpIsEditable,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like the single sale point query but for several sale points at once, so one attribute can
   * come back once per sale point that has a value for it.
   */
  @Override
  public List<PointAttributePhotoDomain> loadPhotoAttributesBySalePointIds(
      final List<String> salePointIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Unmatched attributes get an empty string for salePointId instead of a bound fallback, and
    // isDefault and isEditable are not selected at all.
    _stringBuilder.append("SELECT pafu.attributeId, pafu.originalName, pafu.localizedName, coalesce(pa.salePointId, '') AS salePointId, pa.value");
    _stringBuilder.append("\n");
    _stringBuilder.append("              FROM PointAttributesForUser pafu");
    _stringBuilder.append("\n");
    _stringBuilder.append("              LEFT JOIN PointsAttributes pa ON pafu.attributeId = pa.attributeId AND pa.salePointId IN (");
    // The IN list gets one placeholder per id; a null list throws NullPointerException here.
    // Example: ids [S1, S2] where A has values for both and B for neither give two A rows and one
    // B row with salePointId ''.
    final int _inputSize = salePointIds.size();
    // Appends n comma-separated question marks, for example "?,?,?" when n is 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("              WHERE pafu.answerFormatId = '10' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("              ORDER BY sortId");
    final String _sql = _stringBuilder.toString();
    // The ids are the only parameters, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order from position 1, matching the placeholders one for one; a null
    // id binds NULL and matches nothing.
    for (String _item : salePointIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions 0 to 4 follow the five selected columns.
      final List<PointAttributePhotoDomain> _result = new ArrayList<PointAttributePhotoDomain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointAttributePhotoDomain _item_1;
        final String _tmpAttributeId;
        if (_cursor.isNull(0)) {
          _tmpAttributeId = null;
        } else {
          _tmpAttributeId = _cursor.getString(0);
        }
        final String _tmpOriginalName;
        if (_cursor.isNull(1)) {
          _tmpOriginalName = null;
        } else {
          _tmpOriginalName = _cursor.getString(1);
        }
        final String _tmpLocalizedName;
        if (_cursor.isNull(2)) {
          _tmpLocalizedName = null;
        } else {
          _tmpLocalizedName = _cursor.getString(2);
        }
        final String _tmpSalePointId;
        if (_cursor.isNull(3)) {
          _tmpSalePointId = null;
        } else {
          _tmpSalePointId = _cursor.getString(3);
        }
        final String _tmpValue;
        if (_cursor.isNull(4)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(4);
        }
        // isDefault and isEditable are passed as null because this query does not select them.
        _item_1 = new PointAttributePhotoDomain(_tmpAttributeId,_tmpOriginalName,_tmpLocalizedName,_tmpSalePointId,null,null,_tmpValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inner JOIN, so only attributes that have a PointsAttributes row for the sale point are
   * returned; isEditable must be 1 or 0 to match the stored flag encoding.
   */
  @Override
  public List<PointAttributesForUserEntity> getAttributesBySalePointIdAndEditable(
      final String salePointId, final int isEditable) {
    final String _sql = "SELECT pafu.*, pa.value\n                FROM PointAttributesForUser pafu\n                JOIN PointsAttributes pa ON pafu.attributeId = pa.attributeId\n                WHERE pa.salePointId = ? AND pafu.isEditable = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (salePointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, salePointId);
    }
    _argIndex = 2;
    // The int is bound as a long and compared directly with the stored 1/0 flag.
    _statement.bindLong(_argIndex, isEditable);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because pafu.* expands in the table's own column order.
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
      final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
      final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDynamic");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsObligatory");
      final int _cursorIndexOfAnswerFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerFormatId");
      final List<PointAttributesForUserEntity> _result = new ArrayList<PointAttributesForUserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointAttributesForUserEntity _item;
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
        final boolean _tmpIsEditable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
        _tmpIsEditable = _tmp != 0;
        final boolean _tmpIsDynamic;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDynamic);
        _tmpIsDynamic = _tmp_1 != 0;
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        final boolean _tmpIsObligatory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsObligatory);
        _tmpIsObligatory = _tmp_3 != 0;
        final String _tmpAnswerFormatId;
        if (_cursor.isNull(_cursorIndexOfAnswerFormatId)) {
          _tmpAnswerFormatId = null;
        } else {
          _tmpAnswerFormatId = _cursor.getString(_cursorIndexOfAnswerFormatId);
        }
        // Builds the same entity shape as loadData from the attribute columns.
        _item = new PointAttributesForUserEntity(_tmpAttributeId,_tmpOriginalName,_tmpLocalizedName,_tmpSortId,_tmpIsEditable,_tmpIsDynamic,_tmpIsDefault,_tmpIsObligatory,_tmpAnswerFormatId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COUNT counts only rows with a non-null attributeId, and the comparison makes the query yield 1
   * or 0. A null originalName binds NULL, which matches nothing under =, so the result is false.
   */
  @Override
  public boolean isAttributeExist(final String originalName) {
    final String _sql = "SELECT COUNT(attributeId) > 0 FROM PointAttributesForUser\n              WHERE originalName = ?";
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
      final boolean _result;
      // The single aggregate value is read as an int and turned into a boolean.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the attributeId of a row with the given originalName; LIMIT 1 without ORDER BY leaves
   * open which row is chosen when several share the name.
   */
  @Override
  public String getAttributeIdByName(final String originalName) {
    final String _sql = "SELECT attributeId FROM PointAttributesForUser\n              WHERE originalName = ?\n              LIMIT 1";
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
      final String _result;
      // Null comes back both when no row matches and when the matched row's attributeId is NULL,
      // so callers cannot tell these apart.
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

  /**
   * Returns an empty list because every column here maps to a string, number or flag directly and
   * needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
