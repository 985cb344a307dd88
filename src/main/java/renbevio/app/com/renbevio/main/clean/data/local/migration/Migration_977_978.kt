/*
 * Moves the schema from 977 to 978. It adds two nullable text columns to PointsOfSale, a
 * PointsOfSaleFacet table keyed by pointId and an abbr column on SalePlans; each ALTER runs only
 * when isColumnExists reports the column absent.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_977_978: BaseMigration(from = 977, to = 978) {
    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("PointsOfSale", "ChannelSaleName", database))
            database.execSQL("ALTER TABLE PointsOfSale ADD COLUMN ChannelSaleName TEXT")
        if (!isColumnExists("PointsOfSale", "RetailerName", database))
            database.execSQL("ALTER TABLE PointsOfSale ADD COLUMN RetailerName TEXT")

        database.execSQL("""
              CREATE TABLE IF NOT EXISTS PointsOfSaleFacet (
              pointId TEXT NOT NULL,
              condition TEXT,
              PRIMARY KEY (pointId));""")

        if (!isColumnExists("SalePlans", "abbr", database))
            database.execSQL("ALTER TABLE SalePlans ADD COLUMN abbr TEXT")
    }
}
