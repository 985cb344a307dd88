/*
 * Rebuilds Products through migrateEntity with productsRoomMigration, then adds an isObligatory
 * flag to DocumentAttributes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.productsRoomMigration

class Migration_970_971 : BaseMigration(970, 971) {//970

    override fun migration(database: SupportSQLiteDatabase) {
        database.apply {

            // Any existing temp_Products table is removed before migrateEntity runs.
            if(checkTableExist("temp_Products", this))
                execSQL("DROP TABLE temp_Products")

            migrateEntity(this, productsRoomMigration)


        }

        if (!isColumnExists("DocumentAttributes", "isObligatory", database)) {
            // Existing attributes get 0 from the DEFAULT.
            database.execSQL("ALTER TABLE DocumentAttributes ADD COLUMN isObligatory INTEGER NOT NULL DEFAULT 0")
        }

    }
}
