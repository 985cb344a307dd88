/*
 * Upgrades 989 to 990 by splitting the attribute data in AttributesForMK into two tables.
 * PointsAttributes is keyed by attribute and sale point, and PointAttributesForUser is keyed by
 * attribute alone. Both tables are created before the copies run, and the copies read
 * AttributesForMK without removing it. Twins also gains IsDefaultClient, QuestItems gains
 * linkMasterQuestItemId, and Flags is set on two GridColumns headers.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_989_990 : BaseMigration(989, 990) {

    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("Twins", "IsDefaultClient", database))
            database.execSQL("ALTER TABLE Twins ADD COLUMN IsDefaultClient INTEGER NOT NULL DEFAULT 0")

        // Square brackets and double quotes are both SQLite identifier quoting, so the table and
        // column names are stored exactly as written.
        database.execSQL(" CREATE TABLE IF NOT EXISTS  \"PointsAttributes\" (\n" +
                "                        [attributeId]        TEXT NOT NULL,\n" +
                "                        [salePointId]        TEXT NOT NULL,\n" +
                "                        [value]              TEXT,\n" +
                "            PRIMARY KEY (attributeId,salePointId));")

        database.execSQL(" CREATE TABLE IF NOT EXISTS  \"PointAttributesForUser\" (\n" +
                "                        [attributeId]        TEXT NOT NULL,\n" +
                "                        [originalName]       TEXT, \n" +
                "                        [localizedName]      TEXT, \n" +
                "                        [sortId]             INTEGER,\n" +
                "                        [isDynamic]          INTEGER NOT NULL DEFAULT 0,\n" +
                "                        [isDefault]          INTEGER NOT NULL DEFAULT 0,\n" +
                "                        [IsObligatory]       INTEGER NOT NULL DEFAULT 0,\n" +
                "                        [isEditable]         INTEGER NOT NULL DEFAULT 0,   \n" +
                "            PRIMARY KEY (attributeId));")

        // Copy existing attribute data from AttributesForMK into the new tables
        database.execSQL(" INSERT INTO PointsAttributes (attributeId, salePointId, value)\n" +
                "                    SELECT attributeId, salePointId, value\n" +
                "                    FROM AttributesForMK;")

        // If an attributeId appears on several AttributesForMK rows, those rows would clash on
        // this single-column key. INSERT OR REPLACE lets whichever row is inserted last stay
        // instead of aborting. isDynamic, isDefault and IsObligatory are forced to 0, and only
        // isEditable is copied.
        database.execSQL("INSERT OR REPLACE INTO PointAttributesForUser \n" +
                "                       (attributeId, originalName, localizedName, sortId,\n" +
                "                            isDynamic, isDefault, IsObligatory, isEditable)\n" +
                "                SELECT attributeId, originalName, localizedName,\n" +
                "                        sortId, 0 as isDynamic, 0 as isDefault, 0 as IsObligatory, isEditable\n" +
                "                FROM AttributesForMK;")

        if (!isColumnExists("QuestItems", "linkMasterQuestItemId", database))
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN linkMasterQuestItemId TEXT")

        // The match is by Header rather than ID, so every row carrying either header gets the new
        // Flags, whatever its ID.
        database.execSQL("UPDATE GridColumns SET Flags = 517 WHERE Header IN ('header_pricei', 'header_priceii')")
    }
}
