/*
 * Adds fullName to Products, hideSkipPhoto to both quest item tables and form to
 * TradePromoActions, skipping columns that are already present.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_968_969 : BaseMigration(968, 969) {//968

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("Products", "fullName", database)) {
            database.execSQL("ALTER TABLE Products ADD COLUMN fullName TEXT")
        }

        if (!isColumnExists("QuestItems", "hideSkipPhoto", database)) {
            // SQLite requires a non-null default for a NOT NULL column added by ALTER, so existing
            // rows get 0.
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN hideSkipPhoto INTEGER NOT NULL DEFAULT 0")
        }

        if (!isColumnExists("QuestItemsUrgent", "hideSkipPhoto", database)) {
            database.execSQL("ALTER TABLE QuestItemsUrgent ADD COLUMN hideSkipPhoto INTEGER  NOT NULL DEFAULT 0")
        }

        if (!isColumnExists("TradePromoActions", "form", database)) {
            // The column is nullable, and existing rows are left NULL.
            database.execSQL("ALTER TABLE TradePromoActions ADD COLUMN 'form' INTEGER")
        }
    }
}
