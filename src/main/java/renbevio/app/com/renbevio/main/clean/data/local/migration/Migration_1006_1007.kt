/*
 * Adds groupName and uniqueQntInGroup to TradePromoNeedSets and clientExtId to SalerRoutes. Each
 * column is added only when isColumnExists reports it absent, and all three are nullable, so
 * existing rows get NULL.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

    class Migration_1006_1007 : BaseMigration(1006, 1007) {

        override fun migration(database: SupportSQLiteDatabase) {
            if (!isColumnExists("TradePromoNeedSets", "groupName", database))
                database.execSQL("ALTER TABLE TradePromoNeedSets ADD COLUMN groupName TEXT")
            if (!isColumnExists("TradePromoNeedSets", "uniqueQntInGroup", database))
                database.execSQL("ALTER TABLE TradePromoNeedSets ADD COLUMN uniqueQntInGroup REAL")

            if (!isColumnExists("SalerRoutes", "clientExtId", database))
                database.execSQL("ALTER TABLE SalerRoutes ADD COLUMN clientExtId TEXT")
        }


    }
