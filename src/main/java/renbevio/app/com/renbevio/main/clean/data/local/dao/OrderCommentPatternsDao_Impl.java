/*
 * Stores order comment patterns in the OrderCommentPatterns table through Room. It offers a
 * replacing and an ignoring insert, delete and update keyed on a string id, a table clear, and a
 * read sorted by name. The insert and update adapters bind id and name to placeholders in column
 * order, while the delete adapter binds only the id. Each write runs in its own transaction and is
 * committed only when the adapter call returns without throwing. getAll runs its query once on the
 * calling thread and returns a plain list, so it does not reflect later changes.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderCommentPatternEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderCommentPatternsDao_Impl implements OrderCommentPatternsDao {
    private final RoomDatabase db;

    // Both insert overloads use this adapter; an incoming pattern that conflicts with a stored one
    // replaces it, name included.
    private final EntityInsertionAdapter<OrderCommentPatternEntity> orderCommentPatternEntityInsertionAdapter;

    // Only insertListIgnore uses this adapter; on a conflict the stored pattern keeps its name and
    // the incoming one is dropped.
    private final EntityInsertionAdapter<OrderCommentPatternEntity> orderCommentPatternEntityIgnoreInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<OrderCommentPatternEntity> orderCommentPatternEntityDeletionAdapter;

    private final EntityDeletionOrUpdateAdapter<OrderCommentPatternEntity> orderCommentPatternEntityUpdateAdapter;

    private final SharedSQLiteStatement clearTableStatement;

    public OrderCommentPatternsDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.orderCommentPatternEntityInsertionAdapter = new EntityInsertionAdapter<OrderCommentPatternEntity>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final OrderCommentPatternEntity value) {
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
                return "INSERT OR REPLACE INTO `OrderCommentPatterns` (`id`,`name`) VALUES (?,?)";
            }
        };
        this.orderCommentPatternEntityIgnoreInsertionAdapter = new EntityInsertionAdapter<OrderCommentPatternEntity>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final OrderCommentPatternEntity value) {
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
                return "INSERT OR IGNORE INTO `OrderCommentPatterns` (`id`,`name`) VALUES (?,?)";
            }
        };
        this.orderCommentPatternEntityDeletionAdapter = new EntityDeletionOrUpdateAdapter<OrderCommentPatternEntity>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final OrderCommentPatternEntity value) {
                // A null id binds NULL, and because id = NULL is never true in SQL, deleting such
                // an entity removes no row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `OrderCommentPatterns` WHERE `id` = ?";
            }
        };
        this.orderCommentPatternEntityUpdateAdapter = new EntityDeletionOrUpdateAdapter<OrderCommentPatternEntity>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final OrderCommentPatternEntity value) {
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
                // Placeholder 3 is the WHERE id, read from the same getter as placeholder 1. A
                // null id matches no row here, so the update changes nothing and does not throw.
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
            }

            @Override
            protected String createQuery() {
                // With OR ABORT, a constraint violation throws; the surrounding transaction is
                // then left unmarked and the whole call rolls back.
                return "UPDATE OR ABORT `OrderCommentPatterns` SET `id` = ?,`name` = ? WHERE `id` = ?";
            }
        };
        this.clearTableStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM OrderCommentPatterns";
                return query;
            }
        };
    }

    @Override
    public void insert(final OrderCommentPatternEntity orderCommentPatternEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            orderCommentPatternEntityInsertionAdapter.insert(orderCommentPatternEntity);
            // The insert is committed only after this mark; if the adapter throws, endTransaction
            // rolls it back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(final List<? extends OrderCommentPatternEntity> orderCommentPatternEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The list shares one transaction, so an exception on any element leaves none of it
            // stored.
            orderCommentPatternEntityInsertionAdapter.insert(orderCommentPatternEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertListIgnore(final List<? extends OrderCommentPatternEntity> orderCommentPatternEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Conflicting elements are skipped without an error and the others are committed.
            orderCommentPatternEntityIgnoreInsertionAdapter.insert(orderCommentPatternEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final OrderCommentPatternEntity orderCommentPatternEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            orderCommentPatternEntityDeletionAdapter.handle(orderCommentPatternEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final List<? extends OrderCommentPatternEntity> orderCommentPatternEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Each element is deleted by its id within this single transaction.
            orderCommentPatternEntityDeletionAdapter.handleMultiple(orderCommentPatternEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final OrderCommentPatternEntity orderCommentPatternEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            orderCommentPatternEntityUpdateAdapter.handle(orderCommentPatternEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends OrderCommentPatternEntity> orderCommentPatternEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Each element is updated by its own id within one transaction, so any failure rolls
            // back every update from this call.
            orderCommentPatternEntityUpdateAdapter.handleMultiple(orderCommentPatternEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and returned in the outer
        // finally even when the delete throws.
        final SupportSQLiteStatement _stmt = clearTableStatement.acquire();
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            clearTableStatement.release(_stmt);
        }
    }

    @Override
    public List<OrderCommentPatternEntity> getAll() {
        // SQLite sorts ascending by name, and rows whose name is NULL come first because SQLite
        // orders NULL below every other value.
        final String _sql = "SELECT * FROM OrderCommentPatterns ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This read runs synchronously on the caller's thread, so it too refuses to run inside a
        // suspending transaction.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The column is looked up as lowercase name, the same spelling the insert and update
            // SQL use; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // An empty table gives an empty list, not null.
            final List<OrderCommentPatternEntity> _result = new ArrayList<OrderCommentPatternEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OrderCommentPatternEntity _item;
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
                _item = new OrderCommentPatternEntity(_tmpId,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to Room's pool, and both happen
            // even if mapping throws; the statement must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed for this DAO's columns.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
