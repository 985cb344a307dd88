/*
 * Moves the schema from 984 to 985. It creates TerritorialFeatures keyed by feature and product,
 * adds a feature id to PointsOfSale and base-price columns to TempOrderItems and OrderItems, and
 * registers a grid column for the new PriceBasic field.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_984_985: BaseMigration(from = 984, to = 985) {
    override fun migration(database: SupportSQLiteDatabase) {

        database.execSQL("CREATE TABLE IF NOT EXISTS TerritorialFeatures (\n" +
                "                territorialFeatureId INTEGER NOT NULL,\n" +
                "                productId TEXT NOT NULL,\n" +
                "                sortId INTEGER NOT NULL DEFAULT 0,\n" +
                "                PRIMARY KEY (territorialFeatureId, productId)\n" +
                "            );")

        if (!isColumnExists("PointsOfSale", "TerritorialFeatureId", database))
            database.execSQL("ALTER TABLE PointsOfSale ADD COLUMN TerritorialFeatureId INTEGER")

        if (!isColumnExists("TempOrderItems", "PriceBasic", database))
            // Existing temp order lines get PriceBasic 0, since SQLite needs a non-null default to
            // add a NOT NULL column.
            database.execSQL("ALTER TABLE TempOrderItems ADD COLUMN PriceBasic REAL NOT NULL DEFAULT(0)")

        //Грид
        database.execSQL("INSERT OR REPLACE INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) " +
                "                            VALUES (183, 2, 'header_price_basic', 'PriceBasic', 'description_price_basic', 999, 74, 66, 3, -1, 0, 0);")

        // Added only when missing; existing order items get basePrice 0.
        if (!isColumnExists("OrderItems", "basePrice", database))
            database.execSQL("ALTER TABLE OrderItems ADD COLUMN basePrice REAL NOT NULL DEFAULT 0")
    }
}
