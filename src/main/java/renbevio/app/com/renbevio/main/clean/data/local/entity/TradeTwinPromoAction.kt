package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Links a promo action to a twin (a client at a point of sale), with its use limit there.
 */
@Entity(tableName = "TradeTwinPromoActions", primaryKeys = ["PromoActionId", "TwinId"])
data class TradeTwinPromoAction(
    @ColumnInfo(name = "PromoActionId")
    val promoActionId: String,
    @ColumnInfo(name = "TwinId")
    val twinId: String,
    val totalLimit: Int?,
    val usedLimit: Int?
)
