/*
 * Implements PromoBudgetUsedDao on a Room database for the PromoBudgetUsedBySalePoints table,
 * whose rows pair a promoBudgetItemId and a ttExtId with a used amount. As in the items DAO, the
 * constructor builds fixed adapters for replace-insert, ignore-insert, delete by id and update by
 * id, plus a shared full-table delete. Every public method wraps its one statement in a
 * transaction on the same database. Here the id is a long, and the inserts pass it through nullif.
 * The two list-based deletes build their SQL per call: one filters ttExtId directly, the other
 * reaches PromoBudgets through PromoBudgetItems.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetUsedBySalePoint;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PromoBudgetUsedDao_Impl implements PromoBudgetUsedDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PromoBudgetUsedBySalePoint> insertAdapter;

    private final EntityInsertionAdapter<PromoBudgetUsedBySalePoint> insertIgnoreAdapter;

    private final EntityDeletionOrUpdateAdapter<PromoBudgetUsedBySalePoint> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<PromoBudgetUsedBySalePoint> updateAdapter;

    private final SharedSQLiteStatement clearTableStatement;

    public PromoBudgetUsedDao_Impl(final RoomDatabase db) {
        this.__db = db;
        this.insertAdapter = new EntityInsertionAdapter<PromoBudgetUsedBySalePoint>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0
                // is inserted with a NULL id rather than 0; any other id is written as given and,
                // on a collision, replaces that row.
                return "INSERT OR REPLACE INTO `PromoBudgetUsedBySalePoints` (`id`,`promoBudgetItemId`,`ttExtId`,`usedPromoBudget`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final PromoBudgetUsedBySalePoint value) {
                // The id is bound as a long with no null check; the 0 case is handled by nullif in
                // the SQL, not here.
                stmt.bindLong(1, value.getId());
                if (value.getPromoBudgetItemId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromoBudgetItemId());
                }
                if (value.getTtExtId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTtExtId());
                }
                stmt.bindDouble(4, value.getUsedPromoBudget());
            }
        };
        this.insertIgnoreAdapter = new EntityInsertionAdapter<PromoBudgetUsedBySalePoint>(db) {
            @Override
            protected String createQuery() {
                // Same columns and nullif handling as the replace adapter; on a collision the
                // stored row is kept and the new one dropped.
                return "INSERT OR IGNORE INTO `PromoBudgetUsedBySalePoints` (`id`,`promoBudgetItemId`,`ttExtId`,`usedPromoBudget`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final PromoBudgetUsedBySalePoint value) {
                stmt.bindLong(1, value.getId());
                if (value.getPromoBudgetItemId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromoBudgetItemId());
                }
                if (value.getTtExtId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTtExtId());
                }
                stmt.bindDouble(4, value.getUsedPromoBudget());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PromoBudgetUsedBySalePoint>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `PromoBudgetUsedBySalePoints` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final PromoBudgetUsedBySalePoint value) {
                // The id is bound as is, with no nullif, so an entity still holding 0 targets a
                // row with id 0.
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PromoBudgetUsedBySalePoint>(db) {
            @Override
            protected String createQuery() {
                // With OR ABORT, a constraint violation throws; the calling method then skips
                // setTransactionSuccessful and the transaction rolls back.
                return "UPDATE OR ABORT `PromoBudgetUsedBySalePoints` SET `id` = ?,`promoBudgetItemId` = ?,`ttExtId` = ?,`usedPromoBudget` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final PromoBudgetUsedBySalePoint value) {
                stmt.bindLong(1, value.getId());
                if (value.getPromoBudgetItemId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromoBudgetItemId());
                }
                if (value.getTtExtId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTtExtId());
                }
                stmt.bindDouble(4, value.getUsedPromoBudget());
                // The WHERE key at position 5 repeats the id from position 1, so the row is found
                // by the entity's current id and that id does not change.
                stmt.bindLong(5, value.getId());
            }
        };
        this.clearTableStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM PromoBudgetUsedBySalePoints ";
                return query;
            }
        };
    }

    @Override
    public void insert(final PromoBudgetUsedBySalePoint entity) {
        // After the suspending-transaction check the write runs in a transaction; an exception
        // skips setTransactionSuccessful, so endTransaction rolls back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(final List<? extends PromoBudgetUsedBySalePoint> entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list shares one transaction, so one failing row discards all of them.
            this.insertAdapter.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertListIgnore(final List<? extends PromoBudgetUsedBySalePoint> entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Colliding rows are skipped and the rest still commit.
            this.insertIgnoreAdapter.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final PromoBudgetUsedBySalePoint entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.deleteAdapter.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final List<? extends PromoBudgetUsedBySalePoint> entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per entity inside this single transaction.
            this.deleteAdapter.handleMultiple(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final PromoBudgetUsedBySalePoint entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends PromoBudgetUsedBySalePoint> entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is borrowed before the transaction and released in the outer
        // finally, even if the delete throws.
        final SupportSQLiteStatement _stmt = this.clearTableStatement.acquire();
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.clearTableStatement.release(_stmt);
        }
    }

    @Override
    public void clearByPointOfSaleIds(final List<String> pointOfSaleIds) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM PromoBudgetUsedBySalePoints");
        _stringBuilder.append("\n");
        // Matches ttExtId directly, with no join or levelId filter, so every row for the given ids
        // goes; for example two ids give ttExtId IN (?,?), bound at positions 1 and 2.
        _stringBuilder.append("              WHERE ttExtId IN (");
        final int _inputSize = pointOfSaleIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call because the placeholder count follows the list size; a null id binds
        // NULL and matches nothing.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : pointOfSaleIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearWithPromoBudgetItemsByActivityIds(final List<String> activityIds) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only PromoBudgetUsedBySalePoints rows are deleted; PromoBudgetItems and PromoBudgets are
        // only read to find the item ids.
        _stringBuilder.append("DELETE FROM PromoBudgetUsedBySalePoints");
        _stringBuilder.append("\n");
        _stringBuilder.append("              WHERE promoBudgetItemId IN (");
        _stringBuilder.append("\n");
        _stringBuilder.append("                  SELECT pbi.id ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                  FROM PromoBudgetItems pbi");
        _stringBuilder.append("\n");
        _stringBuilder.append("                  JOIN PromoBudgets pb ON pbi.promoBudgetId = pb.id");
        _stringBuilder.append("\n");
        // Selects the same items as PromoBudgetItemsDao.clearByActivityIds: levelId other than 4,
        // matched by activityId. Run this first for the same ids, because once those items are
        // deleted this subquery finds none and the usage rows stay.
        _stringBuilder.append("                  WHERE pb.levelId != 4 AND pb.activityId IN (");
        final int _inputSize = activityIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("              )");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : activityIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * This DAO's columns need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
