/*
 * Creates DocWarehouseRemains as a header table and DocWarehouseRemainsItem as its item table;
 * each has a text id and a sent flag defaulting to 0. Items reference their header through a
 * cascading foreign key, so with foreign key enforcement on, deleting a header deletes its items.
 * The item table's link column is then indexed.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

    class Migration_1011_1012 : BaseMigration(1011, 1012) {

        override fun migration(database: SupportSQLiteDatabase) {
            //"DocWarehouseRemains"
            database.execSQL("""CREATE TABLE IF NOT EXISTS DocWarehouseRemains (
                 id            TEXT    NOT NULL PRIMARY KEY,
                 docDate       TEXT    NOT NULL,
                 employeeId    TEXT    NOT NULL,
                 warehouseId   TEXT    NOT NULL,
                 sent          INTEGER NOT NULL DEFAULT 0
               )""".trimIndent())

            //"DocWarehouseRemainsItem"
            database.execSQL("""CREATE TABLE IF NOT EXISTS DocWarehouseRemainsItem (
                 id                     TEXT    NOT NULL PRIMARY KEY,
                 docWarehouseRemainsId  TEXT    NOT NULL,
                 productId              TEXT    NOT NULL,
                 quantity               REAL    NOT NULL,
                 sent                   INTEGER NOT NULL DEFAULT 0, 
                 FOREIGN KEY(docWarehouseRemainsId) 
                   REFERENCES DocWarehouseRemains(id)
                     ON DELETE CASCADE
                     ON UPDATE NO ACTION);
               )""".trimIndent())

            // Without IF NOT EXISTS, this statement throws if an index with the same name already
            // exists.
            database.execSQL("CREATE INDEX index_DocWarehouseRemainsItem_docWarehouseRemainsId ON DocWarehouseRemainsItem (docWarehouseRemainsId);")
        }
    }
