/*
 * Upgrades 995 to 996. Products gains basePrice, SalePlans gains isCalculationByBasePrice, and
 * PointsOfSale gains formatId and regionId. It also creates the id-and-name tables
 * PointOfSaleRegion, PointOfSaleFormat and DiscountCustomType, and DiscountProgram gains
 * customTypeId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_995_996 : BaseMigration(995, 996) {

    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("Products", "basePrice", database))
            database.execSQL("ALTER TABLE Products ADD COLUMN basePrice REAL")

        if (!isColumnExists("SalePlans", "isCalculationByBasePrice", database))
            database.execSQL("ALTER TABLE SalePlans ADD COLUMN isCalculationByBasePrice INTEGER NOT NULL DEFAULT 0")

        // formatId and regionId are plain nullable text with no foreign key to PointOfSaleFormat
        // or PointOfSaleRegion, so existing points read NULL.
        if (!isColumnExists("PointsOfSale", "formatId", database))
            database.execSQL("ALTER TABLE PointsOfSale ADD COLUMN formatId TEXT")
        if (!isColumnExists("PointsOfSale", "regionId", database))
            database.execSQL("ALTER TABLE PointsOfSale ADD COLUMN regionId TEXT")

        database.execSQL("CREATE TABLE IF NOT EXISTS  \"PointOfSaleRegion\" (\n" +
                "                        [id]    TEXT PRIMARY KEY NOT NULL,\n" +
                "                        [name]  TEXT NOT NULL);")

        database.execSQL("CREATE TABLE IF NOT EXISTS  \"PointOfSaleFormat\" (\n" +
                "                        [id]    TEXT PRIMARY KEY NOT NULL,\n" +
                "                        [name]  TEXT NOT NULL);")

        // Unlike the two tables above, name is nullable here.
        database.execSQL("CREATE TABLE IF NOT EXISTS  \"DiscountCustomType\" (\n" +
                "               [id]          TEXT PRIMARY KEY NOT NULL,\n" +
                "               [name]        TEXT);")

        if (!isColumnExists("DiscountProgram", "customTypeId", database))
            database.execSQL("ALTER TABLE DiscountProgram ADD COLUMN customTypeId TEXT")
    }
}
