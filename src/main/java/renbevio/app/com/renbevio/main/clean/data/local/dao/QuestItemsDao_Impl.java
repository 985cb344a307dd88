/*
 * Stores and reads quest item rows in the SQLite table QuestItems through the Room library, as the
 * implementation of QuestItemsDao. The constructor prepares one insertion adapter and four
 * reusable statements against a single RoomDatabase. insert and insertList bind an entity's 58
 * fields into an INSERT OR REPLACE, and the delete and the three update methods bind their
 * arguments into shared statements that run inside their own transaction. getAll and getById
 * return Flows that rerun a SELECT and rebuild QuestItemsEntity objects column by column each time
 * Room reports a change to QuestItems. The bind order, the INSERT column list and the constructor
 * argument order in both readers all have to stay aligned.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Every write method here is a blocking call that opens and closes its own transaction on the
 * stored database. Reads never block the caller directly; they hand a Callable to a Flow. One
 * instance stays tied to the one RoomDatabase given to its constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestItemsDao_Impl implements QuestItemsDao {
  // The database every statement, transaction and Flow in this class runs against. The insertion
  // adapter and the shared statements are all created from it in the constructor, so they cannot
  // be pointed at another database later.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and binds one QuestItemsEntity per execution. Both insert and
  // insertList go through it, so a change to its column list must be mirrored in bind and in the
  // two readers.
  private final EntityInsertionAdapter<QuestItemsEntity> __insertionAdapterOfQuestItemsEntity;

  // Reusable statement with no WHERE clause that empties the whole QuestItems table. Only
  // clearPointsOfSaleTable uses it.
  private final SharedSQLiteStatement __preparedStmtOfClearPointsOfSaleTable;

  // Reusable UPDATE with five placeholders, in this order: the visibility flag, the link master
  // id, the row id, a tTExtID value and a channelSaleID value. updateLinkVisibilityById binds its
  // arguments in exactly that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLinkVisibilityById;

  // Reusable UPDATE that sets isVisibleByLinks on every row whose tTExtID equals the bound value,
  // without looking at iD, so one execution can change many rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLinkVisibilityByPointOfSaleId;

  // Reusable UPDATE of obligatoryFlag with four placeholders: the new flag, the row id, a tTExtID
  // value and a channelSaleID value. It filters rows the same way as the link-visibility update by
  // id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateObligatory;

  // Only stores the database and creates the statement holders. No SQL runs here, because each
  // holder asks for its createQuery text only when its statement is first needed.
  public QuestItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestItemsEntity = new EntityInsertionAdapter<QuestItemsEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 58 column names and the 58 question marks are positional: placeholder n receives
        // whatever bind passes to index n, so adding a column means shifting every later index in
        // bind. With OR REPLACE, a new row that collides with an existing one on a uniqueness
        // constraint removes that row and is inserted in its place. Writing the same items again
        // therefore overwrites them instead of failing.
        return "INSERT OR REPLACE INTO `QuestItems` (`iD`,`questHeaderID`,`questCategoryID`,`channelSaleID`,`name`,`startDate`,`endDate`,`answerFormatID`,`photoReport`,`tTExtID`,`answerRecommend`,`catWeight`,`activityFreq`,`activityMeasure`,`planCo`,`activityDesc`,`activityTypeHQ`,`categoryName`,`categoryNameEN`,`categoryPSR2`,`categoryRD`,`brand`,`ProductCategoryId`,`RetailerId`,`ProductCategoryName`,`mnfct`,`LinkItemTypeId`,`LinkItemName`,`LinkItemId`,`isNeedDL`,`isNeedIR`,`isNeedCS`,`sortID`,`category`,`obligatoryFlag`,`eq_guid`,`eq_delete_flag`,`eq_order`,`isEnabled`,`ProductPhotoName`,`ObligatoryCommentId`,`ObligatoryCommentValue`,`AutoAnswer`,`ProductEAN`,`IsOnLineRecognition`,`Description`,`HideRecAnswer`,`calcAfterIR`,`PhotoQualityCheck`,`isLimitPhotoNumber`,`hideSkipPhoto`,`isVisibleByLinks`,`isLinkMaster`,`RecognitionTypeId`,`linkMasterQuestItemId`,`photoObligatoryFormatId`,`commentObligatoryFormatId`,`mask`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QuestItemsEntity value) {
        // Nullable text fields all follow this pattern: a null getter result binds SQL NULL and
        // any other value binds as text. Android's bindString rejects null, which is why the
        // branch is explicit.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQuestHeaderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestHeaderID());
        }
        if (value.getQuestCategoryID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestCategoryID());
        }
        if (value.getChannelSaleID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelSaleID());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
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
        if (value.getAnswerFormatID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnswerFormatID());
        }
        final int _tmp;
        // SQLite has no boolean type, so photoReport is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        _tmp = value.getPhotoReport() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getTTExtID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTTExtID());
        }
        if (value.getAnswerRecommend() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAnswerRecommend());
        }
        // catWeight is a primitive double and is bound without a null check, so every row written
        // here gets a numeric weight.
        stmt.bindDouble(12, value.getCatWeight());
        if (value.getActivityFreq() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getActivityFreq());
        }
        if (value.getActivityMeasure() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActivityMeasure());
        }
        if (value.getPlanCo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlanCo());
        }
        // activityDesc is a nullable Integer, not text. It is null-checked like the strings but
        // bound with bindLong, which widens the int to a long.
        if (value.getActivityDesc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getActivityDesc());
        }
        if (value.getActivityTypeHQ() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getActivityTypeHQ());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategoryName());
        }
        if (value.getCategoryNameEN() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategoryNameEN());
        }
        if (value.getCategoryPSR2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCategoryPSR2());
        }
        if (value.getCategoryRD() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCategoryRD());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBrand());
        }
        if (value.getProductCategoryId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProductCategoryId());
        }
        if (value.getRetailerId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRetailerId());
        }
        if (value.getProductCategoryName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProductCategoryName());
        }
        if (value.getMnfct() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMnfct());
        }
        // LinkItemTypeId is another nullable Integer, so NULL and a number stay distinguishable
        // when the readers get it back.
        if (value.getLinkItemTypeId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getLinkItemTypeId());
        }
        if (value.getLinkItemName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLinkItemName());
        }
        if (value.getLinkItemId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLinkItemId());
        }
        // isNeedDL, isNeedIR and isNeedCS are plain ints, not booleans, so they are stored
        // unchanged; for example 2 stays 2. This differs from the 0/1 mapping used for
        // photoReport.
        stmt.bindLong(30, value.isNeedDL());
        stmt.bindLong(31, value.isNeedIR());
        stmt.bindLong(32, value.isNeedCS());
        // sortID is a primitive int, so a row written through this adapter never has NULL in that
        // column.
        stmt.bindLong(33, value.getSortID());
        if (value.getCategory() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCategory());
        }
        // obligatoryFlag is a nullable Integer. updateObligatory later overwrites this same column
        // in place for a single row.
        if (value.getObligatoryFlag() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getObligatoryFlag());
        }
        if (value.getEq_guid() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEq_guid());
        }
        // eq_delete_flag, and isEnabled at index 39, are primitive ints bound directly with no
        // null handling.
        stmt.bindLong(37, value.getEq_delete_flag());
        // eq_order is nullable. A null order binds NULL, and the readers return it as a null
        // Integer, not 0.
        if (value.getEq_order() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getEq_order());
        }
        stmt.bindLong(39, value.isEnabled());
        if (value.getProductPhotoName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getProductPhotoName());
        }
        if (value.getObligatoryCommentId() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getObligatoryCommentId());
        }
        // ObligatoryCommentValue is the only nullable Double. A null binds NULL; otherwise the
        // value binds as a REAL through bindDouble.
        if (value.getObligatoryCommentValue() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getObligatoryCommentValue());
        }
        if (value.getAutoAnswer() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAutoAnswer());
        }
        if (value.getProductEAN() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getProductEAN());
        }
        stmt.bindLong(45, value.isOnLineRecognition());
        if (value.getDescription() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getDescription());
        }
        final int _tmp_1;
        // HideRecAnswer uses the same 1/0 mapping as photoReport, as do PhotoQualityCheck,
        // isLimitPhotoNumber and hideSkipPhoto below.
        _tmp_1 = value.getHideRecAnswer() ? 1 : 0;
        stmt.bindLong(47, _tmp_1);
        if (value.getCalcAfterIR() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCalcAfterIR());
        }
        final int _tmp_2;
        _tmp_2 = value.getPhotoQualityCheck() ? 1 : 0;
        stmt.bindLong(49, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLimitPhotoNumber() ? 1 : 0;
        stmt.bindLong(50, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getHideSkipPhoto() ? 1 : 0;
        stmt.bindLong(51, _tmp_4);
        final int _tmp_5;
        // isVisibleByLinks and isLinkMaster also use 1/0 here. The link-visibility updates later
        // write an arbitrary int into isVisibleByLinks, and the readers treat any nonzero value as
        // true.
        _tmp_5 = value.isVisibleByLinks() ? 1 : 0;
        stmt.bindLong(52, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isLinkMaster() ? 1 : 0;
        stmt.bindLong(53, _tmp_6);
        // RecognitionTypeId, photoObligatoryFormatId and commentObligatoryFormatId are primitive
        // ints and are bound without null handling.
        stmt.bindLong(54, value.getRecognitionTypeId());
        // linkMasterQuestItemId is nullable text. updateLinkVisibilityById replaces it with its
        // linkId argument, which may itself be null.
        if (value.getLinkMasterQuestItemId() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getLinkMasterQuestItemId());
        }
        stmt.bindLong(56, value.getPhotoObligatoryFormatId());
        stmt.bindLong(57, value.getCommentObligatoryFormatId());
        // mask fills the last placeholder, 58, which closes the positional match with the column
        // list in createQuery.
        if (value.getMask() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getMask());
        }
      }
    };
    this.__preparedStmtOfClearPointsOfSaleTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestItems";
        return _query;
      }
    };
    // The by-id link-visibility statement writes two columns at once, so the visibility flag and
    // its link master id always change together for the matching row.
    this.__preparedStmtOfUpdateLinkVisibilityById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names case-insensitively, so ID reaches the iD column. The matched
        // row is then updated only if one of three conditions holds: its tTExtID or its
        // channelSaleID equals the given value, both columns are empty strings, or both are NULL.
        // For example, a row with tTExtID 'A' and channelSaleID NULL passes for currentTtExtId 'A'
        // whatever channel is given. A row with tTExtID '' and channelSaleID NULL fails the last
        // two tests, so it needs an argument equal to ''.
        final String _query = "UPDATE QuestItems SET isVisibleByLinks = ?, linkMasterQuestItemId = ? \n"
                + "            WHERE ID = ? \n"
                + "                AND ((tTExtID = ? OR channelSaleID = ?)\n"
                + "                        OR (tTExtID = '' AND channelSaleID = '') \n"
                + "                        OR (tTExtID IS NULL AND channelSaleID IS NULL))";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLinkVisibilityByPointOfSaleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL here, and tTExtID = NULL is never true in SQL, so such a call
        // updates no rows.
        final String _query = "UPDATE QuestItems SET isVisibleByLinks = ?  WHERE tTExtID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateObligatory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This WHERE clause is identical to the link-visibility one. A null currentTtExtId or
        // currentChannel binds NULL and can never satisfy the equality test, so for null arguments
        // only the empty-string and both-NULL tests can let a row through.
        final String _query = "UPDATE QuestItems SET obligatoryFlag = ? \n"
                + "            WHERE ID = ?\n"
                + "                AND ((tTExtID = ? OR channelSaleID = ?)\n"
                + "                        OR (tTExtID = '' AND channelSaleID = '') \n"
                + "                        OR (tTExtID IS NULL AND channelSaleID IS NULL))";
        return _query;
      }
    };
  }

  // Writes a single entity and returns the result of insertAndReturnId. A conflicting existing row
  // is replaced rather than causing an error, because of OR REPLACE.
  @Override
  public long insert(final QuestItemsEntity questItem) {
    // Rejects this blocking call if it is made inside a suspending Room transaction that the
    // current thread does not own. The same guard opens every blocking method in this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the inserted row, or -1 if the insert
      // reports failure.
      final long _result = __insertionAdapterOfQuestItemsEntity.insertAndReturnId(questItem);
      // Only a transaction marked successful is committed. If the insert throws, this line is
      // skipped and endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every item is written or, if any bind or
  // insert throws, none are. An empty list commits an empty transaction. If two items in the list
  // collide, the later one replaces the earlier one, so the last duplicate wins.
  @Override
  public void insertList(final List<QuestItemsEntity> questItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the same compiled statement once per element, in list
      // order.
      __insertionAdapterOfQuestItemsEntity.insert(questItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every QuestItems row in its own transaction and touches no other table. Active getAll
  // and getById Flows then emit an empty list and null respectively.
  @Override
  public void clearPointsOfSaleTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller currently
    // holds it. The outer finally returns it through release even when the delete throws, so the
    // shared slot is not left marked as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPointsOfSaleTable.acquire();
    try {
      // The transaction is opened after acquire and closed before release, so the statement is
      // always handed back outside the transaction.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, but the method discards it and
        // returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearPointsOfSaleTable.release(_stmt);
    }
  }

  // Sets isVisibleByLinks to isLinked and linkMasterQuestItemId to linkId on the row whose iD is
  // id, but only if that row passes the tTExtID/channelSaleID filter. If no row passes, nothing
  // changes and no error is raised. isLinked is stored as given, so a value of 2 is later read
  // back as true.
  @Override
  public void updateLinkVisibilityById(final String id, final String linkId, final String currentTtExtId,
      final String currentChannel, final int isLinked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLinkVisibilityById.acquire();
    // The parameters arrive as (id, linkId, currentTtExtId, currentChannel, isLinked), but the
    // placeholders follow the order of the SQL text. That is why isLinked is bound first and id
    // third; reordering the SQL requires reordering these binds.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isLinked);
    _argIndex = 2;
    // A null linkId binds NULL, which clears linkMasterQuestItemId on the matched row.
    if (linkId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, linkId);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 4;
    if (currentTtExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentTtExtId);
    }
    _argIndex = 5;
    if (currentChannel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentChannel);
    }
    // The statement is bound before the transaction starts, so the transaction covers only the
    // execution itself.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the shared statement back even if the update failed, so the next call can reuse it.
      __preparedStmtOfUpdateLinkVisibilityById.release(_stmt);
    }
  }

  // Sets isVisibleByLinks to isLinked on every row whose tTExtID equals id. Here id is compared
  // against tTExtID, not against the iD column, so a single call can update any number of rows,
  // including none.
  @Override
  public void updateLinkVisibilityByPointOfSaleId(final String id, final int isLinked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLinkVisibilityByPointOfSaleId.acquire();
    int _argIndex = 1;
    // isLinked fills the first placeholder and id the second, matching the order in which they
    // appear in the UPDATE text.
    _stmt.bindLong(_argIndex, isLinked);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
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
      __preparedStmtOfUpdateLinkVisibilityByPointOfSaleId.release(_stmt);
    }
  }

  // Writes newObligatoryFlag into obligatoryFlag for the row whose iD is id, under the same
  // tTExtID/channelSaleID filter as updateLinkVisibilityById. A stored 0 is read back by the
  // mappers as the Integer 0, not as null.
  @Override
  public void updateObligatory(final String id, final String currentTtExtId,
      final String currentChannel, final int newObligatoryFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateObligatory.acquire();
    int _argIndex = 1;
    // As in the other updates, binding follows the SQL placeholder order. The flag goes first even
    // though it is the last parameter, and id, currentTtExtId and currentChannel take slots 2 to
    // 4.
    _stmt.bindLong(_argIndex, newObligatoryFlag);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    if (currentTtExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentTtExtId);
    }
    _argIndex = 4;
    if (currentChannel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentChannel);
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
      __preparedStmtOfUpdateObligatory.release(_stmt);
    }
  }

  // Returns a Flow that runs the query when it is collected and runs it again after each committed
  // change to QuestItems, emitting a new list each time. An empty table produces an empty list,
  // never null.
  @Override
  public Flow<List<QuestItemsEntity>> getAll() {
    final String _sql = "SELECT * FROM QuestItems ORDER BY iD";
    // Takes a pooled query object with zero argument slots. It stays with the returned Flow's
    // Callable for as long as that Callable exists and is handed back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs each query outside a transaction. The table-name array is what
    // Room's invalidation tracker watches: a write through insert, the updates or the delete marks
    // QuestItems as changed and makes the Flow call call() again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"QuestItems"}, new Callable<List<QuestItemsEntity>>() {
      @Override
      public List<QuestItemsEntity> call() throws Exception {
        // Runs the query with no cursor copy and no cancellation signal. The finally block below
        // closes the cursor, so repeated re-runs do not leave cursors open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up once by name before the loop, so the loop reads by
          // index. getColumnIndexOrThrow throws if SELECT * does not return one of these names,
          // for example after a table column is renamed without updating this list.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfQuestHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "questHeaderID");
          final int _cursorIndexOfQuestCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "questCategoryID");
          final int _cursorIndexOfChannelSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSaleID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfAnswerFormatID = CursorUtil.getColumnIndexOrThrow(_cursor, "answerFormatID");
          final int _cursorIndexOfPhotoReport = CursorUtil.getColumnIndexOrThrow(_cursor, "photoReport");
          final int _cursorIndexOfTTExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "tTExtID");
          final int _cursorIndexOfAnswerRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "answerRecommend");
          final int _cursorIndexOfCatWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "catWeight");
          final int _cursorIndexOfActivityFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "activityFreq");
          final int _cursorIndexOfActivityMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "activityMeasure");
          final int _cursorIndexOfPlanCo = CursorUtil.getColumnIndexOrThrow(_cursor, "planCo");
          final int _cursorIndexOfActivityDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDesc");
          final int _cursorIndexOfActivityTypeHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTypeHQ");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNameEN");
          final int _cursorIndexOfCategoryPSR2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryPSR2");
          final int _cursorIndexOfCategoryRD = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRD");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCategoryId");
          final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailerId");
          final int _cursorIndexOfProductCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCategoryName");
          final int _cursorIndexOfMnfct = CursorUtil.getColumnIndexOrThrow(_cursor, "mnfct");
          final int _cursorIndexOfLinkItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemTypeId");
          final int _cursorIndexOfLinkItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemName");
          final int _cursorIndexOfLinkItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemId");
          final int _cursorIndexOfNeedDl = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedDL");
          final int _cursorIndexOfNeedIr = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedIR");
          final int _cursorIndexOfNeedCs = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCS");
          final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "sortID");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfObligatoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "obligatoryFlag");
          final int _cursorIndexOfEqGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_guid");
          final int _cursorIndexOfEqDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_delete_flag");
          final int _cursorIndexOfEqOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_order");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfProductPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductPhotoName");
          final int _cursorIndexOfObligatoryCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ObligatoryCommentId");
          final int _cursorIndexOfObligatoryCommentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ObligatoryCommentValue");
          final int _cursorIndexOfAutoAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "AutoAnswer");
          final int _cursorIndexOfProductEAN = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductEAN");
          final int _cursorIndexOfIsOnLineRecognition = CursorUtil.getColumnIndexOrThrow(_cursor, "IsOnLineRecognition");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfHideRecAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "HideRecAnswer");
          final int _cursorIndexOfCalcAfterIR = CursorUtil.getColumnIndexOrThrow(_cursor, "calcAfterIR");
          final int _cursorIndexOfPhotoQualityCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoQualityCheck");
          final int _cursorIndexOfLimitPhotoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isLimitPhotoNumber");
          final int _cursorIndexOfHideSkipPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "hideSkipPhoto");
          final int _cursorIndexOfVisibleByLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleByLinks");
          final int _cursorIndexOfLinkMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkMaster");
          final int _cursorIndexOfRecognitionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecognitionTypeId");
          final int _cursorIndexOfLinkMasterQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkMasterQuestItemId");
          final int _cursorIndexOfPhotoObligatoryFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoObligatoryFormatId");
          final int _cursorIndexOfCommentObligatoryFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentObligatoryFormatId");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          // The list is presized to the cursor's row count, so adding rows inside the loop does
          // not grow the backing array.
          final List<QuestItemsEntity> _result = new ArrayList<QuestItemsEntity>(_cursor.getCount());
          // Rows are visited in the iD order set by the query, and each row becomes one new entity
          // appended to the result.
          while(_cursor.moveToNext()) {
            final QuestItemsEntity _item;
            final String _tmpId;
            // Nullable text columns are checked with isNull before reading, so SQL NULL becomes
            // Java null. The same pattern repeats for every String, Integer and Double column
            // below.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestHeaderID;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderID)) {
              _tmpQuestHeaderID = null;
            } else {
              _tmpQuestHeaderID = _cursor.getString(_cursorIndexOfQuestHeaderID);
            }
            final String _tmpQuestCategoryID;
            if (_cursor.isNull(_cursorIndexOfQuestCategoryID)) {
              _tmpQuestCategoryID = null;
            } else {
              _tmpQuestCategoryID = _cursor.getString(_cursorIndexOfQuestCategoryID);
            }
            final String _tmpChannelSaleID;
            if (_cursor.isNull(_cursorIndexOfChannelSaleID)) {
              _tmpChannelSaleID = null;
            } else {
              _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleID);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpAnswerFormatID;
            if (_cursor.isNull(_cursorIndexOfAnswerFormatID)) {
              _tmpAnswerFormatID = null;
            } else {
              _tmpAnswerFormatID = _cursor.getString(_cursorIndexOfAnswerFormatID);
            }
            final boolean _tmpPhotoReport;
            final int _tmp;
            // photoReport is decoded so that any nonzero integer is true: both 1 and 5 give true,
            // and only 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfPhotoReport);
            _tmpPhotoReport = _tmp != 0;
            final String _tmpTTExtID;
            if (_cursor.isNull(_cursorIndexOfTTExtID)) {
              _tmpTTExtID = null;
            } else {
              _tmpTTExtID = _cursor.getString(_cursorIndexOfTTExtID);
            }
            final String _tmpAnswerRecommend;
            if (_cursor.isNull(_cursorIndexOfAnswerRecommend)) {
              _tmpAnswerRecommend = null;
            } else {
              _tmpAnswerRecommend = _cursor.getString(_cursorIndexOfAnswerRecommend);
            }
            final double _tmpCatWeight;
            // catWeight is read without an isNull check, matching the way bind always writes a
            // number into it.
            _tmpCatWeight = _cursor.getDouble(_cursorIndexOfCatWeight);
            final String _tmpActivityFreq;
            if (_cursor.isNull(_cursorIndexOfActivityFreq)) {
              _tmpActivityFreq = null;
            } else {
              _tmpActivityFreq = _cursor.getString(_cursorIndexOfActivityFreq);
            }
            final String _tmpActivityMeasure;
            if (_cursor.isNull(_cursorIndexOfActivityMeasure)) {
              _tmpActivityMeasure = null;
            } else {
              _tmpActivityMeasure = _cursor.getString(_cursorIndexOfActivityMeasure);
            }
            final String _tmpPlanCo;
            if (_cursor.isNull(_cursorIndexOfPlanCo)) {
              _tmpPlanCo = null;
            } else {
              _tmpPlanCo = _cursor.getString(_cursorIndexOfPlanCo);
            }
            // activityDesc is read into a boxed Integer so that NULL survives as null instead of
            // collapsing to a number.
            final Integer _tmpActivityDesc;
            if (_cursor.isNull(_cursorIndexOfActivityDesc)) {
              _tmpActivityDesc = null;
            } else {
              _tmpActivityDesc = _cursor.getInt(_cursorIndexOfActivityDesc);
            }
            final Integer _tmpActivityTypeHQ;
            if (_cursor.isNull(_cursorIndexOfActivityTypeHQ)) {
              _tmpActivityTypeHQ = null;
            } else {
              _tmpActivityTypeHQ = _cursor.getInt(_cursorIndexOfActivityTypeHQ);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryNameEN;
            if (_cursor.isNull(_cursorIndexOfCategoryNameEN)) {
              _tmpCategoryNameEN = null;
            } else {
              _tmpCategoryNameEN = _cursor.getString(_cursorIndexOfCategoryNameEN);
            }
            final String _tmpCategoryPSR2;
            if (_cursor.isNull(_cursorIndexOfCategoryPSR2)) {
              _tmpCategoryPSR2 = null;
            } else {
              _tmpCategoryPSR2 = _cursor.getString(_cursorIndexOfCategoryPSR2);
            }
            final String _tmpCategoryRD;
            if (_cursor.isNull(_cursorIndexOfCategoryRD)) {
              _tmpCategoryRD = null;
            } else {
              _tmpCategoryRD = _cursor.getString(_cursorIndexOfCategoryRD);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpProductCategoryId;
            if (_cursor.isNull(_cursorIndexOfProductCategoryId)) {
              _tmpProductCategoryId = null;
            } else {
              _tmpProductCategoryId = _cursor.getString(_cursorIndexOfProductCategoryId);
            }
            final String _tmpRetailerId;
            if (_cursor.isNull(_cursorIndexOfRetailerId)) {
              _tmpRetailerId = null;
            } else {
              _tmpRetailerId = _cursor.getString(_cursorIndexOfRetailerId);
            }
            final String _tmpProductCategoryName;
            if (_cursor.isNull(_cursorIndexOfProductCategoryName)) {
              _tmpProductCategoryName = null;
            } else {
              _tmpProductCategoryName = _cursor.getString(_cursorIndexOfProductCategoryName);
            }
            final String _tmpMnfct;
            if (_cursor.isNull(_cursorIndexOfMnfct)) {
              _tmpMnfct = null;
            } else {
              _tmpMnfct = _cursor.getString(_cursorIndexOfMnfct);
            }
            final Integer _tmpLinkItemTypeId;
            if (_cursor.isNull(_cursorIndexOfLinkItemTypeId)) {
              _tmpLinkItemTypeId = null;
            } else {
              _tmpLinkItemTypeId = _cursor.getInt(_cursorIndexOfLinkItemTypeId);
            }
            final String _tmpLinkItemName;
            if (_cursor.isNull(_cursorIndexOfLinkItemName)) {
              _tmpLinkItemName = null;
            } else {
              _tmpLinkItemName = _cursor.getString(_cursorIndexOfLinkItemName);
            }
            final String _tmpLinkItemId;
            if (_cursor.isNull(_cursorIndexOfLinkItemId)) {
              _tmpLinkItemId = null;
            } else {
              _tmpLinkItemId = _cursor.getString(_cursorIndexOfLinkItemId);
            }
            // These int columns have no isNull check, so a NULL stored there is not told apart
            // from a number. Rows written through bind always supply a value for them.
            final int _tmpNeedDl;
            _tmpNeedDl = _cursor.getInt(_cursorIndexOfNeedDl);
            final int _tmpNeedIr;
            _tmpNeedIr = _cursor.getInt(_cursorIndexOfNeedIr);
            final int _tmpNeedCs;
            _tmpNeedCs = _cursor.getInt(_cursorIndexOfNeedCs);
            final int _tmpSortID;
            _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final Integer _tmpObligatoryFlag;
            if (_cursor.isNull(_cursorIndexOfObligatoryFlag)) {
              _tmpObligatoryFlag = null;
            } else {
              _tmpObligatoryFlag = _cursor.getInt(_cursorIndexOfObligatoryFlag);
            }
            final String _tmpEq_guid;
            if (_cursor.isNull(_cursorIndexOfEqGuid)) {
              _tmpEq_guid = null;
            } else {
              _tmpEq_guid = _cursor.getString(_cursorIndexOfEqGuid);
            }
            final int _tmpEq_delete_flag;
            // eq_delete_flag is read as a plain int, while eq_order just below keeps NULL as a
            // null Integer.
            _tmpEq_delete_flag = _cursor.getInt(_cursorIndexOfEqDeleteFlag);
            final Integer _tmpEq_order;
            if (_cursor.isNull(_cursorIndexOfEqOrder)) {
              _tmpEq_order = null;
            } else {
              _tmpEq_order = _cursor.getInt(_cursorIndexOfEqOrder);
            }
            final int _tmpIsEnabled;
            _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled);
            final String _tmpProductPhotoName;
            if (_cursor.isNull(_cursorIndexOfProductPhotoName)) {
              _tmpProductPhotoName = null;
            } else {
              _tmpProductPhotoName = _cursor.getString(_cursorIndexOfProductPhotoName);
            }
            final Integer _tmpObligatoryCommentId;
            if (_cursor.isNull(_cursorIndexOfObligatoryCommentId)) {
              _tmpObligatoryCommentId = null;
            } else {
              _tmpObligatoryCommentId = _cursor.getInt(_cursorIndexOfObligatoryCommentId);
            }
            // ObligatoryCommentValue keeps NULL as a null Double. Otherwise it is read back as the
            // REAL written by bindDouble.
            final Double _tmpObligatoryCommentValue;
            if (_cursor.isNull(_cursorIndexOfObligatoryCommentValue)) {
              _tmpObligatoryCommentValue = null;
            } else {
              _tmpObligatoryCommentValue = _cursor.getDouble(_cursorIndexOfObligatoryCommentValue);
            }
            final String _tmpAutoAnswer;
            if (_cursor.isNull(_cursorIndexOfAutoAnswer)) {
              _tmpAutoAnswer = null;
            } else {
              _tmpAutoAnswer = _cursor.getString(_cursorIndexOfAutoAnswer);
            }
            final String _tmpProductEAN;
            if (_cursor.isNull(_cursorIndexOfProductEAN)) {
              _tmpProductEAN = null;
            } else {
              _tmpProductEAN = _cursor.getString(_cursorIndexOfProductEAN);
            }
            final int _tmpIsOnLineRecognition;
            _tmpIsOnLineRecognition = _cursor.getInt(_cursorIndexOfIsOnLineRecognition);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // HideRecAnswer, and the four flags after it, use the same rule as photoReport: any
            // nonzero value is true.
            final boolean _tmpHideRecAnswer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHideRecAnswer);
            _tmpHideRecAnswer = _tmp_1 != 0;
            final String _tmpCalcAfterIR;
            if (_cursor.isNull(_cursorIndexOfCalcAfterIR)) {
              _tmpCalcAfterIR = null;
            } else {
              _tmpCalcAfterIR = _cursor.getString(_cursorIndexOfCalcAfterIR);
            }
            final boolean _tmpPhotoQualityCheck;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPhotoQualityCheck);
            _tmpPhotoQualityCheck = _tmp_2 != 0;
            final boolean _tmpLimitPhotoNumber;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLimitPhotoNumber);
            _tmpLimitPhotoNumber = _tmp_3 != 0;
            final boolean _tmpHideSkipPhoto;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHideSkipPhoto);
            _tmpHideSkipPhoto = _tmp_4 != 0;
            final boolean _tmpVisibleByLinks;
            final int _tmp_5;
            // isVisibleByLinks may hold any int written by the link-visibility updates, and every
            // nonzero value reads back as true here.
            _tmp_5 = _cursor.getInt(_cursorIndexOfVisibleByLinks);
            _tmpVisibleByLinks = _tmp_5 != 0;
            final boolean _tmpLinkMaster;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLinkMaster);
            _tmpLinkMaster = _tmp_6 != 0;
            final int _tmpRecognitionTypeId;
            _tmpRecognitionTypeId = _cursor.getInt(_cursorIndexOfRecognitionTypeId);
            final String _tmpLinkMasterQuestItemId;
            if (_cursor.isNull(_cursorIndexOfLinkMasterQuestItemId)) {
              _tmpLinkMasterQuestItemId = null;
            } else {
              _tmpLinkMasterQuestItemId = _cursor.getString(_cursorIndexOfLinkMasterQuestItemId);
            }
            final int _tmpPhotoObligatoryFormatId;
            _tmpPhotoObligatoryFormatId = _cursor.getInt(_cursorIndexOfPhotoObligatoryFormatId);
            final int _tmpCommentObligatoryFormatId;
            _tmpCommentObligatoryFormatId = _cursor.getInt(_cursorIndexOfCommentObligatoryFormatId);
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            // The 58 values are passed positionally, in the same order as the INSERT column list.
            // Adjacent arguments of the same type, such as _tmpNeedDl and _tmpNeedIr, would still
            // compile if swapped, so their order has to be checked by eye.
            _item = new QuestItemsEntity(_tmpId,_tmpQuestHeaderID,_tmpQuestCategoryID,_tmpChannelSaleID,_tmpName,_tmpStartDate,_tmpEndDate,_tmpAnswerFormatID,_tmpPhotoReport,_tmpTTExtID,_tmpAnswerRecommend,_tmpCatWeight,_tmpActivityFreq,_tmpActivityMeasure,_tmpPlanCo,_tmpActivityDesc,_tmpActivityTypeHQ,_tmpCategoryName,_tmpCategoryNameEN,_tmpCategoryPSR2,_tmpCategoryRD,_tmpBrand,_tmpProductCategoryId,_tmpRetailerId,_tmpProductCategoryName,_tmpMnfct,_tmpLinkItemTypeId,_tmpLinkItemName,_tmpLinkItemId,_tmpNeedDl,_tmpNeedIr,_tmpNeedCs,_tmpSortID,_tmpCategory,_tmpObligatoryFlag,_tmpEq_guid,_tmpEq_delete_flag,_tmpEq_order,_tmpIsEnabled,_tmpProductPhotoName,_tmpObligatoryCommentId,_tmpObligatoryCommentValue,_tmpAutoAnswer,_tmpProductEAN,_tmpIsOnLineRecognition,_tmpDescription,_tmpHideRecAnswer,_tmpCalcAfterIR,_tmpPhotoQualityCheck,_tmpLimitPhotoNumber,_tmpHideSkipPhoto,_tmpVisibleByLinks,_tmpLinkMaster,_tmpRecognitionTypeId,_tmpLinkMasterQuestItemId,_tmpPhotoObligatoryFormatId,_tmpCommentObligatoryFormatId,_tmpMask);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally whether mapping succeeds or a column lookup throws,
          // while the pooled query itself stays held for the next re-run.
          _cursor.close();
        }
      }

      // The pooled RoomSQLiteQuery is returned only when the Callable is garbage-collected,
      // because the Flow may re-run the same query many times. Releasing it earlier would let the
      // pool give the object to another query while this Flow still uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow that emits the row whose iD equals id and emits again after each change to
  // QuestItems. It emits null whenever no row matches, including after clearPointsOfSaleTable. A
  // null id never matches, because iD = NULL is never true.
  @Override
  public Flow<QuestItemsEntity> getById(final String id) {
    final String _sql = "SELECT * FROM QuestItems WHERE iD = ?";
    // Reserves one argument slot. The id bound here stays bound for every re-run of the Flow, so
    // the Flow always follows the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Uses the same invalidation setup as getAll, so any write to QuestItems re-runs this query,
    // even one that touches a different row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"QuestItems"}, new Callable<QuestItemsEntity>() {
      @Override
      public QuestItemsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are resolved by name before the first move, exactly as in getAll, so a
          // missing column fails before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfQuestHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "questHeaderID");
          final int _cursorIndexOfQuestCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "questCategoryID");
          final int _cursorIndexOfChannelSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSaleID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfAnswerFormatID = CursorUtil.getColumnIndexOrThrow(_cursor, "answerFormatID");
          final int _cursorIndexOfPhotoReport = CursorUtil.getColumnIndexOrThrow(_cursor, "photoReport");
          final int _cursorIndexOfTTExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "tTExtID");
          final int _cursorIndexOfAnswerRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "answerRecommend");
          final int _cursorIndexOfCatWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "catWeight");
          final int _cursorIndexOfActivityFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "activityFreq");
          final int _cursorIndexOfActivityMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "activityMeasure");
          final int _cursorIndexOfPlanCo = CursorUtil.getColumnIndexOrThrow(_cursor, "planCo");
          final int _cursorIndexOfActivityDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDesc");
          final int _cursorIndexOfActivityTypeHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTypeHQ");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNameEN");
          final int _cursorIndexOfCategoryPSR2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryPSR2");
          final int _cursorIndexOfCategoryRD = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRD");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCategoryId");
          final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailerId");
          final int _cursorIndexOfProductCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCategoryName");
          final int _cursorIndexOfMnfct = CursorUtil.getColumnIndexOrThrow(_cursor, "mnfct");
          final int _cursorIndexOfLinkItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemTypeId");
          final int _cursorIndexOfLinkItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemName");
          final int _cursorIndexOfLinkItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemId");
          final int _cursorIndexOfNeedDl = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedDL");
          final int _cursorIndexOfNeedIr = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedIR");
          final int _cursorIndexOfNeedCs = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCS");
          final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "sortID");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfObligatoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "obligatoryFlag");
          final int _cursorIndexOfEqGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_guid");
          final int _cursorIndexOfEqDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_delete_flag");
          final int _cursorIndexOfEqOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_order");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfProductPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductPhotoName");
          final int _cursorIndexOfObligatoryCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ObligatoryCommentId");
          final int _cursorIndexOfObligatoryCommentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ObligatoryCommentValue");
          final int _cursorIndexOfAutoAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "AutoAnswer");
          final int _cursorIndexOfProductEAN = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductEAN");
          final int _cursorIndexOfIsOnLineRecognition = CursorUtil.getColumnIndexOrThrow(_cursor, "IsOnLineRecognition");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfHideRecAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "HideRecAnswer");
          final int _cursorIndexOfCalcAfterIR = CursorUtil.getColumnIndexOrThrow(_cursor, "calcAfterIR");
          final int _cursorIndexOfPhotoQualityCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoQualityCheck");
          final int _cursorIndexOfLimitPhotoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isLimitPhotoNumber");
          final int _cursorIndexOfHideSkipPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "hideSkipPhoto");
          final int _cursorIndexOfVisibleByLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleByLinks");
          final int _cursorIndexOfLinkMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinkMaster");
          final int _cursorIndexOfRecognitionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "RecognitionTypeId");
          final int _cursorIndexOfLinkMasterQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkMasterQuestItemId");
          final int _cursorIndexOfPhotoObligatoryFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoObligatoryFormatId");
          final int _cursorIndexOfCommentObligatoryFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentObligatoryFormatId");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final QuestItemsEntity _result;
          // Only the first row is mapped, and any further rows are ignored. An empty result skips
          // straight to the null branch.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestHeaderID;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderID)) {
              _tmpQuestHeaderID = null;
            } else {
              _tmpQuestHeaderID = _cursor.getString(_cursorIndexOfQuestHeaderID);
            }
            final String _tmpQuestCategoryID;
            if (_cursor.isNull(_cursorIndexOfQuestCategoryID)) {
              _tmpQuestCategoryID = null;
            } else {
              _tmpQuestCategoryID = _cursor.getString(_cursorIndexOfQuestCategoryID);
            }
            final String _tmpChannelSaleID;
            if (_cursor.isNull(_cursorIndexOfChannelSaleID)) {
              _tmpChannelSaleID = null;
            } else {
              _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleID);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpAnswerFormatID;
            if (_cursor.isNull(_cursorIndexOfAnswerFormatID)) {
              _tmpAnswerFormatID = null;
            } else {
              _tmpAnswerFormatID = _cursor.getString(_cursorIndexOfAnswerFormatID);
            }
            final boolean _tmpPhotoReport;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPhotoReport);
            _tmpPhotoReport = _tmp != 0;
            final String _tmpTTExtID;
            if (_cursor.isNull(_cursorIndexOfTTExtID)) {
              _tmpTTExtID = null;
            } else {
              _tmpTTExtID = _cursor.getString(_cursorIndexOfTTExtID);
            }
            final String _tmpAnswerRecommend;
            if (_cursor.isNull(_cursorIndexOfAnswerRecommend)) {
              _tmpAnswerRecommend = null;
            } else {
              _tmpAnswerRecommend = _cursor.getString(_cursorIndexOfAnswerRecommend);
            }
            final double _tmpCatWeight;
            _tmpCatWeight = _cursor.getDouble(_cursorIndexOfCatWeight);
            final String _tmpActivityFreq;
            if (_cursor.isNull(_cursorIndexOfActivityFreq)) {
              _tmpActivityFreq = null;
            } else {
              _tmpActivityFreq = _cursor.getString(_cursorIndexOfActivityFreq);
            }
            final String _tmpActivityMeasure;
            if (_cursor.isNull(_cursorIndexOfActivityMeasure)) {
              _tmpActivityMeasure = null;
            } else {
              _tmpActivityMeasure = _cursor.getString(_cursorIndexOfActivityMeasure);
            }
            final String _tmpPlanCo;
            if (_cursor.isNull(_cursorIndexOfPlanCo)) {
              _tmpPlanCo = null;
            } else {
              _tmpPlanCo = _cursor.getString(_cursorIndexOfPlanCo);
            }
            final Integer _tmpActivityDesc;
            if (_cursor.isNull(_cursorIndexOfActivityDesc)) {
              _tmpActivityDesc = null;
            } else {
              _tmpActivityDesc = _cursor.getInt(_cursorIndexOfActivityDesc);
            }
            final Integer _tmpActivityTypeHQ;
            if (_cursor.isNull(_cursorIndexOfActivityTypeHQ)) {
              _tmpActivityTypeHQ = null;
            } else {
              _tmpActivityTypeHQ = _cursor.getInt(_cursorIndexOfActivityTypeHQ);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryNameEN;
            if (_cursor.isNull(_cursorIndexOfCategoryNameEN)) {
              _tmpCategoryNameEN = null;
            } else {
              _tmpCategoryNameEN = _cursor.getString(_cursorIndexOfCategoryNameEN);
            }
            final String _tmpCategoryPSR2;
            if (_cursor.isNull(_cursorIndexOfCategoryPSR2)) {
              _tmpCategoryPSR2 = null;
            } else {
              _tmpCategoryPSR2 = _cursor.getString(_cursorIndexOfCategoryPSR2);
            }
            final String _tmpCategoryRD;
            if (_cursor.isNull(_cursorIndexOfCategoryRD)) {
              _tmpCategoryRD = null;
            } else {
              _tmpCategoryRD = _cursor.getString(_cursorIndexOfCategoryRD);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpProductCategoryId;
            if (_cursor.isNull(_cursorIndexOfProductCategoryId)) {
              _tmpProductCategoryId = null;
            } else {
              _tmpProductCategoryId = _cursor.getString(_cursorIndexOfProductCategoryId);
            }
            final String _tmpRetailerId;
            if (_cursor.isNull(_cursorIndexOfRetailerId)) {
              _tmpRetailerId = null;
            } else {
              _tmpRetailerId = _cursor.getString(_cursorIndexOfRetailerId);
            }
            final String _tmpProductCategoryName;
            if (_cursor.isNull(_cursorIndexOfProductCategoryName)) {
              _tmpProductCategoryName = null;
            } else {
              _tmpProductCategoryName = _cursor.getString(_cursorIndexOfProductCategoryName);
            }
            final String _tmpMnfct;
            if (_cursor.isNull(_cursorIndexOfMnfct)) {
              _tmpMnfct = null;
            } else {
              _tmpMnfct = _cursor.getString(_cursorIndexOfMnfct);
            }
            final Integer _tmpLinkItemTypeId;
            if (_cursor.isNull(_cursorIndexOfLinkItemTypeId)) {
              _tmpLinkItemTypeId = null;
            } else {
              _tmpLinkItemTypeId = _cursor.getInt(_cursorIndexOfLinkItemTypeId);
            }
            final String _tmpLinkItemName;
            if (_cursor.isNull(_cursorIndexOfLinkItemName)) {
              _tmpLinkItemName = null;
            } else {
              _tmpLinkItemName = _cursor.getString(_cursorIndexOfLinkItemName);
            }
            final String _tmpLinkItemId;
            if (_cursor.isNull(_cursorIndexOfLinkItemId)) {
              _tmpLinkItemId = null;
            } else {
              _tmpLinkItemId = _cursor.getString(_cursorIndexOfLinkItemId);
            }
            final int _tmpNeedDl;
            _tmpNeedDl = _cursor.getInt(_cursorIndexOfNeedDl);
            final int _tmpNeedIr;
            _tmpNeedIr = _cursor.getInt(_cursorIndexOfNeedIr);
            final int _tmpNeedCs;
            _tmpNeedCs = _cursor.getInt(_cursorIndexOfNeedCs);
            final int _tmpSortID;
            _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final Integer _tmpObligatoryFlag;
            if (_cursor.isNull(_cursorIndexOfObligatoryFlag)) {
              _tmpObligatoryFlag = null;
            } else {
              _tmpObligatoryFlag = _cursor.getInt(_cursorIndexOfObligatoryFlag);
            }
            final String _tmpEq_guid;
            if (_cursor.isNull(_cursorIndexOfEqGuid)) {
              _tmpEq_guid = null;
            } else {
              _tmpEq_guid = _cursor.getString(_cursorIndexOfEqGuid);
            }
            final int _tmpEq_delete_flag;
            _tmpEq_delete_flag = _cursor.getInt(_cursorIndexOfEqDeleteFlag);
            final Integer _tmpEq_order;
            if (_cursor.isNull(_cursorIndexOfEqOrder)) {
              _tmpEq_order = null;
            } else {
              _tmpEq_order = _cursor.getInt(_cursorIndexOfEqOrder);
            }
            final int _tmpIsEnabled;
            _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled);
            final String _tmpProductPhotoName;
            if (_cursor.isNull(_cursorIndexOfProductPhotoName)) {
              _tmpProductPhotoName = null;
            } else {
              _tmpProductPhotoName = _cursor.getString(_cursorIndexOfProductPhotoName);
            }
            final Integer _tmpObligatoryCommentId;
            if (_cursor.isNull(_cursorIndexOfObligatoryCommentId)) {
              _tmpObligatoryCommentId = null;
            } else {
              _tmpObligatoryCommentId = _cursor.getInt(_cursorIndexOfObligatoryCommentId);
            }
            final Double _tmpObligatoryCommentValue;
            if (_cursor.isNull(_cursorIndexOfObligatoryCommentValue)) {
              _tmpObligatoryCommentValue = null;
            } else {
              _tmpObligatoryCommentValue = _cursor.getDouble(_cursorIndexOfObligatoryCommentValue);
            }
            final String _tmpAutoAnswer;
            if (_cursor.isNull(_cursorIndexOfAutoAnswer)) {
              _tmpAutoAnswer = null;
            } else {
              _tmpAutoAnswer = _cursor.getString(_cursorIndexOfAutoAnswer);
            }
            final String _tmpProductEAN;
            if (_cursor.isNull(_cursorIndexOfProductEAN)) {
              _tmpProductEAN = null;
            } else {
              _tmpProductEAN = _cursor.getString(_cursorIndexOfProductEAN);
            }
            final int _tmpIsOnLineRecognition;
            _tmpIsOnLineRecognition = _cursor.getInt(_cursorIndexOfIsOnLineRecognition);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpHideRecAnswer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHideRecAnswer);
            _tmpHideRecAnswer = _tmp_1 != 0;
            final String _tmpCalcAfterIR;
            if (_cursor.isNull(_cursorIndexOfCalcAfterIR)) {
              _tmpCalcAfterIR = null;
            } else {
              _tmpCalcAfterIR = _cursor.getString(_cursorIndexOfCalcAfterIR);
            }
            final boolean _tmpPhotoQualityCheck;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPhotoQualityCheck);
            _tmpPhotoQualityCheck = _tmp_2 != 0;
            final boolean _tmpLimitPhotoNumber;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLimitPhotoNumber);
            _tmpLimitPhotoNumber = _tmp_3 != 0;
            final boolean _tmpHideSkipPhoto;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHideSkipPhoto);
            _tmpHideSkipPhoto = _tmp_4 != 0;
            final boolean _tmpVisibleByLinks;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVisibleByLinks);
            _tmpVisibleByLinks = _tmp_5 != 0;
            final boolean _tmpLinkMaster;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLinkMaster);
            _tmpLinkMaster = _tmp_6 != 0;
            final int _tmpRecognitionTypeId;
            _tmpRecognitionTypeId = _cursor.getInt(_cursorIndexOfRecognitionTypeId);
            final String _tmpLinkMasterQuestItemId;
            if (_cursor.isNull(_cursorIndexOfLinkMasterQuestItemId)) {
              _tmpLinkMasterQuestItemId = null;
            } else {
              _tmpLinkMasterQuestItemId = _cursor.getString(_cursorIndexOfLinkMasterQuestItemId);
            }
            final int _tmpPhotoObligatoryFormatId;
            _tmpPhotoObligatoryFormatId = _cursor.getInt(_cursorIndexOfPhotoObligatoryFormatId);
            final int _tmpCommentObligatoryFormatId;
            _tmpCommentObligatoryFormatId = _cursor.getInt(_cursorIndexOfCommentObligatoryFormatId);
            final String _tmpMask;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmpMask = null;
            } else {
              _tmpMask = _cursor.getString(_cursorIndexOfMask);
            }
            // The constructor call mirrors the one in getAll, argument for argument. A change to
            // the entity's constructor must be applied in both places.
            _result = new QuestItemsEntity(_tmpId,_tmpQuestHeaderID,_tmpQuestCategoryID,_tmpChannelSaleID,_tmpName,_tmpStartDate,_tmpEndDate,_tmpAnswerFormatID,_tmpPhotoReport,_tmpTTExtID,_tmpAnswerRecommend,_tmpCatWeight,_tmpActivityFreq,_tmpActivityMeasure,_tmpPlanCo,_tmpActivityDesc,_tmpActivityTypeHQ,_tmpCategoryName,_tmpCategoryNameEN,_tmpCategoryPSR2,_tmpCategoryRD,_tmpBrand,_tmpProductCategoryId,_tmpRetailerId,_tmpProductCategoryName,_tmpMnfct,_tmpLinkItemTypeId,_tmpLinkItemName,_tmpLinkItemId,_tmpNeedDl,_tmpNeedIr,_tmpNeedCs,_tmpSortID,_tmpCategory,_tmpObligatoryFlag,_tmpEq_guid,_tmpEq_delete_flag,_tmpEq_order,_tmpIsEnabled,_tmpProductPhotoName,_tmpObligatoryCommentId,_tmpObligatoryCommentValue,_tmpAutoAnswer,_tmpProductEAN,_tmpIsOnLineRecognition,_tmpDescription,_tmpHideRecAnswer,_tmpCalcAfterIR,_tmpPhotoQualityCheck,_tmpLimitPhotoNumber,_tmpHideSkipPhoto,_tmpVisibleByLinks,_tmpLinkMaster,_tmpRecognitionTypeId,_tmpLinkMasterQuestItemId,_tmpPhotoObligatoryFormatId,_tmpCommentObligatoryFormatId,_tmpMask);
          } else {
            // No matching row yields null instead of an exception, and the Flow passes that null
            // on to its collector.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor after each emission. The bound query survives until finalize
          // releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the bound single-argument query back to the pool once this Callable is no longer
        // reachable.
        _statement.release();
      }
    });
  }

  // Reports that no TypeConverter classes are needed, because every field is bound and read
  // through the native string, long and double calls above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
