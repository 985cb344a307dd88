/*
 * Holds a promo's ids, name and multiplicity use count; isDiscount defaults to false.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo

class ShortPromoInfo(
    val promoId: String,
    val promoExtId: String,
    val promoName: String,
    val promoMultiplicityUseCount: Double,
    val isDiscount: Boolean = false
)
