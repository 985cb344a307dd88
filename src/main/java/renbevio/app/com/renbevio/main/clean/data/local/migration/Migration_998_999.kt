/*
 * Upgrades the schema from 998 to 999. It adds sortByProduct to ProductGroups when that column is
 * missing, then rebuilds ReturnDocumentsDetails with a new autoincrement id key by copying its
 * rows out to ReturnDocumentsDetailsTmp and back. The steps must run in this order: the old table
 * is dropped only after its rows sit in the temporary table, and that table is dropped only after
 * the copy back.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_998_999 : BaseMigration(998, 999) {
    override fun migration(database: SupportSQLiteDatabase) {
        // The check keeps a second run from failing on a column that already exists. SQLite needs
        // a non-null default to add a NOT NULL column, so existing rows get 0.
        if (!isColumnExists(
                table = "ProductGroups",
                column = "sortByProduct",
                db = database
            )
        ) {
            with(database) {
                execSQL(
                    "ALTER TABLE ProductGroups ADD COLUMN sortByProduct INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        database.execSQL("CREATE TABLE IF NOT EXISTS ReturnDocumentsDetailsTmp (\n" +
                "                    ReturnDocID TEXT NOT NULL, \n" +
                "                    ProductId TEXT NOT NULL, \n" +
                "                    ReasonId INTEGER NOT NULL, \n" +
                "                    Quantity REAL NOT NULL, \n" +
                "                    Sent INTEGER NOT NULL,\n" +
                "                    ExpirationProductDate TEXT\n" +
                "                   );")

        // SELECT * pairs columns by position, so the old table must have exactly these six columns
        // in this order.
        database.execSQL("INSERT INTO ReturnDocumentsDetailsTmp SELECT * FROM ReturnDocumentsDetails;")

        database.execSQL("DROP TABLE ReturnDocumentsDetails;")

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS ReturnDocumentsDetails (\n" +
                    "                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "                    ReturnDocID TEXT NOT NULL, \n" +
                    "                    ProductId TEXT NOT NULL, \n" +
                    "                    ReasonId INTEGER NOT NULL, \n" +
                    "                    Quantity REAL NOT NULL, \n" +
                    "                    Sent INTEGER NOT NULL,\n" +
                    "                    ExpirationProductDate TEXT);"
        )

        // id is left out of the column list, so SQLite gives each copied row a new id rather than
        // keeping any old value.
        database.execSQL(
            "INSERT INTO ReturnDocumentsDetails " +
                    "(ReturnDocID, ProductId, ReasonId, Quantity, Sent, ExpirationProductDate) SELECT * FROM ReturnDocumentsDetailsTmp;"
        )

        database.execSQL("DROP TABLE ReturnDocumentsDetailsTmp;")
    }
}
