/*
 * Moves the schema from 981 to 982. It creates two tables of identical shape, keyed by point of
 * sale, visit, attribute and property name, so each row holds one property value per visit. It
 * also adds a guarded NOT NULL isEditable column to AttributesForMK.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_981_982: BaseMigration(from = 981, to = 982) {
    override fun migration(database: SupportSQLiteDatabase) {

        database.execSQL("CREATE TABLE IF NOT EXISTS PointsOfSaleUpdatedInfo (\n" +
                "            pointOfSaleExtId TEXT NOT NULL,\n" +
                "            visitId TEXT NOT NULL,\n" +
                "            attributeId TEXT NOT NULL,\n" +
                "            propertyName TEXT NOT NULL,\n" +
                "            value TEXT,\n" +
                "            PRIMARY KEY(pointOfSaleExtId, visitId, attributeId, propertyName)" +
                ")")

        // Same columns and four-part key as PointsOfSaleUpdatedInfo; value is the only nullable
        // column.
        database.execSQL("CREATE TABLE IF NOT EXISTS PointsOfSaleTempInfo (\n" +
                "            pointOfSaleExtId TEXT NOT NULL,\n" +
                "            visitId TEXT NOT NULL,\n" +
                "            attributeId TEXT NOT NULL,\n" +
                "            propertyName TEXT NOT NULL,\n" +
                "            value TEXT,\n" +
                "            PRIMARY KEY(pointOfSaleExtId, visitId, attributeId, propertyName)" +
                ")")

        if (!isColumnExists("AttributesForMK", "isEditable", database))
            // Existing attributes get isEditable 0, since SQLite needs a non-null default to add a
            // NOT NULL column.
            database.execSQL("ALTER TABLE AttributesForMK ADD COLUMN isEditable INTEGER NOT NULL DEFAULT 0")
    }
}
