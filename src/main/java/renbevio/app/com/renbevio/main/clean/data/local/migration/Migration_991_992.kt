/*
 * Upgrades 991 to 992. ReturnDocuments gains extStatus, and ProductsInGroups is rebuilt by create,
 * copy, drop and rename. The rebuilt table makes every column NOT NULL, adds territorialFeatureId,
 * and uses a six-column primary key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_991_992 : BaseMigration(991, 992) {

    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("ReturnDocuments", "extStatus", database))
            database.execSQL("ALTER TABLE ReturnDocuments ADD COLUMN extStatus TEXT")

        // Rebuild ProductsInGroups with non-null key columns and territorialFeatureId
        database.execSQL("CREATE TABLE IF NOT EXISTS TempProductsInGroups (\n" +
                "            [groupId] TEXT NOT NULL,\n" +
                "            [productId] TEXT NOT NULL,\n" +
                "            [channelId] TEXT NOT NULL,\n" +
                "            [retailerId] TEXT NOT NULL,\n" +
                "            [territorialFeatureId] TEXT NOT NULL,\n" +
                "            [ttExtId] TEXT NOT NULL,\n" +
                "            PRIMARY KEY ([groupId], [productId], \n" +
                "            [ttExtId], [channelId], \n" +
                "            [retailerId], [territorialFeatureId]));")
        // COALESCE turns NULL channelId, retailerId and ttExtId into '' so they pass NOT NULL, and
        // every copied row gets '' for territorialFeatureId. For example, (g1, p1, NULL, NULL, t1)
        // becomes (g1, p1, '', '', '', t1).
        database.execSQL("INSERT INTO TempProductsInGroups (\n" +
                "                groupId, \n" +
                "                productId, \n" +
                "                channelId, \n" +
                "                retailerId, \n" +
                "                territorialFeatureId,\n" +
                "                ttExtId) \n" +
                "            SELECT groupId, productId, COALESCE(channelId, ''),\n" +
                "            COALESCE(retailerId, ''), '' AS territorialFeatureId,\n" +
                "            COALESCE(ttExtId, '')\n" +
                "            FROM ProductsInGroups")
        // The old table is dropped before the rename because the target name must be free.
        database.execSQL("DROP TABLE ProductsInGroups")
        database.execSQL("ALTER TABLE TempProductsInGroups RENAME TO ProductsInGroups")
    }
}
