/*
 * Adds an ignoreMultiplicity flag to TradePromoActions when it is missing; NOT NULL with DEFAULT 0
 * sets it to 0 on existing rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_973_974 : BaseMigration(973, 974) {//973

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("TradePromoActions", "ignoreMultiplicity", database)) {
            database.execSQL("ALTER TABLE TradePromoActions ADD COLUMN ignoreMultiplicity INTEGER NOT NULL DEFAULT 0")
        }
    }
}
