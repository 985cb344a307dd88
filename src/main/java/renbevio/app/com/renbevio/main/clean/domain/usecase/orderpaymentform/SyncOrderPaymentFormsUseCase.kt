/*
 * Syncs order payment forms. One method fetches them on the IO dispatcher in the caller's scope
 * and hands the response and the LiveData to the base class's loadData. The onSuccess override
 * saves a received list and posts the result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderPaymentFormsResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncOrderPaymentFormsUseCase(
    private val saveOrderPaymentFormsUseCase: SaveOrderPaymentFormsUseCase
) : BaseSyncUseCase<List<OrderPaymentFormsResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<OrderPaymentFormsResponse>
    ) {
        val isSaved = saveOrderPaymentFormsUseCase.saveOrderPaymentForms(data)
        // saveOrderPaymentForms returns true whenever it finishes, so this posts success with code
        // 200.
        onSyncReady.postValue(NetworkResponseInfo(isSaved, 200, null))
    }

    fun syncOrderPaymentForms(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = saveOrderPaymentFormsUseCase.getOrderPaymentFormsFromApi(authToken, userGuid, url)
            loadData(viewModelScope, res, onSyncReady)
        }
    }
}
