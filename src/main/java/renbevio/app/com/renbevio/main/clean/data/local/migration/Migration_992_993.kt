/*
 * Upgrades 992 to 993 by adding needDateCheck, default 0, to ReturnReasons and a nullable
 * ExpirationProductDate text column to ReturnDocumentsDetails, each only when it is missing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_992_993 : BaseMigration(992, 993) {

    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("ReturnReasons", "needDateCheck", database))
            database.execSQL("ALTER TABLE ReturnReasons ADD COLUMN needDateCheck INTEGER NOT NULL DEFAULT 0")

        if (!isColumnExists("ReturnDocumentsDetails", "ExpirationProductDate", database))
            database.execSQL("ALTER TABLE ReturnDocumentsDetails ADD COLUMN ExpirationProductDate TEXT")
    }
}
