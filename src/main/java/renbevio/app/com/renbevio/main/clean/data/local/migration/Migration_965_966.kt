/*
 * Creates the SalesDocuments, SalesDocumentItems and DiscountProgramChannelSales tables when they
 * are missing, leaving existing data untouched.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_965_966 : BaseMigration(965, 966) {//965

    override fun migration(database: SupportSQLiteDatabase) {
        // Only EmployeeExtId and ContractHeaderId may be NULL, and ExtId alone is the primary key.
        val SQL_CREATE_TABLE_SalesDocuments = "CREATE TABLE IF NOT EXISTS SalesDocuments (\n" +
                "              ExtId TEXT NOT NULL,\n" +
                "              TTExtId TEXT NOT NULL,\n" +
                "              ClientExtId TEXT NOT NULL,\n" +
                "              DocOrderId TEXT NOT NULL,\n" +
                "              DocDate TEXT NOT NULL,\n" +
                "              EmployeeExtId TEXT,\n" +
                "              ContractHeaderId TEXT,\n" +
                "              PRIMARY KEY (ExtId)\n" +
                "          );"

        // The composite key allows one row per product within a document; no foreign key ties
        // SalesDocumentExtId to SalesDocuments.
        val SQL_CREATE_TABLE_SalesDocumentItems = "CREATE TABLE IF NOT EXISTS SalesDocumentItems (\n" +
                "              SalesDocumentExtId TEXT NOT NULL,\n" +
                "              ProductId TEXT NOT NULL,\n" +
                "              Quantity REAL NOT NULL,\n" +
                "              Price REAL NOT NULL,\n" +
                "              PRIMARY KEY (SalesDocumentExtId, ProductId)\n" +
                "          );"

        // With IF NOT EXISTS, a table that already exists is kept as it is even when its columns
        // differ, so a rerun changes nothing.
        database.apply {
            execSQL(SQL_CREATE_TABLE_SalesDocuments)
            execSQL(SQL_CREATE_TABLE_SalesDocumentItems)
            // Links discount programs to channel sales, one row per pair.
            execSQL("CREATE TABLE IF NOT EXISTS DiscountProgramChannelSales (\n" +
                    "                discountProgramId TEXT NOT NULL,\n" +
                    "                channelSaleId TEXT NOT NULL,\n" +
                    "                PRIMARY KEY (discountProgramId, channelSaleId)\n" +
                    "            );")
        }

    }
}
