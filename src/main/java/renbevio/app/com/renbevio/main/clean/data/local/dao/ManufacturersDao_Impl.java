/*
 * Persists and reads manufacturer records in the Manufacturers table through Room. Writes use one
 * insertion adapter whose INSERT OR REPLACE statement lets an incoming row replace a stored row it
 * conflicts with. A shared DELETE statement empties the table. Each write runs in its own
 * transaction after asserting it is not inside a suspending transaction. Reads come back as a
 * coroutine Flow that re-queries whenever Room reports a change to the Manufacturers table, so
 * collectors see writes made here without calling again.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManufacturersDao_Impl implements ManufacturersDao {
    private final RoomDatabase db;

    // Compiles the insert SQL once and binds each entity into it; insert and insertList both use
    // it.
    private final EntityInsertionAdapter<ManufacturersEntity> manufacturersEntityInsertionAdapter;

    // Holds the DELETE so its compiled statement can be reused by clearManufacturersTable instead
    // of being compiled on every call.
    private final SharedSQLiteStatement clearManufacturersTableStatement;

    public ManufacturersDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.manufacturersEntityInsertionAdapter = new EntityInsertionAdapter<ManufacturersEntity>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final ManufacturersEntity value) {
                // Placeholder 1 is id and 2 is Name, in the column order of createQuery; a null
                // field binds SQL NULL rather than passing null to bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
            }

            @Override
            protected String createQuery() {
                // If an incoming row conflicts with a stored row on a unique or primary key, OR
                // REPLACE removes the stored row and writes this one, so the insert does not fail.
                return "INSERT OR REPLACE INTO `Manufacturers` (`id`,`Name`) VALUES (?,?)";
            }
        };
        this.clearManufacturersTableStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM Manufacturers";
                return query;
            }
        };
    }

    @Override
    public void insert(final ManufacturersEntity manufacturersEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            manufacturersEntityInsertionAdapter.insert(manufacturersEntity);
            // The insert is committed only after this mark; if insert throws, the mark is skipped
            // and endTransaction rolls the write back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertList(final List<ManufacturersEntity> manufacturersList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list is written in one transaction, so an exception on any element leaves
            // none of it stored; an empty list commits with no change.
            manufacturersEntityInsertionAdapter.insert(manufacturersList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clearManufacturersTable() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins, and the outer finally returns
        // it even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = clearManufacturersTableStatement.acquire();
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            clearManufacturersTableStatement.release(_stmt);
        }
    }

    @Override
    public Flow<List<ManufacturersEntity>> getAll() {
        final String _sql = "SELECT * FROM Manufacturers";
        // The query takes no arguments. It is released only from finalize below, because the Flow
        // may run call many times and every run reuses this statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // With false, the read runs outside a transaction. The table array tells Room which
        // table's changes should re-run call and emit a fresh list.
        return CoroutinesRoom.createFlow(db, false, new String[]{"Manufacturers"}, new Callable<List<ManufacturersEntity>>() {
            @Override
            public List<ManufacturersEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
                    // The list is sized to the row count, so an empty table yields an empty list,
                    // not null.
                    final List<ManufacturersEntity> _result = new ArrayList<ManufacturersEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ManufacturersEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item = new ManufacturersEntity(_tmpId,_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when mapping throws, but the
                    // statement stays open for the next run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query to Room's pool once this Callable is garbage collected.
                _statement.release();
            }
        });
    }

    // The empty list means this DAO needs no type converters for its columns.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
