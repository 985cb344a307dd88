/*
 * Stores and queries rows of the NeuralNetworks table through Android Room, one row per network
 * keyed by neuralNetworkId, holding version, remote and local paths for a model file and a config
 * file, their file names, a description, and two integer flags, downloaded and needUpdate. The
 * constructor builds every write statement once against the shared RoomDatabase, and the write
 * methods reuse them, each wrapped in its own transaction that commits only if execution
 * completes. Read methods build a pooled query, run it, copy each cursor row into a
 * NeuralNetworkEntity or a NeuralItemViewDto, and close the cursor and return the query in a
 * finally block. The flag setters move a row between the downloaded, not-downloaded and
 * needs-update result sets that the load methods filter on.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.NeuralItemViewDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.NeuralNetworkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements NeuralNetworksDao by mapping each method onto fixed SQL; all reads and writes go
 * through the single __db handle, so calls share that database's connection, transaction state and
 * observer notifications.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NeuralNetworksDao_Impl implements NeuralNetworksDao {
  // Database every adapter and statement below is bound to; it also owns transactions, so
  // beginTransaction and endTransaction calls on it must always pair up.
  private final RoomDatabase __db;

  // Insert adapter whose statement replaces a conflicting row, used by both insert overloads; a
  // second call with an existing id overwrites every column, flags included.
  private final EntityInsertionAdapter<NeuralNetworkEntity> __insertionAdapterOfNeuralNetworkEntity;

  // Insert adapter whose statement skips a conflicting row, used only by insertListIgnore so that
  // rows already present keep their local state.
  private final EntityInsertionAdapter<NeuralNetworkEntity> __insertionAdapterOfNeuralNetworkEntity_1;

  // Delete adapter that matches a row by neuralNetworkId alone, so only the id of the passed
  // entity matters and its other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<NeuralNetworkEntity> __deletionAdapterOfNeuralNetworkEntity;

  // Update adapter that rewrites all eleven columns of the row whose neuralNetworkId equals the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<NeuralNetworkEntity> __updateAdapterOfNeuralNetworkEntity;

  // Reusable statement that empties the whole table; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Reusable statement that sets downloaded to 0 for one id; the id is bound on each call before
  // execution.
  private final SharedSQLiteStatement __preparedStmtOfSetNotDownloaded;

  // Reusable statement that sets downloaded to 1 for one id, the counterpart of the statement
  // above.
  private final SharedSQLiteStatement __preparedStmtOfSetDownloaded;

  // Reusable statement that clears needUpdate to 0 for one id.
  private final SharedSQLiteStatement __preparedStmtOfSetUpdated;

  // Reusable statement that raises needUpdate to 1 for one id.
  private final SharedSQLiteStatement __preparedStmtOfSetNeedUpdated;

  // Reusable statement with two parameters: the new nnLocalPath first and the id second, matching
  // the order setNewLocalUrl binds them.
  private final SharedSQLiteStatement __preparedStmtOfSetNewLocalUrl;

  // Reusable statement that deletes one row by id without needing a whole entity, unlike the
  // delete adapter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemByNetworkId;

  // Creates every adapter and shared statement up front; each only holds its SQL text here and
  // compiles it lazily on first acquire, so construction does not touch the database.
  public NeuralNetworksDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must match the column list of the statement text, position by position:
    // id is 1, description is 9, downloaded is 10 and needUpdate is 11.
    this.__insertionAdapterOfNeuralNetworkEntity = new EntityInsertionAdapter<NeuralNetworkEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any existing row with the same neuralNetworkId and inserts the new
        // one, so inserting an entity with downloaded 0 over a stored row with downloaded 1 leaves
        // downloaded at 0.
        return "INSERT OR REPLACE INTO `NeuralNetworks` (`neuralNetworkId`,`neuralNetworkVersion`,`nnPath`,`nnLocalPath`,`configPath`,`configLocalPath`,`nnFileName`,`configFileName`,`description`,`downloaded`,`needUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final NeuralNetworkEntity value) {
        // Each string field binds SQL NULL when absent instead of calling bindString with null,
        // which the statement API does not accept.
        if (value.getNeuralNetworkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNeuralNetworkId());
        }
        if (value.getNeuralNetworkVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNeuralNetworkVersion());
        }
        if (value.getNnPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNnPath());
        }
        if (value.getNnLocalPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNnLocalPath());
        }
        if (value.getConfigPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConfigPath());
        }
        if (value.getConfigLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConfigLocalPath());
        }
        if (value.getNnFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNnFileName());
        }
        if (value.getConfigFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConfigFileName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        // The two flags are ints and bind as integers with no null branch; the load queries
        // compare them with exactly 0 or 1.
        stmt.bindLong(10, value.getDownloaded());
        stmt.bindLong(11, value.getNeedUpdate());
      }
    };
    // Same eleven-column binding as the replacing adapter; only the conflict clause of the
    // statement differs.
    this.__insertionAdapterOfNeuralNetworkEntity_1 = new EntityInsertionAdapter<NeuralNetworkEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves an existing row untouched: if id "a" is stored with downloaded 1 and
        // nnLocalPath set, inserting a fresh "a" with downloaded 0 changes nothing, while new ids
        // are added.
        return "INSERT OR IGNORE INTO `NeuralNetworks` (`neuralNetworkId`,`neuralNetworkVersion`,`nnPath`,`nnLocalPath`,`configPath`,`configLocalPath`,`nnFileName`,`configFileName`,`description`,`downloaded`,`needUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final NeuralNetworkEntity value) {
        if (value.getNeuralNetworkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNeuralNetworkId());
        }
        if (value.getNeuralNetworkVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNeuralNetworkVersion());
        }
        if (value.getNnPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNnPath());
        }
        if (value.getNnLocalPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNnLocalPath());
        }
        if (value.getConfigPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConfigPath());
        }
        if (value.getConfigLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConfigLocalPath());
        }
        if (value.getNnFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNnFileName());
        }
        if (value.getConfigFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConfigFileName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        stmt.bindLong(10, value.getDownloaded());
        stmt.bindLong(11, value.getNeedUpdate());
      }
    };
    // Binds only parameter 1, because the statement's sole placeholder is the id in the WHERE
    // clause.
    this.__deletionAdapterOfNeuralNetworkEntity = new EntityDeletionOrUpdateAdapter<NeuralNetworkEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches the primary key column, so at most one row is removed per entity; a null id
        // binds NULL, which equals nothing in SQL and deletes zero rows.
        return "DELETE FROM `NeuralNetworks` WHERE `neuralNetworkId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final NeuralNetworkEntity value) {
        if (value.getNeuralNetworkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNeuralNetworkId());
        }
      }
    };
    // Binds twelve parameters: eleven SET values followed by the id again for the WHERE clause.
    this.__updateAdapterOfNeuralNetworkEntity = new EntityDeletionOrUpdateAdapter<NeuralNetworkEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception; inside the
        // caller's transaction that skips setTransactionSuccessful, so the whole update call is
        // rolled back.
        return "UPDATE OR ABORT `NeuralNetworks` SET `neuralNetworkId` = ?,`neuralNetworkVersion` = ?,`nnPath` = ?,`nnLocalPath` = ?,`configPath` = ?,`configLocalPath` = ?,`nnFileName` = ?,`configFileName` = ?,`description` = ?,`downloaded` = ?,`needUpdate` = ? WHERE `neuralNetworkId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final NeuralNetworkEntity value) {
        if (value.getNeuralNetworkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNeuralNetworkId());
        }
        if (value.getNeuralNetworkVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNeuralNetworkVersion());
        }
        if (value.getNnPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNnPath());
        }
        if (value.getNnLocalPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNnLocalPath());
        }
        if (value.getConfigPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConfigPath());
        }
        if (value.getConfigLocalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConfigLocalPath());
        }
        if (value.getNnFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNnFileName());
        }
        if (value.getConfigFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConfigFileName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        stmt.bindLong(10, value.getDownloaded());
        stmt.bindLong(11, value.getNeedUpdate());
        // Parameter 12 is the WHERE id; it reuses the entity's own id, so the SET id is the same
        // value and the row keeps its key.
        if (value.getNeuralNetworkId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNeuralNetworkId());
        }
      }
    };
    // Unfiltered delete; every row of the table goes, which calcCountNeuralRecords would then
    // report as 0.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NeuralNetworks";
        return _query;
      }
    };
    // Resets the downloaded flag so the row reappears in loadNotDownloadedNetworks and in the
    // not-downloaded-or-needs-update count and list.
    this.__preparedStmtOfSetNotDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NeuralNetworks SET downloaded = 0 WHERE neuralNetworkId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NeuralNetworks SET downloaded = 1 WHERE neuralNetworkId = ?";
        return _query;
      }
    };
    // Clearing needUpdate removes the row from the "OR needUpdate = 1" filters unless downloaded
    // is still 0.
    this.__preparedStmtOfSetUpdated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NeuralNetworks SET needUpdate = 0 WHERE neuralNetworkId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNeedUpdated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NeuralNetworks SET needUpdate = 1 WHERE neuralNetworkId = ?";
        return _query;
      }
    };
    // Only nnLocalPath changes; configLocalPath and the flags stay as they were.
    this.__preparedStmtOfSetNewLocalUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NeuralNetworks SET nnLocalPath = ? WHERE neuralNetworkId = ?";
        return _query;
      }
    };
    // Deletes by id directly, giving the same effect as delete(entity) when the entity carries
    // that id.
    this.__preparedStmtOfDeleteItemByNetworkId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NeuralNetworks WHERE neuralNetworkId = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one row inside a transaction; if the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public void insert(final NeuralNetworkEntity item) {
    // Room's guard against running this blocking call from inside a suspending transaction
    // context; it throws instead of using the wrong connection.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction on this database, this nests into it and the
    // changes commit only when the outer one does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNeuralNetworkEntity.insert(item);
      // Marks the work for commit; it must come after the insert and before endTransaction, or the
      // insert is discarded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed; with no enclosing
      // transaction, ending it also lets Room notify observers of the table.
      __db.endTransaction();
    }
  }

  // Inserts or replaces every item with one reused statement inside a single transaction, so a
  // failure on any item rolls back the earlier ones too; an empty list commits nothing.
  @Override
  public void insert(final List<? extends NeuralNetworkEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNeuralNetworkEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert that keeps rows already present and adds only unseen ids, all in one transaction;
  // see the ignoring adapter for a worked case.
  @Override
  public void insertListIgnore(final List<? extends NeuralNetworkEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNeuralNetworkEntity_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entity's id; a missing row is not an error and simply affects
  // zero rows.
  @Override
  public void delete(final NeuralNetworkEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNeuralNetworkEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by id in one transaction, so either all matching rows go or, on an
  // exception, none do.
  @Override
  public void delete(final List<? extends NeuralNetworkEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNeuralNetworkEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the row with the entity's id; if no row has that id nothing changes
  // and no row is created.
  @Override
  public void update(final NeuralNetworkEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNeuralNetworkEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies every update in one transaction; an aborting constraint on any item rolls back the
  // whole batch.
  @Override
  public void update(final List<? extends NeuralNetworkEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNeuralNetworkEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all rows in one transaction using the shared statement.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free, otherwise a new one, so
    // concurrent callers do not share bound arguments.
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
      // Returns the statement to the shared slot even when execution throws, so the next caller
      // can reuse it.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Sets downloaded to 0 for the given id inside a transaction; an id with no row affects nothing.
  @Override
  public void setNotDownloaded(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNotDownloaded.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and "neuralNetworkId = NULL" is never true in SQL, so a null argument
    // updates zero rows rather than failing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The binding above happens before the transaction starts; the outer finally below covers
    // release of the statement, the inner one covers the transaction.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetNotDownloaded.release(_stmt);
    }
  }

  // Marks the row as downloaded, moving it from loadNotDownloadedNetworks to
  // loadDownloadedNetworks.
  @Override
  public void setDownloaded(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDownloaded.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfSetDownloaded.release(_stmt);
    }
  }

  // Clears needUpdate for the id; follows the same acquire, bind, transact, release sequence as
  // the other flag setters.
  @Override
  public void setUpdated(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUpdated.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfSetUpdated.release(_stmt);
    }
  }

  // Sets needUpdate to 1 so the row counts toward loadCountNotDownloadedOrNorUpdatedNetworks even
  // while downloaded is 1.
  @Override
  public void setNeedUpdated(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNeedUpdated.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfSetNeedUpdated.release(_stmt);
    }
  }

  // Replaces nnLocalPath for one id; a null newLocalUrl stores SQL NULL in that column.
  @Override
  public void setNewLocalUrl(final String newLocalUrl, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewLocalUrl.acquire();
    int _argIndex = 1;
    if (newLocalUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newLocalUrl);
    }
    // The index moves to 2 for the WHERE id, matching the placeholder order in the statement text;
    // swapping the two bindings would write the id into nnLocalPath.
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
      __preparedStmtOfSetNewLocalUrl.release(_stmt);
    }
  }

  // Deletes one row by id in a transaction; a null or unknown id removes nothing.
  @Override
  public void deleteItemByNetworkId(final String neuralNetworkId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemByNetworkId.acquire();
    int _argIndex = 1;
    if (neuralNetworkId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, neuralNetworkId);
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
      __preparedStmtOfDeleteItemByNetworkId.release(_stmt);
    }
  }

  // Counts all rows; COUNT(*) without grouping returns exactly one row, so the else branch is only
  // a fallback and an empty table yields 0 from the query itself.
  @Override
  public int calcCountNeuralRecords() {
    final String _sql = "SELECT COUNT(*) FROM NeuralNetworks";
    // Takes a pooled query object with zero bind arguments; it must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first and null means no cancellation
    // signal; the cursor must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 is the only column of the count query.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose id matches, or null when none does; it runs the same statement and
  // mapping as getByNeuralNetworkId.
  @Override
  public NeuralNetworkEntity getNeuralNetworkId(final String id) {
    // LIMIT 1 stops after one row; with id as the key there is at most one anyway.
    final String _sql = "SELECT * FROM NeuralNetworks WHERE neuralNetworkId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction started here, so it reads whatever is committed or visible on
    // the current connection.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column position once by name and throws if the table lacks that column,
      // instead of assuming the SELECT * order.
      final int _cursorIndexOfNeuralNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkId");
      final int _cursorIndexOfNeuralNetworkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkVersion");
      final int _cursorIndexOfNnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnPath");
      final int _cursorIndexOfNnLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnLocalPath");
      final int _cursorIndexOfConfigPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configPath");
      final int _cursorIndexOfConfigLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configLocalPath");
      final int _cursorIndexOfNnFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nnFileName");
      final int _cursorIndexOfConfigFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "configFileName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final NeuralNetworkEntity _result;
      // moveToFirst is false for an empty result, which is how a missing id becomes a null return.
      if (_cursor.moveToFirst()) {
        final String _tmpNeuralNetworkId;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkId)) {
          _tmpNeuralNetworkId = null;
        } else {
          _tmpNeuralNetworkId = _cursor.getString(_cursorIndexOfNeuralNetworkId);
        }
        final String _tmpNeuralNetworkVersion;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkVersion)) {
          _tmpNeuralNetworkVersion = null;
        } else {
          _tmpNeuralNetworkVersion = _cursor.getString(_cursorIndexOfNeuralNetworkVersion);
        }
        final String _tmpNnPath;
        if (_cursor.isNull(_cursorIndexOfNnPath)) {
          _tmpNnPath = null;
        } else {
          _tmpNnPath = _cursor.getString(_cursorIndexOfNnPath);
        }
        final String _tmpNnLocalPath;
        if (_cursor.isNull(_cursorIndexOfNnLocalPath)) {
          _tmpNnLocalPath = null;
        } else {
          _tmpNnLocalPath = _cursor.getString(_cursorIndexOfNnLocalPath);
        }
        final String _tmpConfigPath;
        if (_cursor.isNull(_cursorIndexOfConfigPath)) {
          _tmpConfigPath = null;
        } else {
          _tmpConfigPath = _cursor.getString(_cursorIndexOfConfigPath);
        }
        final String _tmpConfigLocalPath;
        if (_cursor.isNull(_cursorIndexOfConfigLocalPath)) {
          _tmpConfigLocalPath = null;
        } else {
          _tmpConfigLocalPath = _cursor.getString(_cursorIndexOfConfigLocalPath);
        }
        final String _tmpNnFileName;
        if (_cursor.isNull(_cursorIndexOfNnFileName)) {
          _tmpNnFileName = null;
        } else {
          _tmpNnFileName = _cursor.getString(_cursorIndexOfNnFileName);
        }
        final String _tmpConfigFileName;
        if (_cursor.isNull(_cursorIndexOfConfigFileName)) {
          _tmpConfigFileName = null;
        } else {
          _tmpConfigFileName = _cursor.getString(_cursorIndexOfConfigFileName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpDownloaded;
        // Flags are read straight as ints, so the entity receives whatever number is stored, not a
        // boolean.
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpNeedUpdate;
        _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        // Constructor arguments follow the entity's field order, the same order as the insert
        // column list.
        _result = new NeuralNetworkEntity(_tmpNeuralNetworkId,_tmpNeuralNetworkVersion,_tmpNnPath,_tmpNnLocalPath,_tmpConfigPath,_tmpConfigLocalPath,_tmpNnFileName,_tmpConfigFileName,_tmpDescription,_tmpDownloaded,_tmpNeedUpdate);
      } else {
        // Callers must handle null: an unknown id or a null argument both end here.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released; both run even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows with downloaded exactly 1 as view DTOs; a stored value such as 2 would appear in
  // neither this list nor the not-downloaded one, only in loadAllNetworks.
  @Override
  public List<NeuralItemViewDto> loadDownloadedNetworks() {
    // Fixed filter with no parameters, hence zero bind arguments in the acquire below.
    final String _sql = "SELECT * FROM NeuralNetworks WHERE downloaded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNeuralNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkId");
      final int _cursorIndexOfNeuralNetworkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkVersion");
      final int _cursorIndexOfNnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnPath");
      final int _cursorIndexOfNnLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnLocalPath");
      final int _cursorIndexOfConfigPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configPath");
      final int _cursorIndexOfConfigLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configLocalPath");
      final int _cursorIndexOfNnFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nnFileName");
      final int _cursorIndexOfConfigFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "configFileName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      // Pre-sizes the list to the row count so adding items does not grow it; an empty result
      // gives an empty list, never null.
      final List<NeuralItemViewDto> _result = new ArrayList<NeuralItemViewDto>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and skips
      // straight out on an empty cursor.
      while(_cursor.moveToNext()) {
        final NeuralItemViewDto _item;
        final String _tmpNeuralNetworkId;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkId)) {
          _tmpNeuralNetworkId = null;
        } else {
          _tmpNeuralNetworkId = _cursor.getString(_cursorIndexOfNeuralNetworkId);
        }
        final String _tmpNeuralNetworkVersion;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkVersion)) {
          _tmpNeuralNetworkVersion = null;
        } else {
          _tmpNeuralNetworkVersion = _cursor.getString(_cursorIndexOfNeuralNetworkVersion);
        }
        final String _tmpNnPath;
        if (_cursor.isNull(_cursorIndexOfNnPath)) {
          _tmpNnPath = null;
        } else {
          _tmpNnPath = _cursor.getString(_cursorIndexOfNnPath);
        }
        final String _tmpNnLocalPath;
        if (_cursor.isNull(_cursorIndexOfNnLocalPath)) {
          _tmpNnLocalPath = null;
        } else {
          _tmpNnLocalPath = _cursor.getString(_cursorIndexOfNnLocalPath);
        }
        final String _tmpConfigPath;
        if (_cursor.isNull(_cursorIndexOfConfigPath)) {
          _tmpConfigPath = null;
        } else {
          _tmpConfigPath = _cursor.getString(_cursorIndexOfConfigPath);
        }
        final String _tmpConfigLocalPath;
        if (_cursor.isNull(_cursorIndexOfConfigLocalPath)) {
          _tmpConfigLocalPath = null;
        } else {
          _tmpConfigLocalPath = _cursor.getString(_cursorIndexOfConfigLocalPath);
        }
        final String _tmpNnFileName;
        if (_cursor.isNull(_cursorIndexOfNnFileName)) {
          _tmpNnFileName = null;
        } else {
          _tmpNnFileName = _cursor.getString(_cursorIndexOfNnFileName);
        }
        final String _tmpConfigFileName;
        if (_cursor.isNull(_cursorIndexOfConfigFileName)) {
          _tmpConfigFileName = null;
        } else {
          _tmpConfigFileName = _cursor.getString(_cursorIndexOfConfigFileName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpNeedUpdate;
        _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        // The DTO takes the same eleven values in the same order as the entity constructor.
        _item = new NeuralItemViewDto(_tmpNeuralNetworkId,_tmpNeuralNetworkVersion,_tmpNnPath,_tmpNnLocalPath,_tmpConfigPath,_tmpConfigLocalPath,_tmpNnFileName,_tmpConfigFileName,_tmpDescription,_tmpDownloaded,_tmpNeedUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows with downloaded exactly 0, the complement of loadDownloadedNetworks for rows whose
  // flag is 0 or 1.
  @Override
  public List<NeuralItemViewDto> loadNotDownloadedNetworks() {
    // Matches rows reset by setNotDownloaded or inserted with downloaded 0.
    final String _sql = "SELECT * FROM NeuralNetworks WHERE downloaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNeuralNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkId");
      final int _cursorIndexOfNeuralNetworkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkVersion");
      final int _cursorIndexOfNnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnPath");
      final int _cursorIndexOfNnLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnLocalPath");
      final int _cursorIndexOfConfigPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configPath");
      final int _cursorIndexOfConfigLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configLocalPath");
      final int _cursorIndexOfNnFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nnFileName");
      final int _cursorIndexOfConfigFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "configFileName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final List<NeuralItemViewDto> _result = new ArrayList<NeuralItemViewDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NeuralItemViewDto _item;
        final String _tmpNeuralNetworkId;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkId)) {
          _tmpNeuralNetworkId = null;
        } else {
          _tmpNeuralNetworkId = _cursor.getString(_cursorIndexOfNeuralNetworkId);
        }
        final String _tmpNeuralNetworkVersion;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkVersion)) {
          _tmpNeuralNetworkVersion = null;
        } else {
          _tmpNeuralNetworkVersion = _cursor.getString(_cursorIndexOfNeuralNetworkVersion);
        }
        final String _tmpNnPath;
        if (_cursor.isNull(_cursorIndexOfNnPath)) {
          _tmpNnPath = null;
        } else {
          _tmpNnPath = _cursor.getString(_cursorIndexOfNnPath);
        }
        final String _tmpNnLocalPath;
        if (_cursor.isNull(_cursorIndexOfNnLocalPath)) {
          _tmpNnLocalPath = null;
        } else {
          _tmpNnLocalPath = _cursor.getString(_cursorIndexOfNnLocalPath);
        }
        final String _tmpConfigPath;
        if (_cursor.isNull(_cursorIndexOfConfigPath)) {
          _tmpConfigPath = null;
        } else {
          _tmpConfigPath = _cursor.getString(_cursorIndexOfConfigPath);
        }
        final String _tmpConfigLocalPath;
        if (_cursor.isNull(_cursorIndexOfConfigLocalPath)) {
          _tmpConfigLocalPath = null;
        } else {
          _tmpConfigLocalPath = _cursor.getString(_cursorIndexOfConfigLocalPath);
        }
        final String _tmpNnFileName;
        if (_cursor.isNull(_cursorIndexOfNnFileName)) {
          _tmpNnFileName = null;
        } else {
          _tmpNnFileName = _cursor.getString(_cursorIndexOfNnFileName);
        }
        final String _tmpConfigFileName;
        if (_cursor.isNull(_cursorIndexOfConfigFileName)) {
          _tmpConfigFileName = null;
        } else {
          _tmpConfigFileName = _cursor.getString(_cursorIndexOfConfigFileName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpNeedUpdate;
        _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        _item = new NeuralItemViewDto(_tmpNeuralNetworkId,_tmpNeuralNetworkVersion,_tmpNnPath,_tmpNnLocalPath,_tmpConfigPath,_tmpConfigLocalPath,_tmpNnFileName,_tmpConfigFileName,_tmpDescription,_tmpDownloaded,_tmpNeedUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows either not downloaded or flagged for update; a row matching both counts once. With
  // flag pairs (0,0), (1,1), (0,1), (1,0) the result is 3.
  @Override
  public int loadCountNotDownloadedOrNorUpdatedNetworks() {
    // Same WHERE clause as loadNotDownloadedOrNorUpdatedNetworks, so with no write in between this
    // count equals that list's size.
    final String _sql = "SELECT COUNT(*) FROM NeuralNetworks WHERE downloaded = 0 OR needUpdate = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the rows counted by the method above, as view DTOs, in whatever order SQLite returns
  // them since there is no ORDER BY.
  @Override
  public List<NeuralItemViewDto> loadNotDownloadedOrNorUpdatedNetworks() {
    // OR joins the two flag tests, so a downloaded row reappears here as soon as setNeedUpdated
    // marks it.
    final String _sql = "SELECT * FROM NeuralNetworks WHERE downloaded = 0 OR needUpdate = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNeuralNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkId");
      final int _cursorIndexOfNeuralNetworkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkVersion");
      final int _cursorIndexOfNnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnPath");
      final int _cursorIndexOfNnLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnLocalPath");
      final int _cursorIndexOfConfigPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configPath");
      final int _cursorIndexOfConfigLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configLocalPath");
      final int _cursorIndexOfNnFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nnFileName");
      final int _cursorIndexOfConfigFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "configFileName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final List<NeuralItemViewDto> _result = new ArrayList<NeuralItemViewDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NeuralItemViewDto _item;
        final String _tmpNeuralNetworkId;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkId)) {
          _tmpNeuralNetworkId = null;
        } else {
          _tmpNeuralNetworkId = _cursor.getString(_cursorIndexOfNeuralNetworkId);
        }
        final String _tmpNeuralNetworkVersion;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkVersion)) {
          _tmpNeuralNetworkVersion = null;
        } else {
          _tmpNeuralNetworkVersion = _cursor.getString(_cursorIndexOfNeuralNetworkVersion);
        }
        final String _tmpNnPath;
        if (_cursor.isNull(_cursorIndexOfNnPath)) {
          _tmpNnPath = null;
        } else {
          _tmpNnPath = _cursor.getString(_cursorIndexOfNnPath);
        }
        final String _tmpNnLocalPath;
        if (_cursor.isNull(_cursorIndexOfNnLocalPath)) {
          _tmpNnLocalPath = null;
        } else {
          _tmpNnLocalPath = _cursor.getString(_cursorIndexOfNnLocalPath);
        }
        final String _tmpConfigPath;
        if (_cursor.isNull(_cursorIndexOfConfigPath)) {
          _tmpConfigPath = null;
        } else {
          _tmpConfigPath = _cursor.getString(_cursorIndexOfConfigPath);
        }
        final String _tmpConfigLocalPath;
        if (_cursor.isNull(_cursorIndexOfConfigLocalPath)) {
          _tmpConfigLocalPath = null;
        } else {
          _tmpConfigLocalPath = _cursor.getString(_cursorIndexOfConfigLocalPath);
        }
        final String _tmpNnFileName;
        if (_cursor.isNull(_cursorIndexOfNnFileName)) {
          _tmpNnFileName = null;
        } else {
          _tmpNnFileName = _cursor.getString(_cursorIndexOfNnFileName);
        }
        final String _tmpConfigFileName;
        if (_cursor.isNull(_cursorIndexOfConfigFileName)) {
          _tmpConfigFileName = null;
        } else {
          _tmpConfigFileName = _cursor.getString(_cursorIndexOfConfigFileName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpNeedUpdate;
        _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        _item = new NeuralItemViewDto(_tmpNeuralNetworkId,_tmpNeuralNetworkVersion,_tmpNnPath,_tmpNnLocalPath,_tmpConfigPath,_tmpConfigLocalPath,_tmpNnFileName,_tmpConfigFileName,_tmpDescription,_tmpDownloaded,_tmpNeedUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one entity by id or returns null; behaves exactly like getNeuralNetworkId above.
  @Override
  public NeuralNetworkEntity getByNeuralNetworkId(final String id) {
    // Same text as the earlier single-row lookup, so both methods read the same columns and map
    // them the same way.
    final String _sql = "SELECT * FROM NeuralNetworks WHERE neuralNetworkId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNeuralNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkId");
      final int _cursorIndexOfNeuralNetworkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkVersion");
      final int _cursorIndexOfNnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnPath");
      final int _cursorIndexOfNnLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnLocalPath");
      final int _cursorIndexOfConfigPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configPath");
      final int _cursorIndexOfConfigLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configLocalPath");
      final int _cursorIndexOfNnFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nnFileName");
      final int _cursorIndexOfConfigFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "configFileName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final NeuralNetworkEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpNeuralNetworkId;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkId)) {
          _tmpNeuralNetworkId = null;
        } else {
          _tmpNeuralNetworkId = _cursor.getString(_cursorIndexOfNeuralNetworkId);
        }
        final String _tmpNeuralNetworkVersion;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkVersion)) {
          _tmpNeuralNetworkVersion = null;
        } else {
          _tmpNeuralNetworkVersion = _cursor.getString(_cursorIndexOfNeuralNetworkVersion);
        }
        final String _tmpNnPath;
        if (_cursor.isNull(_cursorIndexOfNnPath)) {
          _tmpNnPath = null;
        } else {
          _tmpNnPath = _cursor.getString(_cursorIndexOfNnPath);
        }
        final String _tmpNnLocalPath;
        if (_cursor.isNull(_cursorIndexOfNnLocalPath)) {
          _tmpNnLocalPath = null;
        } else {
          _tmpNnLocalPath = _cursor.getString(_cursorIndexOfNnLocalPath);
        }
        final String _tmpConfigPath;
        if (_cursor.isNull(_cursorIndexOfConfigPath)) {
          _tmpConfigPath = null;
        } else {
          _tmpConfigPath = _cursor.getString(_cursorIndexOfConfigPath);
        }
        final String _tmpConfigLocalPath;
        if (_cursor.isNull(_cursorIndexOfConfigLocalPath)) {
          _tmpConfigLocalPath = null;
        } else {
          _tmpConfigLocalPath = _cursor.getString(_cursorIndexOfConfigLocalPath);
        }
        final String _tmpNnFileName;
        if (_cursor.isNull(_cursorIndexOfNnFileName)) {
          _tmpNnFileName = null;
        } else {
          _tmpNnFileName = _cursor.getString(_cursorIndexOfNnFileName);
        }
        final String _tmpConfigFileName;
        if (_cursor.isNull(_cursorIndexOfConfigFileName)) {
          _tmpConfigFileName = null;
        } else {
          _tmpConfigFileName = _cursor.getString(_cursorIndexOfConfigFileName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpNeedUpdate;
        _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        _result = new NeuralNetworkEntity(_tmpNeuralNetworkId,_tmpNeuralNetworkVersion,_tmpNnPath,_tmpNnLocalPath,_tmpConfigPath,_tmpConfigLocalPath,_tmpNnFileName,_tmpConfigFileName,_tmpDescription,_tmpDownloaded,_tmpNeedUpdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row as a view DTO regardless of flags; an empty table gives an empty list.
  @Override
  public List<NeuralItemViewDto> loadAllNetworks() {
    final String _sql = "SELECT * FROM NeuralNetworks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNeuralNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkId");
      final int _cursorIndexOfNeuralNetworkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkVersion");
      final int _cursorIndexOfNnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnPath");
      final int _cursorIndexOfNnLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnLocalPath");
      final int _cursorIndexOfConfigPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configPath");
      final int _cursorIndexOfConfigLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configLocalPath");
      final int _cursorIndexOfNnFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nnFileName");
      final int _cursorIndexOfConfigFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "configFileName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final List<NeuralItemViewDto> _result = new ArrayList<NeuralItemViewDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NeuralItemViewDto _item;
        final String _tmpNeuralNetworkId;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkId)) {
          _tmpNeuralNetworkId = null;
        } else {
          _tmpNeuralNetworkId = _cursor.getString(_cursorIndexOfNeuralNetworkId);
        }
        final String _tmpNeuralNetworkVersion;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkVersion)) {
          _tmpNeuralNetworkVersion = null;
        } else {
          _tmpNeuralNetworkVersion = _cursor.getString(_cursorIndexOfNeuralNetworkVersion);
        }
        final String _tmpNnPath;
        if (_cursor.isNull(_cursorIndexOfNnPath)) {
          _tmpNnPath = null;
        } else {
          _tmpNnPath = _cursor.getString(_cursorIndexOfNnPath);
        }
        final String _tmpNnLocalPath;
        if (_cursor.isNull(_cursorIndexOfNnLocalPath)) {
          _tmpNnLocalPath = null;
        } else {
          _tmpNnLocalPath = _cursor.getString(_cursorIndexOfNnLocalPath);
        }
        final String _tmpConfigPath;
        if (_cursor.isNull(_cursorIndexOfConfigPath)) {
          _tmpConfigPath = null;
        } else {
          _tmpConfigPath = _cursor.getString(_cursorIndexOfConfigPath);
        }
        final String _tmpConfigLocalPath;
        if (_cursor.isNull(_cursorIndexOfConfigLocalPath)) {
          _tmpConfigLocalPath = null;
        } else {
          _tmpConfigLocalPath = _cursor.getString(_cursorIndexOfConfigLocalPath);
        }
        final String _tmpNnFileName;
        if (_cursor.isNull(_cursorIndexOfNnFileName)) {
          _tmpNnFileName = null;
        } else {
          _tmpNnFileName = _cursor.getString(_cursorIndexOfNnFileName);
        }
        final String _tmpConfigFileName;
        if (_cursor.isNull(_cursorIndexOfConfigFileName)) {
          _tmpConfigFileName = null;
        } else {
          _tmpConfigFileName = _cursor.getString(_cursorIndexOfConfigFileName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpNeedUpdate;
        _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        _item = new NeuralItemViewDto(_tmpNeuralNetworkId,_tmpNeuralNetworkVersion,_tmpNnPath,_tmpNnLocalPath,_tmpConfigPath,_tmpConfigLocalPath,_tmpNnFileName,_tmpConfigFileName,_tmpDescription,_tmpDownloaded,_tmpNeedUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row as full entities rather than DTOs, for callers that write them back through
  // insert, update or delete.
  @Override
  public List<NeuralNetworkEntity> loadExistsNetworks() {
    // Unfiltered select, the same rows as loadAllNetworks but mapped to NeuralNetworkEntity.
    final String _sql = "SELECT * FROM NeuralNetworks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNeuralNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkId");
      final int _cursorIndexOfNeuralNetworkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "neuralNetworkVersion");
      final int _cursorIndexOfNnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnPath");
      final int _cursorIndexOfNnLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "nnLocalPath");
      final int _cursorIndexOfConfigPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configPath");
      final int _cursorIndexOfConfigLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "configLocalPath");
      final int _cursorIndexOfNnFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nnFileName");
      final int _cursorIndexOfConfigFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "configFileName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdate");
      final List<NeuralNetworkEntity> _result = new ArrayList<NeuralNetworkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NeuralNetworkEntity _item;
        final String _tmpNeuralNetworkId;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkId)) {
          _tmpNeuralNetworkId = null;
        } else {
          _tmpNeuralNetworkId = _cursor.getString(_cursorIndexOfNeuralNetworkId);
        }
        final String _tmpNeuralNetworkVersion;
        if (_cursor.isNull(_cursorIndexOfNeuralNetworkVersion)) {
          _tmpNeuralNetworkVersion = null;
        } else {
          _tmpNeuralNetworkVersion = _cursor.getString(_cursorIndexOfNeuralNetworkVersion);
        }
        final String _tmpNnPath;
        if (_cursor.isNull(_cursorIndexOfNnPath)) {
          _tmpNnPath = null;
        } else {
          _tmpNnPath = _cursor.getString(_cursorIndexOfNnPath);
        }
        final String _tmpNnLocalPath;
        if (_cursor.isNull(_cursorIndexOfNnLocalPath)) {
          _tmpNnLocalPath = null;
        } else {
          _tmpNnLocalPath = _cursor.getString(_cursorIndexOfNnLocalPath);
        }
        final String _tmpConfigPath;
        if (_cursor.isNull(_cursorIndexOfConfigPath)) {
          _tmpConfigPath = null;
        } else {
          _tmpConfigPath = _cursor.getString(_cursorIndexOfConfigPath);
        }
        final String _tmpConfigLocalPath;
        if (_cursor.isNull(_cursorIndexOfConfigLocalPath)) {
          _tmpConfigLocalPath = null;
        } else {
          _tmpConfigLocalPath = _cursor.getString(_cursorIndexOfConfigLocalPath);
        }
        final String _tmpNnFileName;
        if (_cursor.isNull(_cursorIndexOfNnFileName)) {
          _tmpNnFileName = null;
        } else {
          _tmpNnFileName = _cursor.getString(_cursorIndexOfNnFileName);
        }
        final String _tmpConfigFileName;
        if (_cursor.isNull(_cursorIndexOfConfigFileName)) {
          _tmpConfigFileName = null;
        } else {
          _tmpConfigFileName = _cursor.getString(_cursorIndexOfConfigFileName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpDownloaded;
        _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        final int _tmpNeedUpdate;
        _tmpNeedUpdate = _cursor.getInt(_cursorIndexOfNeedUpdate);
        // Builds a fresh entity per row, so the returned objects are independent of the closed
        // cursor.
        _item = new NeuralNetworkEntity(_tmpNeuralNetworkId,_tmpNeuralNetworkVersion,_tmpNnPath,_tmpNnLocalPath,_tmpConfigPath,_tmpConfigLocalPath,_tmpNnFileName,_tmpConfigFileName,_tmpDescription,_tmpDownloaded,_tmpNeedUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps straight to String or int and needs no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
