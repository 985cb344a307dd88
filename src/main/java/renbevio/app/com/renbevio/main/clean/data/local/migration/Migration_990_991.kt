/*
 * Upgrades 990 to 991 by replacing SalePlanSoldProducts and SalePlanSoldProductsTT with
 * SalePlanSoldIds and SalePlanSoldIdsTT, where the copied productId is stored as soldId. For each
 * pair the new table is created, the rows are copied, and only then is the old table dropped.
 * Dropping first would lose the rows that still need copying.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_990_991 : BaseMigration(990, 991) {

    override fun migration(database: SupportSQLiteDatabase) {

        database.execSQL(
                "CREATE TABLE IF NOT EXISTS SalePlanSoldIds (\n" +
                "                salePlanItemId TEXT NOT NULL,\n" +
                "                soldId TEXT NOT NULL,\n" +
                "                PRIMARY KEY (salePlanItemId, soldId),\n" +
                "                FOREIGN KEY (salePlanItemId)\n" +
                "                    REFERENCES SalePlanItems (id) \n" +
                "                        ON DELETE NO ACTION \n" +
                "                        ON UPDATE NO ACTION\n" +
                "            );")
        // Both columns form the new primary key, so a repeated (salePlanItemId, productId) pair
        // makes this plain INSERT abort, which halts the migration before the DROP below.
        database.execSQL("INSERT INTO SalePlanSoldIds (salePlanItemId, soldId) \n" +
                "            SELECT salePlanItemId, productId FROM SalePlanSoldProducts")
        database.execSQL("DROP TABLE SalePlanSoldProducts")

        database.execSQL(
                "CREATE TABLE IF NOT EXISTS SalePlanSoldIdsTT (\n" +
                "                salePlanItemTTId INTEGER NOT NULL,\n" +
                "                soldId TEXT NOT NULL,\n" +
                "                PRIMARY KEY (salePlanItemTTId, soldId),\n" +
                "                FOREIGN KEY (salePlanItemTTId)\n" +
                "                    REFERENCES SalePlanItemTT (id) \n" +
                "                        ON DELETE NO ACTION \n" +
                "                        ON UPDATE NO ACTION\n" +
                "            );")
        // Same copy as above, keyed by the integer salePlanItemTTId instead.
        database.execSQL("INSERT INTO SalePlanSoldIdsTT (salePlanItemTTId, soldId) \n" +
                "            SELECT salePlanItemTTId, productId FROM SalePlanSoldProductsTT")
        database.execSQL("DROP TABLE SalePlanSoldProductsTT")
    }
}
