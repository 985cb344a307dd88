/*
 * Base for Room schema steps: Room calls migrate, which forwards to the subclass's migration.
 * Subclasses can check sqlite_master for a table before creating or altering it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One Room schema step from [from] to [to]; subclasses put their SQL in [migration].
 */
abstract class BaseMigration(from: Int, to: Int) : Migration(from, to) {

    abstract fun migration(database: SupportSQLiteDatabase)

    override fun migrate(db: SupportSQLiteDatabase) {
        migration(db)
    }

    /**
     * True when a table (or view) named [tableName] exists; the name is matched exactly.
     */
    protected fun checkTableExist(tableName: String, database: SupportSQLiteDatabase): Boolean {
        // The name is bound as a parameter. use closes the cursor even on return, and any matching
        // row gives true.
        database.query(
            "SELECT name FROM sqlite_master WHERE type IN ('table', 'view') AND name = ?",
            arrayOf<Any>(tableName)
        ).use { cursor ->
            return cursor.moveToFirst()
        }
    }
}
