/*
 * Stores the given promo action as the view model's current one, then recounts its selection from
 * that same action.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity

suspend fun PromoActionOneActivityVM.applyPromoAction(promoAction: TradePromoActionViewEntity) {
    _promoAction.value = promoAction
    updateCountSelected(promoAction = promoAction)
}
