/*
 * Writes the promo's changes to the database for the view model's current form and document, then
 * reloads the view model's data.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionBaseHelper

internal class ApplyDifferenceUpdate(
    private val helper: ActionBaseHelper,
    private val promo: TradePromoActionViewEntity,
    private val vm: PromoActionsVM
) {
    operator suspend fun invoke() {
        helper.updateInDb(promo, vm.mForm, vm.mDocId)
        // The reload starts only after updateInDb returns, so it sees the write.
        vm.loadData()
    }
}
