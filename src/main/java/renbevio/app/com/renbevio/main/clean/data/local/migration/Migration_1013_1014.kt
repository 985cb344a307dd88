/*
 * Adds a nullable integer column to QuestHeaders for schema 1014, and skips the ALTER when
 * isColumnExists finds the column already there.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_1013_1014 : BaseMigration(1013, 1014) {
    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("QuestHeaders", "OnlineRecognitionCalculationTypeId", database)) {
            database.execSQL("ALTER TABLE QuestHeaders ADD COLUMN OnlineRecognitionCalculationTypeId INTEGER;")
        }
    }
}
