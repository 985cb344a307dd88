/*
 * Holds one row of a Room query that pairs a promo action with a product. Each field is filled
 * from the result column named in its @field:ColumnInfo, so the query's column names must match
 * these strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import androidx.room.ColumnInfo

/**
 * Only warehouseId may be null, and isAvailableInGrid is read as a Boolean column.
 */
data class TradePromoBenefitDto(
    @field:ColumnInfo("promoActionId") val promoActionId: String,
    @field:ColumnInfo("productId") val productId: String,
    @field:ColumnInfo("name") val name: String,
    @field:ColumnInfo("discount") val discount: Double,
    @field:ColumnInfo("giftPrice") val giftPrice: Double,
    @field:ColumnInfo("giftQnt") val giftQnt: Double,
    @field:ColumnInfo("countInPromo") val countInPromo: Double,
    @field:ColumnInfo("totalInPromo") val totalInPromo: Double,
    @field:ColumnInfo("amountRemains") val amountRemains: Double,
    @field:ColumnInfo("warehouseId") val warehouseId: String?,
    @field:ColumnInfo("isAvailableInGrid") val isAvailableInGrid: Boolean,
    @field:ColumnInfo("basePrice") val basePrice: Double,
)
