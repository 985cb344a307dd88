/*
 * Reads and writes the PriceForTwins table, whose rows tie a twin to a price header and also carry
 * TTExtId, ClientExtId and a nullable DefaultPrice. The constructor builds one shared clear
 * statement and four adapters: two inserts that differ only in conflict handling, plus an update
 * and a delete keyed on TwinID and PriceHeaderID together. Every public method wraps one of these
 * in its own transaction, so a list is written or removed all-or-nothing. deleteByTwinsList builds
 * its SQL per call for any number of ids, and getPricesIds reads distinct header ids straight from
 * a cursor. All methods block the calling thread.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity;

/**
 * Room implementation of PriceForTwinsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceForTwinsDao_Impl implements PriceForTwinsDao {
  private final RoomDatabase __db;

  // Compiled once and reused. clearTable acquires it and hands it back in a finally so later calls
  // get the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // insert, insert(list) and insertList all use this adapter, so all three overwrite a row whose
  // key already exists.
  private final EntityInsertionAdapter<PriceForTwinsEntity> __insertionAdapterOfPriceForTwinsEntity;

  // Only insertListIgnore uses this adapter. A row whose key already exists is skipped silently
  // and the stored row is kept.
  private final EntityInsertionAdapter<PriceForTwinsEntity> __insertionAdapterOfPriceForTwinsEntityAsIgnore;

  // Matches rows on TwinID and PriceHeaderID, the composite primary key that Room uses for update
  // and delete.
  private final EntityDeletionOrUpdateAdapter<PriceForTwinsEntity> __updateAdapterOfPriceForTwinsEntity;

  private final EntityDeletionOrUpdateAdapter<PriceForTwinsEntity> __deletionAdapterOfPriceForTwinsEntity;

  public PriceForTwinsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PriceForTwins";
        return _query;
      }
    };
    this.__insertionAdapterOfPriceForTwinsEntity = new EntityInsertionAdapter<PriceForTwinsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the placeholder indexes bound below, from TwinID at 1 to
        // DefaultPrice at 5.
        return "INSERT OR REPLACE INTO `PriceForTwins` (`TwinID`,`PriceHeaderID`,`TTExtId`,`ClientExtId`,`DefaultPrice`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceForTwinsEntity entity) {
        if (entity.getTwinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTwinId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPriceHeaderId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        if (entity.getClientExtId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClientExtId());
        }
        // DefaultPrice is nullable here, unlike in PriceForClientTTs, and a null is stored as SQL
        // NULL.
        if (entity.getDefaultPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDefaultPrice());
        }
      }
    };
    this.__insertionAdapterOfPriceForTwinsEntityAsIgnore = new EntityInsertionAdapter<PriceForTwinsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Example: with a row (t1, h1) stored, inserting (t1, h1) again through this adapter
        // leaves the old row and its DefaultPrice untouched. The REPLACE adapter would delete that
        // row and write the new values.
        return "INSERT OR IGNORE INTO `PriceForTwins` (`TwinID`,`PriceHeaderID`,`TTExtId`,`ClientExtId`,`DefaultPrice`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceForTwinsEntity entity) {
        if (entity.getTwinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTwinId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPriceHeaderId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        if (entity.getClientExtId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClientExtId());
        }
        if (entity.getDefaultPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDefaultPrice());
        }
      }
    };
    this.__updateAdapterOfPriceForTwinsEntity = new EntityDeletionOrUpdateAdapter<PriceForTwinsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET and WHERE read the key from the same entity. The update therefore finds the row by
        // its key and rewrites the other three columns, and cannot change the key itself. OR
        // REPLACE deletes any other row that a uniqueness clash would otherwise block.
        return "UPDATE OR REPLACE `PriceForTwins` SET `TwinID` = ?,`PriceHeaderID` = ?,`TTExtId` = ?,`ClientExtId` = ?,`DefaultPrice` = ? WHERE `TwinID` = ? AND `PriceHeaderID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceForTwinsEntity entity) {
        if (entity.getTwinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTwinId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPriceHeaderId());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        if (entity.getClientExtId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClientExtId());
        }
        if (entity.getDefaultPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDefaultPrice());
        }
        // Indexes 6 and 7 repeat TwinID and PriceHeaderID for the WHERE clause.
        if (entity.getTwinId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTwinId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPriceHeaderId());
        }
      }
    };
    this.__deletionAdapterOfPriceForTwinsEntity = new EntityDeletionOrUpdateAdapter<PriceForTwinsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If either key part is null it binds NULL, and = NULL is never true, so such an entity
        // deletes nothing.
        return "DELETE FROM `PriceForTwins` WHERE `TwinID` = ? AND `PriceHeaderID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PriceForTwinsEntity entity) {
        if (entity.getTwinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTwinId());
        }
        if (entity.getPriceHeaderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPriceHeaderId());
        }
      }
    };
  }

  @Override
  public void clearTable() {
    // Rejects use from a suspending transaction's coroutine context before the shared statement is
    // acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    int _argIndex = 1;
    try {
      // The commit happens only if setTransactionSuccessful runs. Otherwise endTransaction rolls
      // back.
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

  @Override
  public void insert(final PriceForTwinsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceForTwinsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PriceForTwinsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the statement once per element inside this one transaction, so a failure
      // part way through undoes the earlier rows of the list too.
      __insertionAdapterOfPriceForTwinsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListIgnore(final List<? extends PriceForTwinsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works as the same all-or-nothing batch, but key clashes are skipped instead of
      // overwritten, so only new twin and header pairs are added.
      __insertionAdapterOfPriceForTwinsEntityAsIgnore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PriceForTwinsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose key matches no row changes nothing and raises no error.
      __updateAdapterOfPriceForTwinsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PriceForTwinsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per element, and entities that match no row are passed over.
      __updateAdapterOfPriceForTwinsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PriceForTwinsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the one row that matches both key parts of the entity.
      __deletionAdapterOfPriceForTwinsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PriceForTwinsEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPriceForTwinsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTwinsList(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Deletes every row whose TwinID is in the list, across all price headers. For ids ["t1","t2"]
    // the SQL becomes TwinID IN (?,?). An empty list gives IN (), which matches nothing.
    _stringBuilder.append("DELETE FROM PriceForTwins WHERE TwinID IN (");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call because the text varies with the list size. Null items bind as NULL and
    // match no row.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getPricesIds() {
    // DISTINCT removes repeats, and null PriceHeaderIDs come back as one null entry.
    final String _sql = "SELECT DISTINCT PriceHeaderID FROM PriceForTwins";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count so the list does not regrow. The cursor and the pooled query are
      // released in the finally.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertList(final List<PriceForTwinsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same REPLACE adapter as insert(list), so the two behave identically.
      __insertionAdapterOfPriceForTwinsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
