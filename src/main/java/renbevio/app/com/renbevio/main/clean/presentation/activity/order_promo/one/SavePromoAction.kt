/*
 * Saves a promo action in three stages: it recalculates benefits and the order's product counts,
 * deletes the action for mForm and mDocId and then writes it again, and finally reports the result
 * through the saving state on the main thread.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PromoActionOneActivityVM.savePromoAction(promoAction: TradePromoActionViewEntity) {
    try {
        calculateBenefits()
        updateProductsCountInOrder()
        // The delete must come before updateInDb, so the write replaces the record instead of
        // being removed by it.
        promoHelper.delete(promoAction = promoAction, docForm = mForm, docId = mDocId)
        promoHelper.updateInDb(promoAction = promoAction, docForm = mForm, docId = mDocId)
        withContext(Dispatchers.Main) {
            savePromoActionMain()
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        withContext(Dispatchers.Main) {
            savePromoActionErrorMain()
        }
    }
}

/** Reports a finished save to the screen. */
private fun PromoActionOneActivityVM.savePromoActionMain() {
    saving.value = Pair(PromoActionOneActivityVM.SAVING_STATUS_SUCCES, "")
}

/** Reports a failed save to the screen. */
private fun PromoActionOneActivityVM.savePromoActionErrorMain() {
    saving.value = Pair(PromoActionOneActivityVM.SAVING_STATUS_ERROR_OTHER, "")
}
