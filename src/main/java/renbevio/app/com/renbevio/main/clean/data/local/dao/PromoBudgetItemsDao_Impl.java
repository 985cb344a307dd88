/*
 * Implements PromoBudgetItemsDao on a Room database, writing and deleting rows of the
 * PromoBudgetItems table. The constructor builds one reusable adapter per write kind:
 * replace-insert, ignore-insert, delete by id and update by id. It also builds a shared full-table
 * delete, and each public method runs one of these inside its own transaction on the same
 * RoomDatabase. Two further deletes build their SQL per call, because the number of IN
 * placeholders depends on the list size. Both join PromoBudgets and split the rows by the budget's
 * levelId: one deletes by object id, the other by activity id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetItemEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PromoBudgetItemsDao_Impl implements PromoBudgetItemsDao {
    private final RoomDatabase __db;

    /**
     * Used by both insert overloads; a new row that collides with an existing one replaces that
     * row instead of failing.
     */
    private final EntityInsertionAdapter<PromoBudgetItemEntity> insertAdapter;

    /**
     * Used only by insertListIgnore; a colliding row is skipped and the stored row stays
     * unchanged, while the other rows of the list are still written.
     */
    private final EntityInsertionAdapter<PromoBudgetItemEntity> insertIgnoreAdapter;

    private final EntityDeletionOrUpdateAdapter<PromoBudgetItemEntity> deleteAdapter;

    /**
     * Matches rows by id only and binds the entity's own id as that key, so it can rewrite every
     * column but cannot move an entity onto a different row.
     */
    private final EntityDeletionOrUpdateAdapter<PromoBudgetItemEntity> updateAdapter;

    /**
     * Statement for clearTable, compiled once and lent out through acquire and release instead of
     * being compiled on every call.
     */
    private final SharedSQLiteStatement clearTableStatement;

    public PromoBudgetItemsDao_Impl(final RoomDatabase db) {
        this.__db = db;
        this.insertAdapter = new EntityInsertionAdapter<PromoBudgetItemEntity>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `PromoBudgetItems` (`id`,`promoBudgetId`,`objectId`,`promoBudget`,`usedPromoBudget`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final PromoBudgetItemEntity value) {
                // A null string goes in as SQL NULL through bindNull, and bindString is only
                // reached with a value; positions 1 to 5 follow the column order of the INSERT.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getPromoBudgetId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromoBudgetId());
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getObjectId());
                }
                // The two budget amounts are bound with bindDouble and have no null branch, unlike
                // the three string fields.
                stmt.bindDouble(4, value.getPromoBudget());
                stmt.bindDouble(5, value.getUsedPromoBudget());
            }
        };
        this.insertIgnoreAdapter = new EntityInsertionAdapter<PromoBudgetItemEntity>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `PromoBudgetItems` (`id`,`promoBudgetId`,`objectId`,`promoBudget`,`usedPromoBudget`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final PromoBudgetItemEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getPromoBudgetId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromoBudgetId());
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getObjectId());
                }
                stmt.bindDouble(4, value.getPromoBudget());
                stmt.bindDouble(5, value.getUsedPromoBudget());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PromoBudgetItemEntity>(db) {
            @Override
            protected String createQuery() {
                // Only the id is bound; an entity with a null id binds NULL, and since id = NULL
                // is never true in SQL, no row is deleted.
                return "DELETE FROM `PromoBudgetItems` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final PromoBudgetItemEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PromoBudgetItemEntity>(db) {
            @Override
            protected String createQuery() {
                // With OR ABORT, a constraint violation throws from the statement;
                // setTransactionSuccessful is then skipped in the calling method and the
                // transaction rolls back.
                return "UPDATE OR ABORT `PromoBudgetItems` SET `id` = ?,`promoBudgetId` = ?,`objectId` = ?,`promoBudget` = ?,`usedPromoBudget` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final PromoBudgetItemEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getPromoBudgetId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromoBudgetId());
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getObjectId());
                }
                stmt.bindDouble(4, value.getPromoBudget());
                stmt.bindDouble(5, value.getUsedPromoBudget());
                // Position 6 is the WHERE key and repeats the id bound at position 1, so the row
                // is found by the entity's current id and keeps it.
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getId());
                }
            }
        };
        this.clearTableStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM PromoBudgetItems";
                return query;
            }
        };
    }

    @Override
    public void insert(final PromoBudgetItemEntity entity) {
        // Throws if a suspending transaction is open on this thread, then wraps the write in a
        // transaction; if insert throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back.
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
    public void insert(final List<? extends PromoBudgetItemEntity> entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list shares one transaction, so if any row fails, none of the list is
            // kept.
            this.insertAdapter.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertListIgnore(final List<? extends PromoBudgetItemEntity> entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Conflicts are skipped row by row, so a list that partly matches existing rows still
            // commits the rest.
            this.insertIgnoreAdapter.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final PromoBudgetItemEntity entity) {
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
    public void delete(final List<? extends PromoBudgetItemEntity> entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple binds and runs the DELETE once per entity, all inside this one
            // transaction; entities matching no row simply delete nothing.
            this.deleteAdapter.handleMultiple(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final PromoBudgetItemEntity entity) {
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
    public void update(final List<? extends PromoBudgetItemEntity> entity) {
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
        // The statement is taken before the transaction and released in the outer finally, so it
        // goes back to the shared holder even when the delete throws.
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
        // The SQL text is built per call because the IN list needs one placeholder per id; for
        // example three ids give objectId IN (?,?,?), bound at positions 1 to 3 below.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM PromoBudgetItems");
        _stringBuilder.append("\n");
        _stringBuilder.append("              WHERE id IN (");
        _stringBuilder.append("\n");
        _stringBuilder.append("                  SELECT pbi.id ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                  FROM PromoBudgetItems pbi");
        _stringBuilder.append("\n");
        // This is an inner join, so an item whose promoBudgetId has no PromoBudgets row is never
        // matched and never deleted here.
        _stringBuilder.append("                  JOIN PromoBudgets pb ON pbi.promoBudgetId = pb.id");
        _stringBuilder.append("\n");
        // Only items of budgets with levelId 4 are matched, by objectId; clearByActivityIds takes
        // levelId other than 4, so the two never delete the same item.
        _stringBuilder.append("                  WHERE pb.levelId = 4 AND pbi.objectId IN (");
        final int _inputSize = pointOfSaleIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("              )");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh each call rather than held in a SharedSQLiteStatement, since the SQL
        // changes with the list size.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : pointOfSaleIds) {
            // A null id binds NULL, which equals no objectId in an IN test, so it adds no matches.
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
    public void clearByActivityIds(final List<String> tradePromoIds) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM PromoBudgetItems");
        _stringBuilder.append("\n");
        _stringBuilder.append("              WHERE id IN (");
        _stringBuilder.append("\n");
        _stringBuilder.append("                  SELECT pbi.id ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                  FROM PromoBudgetItems pbi");
        _stringBuilder.append("\n");
        _stringBuilder.append("                  JOIN PromoBudgets pb ON pbi.promoBudgetId = pb.id");
        _stringBuilder.append("\n");
        // This is the complement of clearByPointOfSaleIds: any levelId other than 4 matches, by
        // activityId; a budget whose levelId is NULL fails both levelId = 4 and levelId != 4, so
        // neither method removes its items.
        _stringBuilder.append("                  WHERE pb.levelId != 4 AND pb.activityId IN (");
        final int _inputSize = tradePromoIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("              )");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : tradePromoIds) {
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
