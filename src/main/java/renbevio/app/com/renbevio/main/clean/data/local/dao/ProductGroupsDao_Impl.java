/*
 * Stores and reads product-group rows in the ProductGroups table through Room over SQLite, and
 * works out per-point-of-sale highlight colours from those groups and from related order tables.
 * Writes use one insertion adapter that replaces conflicting rows and one shared delete statement,
 * and each write runs inside a transaction on the shared RoomDatabase. Reads map cursor columns
 * back into ProductGroupsEntity objects one field at a time. They run either once on the calling
 * thread or as a Flow that queries again whenever ProductGroups changes. The colour queries return
 * small DTO rows built from cursor columns read by position, and they bind the point-of-sale key
 * several times wherever the SQL repeats it.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorByConditionDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsColorBySaleDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of ProductGroupsDao in which every method works on the single
 * RoomDatabase passed to the constructor; the annotation silences unchecked and deprecation
 * warnings, the latter including the overridden finalize methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductGroupsDao_Impl implements ProductGroupsDao {
  // Database handle shared by every query, transaction and statement in this DAO; its invalidation
  // tracking also drives the Flow results.
  private final RoomDatabase __db;

  // Reusable writer for ProductGroupsEntity that holds the INSERT text and binds each entity's
  // fields into it; both insert and insertList go through it.
  private final EntityInsertionAdapter<ProductGroupsEntity> __insertionAdapterOfProductGroupsEntity;

  // Holds the DELETE statement so clearTable can borrow it and give it back instead of preparing
  // it again on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds the two statement holders on the given database; the column list and the bind order
  // defined here must stay in step with ProductGroupsEntity and the table schema.
  public ProductGroupsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the per-entity binding, and Room handles
    // preparing and reusing the statement.
    this.__insertionAdapterOfProductGroupsEntity = new EntityInsertionAdapter<ProductGroupsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing, so inserting an entity with an existing key overwrites
        // it. bind fills the 17 placeholders in exactly this column order, so adding or moving a
        // column means changing both the string and the bind indices together.
        return "INSERT OR REPLACE INTO `ProductGroups` (`id`,`extId`,`name`,`color`,`sortId`,`description`,`checkRemains`,`invisibleInOrder`,`validFrom`,`validTill`,`uniqueProductQuantity`,`changeColorBySale`,`colorForSale`,`isExtendedFactCalculation`,`extdPeriodType`,`extdPeriodValue`,`sortByProduct`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 17 from the entity: absent nullable fields become SQL NULL,
      // non-null numbers are bound directly, and booleans are stored as integers.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductGroupsEntity value) {
        // Every nullable text field follows this pattern: a null getter value becomes SQL NULL and
        // anything else is bound as text, so an empty string is stored as an empty string, not as
        // NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExtId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        // sortId is a nullable number passed through bindLong, which widens it to a 64-bit value;
        // the read path brings it back with getInt.
        if (value.getSortId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSortId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // checkRemains and invisibleInOrder are non-null numbers and are never bound as NULL;
        // getAllByVisibleInOrder and the colour queries filter on invisibleInOrder.
        stmt.bindLong(7, value.getCheckRemains());
        stmt.bindLong(8, value.getInvisibleInOrder());
        if (value.getValidFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValidFrom());
        }
        if (value.getValidTill() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValidTill());
        }
        // uniqueProductQuantity is also a non-null number and is bound as it is.
        stmt.bindLong(11, value.getUniqueProductQuantity());
        final int _tmp;
        // true is stored as 1 and false as 0; the read path turns any non-zero value back into
        // true.
        _tmp = value.getChangeColorBySale() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getColorForSale() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getColorForSale());
        }
        // isExtendedFactCalculation is a nullable Boolean, so the column keeps three states: NULL
        // when unset, 1 for true and 0 for false. Reading turns NULL back into null rather than
        // false.
        final Integer _tmp_1;
        if (value.isExtendedFactCalculation() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isExtendedFactCalculation() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getExtdPeriodType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtdPeriodType());
        }
        if (value.getExtdPeriodValue() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getExtdPeriodValue());
        }
        final int _tmp_2;
        // sortByProduct is a non-null boolean stored as 1 or 0, the same way as changeColorBySale.
        _tmp_2 = value.getSortByProduct() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
      }
    };
    // Shared statement that empties the whole ProductGroups table, since it has no WHERE clause.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductGroups";
        return _query;
      }
    };
  }

  // Writes one entity in its own transaction and returns the row id that SQLite reports for the
  // write. The assertion rejects this blocking call when it is made from inside a suspending Room
  // transaction.
  @Override
  public long insert(ProductGroupsEntity productgroupsentity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If binding or execution throws, setTransactionSuccessful is skipped and endTransaction in
      // the finally block rolls the write back.
      long _result = __insertionAdapterOfProductGroupsEntity.insertAndReturnId(productgroupsentity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so either every entity is stored or, if one write
  // throws, none are; an empty list commits an empty transaction. When two entities in the list
  // share a key, they are written in list order through OR REPLACE, so the later one remains.
  @Override
  public void insertList(List<ProductGroupsEntity> productgroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter walks the list and rebinds its statement for each entity in turn.
      __insertionAdapterOfProductGroupsEntity.insert(productgroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row of ProductGroups inside a transaction; Room's invalidation then makes Flow
  // readers of this table, such as getAll and getById, query again.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the shared holder and must be given back, which the outer
    // finally does even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      // The transaction sits inside the acquire/release block, so any rollback finishes before the
      // statement is handed back.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, and that count is discarded
        // here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns a Flow that emits the whole table ordered by the id column and emits again whenever
  // ProductGroups is written through Room; an empty table gives an empty list, not null.
  @Override
  public Flow<List<ProductGroupsEntity>> getAll() {
    final String _sql = "SELECT * FROM ProductGroups ORDER BY ID";
    // The query takes no arguments; this statement object lives as long as the Flow and is reused
    // each time the query runs again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the Callable is not wrapped in a transaction; the array of table names is what
    // Room watches, so writes to other tables do not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ProductGroups"}, new Callable<List<ProductGroupsEntity>>() {
      @Override
      public List<ProductGroupsEntity> call() throws Exception {
        // Runs on each emission; the cursor is closed in finally after every run, while the
        // statement is released only in finalize below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws rather
          // than reading the wrong data, so renaming a column in the schema breaks these reads at
          // runtime.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCheckRemains = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRemains");
          final int _cursorIndexOfInvisibleInOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibleInOrder");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "validTill");
          final int _cursorIndexOfUniqueProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueProductQuantity");
          final int _cursorIndexOfChangeColorBySale = CursorUtil.getColumnIndexOrThrow(_cursor, "changeColorBySale");
          final int _cursorIndexOfColorForSale = CursorUtil.getColumnIndexOrThrow(_cursor, "colorForSale");
          final int _cursorIndexOfIsExtendedFactCalculation = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtendedFactCalculation");
          final int _cursorIndexOfExtdPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "extdPeriodType");
          final int _cursorIndexOfExtdPeriodValue = CursorUtil.getColumnIndexOrThrow(_cursor, "extdPeriodValue");
          final int _cursorIndexOfSortByProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "sortByProduct");
          // The list is presized to the cursor's row count.
          final List<ProductGroupsEntity> _result = new ArrayList<ProductGroupsEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result skips the loop entirely.
          while(_cursor.moveToNext()) {
            final String _tmpId;
            // Nullable columns are checked with isNull before reading, so a NULL stays null
            // instead of being read as a default value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Integer _tmpSortId;
            if (_cursor.isNull(_cursorIndexOfSortId)) {
              _tmpSortId = null;
            } else {
              _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Columns that map to non-null int fields are read without an isNull check.
            final int _tmpCheckRemains;
            _tmpCheckRemains = _cursor.getInt(_cursorIndexOfCheckRemains);
            final int _tmpInvisibleInOrder;
            _tmpInvisibleInOrder = _cursor.getInt(_cursorIndexOfInvisibleInOrder);
            final String _tmpValidFrom;
            if (_cursor.isNull(_cursorIndexOfValidFrom)) {
              _tmpValidFrom = null;
            } else {
              _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            }
            final String _tmpValidTill;
            if (_cursor.isNull(_cursorIndexOfValidTill)) {
              _tmpValidTill = null;
            } else {
              _tmpValidTill = _cursor.getString(_cursorIndexOfValidTill);
            }
            final int _tmpUniqueProductQuantity;
            _tmpUniqueProductQuantity = _cursor.getInt(_cursorIndexOfUniqueProductQuantity);
            final boolean _tmpChangeColorBySale;
            final int _tmp;
            // Any non-zero value means true: a stored 1 or 2 both read as true, and only 0 reads
            // as false.
            _tmp = _cursor.getInt(_cursorIndexOfChangeColorBySale);
            _tmpChangeColorBySale = _tmp != 0;
            final String _tmpColorForSale;
            if (_cursor.isNull(_cursorIndexOfColorForSale)) {
              _tmpColorForSale = null;
            } else {
              _tmpColorForSale = _cursor.getString(_cursorIndexOfColorForSale);
            }
            final Boolean _tmpIsExtendedFactCalculation;
            final Integer _tmp_1;
            // The three-state flag reads NULL as null, 0 as false and any other number as true.
            if (_cursor.isNull(_cursorIndexOfIsExtendedFactCalculation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtendedFactCalculation);
            }
            if (_tmp_1 == null) {
              _tmpIsExtendedFactCalculation = null;
            } else {
              _tmpIsExtendedFactCalculation = _tmp_1 != 0;
            }
            final String _tmpExtdPeriodType;
            if (_cursor.isNull(_cursorIndexOfExtdPeriodType)) {
              _tmpExtdPeriodType = null;
            } else {
              _tmpExtdPeriodType = _cursor.getString(_cursorIndexOfExtdPeriodType);
            }
            final Integer _tmpExtdPeriodValue;
            if (_cursor.isNull(_cursorIndexOfExtdPeriodValue)) {
              _tmpExtdPeriodValue = null;
            } else {
              _tmpExtdPeriodValue = _cursor.getInt(_cursorIndexOfExtdPeriodValue);
            }
            final boolean _tmpSortByProduct;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSortByProduct);
            _tmpSortByProduct = _tmp_2 != 0;
            // The constructor arguments here follow the same order as the column list of the
            // INSERT.
            _result.add(new ProductGroupsEntity(_tmpId,_tmpExtId,_tmpName,_tmpColor,_tmpSortId,_tmpDescription,_tmpCheckRemains,_tmpInvisibleInOrder,_tmpValidFrom,_tmpValidTill,_tmpUniqueProductQuantity,_tmpChangeColorBySale,_tmpColorForSale,_tmpIsExtendedFactCalculation,_tmpExtdPeriodType,_tmpExtdPeriodValue,_tmpSortByProduct));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query statement only when the Callable is garbage-collected, because the Flow
      // may run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns, on the calling thread, every group whose invisibleInOrder column equals the given
  // number, ordered by id. Passing 0 returns rows stored with invisibleInOrder 0, and a value that
  // no row has gives an empty list.
  @Override
  public List<ProductGroupsEntity> getAllByVisibleInOrder(int invisibleInOrder) {
    final String _sql = "SELECT * FROM ProductGroups WHERE invisibleInOrder = ? ORDER BY ID";
    // The statement comes from Room's shared pool with space for one argument, and the finally
    // block below gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a 64-bit integer into the only placeholder.
    _statement.bindLong(_argIndex, invisibleInOrder);
    // Rejects this blocking read when it is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCheckRemains = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRemains");
      final int _cursorIndexOfInvisibleInOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibleInOrder");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "validTill");
      final int _cursorIndexOfUniqueProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueProductQuantity");
      final int _cursorIndexOfChangeColorBySale = CursorUtil.getColumnIndexOrThrow(_cursor, "changeColorBySale");
      final int _cursorIndexOfColorForSale = CursorUtil.getColumnIndexOrThrow(_cursor, "colorForSale");
      final int _cursorIndexOfIsExtendedFactCalculation = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtendedFactCalculation");
      final int _cursorIndexOfExtdPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "extdPeriodType");
      final int _cursorIndexOfExtdPeriodValue = CursorUtil.getColumnIndexOrThrow(_cursor, "extdPeriodValue");
      final int _cursorIndexOfSortByProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "sortByProduct");
      final List<ProductGroupsEntity> _result = new ArrayList<ProductGroupsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpExtId;
        if (_cursor.isNull(_cursorIndexOfExtId)) {
          _tmpExtId = null;
        } else {
          _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Integer _tmpSortId;
        if (_cursor.isNull(_cursorIndexOfSortId)) {
          _tmpSortId = null;
        } else {
          _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpCheckRemains;
        _tmpCheckRemains = _cursor.getInt(_cursorIndexOfCheckRemains);
        final int _tmpInvisibleInOrder;
        _tmpInvisibleInOrder = _cursor.getInt(_cursorIndexOfInvisibleInOrder);
        final String _tmpValidFrom;
        if (_cursor.isNull(_cursorIndexOfValidFrom)) {
          _tmpValidFrom = null;
        } else {
          _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        }
        final String _tmpValidTill;
        if (_cursor.isNull(_cursorIndexOfValidTill)) {
          _tmpValidTill = null;
        } else {
          _tmpValidTill = _cursor.getString(_cursorIndexOfValidTill);
        }
        final int _tmpUniqueProductQuantity;
        _tmpUniqueProductQuantity = _cursor.getInt(_cursorIndexOfUniqueProductQuantity);
        final boolean _tmpChangeColorBySale;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChangeColorBySale);
        _tmpChangeColorBySale = _tmp != 0;
        final String _tmpColorForSale;
        if (_cursor.isNull(_cursorIndexOfColorForSale)) {
          _tmpColorForSale = null;
        } else {
          _tmpColorForSale = _cursor.getString(_cursorIndexOfColorForSale);
        }
        final Boolean _tmpIsExtendedFactCalculation;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsExtendedFactCalculation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtendedFactCalculation);
        }
        if (_tmp_1 == null) {
          _tmpIsExtendedFactCalculation = null;
        } else {
          _tmpIsExtendedFactCalculation = _tmp_1 != 0;
        }
        final String _tmpExtdPeriodType;
        if (_cursor.isNull(_cursorIndexOfExtdPeriodType)) {
          _tmpExtdPeriodType = null;
        } else {
          _tmpExtdPeriodType = _cursor.getString(_cursorIndexOfExtdPeriodType);
        }
        final Integer _tmpExtdPeriodValue;
        if (_cursor.isNull(_cursorIndexOfExtdPeriodValue)) {
          _tmpExtdPeriodValue = null;
        } else {
          _tmpExtdPeriodValue = _cursor.getInt(_cursorIndexOfExtdPeriodValue);
        }
        final boolean _tmpSortByProduct;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSortByProduct);
        _tmpSortByProduct = _tmp_2 != 0;
        _result.add(new ProductGroupsEntity(_tmpId,_tmpExtId,_tmpName,_tmpColor,_tmpSortId,_tmpDescription,_tmpCheckRemains,_tmpInvisibleInOrder,_tmpValidFrom,_tmpValidTill,_tmpUniqueProductQuantity,_tmpChangeColorBySale,_tmpColorForSale,_tmpIsExtendedFactCalculation,_tmpExtdPeriodType,_tmpExtdPeriodValue,_tmpSortByProduct));
      }
      return _result;
    } finally {
      // Unlike the Flow methods, this one-shot query releases its statement right away, after
      // closing the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow of the row with the given id that emits again whenever ProductGroups changes;
  // it emits null while no such row exists.
  @Override
  public Flow<ProductGroupsEntity> getById(String id) {
    final String _sql = "SELECT * FROM ProductGroups WHERE id = ?";
    // Acquired once and kept for the Flow's lifetime; the id is bound here, before any query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and because id = NULL is never true in SQL, the Flow then always emits
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same watching rule as in getAll: only writes to ProductGroups trigger a new lookup.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ProductGroups"}, new Callable<ProductGroupsEntity>() {
      @Override
      public ProductGroupsEntity call() throws Exception {
        // Each invalidation runs this lookup again, and the Flow emits its result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCheckRemains = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRemains");
          final int _cursorIndexOfInvisibleInOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibleInOrder");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "validTill");
          final int _cursorIndexOfUniqueProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueProductQuantity");
          final int _cursorIndexOfChangeColorBySale = CursorUtil.getColumnIndexOrThrow(_cursor, "changeColorBySale");
          final int _cursorIndexOfColorForSale = CursorUtil.getColumnIndexOrThrow(_cursor, "colorForSale");
          final int _cursorIndexOfIsExtendedFactCalculation = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtendedFactCalculation");
          final int _cursorIndexOfExtdPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "extdPeriodType");
          final int _cursorIndexOfExtdPeriodValue = CursorUtil.getColumnIndexOrThrow(_cursor, "extdPeriodValue");
          final int _cursorIndexOfSortByProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "sortByProduct");
          final ProductGroupsEntity _result;
          // Only the first returned row is mapped; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Integer _tmpSortId;
            if (_cursor.isNull(_cursorIndexOfSortId)) {
              _tmpSortId = null;
            } else {
              _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpCheckRemains;
            _tmpCheckRemains = _cursor.getInt(_cursorIndexOfCheckRemains);
            final int _tmpInvisibleInOrder;
            _tmpInvisibleInOrder = _cursor.getInt(_cursorIndexOfInvisibleInOrder);
            final String _tmpValidFrom;
            if (_cursor.isNull(_cursorIndexOfValidFrom)) {
              _tmpValidFrom = null;
            } else {
              _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            }
            final String _tmpValidTill;
            if (_cursor.isNull(_cursorIndexOfValidTill)) {
              _tmpValidTill = null;
            } else {
              _tmpValidTill = _cursor.getString(_cursorIndexOfValidTill);
            }
            final int _tmpUniqueProductQuantity;
            _tmpUniqueProductQuantity = _cursor.getInt(_cursorIndexOfUniqueProductQuantity);
            final boolean _tmpChangeColorBySale;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChangeColorBySale);
            _tmpChangeColorBySale = _tmp != 0;
            final String _tmpColorForSale;
            if (_cursor.isNull(_cursorIndexOfColorForSale)) {
              _tmpColorForSale = null;
            } else {
              _tmpColorForSale = _cursor.getString(_cursorIndexOfColorForSale);
            }
            final Boolean _tmpIsExtendedFactCalculation;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsExtendedFactCalculation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtendedFactCalculation);
            }
            if (_tmp_1 == null) {
              _tmpIsExtendedFactCalculation = null;
            } else {
              _tmpIsExtendedFactCalculation = _tmp_1 != 0;
            }
            final String _tmpExtdPeriodType;
            if (_cursor.isNull(_cursorIndexOfExtdPeriodType)) {
              _tmpExtdPeriodType = null;
            } else {
              _tmpExtdPeriodType = _cursor.getString(_cursorIndexOfExtdPeriodType);
            }
            final Integer _tmpExtdPeriodValue;
            if (_cursor.isNull(_cursorIndexOfExtdPeriodValue)) {
              _tmpExtdPeriodValue = null;
            } else {
              _tmpExtdPeriodValue = _cursor.getInt(_cursorIndexOfExtdPeriodValue);
            }
            final boolean _tmpSortByProduct;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSortByProduct);
            _tmpSortByProduct = _tmp_2 != 0;
            _result = new ProductGroupsEntity(_tmpId,_tmpExtId,_tmpName,_tmpColor,_tmpSortId,_tmpDescription,_tmpCheckRemains,_tmpInvisibleInOrder,_tmpValidFrom,_tmpValidTill,_tmpUniqueProductQuantity,_tmpChangeColorBySale,_tmpColorForSale,_tmpIsExtendedFactCalculation,_tmpExtdPeriodType,_tmpExtdPeriodValue,_tmpSortByProduct);
          } else {
            // When no row matches, the emission is null, so collectors must accept a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // For the point of sale with the given ExtID, returns one row for each distinct mix of product
  // group, sale colour and the product's own GroupId. Only visible groups with a non-empty
  // colorForSale count, and only if they contain at least one product present in TempOrderItems
  // whose GroupId is not null. startStatus is 1 when the group already has positive sale amounts
  // or orders placed today at this outlet. status is 1 when the temporary order holds a positive
  // quantity, and both are 0 otherwise.
  @Override
  public List<ProductGroupsColorBySaleDto> getColorsBySales(String pointOfSaleExtId) {
    // A ProductsInGroups row applies to the outlet when its ttExtId names the outlet. It also
    // applies when ttExtId is empty and either channelId, retailerId and territorialFeatureId are
    // all empty, or one non-empty field equals the outlet's matching field; AND binding tighter
    // than OR gives this grouping. For example, a row with an empty ttExtId and channelId 'C1'
    // applies to an outlet whose ChannelSaleID is 'C1'. Each subquery repeats the rule, so its
    // totals only see products of this group that apply to the outlet and share the outer
    // product's GroupId.
    final String _sql = "SELECT DISTINCT pg.id AS productGroupId, pg.colorForSale AS colorBySales, p.GroupId AS groupOfProductId,\n"
            + "                        (COALESCE((SELECT COUNT(pgsa.groupId) FROM ProductGroupsSaleAmounts pgsa\n"
            + "                                   WHERE pgsa.groupId = pg.id AND pgsa.ttExtId = pos.ExtID \n"
            + "                                       AND pgsa.groupOfProductId = p.GroupId AND pgsa.amount > 0), 0)\n"
            + "                        + COALESCE((SELECT SUM(oi.Quantity) FROM OrderItems oi \n"
            + "                           JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID\n"
            + "                               AND DATE(oh.CreateDate) = DATE('now')\n"
            + "                           JOIN Twins t ON t.ID = oh.TwinID AND t.TTExtID = pos.ExtID\n"
            + "                           JOIN ProductsInGroups pigg ON oi.ProductExtID = pigg.productId \n"
            + "                                AND pigg.groupId = pg.id\n"
            + "                                AND (pigg.ttExtId = pos.ExtID \n"
            + "                                    OR (pigg.ttExtId = '' \n"
            + "                                        AND (pigg.channelId = '' AND pigg.retailerId = '' AND pigg.territorialFeatureId = ''\n"
            + "                                            OR pigg.channelId != '' AND pigg.channelId = pos.ChannelSaleID\n"
            + "                                            OR pigg.retailerId != '' AND pigg.retailerId = pos.RetailerId\n"
            + "                                            OR pigg.territorialFeatureId != '' AND pigg.territorialFeatureId = pos.territorialFeatureId\n"
            + "                                        )\n"
            + "                                    )\n"
            + "                                ) \n"
            + "                           JOIN Products pp ON oi.ProductExtID = pp.ProductId AND pp.GroupId = p.GroupId), 0)) > 0 AS startStatus,\n"
            + "                        COALESCE((SELECT SUM(toii.OrdersI + toii.OrdersII) FROM TempOrderItems toii \n"
            + "                         JOIN ProductsInGroups pigg ON toii.ProductExtId = pigg.productId\n"
            + "                            AND pigg.groupId = pg.id\n"
            + "                            AND (pigg.ttExtId = pos.ExtID \n"
            + "                                OR (pigg.ttExtId = '' \n"
            + "                                    AND (pigg.channelId = '' AND pigg.retailerId = '' AND pigg.territorialFeatureId = ''\n"
            + "                                        OR pigg.channelId != '' AND pigg.channelId = pos.ChannelSaleID\n"
            + "                                        OR pigg.retailerId != '' AND pigg.retailerId = pos.RetailerId\n"
            + "                                        OR pigg.territorialFeatureId != '' AND pigg.territorialFeatureId = pos.territorialFeatureId\n"
            + "                                    )\n"
            + "                                )\n"
            + "                            )\n"
            + "                        JOIN Products pp ON toii.ProductExtId = pp.ProductId AND pp.GroupId = p.GroupId), 0) > 0 AS status\n"
            + "                    FROM ProductGroups pg \n"
            + "                    JOIN PointsOfSale pos ON pos.ExtID = ? \n"
            + "                    JOIN ProductsInGroups pig ON pg.id = pig.groupId\n"
            + "                       AND (pig.ttExtId = pos.ExtID \n"
            + "                            OR (pig.ttExtId = '' \n"
            + "                                AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''\n"
            + "                                    OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID\n"
            + "                                    OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId\n"
            + "                                    OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId\n"
            + "                                )\n"
            + "                            )\n"
            + "                       ) \n"
            + "                    JOIN TempOrderItems toi ON pig.productId = toi.ProductExtID\n"
            + "                    JOIN Products p ON pig.productId = p.ProductId AND p.GroupId IS NOT NULL\n"
            + "                    WHERE pg.invisibleInOrder = 0 AND pg.colorForSale IS NOT NULL AND pg.colorForSale != ''";
    // The SQL has one placeholder, the outlet ExtID in the PointsOfSale join; the subqueries reach
    // the outlet through the pos alias rather than through their own parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which matches no PointsOfSale row, so the result is then an empty
    // list.
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Result columns are read by position, 0 to 4 in SELECT order, so reordering the SELECT list
      // means changing these indices too.
      final List<ProductGroupsColorBySaleDto> _result = new ArrayList<ProductGroupsColorBySaleDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductGroupsColorBySaleDto _item;
        final String _item_productGroupId;
        if (_cursor.isNull(0)) {
          _item_productGroupId = null;
        } else {
          _item_productGroupId = _cursor.getString(0);
        }
        final String _item_colorBySales;
        if (_cursor.isNull(1)) {
          _item_colorBySales = null;
        } else {
          _item_colorBySales = _cursor.getString(1);
        }
        final String _item_groupOfProductId;
        if (_cursor.isNull(2)) {
          _item_groupOfProductId = null;
        } else {
          _item_groupOfProductId = _cursor.getString(2);
        }
        final int _item_startStatus;
        // startStatus holds the 0 or 1 result of a comparison. For example, 0 positive sale-amount
        // rows plus 2 units ordered today at this outlet give 0 + 2 = 2, which is greater than 0,
        // so startStatus is 1. SUM over no rows is NULL, and COALESCE turns that into 0. Today is
        // DATE('now'), SQLite's current date in UTC, compared with the date part of CreateDate.
        _item_startStatus = _cursor.getInt(3);
        final int _item_status;
        // status is 1 when OrdersI + OrdersII, summed over the matching TempOrderItems rows, is
        // positive; one item with OrdersI 1 and OrdersII 0 sums to 1, so status is 1.
        _item_status = _cursor.getInt(4);
        // The DTO arguments follow the SELECT order.
        _item = new ProductGroupsColorBySaleDto(_item_productGroupId,_item_colorBySales,_item_groupOfProductId,_item_startStatus,_item_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Works like getColorsBySales but only for products whose GroupId equals groupOfProductId. It
  // ignores sale amounts and today's orders, so startStatus is always the constant 0 and status
  // comes from TempOrderItems alone.
  @Override
  public List<ProductGroupsColorBySaleDto> getColorsBySalesForTempOrder(String pointOfSaleExtId,
      String groupOfProductId) {
    // In the order they appear, the two placeholders are the outlet ExtID in the PointsOfSale join
    // and the product GroupId in the Products join; the status subquery and the membership rule
    // are the same as in getColorsBySales.
    final String _sql = "SELECT DISTINCT pg.id AS productGroupId, pg.colorForSale AS colorBySales, \n"
            + "                        p.GroupId AS groupOfProductId, 0 AS startStatus,\n"
            + "                        COALESCE((SELECT SUM(toii.OrdersI + toii.OrdersII) FROM TempOrderItems toii \n"
            + "                         JOIN ProductsInGroups pigg ON toii.ProductExtId = pigg.productId\n"
            + "                            AND pigg.groupId = pg.id\n"
            + "                            AND (pigg.ttExtId = pos.ExtID \n"
            + "                                OR (pigg.ttExtId = '' \n"
            + "                                    AND (pigg.channelId = '' AND pigg.retailerId = '' AND pigg.territorialFeatureId = ''\n"
            + "                                        OR pigg.channelId != '' AND pigg.channelId = pos.ChannelSaleID\n"
            + "                                        OR pigg.retailerId != '' AND pigg.retailerId = pos.RetailerId\n"
            + "                                        OR pigg.territorialFeatureId != '' AND pigg.territorialFeatureId = pos.territorialFeatureId\n"
            + "                                    )\n"
            + "                                )\n"
            + "                            )\n"
            + "                         JOIN Products pp ON toii.ProductExtId = pp.ProductId AND pp.GroupId = p.GroupId), 0) > 0 AS status\n"
            + "                    FROM ProductGroups pg \n"
            + "                    JOIN PointsOfSale pos ON pos.ExtID = ? \n"
            + "                    JOIN ProductsInGroups pig ON pg.id = pig.groupId\n"
            + "                       AND (pig.ttExtId = pos.ExtID \n"
            + "                            OR (pig.ttExtId = '' \n"
            + "                               AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''\n"
            + "                                   OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID\n"
            + "                                   OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId\n"
            + "                                   OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId\n"
            + "                               )\n"
            + "                            )\n"
            + "                       )\n"
            + "                    JOIN TempOrderItems toi ON pig.productId = toi.ProductExtID\n"
            + "                    JOIN Products p ON pig.productId = p.ProductId AND p.GroupId = ?\n"
            + "                    WHERE pg.invisibleInOrder = 0 AND pg.colorForSale IS NOT NULL AND pg.colorForSale != ''";
    // Two placeholders, bound in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    _argIndex = 2;
    // A null group id binds NULL, and p.GroupId = NULL never matches, so the result is empty.
    if (groupOfProductId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupOfProductId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProductGroupsColorBySaleDto> _result = new ArrayList<ProductGroupsColorBySaleDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductGroupsColorBySaleDto _item;
        final String _item_productGroupId;
        if (_cursor.isNull(0)) {
          _item_productGroupId = null;
        } else {
          _item_productGroupId = _cursor.getString(0);
        }
        final String _item_colorBySales;
        if (_cursor.isNull(1)) {
          _item_colorBySales = null;
        } else {
          _item_colorBySales = _cursor.getString(1);
        }
        final String _item_groupOfProductId;
        if (_cursor.isNull(2)) {
          _item_groupOfProductId = null;
        } else {
          _item_groupOfProductId = _cursor.getString(2);
        }
        final int _item_startStatus;
        // Always 0 here, because the SQL selects the literal 0.
        _item_startStatus = _cursor.getInt(3);
        final int _item_status;
        _item_status = _cursor.getInt(4);
        _item = new ProductGroupsColorBySaleDto(_item_productGroupId,_item_colorBySales,_item_groupOfProductId,_item_startStatus,_item_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // For each product in TempOrderItems that belongs to a visible group applying to the outlet,
  // takes the colour of the group's first satisfied condition and returns product, group and
  // colour. The ExistOrders type is satisfied by an applied fact for this outlet and product, an
  // order for the product today at the outlet, or a positive temporary quantity. The ExistSales
  // and NotExistSales types need only an applied fact. The NotExistOrders type needs an applied
  // fact, no orders today and no temporary quantity.
  @Override
  public List<ProductGroupsColorByConditionDto> getColorsByConditions(String pointOfSaleExtId,
      int conditionTypeExistOrders, int conditionTypeExistSales, int conditionTypeNotExistOrders,
      int conditionTypeNotExistSales) {
    // Conditions are tried in ascending sortId, and LIMIT 1 keeps the first match; matches with
    // sortId 5 and 2 give the colour of sortId 2. A missing fact row counts as isApplied 0 through
    // the LEFT JOIN and COALESCE. The WHERE clause uses the colorByCondition alias, which SQLite
    // allows, and drops products with no matching condition or an empty colour. There is no
    // DISTINCT, so each matching TempOrderItems row gives its own result row.
    final String _sql = "SELECT pig.productId AS productId, pig.groupId AS productGroupId,\n"
            + "                        (SELECT pgc.color FROM ProductGroupsConditions pgc \n"
            + "                         LEFT JOIN ProductGroupsConditionsFacts pgcf ON pgc.id = pgcf.groupConditionId \n"
            + "                            AND pgcf.ttExtId = ?\n"
            + "                            AND pgcf.productId = pig.productId \n"
            + "                         WHERE pgc.groupId = pg.id AND \n"
            + "                            (pgc.typeId = ? \n"
            + "                               AND (COALESCE(pgcf.isApplied, 0) = 1\n"
            + "                                   OR ((SELECT SUM(oi.Quantity) FROM OrderItems oi\n"
            + "                                       JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID\n"
            + "                                           AND DATE(oh.CreateDate) = DATE('now')\n"
            + "                                       JOIN Twins t ON t.ID = oh.TwinID AND t.TTExtID = ?\n"
            + "                                       WHERE oi.ProductExtID = pig.productId) > 0\n"
            + "                                   OR (SELECT SUM(toii.OrdersI + toii.OrdersII) FROM TempOrderItems toii\n"
            + "                                           WHERE toii.ProductExtId = pig.productId) > 0))\n"
            + "                            OR pgc.typeId = ? AND COALESCE(pgcf.isApplied, 0) = 1\n"
            + "                            OR pgc.typeId = ?\n"
            + "                                AND COALESCE(pgcf.isApplied, 0) = 1\n"
            + "                                AND COALESCE((SELECT SUM(oi.Quantity) FROM OrderItems oi\n"
            + "                                      JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID\n"
            + "                                          AND DATE(oh.CreateDate) = DATE('now')\n"
            + "                                      JOIN Twins t ON t.ID = oh.TwinID AND t.TTExtID = ?\n"
            + "                                      WHERE oi.ProductExtID = pig.productId), 0) = 0\n"
            + "                                AND COALESCE((SELECT SUM(toii.OrdersI + toii.OrdersII) FROM TempOrderItems toii\n"
            + "                                            WHERE toii.ProductExtID = pig.productId), 0) = 0\n"
            + "                            OR pgc.typeId = ? AND COALESCE(pgcf.isApplied, 0) = 1)\n"
            + "                         ORDER BY pgc.sortId ASC LIMIT 1) AS colorByCondition\n"
            + "                    FROM ProductsInGroups pig\n"
            + "                    JOIN ProductGroups pg ON pig.groupId = pg.id\n"
            + "                    JOIN PointsOfSale pos ON pos.ExtID = ? \n"
            + "                    JOIN TempOrderItems toi ON pig.productId = toi.ProductExtID\n"
            + "                    WHERE pg.invisibleInOrder = 0\n"
            + "                        AND (pig.ttExtId = pos.ExtID \n"
            + "                             OR (pig.ttExtId = '' \n"
            + "                                AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''\n"
            + "                                    OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID\n"
            + "                                    OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId\n"
            + "                                    OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId\n"
            + "                                )\n"
            + "                             )\n"
            + "                        )\n"
            + "                        AND colorByCondition IS NOT NULL AND colorByCondition != ''";
    // Eight placeholders, in SQL text order: outlet key, ExistOrders type, outlet key, ExistSales
    // type, NotExistOrders type, outlet key, NotExistSales type, outlet key. Each ? is a separate
    // positional parameter, which is why the outlet key is bound four times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    // Position 1 is the ttExtId used to look up the fact row.
    int _argIndex = 1;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    // Position 2 chooses which typeId is treated as the exists-orders rule.
    _argIndex = 2;
    _statement.bindLong(_argIndex, conditionTypeExistOrders);
    // Position 3 filters today's orders by Twins.TTExtID in the exists-orders branch. There the
    // SUM has no COALESCE, so with no orders it is NULL, NULL > 0 is not true, and the branch
    // falls through to the temporary-order check.
    _argIndex = 3;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    // Position 4 is the type satisfied by an applied fact alone.
    _argIndex = 4;
    _statement.bindLong(_argIndex, conditionTypeExistSales);
    // Position 5 is the type that needs an applied fact and zero orders.
    _argIndex = 5;
    _statement.bindLong(_argIndex, conditionTypeNotExistOrders);
    // Position 6 is the outlet filter for the zero-orders check.
    _argIndex = 6;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    // Position 7 is another type satisfied by an applied fact alone.
    _argIndex = 7;
    _statement.bindLong(_argIndex, conditionTypeNotExistSales);
    // Position 8 is the outlet ExtID in the PointsOfSale join; a key with no matching outlet gives
    // an empty list.
    _argIndex = 8;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position: 0 is the product id, 1 the group id and 2 the colour.
      final List<ProductGroupsColorByConditionDto> _result = new ArrayList<ProductGroupsColorByConditionDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductGroupsColorByConditionDto _item;
        final String _item_productId;
        if (_cursor.isNull(0)) {
          _item_productId = null;
        } else {
          _item_productId = _cursor.getString(0);
        }
        final String _item_productGroupId;
        if (_cursor.isNull(1)) {
          _item_productGroupId = null;
        } else {
          _item_productGroupId = _cursor.getString(1);
        }
        final String _item_colorByCondition;
        if (_cursor.isNull(2)) {
          _item_colorByCondition = null;
        } else {
          _item_colorByCondition = _cursor.getString(2);
        }
        // The arguments are passed as group id, product id, colour, which differs from the SELECT
        // order of product id, group id, colour.
        _item = new ProductGroupsColorByConditionDto(_item_productGroupId,_item_productId,_item_colorByCondition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Picks colours the same way as getColorsByConditions, but for one product id and starting from
  // ProductsInGroups directly. It does not require the product to be in TempOrderItems and does
  // not join ProductGroups, so the invisibleInOrder filter does not apply, and conditions are
  // matched through pig.groupId. It returns one row for each membership of the product that
  // applies to the outlet and has a non-empty colour.
  @Override
  public List<ProductGroupsColorByConditionDto> getColorsByConditionsAndProductId(
      String pointOfSaleExtId, String productId, int conditionTypeExistOrders,
      int conditionTypeExistSales, int conditionTypeNotExistOrders, int conditionTypeNotExistSales) {
    // The placeholders follow the same eight-position layout as in getColorsByConditions, with a
    // ninth for the product id in the WHERE clause; an order sum that finds nothing again yields
    // NULL, which fails its > 0 test.
    final String _sql = "SELECT pig.productId AS productId, pig.groupId AS productGroupId,\n"
            + "                        (SELECT pgc.color FROM ProductGroupsConditions pgc \n"
            + "                         LEFT JOIN ProductGroupsConditionsFacts pgcf ON pgc.id = pgcf.groupConditionId \n"
            + "                            AND pgcf.ttExtId = ?\n"
            + "                            AND pgcf.productId = pig.productId\n"
            + "                         WHERE pgc.groupId = pig.groupId AND \n"
            + "                            (pgc.typeId = ? \n"
            + "                               AND (COALESCE(pgcf.isApplied, 0) = 1\n"
            + "                                   OR ((SELECT SUM(oi.Quantity) FROM OrderItems oi\n"
            + "                                       JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID\n"
            + "                                           AND DATE(oh.CreateDate) = DATE('now')\n"
            + "                                       JOIN Twins t ON t.ID = oh.TwinID AND t.TTExtID = ?\n"
            + "                                       WHERE oi.ProductExtID = pig.productId) > 0\n"
            + "                                   OR (SELECT SUM(toi.OrdersI + toi.OrdersII) FROM TempOrderItems toi\n"
            + "                                           WHERE toi.ProductExtId = pig.productId) > 0))\n"
            + "                            OR pgc.typeId = ? AND COALESCE(pgcf.isApplied, 0) = 1\n"
            + "                            OR pgc.typeId = ?\n"
            + "                                AND COALESCE(pgcf.isApplied, 0) = 1\n"
            + "                                AND COALESCE((SELECT SUM(oi.Quantity) FROM OrderItems oi\n"
            + "                                      JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID\n"
            + "                                          AND DATE(oh.CreateDate) = DATE('now')\n"
            + "                                      JOIN Twins t ON t.ID = oh.TwinID AND t.TTExtID = ?\n"
            + "                                      WHERE oi.ProductExtID = pig.productId), 0) = 0\n"
            + "                                AND COALESCE((SELECT SUM(toi.OrdersI + toi.OrdersII) FROM TempOrderItems toi\n"
            + "                                            WHERE toi.ProductExtID = pig.productId), 0) = 0\n"
            + "                            OR pgc.typeId = ? AND COALESCE(pgcf.isApplied, 0) = 1)\n"
            + "                         ORDER BY pgc.sortId ASC LIMIT 1) AS colorByCondition\n"
            + "                    FROM ProductsInGroups pig\n"
            + "                    JOIN PointsOfSale pos ON pos.ExtID = ? \n"
            + "                    WHERE pig.productId = ? \n"
            + "                        AND (pig.ttExtId = pos.ExtID \n"
            + "                             OR (pig.ttExtId = '' \n"
            + "                                AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''\n"
            + "                                    OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID\n"
            + "                                    OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId\n"
            + "                                    OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId\n"
            + "                                )\n"
            + "                             )\n"
            + "                        )\n"
            + "                        AND colorByCondition IS NOT NULL AND colorByCondition != ''";
    // Nine placeholders, with the outlet key again appearing four times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, conditionTypeExistOrders);
    _argIndex = 3;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, conditionTypeExistSales);
    _argIndex = 5;
    _statement.bindLong(_argIndex, conditionTypeNotExistOrders);
    _argIndex = 6;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, conditionTypeNotExistSales);
    _argIndex = 8;
    if (pointOfSaleExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointOfSaleExtId);
    }
    // Position 9 is pig.productId; a null product id binds NULL and matches nothing.
    _argIndex = 9;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProductGroupsColorByConditionDto> _result = new ArrayList<ProductGroupsColorByConditionDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductGroupsColorByConditionDto _item;
        final String _item_productId;
        if (_cursor.isNull(0)) {
          _item_productId = null;
        } else {
          _item_productId = _cursor.getString(0);
        }
        final String _item_productGroupId;
        if (_cursor.isNull(1)) {
          _item_productGroupId = null;
        } else {
          _item_productGroupId = _cursor.getString(1);
        }
        final String _item_colorByCondition;
        if (_cursor.isNull(2)) {
          _item_colorByCondition = null;
        } else {
          _item_colorByCondition = _cursor.getString(2);
        }
        // Same argument order as in getColorsByConditions: group id, product id, colour.
        _item = new ProductGroupsColorByConditionDto(_item_productGroupId,_item_productId,_item_colorByCondition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since every column is converted inline above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
