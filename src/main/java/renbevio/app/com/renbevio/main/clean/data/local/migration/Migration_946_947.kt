/*
 * Adds SyncWithoutRoute to PointsOfSale for schema 947. The NOT NULL column needs DEFAULT(0), so
 * existing rows get 0 and the ALTER works on a populated table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_946_947 : BaseMigration(946,947) {
    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("PointsOfSale", "SyncWithoutRoute", database)) {
            database.execSQL("ALTER TABLE PointsOfSale ADD COLUMN SyncWithoutRoute INTEGER NOT NULL DEFAULT(0)")
        }
    }
}
