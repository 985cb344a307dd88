/*
 * Stores and reads the SubBrands table, where each row holds an id, a Name and a BrandId. insert
 * and insertList bind entities by position into one INSERT OR REPLACE statement inside a
 * transaction, and clearSubBrandsTable deletes every row through a shared DELETE statement. getAll
 * returns a Flow that re-runs a full-table read whenever SubBrands changes. Each read rebuilds
 * entities from the id, Name and BrandId columns, passed in that order to the SubBrandsEntity
 * constructor.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubBrandsDao_Impl implements SubBrandsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubBrandsEntity> __insertionAdapterOfSubBrandsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearSubBrandsTable;

  public SubBrandsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubBrandsEntity = new EntityInsertionAdapter<SubBrandsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, SubBrandsEntity value) {
        // Parameters 1, 2 and 3 take id, Name and BrandId in the order of the column list in
        // createQuery. A null field is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName()== null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandId());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE overwrites the existing row when the key clashes, so inserting the same id
        // twice keeps the later values.
        return "INSERT OR REPLACE INTO `SubBrands` (`id`,`Name`,`BrandId`) VALUES (?,?,?)";
      }
    };
    this.__preparedStmtOfClearSubBrandsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubBrands";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SubBrandsEntity entity) {
    __db.assertNotSuspendingTransaction();
    // A thrown insert skips setTransactionSuccessful, so endTransaction discards the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubBrandsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<SubBrandsEntity> list) {
    __db.assertNotSuspendingTransaction();
    // All entities go in under one transaction, so one failing row rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubBrandsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSubBrandsTable() {
    __db.assertNotSuspendingTransaction();
    // The DELETE statement is borrowed from a shared holder and must be returned in finally,
    // whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSubBrandsTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSubBrandsTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<SubBrandsEntity>> getAll() {
    final String _sql = "SELECT * FROM SubBrands";
    // This query object outlives the call and serves every re-run of the callable; finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing SubBrands makes the Flow re-query after each change to that table, and each read is
    // not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SubBrands"}, new Callable<List<SubBrandsEntity>>() {
      @Override
      public List<SubBrandsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The Name column feeds the second constructor argument. Columns are found by name, and
          // a column missing from the table throws.
          final int _cursorIndexOfSubBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
          final List<SubBrandsEntity> _result = new ArrayList<SubBrandsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubBrandsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSubBrandName;
            if (_cursor.isNull(_cursorIndexOfSubBrandName)) {
              _tmpSubBrandName = null;
            } else {
              _tmpSubBrandName = _cursor.getString(_cursorIndexOfSubBrandName);
            }
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            // The constructor takes id, Name and BrandId in this order, so swapping the
            // temporaries would mix the fields up.
            _item = new SubBrandsEntity(_tmpId,_tmpSubBrandName,_tmpBrandId);
            _result.add(_item);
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

  // An empty list means this class needs no type converters, because every column is plain text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
