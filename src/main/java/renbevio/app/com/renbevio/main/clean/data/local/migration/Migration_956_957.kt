/*
 * Adds a nullable integer DocumentForm column to ReturnDocuments for schema 957, guarded by
 * isColumnExists so a rerun does not fail.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_956_957 : BaseMigration(956, 957) {
    override fun migration(database: SupportSQLiteDatabase) {
        if(!isColumnExists("ReturnDocuments","DocumentForm", database)){
            database.execSQL("ALTER TABLE ReturnDocuments ADD COLUMN DocumentForm INTEGER")
        }
    }
}
