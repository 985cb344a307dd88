/*
 * Stores and reads rows of the PersonalAssignments table for the Room database passed to the
 * constructor, mapping each row to and from a PersonalAssignmentsEntity. Writes go through five
 * prepared statements built once in the constructor. Two insertion adapters differ only in
 * conflict policy, replace or ignore. One update adapter matches rows by id, and two shared
 * statements clear the table or postpone one assignment. Every write method runs inside its own
 * transaction on the same database. getAll returns a Flow that re-runs SELECT * whenever the table
 * is invalidated. getListForFilterByQuery runs a query supplied by the caller once and collects
 * its first column as strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PersonalAssignmentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalAssignmentsDao_Impl implements PersonalAssignmentsDao {
  // Database every statement, transaction and cursor in this class runs against; the adapters and
  // shared statements below are all created from it, so they must belong to the same database
  // instance.
  private final RoomDatabase __db;

  // Insertion adapter whose statement replaces a conflicting row; insert and insertListReplace use
  // it.
  private final EntityInsertionAdapter<PersonalAssignmentsEntity> __insertionAdapterOfPersonalAssignmentsEntity;

  // Insertion adapter with the same column list and bind order as the one above, but whose
  // statement skips a conflicting row; insertIgnore and insertListIgnore use it.
  private final EntityInsertionAdapter<PersonalAssignmentsEntity> __insertionAdapterOfPersonalAssignmentsEntity_1;

  // Adapter that overwrites every column of the row whose id matches the entity's id; only update
  // uses it.
  private final EntityDeletionOrUpdateAdapter<PersonalAssignmentsEntity> __updateAdapterOfPersonalAssignmentsEntity;

  // Statement with no parameters that empties the table; clearPersonalAssignmentsTable acquires
  // and releases it around each call.
  private final SharedSQLiteStatement __preparedStmtOfClearPersonalAssignmentsTable;

  // Statement with one id parameter that postpones one assignment; updateByPostpone binds it on
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByPostpone;

  // Builds all five statements from the given database, so the insert, update and clear methods
  // can reuse them instead of building new SQL text on each call.
  public PersonalAssignmentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalAssignmentsEntity = new EntityInsertionAdapter<PersonalAssignmentsEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row whose key conflicts is deleted and the new row inserted, so every
        // one of the 33 columns takes the entity's values. The placeholders are positional: the
        // nth ? receives the nth column in the list, and bind below must keep that order.
        return "INSERT OR REPLACE INTO `PersonalAssignments` (`id`,`clientId`,`tradePointId`,`title`,`description`,`startDate`,`endDate`,`assignedTo`,`createdAt`,`status`,`createdBy`,`createdByFio`,`comment`,`executedTime`,`sent`,`createFilesList`,`execFilesList`,`editable`,`needPhotoReport`,`type`,`parentId`,`toExec`,`execUserFIO`,`webRoleId`,`execUserId`,`questAnswerId`,`extID`,`visitId`,`source`,`execFileLog`,`validateTime`,`subjectId`,`questItemId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          PersonalAssignmentsEntity value) {
        // Each nullable string getter is bound as NULL when it returns null and as text otherwise,
        // at the index of its column in the list above. For example, id goes to 1, title to 4 and
        // questItemId to 33.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getTradePointId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTradePointId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndDate());
        }
        if (value.getAssignedTo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssignedTo());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        if (value.getCreatedByFio() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedByFio());
        }
        if (value.getComment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComment());
        }
        if (value.getExecutedTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExecutedTime());
        }
        // sent is the 15th column and is bound as a number with no null check, so the getter has
        // to yield a value; bindLong widens it to long.
        stmt.bindLong(15, value.getSent());
        if (value.getCreateFilesList() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreateFilesList());
        }
        if (value.getExecFilesList() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExecFilesList());
        }
        // editable and needPhotoReport fill positions 18 and 19 the same way, as numbers with no
        // null branch.
        stmt.bindLong(18, value.getEditable());
        stmt.bindLong(19, value.getNeedPhotoReport());
        if (value.getType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getType());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getParentId());
        }
        // toExec, the 22nd column, is the same flag updateByPostpone later sets to 1.
        stmt.bindLong(22, value.getToExec());
        if (value.getExecUserFIO() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExecUserFIO());
        }
        if (value.getWebRoleId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWebRoleId());
        }
        if (value.getExecUserId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExecUserId());
        }
        if (value.getQuestAnswerId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getQuestAnswerId());
        }
        if (value.getExtID() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getExtID());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVisitId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSource());
        }
        if (value.getExecFileLog() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getExecFileLog());
        }
        if (value.getValidateTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getValidateTime());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSubjectId());
        }
        if (value.getQuestItemId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getQuestItemId());
        }
      }
    };
    this.__insertionAdapterOfPersonalAssignmentsEntity_1 = new EntityInsertionAdapter<PersonalAssignmentsEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR IGNORE, an insert that would break a unique or primary key constraint is skipped
        // and the stored row keeps its old values; no exception reaches the caller for that
        // conflict.
        return "INSERT OR IGNORE INTO `PersonalAssignments` (`id`,`clientId`,`tradePointId`,`title`,`description`,`startDate`,`endDate`,`assignedTo`,`createdAt`,`status`,`createdBy`,`createdByFio`,`comment`,`executedTime`,`sent`,`createFilesList`,`execFilesList`,`editable`,`needPhotoReport`,`type`,`parentId`,`toExec`,`execUserFIO`,`webRoleId`,`execUserId`,`questAnswerId`,`extID`,`visitId`,`source`,`execFileLog`,`validateTime`,`subjectId`,`questItemId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          PersonalAssignmentsEntity value) {
        // Same 33 bindings in the same order as the replacing adapter. Any column added, removed
        // or reordered has to change here, in the other insertion adapter, in the update adapter
        // and in the reader in getAll.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getTradePointId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTradePointId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndDate());
        }
        if (value.getAssignedTo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssignedTo());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        if (value.getCreatedByFio() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedByFio());
        }
        if (value.getComment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComment());
        }
        if (value.getExecutedTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExecutedTime());
        }
        stmt.bindLong(15, value.getSent());
        if (value.getCreateFilesList() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreateFilesList());
        }
        if (value.getExecFilesList() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExecFilesList());
        }
        stmt.bindLong(18, value.getEditable());
        stmt.bindLong(19, value.getNeedPhotoReport());
        if (value.getType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getType());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getParentId());
        }
        stmt.bindLong(22, value.getToExec());
        if (value.getExecUserFIO() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExecUserFIO());
        }
        if (value.getWebRoleId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWebRoleId());
        }
        if (value.getExecUserId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExecUserId());
        }
        if (value.getQuestAnswerId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getQuestAnswerId());
        }
        if (value.getExtID() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getExtID());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVisitId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSource());
        }
        if (value.getExecFileLog() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getExecFileLog());
        }
        if (value.getValidateTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getValidateTime());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSubjectId());
        }
        if (value.getQuestItemId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getQuestItemId());
        }
      }
    };
    this.__updateAdapterOfPersonalAssignmentsEntity = new EntityDeletionOrUpdateAdapter<PersonalAssignmentsEntity>(__db) {
      @Override
      protected String createQuery() {
        // The statement sets all 33 columns, including id itself, and picks the row by id through
        // a 34th parameter. If no row has that id, nothing changes and no error is raised. OR
        // ABORT makes a constraint conflict abort the statement and throw.
        return "UPDATE OR ABORT `PersonalAssignments` SET `id` = ?,`clientId` = ?,`tradePointId` = ?,`title` = ?,`description` = ?,`startDate` = ?,`endDate` = ?,`assignedTo` = ?,`createdAt` = ?,`status` = ?,`createdBy` = ?,`createdByFio` = ?,`comment` = ?,`executedTime` = ?,`sent` = ?,`createFilesList` = ?,`execFilesList` = ?,`editable` = ?,`needPhotoReport` = ?,`type` = ?,`parentId` = ?,`toExec` = ?,`execUserFIO` = ?,`webRoleId` = ?,`execUserId` = ?,`questAnswerId` = ?,`extID` = ?,`visitId` = ?,`source` = ?,`execFileLog` = ?,`validateTime` = ?,`subjectId` = ?,`questItemId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          PersonalAssignmentsEntity value) {
        // Parameters 1 to 33 follow the same column order as the insert statements; only parameter
        // 34, bound last, belongs to the WHERE clause.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getTradePointId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTradePointId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndDate());
        }
        if (value.getAssignedTo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssignedTo());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        if (value.getCreatedByFio() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedByFio());
        }
        if (value.getComment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComment());
        }
        if (value.getExecutedTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExecutedTime());
        }
        stmt.bindLong(15, value.getSent());
        if (value.getCreateFilesList() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreateFilesList());
        }
        if (value.getExecFilesList() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExecFilesList());
        }
        stmt.bindLong(18, value.getEditable());
        stmt.bindLong(19, value.getNeedPhotoReport());
        if (value.getType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getType());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getParentId());
        }
        stmt.bindLong(22, value.getToExec());
        if (value.getExecUserFIO() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExecUserFIO());
        }
        if (value.getWebRoleId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWebRoleId());
        }
        if (value.getExecUserId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExecUserId());
        }
        if (value.getQuestAnswerId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getQuestAnswerId());
        }
        if (value.getExtID() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getExtID());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVisitId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSource());
        }
        if (value.getExecFileLog() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getExecFileLog());
        }
        if (value.getValidateTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getValidateTime());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSubjectId());
        }
        if (value.getQuestItemId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getQuestItemId());
        }
        // The id is bound a second time for WHERE id = ?. Because the SET writes the same id back,
        // this adapter cannot move a row to a new key. A null id binds NULL, and in SQL id = NULL
        // is never true, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearPersonalAssignmentsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is deleted in one statement.
        final String query = "DELETE FROM PersonalAssignments";
        return query;
      }
    };
    this.__preparedStmtOfUpdateByPostpone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets toExec to 1 and sent to 0 on the single row with the bound id; the other columns
        // are left untouched.
        final String query = "UPDATE PersonalAssignments SET toExec = 1, sent = 0 WHERE id = ?";
        return query;
      }
    };
  }

  @Override
  public void insert(final PersonalAssignmentsEntity assignment) {
    // Fails fast if called inside a coroutine transaction, which a blocking call here could
    // deadlock. The insert then runs in its own transaction: setTransactionSuccessful is reached
    // only when the insert did not throw, and endTransaction in finally either commits or rolls
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalAssignmentsEntity.insert(assignment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insert, but through the ignoring adapter, so an assignment whose
  // key already exists leaves the stored row as it was.
  @Override
  public void insertIgnore(final PersonalAssignmentsEntity assignment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalAssignmentsEntity_1.insert(assignment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so an exception on any element rolls back the
  // elements already written. Duplicates inside the list resolve by replacement: for [A with id x,
  // B with id x], A is inserted, then B replaces it, leaving one row with B's values. An empty
  // list commits an empty transaction.
  @Override
  public void insertListReplace(final List<PersonalAssignmentsEntity> assignmentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalAssignmentsEntity.insert(assignmentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single transaction as insertListReplace, but conflicts are skipped instead of replaced.
  // For [A with id x, B with id x] on an empty table, A is stored and B is dropped, so the first
  // occurrence wins. A row already in the table also beats every list element with its id.
  @Override
  public void insertListIgnore(final List<PersonalAssignmentsEntity> assignmentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalAssignmentsEntity_1.insert(assignmentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle binds the entity into the update statement and executes it once. The count of changed
  // rows is not returned, so the caller cannot tell a missing id from a successful update.
  @Override
  public void update(final PersonalAssignmentsEntity assignment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPersonalAssignmentsEntity.handle(assignment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction starts and released in the outer
  // finally. It is therefore returned for reuse even when the delete or the commit throws; the
  // inner finally has already ended the transaction by then.
  @Override
  public void clearPersonalAssignmentsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPersonalAssignmentsTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearPersonalAssignmentsTable.release(_stmt);
    }
  }

  // The id is bound before the try, at parameter 1, the only placeholder. A null id binds NULL,
  // which matches no row, so the call then changes nothing. The transaction and release order are
  // the same as in clearPersonalAssignmentsTable.
  @Override
  public void updateByPostpone(final String personalAssignmentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByPostpone.acquire();
    int _argIndex = 1;
    if (personalAssignmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, personalAssignmentId);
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
      __preparedStmtOfUpdateByPostpone.release(_stmt);
    }
  }

  // The query takes no arguments, so RoomSQLiteQuery gets zero binding slots. The Flow watches
  // only the PersonalAssignments table: after any write to it, including the insert, update, clear
  // and postpone methods here, the Callable runs again and emits a freshly built list. The query
  // itself is not wrapped in a transaction, as the false argument to createFlow shows.
  @Override
  public Flow<List<PersonalAssignmentsEntity>> getAll() {
    final String _sql = "SELECT * FROM PersonalAssignments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PersonalAssignments"}, new Callable<List<PersonalAssignmentsEntity>>() {
      @Override
      public List<PersonalAssignmentsEntity> call() throws Exception {
        // Each emission opens its own cursor on the shared query object. The finally below closes
        // that cursor once the list is built, even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run rather than assumed from SELECT *
          // order. getColumnIndexOrThrow throws if a column is missing, so a table lacking any of
          // these 33 columns fails the Flow instead of reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfTradePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "tradePointId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedTo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedByFio = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByFio");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfExecutedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "executedTime");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfCreateFilesList = CursorUtil.getColumnIndexOrThrow(_cursor, "createFilesList");
          final int _cursorIndexOfExecFilesList = CursorUtil.getColumnIndexOrThrow(_cursor, "execFilesList");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfNeedPhotoReport = CursorUtil.getColumnIndexOrThrow(_cursor, "needPhotoReport");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfToExec = CursorUtil.getColumnIndexOrThrow(_cursor, "toExec");
          final int _cursorIndexOfExecUserFIO = CursorUtil.getColumnIndexOrThrow(_cursor, "execUserFIO");
          final int _cursorIndexOfWebRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "webRoleId");
          final int _cursorIndexOfExecUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "execUserId");
          final int _cursorIndexOfQuestAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "questAnswerId");
          final int _cursorIndexOfExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "extID");
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfExecFileLog = CursorUtil.getColumnIndexOrThrow(_cursor, "execFileLog");
          final int _cursorIndexOfValidateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validateTime");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
          final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
          // The list is sized from the row count up front. An empty table gives an empty list,
          // never null.
          final List<PersonalAssignmentsEntity> _result = new ArrayList<PersonalAssignmentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalAssignmentsEntity _item;
            final String _tmpId;
            // Each string column goes through isNull first, so a NULL cell becomes a null field
            // instead of whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpTradePointId;
            if (_cursor.isNull(_cursorIndexOfTradePointId)) {
              _tmpTradePointId = null;
            } else {
              _tmpTradePointId = _cursor.getString(_cursorIndexOfTradePointId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpAssignedTo;
            if (_cursor.isNull(_cursorIndexOfAssignedTo)) {
              _tmpAssignedTo = null;
            } else {
              _tmpAssignedTo = _cursor.getString(_cursorIndexOfAssignedTo);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpCreatedByFio;
            if (_cursor.isNull(_cursorIndexOfCreatedByFio)) {
              _tmpCreatedByFio = null;
            } else {
              _tmpCreatedByFio = _cursor.getString(_cursorIndexOfCreatedByFio);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpExecutedTime;
            if (_cursor.isNull(_cursorIndexOfExecutedTime)) {
              _tmpExecutedTime = null;
            } else {
              _tmpExecutedTime = _cursor.getString(_cursorIndexOfExecutedTime);
            }
            final int _tmpSent;
            // The numeric columns sent, editable, needPhotoReport and toExec are read with getInt
            // and no isNull check, matching how they are bound on the write side.
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            final String _tmpCreateFilesList;
            if (_cursor.isNull(_cursorIndexOfCreateFilesList)) {
              _tmpCreateFilesList = null;
            } else {
              _tmpCreateFilesList = _cursor.getString(_cursorIndexOfCreateFilesList);
            }
            final String _tmpExecFilesList;
            if (_cursor.isNull(_cursorIndexOfExecFilesList)) {
              _tmpExecFilesList = null;
            } else {
              _tmpExecFilesList = _cursor.getString(_cursorIndexOfExecFilesList);
            }
            final int _tmpEditable;
            _tmpEditable = _cursor.getInt(_cursorIndexOfEditable);
            final int _tmpNeedPhotoReport;
            _tmpNeedPhotoReport = _cursor.getInt(_cursorIndexOfNeedPhotoReport);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final int _tmpToExec;
            _tmpToExec = _cursor.getInt(_cursorIndexOfToExec);
            final String _tmpExecUserFIO;
            if (_cursor.isNull(_cursorIndexOfExecUserFIO)) {
              _tmpExecUserFIO = null;
            } else {
              _tmpExecUserFIO = _cursor.getString(_cursorIndexOfExecUserFIO);
            }
            final String _tmpWebRoleId;
            if (_cursor.isNull(_cursorIndexOfWebRoleId)) {
              _tmpWebRoleId = null;
            } else {
              _tmpWebRoleId = _cursor.getString(_cursorIndexOfWebRoleId);
            }
            final String _tmpExecUserId;
            if (_cursor.isNull(_cursorIndexOfExecUserId)) {
              _tmpExecUserId = null;
            } else {
              _tmpExecUserId = _cursor.getString(_cursorIndexOfExecUserId);
            }
            final String _tmpQuestAnswerId;
            if (_cursor.isNull(_cursorIndexOfQuestAnswerId)) {
              _tmpQuestAnswerId = null;
            } else {
              _tmpQuestAnswerId = _cursor.getString(_cursorIndexOfQuestAnswerId);
            }
            final String _tmpExtID;
            if (_cursor.isNull(_cursorIndexOfExtID)) {
              _tmpExtID = null;
            } else {
              _tmpExtID = _cursor.getString(_cursorIndexOfExtID);
            }
            final String _tmpVisitId;
            if (_cursor.isNull(_cursorIndexOfVisitId)) {
              _tmpVisitId = null;
            } else {
              _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpExecFileLog;
            if (_cursor.isNull(_cursorIndexOfExecFileLog)) {
              _tmpExecFileLog = null;
            } else {
              _tmpExecFileLog = _cursor.getString(_cursorIndexOfExecFileLog);
            }
            final String _tmpValidateTime;
            if (_cursor.isNull(_cursorIndexOfValidateTime)) {
              _tmpValidateTime = null;
            } else {
              _tmpValidateTime = _cursor.getString(_cursorIndexOfValidateTime);
            }
            final String _tmpSubjectId;
            if (_cursor.isNull(_cursorIndexOfSubjectId)) {
              _tmpSubjectId = null;
            } else {
              _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
            }
            final String _tmpQuestItemId;
            if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
              _tmpQuestItemId = null;
            } else {
              _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
            }
            // The constructor arguments are positional and have to stay in the entity
            // constructor's parameter order. Swapping two neighbouring string arguments would
            // still compile but put values in the wrong fields.
            _item = new PersonalAssignmentsEntity(_tmpId,_tmpClientId,_tmpTradePointId,_tmpTitle,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpAssignedTo,_tmpCreatedAt,_tmpStatus,_tmpCreatedBy,_tmpCreatedByFio,_tmpComment,_tmpExecutedTime,_tmpSent,_tmpCreateFilesList,_tmpExecFilesList,_tmpEditable,_tmpNeedPhotoReport,_tmpType,_tmpParentId,_tmpToExec,_tmpExecUserFIO,_tmpWebRoleId,_tmpExecUserId,_tmpQuestAnswerId,_tmpExtID,_tmpVisitId,_tmpSource,_tmpExecFileLog,_tmpValidateTime,_tmpSubjectId,_tmpQuestItemId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every run of this Callable, so it cannot be released after
      // one emission. It goes back to Room's pool only when the Callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a query built elsewhere and returns one string per result row, taken from column 0; any
  // further columns are ignored. A NULL in that column adds a null entry, so the list can hold
  // nulls and duplicates. Unlike getAll, this is a one-shot blocking read with no table
  // observation, and it refuses to run inside a coroutine transaction.
  @Override
  public List<String> getListForFilterByQuery(final SupportSQLiteQuery simpleSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, simpleSQLiteQuery, false, null);
    try {
      // Presized from the cursor's row count; no rows gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even if reading a row throws.
      _cursor.close();
    }
  }

  // No type converters are used, since every column is bound and read as plain text or a number,
  // so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
