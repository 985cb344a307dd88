/*
 * Adds an isConditionByDiscountItems flag to DiscountProgram when it is missing, with NOT NULL and
 * DEFAULT 0 so existing programs read 0.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_971_972 : BaseMigration(971, 972) {//971

    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("DiscountProgram", "isConditionByDiscountItems", database))
            database.execSQL("ALTER TABLE DiscountProgram ADD COLUMN isConditionByDiscountItems INTEGER NOT NULL DEFAULT 0")
    }
}
