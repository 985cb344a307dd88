/*
 * Adds an isDraft flag to OrderHeaders, RemnantDocuments and ReturnDocuments for schema 959. Each
 * column is NOT NULL with DEFAULT 0, so existing rows read 0.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_958_959 : BaseMigration(958, 959) {
    override fun migration(database: SupportSQLiteDatabase) {
        // Each table has its own guard, so a column already present on one table does not stop the
        // others from being added.
        if ( !isColumnExists("OrderHeaders", "isDraft", database) ) {
            database.execSQL("ALTER TABLE OrderHeaders ADD COLUMN isDraft INTEGER NOT NULL DEFAULT 0")
        }
        if (!isColumnExists("RemnantDocuments", "isDraft", database) ) {
            database.execSQL("ALTER TABLE RemnantDocuments ADD COLUMN isDraft INTEGER NOT NULL DEFAULT 0")
        }
        if (!isColumnExists("ReturnDocuments", "isDraft", database) ) {
            database.execSQL("ALTER TABLE ReturnDocuments ADD COLUMN isDraft INTEGER NOT NULL DEFAULT 0")
        }
    }
}
