/*
 * Upgrades the schema from 986 to 987. PointsOfSale gains PhotoUrl and objectId, the
 * PointsOfSalePhoto table is created, one GridColumns row is written and TempOrderItems gains
 * PriceCalculated. Column additions are guarded by isColumnExists and the table uses IF NOT
 * EXISTS, so work already present is skipped.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_986_987 : BaseMigration(986, 987) {

    override fun migration(database: SupportSQLiteDatabase) {

        // SQLite rejects ADD COLUMN for a name the table already has, so the guard keeps the ALTER
        // from failing on such a database.
        if (!isColumnExists("PointsOfSale", "PhotoUrl", database))
            database.execSQL("ALTER TABLE PointsOfSale ADD COLUMN PhotoUrl TEXT")

        if (!isColumnExists("PointsOfSale", "objectId", database))
            database.execSQL("ALTER TABLE PointsOfSale ADD COLUMN objectId TEXT")

        // The composite key (pointId, addedByUser) allows one row per point for each addedByUser
        // value.
        database.execSQL("CREATE TABLE IF NOT EXISTS PointsOfSalePhoto (\n" +
                "                pointId              TEXT NOT NULL,\n" +
                "                photoServerUrl       TEXT,\n" +
                "                photoLocalUrl        TEXT,\n" +
                "                addedByUser          INTEGER NOT NULL DEFAULT 0,\n" +
                "                needDeleteOnServer   INTEGER NOT NULL DEFAULT 0,\n" +
                "                downloaded           INTEGER NOT NULL DEFAULT 0,\n" +
                "                sentToAzure          INTEGER NOT NULL DEFAULT 1,\n" +
                "                sentWithVisit        INTEGER NOT NULL DEFAULT 1,\n" +
                "                PRIMARY KEY (pointId,addedByUser)\n" +
                "            );")

        // INSERT OR REPLACE removes any row that clashes on a unique key and then inserts, so
        // running this again replaces the row instead of aborting.
        database.execSQL("INSERT OR REPLACE INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted)" +
                "    VALUES (185, 2, 'header_price_calculated', 'PriceCalculated', 'description_price_calculated', 999, 15, 66, 3, -1, 0, 0);")
        if(!isColumnExists("TempOrderItems", "PriceCalculated", database))
            database.execSQL("ALTER TABLE TempOrderItems ADD COLUMN PriceCalculated REAL")

    }
}
