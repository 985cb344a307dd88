/*
 * Publishes an already filtered list of promo action views to the view model's _promoActions. The
 * list replaces the shown one, and no filtering happens here.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view.TradePromoActionView

internal class PromoActionsSearchUpdate(
    private val vm: PromoActionsVM, private val promoActionViewFilteredList: ArrayList<TradePromoActionView>) {
    suspend operator fun invoke() {
        vm._promoActions.value = promoActionViewFilteredList
    }


}
