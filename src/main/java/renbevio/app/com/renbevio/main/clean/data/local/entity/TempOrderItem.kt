package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table is TempOrderItems. Pass id 0 to have Room assign one on insert; edits to var
 * fields stay in memory until the row is updated.
 */
@Entity(tableName = "TempOrderItems")
data class TempOrderItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val uuid: String,
    val orderHeaderID: String,
    val name: String,
    val productExtID: String,
    var ordersI: Double,
    var ordersII: Double,
    val remnants: Float?,
    val priceI: Double,
    val priceII: Double,
    val pricePromoI: Float,
    val pricePromoII: Float,
    var discountI: Double,
    var discountII: Double,
    var discountHandI: Double,
    var discountHandII: Double,
    var discountPromoI: Double,
    var discountPromoII: Double,
    val amount: Float,
    var rowSumI: Double,
    var rowSumII: Double,
    val ean: String?,
    val promoActionIdI: String?,
    val promoActionIdII: String?,
    val tradePromoReason: Int?,
    val isChangedPrice: Int?,
    val recommendedOrder: Double?,
    val warehouseExtId: String?,
    val priceBasic: Double,
    val PriceCalculated: Double?
)
