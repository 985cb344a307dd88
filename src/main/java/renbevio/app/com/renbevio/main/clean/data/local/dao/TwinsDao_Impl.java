/*
 * Manages the Twins table, where each row ties an ID to a ClientExtID and a TTExtID along with an
 * IsDefaultClient flag. It also answers which twin IDs belong to route points, to given points or
 * to draft orders. Writes use one abort-on-conflict insert adapter and two shared DELETE
 * statements that are acquired and released on each call, while list deletes and list lookups
 * build their IN clauses per call. getAll and getById return Flows that re-run their query
 * whenever Twins changes, while the other reads block and return at once. getXLSClientInfo joins
 * Clients to fetch a name and street address for one twin.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import renbevio.app.com.renbevio.main.clean.data.local.dto.XLSClientDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.TwinsEntity;

/**
 * Room implementation of TwinsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TwinsDao_Impl implements TwinsDao {
  // Database that owns the connection, the shared statements and the transactions used by every
  // method below.
  private final RoomDatabase __db;

  // Compiled once for clearTwinsTable and reused, with an acquire and release around each call.
  private final SharedSQLiteStatement __preparedStmtOfClearTwinsTable;

  // INSERT OR ABORT adapter shared by insert and insertList. An existing key makes the call throw
  // and its transaction roll back.
  private final EntityInsertionAdapter<TwinsEntity> __insertionAdapterOfTwinsEntity;

  // Holds one placeholder for ttExtId, which is rebound on every deleteByTTId call before
  // execution.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTTId;

  public TwinsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTwinsTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Twins";
        return _query;
      }
    };
    this.__insertionAdapterOfTwinsEntity = new EntityInsertionAdapter<TwinsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `Twins` (`id`,`clientExtID`,`ttExtId`,`isDefaultClient`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TwinsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getClientExtID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClientExtID());
        }
        if (entity.getTtExtId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTtExtId());
        }
        // The boolean is stored as 1 or 0, and the readers below turn any non-zero value back into
        // true.
        statement.bindLong(4, (entity.isDefaultClient() ? 1L : 0L));
      }
    };
    this.__preparedStmtOfDeleteByTTId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Twins WHERE ttExtId = ?";
        return _query;
      }
    };
  }

  @Override
  public void clearTwinsTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared wipe statement; the outer finally returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTwinsTable.acquire();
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
      __preparedStmtOfClearTwinsTable.release(_stmt);
    }
  }

  @Override
  public void deleteByTTIdList(final List<String> ttIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The placeholder count follows ttIds, so two ids build IN (?,?). Null elements bind NULL,
    // which IN never matches, so they remove nothing.
    _stringBuilder.append("DELETE FROM Twins WHERE ttExtId IN (");
    final int _inputSizeTtIds = ttIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTtIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ttIds) {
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
  public void insertList(final List<TwinsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction, so one conflicting entity rolls back the whole
      // list.
      __insertionAdapterOfTwinsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final TwinsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row's SQLite rowid. The value is captured before the
      // commit and returned only after endTransaction has run in finally.
      final long _result = __insertionAdapterOfTwinsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<TwinsEntity>> getAll() {
    final String _sql = "SELECT * FROM Twins";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The Flow watches the Twins table. The Callable runs once when collected and again after each
    // commit that touches Twins, building a new list from a fresh cursor each time. The false
    // argument means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Twins"}, new Callable<List<TwinsEntity>>() {
      @Override
      public List<TwinsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TwinsEntity> _result = new ArrayList<TwinsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column indexes are looked up by name for every row. A missing column gives -1, which
            // yields null here and false for the flag below.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "ID");
            final String _item_id;
            if (_cursorIndexOfItemId < 0 || _cursor.isNull(_cursorIndexOfItemId)) {
              _item_id = null;
            } else {
              _item_id = _cursor.getString(_cursorIndexOfItemId);
            }
            final int _cursorIndexOfItemClientExtID = CursorUtil.getColumnIndex(_cursor, "ClientExtID");
            final String _item_clientExtID;
            if (_cursorIndexOfItemClientExtID < 0 || _cursor.isNull(_cursorIndexOfItemClientExtID)) {
              _item_clientExtID = null;
            } else {
              _item_clientExtID = _cursor.getString(_cursorIndexOfItemClientExtID);
            }
            final int _cursorIndexOfItemTtExtId = CursorUtil.getColumnIndex(_cursor, "TTExtID");
            final String _item_ttExtId;
            if (_cursorIndexOfItemTtExtId < 0 || _cursor.isNull(_cursorIndexOfItemTtExtId)) {
              _item_ttExtId = null;
            } else {
              _item_ttExtId = _cursor.getString(_cursorIndexOfItemTtExtId);
            }
            final int _cursorIndexOfItemIsDefaultClient = CursorUtil.getColumnIndex(_cursor, "IsDefaultClient");
            final boolean _item_isDefaultClient;
            // The check on the index comes first, so getInt is never called with -1.
            _item_isDefaultClient = _cursorIndexOfItemIsDefaultClient >= 0 && _cursor.getInt(_cursorIndexOfItemIsDefaultClient) != 0;
            final TwinsEntity _item = new TwinsEntity(_item_id, _item_clientExtID, _item_ttExtId, _item_isDefaultClient);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query has to outlive every re-run of the Flow, so it is released only when
        // the Callable is finalized rather than in a finally block.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<TwinsEntity> getById(final String id) {
    // The id is bound before the Flow is created, so it stays fixed for the Flow's whole lifetime.
    final String _sql = "SELECT * FROM Twins WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Twins"}, new Callable<TwinsEntity>() {
      @Override
      public TwinsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TwinsEntity _result;
          // Only the first matching row is read. When no row matches, the Flow emits null.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndex(_cursor, "ID");
            final String _row_id;
            if (_cursorIndexOfRowId < 0 || _cursor.isNull(_cursorIndexOfRowId)) {
              _row_id = null;
            } else {
              _row_id = _cursor.getString(_cursorIndexOfRowId);
            }
            final int _cursorIndexOfRowClientExtID = CursorUtil.getColumnIndex(_cursor, "ClientExtID");
            final String _row_clientExtID;
            if (_cursorIndexOfRowClientExtID < 0 || _cursor.isNull(_cursorIndexOfRowClientExtID)) {
              _row_clientExtID = null;
            } else {
              _row_clientExtID = _cursor.getString(_cursorIndexOfRowClientExtID);
            }
            final int _cursorIndexOfRowTtExtId = CursorUtil.getColumnIndex(_cursor, "TTExtID");
            final String _row_ttExtId;
            if (_cursorIndexOfRowTtExtId < 0 || _cursor.isNull(_cursorIndexOfRowTtExtId)) {
              _row_ttExtId = null;
            } else {
              _row_ttExtId = _cursor.getString(_cursorIndexOfRowTtExtId);
            }
            final int _cursorIndexOfRowIsDefaultClient = CursorUtil.getColumnIndex(_cursor, "IsDefaultClient");
            final boolean _row_isDefaultClient;
            _row_isDefaultClient = _cursorIndexOfRowIsDefaultClient >= 0 && _cursor.getInt(_cursorIndexOfRowIsDefaultClient) != 0;
            final TwinsEntity _row = new TwinsEntity(_row_id, _row_clientExtID, _row_ttExtId, _row_isDefaultClient);
            _result = _row;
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
  public XLSClientDto getXLSClientInfo(final String ttExtId, final String twinClientID) {
    // Inner join: a twin with no Clients row whose ExtID equals its ClientExtID produces no row.
    // The aliases name and streetAddress are the exact labels looked up below.
    final String _sql = "SELECT c.Name AS name, c.StreetAddress AS streetAddress FROM Twins t JOIN Clients c ON c.ExtID = t.ClientExtID WHERE t.TTExtID = ? AND t.ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ttExtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ttExtId);
    }
    _argIndex++;
    if (twinClientID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, twinClientID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final XLSClientDto _result;
      // Reads only the first row. If the twin is missing or has no matching client, the method
      // returns null instead of an empty object.
      if (_cursor.moveToFirst()) {
        final int _cursorIndexOfRowName = CursorUtil.getColumnIndex(_cursor, "name");
        final String _row_name;
        if (_cursorIndexOfRowName < 0 || _cursor.isNull(_cursorIndexOfRowName)) {
          _row_name = null;
        } else {
          _row_name = _cursor.getString(_cursorIndexOfRowName);
        }
        final int _cursorIndexOfRowStreetAddress = CursorUtil.getColumnIndex(_cursor, "streetAddress");
        final String _row_streetAddress;
        if (_cursorIndexOfRowStreetAddress < 0 || _cursor.isNull(_cursorIndexOfRowStreetAddress)) {
          _row_streetAddress = null;
        } else {
          _row_streetAddress = _cursor.getString(_cursorIndexOfRowStreetAddress);
        }
        final XLSClientDto _row = new XLSClientDto(_row_name, _row_streetAddress);
        _result = _row;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByTTId(final String ttExtID) {
    __db.assertNotSuspendingTransaction();
    // Binds onto the shared compiled statement before the transaction opens. The outer finally
    // returns the statement to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTTId.acquire();
    int _argIndex = 1;
    if (ttExtID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ttExtID);
    }
    _argIndex++;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByTTId.release(_stmt);
    }
  }

  @Override
  public List<String> getAllTwinIds() {
    // DISTINCT collapses repeated IDs, so each twin ID appears once.
    final String _sql = "SELECT DISTINCT ID FROM Twins";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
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
  public List<String> getTwinsByRoute() {
    // Keeps twins whose TTExtID appears in SalerRoutes. The subquery runs within the same
    // statement, so no separate route lookup is needed.
    final String _sql = "SELECT DISTINCT ID FROM Twins WHERE TTExtID IN (SELECT TTExtID FROM SalerRoutes)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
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
  public List<String> getTwinsByRouteAndDraftDocs() {
    // UNION merges route twins with the TwinID values of draft OrderHeaders (isDraft = 1) and
    // drops duplicates, so a twin that is both on a route and in a draft appears once. A draft's
    // TwinID is included even if no Twins row has that ID.
    final String _sql = "SELECT DISTINCT ID FROM Twins WHERE TTExtID IN (SELECT TTExtID FROM SalerRoutes) UNION SELECT TwinID FROM OrderHeaders WHERE isDraft = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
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
  public List<String> getTwinsByPointsAndRoute(final List<String> pointsIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // OR widens the route set with the given TTExtIDs. An empty pointsIds leaves an IN list that
    // matches nothing, so only route twins are returned.
    _stringBuilder.append("SELECT DISTINCT ID FROM Twins WHERE TTExtID IN (SELECT TTExtID FROM SalerRoutes) OR TTExtID IN (");
    final int _inputSizePointsIds = pointsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePointsIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizePointsIds;
    // Only pointsIds contribute arguments, since the SalerRoutes subquery has none; two points,
    // for example, give two slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : pointsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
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
  public List<String> getTwinsByPoints(final List<String> pointsIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Works like getTwinsByPointsAndRoute without the route condition, so an empty pointsIds
    // returns an empty list.
    _stringBuilder.append("SELECT DISTINCT ID FROM Twins WHERE TTExtID IN (");
    final int _inputSizePointsIds = pointsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePointsIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizePointsIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : pointsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (0 < 0 || _cursor.isNull(0)) {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverter is needed, since strings and the 0/1 flag map directly to SQLite types.
    return Collections.emptyList();
  }
}
