/*
 * Adds a nullable corporationCode text column to Clients for schema 956, and skips it when
 * isColumnExists finds the column present.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_955_956 : BaseMigration(955,956)  {
    override fun migration(database: SupportSQLiteDatabase) {
        if(!isColumnExists("Clients","corporationCode", database)) {
            database.execSQL("ALTER TABLE Clients ADD COLUMN corporationCode TEXT")
        }
    }
}
