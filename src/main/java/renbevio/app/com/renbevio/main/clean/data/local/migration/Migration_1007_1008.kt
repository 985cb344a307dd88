/*
 * Adds columns to several tables, rebuilds SalesDocumentItems with a text id primary key and
 * discount columns, and replaces SalePlanSoldIds and SalePlanSoldIdsTT with tables that also hold
 * a quantity. Each rebuild follows the same order: create the new table, copy the rows, then drop
 * the old table, so no data is read from a table already dropped. Column additions are guarded by
 * isColumnExists, but the sale plan copies and drops run unconditionally and need the old tables
 * present. Every existing sales document and every copied item row ends up with sent = 1.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.businessLayer.Q

    class Migration_1007_1008 : BaseMigration(1007, 1008) {

        override fun migration(database: SupportSQLiteDatabase) {
            if (!isColumnExists("Warehouses", "typeId", database))
                // Existing warehouses get typeId 1 through the NOT NULL default, which SQLite
                // requires for a NOT NULL added column.
                database.execSQL("ALTER TABLE Warehouses ADD COLUMN typeId INTEGER NOT NULL DEFAULT 1")

            if (!isColumnExists("Users", "personnelNumber", database)) {
                database.execSQL("ALTER TABLE Users ADD COLUMN personnelNumber TEXT")
            }

            // The comment column serves as the marker for the whole group of ten columns. If
            // comment exists, none of the ten are added; if it is absent, all ten are added
            // together.
            if (!isColumnExists("SalesDocuments", "comment", database)) {
                val columns = listOf(
                    "visitId TEXT", "code TEXT", "comment TEXT", "form INTEGER", "totalSum REAL",
                    "createDate TEXT", "delayLimit INTEGER", "warehouseId TEXT", "priceHeaderId TEXT", "sent INTEGER NOT NULL DEFAULT 0"
                )
                // The ALTERs run inside one explicit transaction, which commits when
                // endTransaction follows setTransactionSuccessful.
                database.beginTransaction()
                columns.forEach {
                    database.execSQL("ALTER TABLE SalesDocuments ADD COLUMN $it")
                }
                database.setTransactionSuccessful()
                database.endTransaction()
            }

            // Runs on every pass through this step, not only when the columns were just added, and
            // sets sent = 1 on all existing sales documents.
            database.execSQL("UPDATE SalesDocuments SET sent = 1;")

            //новая таблица для того, чтобы переделать primary key
            if (!isColumnExists("SalesDocumentItems", "tradePromoActionId", database)) {
                // The temp table has four columns, so the INSERT ... SELECT * that follows needs
                // the old SalesDocumentItems to have exactly four columns in this order.
                database.execSQL("""CREATE TABLE IF NOT EXISTS SalesDocumentItemsTemp (
                                          SalesDocumentExtId TEXT,
                                          ProductId TEXT,
                                          Quantity REAL,
                                          Price REAL
                                        )""".trimIndent())

                //insert to temp table
                database.execSQL("INSERT INTO SalesDocumentItemsTemp SELECT * FROM SalesDocumentItems")

                //drop old table
                database.execSQL("DROP TABLE SalesDocumentItems")

                //create new table with proper fields
                database.execSQL("""CREATE TABLE IF NOT EXISTS SalesDocumentItems (
                                      id TEXT NOT NULL PRIMARY KEY,
                                      SalesDocumentExtId TEXT NOT NULL ,
                                      ProductId TEXT NOT NULL,
                                      Quantity REAL NOT NULL,
                                      Price REAL NOT NULL,
                                      tradePromoActionId TEXT,
                                      tradePromoReason INTEGER,
                                      discount REAL,
                                      discountHand REAL,
                                      discountPromo REAL,
                                      sent INTEGER NOT NULL DEFAULT 0
                                    )""".trimIndent())

                //insert to new table
                database.execSQL("""INSERT INTO SalesDocumentItems 
                                  SELECT ${Q.getRandomUUID()} AS id,
                                    SalesDocumentExtId, ProductId, Quantity, Price, 
                                    NULL AS tradePromoActionId, 
                                    NULL AS tradePromoReason, 
                                    NULL AS discount, 
                                    NULL AS discountHand, 
                                    NULL AS discountPromo, 
                                    1 AS sent
                                  FROM SalesDocumentItemsTemp""")

                // The temp table is dropped only after its rows are copied into the rebuilt table,
                // where they get NULL in all promo and discount columns and sent = 1.
                database.execSQL("DROP TABLE SalesDocumentItemsTemp")
            }

            // IF EXISTS lets this drop succeed whether or not DebugOrderPromo is present.
            database.execSQL("DROP TABLE IF EXISTS DebugOrderPromo")


            //редизайн таблиц SalePlanSoldIds, SalePlanSoldIdsTT
            //CREATE NEW
            database.execSQL("""CREATE TABLE IF NOT EXISTS SalePlanSoldItems (
            salePlanItemId TEXT NOT NULL,
            soldId TEXT NOT NULL,
            quantity INTEGER NOT NULL DEFAULT(0),
            PRIMARY KEY (salePlanItemId, soldId),
            FOREIGN KEY (salePlanItemId)
                REFERENCES SalePlanItems (id) 
                    ON DELETE NO ACTION 
                    ON UPDATE NO ACTION);""".trimIndent())

            //COPY DATA
            database.execSQL("INSERT INTO SalePlanSoldItems (salePlanItemId, soldId) \n" +
                    "            SELECT salePlanItemId, soldId FROM SalePlanSoldIds")

            //REMOVE
            database.execSQL("DROP TABLE SalePlanSoldIds")

            //CREATE NEW
            database.execSQL("""CREATE TABLE IF NOT EXISTS SalePlanSoldItemsTT (
            salePlanItemTTId INTEGER NOT NULL,
            soldId TEXT NOT NULL,
            quantity INTEGER NOT NULL DEFAULT(0),
            PRIMARY KEY (salePlanItemTTId, soldId),
            FOREIGN KEY (salePlanItemTTId)
                REFERENCES SalePlanItemTT (id) 
                    ON DELETE NO ACTION 
                    ON UPDATE NO ACTION);""".trimIndent())

            //COPY DATA
            database.execSQL("INSERT INTO SalePlanSoldItemsTT (salePlanItemTTId, soldId) \n" +
                    "            SELECT salePlanItemTTId, soldId FROM SalePlanSoldIdsTT")

            //REMOVE
            database.execSQL("DROP TABLE SalePlanSoldIdsTT")

            // Both calculation flags default to 1, so existing sale plans get them switched on;
            // the settings after them default to 0 or an empty string.
            if (!isColumnExists("SalePlans", "isCalculateProductWithGifts", database))
                database.execSQL("ALTER TABLE SalePlans ADD COLUMN isCalculateProductWithGifts INTEGER NOT NULL DEFAULT 1")
            if (!isColumnExists("SalePlans", "isCalculateProductWithDiscount", database))
                database.execSQL("ALTER TABLE SalePlans ADD COLUMN isCalculateProductWithDiscount INTEGER NOT NULL DEFAULT 1")

            if (!isColumnExists("SalePlans", "accountDocumentWithProduct", database))
                database.execSQL("ALTER TABLE SalePlans ADD COLUMN accountDocumentWithProduct INTEGER NOT NULL DEFAULT 0")
            if (!isColumnExists("SalePlans", "accountDocumentWithProductCondition", database))
                database.execSQL("ALTER TABLE SalePlans ADD COLUMN accountDocumentWithProductCondition TEXT NOT NULL DEFAULT ''")
            if (!isColumnExists("SalePlans", "accountDocumentWithProductCount", database))
                database.execSQL("ALTER TABLE SalePlans ADD COLUMN accountDocumentWithProductCount INTEGER NOT NULL DEFAULT 0")

            //Настройка для учёта продажи товара за период
            if (!isColumnExists("SalePlans", "accountProductByPeriod", database))
                // Follows the same pattern as the document-with-product settings above: a flag, a
                // condition text and a count, defaulting to 0, empty and 0.
                database.execSQL("ALTER TABLE SalePlans ADD COLUMN accountProductByPeriod INTEGER NOT NULL DEFAULT 0")
            if (!isColumnExists("SalePlans", "accountProductByPeriodCondition", database))
                database.execSQL("ALTER TABLE SalePlans ADD COLUMN accountProductByPeriodCondition TEXT NOT NULL DEFAULT ''")
            if (!isColumnExists("SalePlans", "accountProductByPeriodCount", database))
                database.execSQL("ALTER TABLE SalePlans ADD COLUMN accountProductByPeriodCount INTEGER NOT NULL DEFAULT 0")


        }


    }
