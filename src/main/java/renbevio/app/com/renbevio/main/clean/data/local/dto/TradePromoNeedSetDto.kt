/*
 * Holds one Room query row that pairs a promo action with a product, matched to result columns by
 * the @field:ColumnInfo names.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import androidx.room.ColumnInfo

/**
 * groupName and uniqueQntInGroup are the only nullable columns.
 */
data class TradePromoNeedSetDto (

    @field:ColumnInfo("promoActionId") val promoActionId: String,
    @field:ColumnInfo("productId") val productId: String,
    @field:ColumnInfo("needOrder") val needOrder: Double,

    @field:ColumnInfo("unitCount") val unitCount: Double,
    @field:ColumnInfo("unitType") val unitType: Int,
    @field:ColumnInfo("groupName") val groupName: String?,
    @field:ColumnInfo("uniqueQntInGroup") val uniqueQntInGroup: Int?,
)
