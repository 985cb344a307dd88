/*
 * Gives Room a step from schema version 913 to 914, and the empty body leaves every table and row
 * untouched.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * What this step changed is not in the sources, so it changes nothing; tables no later step
 * creates are made, if missing, by Migration_944_945.
 */
class Migration_913_914 : BaseMigration(913, 914) {
    override fun migration(database: SupportSQLiteDatabase) {
    }
}
