/*
 * Writes and reads OrderBudgetUsage records in their table through Room. Separate adapters handle
 * a replacing insert, an ignoring insert, delete by id and full-row update. The insert and update
 * adapters bind the same nine columns in the same order, and the update adapter binds the id again
 * for its WHERE clause, so a field added to the entity has to be bound in each of them. Every
 * write wraps its adapter call in its own transaction and commits only if the call returns
 * normally. The read runs a query built by the caller, returns the first column as strings and
 * registers for no change notifications.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderBudgetUsage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderBudgetUsageDao_Impl implements OrderBudgetUsageDao {
    private final RoomDatabase db;

    // Both insert overloads use this adapter; an incoming row that conflicts with a stored one
    // replaces it.
    private final EntityInsertionAdapter<OrderBudgetUsage> orderBudgetUsageInsertionAdapter;

    // Only insertListIgnore uses this adapter; on a conflict the incoming row is skipped and the
    // stored row is kept.
    private final EntityInsertionAdapter<OrderBudgetUsage> orderBudgetUsageIgnoreInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<OrderBudgetUsage> orderBudgetUsageDeletionAdapter;

    private final EntityDeletionOrUpdateAdapter<OrderBudgetUsage> orderBudgetUsageUpdateAdapter;

    private final SharedSQLiteStatement clearTableStatement;

    public OrderBudgetUsageDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.orderBudgetUsageInsertionAdapter = new EntityInsertionAdapter<OrderBudgetUsage>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final OrderBudgetUsage value) {
                // The id is a primitive long and is bound as is, while each string field binds
                // NULL when it is null; placeholders 1 to 9 follow the column list in createQuery.
                stmt.bindLong(1, value.getId());
                if (value.getPromoBudgetItemId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromoBudgetItemId());
                }
                if (value.getDocOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDocOrderId());
                }
                if (value.getPromoBudgetId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPromoBudgetId());
                }
                if (value.getActivityId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getActivityId());
                }
                stmt.bindLong(6, value.getLevelId());
                if (value.getTtExtId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTtExtId());
                }
                stmt.bindDouble(8, value.getUsedBudget());
                stmt.bindLong(9, value.isSent());
            }

            @Override
            protected String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so an entity with id 0 is never written
                // with key 0; if id is an INTEGER PRIMARY KEY, SQLite then assigns the next rowid.
                // A nonzero id such as 7 is kept and, under OR REPLACE, overwrites a stored row
                // with id 7.
                return "INSERT OR REPLACE INTO `OrderBudgetUsage` (`id`,`promoBudgetItemId`,`docOrderId`,`promoBudgetId`,`activityId`,`levelId`,`ttExtId`,`usedBudget`,`isSent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.orderBudgetUsageIgnoreInsertionAdapter = new EntityInsertionAdapter<OrderBudgetUsage>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final OrderBudgetUsage value) {
                stmt.bindLong(1, value.getId());
                if (value.getPromoBudgetItemId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromoBudgetItemId());
                }
                if (value.getDocOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDocOrderId());
                }
                if (value.getPromoBudgetId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPromoBudgetId());
                }
                if (value.getActivityId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getActivityId());
                }
                stmt.bindLong(6, value.getLevelId());
                if (value.getTtExtId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTtExtId());
                }
                stmt.bindDouble(8, value.getUsedBudget());
                stmt.bindLong(9, value.isSent());
            }

            @Override
            protected String createQuery() {
                // The binding matches the replacing adapter, but with OR IGNORE an existing row
                // with id 7 stays unchanged when another id 7 arrives; id 0 still goes through
                // nullif.
                return "INSERT OR IGNORE INTO `OrderBudgetUsage` (`id`,`promoBudgetItemId`,`docOrderId`,`promoBudgetId`,`activityId`,`levelId`,`ttExtId`,`usedBudget`,`isSent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.orderBudgetUsageDeletionAdapter = new EntityDeletionOrUpdateAdapter<OrderBudgetUsage>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final OrderBudgetUsage value) {
                // Only the id is bound, so a row is deleted by its id alone and the entity's other
                // fields play no part.
                stmt.bindLong(1, value.getId());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `OrderBudgetUsage` WHERE `id` = ?";
            }
        };
        this.orderBudgetUsageUpdateAdapter = new EntityDeletionOrUpdateAdapter<OrderBudgetUsage>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final OrderBudgetUsage value) {
                stmt.bindLong(1, value.getId());
                if (value.getPromoBudgetItemId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromoBudgetItemId());
                }
                if (value.getDocOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDocOrderId());
                }
                if (value.getPromoBudgetId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPromoBudgetId());
                }
                if (value.getActivityId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getActivityId());
                }
                stmt.bindLong(6, value.getLevelId());
                if (value.getTtExtId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTtExtId());
                }
                stmt.bindDouble(8, value.getUsedBudget());
                stmt.bindLong(9, value.isSent());
                // Placeholder 10 is the WHERE id and comes from the same getter as placeholder 1,
                // so update rewrites the row with this id and cannot move it to a different id.
                stmt.bindLong(10, value.getId());
            }

            @Override
            protected String createQuery() {
                // With OR ABORT, a constraint violation throws; the caller's transaction is then
                // never marked successful, so a failure on one element of a list update rolls back
                // the whole batch.
                return "UPDATE OR ABORT `OrderBudgetUsage` SET `id` = ?,`promoBudgetItemId` = ?,`docOrderId` = ?,`promoBudgetId` = ?,`activityId` = ?,`levelId` = ?,`ttExtId` = ?,`usedBudget` = ?,`isSent` = ? WHERE `id` = ?";
            }
        };
        this.clearTableStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM OrderBudgetUsage";
                return query;
            }
        };
    }

    @Override
    public void insert(final OrderBudgetUsage orderBudgetUsage) {
        // Fails at once if the calling thread is inside a suspending transaction, instead of
        // starting a blocking transaction within it.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            orderBudgetUsageInsertionAdapter.insert(orderBudgetUsage);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(final List<? extends OrderBudgetUsage> orderBudgetUsage) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The list is inserted in one transaction, so an exception on any element undoes every
            // row inserted by this call.
            orderBudgetUsageInsertionAdapter.insert(orderBudgetUsage);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertListIgnore(final List<? extends OrderBudgetUsage> orderBudgetUsage) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Conflicting elements are silently skipped and the rest are still committed, since OR
            // IGNORE does not throw on a conflict.
            orderBudgetUsageIgnoreInsertionAdapter.insert(orderBudgetUsage);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final OrderBudgetUsage orderBudgetUsage) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            orderBudgetUsageDeletionAdapter.handle(orderBudgetUsage);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final List<? extends OrderBudgetUsage> orderBudgetUsage) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handleMultiple deletes each element by id inside this single transaction; the count
            // of removed rows it returns is discarded here.
            orderBudgetUsageDeletionAdapter.handleMultiple(orderBudgetUsage);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final OrderBudgetUsage orderBudgetUsage) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            orderBudgetUsageUpdateAdapter.handle(orderBudgetUsage);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends OrderBudgetUsage> orderBudgetUsage) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Each element is updated by its own id within one transaction, so one failing element
            // rolls back the updates to all the others.
            orderBudgetUsageUpdateAdapter.handleMultiple(orderBudgetUsage);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the outer
        // finally, even if the delete or the commit throws.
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
    public List<String> getOverBudgetOrders(final SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        // This method neither acquires nor releases the caller's query, so the caller stays
        // responsible for it; false means the read does not open a transaction of its own.
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            // Only column 0 is read, so the caller's query must select the wanted value first. A
            // NULL there becomes a null entry, and an empty result gives an empty list.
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
            // The cursor is closed even when reading a row throws.
            _cursor.close();
        }
    }

    // No type converters are needed for this DAO's columns.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
