/*
 * Attaches the model's response observer to the sync callback forever; a null observer throws.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

internal class SyncBudgetsObserveForever(
    private val model: OrderDocActivityViewModel
) {
    fun invoke() {
        model._syncPromoLiveCallback.observeForever(model.responseObserver!!)
    }
}
