/*
 * Adds a nullable whatsapp text column to SupportContacts, only when isColumnExists reports it
 * missing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_979_980: BaseMigration(from = 979, to = 980) {
    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("SupportContacts", "whatsapp", database))
            database.execSQL("ALTER TABLE SupportContacts ADD COLUMN whatsapp TEXT")
    }
}
