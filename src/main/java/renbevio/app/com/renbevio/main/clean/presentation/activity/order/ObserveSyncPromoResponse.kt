/*
 * Attaches responseObserver to _syncPromoLiveCallback via observeForever; a null observer throws.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

private suspend fun OrderDocActivityViewModel.observeSyncPromoResponse() {
    _syncPromoLiveCallback.observeForever(responseObserver!!)
}
