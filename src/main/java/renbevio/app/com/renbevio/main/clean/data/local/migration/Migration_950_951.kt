/*
 * Adds two nullable columns for schema 951: quantity on ResultOnlineRecognition and calcAfterIR on
 * QuestItems. Each has its own isColumnExists check, so a column that already exists does not stop
 * the other from being added.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_950_951 : BaseMigration(950, 951) {
    override fun migration(database: SupportSQLiteDatabase) {
        if(!isColumnExists("ResultOnlineRecognition","quantity", database)){
            database.execSQL("ALTER TABLE ResultOnlineRecognition ADD COLUMN quantity INTEGER")
        }
        if(!isColumnExists("QuestItems","calcAfterIR", database)){
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN calcAfterIR VARCHAR(50) DEFAULT NULL")
        }
    }
}
