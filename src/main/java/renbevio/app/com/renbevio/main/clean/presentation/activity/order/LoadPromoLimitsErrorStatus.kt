/*
 * Publishes a failed quote refresh as a non-loading status with the localized error text, an error
 * title, and no timer-driven button.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import android.content.Context
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.QuoteRefreshStatus

internal class LoadPromoLimitsErrorStatus(
    private val model: OrderDocActivityViewModel,
    private val context: Context
) {
    fun invoke() {
        model.quoteRefreshStatus.value = QuoteRefreshStatus(
            isLoad = false,
            errorMsg = context.getString(R.string.dialog_quote_refresh_error),
            showButtonByTimer = false,
            isErrorTitle = true
        )
    }
}
