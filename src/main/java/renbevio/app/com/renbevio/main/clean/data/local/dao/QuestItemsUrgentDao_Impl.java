/*
 * Implements QuestItemsUrgentDao over the seventeen-column QuestItemsUrgent table, whose rows
 * update and delete match by id. The constructor builds a shared DELETE statement and four
 * adapters, for replacing insert, ignoring insert, update and delete, each binding entity fields
 * to numbered placeholders in column order. Every public method checks that it is not inside a
 * suspending transaction, opens a transaction, runs one adapter or statement, marks success and
 * ends the transaction in finally, so an exception rolls back everything that call wrote. Deleting
 * by header ids builds its SQL per call because the number of placeholders follows the list size.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsUrgentEntity;

/**
 * Room implementation of QuestItemsUrgentDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestItemsUrgentDao_Impl implements QuestItemsUrgentDao {
  // Source of the transactions and compiled statements used by every method.
  private final RoomDatabase __db;

  // A single compiled DELETE shared between calls; clearTable acquires it and always releases it
  // afterward.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<QuestItemsUrgentEntity> __insertionAdapterOfQuestItemsUrgentEntity;

  private final EntityInsertionAdapter<QuestItemsUrgentEntity> __insertionAdapterOfQuestItemsUrgentEntityAsIgnore;

  private final EntityDeletionOrUpdateAdapter<QuestItemsUrgentEntity> __updateAdapterOfQuestItemsUrgentEntity;

  private final EntityDeletionOrUpdateAdapter<QuestItemsUrgentEntity> __deletionAdapterOfQuestItemsUrgentEntity;

  public QuestItemsUrgentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM QuestItemsUrgent";
        return _query;
      }
    };
    // Used by both insert overloads; a row that conflicts on a unique constraint, such as an
    // existing id, is deleted and replaced by the new one.
    this.__insertionAdapterOfQuestItemsUrgentEntity = new EntityInsertionAdapter<QuestItemsUrgentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `QuestItemsUrgent` (`id`,`name`,`answerRecommend`,`answerFormatId`,`brand`,`category`,`endDate`,`obligatoryFlag`,`photoReport`,`planCo`,`questCategoryId`,`autoAnswer`,`questHeaderId`,`sortId`,`startDate`,`isLimitPhotoNumber`,`hideSkipPhoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Slots follow the column list above: the nullable strings (1 to 7, 10 to 13 and 15) are
      // bound as NULL when absent, 8 obligatoryFlag and 14 sortId are bound directly as integers,
      // and 9, 16 and 17 store booleans as 1 or 0.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final QuestItemsUrgentEntity entity) {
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
        if (entity.getAnswerRecommend() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAnswerRecommend());
        }
        if (entity.getAnswerFormatId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswerFormatId());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBrand());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCategory());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEndDate());
        }
        // obligatoryFlag has no null branch, so the column always receives a number.
        statement.bindLong(8, entity.getObligatoryFlag());
        // photoReport is stored as 1 for true and 0 for false, since SQLite has no boolean type.
        statement.bindLong(9, (entity.getPhotoReport() ? 1L : 0L));
        if (entity.getPlanCo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPlanCo());
        }
        if (entity.getQuestCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getQuestCategoryId());
        }
        if (entity.getAutoAnswer() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAutoAnswer());
        }
        if (entity.getQuestHeaderId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getQuestHeaderId());
        }
        // sortId, like obligatoryFlag, is bound as an integer without a null branch.
        statement.bindLong(14, entity.getSortId());
        if (entity.getStartDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStartDate());
        }
        // isLimitPhotoNumber is read through an is-prefixed getter but is stored like the other
        // booleans.
        statement.bindLong(16, (entity.isLimitPhotoNumber() ? 1L : 0L));
        statement.bindLong(17, (entity.getHideSkipPhoto() ? 1L : 0L));
      }
    };
    // Same seventeen bindings as the replacing adapter, but OR IGNORE drops a row that conflicts
    // with a stored one, so insertListIgnore never overwrites an existing id.
    this.__insertionAdapterOfQuestItemsUrgentEntityAsIgnore = new EntityInsertionAdapter<QuestItemsUrgentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `QuestItemsUrgent` (`id`,`name`,`answerRecommend`,`answerFormatId`,`brand`,`category`,`endDate`,`obligatoryFlag`,`photoReport`,`planCo`,`questCategoryId`,`autoAnswer`,`questHeaderId`,`sortId`,`startDate`,`isLimitPhotoNumber`,`hideSkipPhoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final QuestItemsUrgentEntity entity) {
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
        if (entity.getAnswerRecommend() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAnswerRecommend());
        }
        if (entity.getAnswerFormatId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswerFormatId());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBrand());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCategory());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEndDate());
        }
        statement.bindLong(8, entity.getObligatoryFlag());
        statement.bindLong(9, (entity.getPhotoReport() ? 1L : 0L));
        if (entity.getPlanCo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPlanCo());
        }
        if (entity.getQuestCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getQuestCategoryId());
        }
        if (entity.getAutoAnswer() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAutoAnswer());
        }
        if (entity.getQuestHeaderId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getQuestHeaderId());
        }
        statement.bindLong(14, entity.getSortId());
        if (entity.getStartDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStartDate());
        }
        statement.bindLong(16, (entity.isLimitPhotoNumber() ? 1L : 0L));
        statement.bindLong(17, (entity.getHideSkipPhoto() ? 1L : 0L));
      }
    };
    // Sets every column and then filters on id; because the id is both written and matched, the
    // key stays the same while the other sixteen columns take the entity's values.
    this.__updateAdapterOfQuestItemsUrgentEntity = new EntityDeletionOrUpdateAdapter<QuestItemsUrgentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE applies if the new values break a unique constraint held by another row; that
        // row is deleted so the update can go through.
        return "UPDATE OR REPLACE `QuestItemsUrgent` SET `id` = ?,`name` = ?,`answerRecommend` = ?,`answerFormatId` = ?,`brand` = ?,`category` = ?,`endDate` = ?,`obligatoryFlag` = ?,`photoReport` = ?,`planCo` = ?,`questCategoryId` = ?,`autoAnswer` = ?,`questHeaderId` = ?,`sortId` = ?,`startDate` = ?,`isLimitPhotoNumber` = ?,`hideSkipPhoto` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final QuestItemsUrgentEntity entity) {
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
        if (entity.getAnswerRecommend() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAnswerRecommend());
        }
        if (entity.getAnswerFormatId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswerFormatId());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBrand());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCategory());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEndDate());
        }
        statement.bindLong(8, entity.getObligatoryFlag());
        statement.bindLong(9, (entity.getPhotoReport() ? 1L : 0L));
        if (entity.getPlanCo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPlanCo());
        }
        if (entity.getQuestCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getQuestCategoryId());
        }
        if (entity.getAutoAnswer() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAutoAnswer());
        }
        if (entity.getQuestHeaderId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getQuestHeaderId());
        }
        statement.bindLong(14, entity.getSortId());
        if (entity.getStartDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStartDate());
        }
        statement.bindLong(16, (entity.isLimitPhotoNumber() ? 1L : 0L));
        statement.bindLong(17, (entity.getHideSkipPhoto() ? 1L : 0L));
        // Slot 18 feeds the WHERE clause with the same id as slot 1; a null id matches no row,
        // because NULL = NULL is not true in SQL.
        if (entity.getId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getId());
        }
      }
    };
    // Matches on id only; the entity's other fields do not affect which row is removed.
    this.__deletionAdapterOfQuestItemsUrgentEntity = new EntityDeletionOrUpdateAdapter<QuestItemsUrgentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `QuestItemsUrgent` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final QuestItemsUrgentEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public void clearTable() {
    // Room check that fails early if a suspending transaction is open but not held by this thread,
    // before any blocking work starts.
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even when the delete or the transaction
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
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

  // With headersIds ["h1", "h2"], the builder produces "DELETE FROM QuestItemsUrgent WHERE
  // questHeaderId IN (?,?)" and binds "h1" to slot 1 and "h2" to slot 2. A null element binds NULL
  // and removes nothing; an empty list produces "IN ()", which SQLite accepts and which matches no
  // row.
  @Override
  public void clearTableQuestHeaders(final List<String> headersIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM QuestItemsUrgent WHERE questHeaderId IN (");
    final int _inputSizeHeadersIds = headersIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeHeadersIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call rather than shared, because the SQL text changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : headersIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only execution sits inside the transaction; if compiling or binding throws, no transaction
    // has been opened.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces any stored row with the same id, and the write is committed when this call's
  // transaction ends successfully.
  @Override
  public void insert(final QuestItemsUrgentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestItemsUrgentEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every element within one transaction; if any row fails, the rows already written by
  // this call are rolled back.
  @Override
  public void insert(final List<? extends QuestItemsUrgentEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestItemsUrgentEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Ignoring variant: only ids not yet stored produce new rows, and existing rows keep their
  // values.
  @Override
  public void insertListIgnore(final List<? extends QuestItemsUrgentEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestItemsUrgentEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes nothing when no stored row has the entity's id, and no insert happens in that case.
  @Override
  public void update(final QuestItemsUrgentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQuestItemsUrgentEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the single-row UPDATE for each element in turn, all under this one
  // transaction.
  @Override
  public void update(final List<? extends QuestItemsUrgentEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQuestItemsUrgentEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuestItemsUrgentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQuestItemsUrgentEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each element is deleted by its id in the same transaction; an id with no stored row deletes
  // nothing and the rest still proceed.
  @Override
  public void delete(final List<? extends QuestItemsUrgentEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQuestItemsUrgentEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every field binds as a string, an integer or a 0/1 boolean without a converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
