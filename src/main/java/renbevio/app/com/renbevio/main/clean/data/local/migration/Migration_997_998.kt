/*
 * Upgrades 997 to 998 by adding nullable answerFormatId to PointAttributesForUser and attributeId
 * to PointsOfSalePhoto, both tables made by earlier migrations, skipping any column already
 * present.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_997_998 : BaseMigration(997, 998) {

    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("PointAttributesForUser", "answerFormatId", database))
            database.execSQL("ALTER TABLE PointAttributesForUser ADD COLUMN answerFormatId TEXT")

        if (!isColumnExists("PointsOfSalePhoto", "attributeId", database))
            database.execSQL("ALTER TABLE PointsOfSalePhoto ADD COLUMN attributeId TEXT")
    }
}
