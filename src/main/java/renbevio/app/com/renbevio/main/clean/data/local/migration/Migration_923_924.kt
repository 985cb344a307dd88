/*
 * Gives Room a step from schema version 923 to 924, and the empty body leaves every table and row
 * untouched.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * What this step changed is not in the sources, so it changes nothing; tables no later step
 * creates are made, if missing, by Migration_944_945.
 */
class Migration_923_924 : BaseMigration(923, 924) {
    override fun migration(database: SupportSQLiteDatabase) {
    }
}
