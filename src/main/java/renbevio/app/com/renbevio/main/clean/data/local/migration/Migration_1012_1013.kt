/*
 * Moves the schema from 1012 to 1013 by adding a nullable linkTTExtId text column to Users and
 * creating the StorageFileRetailers table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_1012_1013 : BaseMigration(1012, 1013) {
    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("Users", "linkTTExtId", database)) database.execSQL("ALTER TABLE Users ADD COLUMN linkTTExtId TEXT;")
        // IF NOT EXISTS lets a rerun pass without error, and the composite key allows each file
        // and retailer pair only once.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS StorageFileRetailers (
            StorageFileID TEXT NOT NULL,
            retailerId TEXT NOT NULL,
            PRIMARY KEY (StorageFileID, retailerId));"""
        )
    }
}
