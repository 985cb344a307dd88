package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A price list a twin (a client at a point of sale) may buy by, and whether it is the default.
 */
@Entity(tableName = "PriceForTwins", primaryKeys = ["TwinID", "PriceHeaderID"])
data class PriceForTwinsEntity(
    @ColumnInfo(name = "TwinID")
    val twinId: String,
    @ColumnInfo(name = "PriceHeaderID")
    val priceHeaderId: String,
    @ColumnInfo(name = "TTExtId")
    val ttExtId: String?,
    @ColumnInfo(name = "ClientExtId")
    val clientExtId: String?,
    @ColumnInfo(name = "DefaultPrice")
    val defaultPrice: Int?
)
