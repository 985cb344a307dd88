/*
 * Steps the schema from 959 to 960. It runs two entity descriptors through migrateEntity, rebuilds
 * Contacts to carry a non-null TtExtId, and adds three columns to SalerRoutes and Visits behind
 * isColumnExists checks.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.questItemsUrgentMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.urgentMigration

class Migration_959_960 : BaseMigration(959, 960) {
    override fun migration(database: SupportSQLiteDatabase) {
        migrateEntity(database, questItemsUrgentMigration)
        migrateEntity(database, urgentMigration)
        // Rebuild Contacts with TtExtId taken from the linked Twins row
        if (!isColumnExists("Contacts", "TtExtId", database)) {
            // The missing TtExtId column signals that the rebuild has not yet run. TempContacts
            // has no TwinId column; the old TwinId is used only to look up TtExtId during the
            // copy.
            database.execSQL(
                """CREATE TABLE TempContacts (
            [ExtID] TEXT NOT NULL,
            [TtExtId] TEXT NOT NULL,
            [FIO] TEXT,
            [Position] TEXT,
            [Phone] TEXT,
            [Email] TEXT,
            [Comments] TEXT,
            [Sent] INTEGER DEFAULT(1),
            PRIMARY KEY ([ExtID]));"""
            )
            // The inner JOIN copies only contacts whose TwinId matches a Twins Id. A contact with
            // a null or unmatched TwinId is not copied and is gone once Contacts is dropped, and a
            // matched Twins row with a null TTExtId makes the insert fail under NOT NULL.
            database.execSQL(
                """INSERT INTO TempContacts (
                ExtID, 
                TtExtId, 
                FIO, 
                Position, 
                Phone, 
                Email, 
                Comments, 
                Sent) 
            SELECT ExtID, 
                t.TTExtId,
                FIO, 
                Position, 
                Phone, 
                Email, 
                Comments, 
                Sent 
            FROM Contacts c JOIN Twins t on c.TwinId = t.Id"""
            )
            // The drop and rename follow the copy, so Contacts keeps its name but holds the
            // rebuilt rows.
            database.execSQL("DROP TABLE Contacts")
            database.execSQL("ALTER TABLE TempContacts RENAME TO Contacts")
        }
        if(!isColumnExists("SalerRoutes", "isAddByUser", database)) {
            database.execSQL("ALTER TABLE SalerRoutes ADD COLUMN isAddByUser INTEGER NOT NULL DEFAULT 0")
        }
        if(!isColumnExists("Visits", "SpeedInternetOnGpsStep", database)) {
            database.execSQL("ALTER TABLE Visits ADD COLUMN SpeedInternetOnGpsStep REAL DEFAULT NULL")
        }
        if(!isColumnExists("Visits", "SpeedInternetOnEndGpsVisit", database)) {
            database.execSQL("ALTER TABLE Visits ADD COLUMN SpeedInternetOnEndGpsVisit REAL DEFAULT NULL")
        }
    }
}
