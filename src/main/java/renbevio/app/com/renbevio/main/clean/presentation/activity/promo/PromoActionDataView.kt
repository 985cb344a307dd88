/*
 * Holds one promo action's display values immutably, with counts, dates and budget already as
 * strings and the status color as an Int.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class PromoActionDataView(
    val promoId: String,
    val title: String,
    val description: String,
    val availableInOrderCount: String,
    val completedPromoCount: String,
    val activePeriodDate: String,
    val statusColor: Int,
    val isUsedPromo: Boolean,
    val isAvailable: Boolean,
    val blockCause: String,
    val budget: String
)
