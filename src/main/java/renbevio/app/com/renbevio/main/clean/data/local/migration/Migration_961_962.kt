/*
 * Adds an isLimitPhotoNumber flag column to both QuestItems and QuestItemsUrgent, skipping each
 * table that already has the column.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_961_962 : BaseMigration(961, 962) {//961

    override fun migration(database: SupportSQLiteDatabase) {
        // NOT NULL needs the DEFAULT(0), so every existing row reads 0 after the ALTER.
        if (!isColumnExists("QuestItems", "isLimitPhotoNumber", database)) {
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN isLimitPhotoNumber INTEGER DEFAULT(0) NOT NULL")
        }
        if (!isColumnExists("QuestItemsUrgent", "isLimitPhotoNumber", database)) {
            database.execSQL("ALTER TABLE QuestItemsUrgent ADD COLUMN isLimitPhotoNumber INTEGER DEFAULT(0) NOT NULL")
        }
    }
}
