/*
 * Adds warehouseExtId to the order item tables, then inserts a warehouse name grid column into
 * GridColumns after spreading out the existing ordinals.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_962_963 : BaseMigration(962, 963) {//962

    override fun migration(database: SupportSQLiteDatabase) {
        // The single check on TempOrderItems decides for both tables; the new TEXT columns are
        // NULL for existing rows.
        if (!isColumnExists("TempOrderItems", "warehouseExtId", database)) {

            database.execSQL("ALTER TABLE TempOrderItems ADD COLUMN warehouseExtId TEXT")

            database.execSQL("ALTER TABLE OrderItems ADD COLUMN warehouseExtId TEXT")
        }

        // Runs unguarded: ordinals 1, 2, 3 become 10, 20, 30, and the new row's -15 then sorts
        // before every nonnegative ordinal.
        database.execSQL("UPDATE GridColumns SET Ordinal = Ordinal * 10")
        val gridColumn = "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, " +
                "DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES " +
                "(184,  2, 'header_warehouse_name', 'warehouseName', 'description_warehouse_name'," +
                " 8, -15, 150, 512, -1, 0, 0);"
        database.execSQL(gridColumn)
    }
}
