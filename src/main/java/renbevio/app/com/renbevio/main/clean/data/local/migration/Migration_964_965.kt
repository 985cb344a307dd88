/*
 * Adds a nullable employeeExtId TEXT column to Payments, ReturnDocuments and RemnantDocuments,
 * skipping any table that already has it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_964_965 : BaseMigration(964, 965) {//964

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("Payments", "employeeExtId", database)) {
            // No default is given, so existing rows hold NULL in the new column.
            database.execSQL("ALTER TABLE Payments ADD COLUMN employeeExtId Text")
        }

        if (!isColumnExists("ReturnDocuments", "employeeExtId", database)) {
            database.execSQL("ALTER TABLE ReturnDocuments ADD COLUMN employeeExtId Text")
        }

        if (!isColumnExists("RemnantDocuments", "employeeExtId", database)) {
            database.execSQL("ALTER TABLE RemnantDocuments ADD COLUMN employeeExtId Text")
        }

    }
}
