/*
 * Stores and reads rows of the RemnantDocumentsDetails table (document ID, product ID, quantity,
 * sent flag) through Room on the given database. Writes run as blocking calls, each in its own
 * transaction: single or batch upsert, clearing the whole table, and deleting detail rows whose
 * parent RemnantDocuments row is older than a cutoff and belongs to chosen sale points. Reads are
 * returned as coroutine Flows that run their query again whenever this table changes. All methods
 * share one RoomDatabase, one insertion adapter and one reusable delete statement, which are set
 * up in the constructor.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class RemnantDocumentsDetailsDao_Impl implements RemnantDocumentsDetailsDao {
  /**
   * Database that every query, statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertList, so both write through the same INSERT OR REPLACE statement
   * and binding order.
   */
  private final EntityInsertionAdapter<RemnantDocumentsDetailsEntity> __insertionAdapterOfRemnantDocumentsDetailsEntity;

  /**
   * Room keeps this prepared DELETE for reuse, so callers must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRemnantDocumentsDetails;

  public RemnantDocumentsDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemnantDocumentsDetailsEntity = new EntityInsertionAdapter<RemnantDocumentsDetailsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, RemnantDocumentsDetailsEntity value) {
        // Indices 1 to 4 follow the column order in createQuery. Every field is boxed, so a null
        // is bound as SQL NULL rather than failing on unboxing.
        if (value.getRemnantDocID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemnantDocID());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getQuantity());
        }
        if (value.getSent() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer flag is widened to long because SQLite stores integers as 64-bit values.
          stmt.bindLong(4, value.getSent());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a primary or unique key is deleted and replaced
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `RemnantDocumentsDetails` (`RemnantDocID`,`ProductId`,`Quantity`,`Sent`) VALUES (?,?,?,?)";
      }
    };
    this.__preparedStmtOfClearRemnantDocumentsDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM RemnantDocumentsDetails";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RemnantDocumentsDetailsEntity entity) {
    // This is a blocking call, and Room rejects it while a suspending transaction is open on this
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row that was written.
      final long _result = __insertionAdapterOfRemnantDocumentsDetailsEntity.insertAndReturnId(entity);
      // If this line is skipped because the insert throws, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<RemnantDocumentsDetailsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if any row fails, the rows before it are rolled
      // back too. An empty list commits nothing.
      __insertionAdapterOfRemnantDocumentsDetailsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearRemnantDocumentsDetails() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the statement to the shared pool even when the delete or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemnantDocumentsDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearRemnantDocumentsDetails.release(_stmt);
    }
  }

  @Override
  public Flow<List<RemnantDocumentsDetailsEntity>> getAll() {
    final String _sql = "SELECT * FROM RemnantDocumentsDetails ORDER BY RemnantDocID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs the Callable once when collected and again each time Room reports a write to
    // RemnantDocumentsDetails. Each run emits a fresh list in RemnantDocID order.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RemnantDocumentsDetails"}, new Callable<List<RemnantDocumentsDetailsEntity>>() {
      @Override
      public List<RemnantDocumentsDetailsEntity> call() throws Exception {
        // The cursor is opened per run and closed in finally, so it never outlives one emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of columns in SELECT * does not matter. A
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfRemnantDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "RemnantDocID");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          // The list is pre-sized to the row count. An empty table yields an empty list, not null.
          final List<RemnantDocumentsDetailsEntity> _result = new ArrayList<RemnantDocumentsDetailsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemnantDocumentsDetailsEntity _item;
            final String _tmpRemnantDocID;
            // Each column is checked with isNull first, because getString, getDouble and getInt
            // would turn NULL into null, 0.0 or 0 and lose the absent state.
            if (_cursor.isNull(_cursorIndexOfRemnantDocID)) {
              _tmpRemnantDocID = null;
            } else {
              _tmpRemnantDocID = _cursor.getString(_cursorIndexOfRemnantDocID);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final Double _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            _item = new RemnantDocumentsDetailsEntity(_tmpRemnantDocID,_tmpProductId,_tmpQuantity,_tmpSent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query may run many times over the flow's life, so the statement is released only when
      // this Callable is garbage-collected and not after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<RemnantDocumentsDetailsEntity> getByDocId(final String docId) {
    final String _sql = "SELECT * FROM RemnantDocumentsDetails WHERE RemnantDocID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null docId is bound as SQL NULL. Since "= NULL" matches no row, the flow then emits null.
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RemnantDocumentsDetails"}, new Callable<RemnantDocumentsDetailsEntity>() {
      @Override
      public RemnantDocumentsDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRemnantDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "RemnantDocID");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final RemnantDocumentsDetailsEntity _result;
          // Only the first matching row is mapped; any further rows with the same document ID are
          // ignored. No match emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpRemnantDocID;
            if (_cursor.isNull(_cursorIndexOfRemnantDocID)) {
              _tmpRemnantDocID = null;
            } else {
              _tmpRemnantDocID = _cursor.getString(_cursorIndexOfRemnantDocID);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final Double _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            _result = new RemnantDocumentsDetailsEntity(_tmpRemnantDocID,_tmpProductId,_tmpQuantity,_tmpSent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<RemnantDocumentsDetailsEntity> getByProductId(final String productIdId) {
    // Like getByDocId but filtered on ProductId. If several rows hold the product, only the first
    // row the query returns is emitted.
    final String _sql = "SELECT * FROM RemnantDocumentsDetails WHERE ProductId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productIdId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productIdId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RemnantDocumentsDetails"}, new Callable<RemnantDocumentsDetailsEntity>() {
      @Override
      public RemnantDocumentsDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRemnantDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "RemnantDocID");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final RemnantDocumentsDetailsEntity _result;
          // No matching row leaves _result null, and that null is what the flow emits.
          if(_cursor.moveToFirst()) {
            final String _tmpRemnantDocID;
            if (_cursor.isNull(_cursorIndexOfRemnantDocID)) {
              _tmpRemnantDocID = null;
            } else {
              _tmpRemnantDocID = _cursor.getString(_cursorIndexOfRemnantDocID);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final Double _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            _result = new RemnantDocumentsDetailsEntity(_tmpRemnantDocID,_tmpProductId,_tmpQuantity,_tmpSent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteBySalePointsIds(final List<String> salePointsIds, final String sqlDayEnd) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built at call time because the IN list needs one placeholder per sale point ID.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM RemnantDocumentsDetails");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE RemnantDocID IN (SELECT id FROM RemnantDocuments");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE CreateDate < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND TTExtID IN (");
    final int _inputSize = salePointsIds.size();
    // For example, three IDs give "TTExtID IN (?,?,?))". sqlDayEnd takes index 1 and the IDs take
    // indices 2 to 4.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call and not pooled, because its text changes with
    // the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (sqlDayEnd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sqlDayEnd);
    }
    // Index 1 belongs to the CreateDate cutoff, so binding the IDs starts at 2 in list order.
    _argIndex = 2;
    for (String _item : salePointsIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is fully bound before the transaction begins, so the transaction covers only
    // the delete itself.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The entity uses only strings, numbers and nulls, so no type converters are registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
