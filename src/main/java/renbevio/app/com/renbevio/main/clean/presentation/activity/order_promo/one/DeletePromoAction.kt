/*
 * Deletes the current promo action from the document given by mForm and mDocId; does nothing when
 * none is set.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

suspend fun PromoActionOneActivityVM.deletePromoAction() {
    _promoAction.value?.let { promoViewEntity ->
        promoHelper.delete(
            promoAction = promoViewEntity,
            docForm = mForm,
            docId = mDocId
        )
    }
}
