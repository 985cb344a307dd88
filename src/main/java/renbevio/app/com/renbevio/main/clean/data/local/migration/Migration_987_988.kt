/*
 * Upgrades 987 to 988 by adding five promo-budget tables. PromoBudgets is the parent,
 * PromoBudgetItems references it through promoBudgetId, and PromoBudgetUsedBySalePoints references
 * PromoBudgetItems through promoBudgetItemId. TempBudgetUsage and OrderBudgetUsage share most
 * columns but declare no foreign keys: the temp table has a required form column, while the order
 * table has isSent. Each parent is created before its child, and each index straight after its
 * table, because SQLite needs a table to exist before it can be indexed.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_987_988 : BaseMigration(987, 988) {

    override fun migration(database: SupportSQLiteDatabase) {

        // id is declared NOT NULL explicitly because SQLite does not enforce NOT NULL on its own
        // for a primary key that is not INTEGER PRIMARY KEY, so a TEXT key could otherwise hold
        // NULL.
        database.execSQL("\n" +
                "                CREATE TABLE IF NOT EXISTS PromoBudgets (\n" +
                "                    id \t\t\t\t      TEXT PRIMARY KEY NOT NULL,\n" +
                "                    activityId \t\t  TEXT NOT NULL,\n" +
                "                    activityTypeId \tINTEGER NOT NULL,\n" +
                "                    optionId \t\t    INTEGER NOT NULL,\n" +
                "                    levelId \t\t    INTEGER NOT NULL,\n" +
                "                    isSeparate \t\t  INTEGER NOT NULL\n" +
                "                );\n" +
                "            ")
        database.execSQL("CREATE INDEX index_PromoBudgets_id ON PromoBudgets(id);")

        // The NO ACTION foreign key blocks deleting or changing a referenced PromoBudgets id only
        // while foreign-key enforcement is on for the connection, and SQLite leaves it off by
        // default. The child rows are never cascaded. objectId is the only nullable column.
        database.execSQL("\n" +
                "                CREATE TABLE IF NOT EXISTS PromoBudgetItems (\n" +
                "                    id\t\t\t\t      TEXT PRIMARY KEY NOT NULL,\n" +
                "                    promoBudgetId   TEXT NOT NULL,\n" +
                "                    objectId \t\t    TEXT,\n" +
                "                    promoBudget \t  REAL NOT NULL,\n" +
                "                    usedPromoBudget REAL NOT NULL,\n" +
                "                    FOREIGN KEY (promoBudgetId)\n" +
                "                        REFERENCES PromoBudgets (id) \n" +
                "                            ON DELETE NO ACTION \n" +
                "                            ON UPDATE NO ACTION\n" +
                "                );\n" +
                "            ")
        // The index is ordered (id, promoBudgetId), so queries filtering on id, or on id and
        // promoBudgetId together, can use it. A filter on promoBudgetId alone cannot, because it
        // is not the leftmost column.
        database.execSQL("CREATE INDEX index_PromoBudgetItems_id_promoBudgetId ON PromoBudgetItems(id, promoBudgetId);")

        // AUTOINCREMENT makes SQLite hand out ever-rising ids, tracked in sqlite_sequence, and
        // never reuse one after a delete. Each row records a usedPromoBudget amount against one
        // promoBudgetItemId and one ttExtId.
        database.execSQL("\n" +
                "                CREATE TABLE IF NOT EXISTS PromoBudgetUsedBySalePoints (\n" +
                "                    id\t\t\t\t          INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "                    promoBudgetItemId   TEXT    NOT NULL,\n" +
                "                    ttExtId \t\t        TEXT    NOT NULL,\n" +
                "                    usedPromoBudget\t    REAL    NOT NULL,\n" +
                "                    FOREIGN KEY (promoBudgetItemId)\n" +
                "                        REFERENCES PromoBudgetItems (id) \n" +
                "                            ON DELETE NO ACTION \n" +
                "                            ON UPDATE NO ACTION\n" +
                "                );\t\n" +
                "            ")

        // Holds usage rows keyed by order, budget item, budget, activity, level and ttExtId, plus
        // a required form text. No foreign keys are declared, so a row may name ids that are
        // absent from the promo tables.
        database.execSQL("\n" +
                "                CREATE TABLE IF NOT EXISTS TempBudgetUsage (\n" +
                "                    id\t\t\t\t          INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "                    promoBudgetItemId   TEXT    NOT NULL,\n" +
                "                    docOrderId \t\t      TEXT    NOT NULL,\n" +
                "                    promoBudgetId \t\t  TEXT    NOT NULL,\n" +
                "                    activityId \t\t      TEXT    NOT NULL,\n" +
                "                    levelId \t\t        INTEGER NOT NULL,\n" +
                "                    ttExtId \t\t        TEXT    NOT NULL,\n" +
                "                    usedBudget\t        REAL    NOT NULL,\n" +
                "                    form                TEXT    NOT NULL\n" +
                "                );\t\n" +
                "            ")

        // Matches TempBudgetUsage without form and with an isSent column, which gets 0 whenever an
        // insert leaves it out.
        database.execSQL("\n" +
                "                CREATE TABLE IF NOT EXISTS OrderBudgetUsage (\n" +
                "                    id\t\t\t\t          INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "                    promoBudgetItemId   TEXT    NOT NULL,\n" +
                "                    docOrderId \t\t      TEXT    NOT NULL,\n" +
                "                    promoBudgetId \t\t  TEXT    NOT NULL,\n" +
                "                    activityId \t\t      TEXT    NOT NULL,\n" +
                "                    levelId \t\t        INTEGER NOT NULL,\n" +
                "                    ttExtId \t\t        TEXT    NOT NULL,\n" +
                "                    usedBudget\t        REAL    NOT NULL,\n" +
                "                    isSent\t            INTEGER NOT NULL DEFAULT 0\n" +
                "                );\t\n" +
                "            ")
    }
}
