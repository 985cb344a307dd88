/*
 * Links a promo action ID to a product with discount and gift values; the warehouse ID may be
 * null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class TradePromoBenefit(
    val promoActionId: String,
    val productId: String,
    val discount: Double,
    val giftPrice: Double,
    val giftQnt: Double,
    val warehouseId: String?
)
