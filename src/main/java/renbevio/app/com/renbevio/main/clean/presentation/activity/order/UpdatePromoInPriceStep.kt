/*
 * Forwards the promoInPrice flag unchanged to the callback's updatePromoInPrice step.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

private suspend fun updatePromoInPriceStep(initSteps: OrderDocActivityViewModel.InitTempOrderStepsCallback, promoInPrice: Boolean) {
    initSteps.updatePromoInPrice(promoInPrice)
}
