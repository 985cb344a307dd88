/*
 * Keeps the Products table of a Room database and runs several read-only product queries. Writes
 * use two reusable statements: one insertion adapter for insert and insertList, and one shared
 * DELETE for clearTable. Each write runs in a transaction on the shared RoomDatabase. getAll and
 * getById return Flows that re-run their SELECT whenever Room reports a change to Products,
 * rebuilding each ProductsEntity column by column. The other queries block the caller. One has
 * fixed SQL; the rest take a caller-built SupportSQLiteQuery and map whichever expected columns it
 * returns into DTOs, filling in defaults for absent ones.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsWithStockDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductWarehouseRemainsDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.SoldProductsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductPreview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ProductsDao against the RoomDatabase given to the constructor. Blocking methods run
 * on the calling thread. The Callables behind the Flows are run by Room when a Flow is collected
 * and again after each relevant change.
 */
public final class ProductsDao_Impl implements ProductsDao {
    /**
     * Database shared by every method. It supplies the transactions, the invalidation tracking
     * that drives the Flows, and the connection the statements compile against.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE and binds one ProductsEntity per execution. It is built once in
     * the constructor, and insert and insertList both reuse its compiled statement.
     */
    private final EntityInsertionAdapter<ProductsEntity> __insertionAdapterOfProductsEntity;

    /**
     * Holds the parameterless DELETE for clearTable. Callers must acquire it and later release it
     * so the single compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    /**
     * Only builds the two statement holders. Compiling the SQL is left to the first acquire, when
     * the holders call createQuery, so constructing this object never touches the database file.
     */
    public ProductsDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProductsEntity = new EntityInsertionAdapter<ProductsEntity>(__db) {
            // Fills the 37 placeholders in the order of the column list in createQuery, so
            // parameter N must stay aligned with the Nth column there. Adding or moving a field
            // means changing bind, createQuery and both readers below together. Each nullable
            // getter is tested first so a null becomes SQL NULL; binding it directly would unbox
            // null and throw NullPointerException.
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final ProductsEntity value) {
                // Positions 1 to 4 are text. A null id or name is stored as NULL, not as an empty
                // string, and reads back as null.
                if (value.getProductId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getProductId());
                }
                if (value.getExtId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getExtId());
                }
                if (value.getProductName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProductName());
                }
                if (value.getSubBrandId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubBrandId());
                }
                // Double fields go through bindDouble and the readers use getDouble, so values
                // round-trip unchanged; for example a PerCase of 12.0 is stored and read back as
                // 12.0.
                if (value.getPerPack() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getPerPack());
                }
                if (value.getPerCase() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getPerCase());
                }
                if (value.getPerPall() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getPerPall());
                }
                if (value.getUnitWeight() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getUnitWeight());
                }
                if (value.getVolume() == null) {
                    stmt.bindNull(9);
                } else {
                    // Integer fields are widened to long by bindLong and read back with getInt.
                    // For example, a Volume of 500 is bound as 500L and returns as Integer 500.
                    stmt.bindLong(9, value.getVolume());
                }
                if (value.getShelfLife() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getShelfLife());
                }
                if (value.getItemTax() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getItemTax());
                }
                if (value.getItemExt() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getItemExt());
                }
                if (value.getLicense() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLicense());
                }
                if (value.getEAN() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getEAN());
                }
                if (value.getPhotoName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPhotoName());
                }
                // PhotoChangeDateTime is stored as REAL through bindDouble and read back with
                // getDouble. Whatever numeric form the entity uses must fit a double to survive
                // the round trip.
                if (value.getPhotoChangeDateTime() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getPhotoChangeDateTime());
                }
                if (value.getUnitFactor() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getUnitFactor());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCategoryName());
                }
                if (value.getFindName() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getFindName());
                }
                // Boolean isNew is stored as 1 for true, 0 for false and NULL for null. isNew() is
                // called twice, once for the null test and once for the value, so both calls must
                // agree.
                final Integer _tmp;
                if (value.isNew() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isNew() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp);
                }
                // UnitId, and later SortId, Multiplicity, typeId and additionalUnitId, are Integer
                // fields bound as long with the same null handling as Volume.
                if (value.getUnitId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getUnitId());
                }
                if (value.getQuantity() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindDouble(22, value.getQuantity());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getGroupId());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCategoryId());
                }
                if (value.getSortId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getSortId());
                }
                if (value.getManufacturerId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getManufacturerId());
                }
                if (value.getBrandId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getBrandId());
                }
                if (value.getMultiplicity() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getMultiplicity());
                }
                if (value.getSubCategoryId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSubCategoryId());
                }
                if (value.getSubCategoryLineId() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getSubCategoryLineId());
                }
                // isEnableSellByPack uses the same 1/0/NULL encoding as IsNew. The readers decode
                // any nonzero integer back to true.
                final Integer _tmp_1;
                if (value.isEnableSellByPack() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isEnableSellByPack() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_1);
                }
                // isPromoGift follows the same three-way encoding and lands at position 32 of the
                // column list.
                final Integer _tmp_2;
                if (value.isPromoGift() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isPromoGift() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, _tmp_2);
                }
                // fullName, typeId, minOrder, basePrice and additionalUnitId fill positions 33 to
                // 37. The lower-case column names in createQuery must stay spelled exactly as they
                // are.
                if (value.getFullName() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getFullName());
                }
                if (value.getTypeId() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.getTypeId());
                }
                if (value.getMinOrder() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindDouble(35, value.getMinOrder());
                }
                if (value.getBasePrice() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindDouble(36, value.getBasePrice());
                }
                if (value.getAdditionalUnitId() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, value.getAdditionalUnitId());
                }
            }

            // INSERT OR REPLACE makes SQLite delete any existing row that violates a PRIMARY KEY
            // or UNIQUE constraint of Products and then insert the new one. Re-inserting a product
            // with the same key therefore overwrites it instead of failing.
            @Override
            protected String createQuery() {
                // These are the table's column names, and two differ from the entity getters:
                // getExtId writes ExtID and getProductName writes Name. The 37 question marks must
                // match the 37 bound positions.
                return "INSERT OR REPLACE INTO `Products` (`ProductId`,`ExtID`,`Name`,`SubBrandId`,`PerPack`,`PerCase`,`PerPall`,`UnitWeight`,`Volume`,`ShelfLife`,`ItemTax`,`ItemExt`,`License`,`EAN`,`PhotoName`,`PhotoChangeDateTime`,`UnitFactor`,`CategoryName`,`FindName`,`IsNew`,`UnitId`,`Quantity`,`GroupId`,`CategoryId`,`SortId`,`ManufacturerId`,`BrandId`,`Multiplicity`,`SubCategoryId`,`SubCategoryLineId`,`isEnableSellByPack`,`isPromoGift`,`fullName`,`typeId`,`minOrder`,`basePrice`,`additionalUnitId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The shared DELETE has no parameters, so the compiled statement can run again without
        // rebinding anything.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row of Products is removed while the table and its
                // schema remain.
                final String _query = "DELETE FROM Products";
                return _query;
            }
        };
    }

    /**
     * Writes one product and returns the row id that insertAndReturnId reports for the inserted or
     * replacing row.
     */
    @Override
    public long insert(final ProductsEntity product) {
        // Room throws IllegalStateException here when the call comes from a coroutine context
        // inherited from a suspending transaction. The check happens before any transaction is
        // opened.
        __db.assertNotSuspendingTransaction();
        // A private transaction makes the insert all-or-nothing. If the caller already holds a
        // transaction, this one nests inside it.
        __db.beginTransaction();
        try {
            // Binds the entity through the adapter, executes the insert and returns the id; an
            // exception skips the commit mark below.
            final long _result = __insertionAdapterOfProductsEntity.insertAndReturnId(product);
            // Marks the work for commit. It is reached only after a successful insert, so any
            // failure leaves the transaction to be rolled back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure, so the transaction is closed before the method
            // returns or throws.
            __db.endTransaction();
        }
    }

    /**
     * Writes every product in a single transaction, reusing the compiled statement for each
     * element. If any insert throws, endTransaction rolls back the rows already written, so the
     * table receives the whole list or none of it. An empty list commits an empty transaction.
     */
    @Override
    public void insertList(final List<ProductsEntity> products) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is bound in list order. Two products that conflict on a key end with
            // the later one stored, because each is an INSERT OR REPLACE.
            __insertionAdapterOfProductsEntity.insert(products);
            __db.setTransactionSuccessful();
        } finally {
            // Commits when the commit mark was set and otherwise rolls back the whole batch.
            __db.endTransaction();
        }
    }

    /**
     * Deletes every product row inside a transaction. Active Flows from getAll and getById then
     * re-run and emit an empty list or null.
     */
    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction starts, so the outer finally can always
        // hand it back, even if beginTransaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {

            __db.beginTransaction();
            try {
                // The count of deleted rows is discarded, so callers cannot tell whether the table
                // was already empty.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                // Commits the delete if it succeeded and otherwise rolls it back, leaving the rows
                // in place.
                __db.endTransaction();
            }
        } finally {
            // Returns the shared statement in every case; skipping this would keep it checked out
            // and force a fresh compile on the next call.
            __preparedStmtOfClearTable.release(_stmt);
        }
    }

    /**
     * Returns a Flow that emits the whole table ordered by ProductId and emits again after each
     * write Room records on Products, such as insert, insertList or clearTable. An empty table
     * emits an empty list rather than no value.
     */
    @Override
    public Flow<List<ProductsEntity>> getAll() {
        // SQLite matches column names case-insensitively, so productId here names the ProductId
        // column. If the ids are stored as text, the order is string order, so "10" sorts before
        // "9".
        final String _sql = "SELECT * FROM Products ORDER BY productId";
        // The statement takes no arguments and is shared by every run of the Callable below. That
        // is why it is released in finalize and not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag means the query runs outside a transaction. The one-element table array
        // tells Room which table's invalidations should re-run call().
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Products"}, new Callable<List<ProductsEntity>>() {
            @Override
            public List<ProductsEntity> call() throws Exception {
                // Each run opens a fresh cursor on the same statement; with a null cancellation
                // signal, a run cannot be stopped midway.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name on each run. getColumnIndexOrThrow throws
                    // IllegalArgumentException if the result lacks one, for example after a schema
                    // change drops a column, so the emission fails instead of yielding partial
                    // entities.
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
                    final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
                    final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
                    final int _cursorIndexOfSubBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubBrandId");
                    final int _cursorIndexOfPerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "PerPack");
                    final int _cursorIndexOfPerCase = CursorUtil.getColumnIndexOrThrow(_cursor, "PerCase");
                    final int _cursorIndexOfPerPall = CursorUtil.getColumnIndexOrThrow(_cursor, "PerPall");
                    final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitWeight");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "Volume");
                    final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "ShelfLife");
                    final int _cursorIndexOfItemTax = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTax");
                    final int _cursorIndexOfItemExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemExt");
                    final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "License");
                    final int _cursorIndexOfEAN = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
                    final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoName");
                    final int _cursorIndexOfPhotoChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoChangeDateTime");
                    final int _cursorIndexOfUnitFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitFactor");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
                    final int _cursorIndexOfFindName = CursorUtil.getColumnIndexOrThrow(_cursor, "FindName");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNew");
                    final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitId");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
                    final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "SortId");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ManufacturerId");
                    final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
                    final int _cursorIndexOfMultiplicity = CursorUtil.getColumnIndexOrThrow(_cursor, "Multiplicity");
                    final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
                    final int _cursorIndexOfSubCategoryLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryLineId");
                    final int _cursorIndexOfIsEnableSellByPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnableSellByPack");
                    final int _cursorIndexOfIsPromoGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromoGift");
                    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfMinOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrder");
                    final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
                    // additionalUnitId is the last of the 37 looked-up columns; the list mirrors
                    // the insert column order, which keeps the two in step when fields change.
                    final int _cursorIndexOfAdditionalUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalUnitId");
                    // Sized to the cursor's row count, so the list never reallocates while the
                    // rows are added.
                    final List<ProductsEntity> _result = new ArrayList<ProductsEntity>(_cursor.getCount());
                    // Reads each row field by field. Every column is checked with isNull first, so
                    // SQL NULL becomes a null String, Double, Integer or Boolean instead of a zero
                    // or empty value.
                    while(_cursor.moveToNext()) {
                        final ProductsEntity _item;
                        final String _tmpProductId;
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                        }
                        final String _tmpExtId;
                        if (_cursor.isNull(_cursorIndexOfExtId)) {
                            _tmpExtId = null;
                        } else {
                            _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                        }
                        final String _tmpProductName;
                        if (_cursor.isNull(_cursorIndexOfProductName)) {
                            _tmpProductName = null;
                        } else {
                            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                        }
                        final String _tmpSubBrandId;
                        if (_cursor.isNull(_cursorIndexOfSubBrandId)) {
                            _tmpSubBrandId = null;
                        } else {
                            _tmpSubBrandId = _cursor.getString(_cursorIndexOfSubBrandId);
                        }
                        // PerPack is a REAL column read back as a boxed Double; the boxed type is
                        // what lets NULL survive as null.
                        final Double _tmpPerPack;
                        if (_cursor.isNull(_cursorIndexOfPerPack)) {
                            _tmpPerPack = null;
                        } else {
                            _tmpPerPack = _cursor.getDouble(_cursorIndexOfPerPack);
                        }
                        final Double _tmpPerCase;
                        if (_cursor.isNull(_cursorIndexOfPerCase)) {
                            _tmpPerCase = null;
                        } else {
                            _tmpPerCase = _cursor.getDouble(_cursorIndexOfPerCase);
                        }
                        final Double _tmpPerPall;
                        if (_cursor.isNull(_cursorIndexOfPerPall)) {
                            _tmpPerPall = null;
                        } else {
                            _tmpPerPall = _cursor.getDouble(_cursorIndexOfPerPall);
                        }
                        final Double _tmpUnitWeight;
                        if (_cursor.isNull(_cursorIndexOfUnitWeight)) {
                            _tmpUnitWeight = null;
                        } else {
                            _tmpUnitWeight = _cursor.getDouble(_cursorIndexOfUnitWeight);
                        }
                        // Volume is read with getInt into an Integer, pairing with the bindLong
                        // call that wrote it.
                        final Integer _tmpVolume;
                        if (_cursor.isNull(_cursorIndexOfVolume)) {
                            _tmpVolume = null;
                        } else {
                            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                        }
                        final Integer _tmpShelfLife;
                        if (_cursor.isNull(_cursorIndexOfShelfLife)) {
                            _tmpShelfLife = null;
                        } else {
                            _tmpShelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
                        }
                        final Double _tmpItemTax;
                        if (_cursor.isNull(_cursorIndexOfItemTax)) {
                            _tmpItemTax = null;
                        } else {
                            _tmpItemTax = _cursor.getDouble(_cursorIndexOfItemTax);
                        }
                        final String _tmpItemExt;
                        if (_cursor.isNull(_cursorIndexOfItemExt)) {
                            _tmpItemExt = null;
                        } else {
                            _tmpItemExt = _cursor.getString(_cursorIndexOfItemExt);
                        }
                        final String _tmpLicense;
                        if (_cursor.isNull(_cursorIndexOfLicense)) {
                            _tmpLicense = null;
                        } else {
                            _tmpLicense = _cursor.getString(_cursorIndexOfLicense);
                        }
                        final String _tmpEAN;
                        if (_cursor.isNull(_cursorIndexOfEAN)) {
                            _tmpEAN = null;
                        } else {
                            _tmpEAN = _cursor.getString(_cursorIndexOfEAN);
                        }
                        final String _tmpPhotoName;
                        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
                            _tmpPhotoName = null;
                        } else {
                            _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
                        }
                        final Double _tmpPhotoChangeDateTime;
                        if (_cursor.isNull(_cursorIndexOfPhotoChangeDateTime)) {
                            _tmpPhotoChangeDateTime = null;
                        } else {
                            _tmpPhotoChangeDateTime = _cursor.getDouble(_cursorIndexOfPhotoChangeDateTime);
                        }
                        final Integer _tmpUnitFactor;
                        if (_cursor.isNull(_cursorIndexOfUnitFactor)) {
                            _tmpUnitFactor = null;
                        } else {
                            _tmpUnitFactor = _cursor.getInt(_cursorIndexOfUnitFactor);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpFindName;
                        if (_cursor.isNull(_cursorIndexOfFindName)) {
                            _tmpFindName = null;
                        } else {
                            _tmpFindName = _cursor.getString(_cursorIndexOfFindName);
                        }
                        // Boolean columns are read in two steps. First the raw integer or null is
                        // read, then any nonzero value maps to true. A stored 1 or 2 gives true, 0
                        // gives false and NULL stays null.
                        final Boolean _tmpIsNew;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsNew)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                        }
                        if(_tmp == null) {
                            _tmpIsNew = null;
                        } else {
                            _tmpIsNew = _tmp != 0;
                        }
                        final Integer _tmpUnitId;
                        if (_cursor.isNull(_cursorIndexOfUnitId)) {
                            _tmpUnitId = null;
                        } else {
                            _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
                        }
                        final Double _tmpQuantity;
                        if (_cursor.isNull(_cursorIndexOfQuantity)) {
                            _tmpQuantity = null;
                        } else {
                            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                        }
                        final String _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final Integer _tmpSortId;
                        if (_cursor.isNull(_cursorIndexOfSortId)) {
                            _tmpSortId = null;
                        } else {
                            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpBrandId;
                        if (_cursor.isNull(_cursorIndexOfBrandId)) {
                            _tmpBrandId = null;
                        } else {
                            _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
                        }
                        final Integer _tmpMultiplicity;
                        if (_cursor.isNull(_cursorIndexOfMultiplicity)) {
                            _tmpMultiplicity = null;
                        } else {
                            _tmpMultiplicity = _cursor.getInt(_cursorIndexOfMultiplicity);
                        }
                        final String _tmpSubCategoryId;
                        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
                            _tmpSubCategoryId = null;
                        } else {
                            _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
                        }
                        final String _tmpSubCategoryLineId;
                        if (_cursor.isNull(_cursorIndexOfSubCategoryLineId)) {
                            _tmpSubCategoryLineId = null;
                        } else {
                            _tmpSubCategoryLineId = _cursor.getString(_cursorIndexOfSubCategoryLineId);
                        }
                        // isEnableSellByPack is decoded the same way, with _tmp_1 holding the raw
                        // integer.
                        final Boolean _tmpIsEnableSellByPack;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsEnableSellByPack)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnableSellByPack);
                        }
                        if(_tmp_1 == null) {
                            _tmpIsEnableSellByPack = null;
                        } else {
                            _tmpIsEnableSellByPack = _tmp_1 != 0;
                        }
                        // isPromoGift uses _tmp_2 for its raw integer and the same nonzero test.
                        final Boolean _tmpIsPromoGift;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsPromoGift)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPromoGift);
                        }
                        if(_tmp_2 == null) {
                            _tmpIsPromoGift = null;
                        } else {
                            _tmpIsPromoGift = _tmp_2 != 0;
                        }
                        final String _tmpFullName;
                        if (_cursor.isNull(_cursorIndexOfFullName)) {
                            _tmpFullName = null;
                        } else {
                            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        }
                        final Integer _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        }
                        final Double _tmpMinOrder;
                        if (_cursor.isNull(_cursorIndexOfMinOrder)) {
                            _tmpMinOrder = null;
                        } else {
                            _tmpMinOrder = _cursor.getDouble(_cursorIndexOfMinOrder);
                        }
                        final Double _tmpBasePrice;
                        if (_cursor.isNull(_cursorIndexOfBasePrice)) {
                            _tmpBasePrice = null;
                        } else {
                            _tmpBasePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
                        }
                        final Integer _tmpAdditionalUnitId;
                        if (_cursor.isNull(_cursorIndexOfAdditionalUnitId)) {
                            _tmpAdditionalUnitId = null;
                        } else {
                            _tmpAdditionalUnitId = _cursor.getInt(_cursorIndexOfAdditionalUnitId);
                        }
                        // Constructor arguments are positional, so their order must match the
                        // ProductsEntity constructor's parameters. A swapped pair of same-typed
                        // fields, such as two Strings, would compile and silently land in the
                        // wrong fields.
                        _item = new ProductsEntity(_tmpProductId,_tmpExtId,_tmpProductName,_tmpSubBrandId,_tmpPerPack,_tmpPerCase,_tmpPerPall,_tmpUnitWeight,_tmpVolume,_tmpShelfLife,_tmpItemTax,_tmpItemExt,_tmpLicense,_tmpEAN,_tmpPhotoName,_tmpPhotoChangeDateTime,_tmpUnitFactor,_tmpCategoryName,_tmpFindName,_tmpIsNew,_tmpUnitId,_tmpQuantity,_tmpGroupId,_tmpCategoryId,_tmpSortId,_tmpManufacturerId,_tmpBrandId,_tmpMultiplicity,_tmpSubCategoryId,_tmpSubCategoryLineId,_tmpIsEnableSellByPack,_tmpIsPromoGift,_tmpFullName,_tmpTypeId,_tmpMinOrder,_tmpBasePrice,_tmpAdditionalUnitId);
                        // Rows are appended in cursor order, so the list keeps the ORDER BY
                        // ProductId of the query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column read throws. The
                    // statement stays alive for the next run.
                    _cursor.close();
                }
            }

            // Returns the shared statement to Room's pool only when the Callable is garbage
            // collected, because the Flow may re-run the query at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Flow of the one product whose ProductId equals id, queried again after each change
     * to Products. It emits null while no such row exists, so collectors see the product appear,
     * change or disappear.
     */
    @Override
    public Flow<ProductsEntity> getById(final String id) {
        final String _sql = "SELECT * FROM Products WHERE ProductId = ?";
        // Room's pooled statement is acquired with room for one argument. It is bound once here,
        // and every run of the Callable reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Placeholders in SQLite are numbered from 1, so the single ? takes index 1.
        int _argIndex = 1;
        // A null id is bound as SQL NULL. Because ProductId = NULL is never true in SQL, a null id
        // makes every emission null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Only changes to the Products table re-run this query; writes to other tables do not
        // cause a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Products"}, new Callable<ProductsEntity>() {
            @Override
            public ProductsEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Uses the same name-based lookup as getAll, failing with
                    // IllegalArgumentException if a column is missing.
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
                    final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
                    final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
                    final int _cursorIndexOfSubBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubBrandId");
                    final int _cursorIndexOfPerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "PerPack");
                    final int _cursorIndexOfPerCase = CursorUtil.getColumnIndexOrThrow(_cursor, "PerCase");
                    final int _cursorIndexOfPerPall = CursorUtil.getColumnIndexOrThrow(_cursor, "PerPall");
                    final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitWeight");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "Volume");
                    final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "ShelfLife");
                    final int _cursorIndexOfItemTax = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTax");
                    final int _cursorIndexOfItemExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemExt");
                    final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "License");
                    final int _cursorIndexOfEAN = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
                    final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoName");
                    final int _cursorIndexOfPhotoChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoChangeDateTime");
                    final int _cursorIndexOfUnitFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitFactor");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
                    final int _cursorIndexOfFindName = CursorUtil.getColumnIndexOrThrow(_cursor, "FindName");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNew");
                    final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitId");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
                    final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "SortId");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ManufacturerId");
                    final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
                    final int _cursorIndexOfMultiplicity = CursorUtil.getColumnIndexOrThrow(_cursor, "Multiplicity");
                    final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
                    final int _cursorIndexOfSubCategoryLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryLineId");
                    final int _cursorIndexOfIsEnableSellByPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnableSellByPack");
                    final int _cursorIndexOfIsPromoGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromoGift");
                    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfMinOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrder");
                    final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
                    final int _cursorIndexOfAdditionalUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalUnitId");
                    final ProductsEntity _result;
                    // Only the first row is read. If several rows shared the id, the others would
                    // be ignored, and with no row the result is null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpProductId;
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                        }
                        final String _tmpExtId;
                        if (_cursor.isNull(_cursorIndexOfExtId)) {
                            _tmpExtId = null;
                        } else {
                            _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                        }
                        final String _tmpProductName;
                        if (_cursor.isNull(_cursorIndexOfProductName)) {
                            _tmpProductName = null;
                        } else {
                            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                        }
                        final String _tmpSubBrandId;
                        if (_cursor.isNull(_cursorIndexOfSubBrandId)) {
                            _tmpSubBrandId = null;
                        } else {
                            _tmpSubBrandId = _cursor.getString(_cursorIndexOfSubBrandId);
                        }
                        final Double _tmpPerPack;
                        if (_cursor.isNull(_cursorIndexOfPerPack)) {
                            _tmpPerPack = null;
                        } else {
                            _tmpPerPack = _cursor.getDouble(_cursorIndexOfPerPack);
                        }
                        final Double _tmpPerCase;
                        if (_cursor.isNull(_cursorIndexOfPerCase)) {
                            _tmpPerCase = null;
                        } else {
                            _tmpPerCase = _cursor.getDouble(_cursorIndexOfPerCase);
                        }
                        final Double _tmpPerPall;
                        if (_cursor.isNull(_cursorIndexOfPerPall)) {
                            _tmpPerPall = null;
                        } else {
                            _tmpPerPall = _cursor.getDouble(_cursorIndexOfPerPall);
                        }
                        final Double _tmpUnitWeight;
                        if (_cursor.isNull(_cursorIndexOfUnitWeight)) {
                            _tmpUnitWeight = null;
                        } else {
                            _tmpUnitWeight = _cursor.getDouble(_cursorIndexOfUnitWeight);
                        }
                        final Integer _tmpVolume;
                        if (_cursor.isNull(_cursorIndexOfVolume)) {
                            _tmpVolume = null;
                        } else {
                            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                        }
                        final Integer _tmpShelfLife;
                        if (_cursor.isNull(_cursorIndexOfShelfLife)) {
                            _tmpShelfLife = null;
                        } else {
                            _tmpShelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
                        }
                        final Double _tmpItemTax;
                        if (_cursor.isNull(_cursorIndexOfItemTax)) {
                            _tmpItemTax = null;
                        } else {
                            _tmpItemTax = _cursor.getDouble(_cursorIndexOfItemTax);
                        }
                        final String _tmpItemExt;
                        if (_cursor.isNull(_cursorIndexOfItemExt)) {
                            _tmpItemExt = null;
                        } else {
                            _tmpItemExt = _cursor.getString(_cursorIndexOfItemExt);
                        }
                        final String _tmpLicense;
                        if (_cursor.isNull(_cursorIndexOfLicense)) {
                            _tmpLicense = null;
                        } else {
                            _tmpLicense = _cursor.getString(_cursorIndexOfLicense);
                        }
                        final String _tmpEAN;
                        if (_cursor.isNull(_cursorIndexOfEAN)) {
                            _tmpEAN = null;
                        } else {
                            _tmpEAN = _cursor.getString(_cursorIndexOfEAN);
                        }
                        final String _tmpPhotoName;
                        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
                            _tmpPhotoName = null;
                        } else {
                            _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
                        }
                        final Double _tmpPhotoChangeDateTime;
                        if (_cursor.isNull(_cursorIndexOfPhotoChangeDateTime)) {
                            _tmpPhotoChangeDateTime = null;
                        } else {
                            _tmpPhotoChangeDateTime = _cursor.getDouble(_cursorIndexOfPhotoChangeDateTime);
                        }
                        final Integer _tmpUnitFactor;
                        if (_cursor.isNull(_cursorIndexOfUnitFactor)) {
                            _tmpUnitFactor = null;
                        } else {
                            _tmpUnitFactor = _cursor.getInt(_cursorIndexOfUnitFactor);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpFindName;
                        if (_cursor.isNull(_cursorIndexOfFindName)) {
                            _tmpFindName = null;
                        } else {
                            _tmpFindName = _cursor.getString(_cursorIndexOfFindName);
                        }
                        // IsNew is decoded exactly as in getAll: NULL stays null and any nonzero
                        // integer becomes true.
                        final Boolean _tmpIsNew;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsNew)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                        }
                        if(_tmp == null) {
                            _tmpIsNew = null;
                        } else {
                            _tmpIsNew = _tmp != 0;
                        }
                        final Integer _tmpUnitId;
                        if (_cursor.isNull(_cursorIndexOfUnitId)) {
                            _tmpUnitId = null;
                        } else {
                            _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
                        }
                        final Double _tmpQuantity;
                        if (_cursor.isNull(_cursorIndexOfQuantity)) {
                            _tmpQuantity = null;
                        } else {
                            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                        }
                        final String _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final Integer _tmpSortId;
                        if (_cursor.isNull(_cursorIndexOfSortId)) {
                            _tmpSortId = null;
                        } else {
                            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                        }
                        final String _tmpManufacturerId;
                        if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
                            _tmpManufacturerId = null;
                        } else {
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        }
                        final String _tmpBrandId;
                        if (_cursor.isNull(_cursorIndexOfBrandId)) {
                            _tmpBrandId = null;
                        } else {
                            _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
                        }
                        final Integer _tmpMultiplicity;
                        if (_cursor.isNull(_cursorIndexOfMultiplicity)) {
                            _tmpMultiplicity = null;
                        } else {
                            _tmpMultiplicity = _cursor.getInt(_cursorIndexOfMultiplicity);
                        }
                        final String _tmpSubCategoryId;
                        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
                            _tmpSubCategoryId = null;
                        } else {
                            _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
                        }
                        final String _tmpSubCategoryLineId;
                        if (_cursor.isNull(_cursorIndexOfSubCategoryLineId)) {
                            _tmpSubCategoryLineId = null;
                        } else {
                            _tmpSubCategoryLineId = _cursor.getString(_cursorIndexOfSubCategoryLineId);
                        }
                        // isEnableSellByPack and isPromoGift below use the same nonzero-is-true
                        // rule.
                        final Boolean _tmpIsEnableSellByPack;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsEnableSellByPack)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnableSellByPack);
                        }
                        if(_tmp_1 == null) {
                            _tmpIsEnableSellByPack = null;
                        } else {
                            _tmpIsEnableSellByPack = _tmp_1 != 0;
                        }
                        final Boolean _tmpIsPromoGift;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsPromoGift)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPromoGift);
                        }
                        if(_tmp_2 == null) {
                            _tmpIsPromoGift = null;
                        } else {
                            _tmpIsPromoGift = _tmp_2 != 0;
                        }
                        final String _tmpFullName;
                        if (_cursor.isNull(_cursorIndexOfFullName)) {
                            _tmpFullName = null;
                        } else {
                            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        }
                        final Integer _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        }
                        final Double _tmpMinOrder;
                        if (_cursor.isNull(_cursorIndexOfMinOrder)) {
                            _tmpMinOrder = null;
                        } else {
                            _tmpMinOrder = _cursor.getDouble(_cursorIndexOfMinOrder);
                        }
                        final Double _tmpBasePrice;
                        if (_cursor.isNull(_cursorIndexOfBasePrice)) {
                            _tmpBasePrice = null;
                        } else {
                            _tmpBasePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
                        }
                        final Integer _tmpAdditionalUnitId;
                        if (_cursor.isNull(_cursorIndexOfAdditionalUnitId)) {
                            _tmpAdditionalUnitId = null;
                        } else {
                            _tmpAdditionalUnitId = _cursor.getInt(_cursorIndexOfAdditionalUnitId);
                        }
                        // Built with the same positional argument list as in getAll, so both
                        // readers must be changed together whenever ProductsEntity changes.
                        _result = new ProductsEntity(_tmpProductId,_tmpExtId,_tmpProductName,_tmpSubBrandId,_tmpPerPack,_tmpPerCase,_tmpPerPall,_tmpUnitWeight,_tmpVolume,_tmpShelfLife,_tmpItemTax,_tmpItemExt,_tmpLicense,_tmpEAN,_tmpPhotoName,_tmpPhotoChangeDateTime,_tmpUnitFactor,_tmpCategoryName,_tmpFindName,_tmpIsNew,_tmpUnitId,_tmpQuantity,_tmpGroupId,_tmpCategoryId,_tmpSortId,_tmpManufacturerId,_tmpBrandId,_tmpMultiplicity,_tmpSubCategoryId,_tmpSubCategoryLineId,_tmpIsEnableSellByPack,_tmpIsPromoGift,_tmpFullName,_tmpTypeId,_tmpMinOrder,_tmpBasePrice,_tmpAdditionalUnitId);
                    } else {
                        // With no matching row, the Flow emits null instead of throwing, so
                        // collectors must handle a null product.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each emission; the bound statement is kept for
                    // the next re-query.
                    _cursor.close();
                }
            }

            // Releases the bound statement once the Callable is collected, after which the Flow no
            // longer re-queries.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists every product–warehouse pair that has stock and blocks the caller until the query
     * finishes. The inner joins drop products with no Remains rows, and Remains rows whose
     * WarehouseExtID matches no Warehouses.ExtId. A product stocked in three warehouses yields
     * three entries.
     */
    @Override
    public List<ProductRemainsWithStockDto> getAllWarehousesProducts() {
        // WarehouseId comes from Warehouses.ExtId, which the join makes equal to
        // Remains.WarehouseExtID. The WHERE keeps only positive amounts, so rows with 0, negative
        // or NULL amounts are excluded. With no ORDER BY, row order is whatever SQLite chooses.
        final String _sql = "SELECT p.ProductId, r.Amount, w.ExtId AS WarehouseId\n"
                + "              FROM Products p\n"
                + "              JOIN Remains r ON p.ProductId = r.ProductId\n"
                + "              JOIN Warehouses w ON w.ExtId = r.WarehouseExtID\n"
                + "              WHERE r.Amount > 0";
        // This statement is used once and takes no arguments, so it is released in the finally
        // below, unlike the Flow queries.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails with IllegalStateException when called from a context inherited from a suspending
        // transaction, as in insert.
        __db.assertNotSuspendingTransaction();
        // Results are read by position 0, 1 and 2, so the SELECT list order ProductId, Amount,
        // WarehouseId must not change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ProductRemainsWithStockDto> _result = new ArrayList<ProductRemainsWithStockDto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ProductRemainsWithStockDto _item;
                final String _tmpProductId;
                if (_cursor.isNull(0)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(0);
                }
                // Amount is read as a primitive double without a null check. The WHERE clause
                // already excludes NULL amounts, since NULL > 0 is not true.
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(1);
                final String _tmpWarehouseId;
                if (_cursor.isNull(2)) {
                    _tmpWarehouseId = null;
                } else {
                    _tmpWarehouseId = _cursor.getString(2);
                }
                // The DTO takes product id, amount and warehouse id positionally, in the same
                // order as the SELECT list.
                _item = new ProductRemainsWithStockDto(_tmpProductId,_tmpAmount,_tmpWarehouseId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after the cursor closes because no Flow keeps it for later
            // runs.
            _statement.release();
        }
    }

    /**
     * Runs a caller-built query and maps each row into a ProductPreview; the SQL, its arguments
     * and its columns all come from the caller. The query object is not released here, so its
     * lifetime stays with the caller.
     */
    @Override
    public List<ProductPreview> getProductsByPrice(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // getColumnIndex returns -1 for an absent column instead of throwing, so the query may
            // leave out any of these six columns. Absent text columns become null and an absent
            // Price becomes 0.0.
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "ProductId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "Name");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "Amount");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "Price");
            final int _cursorIndexOfPriceToUser = CursorUtil.getColumnIndex(_cursor, "priceToUser");
            final int _cursorIndexOfPriceWithDiscountToUser = CursorUtil.getColumnIndex(_cursor, "priceWithDiscountToUser");
            // An empty result gives an empty list, never null.
            final List<ProductPreview> _result = new ArrayList<ProductPreview>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ProductPreview _item;
                final String _tmpProductId;
                if (_cursorIndexOfProductId == -1 || _cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpName;
                if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // Amount is read as text. SQLite converts a stored number to its string form, so
                // 5.0 in a REAL column arrives as "5.0".
                final String _tmpAmount;
                if (_cursorIndexOfAmount == -1 || _cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                }
                // Price is a primitive double and is read without an isNull check, so a NULL price
                // is left to the cursor's getDouble conversion.
                final double _tmpPrice;
                if (_cursorIndexOfPrice == -1) {
                    _tmpPrice = 0.0;
                } else {
                    _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                }
                final String _tmpPriceToUser;
                // priceToUser and priceWithDiscountToUser are read as text, so they arrive in
                // whatever form the query produced them.
                if (_cursorIndexOfPriceToUser == -1 || _cursor.isNull(_cursorIndexOfPriceToUser)) {
                    _tmpPriceToUser = null;
                } else {
                    _tmpPriceToUser = _cursor.getString(_cursorIndexOfPriceToUser);
                }
                final String _tmpPriceWithDiscountToUser;
                if (_cursorIndexOfPriceWithDiscountToUser == -1 || _cursor.isNull(_cursorIndexOfPriceWithDiscountToUser)) {
                    _tmpPriceWithDiscountToUser = null;
                } else {
                    _tmpPriceWithDiscountToUser = _cursor.getString(_cursorIndexOfPriceWithDiscountToUser);
                }
                // The ProductPreview constructor takes these six values positionally: id, name,
                // amount, price and the two user prices.
                _item = new ProductPreview(_tmpProductId,_tmpName,_tmpAmount,_tmpPrice,_tmpPriceToUser,_tmpPriceWithDiscountToUser);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed; the caller's query object is left untouched.
            _cursor.close();
        }
    }

    /**
     * Maps a caller-built query into ProductRemainsDto rows of id, name and remains. Only the
     * column names ProductId, Name and Remains are read, so the query must alias its columns to
     * those names for values to arrive.
     */
    @Override
    public List<ProductRemainsDto> getProductsByWarehouse(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "ProductId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "Name");
            final int _cursorIndexOfRemains = CursorUtil.getColumnIndex(_cursor, "Remains");
            final List<ProductRemainsDto> _result = new ArrayList<ProductRemainsDto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ProductRemainsDto _item;
                final String _tmpProductId;
                if (_cursorIndexOfProductId == -1 || _cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                // The Name column fills the DTO's product-name argument.
                final String _tmpProductName;
                if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = _cursor.getString(_cursorIndexOfName);
                }
                // Remains is a primitive double, so if the query has no Remains column every row
                // gets 0.0.
                final double _tmpRemains;
                if (_cursorIndexOfRemains == -1) {
                    _tmpRemains = 0.0;
                } else {
                    _tmpRemains = _cursor.getDouble(_cursorIndexOfRemains);
                }
                // Positional order is id, name, remains.
                _item = new ProductRemainsDto(_tmpProductId,_tmpProductName,_tmpRemains);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps the eight-column warehouse view. The query must provide ProductId, productName,
     * Remains, warehouseId, warehouseName, EAN, createFileDate and createFileTime under those
     * names. Each missing text column becomes null and a missing Remains becomes 0.0.
     */
    @Override
    public List<ProductWarehouseRemainsDto> getProductsByWarehouseRemains(
            final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "ProductId");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndex(_cursor, "productName");
            final int _cursorIndexOfRemains = CursorUtil.getColumnIndex(_cursor, "Remains");
            final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndex(_cursor, "warehouseId");
            final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndex(_cursor, "warehouseName");
            final int _cursorIndexOfEAN = CursorUtil.getColumnIndex(_cursor, "EAN");
            // The file date and time are taken as strings exactly as stored; no date parsing
            // happens here.
            final int _cursorIndexOfCreateFileDate = CursorUtil.getColumnIndex(_cursor, "createFileDate");
            final int _cursorIndexOfCreateFileTime = CursorUtil.getColumnIndex(_cursor, "createFileTime");
            final List<ProductWarehouseRemainsDto> _result = new ArrayList<ProductWarehouseRemainsDto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ProductWarehouseRemainsDto _item;
                final String _tmpProductId;
                if (_cursorIndexOfProductId == -1 || _cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductName;
                if (_cursorIndexOfProductName == -1 || _cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                }
                // A Remains value present in the result is read with getDouble, so an integer
                // column such as 7 arrives as 7.0.
                final double _tmpRemains;
                if (_cursorIndexOfRemains == -1) {
                    _tmpRemains = 0.0;
                } else {
                    _tmpRemains = _cursor.getDouble(_cursorIndexOfRemains);
                }
                final String _tmpWarehouseId;
                if (_cursorIndexOfWarehouseId == -1 || _cursor.isNull(_cursorIndexOfWarehouseId)) {
                    _tmpWarehouseId = null;
                } else {
                    _tmpWarehouseId = _cursor.getString(_cursorIndexOfWarehouseId);
                }
                final String _tmpWarehouseName;
                if (_cursorIndexOfWarehouseName == -1 || _cursor.isNull(_cursorIndexOfWarehouseName)) {
                    _tmpWarehouseName = null;
                } else {
                    _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
                }
                final String _tmpEAN;
                if (_cursorIndexOfEAN == -1 || _cursor.isNull(_cursorIndexOfEAN)) {
                    _tmpEAN = null;
                } else {
                    _tmpEAN = _cursor.getString(_cursorIndexOfEAN);
                }
                final String _tmpCreateFileDate;
                if (_cursorIndexOfCreateFileDate == -1 || _cursor.isNull(_cursorIndexOfCreateFileDate)) {
                    _tmpCreateFileDate = null;
                } else {
                    _tmpCreateFileDate = _cursor.getString(_cursorIndexOfCreateFileDate);
                }
                final String _tmpCreateFileTime;
                if (_cursorIndexOfCreateFileTime == -1 || _cursor.isNull(_cursorIndexOfCreateFileTime)) {
                    _tmpCreateFileTime = null;
                } else {
                    _tmpCreateFileTime = _cursor.getString(_cursorIndexOfCreateFileTime);
                }
                // The eight values are passed positionally in the order they were read, matching
                // the DTO constructor.
                _item = new ProductWarehouseRemainsDto(_tmpProductId,_tmpProductName,_tmpRemains,_tmpWarehouseId,_tmpWarehouseName,_tmpEAN,_tmpCreateFileDate,_tmpCreateFileTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps a caller-built query into SoldProductsDto. All five columns are read as strings, so
     * numbers arrive in SQLite's text form, and a NULL or absent column gives null.
     */
    @Override
    public List<SoldProductsDto> getSoldProducts(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfCreateDay = CursorUtil.getColumnIndex(_cursor, "CreateDay");
            final int _cursorIndexOfForm = CursorUtil.getColumnIndex(_cursor, "Form");
            // Quantity is read here as text, unlike the REAL Quantity column of Products, so a
            // value of 3 arrives as "3".
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "Quantity");
            final int _cursorIndexOfRemnant = CursorUtil.getColumnIndex(_cursor, "Remnant");
            final int _cursorIndexOfSales = CursorUtil.getColumnIndex(_cursor, "Sales");
            final List<SoldProductsDto> _result = new ArrayList<SoldProductsDto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SoldProductsDto _item;
                final String _tmpCreateDay;
                if (_cursorIndexOfCreateDay == -1 || _cursor.isNull(_cursorIndexOfCreateDay)) {
                    _tmpCreateDay = null;
                } else {
                    _tmpCreateDay = _cursor.getString(_cursorIndexOfCreateDay);
                }
                final String _tmpForm;
                if (_cursorIndexOfForm == -1 || _cursor.isNull(_cursorIndexOfForm)) {
                    _tmpForm = null;
                } else {
                    _tmpForm = _cursor.getString(_cursorIndexOfForm);
                }
                final String _tmpQuantity;
                if (_cursorIndexOfQuantity == -1 || _cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                }
                final String _tmpRemnant;
                if (_cursorIndexOfRemnant == -1 || _cursor.isNull(_cursorIndexOfRemnant)) {
                    _tmpRemnant = null;
                } else {
                    _tmpRemnant = _cursor.getString(_cursorIndexOfRemnant);
                }
                final String _tmpSales;
                if (_cursorIndexOfSales == -1 || _cursor.isNull(_cursorIndexOfSales)) {
                    _tmpSales = null;
                } else {
                    _tmpSales = _cursor.getString(_cursorIndexOfSales);
                }
                // Values are passed positionally: day, form, quantity, remnant, sales.
                _item = new SoldProductsDto(_tmpCreateDay,_tmpForm,_tmpQuantity,_tmpRemnant,_tmpSales);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns no type converters. Every field of the entities and DTOs here is mapped by hand,
     * with booleans stored as 1/0 integers.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
