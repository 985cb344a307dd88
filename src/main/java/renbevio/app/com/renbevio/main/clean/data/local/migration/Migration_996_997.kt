/*
 * Upgrades 996 to 997 by running migrateGridColumnsOrdinals, then writing GridColumns row 187 and
 * creating AssignmentDefaultNames with a single text key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.custommigration.migrateGridColumnsOrdinals

class Migration_996_997 : BaseMigration(996, 997) {

    override fun migration(database: SupportSQLiteDatabase) {

        migrateGridColumnsOrdinals(database)

        // This row is written after migrateGridColumnsOrdinals runs, so a newly inserted row keeps
        // its Ordinal of -15 as given here.
        database.execSQL("INSERT OR REPLACE INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted)" +
                "    VALUES (187, 2, 'header_product_sort_id', 'ProductSortId', 'description_product_sort_id', 4, -15, 66, 1, -1, 0, 0);")

        database.execSQL("CREATE TABLE IF NOT EXISTS AssignmentDefaultNames (\n" +
                "                    id TEXT NOT NULL, \n" +
                "                    name TEXT NOT NULL, \n" +
                "                    PRIMARY KEY (id));")
    }
}
