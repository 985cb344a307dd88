/*
 * Moves the schema from 982 to 983. It adds a SalePlanUnits lookup table, two link tables tying
 * sale plan items to product ids, and a guarded isNewStorage flag on LastAnswerFiles.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_982_983: BaseMigration(from = 982, to = 983) {
    override fun migration(database: SupportSQLiteDatabase) {
        database.execSQL(
        "CREATE TABLE IF NOT EXISTS SalePlanUnits (\n" +
                "                id TEXT NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                PRIMARY KEY (id)\n" +
                "            );")

        // The composite key lets one plan item list many products, each product once. The foreign
        // key targets the text id of the SalePlanItems table rebuilt in the 978 to 979 step.
        database.execSQL(
        "CREATE TABLE IF NOT EXISTS SalePlanSoldProducts (\n" +
                "                salePlanItemId TEXT NOT NULL,\n" +
                "                productId TEXT NOT NULL,\n" +
                "                PRIMARY KEY (salePlanItemId, productId),\n" +
                "                FOREIGN KEY (salePlanItemId)\n" +
                "                    REFERENCES SalePlanItems (id) \n" +
                "                        ON DELETE NO ACTION \n" +
                "                        ON UPDATE NO ACTION\n" +
                "            );")

        // Same shape as SalePlanSoldProducts, but keyed by an integer salePlanItemTTId that
        // references SalePlanItemTT(id).
        database.execSQL(
        "CREATE TABLE IF NOT EXISTS SalePlanSoldProductsTT (\n" +
                "                salePlanItemTTId INTEGER NOT NULL,\n" +
                "                productId TEXT NOT NULL,\n" +
                "                PRIMARY KEY (salePlanItemTTId, productId),\n" +
                "                FOREIGN KEY (salePlanItemTTId)\n" +
                "                    REFERENCES SalePlanItemTT (id) \n" +
                "                        ON DELETE NO ACTION \n" +
                "                        ON UPDATE NO ACTION\n" +
                "            );")

        if (!isColumnExists("LastAnswerFiles", "isNewStorage", database)) {
            // In SQLite, DEFAULT 0 written before NOT NULL means the same as the usual order;
            // existing rows get 0.
            database.execSQL(
                "ALTER TABLE LastAnswerFiles ADD COLUMN isNewStorage INTEGER DEFAULT 0 NOT NULL"
            )
        }
    }
}
