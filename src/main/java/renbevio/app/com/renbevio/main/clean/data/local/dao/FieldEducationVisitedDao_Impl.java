/*
 * Stores and removes records that link a visit, a checked employee and an education in the
 * FieldEducationVisited table through Room. The constructor compiles one statement per write
 * operation: a replacing insert and an ignoring insert, a delete and an update keyed on id, a
 * delete by visit and employee, and a full-table delete. Each overridden method first asserts it
 * is not inside a suspending transaction. It then runs its statement inside its own database
 * transaction, so a failure partway through a list rolls back every row of that call. The two
 * query-based deletes borrow a shared compiled statement and hand it back in a finally block.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitedEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FieldEducationVisitedDao_Impl implements FieldEducationVisitedDao {
  private final RoomDatabase __db;

  // Used by both insert overloads; on a uniqueness conflict SQLite deletes the stored row and
  // writes the new one in its place.
  private final EntityInsertionAdapter<FieldEducationVisitedEntity> __insertionAdapterOfFieldEducationVisitedEntity;

  // Used only by insertListIgnore; a row that hits a uniqueness conflict is skipped and the stored
  // row is kept as it was.
  private final EntityInsertionAdapter<FieldEducationVisitedEntity> __insertionAdapterOfFieldEducationVisitedEntity_1;

  // Deletes by id alone, so only an entity's id has to be right for the delete to reach the
  // intended row.
  private final EntityDeletionOrUpdateAdapter<FieldEducationVisitedEntity> __deletionAdapterOfFieldEducationVisitedEntity;

  private final EntityDeletionOrUpdateAdapter<FieldEducationVisitedEntity> __updateAdapterOfFieldEducationVisitedEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVisit;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public FieldEducationVisitedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFieldEducationVisitedEntity = new EntityInsertionAdapter<FieldEducationVisitedEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif sends NULL in place of an id of 0, so an entity whose id is still 0 is written
        // with a NULL id rather than 0; any other id, such as 7, is written as given.
        return "INSERT OR REPLACE INTO `FieldEducationVisited` (`visitId`,`checkedEmployeeId`,`educationId`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FieldEducationVisitedEntity value) {
        // Each nullable string field is bound as SQL NULL explicitly instead of being passed to
        // bindString.
        if (value.getVisitId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVisitId());
        }
        if (value.getCheckedEmployeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCheckedEmployeeId());
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEducationId());
        }
        // The id is a primitive and is always bound as a number; the nullif in the query decides
        // whether 0 turns into NULL.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__insertionAdapterOfFieldEducationVisitedEntity_1 = new EntityInsertionAdapter<FieldEducationVisitedEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same column order and binding as the replacing insert; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `FieldEducationVisited` (`visitId`,`checkedEmployeeId`,`educationId`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FieldEducationVisitedEntity value) {
        if (value.getVisitId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVisitId());
        }
        if (value.getCheckedEmployeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCheckedEmployeeId());
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEducationId());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__deletionAdapterOfFieldEducationVisitedEntity = new EntityDeletionOrUpdateAdapter<FieldEducationVisitedEntity>(__db) {
      @Override
      protected String createQuery() {
        // The other fields of the entity are ignored, and an id with no matching row deletes
        // nothing without raising an error.
        return "DELETE FROM `FieldEducationVisited` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FieldEducationVisitedEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFieldEducationVisitedEntity = new EntityDeletionOrUpdateAdapter<FieldEducationVisitedEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound both as the new value and as the WHERE key, so the row is rewritten in
        // place without changing its key; ABORT makes a constraint violation throw and undo this
        // statement.
        return "UPDATE OR ABORT `FieldEducationVisited` SET `visitId` = ?,`checkedEmployeeId` = ?,`educationId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FieldEducationVisitedEntity value) {
        if (value.getVisitId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVisitId());
        }
        if (value.getCheckedEmployeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCheckedEmployeeId());
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEducationId());
        }
        stmt.bindLong(4, value.getId());
        // Fifth parameter is the WHERE key; an entity whose id matches no row updates nothing and
        // does not throw.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteVisit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM FieldEducationVisited WHERE visitId = ? AND checkedEmployeeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM FieldEducationVisited";
        return _query;
      }
    };
  }

  // If the insert throws before setTransactionSuccessful, endTransaction in the finally block
  // rolls the write back.
  @Override
  public void insert(final FieldEducationVisitedEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFieldEducationVisitedEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so either every row is stored or, if one throws,
  // none of them are.
  @Override
  public void insert(final List<? extends FieldEducationVisitedEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFieldEducationVisitedEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Works like the list insert, but rows that conflict with stored ones are silently dropped while
  // the rest of the list is still written.
  @Override
  public void insertListIgnore(final List<? extends FieldEducationVisitedEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFieldEducationVisitedEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FieldEducationVisitedEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFieldEducationVisitedEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple binds and runs the delete once per entity, all inside this single transaction.
  @Override
  public void delete(final List<? extends FieldEducationVisitedEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFieldEducationVisitedEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FieldEducationVisitedEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFieldEducationVisitedEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FieldEducationVisitedEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFieldEducationVisitedEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Both arguments are bound before the transaction starts; a null argument is bound as NULL, and
  // since "= NULL" is never true in SQL, such a call deletes no rows.
  @Override
  public void deleteVisit(final String visitId, final String checkedEmployeeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVisit.acquire();
    int _argIndex = 1;
    if (visitId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, visitId);
    }
    _argIndex = 2;
    if (checkedEmployeeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, checkedEmployeeId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in finally returns the shared statement for reuse even when the delete throws.
      __preparedStmtOfDeleteVisit.release(_stmt);
    }
  }

  // Removes every row with one statement; on an empty table it simply affects nothing.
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

  // Empty because every field maps straight to a String or long column without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
