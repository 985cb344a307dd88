/*
 * Waits for one sync-promo network response, then detaches itself and replaces the view model's
 * callback LiveData with a fresh one. It then starts the budget recalculation with the arguments
 * captured at construction.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo

class BudgetResponseObserver(private val viewModel: OrderDocActivityViewModel,
                             private val twinId: String,
                             private val priceId: String,
                             private val deliveryDate: String,
                             private val docId: String?,
                             private val orderRespite: Int,
                             private val warehouseId: String,
                             private val budgetListener: OrderDocActivityViewModel.OnCompleteBudgetListener) : Observer<NetworkResponseInfo> {
    /**
     * The response value is never read; its arrival alone triggers the recalculation.
     */
    override fun onChanged(value: NetworkResponseInfo) {
        // Removing itself first makes the observer fire once per registration. The new empty
        // MutableLiveData keeps a later observer from receiving the stale stored response.
        viewModel._syncPromoLiveCallback.removeObserver(this)
        viewModel._syncPromoLiveCallback = MutableLiveData()
        viewModel.recalculationDiscountProgramsBudgets(
            twinId, priceId, deliveryDate, docId, orderRespite, warehouseId, budgetListener
        )
    }
}
