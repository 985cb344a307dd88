package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A product the sales channel of a point of sale allows there.
 */
@Entity(tableName = "ProductForTtByChannel", primaryKeys = ["posId", "ProductID"])
data class ProductForTtByChannelEntity(
    val posId: String,
    @ColumnInfo(name = "ProductID")
    val productId: String
)
