/*
 * Clears the view model's loading flag once loading has ended.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

suspend fun PromoActionOneActivityVM.finishLoading() {
    loading.set(false)
}
