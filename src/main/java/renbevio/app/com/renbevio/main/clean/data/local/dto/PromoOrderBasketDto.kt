/*
 * Carries one basket line tied to a promo action, holding price, quantity, a nullable discount and
 * the benefit type.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class PromoOrderBasketDto(
    var id: String,
    var tempOrderItemUUId: String,
    var productExtID: String,
    val price: Double,
    val discount: Double?,
    val quantity: Double,
    val form: String,
    val promoActionId: String,
    val promoActionName: String,
    val promoBenefitType: Int
)
