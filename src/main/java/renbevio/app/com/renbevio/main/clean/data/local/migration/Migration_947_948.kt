/*
 * Steps the schema from 947 to 948. It runs gridColumnsRoomMigration through migrateEntity, then
 * rebuilds ProductsInGroups by creating a copy, dropping the old table and renaming, because
 * SQLite cannot change a primary key in place.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.gridColumnsRoomMigration

class Migration_947_948 : BaseMigration(947, 948) {
    override fun migration(database: SupportSQLiteDatabase) {
        migrateEntity(database, gridColumnsRoomMigration)
        // Rebuild ProductsInGroups with ttExtId as a non-null part of the primary key
        database.execSQL(
            """CREATE TABLE TempProductsInGroups (
            [groupId] TEXT NOT NULL,
            [productId] TEXT NOT NULL,
            [channelId] TEXT,
            [retailerId] TEXT,
            [ttExtId] TEXT NOT NULL,
            PRIMARY KEY ([groupId], [productId], 
            [ttExtId]));"""
        )
        // COALESCE maps a null ttExtId to an empty string because the new column is NOT NULL and
        // part of the key; for example, the row (g1, p1, null) is copied as (g1, p1, '').
        database.execSQL(
            """INSERT INTO TempProductsInGroups (
                groupId, 
                productId, 
                channelId, 
                retailerId, 
                ttExtId) 
            SELECT groupId, 
                productId, 
                channelId, 
                retailerId, 
                COALESCE(ttExtId, '') 
            FROM ProductsInGroups"""
        )
        // The old table is dropped only after its rows are copied, and the rename then lets
        // queries keep using the name ProductsInGroups.
        database.execSQL("DROP TABLE ProductsInGroups")
        database.execSQL("ALTER TABLE TempProductsInGroups RENAME TO ProductsInGroups")
    }
}
