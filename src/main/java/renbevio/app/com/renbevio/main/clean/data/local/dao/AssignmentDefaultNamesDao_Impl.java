/*
 * Implements the DAO for the AssignmentDefaultNames table, which holds an id and a name, on top of
 * Room. The constructor builds one reusable statement for each kind of write: a table-wide delete,
 * an insert that replaces, an insert that ignores, and an update and a delete keyed on id. Each
 * write method runs its statement in its own transaction and throws if called inside a suspending
 * transaction. getNames returns a Flow that runs its query again whenever Room reports a change to
 * the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentDefaultNamesEntity;

/**
 * Room implementation of AssignmentDefaultNamesDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignmentDefaultNamesDao_Impl implements AssignmentDefaultNamesDao {
  private final RoomDatabase __db;

  // A shared statement, so repeated clearTable calls reuse one compiled DELETE; every acquire must
  // be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<AssignmentDefaultNamesEntity> __insertionAdapterOfAssignmentDefaultNamesEntity;

  private final EntityInsertionAdapter<AssignmentDefaultNamesEntity> __insertionAdapterOfAssignmentDefaultNamesEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<AssignmentDefaultNamesEntity> __updateAdapterOfAssignmentDefaultNamesEntity;

  private final EntityDeletionOrUpdateAdapter<AssignmentDefaultNamesEntity> __deletionAdapterOfAssignmentDefaultNamesEntity;

  public AssignmentDefaultNamesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AssignmentDefaultNames";
        return _query;
      }
    };
    this.__insertionAdapterOfAssignmentDefaultNamesEntity = new EntityInsertionAdapter<AssignmentDefaultNamesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row whose id already exists is removed and the new one is written, so
        // insert acts as an upsert keyed on id.
        return "INSERT OR REPLACE INTO `AssignmentDefaultNames` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AssignmentDefaultNamesEntity entity) {
        // Nulls are bound as SQL NULL because bindString does not accept null; slot 1 is id and
        // slot 2 is name, matching the column list.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.__insertionAdapterOfAssignmentDefaultNamesEntityAsIgnore = new EntityInsertionAdapter<AssignmentDefaultNamesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, an existing id keeps its row and the new one is dropped without error,
        // so insertListIgnore only adds ids that are missing.
        return "INSERT OR IGNORE INTO `AssignmentDefaultNames` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AssignmentDefaultNamesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.__updateAdapterOfAssignmentDefaultNamesEntity = new EntityDeletionOrUpdateAdapter<AssignmentDefaultNamesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, if the new values would clash with another row's unique key, that row
        // is removed instead of the update failing.
        return "UPDATE OR REPLACE `AssignmentDefaultNames` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AssignmentDefaultNamesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Slot 3 is the WHERE id and takes the same id as slot 1, so the row is matched on its own
        // key and the id itself never changes through update.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfAssignmentDefaultNamesEntity = new EntityDeletionOrUpdateAdapter<AssignmentDefaultNamesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletion matches on id alone; a null id binds NULL, and since id = NULL is never true in
        // SQL, nothing is deleted.
        return "DELETE FROM `AssignmentDefaultNames` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AssignmentDefaultNamesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public Flow<List<String>> getNames() {
    // Only the name column is read, so two rows with the same name give two equal strings; SQLite
    // matches Name to name regardless of case.
    final String _sql = "SELECT Name FROM AssignmentDefaultNames";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The table array tells Room's invalidation tracker which changes rerun the Callable and emit
    // a fresh list; false means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"AssignmentDefaultNames"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // Each emission opens a new cursor and closes it in finally, even when reading throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL name becomes a null entry instead of being skipped, so the list size always
            // equals the row count.
            if (0 < 0 || _cursor.isNull(0)) {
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

      @Override
      protected void finalize() {
        // The query object is returned to Room's pool only when the Callable is finalized, because
        // the Flow may rerun it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public void clearTable() {
    // Throws if called from inside a suspending Room transaction; this blocking method must run
    // outside one.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      // The statement is released in the outer finally, so it returns to the shared slot whether
      // or not the delete commits.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call endTransaction rolls back, so an exception from the delete leaves the
        // table as it was.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void insert(final AssignmentDefaultNamesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssignmentDefaultNamesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends AssignmentDefaultNamesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction: if any row throws, endTransaction rolls
      // back every row in the list.
      __insertionAdapterOfAssignmentDefaultNamesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends AssignmentDefaultNamesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single transaction as insert, but rows whose id already exists are skipped instead of
      // replaced.
      __insertionAdapterOfAssignmentDefaultNamesEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AssignmentDefaultNamesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once; an entity whose id is not in the table changes nothing.
      __updateAdapterOfAssignmentDefaultNamesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends AssignmentDefaultNamesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is updated inside the same transaction, so all of the list commits or none of
      // it does.
      __updateAdapterOfAssignmentDefaultNamesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AssignmentDefaultNamesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAssignmentDefaultNamesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends AssignmentDefaultNamesEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions in the list commit together or are rolled back together.
      __deletionAdapterOfAssignmentDefaultNamesEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since both columns are plain Strings.
    return Collections.emptyList();
  }
}
