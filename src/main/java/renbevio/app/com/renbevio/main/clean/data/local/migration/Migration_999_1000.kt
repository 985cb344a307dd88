/*
 * Upgrades the schema from 999 to 1000 by adding maxCycle to PromoGroupConditions, only when that
 * column is not there yet; existing rows get 0.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_999_1000 : BaseMigration(999, 1000) {
    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists(
                table = "PromoGroupConditions",
                column = "maxCycle",
                db = database
            )
        ) {
            database.execSQL(
                "ALTER TABLE PromoGroupConditions ADD COLUMN maxCycle INTEGER NOT NULL DEFAULT 0"
            )
        }
    }
}
