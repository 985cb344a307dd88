package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PromoActionOneActivityVM.savePromoAction(promoAction: TradePromoActionViewEntity) {
    try {
        // Benefits and order counts are recalculated before anything is persisted.
        calculateBenefits()
        updateProductsCountInOrder()
        // Delete before writing so the save replaces the stored record.
        promoHelper.delete(promoAction = promoAction, form = mForm, docID = mDocId)
        promoHelper.updateInDb(promoAction = promoAction, form = mForm, docID = mDocId)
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
