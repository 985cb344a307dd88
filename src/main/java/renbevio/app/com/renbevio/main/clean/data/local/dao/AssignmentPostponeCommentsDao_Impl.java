/*
 * Implements the DAO for AssignmentPostponeComments. Its rows carry personalAssignmentId, visitId,
 * dateTime and comment, and updates and deletes find them by the pair personalAssignmentId and
 * visitId. The constructor prepares a delete by visit and assignment, a replacing insert and an
 * ignoring insert, and an update and a delete on that key pair. Each public write binds its
 * arguments, runs in its own transaction and commits only when no exception is thrown. Nothing
 * here reads the table; every method blocks and throws if called inside a suspending transaction.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentPostponeCommentsEntity;

/**
 * Room implementation of AssignmentPostponeCommentsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignmentPostponeCommentsDao_Impl implements AssignmentPostponeCommentsDao {
  private final RoomDatabase __db;

  // One reusable DELETE with two parameters; deleteByVisitId binds visitId first and assignmentId
  // second, in the order of the WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVisitId;

  private final EntityInsertionAdapter<AssignmentPostponeCommentsEntity> __insertionAdapterOfAssignmentPostponeCommentsEntity;

  private final EntityInsertionAdapter<AssignmentPostponeCommentsEntity> __insertionAdapterOfAssignmentPostponeCommentsEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<AssignmentPostponeCommentsEntity> __updateAdapterOfAssignmentPostponeCommentsEntity;

  private final EntityDeletionOrUpdateAdapter<AssignmentPostponeCommentsEntity> __deletionAdapterOfAssignmentPostponeCommentsEntity;

  public AssignmentPostponeCommentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByVisitId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AssignmentPostponeComments WHERE visitId = ? AND personalAssignmentId =?";
        return _query;
      }
    };
    this.__insertionAdapterOfAssignmentPostponeCommentsEntity = new EntityInsertionAdapter<AssignmentPostponeCommentsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, writing a comment for a pair that already has a row replaces the whole
        // row, dateTime included.
        return "INSERT OR REPLACE INTO `AssignmentPostponeComments` (`personalAssignmentId`,`visitId`,`dateTime`,`comment`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AssignmentPostponeCommentsEntity entity) {
        // Slots 1 to 4 follow the column list; dateTime is bound as text, so it is stored exactly
        // as the string the entity holds.
        if (entity.getPersonalAssignmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPersonalAssignmentId());
        }
        if (entity.getVisitId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitId());
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDateTime());
        }
        if (entity.getComment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getComment());
        }
      }
    };
    this.__insertionAdapterOfAssignmentPostponeCommentsEntityAsIgnore = new EntityInsertionAdapter<AssignmentPostponeCommentsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row already stored for the pair is kept and the new one is dropped, so
        // a list only fills the gaps.
        return "INSERT OR IGNORE INTO `AssignmentPostponeComments` (`personalAssignmentId`,`visitId`,`dateTime`,`comment`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AssignmentPostponeCommentsEntity entity) {
        if (entity.getPersonalAssignmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPersonalAssignmentId());
        }
        if (entity.getVisitId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitId());
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDateTime());
        }
        if (entity.getComment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getComment());
        }
      }
    };
    this.__updateAdapterOfAssignmentPostponeCommentsEntity = new EntityDeletionOrUpdateAdapter<AssignmentPostponeCommentsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Slots 1 to 4 set every column, and slots 5 and 6 pick the row by the key pair taken from
        // the same entity.
        return "UPDATE OR REPLACE `AssignmentPostponeComments` SET `personalAssignmentId` = ?,`visitId` = ?,`dateTime` = ?,`comment` = ? WHERE `personalAssignmentId` = ? AND `visitId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AssignmentPostponeCommentsEntity entity) {
        if (entity.getPersonalAssignmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPersonalAssignmentId());
        }
        if (entity.getVisitId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitId());
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDateTime());
        }
        if (entity.getComment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getComment());
        }
        // Because the WHERE values reuse the entity's own keys, an entity with assignment A1 and
        // visit V1 updates only the A1/V1 row and can never move it to another pair.
        if (entity.getPersonalAssignmentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPersonalAssignmentId());
        }
        if (entity.getVisitId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVisitId());
        }
      }
    };
    this.__deletionAdapterOfAssignmentPostponeCommentsEntity = new EntityDeletionOrUpdateAdapter<AssignmentPostponeCommentsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Both parts of the key must match; a null in either binds NULL, which matches no row.
        return "DELETE FROM `AssignmentPostponeComments` WHERE `personalAssignmentId` = ? AND `visitId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AssignmentPostponeCommentsEntity entity) {
        if (entity.getPersonalAssignmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPersonalAssignmentId());
        }
        if (entity.getVisitId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitId());
        }
      }
    };
  }

  @Override
  public void deleteByVisitId(final String visitId, final String assignmentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVisitId.acquire();
    int _argIndex = 1;
    // A null argument is bound as NULL, and since visitId = NULL is never true in SQL, the call
    // then deletes nothing.
    if (visitId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, visitId);
    }
    // Moving to slot 2 makes assignmentId fill the personalAssignmentId placeholder.
    _argIndex++;
    if (assignmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, assignmentId);
    }
    _argIndex++;
    // The outer finally releases the shared statement even if the transaction throws, so the next
    // call can acquire it.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Commits the delete; without this call endTransaction rolls it back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByVisitId.release(_stmt);
    }
  }

  @Override
  public void insert(final AssignmentPostponeCommentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssignmentPostponeCommentsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends AssignmentPostponeCommentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row rolls back every
      // row.
      __insertionAdapterOfAssignmentPostponeCommentsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends AssignmentPostponeCommentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single transaction, but pairs already stored are left untouched.
      __insertionAdapterOfAssignmentPostponeCommentsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AssignmentPostponeCommentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAssignmentPostponeCommentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends AssignmentPostponeCommentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates in the list commit together or are rolled back together.
      __updateAdapterOfAssignmentPostponeCommentsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AssignmentPostponeCommentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAssignmentPostponeCommentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends AssignmentPostponeCommentsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions in the list commit together or none of them do.
      __deletionAdapterOfAssignmentPostponeCommentsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is a String.
    return Collections.emptyList();
  }
}
