/*
 * Runs a recommended-orders sync. syncRecommendedOrder launches a coroutine on the IO dispatcher
 * in the given scope, fetches through SaveRecommendedOrdersUseCase and hands the response to the
 * inherited loadData. The onSuccess override stores the fetched list and reports the outcome
 * through the given LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.recommendedoders

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecommendedOrdersResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncRecommendedOrderUseCase(private val recommendedOrdersUseCase: SaveRecommendedOrdersUseCase) :
    BaseSyncUseCase<List<RecommendedOrdersResponse>>() {

    fun syncRecommendedOrder(
        authToken: String, userGuid: String, url : String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                recommendedOrdersUseCase.loadRecommendedOrdersFromApi(
                    authToken, userGuid, url
                )
            loadData(viewModelScope, response, onSyncReady)
        }
    }

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<RecommendedOrdersResponse>
    ) {
        // postValue can be called from a background thread, such as the IO dispatcher used in
        // syncRecommendedOrder. The posted info carries the save result, a fixed 200 and null.
        onSyncReady.postValue(
            NetworkResponseInfo(
                recommendedOrdersUseCase.saveRecommendedOrders(data = data),
                200,
                null
            )
        )
    }

}
