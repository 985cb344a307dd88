/*
 * Publishes a finished quote refresh whose message is the StringBuilder's content at the moment
 * invoke runs, not when the object is built.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.QuoteRefreshStatus

internal class LoadPromoLimitsMessageStatus(
    private val model: OrderDocActivityViewModel,
    private val sb: StringBuilder
) {
    fun invoke() {
        model.quoteRefreshStatus.value = QuoteRefreshStatus(
            isLoad = false,
            errorMsg = sb.toString()
        )
    }
}
