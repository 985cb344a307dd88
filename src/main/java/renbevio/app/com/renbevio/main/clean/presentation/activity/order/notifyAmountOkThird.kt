/*
 * Reports success to the sales-route callback without any check.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

fun notifyAmountOkThird(callback: OrderDocActivityViewModel.SalesRouteCallback) {
    callback.onSuccess()
}
