/*
 * Moves the schema from 978 to 979. Besides guarded column additions, it rebuilds SalePlanItems
 * and ProductsInGroups by creating a temp table, copying the rows, dropping the old table and
 * renaming. SQLite's ALTER TABLE cannot add a foreign key or change a primary key in place. Rows
 * must be copied before the drop, and the rename must come before the index is created.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_978_979: BaseMigration(from = 978, to = 979) {
    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("SmartCameraClass", "exclusionGroup", database))
            database.execSQL("ALTER TABLE SmartCameraClass ADD COLUMN exclusionGroup INTEGER")

        //Пересоздание SalePlanItems с FOREIGN KEY на SalePlans
        database.execSQL("CREATE TABLE IF NOT EXISTS TempSalePlanItems (\n"+
                "            id TEXT NOT NULL PRIMARY KEY,\n"+
                "            planId TEXT NOT NULL,\n"+
                "            linkItemTypeId INTEGER,\n"+
                "            linkItemId TEXT,\n"+
                "            value REAL NOT NULL,\n"+
                "            factValue REAL,\n"+
                "            FOREIGN KEY (planId) REFERENCES SalePlans(id) ON UPDATE NO ACTION ON DELETE NO ACTION);")

        database.execSQL(
            "INSERT INTO TempSalePlanItems (\n"+
                "                id, \n"+
                "                planId, \n"+
                "                linkItemTypeId, \n"+
                "                linkItemId, \n"+
                "                value,\n"+
                "                factValue) \n"+
                "            SELECT id, planId, linkItemTypeId, linkItemId, value, factValue \n"+
                "            FROM SalePlanItems")

        database.execSQL("DROP TABLE SalePlanItems")

        database.execSQL("ALTER TABLE TempSalePlanItems RENAME TO SalePlanItems")

        // Dropping SalePlanItems also dropped its indexes, so the planId index is made again on
        // the renamed table; without IF NOT EXISTS, no index of that name may exist at this point.
        database.execSQL("CREATE INDEX index_SalePlanItems_planId ON SalePlanItems (planId)")

        // Only isExtendedFactCalculation is checked, and the two extd columns are added in the
        // same branch, so the three are expected to be present or missing together.
        if (!isColumnExists("ProductGroups", "isExtendedFactCalculation", database)) {
            database.execSQL("ALTER TABLE ProductGroups ADD COLUMN isExtendedFactCalculation INTEGER")
            database.execSQL("ALTER TABLE ProductGroups ADD COLUMN extdPeriodType TEXT")
            database.execSQL("ALTER TABLE ProductGroups ADD COLUMN extdPeriodValue INTEGER")
        }

        // channelId and retailerId become NOT NULL and part of the five-column primary key.
        database.execSQL("CREATE TABLE IF NOT EXISTS TempProductsInGroups (\n" +
                "            groupId TEXT NOT NULL,\n" +
                "            productId TEXT NOT NULL,\n" +
                "            channelId TEXT NOT NULL,\n" +
                "            retailerId TEXT NOT NULL,\n" +
                "            ttExtId TEXT NOT NULL,\n" +
                "            PRIMARY KEY (groupId, productId, ttExtId, channelId, retailerId)" +
                ");")

        // COALESCE turns a null channelId or retailerId into an empty string so old rows fit the
        // NOT NULL columns. For example, (g1, p1, NULL, NULL, t1) is stored as (g1, p1, '', '',
        // t1). Two old rows that end with the same five values break the primary key and abort the
        // insert.
        database.execSQL("INSERT INTO TempProductsInGroups (\n" +
                "                groupId, \n" +
                "                productId, \n" +
                "                channelId, \n" +
                "                retailerId, \n" +
                "                ttExtId) \n" +
                "            SELECT groupId, productId, COALESCE(channelId, ''), COALESCE(retailerId, ''), ttExtId\n" +
                "            FROM ProductsInGroups")

        database.execSQL("DROP TABLE ProductsInGroups")

        database.execSQL("ALTER TABLE TempProductsInGroups RENAME TO ProductsInGroups")
    }
}
