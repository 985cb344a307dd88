/*
 * Stores field education records and reads them back in three shapes: full records with nested
 * quest headers, visits and answers; today's answered results; and results from the previous 28
 * days. Writes go through prepared insert, update and delete adapters, each run in its own
 * transaction on the shared database handle. The nested read works in stages: it loads the
 * education rows, then quest headers keyed by education id, then visits keyed by header id, then
 * answers keyed by visit id. Each stage collects the keys from its cursor, fetches the children
 * for all those keys in one query, and then attaches the lists. The two result queries map flat
 * joined rows by column position into result objects.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationQuestHeaderDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationResultDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationVisitsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationAnswerEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationQuestHeaderEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Implements the DAO on top of one RoomDatabase; every public method checks the transaction state
 * first and opens and closes its own cursor or transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FieldEducationDao_Impl implements FieldEducationDao {
  // The database every query and adapter runs against; the nested read helpers also use it for
  // their child queries.
  private final RoomDatabase __db;

  // Insert adapter that overwrites an existing row on key conflict; used by both insert overloads.
  private final EntityInsertionAdapter<FieldEducationEntity> __insertionAdapterOfFieldEducationEntity;

  // Second insert adapter on the same table that skips conflicting rows instead; only
  // insertListIgnore uses it.
  private final EntityInsertionAdapter<FieldEducationEntity> __insertionAdapterOfFieldEducationEntity_1;

  // Deletes rows by matching the entity's id alone; the other fields of the entity play no part.
  private final EntityDeletionOrUpdateAdapter<FieldEducationEntity> __deletionAdapterOfFieldEducationEntity;

  // Rewrites all three columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<FieldEducationEntity> __updateAdapterOfFieldEducationEntity;

  // Reusable statement that empties the whole table; it is acquired and released around each
  // clearTable call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds every adapter and statement up front against the given database, so later calls only
  // bind values and execute.
  public FieldEducationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The three bind positions follow the column order in the INSERT text, so reordering columns
    // there means reordering these binds.
    this.__insertionAdapterOfFieldEducationEntity = new EntityInsertionAdapter<FieldEducationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FieldEducation` (`id`,`employeeId`,`date`) VALUES (?,?,?)";
      }

      // A null field is bound as SQL NULL rather than being skipped, so positions 1 to 3 always
      // receive a value.
      @Override
      protected void bind(SupportSQLiteStatement statement, FieldEducationEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEmployeeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEmployeeId());
        }
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
      }
    };
    this.__insertionAdapterOfFieldEducationEntity_1 = new EntityInsertionAdapter<FieldEducationEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves the existing row untouched when the id already exists; for example,
        // inserting ids A and B when A is already stored adds only B.
        return "INSERT OR IGNORE INTO `FieldEducation` (`id`,`employeeId`,`date`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FieldEducationEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEmployeeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEmployeeId());
        }
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
      }
    };
    // Only one parameter is bound; a null id binds NULL, and `id = NULL` matches no row, so
    // nothing is deleted.
    this.__deletionAdapterOfFieldEducationEntity = new EntityDeletionOrUpdateAdapter<FieldEducationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `FieldEducation` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FieldEducationEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFieldEducationEntity = new EntityDeletionOrUpdateAdapter<FieldEducationEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure abort this statement, and the exception reaches the
        // caller's transaction.
        return "UPDATE OR ABORT `FieldEducation` SET `id` = ?,`employeeId` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FieldEducationEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEmployeeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEmployeeId());
        }
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
        // The id is bound twice: as the new value in position 1 and as the WHERE key in position
        // 4. Because both come from the same getter, the row found is always the one already
        // holding that id.
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getId());
        }
      }
    };
    // The SQL has no WHERE clause, so every row in the table is removed.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FieldEducation";
        return _query;
      }
    };
  }

  // assertNotSuspendingTransaction is Room's check against this blocking call running inside a
  // suspending transaction. If insert throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the write back.
  @Override
  public void insert(FieldEducationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFieldEducationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows in the list are written inside one transaction, so a failure part-way leaves none of
  // them stored.
  @Override
  public void insert(List<? extends FieldEducationEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFieldEducationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction pattern as insert, but through the OR IGNORE adapter, so existing ids
  // keep their stored employeeId and date.
  @Override
  public void insertListIgnore(List<? extends FieldEducationEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFieldEducationEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle runs the delete for one entity; the transaction wraps it the same way as the inserts.
  @Override
  public void delete(FieldEducationEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFieldEducationEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs one delete per entity in the list, all inside a single transaction.
  @Override
  public void delete(List<? extends FieldEducationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFieldEducationEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An entity whose id is not yet in the table updates nothing and raises no error.
  @Override
  public void update(FieldEducationEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFieldEducationEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One update per list element, all committed together or rolled back together.
  @Override
  public void update(List<? extends FieldEducationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFieldEducationEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared statement before the transaction opens and releases it in the outer
  // finally, so the statement is returned even when the delete or commit throws.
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
      // Release must come after endTransaction; releasing earlier would let another caller reuse
      // the statement while this one still depends on it.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Builds the full nested tree in one call. It reads each education row with its employee
  // columns, then fills the quest header lists through the relationship helper, and that helper in
  // turn fills visits and answers.
  @Override
  public List<FieldEducationDto> getAllFullFieldEducations() {
    // The LEFT JOIN compares ids in lower case, so an employee stored as "AB" matches an education
    // row holding "ab". A row with no matching employee gets a NULL employeeExtId and is dropped
    // by the WHERE clause.
    final String _sql = "\n"
            + "        SELECT fe.*, e.name AS employeeName, e.id AS emplId, e.ExtId AS employeeExtId\n"
            + "        FROM FieldEducation fe\n"
            + "        LEFT JOIN Employees e ON lower(e.id) = lower(fe.employeeId)\n"
            + "        WHERE employeeExtId NOT NULL\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in two passes with a rewind between them.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
      final int _cursorIndexOfEmplId = CursorUtil.getColumnIndexOrThrow(_cursor, "emplId");
      final int _cursorIndexOfEmployeeExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtId");
      // Maps each education id to the list its quest headers will be added to; the relationship
      // helper fills these lists in place.
      final ArrayMap<String, ArrayList<FieldEducationQuestHeaderDto>> _collectionQuestHeaders = new ArrayMap<String, ArrayList<FieldEducationQuestHeaderDto>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        // The containsKey check keeps repeated ids from replacing a list that is already in the
        // map; rows with a null id are given no entry.
        if (_tmpKey != null) {
          if (!_collectionQuestHeaders.containsKey(_tmpKey)) {
            _collectionQuestHeaders.put(_tmpKey, new ArrayList<FieldEducationQuestHeaderDto>());
          }
        }
      }
      // Rewinds to before the first row so the second pass sees every row again.
      _cursor.moveToPosition(-1);
      // The child lists must be filled before the second pass, because that pass hands the same
      // list objects to each result DTO.
      __fetchRelationshipFieldEducationQuestHeaderAseffieAppComRenbevioMainCleanDataLocalDtoFieldEducationQuestHeaderDto(_collectionQuestHeaders);
      // Sized from the cursor count, since each cursor row becomes one DTO.
      final List<FieldEducationDto> _result = new ArrayList<FieldEducationDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        final String _tmpEmplId;
        if (_cursor.isNull(_cursorIndexOfEmplId)) {
          _tmpEmplId = null;
        } else {
          _tmpEmplId = _cursor.getString(_cursorIndexOfEmplId);
        }
        final String _tmpEmployeeExtId;
        if (_cursor.isNull(_cursorIndexOfEmployeeExtId)) {
          _tmpEmployeeExtId = null;
        } else {
          _tmpEmployeeExtId = _cursor.getString(_cursorIndexOfEmployeeExtId);
        }
        final FieldEducationEntity _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpEmployeeId;
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _tmpEmployeeId = null;
        } else {
          _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item_1 = new FieldEducationEntity(_tmpId,_tmpEmployeeId,_tmpDate);
        final ArrayList<FieldEducationQuestHeaderDto> _tmpQuestHeadersCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        }
        // A row with an id gets the list the helper filled; a null id gets a new empty list, so
        // the DTO never holds a null collection.
        if (_tmpKey_1 != null) {
          _tmpQuestHeadersCollection = _collectionQuestHeaders.get(_tmpKey_1);
        } else {
          _tmpQuestHeadersCollection = new ArrayList<FieldEducationQuestHeaderDto>();
        }
        // Rows that share an id share one header list object.
        _result.add(new FieldEducationDto(_item_1,_tmpEmployeeName,_tmpEmplId,_tmpEmployeeExtId,_tmpQuestHeadersCollection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one flat row per answered quest item for education visits whose visit and education
  // are both dated today and whose visit has active = 0. Rows are ordered by the step sort id.
  @Override
  public List<FieldEducationResultDto> getFieldEducationsResultsToday() {
    // A QuestAnswers answer wins over a FieldEducationAnswer answer through COALESCE; a row is
    // kept only if at least one of them is non-null. For example, if qa.Answer is NULL and
    // fea.answer is "3", the row carries "3". DATE() is the current date in SQLite.
    final String _sql = "\n"
            + "        SELECT fe.employeeId, fe.date, e.name AS employeeName, e.ExtId AS employeeExtId, \n"
            + "            COALESCE(qa.Answer, fea.answer) AS Answer, coalesce(feqi.answerRecommend, '') AS answerRecommend, v.ID AS visitId, \n"
            + "            feqh.questHeaderId AS questHeaderId, feqh.questHeaderName AS questHeaderName,\n"
            + "            pos.StreetAddress AS streetAddress, pos.Name as posName,\n"
            + "            coalesce(feqi.answerFormatID, \"\") AS answerFormatID \n"
            + "        FROM FieldEducationVisited fev\n"
            + "        JOIN FieldEducation fe ON fev.educationId = fe.id\n"
            + "        JOIN Employees e ON lower(e.id) = lower(fe.employeeId)\n"
            + "        JOIN FieldEducationQuestHeader feqh ON fe.id = feqh.educationId\n"
            + "        JOIN FieldEducationQuestItem feqi ON feqi.questHeaderID = feqh.questHeaderId\n"
            + "        LEFT JOIN QuestAnswers qa ON qa.QuestItemID = feqi.iD AND qa.VisitID = fev.visitId\n"
            + "        JOIN Visits v ON v.ID = fev.visitId\n"
            + "        LEFT JOIN FieldEducationAnswer fea ON fev.visitId = fea.visitId \n"
            + "            AND feqh.questHeaderId = fea.questHeaderId\n"
            + "            AND lower(feqi.name) = lower(fea.questItemName)\n"
            + "        JOIN PointsOfSale pos ON pos.ExtID = v.TTExtID\n"
            + "        JOIN Steps s ON feqi.questHeaderID = s.QuestHeaderID\n"
            + "        WHERE v.active = 0\n"
            + "            AND (qa.Answer IS NOT NULL OR fea.answer IS NOT NULL)\n"
            + "            AND DATE() = DATE(v.BegDate) AND DATE() = DATE(fe.date)\n"
            + "            AND employeeExtId NOT NULL\n"
            + "        ORDER BY s.SortID\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No column-index lookups follow, because values are read by fixed position, and the SELECT
    // order must stay in step with the reads below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each cursor row yields exactly one result object, in query order.
      final List<FieldEducationResultDto> _result = new ArrayList<FieldEducationResultDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FieldEducationResultDto _item;
        final String _tmpEmployeeId;
        if (_cursor.isNull(0)) {
          _tmpEmployeeId = null;
        } else {
          _tmpEmployeeId = _cursor.getString(0);
        }
        final String _tmpDate;
        if (_cursor.isNull(1)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(1);
        }
        final String _tmpEmployeeName;
        if (_cursor.isNull(2)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(2);
        }
        final String _tmpEmployeeExtId;
        if (_cursor.isNull(3)) {
          _tmpEmployeeExtId = null;
        } else {
          _tmpEmployeeExtId = _cursor.getString(3);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(4)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(4);
        }
        final String _tmpAnswerRecommend;
        if (_cursor.isNull(5)) {
          _tmpAnswerRecommend = null;
        } else {
          _tmpAnswerRecommend = _cursor.getString(5);
        }
        final String _tmpVisitId;
        if (_cursor.isNull(6)) {
          _tmpVisitId = null;
        } else {
          _tmpVisitId = _cursor.getString(6);
        }
        final String _tmpQuestHeaderId;
        if (_cursor.isNull(7)) {
          _tmpQuestHeaderId = null;
        } else {
          _tmpQuestHeaderId = _cursor.getString(7);
        }
        final String _tmpQuestHeaderName;
        if (_cursor.isNull(8)) {
          _tmpQuestHeaderName = null;
        } else {
          _tmpQuestHeaderName = _cursor.getString(8);
        }
        // In this query position 9 is streetAddress and position 10 is posName; the 28-day query
        // uses the opposite order.
        final String _tmpStreetAddress;
        if (_cursor.isNull(9)) {
          _tmpStreetAddress = null;
        } else {
          _tmpStreetAddress = _cursor.getString(9);
        }
        final String _tmpPosName;
        if (_cursor.isNull(10)) {
          _tmpPosName = null;
        } else {
          _tmpPosName = _cursor.getString(10);
        }
        final String _tmpAnswerFormatID;
        if (_cursor.isNull(11)) {
          _tmpAnswerFormatID = null;
        } else {
          _tmpAnswerFormatID = _cursor.getString(11);
        }
        // Argument order differs from column order: street address and POS name come before the
        // quest header id and name.
        _item = new FieldEducationResultDto(_tmpEmployeeId,_tmpDate,_tmpEmployeeName,_tmpEmployeeExtId,_tmpAnswer,_tmpAnswerRecommend,_tmpVisitId,_tmpStreetAddress,_tmpPosName,_tmpQuestHeaderId,_tmpQuestHeaderName,_tmpAnswerFormatID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns answers from FieldEducationAnswer for visits dated from 28 days ago through yesterday,
  // ordered by point-of-sale name. With today as day N, a visit on day N-28 or N-1 is included,
  // while day N-29 and day N are not.
  @Override
  public List<FieldEducationResultDto> getFieldEducationsResultsPrevious28days() {
    // Unlike the today query, this one takes answers only from FieldEducationAnswer and matches
    // items by lower-cased name. Every row carries the same literal answerFormatID. The education
    // date must also be no later than yesterday.
    final String _sql = "\n"
            + "        SELECT fe.employeeId, fe.date, e.name AS employeeName, e.ExtId AS employeeExtId, \n"
            + "            fea.Answer AS Answer, coalesce(feqi.answerRecommend, '') AS answerRecommend,\n"
            + "            fev.id AS visitId, feqh.questHeaderId AS questHeaderId, \n"
            + "            feqh.questHeaderName AS questHeaderName, pos.Name as posName,\n"
            + "            pos.StreetAddress AS streetAddress, \"8\" AS answerFormatID\n"
            + "            FROM FieldEducationAnswer fea \n"
            + "            JOIN FieldEducationVisit fev ON fea.visitId = fev.id \n"
            + "            JOIN FieldEducation fe ON fe.id = fev.educationId \n"
            + "            JOIN FieldEducationQuestHeader feqh ON feqh.questHeaderId = fea.questHeaderId AND fe.id = feqh.educationId\n"
            + "            JOIN FieldEducationQuestItem feqi ON feqh.questHeaderId = feqi.questHeaderID AND lower(fea.questItemName) = lower(feqi.name)\n"
            + "            JOIN Employees e ON lower(fe.employeeId) = lower(e.id)\n"
            + "            JOIN PointsOfSale pos ON pos.ExtID = fev.salePointExtId\n"
            + "            WHERE DATE(DATE(), '-1 days') >= DATE(fev.date) \n"
            + "              AND DATE(DATE(), '-1 days') >= DATE(fe.date) \n"
            + "              AND DATE(fev.date) >= DATE((DATE()), '-28 days')\n"
            + "              AND employeeExtId NOT NULL\n"
            + "            ORDER BY pos.Name\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Mapped by position in the same way as the today query, so changing the SELECT list
      // requires changing the index reads.
      final List<FieldEducationResultDto> _result = new ArrayList<FieldEducationResultDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FieldEducationResultDto _item;
        final String _tmpEmployeeId;
        if (_cursor.isNull(0)) {
          _tmpEmployeeId = null;
        } else {
          _tmpEmployeeId = _cursor.getString(0);
        }
        final String _tmpDate;
        if (_cursor.isNull(1)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(1);
        }
        final String _tmpEmployeeName;
        if (_cursor.isNull(2)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(2);
        }
        final String _tmpEmployeeExtId;
        if (_cursor.isNull(3)) {
          _tmpEmployeeExtId = null;
        } else {
          _tmpEmployeeExtId = _cursor.getString(3);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(4)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(4);
        }
        final String _tmpAnswerRecommend;
        if (_cursor.isNull(5)) {
          _tmpAnswerRecommend = null;
        } else {
          _tmpAnswerRecommend = _cursor.getString(5);
        }
        final String _tmpVisitId;
        if (_cursor.isNull(6)) {
          _tmpVisitId = null;
        } else {
          _tmpVisitId = _cursor.getString(6);
        }
        final String _tmpQuestHeaderId;
        if (_cursor.isNull(7)) {
          _tmpQuestHeaderId = null;
        } else {
          _tmpQuestHeaderId = _cursor.getString(7);
        }
        final String _tmpQuestHeaderName;
        if (_cursor.isNull(8)) {
          _tmpQuestHeaderName = null;
        } else {
          _tmpQuestHeaderName = _cursor.getString(8);
        }
        // Here position 9 is posName and position 10 is streetAddress, which matches this query's
        // SELECT list.
        final String _tmpPosName;
        if (_cursor.isNull(9)) {
          _tmpPosName = null;
        } else {
          _tmpPosName = _cursor.getString(9);
        }
        final String _tmpStreetAddress;
        if (_cursor.isNull(10)) {
          _tmpStreetAddress = null;
        } else {
          _tmpStreetAddress = _cursor.getString(10);
        }
        final String _tmpAnswerFormatID;
        if (_cursor.isNull(11)) {
          _tmpAnswerFormatID = null;
        } else {
          _tmpAnswerFormatID = _cursor.getString(11);
        }
        // The constructor receives street address before POS name, whatever their column positions
        // were.
        _item = new FieldEducationResultDto(_tmpEmployeeId,_tmpDate,_tmpEmployeeName,_tmpEmployeeExtId,_tmpAnswer,_tmpAnswerRecommend,_tmpVisitId,_tmpStreetAddress,_tmpPosName,_tmpQuestHeaderId,_tmpQuestHeaderName,_tmpAnswerFormatID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, meaning this DAO uses no type converters; every column is read as a
  // string, int or double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the answers whose visitId equals the list's key. The map is
  // modified in place and nothing is returned.
  private void __fetchRelationshipFieldEducationAnswerAseffieAppComRenbevioMainCleanDataLocalEntityFieldEducationAnswerEntity(
      final ArrayMap<String, ArrayList<FieldEducationAnswerEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map needs no query, and an IN () list with no placeholders would be invalid SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With more than 999 keys, RelationUtil splits the map into smaller maps and calls this method
    // on each one, so no single IN list binds more than 999 parameters.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipFieldEducationAnswerAseffieAppComRenbevioMainCleanDataLocalEntityFieldEducationAnswerEntity(map); return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query has one placeholder per key; for 3 keys, appendPlaceholders adds "?,?,?" before
    // the closing parenthesis.
    _stringBuilder.append("SELECT `visitId`,`questHeaderId`,`questItemName`,`answer`,`id` FROM `FieldEducationAnswer` WHERE `visitId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Parameters are bound from 1 in key-set iteration order; the order does not matter to an IN
      // list.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Child rows are matched to parents by key value, so the order of the rows here does not
    // matter.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "visitId");
      // If the key column is missing from the result, the method returns and leaves every list
      // empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices follow the column order of the SELECT built above.
      final int _cursorIndexOfVisitId = 0;
      final int _cursorIndexOfQuestHeaderId = 1;
      final int _cursorIndexOfQuestItemName = 2;
      final int _cursorIndexOfAnswer = 3;
      final int _cursorIndexOfId = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A row whose visitId is null or absent from the map is skipped, so only requested parents
        // receive children.
        if (_tmpKey != null) {
          final ArrayList<FieldEducationAnswerEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FieldEducationAnswerEntity _item_1;
            final String _tmpVisitId;
            if (_cursor.isNull(_cursorIndexOfVisitId)) {
              _tmpVisitId = null;
            } else {
              _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
            }
            final String _tmpQuestHeaderId;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderId)) {
              _tmpQuestHeaderId = null;
            } else {
              _tmpQuestHeaderId = _cursor.getString(_cursorIndexOfQuestHeaderId);
            }
            final String _tmpQuestItemName;
            if (_cursor.isNull(_cursorIndexOfQuestItemName)) {
              _tmpQuestItemName = null;
            } else {
              _tmpQuestItemName = _cursor.getString(_cursorIndexOfQuestItemName);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            _item_1 = new FieldEducationAnswerEntity(_tmpVisitId,_tmpQuestHeaderId,_tmpQuestItemName,_tmpAnswer);
            // The id is set after construction because the constructor does not take it.
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map, keyed by quest header row id, with visits whose questHeaderId
  // column equals that key, and attaches each visit's answers. This is the middle level of the
  // nested read.
  private void __fetchRelationshipFieldEducationVisitAseffieAppComRenbevioMainCleanDataLocalDtoFieldEducationVisitsDto(
      final ArrayMap<String, ArrayList<FieldEducationVisitsDto>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipFieldEducationVisitAseffieAppComRenbevioMainCleanDataLocalDtoFieldEducationVisitsDto(map); return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The keys bound here are the values that the quest header helper took from its `id` column.
    _stringBuilder.append("SELECT `id`,`questHeaderId`,`employeeId`,`educationId`,`salePointExtId`,`date` FROM `FieldEducationVisit` WHERE `questHeaderId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Same two-pass pattern as the top-level read: gather visit ids, rewind, fetch answers, then
    // build the DTOs.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "questHeaderId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfQuestHeaderId = 1;
      final int _cursorIndexOfEmployeeId = 2;
      final int _cursorIndexOfEducationId = 3;
      final int _cursorIndexOfSalePointExtId = 4;
      final int _cursorIndexOfDate = 5;
      // Maps each visit id to the answer list the answer helper will fill.
      final ArrayMap<String, ArrayList<FieldEducationAnswerEntity>> _collection = new ArrayMap<String, ArrayList<FieldEducationAnswerEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          if (!_collection.containsKey(_tmpKey)) {
            _collection.put(_tmpKey, new ArrayList<FieldEducationAnswerEntity>());
          }
        }
      }
      // Rewinds the cursor after collecting the keys so the build pass starts from the first row.
      _cursor.moveToPosition(-1);
      // Answers are loaded for all collected visit ids in one call before any visit DTO is
      // created.
      __fetchRelationshipFieldEducationAnswerAseffieAppComRenbevioMainCleanDataLocalEntityFieldEducationAnswerEntity(_collection);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        // The key taken from questHeaderId selects the parent list; a visit whose key is not in
        // the map is dropped.
        if (_tmpKey_1 != null) {
          final ArrayList<FieldEducationVisitsDto> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final FieldEducationVisitsDto _item_1;
            final FieldEducationVisitEntity _item_2;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestHeaderId;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderId)) {
              _tmpQuestHeaderId = null;
            } else {
              _tmpQuestHeaderId = _cursor.getString(_cursorIndexOfQuestHeaderId);
            }
            final String _tmpEmployeeId;
            if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
              _tmpEmployeeId = null;
            } else {
              _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            }
            final String _tmpEducationId;
            if (_cursor.isNull(_cursorIndexOfEducationId)) {
              _tmpEducationId = null;
            } else {
              _tmpEducationId = _cursor.getString(_cursorIndexOfEducationId);
            }
            final String _tmpSalePointExtId;
            if (_cursor.isNull(_cursorIndexOfSalePointExtId)) {
              _tmpSalePointExtId = null;
            } else {
              _tmpSalePointExtId = _cursor.getString(_cursorIndexOfSalePointExtId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item_2 = new FieldEducationVisitEntity(_tmpId,_tmpQuestHeaderId,_tmpEmployeeId,_tmpEducationId,_tmpSalePointExtId,_tmpDate);
            final ArrayList<FieldEducationAnswerEntity> _tmpVisitAnswersCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            }
            // A visit with a null id gets a new empty answer list instead of a null one.
            if (_tmpKey_2 != null) {
              _tmpVisitAnswersCollection = _collection.get(_tmpKey_2);
            } else {
              _tmpVisitAnswersCollection = new ArrayList<FieldEducationAnswerEntity>();
            }
            // The DTO keeps the same list object that the answer helper filled.
            _item_1 = new FieldEducationVisitsDto(_item_2,_tmpVisitAnswersCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map, keyed by education id, with the quest headers whose educationId
  // equals that key. It then loads those headers' visits and, through them, the answers.
  private void __fetchRelationshipFieldEducationQuestHeaderAseffieAppComRenbevioMainCleanDataLocalDtoFieldEducationQuestHeaderDto(
      final ArrayMap<String, ArrayList<FieldEducationQuestHeaderDto>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipFieldEducationQuestHeaderAseffieAppComRenbevioMainCleanDataLocalDtoFieldEducationQuestHeaderDto(map); return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every header column, including status and value, which are read as numbers below.
    _stringBuilder.append("SELECT `id`,`questHeaderName`,`questHeaderId`,`educationId`,`status`,`value` FROM `FieldEducationQuestHeader` WHERE `educationId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key column is looked up by name, while the data columns use the fixed positions that
      // follow.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "educationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfQuestHeaderName = 1;
      final int _cursorIndexOfQuestHeaderId = 2;
      final int _cursorIndexOfEducationId = 3;
      final int _cursorIndexOfStatus = 4;
      final int _cursorIndexOfValue = 5;
      // Maps each header row id to the visit list the visit helper will fill; the header's
      // questHeaderId column is not used as this key.
      final ArrayMap<String, ArrayList<FieldEducationVisitsDto>> _collection = new ArrayMap<String, ArrayList<FieldEducationVisitsDto>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          if (!_collection.containsKey(_tmpKey)) {
            _collection.put(_tmpKey, new ArrayList<FieldEducationVisitsDto>());
          }
        }
      }
      // Rewinds so the build loop below reads every header row again.
      _cursor.moveToPosition(-1);
      // Visits, and through them answers, are loaded here, so each level of the tree costs one
      // query per batch of at most 999 keys.
      __fetchRelationshipFieldEducationVisitAseffieAppComRenbevioMainCleanDataLocalDtoFieldEducationVisitsDto(_collection);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          final ArrayList<FieldEducationQuestHeaderDto> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final FieldEducationQuestHeaderDto _item_1;
            final FieldEducationQuestHeaderEntity _item_2;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestHeaderName;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderName)) {
              _tmpQuestHeaderName = null;
            } else {
              _tmpQuestHeaderName = _cursor.getString(_cursorIndexOfQuestHeaderName);
            }
            final String _tmpQuestHeaderId;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderId)) {
              _tmpQuestHeaderId = null;
            } else {
              _tmpQuestHeaderId = _cursor.getString(_cursorIndexOfQuestHeaderId);
            }
            final String _tmpEducationId;
            if (_cursor.isNull(_cursorIndexOfEducationId)) {
              _tmpEducationId = null;
            } else {
              _tmpEducationId = _cursor.getString(_cursorIndexOfEducationId);
            }
            // status and value are read without a null check, unlike the string columns above.
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final double _tmpValue;
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            _item_2 = new FieldEducationQuestHeaderEntity(_tmpId,_tmpQuestHeaderName,_tmpQuestHeaderId,_tmpEducationId,_tmpStatus,_tmpValue);
            final ArrayList<FieldEducationVisitsDto> _tmpVisitsCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            }
            // Looks up the visit list by the header's own id, which is the same key used when the
            // collection was built.
            if (_tmpKey_2 != null) {
              _tmpVisitsCollection = _collection.get(_tmpKey_2);
            } else {
              _tmpVisitsCollection = new ArrayList<FieldEducationVisitsDto>();
            }
            // The header DTO pairs the entity with its visit list and is appended to the list of
            // its education.
            _item_1 = new FieldEducationQuestHeaderDto(_item_2,_tmpVisitsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
