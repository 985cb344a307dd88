/*
 * Adds two unique indexes for schema 953. Creating either index fails if its table already holds
 * duplicate pairs, for example two Remains rows with the same WarehouseExtID and ProductId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_952_953 : BaseMigration(952 , 953)  {
    override fun migration(database: SupportSQLiteDatabase) {
        database.execSQL("create unique index IF NOT EXISTS index_PriceItems_PriceHeaderId_ProductId on PriceItems (PriceHeaderId, ProductId)")
        database.execSQL("create unique index IF NOT EXISTS index_Remains_WarehouseExtID_ProductId on Remains (WarehouseExtID, ProductId)")
    }
}
