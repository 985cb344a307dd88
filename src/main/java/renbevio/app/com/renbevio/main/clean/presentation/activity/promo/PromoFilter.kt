/*
 * Holds a mutable search text and an only-order-products flag, compared by value.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class PromoFilter(
    var searchText: String,
    var isOnlyByOrderProducts: Boolean
)
