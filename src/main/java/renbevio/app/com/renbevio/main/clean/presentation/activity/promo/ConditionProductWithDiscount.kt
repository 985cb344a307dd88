/*
 * Pairs a promo product with a new price held as a Double.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class ConditionProductWithDiscount(
    val promoProduct: PromoProduct,
    val newPrice: Double
)
