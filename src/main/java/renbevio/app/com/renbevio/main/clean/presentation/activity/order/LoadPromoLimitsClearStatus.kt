/*
 * Resets the quote refresh status: observers first get a non-loading status, then null, so no
 * status stays cached.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.QuoteRefreshStatus

internal class LoadPromoLimitsClearStatus(
    private val model: OrderDocActivityViewModel
) {
    fun invoke() {
        model.quoteRefreshStatus.value = QuoteRefreshStatus(false)
        model.quoteRefreshStatus.value = null
    }
}
