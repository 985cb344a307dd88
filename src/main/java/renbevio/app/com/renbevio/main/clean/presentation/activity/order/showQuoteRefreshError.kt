/*
 * Publishes the quote refresh error status, as PromoLimitsTimer.onFinish does, but leaves any
 * running quote refresh job untouched.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import android.content.Context

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.QuoteRefreshStatus

fun showQuoteRefreshError(viewModel: OrderDocActivityViewModel, context: Context){
    viewModel.quoteRefreshStatus.value = QuoteRefreshStatus(
        false,
        context.getString(R.string.dialog_quote_refresh_error),
        false,
        true
    )
}
