/*
 * Moves the schema from 985 to 986. It adds a guarded nullable docInvoiceId to ReturnDocuments and
 * two tables: one for product group conditions and one for facts keyed by condition, product and
 * ttExtId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_985_986: BaseMigration(from = 985, to = 986) {
    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("ReturnDocuments", "docInvoiceId", database))
            database.execSQL("ALTER TABLE ReturnDocuments ADD COLUMN docInvoiceId TEXT")

        // The key is (id, groupId), so the same condition id may appear under several groups.
        // color is required and has no default, so every insert must supply it.
        database.execSQL("CREATE TABLE IF NOT EXISTS ProductGroupsConditions (\n" +
                "                id TEXT NOT NULL,\n" +
                "                groupId TEXT NOT NULL,\n" +
                "                name TEXT NOT NULL,\n" +
                "                typeId INTEGER NOT NULL DEFAULT 0,\n" +
                "                periodId INTEGER NOT NULL DEFAULT 0,\n" +
                "                color TEXT NOT NULL,\n" +
                "                sortId INTEGER NOT NULL DEFAULT 0,\n" +
                "                PRIMARY KEY (id, groupId)\n" +
                "            );")

        // One row per condition, product and ttExtId, with isApplied defaulting to 0; no foreign
        // key ties groupConditionId to ProductGroupsConditions.
        database.execSQL("CREATE TABLE IF NOT EXISTS ProductGroupsConditionsFacts (\n" +
                "                groupConditionId TEXT NOT NULL,\n" +
                "                productId TEXT NOT NULL,\n" +
                "                ttExtId TEXT NOT NULL,\n" +
                "                isApplied INTEGER NOT NULL DEFAULT 0,\n" +
                "                PRIMARY KEY (groupConditionId, productId, ttExtId)\n" +
                "            );")
    }
}
