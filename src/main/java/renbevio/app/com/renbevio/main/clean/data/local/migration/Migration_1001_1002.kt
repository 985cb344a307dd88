/*
 * Moves the database from version 1001 to 1002. It adds tables for equipment, equipment attributes
 * and their values, and planograms with their sale points and scenes. It also adds manufacturer
 * links for sale points, routes and visits, plus two nullable columns. Every CREATE uses IF NOT
 * EXISTS and each ALTER is guarded by a column check, so a database that already has some of these
 * objects passes through without errors. An existing table with a different layout is left as it
 * is.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_1001_1002 : BaseMigration(1001, 1002){
    override fun migration(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE IF NOT EXISTS Equipment (
                id TEXT NOT NULL,
                extId TEXT,
                name TEXT,
                salePointExtId TEXT NOT NULL,
                qrCode TEXT,
                PRIMARY KEY (id)
            );""")
        database.execSQL("""CREATE TABLE IF NOT EXISTS EquipmentAttributes (
                id TEXT NOT NULL,
                name TEXT NOT NULL,
                isDefault INTEGER NOT NULL DEFAULT(0),
                PRIMARY KEY (id)
            );""")
        // The composite key allows one value per equipment and attribute pair, and a second row
        // for the same pair breaks the key.
        database.execSQL("""CREATE TABLE IF NOT EXISTS EquipmentAttributesValues (
                equipmentId TEXT NOT NULL,
                attributeId TEXT NOT NULL,
                attributeValue TEXT NOT NULL,
                PRIMARY KEY (equipmentId, attributeId)
            );""")

        database.execSQL("""CREATE TABLE IF NOT EXISTS Planograms (
                id TEXT NOT NULL,
                name TEXT NOT NULL,
                startDate TEXT NOT NULL,
                endDate TEXT NOT NULL,
                equipmentAttrId TEXT,
                equipmentAttrValue TEXT,
                photoName TEXT NOT NULL,
                PRIMARY KEY (id)
            );""")

        database.execSQL("""CREATE TABLE IF NOT EXISTS PlanogramsPointOfSales (
                planogramId TEXT NOT NULL,
                salePointExtId TEXT NOT NULL,
                PRIMARY KEY (planogramId, salePointExtId)
            );""")
        // The four corner coordinates default to 0, so a row inserted without them still satisfies
        // NOT NULL.
        database.execSQL("""CREATE TABLE IF NOT EXISTS PlanogramsScenes (
                id TEXT NOT NULL,
                planogramId TEXT NOT NULL,
                topLeftX REAL NOT NULL DEFAULT(0),
                topLeftY REAL NOT NULL DEFAULT(0),
                bottomRightX REAL NOT NULL DEFAULT(0),
                bottomRightY REAL NOT NULL DEFAULT(0),
                color TEXT NOT NULL,
                PRIMARY KEY (id)
            );""")

        // SQLite's ALTER TABLE ADD COLUMN fails when the column already exists, which is why each
        // of the two additions is checked first.
        if (!isColumnExists("Files", "planogramSceneId", database))
            database.execSQL("ALTER TABLE Files ADD COLUMN planogramSceneId TEXT")

        if (!isColumnExists("QuestHeaders", "manufacturerId",  database))
            database.execSQL("ALTER TABLE QuestHeaders ADD COLUMN manufacturerId TEXT")

        database.execSQL("CREATE TABLE IF NOT EXISTS PointsOfSaleManufacturers (\n" +
                "                   salePointExtId TEXT NOT NULL,\n" +
                "                   manufacturerId TEXT NOT NULL,\n" +
                "                   visitDurationMinutes INTEGER NOT NULL DEFAULT(0),\n" +
                "                   PRIMARY KEY(salePointExtId, manufacturerId)\n" +
                "            );")

        // salerRouteId is declared INT with a default of 0, so a route link inserted without an id
        // is stored under route 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS SalerRoutesManufacturers (\n" +
                "                   salerRouteId INT NOT NULL DEFAULT(0),\n" +
                "                   manufacturerId TEXT NOT NULL,\n" +
                "                   visitDurationMinutes INTEGER NOT NULL DEFAULT(0),\n" +
                "                   PRIMARY KEY (salerRouteId, manufacturerId)\n" +
                "            );")

        // Only the key pair is stored here, matching the two fields the visit-manufacturer mapper
        // writes.
        database.execSQL("CREATE TABLE IF NOT EXISTS VisitManufacturers (\n" +
                "                   visitId TEXT NOT NULL,\n" +
                "                   manufacturerId TEXT NOT NULL,\n" +
                "                   PRIMARY KEY (visitId, manufacturerId)\n" +
                "            );")
    }
}
