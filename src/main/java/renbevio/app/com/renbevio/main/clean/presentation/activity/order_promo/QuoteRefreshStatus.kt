/*
 * Holds the loading flag, optional error message, timer-button flag and error-title flag for a
 * quote refresh.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo

data class QuoteRefreshStatus(
    val isLoad: Boolean,
    val errorMsg: String? = null,
    val showButtonByTimer: Boolean = false,
    val isErrorTitle: Boolean = false
)
