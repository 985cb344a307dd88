/*
 * Implements the sold-items data access for the `SalePlanSoldItemsTT` table on top of a Room
 * database. The constructor builds one reusable statement adapter per write operation, and all of
 * them share the single `__db` instance. Every write method follows the same order: assert it is
 * not inside a suspending transaction, begin a transaction, run the adapter, mark the transaction
 * successful, and end it in `finally`. The one read method runs a caller-built query and collects
 * its first column as strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsTTEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SalePlanSoldItemsTTDao_Impl implements SalePlanSoldItemsTTDao {
  private final RoomDatabase __db;

  /**
   * Used by both `insert` overloads; `INSERT OR REPLACE` overwrites any existing row with the same
   * key.
   */
  private final EntityInsertionAdapter<SalePlanSoldItemsTTEntity> __insertionAdapterOfSalePlanSoldItemsTTEntity;

  /**
   * Used only by `insertListIgnore`; `INSERT OR IGNORE` skips rows that conflict and keeps the
   * stored row untouched.
   */
  private final EntityInsertionAdapter<SalePlanSoldItemsTTEntity> __insertionAdapterOfSalePlanSoldItemsTTEntity_1;

  /**
   * Rows are matched on the pair `salePlanItemTTId` and `soldId`, so both values must match for a
   * row to be removed.
   */
  private final EntityDeletionOrUpdateAdapter<SalePlanSoldItemsTTEntity> __deletionAdapterOfSalePlanSoldItemsTTEntity;

  private final EntityDeletionOrUpdateAdapter<SalePlanSoldItemsTTEntity> __updateAdapterOfSalePlanSoldItemsTTEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public SalePlanSoldItemsTTDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalePlanSoldItemsTTEntity = new EntityInsertionAdapter<SalePlanSoldItemsTTEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement,SalePlanSoldItemsTTEntity entity) {
        // Binding positions 1 to 3 follow the column order in the INSERT text; changing one
        // without the other would store values in the wrong columns.
        statement.bindLong(1, entity.getSalePlanItemTTId());
        if (entity.getSoldId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSoldId());
        }
        statement.bindLong(3, entity.getQuantity());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SalePlanSoldItemsTT` (`salePlanItemTTId`,`soldId`,`quantity`) VALUES (?,?,?)";
      }
    };
    this.__insertionAdapterOfSalePlanSoldItemsTTEntity_1 = new EntityInsertionAdapter<SalePlanSoldItemsTTEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement,SalePlanSoldItemsTTEntity entity) {
        statement.bindLong(1, entity.getSalePlanItemTTId());
        if (entity.getSoldId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSoldId());
        }
        statement.bindLong(3, entity.getQuantity());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SalePlanSoldItemsTT` (`salePlanItemTTId`,`soldId`,`quantity`) VALUES (?,?,?)";
      }
    };
    this.__deletionAdapterOfSalePlanSoldItemsTTEntity = new EntityDeletionOrUpdateAdapter<SalePlanSoldItemsTTEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement,SalePlanSoldItemsTTEntity entity) {
        statement.bindLong(1, entity.getSalePlanItemTTId());
        // A null `soldId` is bound as SQL NULL, and `soldId = NULL` is never true in SQL, so such
        // an entity deletes no row.
        if (entity.getSoldId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSoldId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `SalePlanSoldItemsTT` WHERE `salePlanItemTTId` = ? AND `soldId` = ?";
      }
    };
    this.__updateAdapterOfSalePlanSoldItemsTTEntity = new EntityDeletionOrUpdateAdapter<SalePlanSoldItemsTTEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement,SalePlanSoldItemsTTEntity entity) {
        // Positions 1 to 3 fill SET and positions 4 and 5 fill WHERE with the same key values. For
        // example, key (7, "A") with quantity 3 gives `SET 7,"A",3 WHERE 7,"A"`, so only
        // `quantity` actually changes.
        statement.bindLong(1, entity.getSalePlanItemTTId());
        if (entity.getSoldId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSoldId());
        }
        statement.bindLong(3, entity.getQuantity());
        statement.bindLong(4, entity.getSalePlanItemTTId());
        if (entity.getSoldId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSoldId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw and end the statement, and the surrounding
        // transaction is then rolled back.
        return "UPDATE OR ABORT `SalePlanSoldItemsTT` SET `salePlanItemTTId` = ?,`soldId` = ?,`quantity` = ? WHERE `salePlanItemTTId` = ? AND `soldId` = ?";
      }
    };
    // Reuses one compiled statement across calls; `acquire` and `release` in `clearTable` must
    // stay paired.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SalePlanSoldItemsTT";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SalePlanSoldItemsTTEntity entity) {
    // Fails fast if called inside a suspending transaction, where a blocking transaction here
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanSoldItemsTTEntity.insert(entity);
      // Without this call, `endTransaction` rolls the insert back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SalePlanSoldItemsTTEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list runs in one transaction, so one failing row rolls back every row in the
      // list.
      __insertionAdapterOfSalePlanSoldItemsTTEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends SalePlanSoldItemsTTEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalePlanSoldItemsTTEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SalePlanSoldItemsTTEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSalePlanSoldItemsTTEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SalePlanSoldItemsTTEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity runs the keyed DELETE in turn, all inside this single transaction.
      __deletionAdapterOfSalePlanSoldItemsTTEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SalePlanSoldItemsTTEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSalePlanSoldItemsTTEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SalePlanSoldItemsTTEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities that match no row are left alone; a constraint violation aborts and rolls back
      // the whole batch.
      __updateAdapterOfSalePlanSoldItemsTTEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer `finally`, so it goes back to the shared slot even if
    // the transaction throws.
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

  @Override
  public List<String> getSoldIdsBySalePlanAndTTExtId(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so it is read directly and
    // closed in `finally`.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is pre-sized from the row count, and only column 0 is read, so the caller's query
      // must select the sold id first.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL column value becomes a null list entry rather than being skipped, so the list
        // size always equals the row count.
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
    }
  }

  /**
   * The list is empty because the entity's columns need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
