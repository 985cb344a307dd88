package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The price of one product in one price list.
 */
@Entity(tableName = "PriceItems", primaryKeys = ["PriceHeaderID", "ProductID"])
data class PriceItemsEntity(
    @ColumnInfo(name = "PriceHeaderID")
    val priceHeaderId: String,
    @ColumnInfo(name = "ProductID")
    val productId: String,
    @ColumnInfo(name = "Price")
    val price: Double?,
    @ColumnInfo(name = "PricePromo")
    val pricePromo: Double?
)
