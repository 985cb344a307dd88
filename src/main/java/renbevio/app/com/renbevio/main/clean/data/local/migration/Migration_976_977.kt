/*
 * Moves the local SQLite schema from version 976 to 977. It creates EmployeesTimesheet and
 * ProductGroupsSaleAmounts with IF NOT EXISTS. It also adds two ProductGroups columns, each only
 * when isColumnExists reports the column missing, so a rerun on a partly upgraded database does
 * not hit existing objects.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_976_977: BaseMigration(from = 976, to = 977) {
    override fun migration(database: SupportSQLiteDatabase) {

        // dayOfYear is the text primary key, so each day has at most one row; isWorkDay defaults
        // to 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS EmployeesTimesheet (\n              " +
                "dayOfYear     TEXT        PRIMARY KEY NOT NULL,\n              " +
                "isWorkDay     INTEGER     NOT NULL DEFAULT 0\n          " +
                ");")

        if (!isColumnExists("ProductGroups", "colorForSale", database))
            database.execSQL("ALTER TABLE ProductGroups ADD COLUMN colorForSale TEXT")

        if (!isColumnExists("ProductGroups", "changeColorBySale", database))
            // SQLite accepts adding a NOT NULL column only with a non-null default, so existing
            // groups get changeColorBySale 0.
            database.execSQL("ALTER TABLE ProductGroups ADD COLUMN changeColorBySale INTEGER  NOT NULL DEFAULT 0")

        database.execSQL("CREATE TABLE IF NOT EXISTS ProductGroupsSaleAmounts (\n" +
                "                                groupId TEXT NOT NULL,\n" +
                "                                groupOfProductId TEXT NOT NULL,\n" +
                "                                ttExtId TEXT NOT NULL,\n" +
                "                                amount INTEGER NOT NULL DEFAULT 0,\n" +
                "                                PRIMARY KEY (groupId, ttExtId, groupOfProductId)\n" +
                "                            );")
    }
}
