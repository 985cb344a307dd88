/*
 * Implements Room's data access object for the `FEMerchRating` table, which has 18 columns: one
 * row per `FEMerchRatingEntity`. The constructor builds five reusable statement objects. Four are
 * adapters that turn an entity into bound SQL arguments; one is a shared statement that empties
 * the table. Each write method runs its adapter or statement inside its own database transaction,
 * so a multi-row call either commits every row or none. `loadData` returns a `LiveData` whose
 * query runs again each time Room's invalidation tracker reports a change to `FEMerchRating`,
 * rebuilding the entity list from the cursor.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.FEMerchRatingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FEMerchRatingDao_Impl implements FEMerchRatingDao {
  // Every adapter and query below runs against this database, and the transaction calls in each
  // method go through it.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE: a row that clashes with an existing key is removed and the new
  // row takes its place. Used by both `insert` overloads.
  private final EntityInsertionAdapter<FEMerchRatingEntity> __insertionAdapterOfFEMerchRatingEntity;

  // Writes with INSERT OR IGNORE: a row that clashes with an existing key is skipped and the
  // stored row is kept. Used only by `insertListIgnore`.
  private final EntityInsertionAdapter<FEMerchRatingEntity> __insertionAdapterOfFEMerchRatingEntity_1;

  // Deletes by primary key only; the other fields of the entity passed in play no part in the
  // match.
  private final EntityDeletionOrUpdateAdapter<FEMerchRatingEntity> __deletionAdapterOfFEMerchRatingEntity;

  // Overwrites all 18 columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<FEMerchRatingEntity> __updateAdapterOfFEMerchRatingEntity;

  // Holds one compiled DELETE statement; it must be acquired and then released around each use, as
  // `clearTable` does.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only builds the statement adapters here. SQL is compiled lazily by the adapters when first
  // used, so constructing this object touches no table data.
  public FEMerchRatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFEMerchRatingEntity = new EntityInsertionAdapter<FEMerchRatingEntity>(__db) {
      // Binds the 18 entity fields to placeholders 1 to 18, in the same order as the column list
      // in `createQuery`; reordering either side alone would write values into the wrong columns.
      @Override
      protected void bind(SupportSQLiteStatement stmt, FEMerchRatingEntity value) {
        // The id is read as a primitive and bound with no null check. The SQL wraps this
        // placeholder in nullif(?, 0), so an id of 0 is stored as NULL, which SQLite turns into a
        // generated key if id is an integer primary key. An id of 7 is stored as 7.
        stmt.bindLong(1, value.getId());
        // Each nullable field follows the same pattern: a null getter result becomes SQL NULL;
        // otherwise the boxed value is unboxed and bound. Unboxing without this check would throw
        // a NullPointerException.
        if (value.getYear() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getYear());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMonth());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoute());
        }
        if (value.getStoreCheckRes() == null) {
          stmt.bindNull(6);
        } else {
          // The score fields are Doubles bound as REAL, while the count, year, month and rating
          // fields are bound through bindLong.
          stmt.bindDouble(6, value.getStoreCheckRes());
        }
        if (value.getPersonalAchievementRes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPersonalAchievementRes());
        }
        if (value.getInitiativeRes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getInitiativeRes());
        }
        if (value.getCategoricalRes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCategoricalRes());
        }
        if (value.getOtherRes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getOtherRes());
        }
        if (value.getTotalRes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getTotalRes());
        }
        if (value.getRating() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRating());
        }
        if (value.getRecTrainingCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getRecTrainingCount());
        }
        if (value.getTrainingSubject() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrainingSubject());
        }
        if (value.getRecTrainingPlanCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getRecTrainingPlanCount());
        }
        if (value.getRecTrainingDoneCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRecTrainingDoneCount());
        }
        if (value.getRecTrainingRemainCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getRecTrainingRemainCount());
        }
        if (value.getRecTrainingRemainSubject() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRecTrainingRemainSubject());
        }
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, inserting an entity whose id already exists deletes the old row and
        // writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `FEMerchRating` (`id`,`year`,`month`,`fullName`,`route`,`storeCheckRes`,`personalAchievementRes`,`initiativeRes`,`categoricalRes`,`otherRes`,`totalRes`,`rating`,`recTrainingCount`,`trainingSubject`,`recTrainingPlanCount`,`recTrainingDoneCount`,`recTrainingRemainCount`,`recTrainingRemainSubject`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Its bind code matches the first adapter field by field; only the conflict clause in the
    // query differs.
    this.__insertionAdapterOfFEMerchRatingEntity_1 = new EntityInsertionAdapter<FEMerchRatingEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, FEMerchRatingEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getYear() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getYear());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMonth());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoute());
        }
        if (value.getStoreCheckRes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getStoreCheckRes());
        }
        if (value.getPersonalAchievementRes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPersonalAchievementRes());
        }
        if (value.getInitiativeRes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getInitiativeRes());
        }
        if (value.getCategoricalRes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCategoricalRes());
        }
        if (value.getOtherRes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getOtherRes());
        }
        if (value.getTotalRes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getTotalRes());
        }
        if (value.getRating() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRating());
        }
        if (value.getRecTrainingCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getRecTrainingCount());
        }
        if (value.getTrainingSubject() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrainingSubject());
        }
        if (value.getRecTrainingPlanCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getRecTrainingPlanCount());
        }
        if (value.getRecTrainingDoneCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRecTrainingDoneCount());
        }
        if (value.getRecTrainingRemainCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getRecTrainingRemainCount());
        }
        if (value.getRecTrainingRemainSubject() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRecTrainingRemainSubject());
        }
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE, a list holding ids 3 and 5, where 3 already exists, leaves row 3
        // untouched and inserts only row 5, without raising an error.
        return "INSERT OR IGNORE INTO `FEMerchRating` (`id`,`year`,`month`,`fullName`,`route`,`storeCheckRes`,`personalAchievementRes`,`initiativeRes`,`categoricalRes`,`otherRes`,`totalRes`,`rating`,`recTrainingCount`,`trainingSubject`,`recTrainingPlanCount`,`recTrainingDoneCount`,`recTrainingRemainCount`,`recTrainingRemainSubject`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfFEMerchRatingEntity = new EntityDeletionOrUpdateAdapter<FEMerchRatingEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, FEMerchRatingEntity value) {
        // Only the id placeholder exists in the DELETE, so only the id is bound.
        stmt.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `FEMerchRating` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfFEMerchRatingEntity = new EntityDeletionOrUpdateAdapter<FEMerchRatingEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, FEMerchRatingEntity value) {
        // Placeholders 1 to 18 fill the SET clause, including id itself, so id is rewritten with
        // its current value.
        stmt.bindLong(1, value.getId());
        if (value.getYear() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getYear());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMonth());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoute());
        }
        if (value.getStoreCheckRes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getStoreCheckRes());
        }
        if (value.getPersonalAchievementRes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPersonalAchievementRes());
        }
        if (value.getInitiativeRes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getInitiativeRes());
        }
        if (value.getCategoricalRes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCategoricalRes());
        }
        if (value.getOtherRes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getOtherRes());
        }
        if (value.getTotalRes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getTotalRes());
        }
        if (value.getRating() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRating());
        }
        if (value.getRecTrainingCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getRecTrainingCount());
        }
        if (value.getTrainingSubject() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrainingSubject());
        }
        if (value.getRecTrainingPlanCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getRecTrainingPlanCount());
        }
        if (value.getRecTrainingDoneCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRecTrainingDoneCount());
        }
        if (value.getRecTrainingRemainCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getRecTrainingRemainCount());
        }
        if (value.getRecTrainingRemainSubject() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRecTrainingRemainSubject());
        }
        // Placeholder 19 is the WHERE id; for id 7 the statement becomes SET id = 7, … WHERE id =
        // 7. If no row has id 7, nothing changes and no error is raised.
        stmt.bindLong(19, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation roll back this statement and throw, rather than
        // replace or skip rows.
        return "UPDATE OR ABORT `FEMerchRating` SET `id` = ?,`year` = ?,`month` = ?,`fullName` = ?,`route` = ?,`storeCheckRes` = ?,`personalAchievementRes` = ?,`initiativeRes` = ?,`categoricalRes` = ?,`otherRes` = ?,`totalRes` = ?,`rating` = ?,`recTrainingCount` = ?,`trainingSubject` = ?,`recTrainingPlanCount` = ?,`recTrainingDoneCount` = ?,`recTrainingRemainCount` = ?,`recTrainingRemainSubject` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM FEMerchRating";
        return _query;
      }
    };
  }

  // Each write method follows the same sequence: assert, begin, run, mark successful, end.
  // `endTransaction` in the finally block commits only if `setTransactionSuccessful` was reached;
  // if the adapter throws, the transaction is rolled back.
  @Override
  public void insert(final FEMerchRatingEntity entity) {
    // Throws if called from inside a transaction opened by a suspending (coroutine) call, where
    // this blocking transaction API cannot be used.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFEMerchRatingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All list items are inserted in one transaction, so a failure on any item rolls back the items
  // already written by this call.
  @Override
  public void insert(final List<? extends FEMerchRatingEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFEMerchRatingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the OR IGNORE adapter, so rows that already exist survive unchanged, while new rows are
  // added in one transaction.
  @Override
  public void insertListIgnore(final List<? extends FEMerchRatingEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFEMerchRatingEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the entity's id. An id that is not in the table removes nothing and does
  // not throw.
  @Override
  public void delete(final FEMerchRatingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFEMerchRatingEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the delete statement once per list element inside one transaction; the counts returned by
  // `handleMultiple` are discarded.
  @Override
  public void delete(final List<? extends FEMerchRatingEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFEMerchRatingEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matches on the entity's id. Columns are replaced with the entity's values, so a null field
  // stores NULL over any existing value.
  @Override
  public void update(final FEMerchRatingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFEMerchRatingEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All list elements are updated in one transaction; an aborted statement on any element throws
  // and rolls back the whole batch.
  @Override
  public void update(final List<? extends FEMerchRatingEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFEMerchRatingEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Transaction handling is nested inside statement handling so the statement is always released,
  // even when beginning or committing the transaction throws.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it stays unavailable to other callers until it is
    // released below.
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
      // Hands the statement back to the pool, so later calls reuse it instead of compiling the
      // DELETE again.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns a LiveData that re-runs the query whenever this table is invalidated. The query runs
  // only while the LiveData is observed; when it is not observed, no query runs.
  @Override
  public LiveData<List<FEMerchRatingEntity>> loadData(String id) {
    // The id parameter is a String bound as text. Whether it matches a numeric id depends on
    // SQLite's affinity rules for the id column.
    final String _sql = "SELECT * FROM FEMerchRating WHERE id = ?";
    // Takes a pooled query object sized for the one argument; `finalize` below returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and `id = NULL` is never true in SQL, so the LiveData then
    // always emits an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table name array tells the invalidation tracker which table to watch. The false flag
    // means the query is not wrapped in a transaction. The Callable is run again on every change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FEMerchRating"}, false, new Callable<List<FEMerchRatingEntity>>() {
      @Override
      public List<FEMerchRatingEntity> call() throws Exception {
        // The same bound statement is run on every refresh, so the argument bound above is fixed
        // for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the row loop; any missing column
          // throws here instead of inside the loop.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfStoreCheckRes = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCheckRes");
          final int _cursorIndexOfPersonalAchievementRes = CursorUtil.getColumnIndexOrThrow(_cursor, "personalAchievementRes");
          final int _cursorIndexOfInitiativeRes = CursorUtil.getColumnIndexOrThrow(_cursor, "initiativeRes");
          final int _cursorIndexOfCategoricalRes = CursorUtil.getColumnIndexOrThrow(_cursor, "categoricalRes");
          final int _cursorIndexOfOtherRes = CursorUtil.getColumnIndexOrThrow(_cursor, "otherRes");
          final int _cursorIndexOfTotalRes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRes");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRecTrainingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recTrainingCount");
          final int _cursorIndexOfTrainingSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingSubject");
          final int _cursorIndexOfRecTrainingPlanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recTrainingPlanCount");
          final int _cursorIndexOfRecTrainingDoneCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recTrainingDoneCount");
          final int _cursorIndexOfRecTrainingRemainCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recTrainingRemainCount");
          final int _cursorIndexOfRecTrainingRemainSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "recTrainingRemainSubject");
          // Sized from the cursor's row count, so adding rows does not cause the list to grow and
          // copy.
          final List<FEMerchRatingEntity> _result = new ArrayList<FEMerchRatingEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            // The id column is read with no null check because the entity takes a primitive int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpYear;
            // The cursor's getInt returns 0 for a NULL column, so isNull is checked first to keep
            // NULL as a null Integer instead of a false 0. The same holds for every nullable
            // column below.
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final Double _tmpStoreCheckRes;
            if (_cursor.isNull(_cursorIndexOfStoreCheckRes)) {
              _tmpStoreCheckRes = null;
            } else {
              _tmpStoreCheckRes = _cursor.getDouble(_cursorIndexOfStoreCheckRes);
            }
            final Double _tmpPersonalAchievementRes;
            if (_cursor.isNull(_cursorIndexOfPersonalAchievementRes)) {
              _tmpPersonalAchievementRes = null;
            } else {
              _tmpPersonalAchievementRes = _cursor.getDouble(_cursorIndexOfPersonalAchievementRes);
            }
            final Double _tmpInitiativeRes;
            if (_cursor.isNull(_cursorIndexOfInitiativeRes)) {
              _tmpInitiativeRes = null;
            } else {
              _tmpInitiativeRes = _cursor.getDouble(_cursorIndexOfInitiativeRes);
            }
            final Double _tmpCategoricalRes;
            if (_cursor.isNull(_cursorIndexOfCategoricalRes)) {
              _tmpCategoricalRes = null;
            } else {
              _tmpCategoricalRes = _cursor.getDouble(_cursorIndexOfCategoricalRes);
            }
            final Double _tmpOtherRes;
            if (_cursor.isNull(_cursorIndexOfOtherRes)) {
              _tmpOtherRes = null;
            } else {
              _tmpOtherRes = _cursor.getDouble(_cursorIndexOfOtherRes);
            }
            final Double _tmpTotalRes;
            if (_cursor.isNull(_cursorIndexOfTotalRes)) {
              _tmpTotalRes = null;
            } else {
              _tmpTotalRes = _cursor.getDouble(_cursorIndexOfTotalRes);
            }
            final Integer _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            }
            final Integer _tmpRecTrainingCount;
            if (_cursor.isNull(_cursorIndexOfRecTrainingCount)) {
              _tmpRecTrainingCount = null;
            } else {
              _tmpRecTrainingCount = _cursor.getInt(_cursorIndexOfRecTrainingCount);
            }
            final String _tmpTrainingSubject;
            if (_cursor.isNull(_cursorIndexOfTrainingSubject)) {
              _tmpTrainingSubject = null;
            } else {
              _tmpTrainingSubject = _cursor.getString(_cursorIndexOfTrainingSubject);
            }
            final Integer _tmpRecTrainingPlanCount;
            if (_cursor.isNull(_cursorIndexOfRecTrainingPlanCount)) {
              _tmpRecTrainingPlanCount = null;
            } else {
              _tmpRecTrainingPlanCount = _cursor.getInt(_cursorIndexOfRecTrainingPlanCount);
            }
            final Integer _tmpRecTrainingDoneCount;
            if (_cursor.isNull(_cursorIndexOfRecTrainingDoneCount)) {
              _tmpRecTrainingDoneCount = null;
            } else {
              _tmpRecTrainingDoneCount = _cursor.getInt(_cursorIndexOfRecTrainingDoneCount);
            }
            final Integer _tmpRecTrainingRemainCount;
            if (_cursor.isNull(_cursorIndexOfRecTrainingRemainCount)) {
              _tmpRecTrainingRemainCount = null;
            } else {
              _tmpRecTrainingRemainCount = _cursor.getInt(_cursorIndexOfRecTrainingRemainCount);
            }
            final String _tmpRecTrainingRemainSubject;
            if (_cursor.isNull(_cursorIndexOfRecTrainingRemainSubject)) {
              _tmpRecTrainingRemainSubject = null;
            } else {
              _tmpRecTrainingRemainSubject = _cursor.getString(_cursorIndexOfRecTrainingRemainSubject);
            }
            // The constructor arguments follow the same 18-column order as the insert statements,
            // with each value taken from the column of the same name.
            _result.add(new FEMerchRatingEntity(_tmpId,_tmpYear,_tmpMonth,_tmpFullName,_tmpRoute,_tmpStoreCheckRes,_tmpPersonalAchievementRes,_tmpInitiativeRes,_tmpCategoricalRes,_tmpOtherRes,_tmpTotalRes,_tmpRating,_tmpRecTrainingCount,_tmpTrainingSubject,_tmpRecTrainingPlanCount,_tmpRecTrainingDoneCount,_tmpRecTrainingRemainCount,_tmpRecTrainingRemainSubject));
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when reading a row throws, so no cursor
          // stays open between refreshes.
          _cursor.close();
        }
      }

      // The pooled query is released only when the garbage collector finalizes this Callable.
      // Until then the statement stays bound and out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The empty list tells Room that this DAO needs no type converters; every column maps directly
  // to a primitive, boxed number or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
