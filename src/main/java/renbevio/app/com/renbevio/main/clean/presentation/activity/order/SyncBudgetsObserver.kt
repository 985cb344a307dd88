/*
 * Handles one promo sync response. It unregisters itself and swaps in a fresh LiveData so a later
 * sync doesn't replay this value. It then clears the loading flag and completes the listener with
 * no over-budget list.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo

class SyncBudgetsObserver(
    private val model: OrderDocActivityViewModel,
    private val budgetListener: OrderDocActivityViewModel.OnCompleteBudgetListener
) : Observer<NetworkResponseInfo> {
    override fun onChanged(value: NetworkResponseInfo) {
        model._syncPromoLiveCallback.removeObserver(this)
        model._syncPromoLiveCallback = MutableLiveData<NetworkResponseInfo>()

        model._calculatePromoBudgetLoadingStatus.value = false

        budgetListener.onComplete(null)
    }
}
