/*
 * Writes to the FieldEducationAnswer table through statements that are built once in the
 * constructor and all bound to one RoomDatabase. Each write method checks that it is not inside a
 * suspending transaction and opens a transaction. It then hands the entity or list to an adapter,
 * which binds the fields to numbered placeholders in column order. Finally it marks success, and
 * endTransaction in a finally block commits, or rolls back if anything threw. Inserts either
 * replace or skip rows whose key conflicts. Updates and deletes find their row by id. The clear
 * statement is borrowed and returned around each use.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationAnswerEntity;

/**
 * Room implementation of FieldEducationAnswerDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FieldEducationAnswerDao_Impl implements FieldEducationAnswerDao {
  // Owns every transaction and compiled statement in this class. Each adapter below captures it,
  // so it is assigned before any of them is built.
  private final RoomDatabase __db;

  // A reusable statement with no arguments that empties the table. clearTable borrows it with
  // acquire and must hand it back with release, or later calls cannot reuse the compiled
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<FieldEducationAnswerEntity> __insertionAdapterOfFieldEducationAnswerEntity;

  // Has the same columns and binding as the replace adapter, but uses OR IGNORE, so a row whose
  // key already exists is left as it is rather than overwritten.
  private final EntityInsertionAdapter<FieldEducationAnswerEntity> __insertionAdapterOfFieldEducationAnswerEntityAsIgnore;

  // Rewrites every column of the row whose id matches the entity's id. Its bind fills six
  // placeholders: five values and then the key.
  private final EntityDeletionOrUpdateAdapter<FieldEducationAnswerEntity> __updateAdapterOfFieldEducationAnswerEntity;

  private final EntityDeletionOrUpdateAdapter<FieldEducationAnswerEntity> __deletionAdapterOfFieldEducationAnswerEntity;

  public FieldEducationAnswerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FieldEducationAnswer";
        return _query;
      }
    };
    this.__insertionAdapterOfFieldEducationAnswerEntity = new EntityInsertionAdapter<FieldEducationAnswerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id. An entity with id 0 is written with a
        // NULL id, while an entity with id 7 is written as 7 and, under OR REPLACE, overwrites any
        // row it collides with.
        return "INSERT OR REPLACE INTO `FieldEducationAnswer` (`id`,`questHeaderId`,`visitId`,`questItemName`,`answer`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FieldEducationAnswerEntity entity) {
        // The id is bound as a long with no null check, in the placeholder that nullif wraps. The
        // four string columns below store SQL NULL when their getter returns null.
        statement.bindLong(1, entity.getId());
        if (entity.getQuestHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuestHeaderId());
        }
        if (entity.getVisitId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVisitId());
        }
        if (entity.getQuestItemName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuestItemName());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAnswer());
        }
      }
    };
    this.__insertionAdapterOfFieldEducationAnswerEntityAsIgnore = new EntityInsertionAdapter<FieldEducationAnswerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses the same nullif rule for id 0 as the replace form. Any conflict drops only that one
        // row and does not abort the statement.
        return "INSERT OR IGNORE INTO `FieldEducationAnswer` (`id`,`questHeaderId`,`visitId`,`questItemName`,`answer`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FieldEducationAnswerEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getQuestHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuestHeaderId());
        }
        if (entity.getVisitId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVisitId());
        }
        if (entity.getQuestItemName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuestItemName());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAnswer());
        }
      }
    };
    this.__updateAdapterOfFieldEducationAnswerEntity = new EntityDeletionOrUpdateAdapter<FieldEducationAnswerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET clause writes id back to the same value that the WHERE clause matches, so the
        // key never changes. OR REPLACE removes any other row that the new values would collide
        // with on a unique constraint.
        return "UPDATE OR REPLACE `FieldEducationAnswer` SET `id` = ?,`questHeaderId` = ?,`visitId` = ?,`questItemName` = ?,`answer` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FieldEducationAnswerEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getQuestHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuestHeaderId());
        }
        if (entity.getVisitId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVisitId());
        }
        if (entity.getQuestItemName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuestItemName());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAnswer());
        }
        // The sixth placeholder is the WHERE key and repeats the id from position 1. If no row has
        // that id, nothing changes and no error is raised.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__deletionAdapterOfFieldEducationAnswerEntity = new EntityDeletionOrUpdateAdapter<FieldEducationAnswerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches only on id, so the other fields of the entity passed in have no effect on which
        // row is removed.
        return "DELETE FROM `FieldEducationAnswer` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FieldEducationAnswerEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void clearTable() {
    // Fails fast when the caller is inside a coroutine-based transaction, where these blocking
    // statement calls are not allowed.
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the outer try, so the outer finally returns it even if
    // beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction rolls the transaction back. A failing delete therefore
        // leaves every row in place.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void insert(final FieldEducationAnswerEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A key conflict replaces the existing row instead of throwing.
      __insertionAdapterOfFieldEducationAnswerEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends FieldEducationAnswerEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: either every row is written or none is. An
      // empty list commits without writing anything.
      __insertionAdapterOfFieldEducationAnswerEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends FieldEducationAnswerEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows are skipped one by one while the rest of the list is still inserted and
      // committed.
      __insertionAdapterOfFieldEducationAnswerEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FieldEducationAnswerEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports the number of rows it changed, but that count is discarded, so an unmatched
      // entity passes silently.
      __updateAdapterOfFieldEducationAnswerEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FieldEducationAnswerEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id within the single transaction, so a failure part-way
      // undoes the earlier updates in the batch.
      __updateAdapterOfFieldEducationAnswerEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FieldEducationAnswerEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row with this entity's id. If no row matches, nothing is removed.
      __deletionAdapterOfFieldEducationAnswerEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends FieldEducationAnswerEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions commit together or not at all.
      __deletionAdapterOfFieldEducationAnswerEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column here binds directly as a long or a string.
    return Collections.emptyList();
  }
}
