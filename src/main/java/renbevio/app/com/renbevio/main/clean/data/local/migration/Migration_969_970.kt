/*
 * Extends ProductGroups with a validity range and uniqueProductQuantity, creates SalePlanItemTT,
 * and recreates SalePlanItems with a planId index. SalePlanItemTT references SalePlanItems(id),
 * and SalePlanItems references SalePlans(id).
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_969_970 : BaseMigration(969, 970) {//969

    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("ProductGroups", "validFrom", database)) {
            // validFrom and validTill are nullable TEXT, so existing groups have no range.
            database.execSQL("ALTER TABLE ProductGroups ADD COLUMN validFrom TEXT")
        }
        if (!isColumnExists("ProductGroups", "validTill", database)) {
            database.execSQL("ALTER TABLE ProductGroups ADD COLUMN validTill TEXT")
        }
        if (!isColumnExists(
                "ProductGroups",
                "uniqueProductQuantity",
                database
            )
        ) {
            database.execSQL("ALTER TABLE ProductGroups ADD COLUMN uniqueProductQuantity INTEGER  NOT NULL DEFAULT 0")
        }

        // Each row stores value and factValue for a salePlanItemId and a ttExtId. AUTOINCREMENT
        // keeps the ids of deleted rows from being reused.
        val SQL_CREATE_TABLE_SALE_PLAN_TT =
            "CREATE TABLE IF NOT EXISTS SalePlanItemTT (\n" +
                "                              id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "                              salePlanItemId TEXT NOT NULL,\n" +
                "                              ttExtId TEXT NOT NULL,\n" +
                "                              value REAL NOT NULL,\n" +
                "                              factValue REAL NOT NULL,\n" +
                "                              FOREIGN KEY (salePlanItemId) REFERENCES SalePlanItems(id) ON UPDATE NO ACTION ON DELETE NO ACTION\n" +
                "                          );"
        database.apply {
            // It is created before SalePlanItems is rebuilt. SQLite checks a foreign key only when
            // rows change, so the referenced table does not need to exist yet.
            execSQL(SQL_CREATE_TABLE_SALE_PLAN_TT)

            // SalePlanItems is recreated with the new schema
            if (checkTableExist(
                    "SalePlanItems",
                    database
                )
            ) {
                // Dropping the table discards all stored plan items; they are not copied into the
                // new table.
                execSQL("DROP TABLE SalePlanItems")
            }
            // Unlike in SalePlanItemTT, factValue here may be NULL.
            execSQL("CREATE TABLE IF NOT EXISTS SalePlanItems (" +
                    "id TEXT NOT NULL PRIMARY KEY, " +
                    "planId TEXT NOT NULL, " +
                    "linkItemTypeId INTEGER NOT NULL, " +
                    "linkItemId TEXT NOT NULL, " +
                    "value REAL NOT NULL, " +
                    "factValue REAL, " +
                    "FOREIGN KEY (planId) REFERENCES SalePlans(id) ON UPDATE NO ACTION ON DELETE NO ACTION" +
                    ")")

            // No IF NOT EXISTS is needed, because dropping the table above also removed any index
            // on it.
            execSQL("CREATE INDEX index_SalePlanItems_planId ON SalePlanItems (planId)")

        }

    }
}
