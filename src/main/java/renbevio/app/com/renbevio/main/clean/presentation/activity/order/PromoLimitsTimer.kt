/*
 * Counts down a quote-refresh window in ten-second ticks and publishes refresh states to the view
 * model's quoteRefreshStatus. Partway through it reveals the refresh buttons once. At the end it
 * publishes an error status and cancels any running quote refresh job.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import android.content.Context
import android.os.CountDownTimer

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.QuoteRefreshStatus

class PromoLimitsTimer(private val fiveMinInSeconds: Int, private val thirtySeconds: Int,
      private val viewModel: OrderDocActivityViewModel, private val context: Context,
      millisInFuture: Long) : CountDownTimer(millisInFuture, 1000 * 10) {

    /**
     * Latch that keeps onTick from publishing the button status more than once. Ticks come every
     * 10 s, so several can meet the threshold.
     */
    var isShowButtons:Boolean = false

    override fun onTick(millisUntilFinished: Long) {
        // show the refresh buttons once, after the first thirty seconds have passed
        if((fiveMinInSeconds - thirtySeconds) * 1000L >= millisUntilFinished
            && !isShowButtons){
            viewModel.quoteRefreshStatus.value = QuoteRefreshStatus(true, null, true)
            isShowButtons = true
        }

    }

    override fun onFinish() {
        viewModel.quoteRefreshStatus.value = QuoteRefreshStatus(
            false,
            context.getString(R.string.dialog_quote_refresh_error),
            false,
            true
        )
        // The safe call skips the cancel when no job exists.
        viewModel.quoteRefreshJob?.cancel()
    }

}
