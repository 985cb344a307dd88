/*
 * Stores and reads rows of the Licenses table, whose seven text columns map one-to-one onto
 * LicensesEntity. The constructor builds one statement helper for each kind of write. Each write
 * method runs its helper in its own transaction on __db, so a list call commits all of its rows or
 * none. Delete and update find rows by id. extId is an ordinary column here and takes no part in
 * choosing the row. loadData returns a LiveData that re-runs a full-table select whenever Licenses
 * changes and rebuilds each row as an entity.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.LicensesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor; public methods reach the database only
 * through __db and the helpers below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LicensesDao_Impl implements LicensesDao {
  private final RoomDatabase __db;

  // Backs both insert overloads: a stored row that clashes with the new one on a unique key is
  // deleted and replaced by all seven new values.
  private final EntityInsertionAdapter<LicensesEntity> __insertionAdapterOfLicensesEntity;

  // Backs insertListIgnore: on a clash the new row is dropped and the stored one is left
  // untouched.
  private final EntityInsertionAdapter<LicensesEntity> __insertionAdapterOfLicensesEntity_1;

  // Backs both delete overloads; only the id is bound, so two entities with the same id but
  // different other fields remove the same row.
  private final EntityDeletionOrUpdateAdapter<LicensesEntity> __deletionAdapterOfLicensesEntity;

  // Backs both update overloads; it rewrites all seven columns of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<LicensesEntity> __updateAdapterOfLicensesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only builds the helpers; nothing touches the database until a method is called.
  public LicensesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLicensesEntity = new EntityInsertionAdapter<LicensesEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Licenses` (`id`,`extId`,`clientExtId`,`salePointExtId`,`descript`,`validFrom`,`validTill`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LicensesEntity value) {
        // A null field is bound as SQL NULL because bindString rejects null; positions 1 to 7
        // follow the column list in the SQL above.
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
        if (value.getClientExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientExtId());
        }
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSalePointExtId());
        }
        if (value.getDescript() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescript());
        }
        if (value.getValidFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValidFrom());
        }
        if (value.getValidTill() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValidTill());
        }
      }
    };
    // Same column order and null handling as the replace helper; only the conflict rule in the SQL
    // differs.
    this.__insertionAdapterOfLicensesEntity_1 = new EntityInsertionAdapter<LicensesEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Licenses` (`id`,`extId`,`clientExtId`,`salePointExtId`,`descript`,`validFrom`,`validTill`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LicensesEntity value) {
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
        if (value.getClientExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientExtId());
        }
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSalePointExtId());
        }
        if (value.getDescript() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescript());
        }
        if (value.getValidFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValidFrom());
        }
        if (value.getValidTill() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValidTill());
        }
      }
    };
    this.__deletionAdapterOfLicensesEntity = new EntityDeletionOrUpdateAdapter<LicensesEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Licenses` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LicensesEntity value) {
        // A null id makes the clause id = NULL, which matches no row, so the call removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLicensesEntity = new EntityDeletionOrUpdateAdapter<LicensesEntity>(__db) {
      @Override
      protected String createQuery() {
        // A constraint clash here throws, which skips setTransactionSuccessful in update and rolls
        // the call back; a missing id changes zero rows silently.
        return "UPDATE OR ABORT `Licenses` SET `id` = ?,`extId` = ?,`clientExtId` = ?,`salePointExtId` = ?,`descript` = ?,`validFrom` = ?,`validTill` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LicensesEntity value) {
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
        if (value.getClientExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientExtId());
        }
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSalePointExtId());
        }
        if (value.getDescript() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescript());
        }
        if (value.getValidFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValidFrom());
        }
        if (value.getValidTill() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValidTill());
        }
        // The eighth placeholder is the WHERE key and repeats the id from position 1, so id "a"
        // gives SET id = 'a' ... WHERE id = 'a' and the row's key stays put.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Licenses";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LicensesEntity domain) {
    // Throws if this blocking call is made from within a Room suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLicensesEntity.insert(domain);
      // Only this call makes endTransaction commit; an exception from insert skips it and the row
      // is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends LicensesEntity> domain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: a failure on any row undoes the rows before it, and an
      // empty list returns without writing.
      __insertionAdapterOfLicensesEntity.insert(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends LicensesEntity> domain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Clashing rows are skipped one by one, so the remaining rows still commit.
      __insertionAdapterOfLicensesEntity_1.insert(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LicensesEntity domain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded, so the caller learns nothing
      // about whether the id existed.
      __deletionAdapterOfLicensesEntity.handle(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends LicensesEntity> domain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside the single transaction opened above.
      __deletionAdapterOfLicensesEntity.handleMultiple(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LicensesEntity domain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLicensesEntity.handle(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends LicensesEntity> domain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are updated in turn; a clash on any one rolls back the earlier ones in this call.
      __updateAdapterOfLicensesEntity.handleMultiple(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a fresh one if the cached one is in use
    // by another call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      // The transaction opens inside the outer try so release still runs if beginTransaction or
      // the delete throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement frees the cached copy, so the next clearTable reuses it instead of
      // compiling a new one.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LicensesEntity>> loadData() {
    final String _sql = "SELECT * FROM Licenses";
    // Pooled query with no arguments; it stays held for the LiveData's lifetime because every
    // refresh runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching "Licenses" means any committed write to that table re-runs the callable while the
    // LiveData is observed; false means the read runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Licenses"}, false, new Callable<List<LicensesEntity>>() {
      @Override
      public List<LicensesEntity> call() throws Exception {
        // Each refresh opens a new cursor over the whole table and closes it in the finally block
        // below, even if reading a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per refresh; a missing column throws instead of
          // reading a wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          final int _cursorIndexOfSalePointExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePointExtId");
          final int _cursorIndexOfDescript = CursorUtil.getColumnIndexOrThrow(_cursor, "descript");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "validTill");
          // An empty table yields an empty list rather than null.
          final List<LicensesEntity> _result = new ArrayList<LicensesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LicensesEntity _item;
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
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            final String _tmpSalePointExtId;
            if (_cursor.isNull(_cursorIndexOfSalePointExtId)) {
              _tmpSalePointExtId = null;
            } else {
              _tmpSalePointExtId = _cursor.getString(_cursorIndexOfSalePointExtId);
            }
            final String _tmpDescript;
            if (_cursor.isNull(_cursorIndexOfDescript)) {
              _tmpDescript = null;
            } else {
              _tmpDescript = _cursor.getString(_cursorIndexOfDescript);
            }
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
            // Argument order follows the table's column order, from id through validTill; the two
            // validity values are passed as stored text with no parsing.
            _item = new LicensesEntity(_tmpId,_tmpExtId,_tmpClientExtId,_tmpSalePointExtId,_tmpDescript,_tmpValidFrom,_tmpValidTill);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is garbage-collected, as
      // each refresh until then reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are listed because all seven columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
