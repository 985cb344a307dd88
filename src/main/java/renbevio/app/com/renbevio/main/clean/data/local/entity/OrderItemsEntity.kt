/*
 * Holds one order line as immutable values. As a data class it compares by value and offers copy,
 * so changing a line means building a new instance.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class OrderItemsEntity(
    val id: String,
    val orderHeaderID: String?,
    val productExtID: String?,
    val quantity: Double,
    val price: Double,
    val discount: Double,
    val promoActionId: String?,
    val sent: Int? = 0,
    val tradePromoReason: Int?,
    val isChangedPrice: Int? = 0,
    val discountHand: Double = 0.0,
    val discountPromo: Double = 0.0,
    val recommendedQuantity: Double?,
    val warehouseExtId: String?,
    val basePrice: Double
)
