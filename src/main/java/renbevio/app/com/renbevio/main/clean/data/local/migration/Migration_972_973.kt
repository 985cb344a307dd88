/*
 * Creates the SmartCameraClass and SmartCameraResults tables when they do not already exist.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_972_973 : BaseMigration(972, 973) {//972

    override fun migration(database: SupportSQLiteDatabase) {
        // AUTOINCREMENT keeps the ids of deleted rows from being reused, and both text columns are
        // required.
        val SQL_CREATE_TABLE_SmartCameraClass = "CREATE TABLE IF NOT EXISTS SmartCameraClass (\n" +
                "              Id            INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "              Name          TEXT    NOT NULL,\n" +
                "              Description   TEXT    NOT NULL\n" +
                "          );"

        // Each result ties a QuestPhotoId to a ClassName with an integer Value. There is no
        // foreign key, and the class is stored as text, not as a SmartCameraClass Id.
        val SQL_CREATE_TABLE_SmartCameraResults = "CREATE TABLE IF NOT EXISTS SmartCameraResults (\n" +
                "              Id            INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "              QuestPhotoId  TEXT    NOT NULL,\n" +
                "              ClassName     TEXT    NOT NULL,\n" +
                "              Value         INTEGER NOT NULL\n" +
                "          );"

        database.apply {
            execSQL(SQL_CREATE_TABLE_SmartCameraClass)
            execSQL(SQL_CREATE_TABLE_SmartCameraResults)
        }
    }
}
