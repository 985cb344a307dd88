/*
 * Adds three lookup indexes, a PromoBudgetActivity link table and an additionalUnitId column on
 * Products. It also writes GridColumns row 188 and adds a mask column to QuestItems. Indexes and
 * the table use IF NOT EXISTS, and both column additions are guarded by isColumnExists, so
 * repeating those steps changes nothing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

    class Migration_1005_1006 : BaseMigration(1005, 1006) {

        override fun migration(database: SupportSQLiteDatabase) {
            //оптимизация запросов
            database.execSQL("CREATE INDEX IF NOT EXISTS index_PointsAttributes_salePointId ON PointsAttributes(salePointId)")
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_PointAttributesForUser_attributeId ON PointAttributesForUser(attributeId)")
            database.execSQL("CREATE INDEX IF NOT EXISTS idx_PointsOfSale_ExtID ON PointsOfSale(ExtID)")

            database.execSQL("""CREATE TABLE IF NOT EXISTS PromoBudgetActivity (
                 id                 INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                 promoExtId         TEXT NOT NULL,
                 promoBudgetExtId   TEXT NOT NULL
               );""".trimIndent())

            //Добавить таблицу Products единицу измерения (второстепенную)
            if (!isColumnExists("Products", "additionalUnitId", database)) {
                database.execSQL("ALTER TABLE Products ADD COLUMN additionalUnitId INTEGER")
            }

            // Writes the row with the fixed ID 188. If it conflicts with an existing row on a
            // unique key, INSERT OR REPLACE deletes that row and inserts this one instead of
            // failing.
            database.execSQL("INSERT OR REPLACE INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted)                             VALUES (188, 2, 'header_price_per_piece', 'PricePerPiece', 'description_price_per_piece', 8, 85, 90, 69, -1, 0, 0);")

            // Таблица QuestItems
            // Добавить колонку
            if (!isColumnExists("QuestItems", "mask", database))
                database.execSQL("ALTER TABLE QuestItems ADD COLUMN mask TEXT")
        }


    }
