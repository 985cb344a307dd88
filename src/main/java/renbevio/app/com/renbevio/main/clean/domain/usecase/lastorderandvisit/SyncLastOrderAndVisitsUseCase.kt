/*
 * Runs a last-order-and-visit sync inside a scope the caller supplies. The API request is made in
 * a coroutine on the IO dispatcher, and the response goes to the inherited loadData with the scope
 * and the LiveData. The onSuccess override stores the list through the save use case and posts the
 * outcome.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.lastorderandvisit

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastOrderAndVisitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncLastOrderAndVisitsUseCase(private val lastOrderAndVisitsUseCase: SaveLastOrderAndVisitsUseCase) : BaseSyncUseCase<List<LastOrderAndVisitsResponse>>() {

    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>, data: List<LastOrderAndVisitsResponse>) {
        // postValue, unlike setValue, may be called off the main thread. The status code 200 is
        // fixed here rather than taken from any response.
        onSyncReady.postValue(NetworkResponseInfo(lastOrderAndVisitsUseCase.saveLastOrderAndVisits(data), 200, null))
    }

    fun syncLastOrderAndVisits(authToken: String, userGuid: String, salePointsIds: List<String>, url: String, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            loadData(
                viewModelScope,
                lastOrderAndVisitsUseCase.loadLastOrderAndVisitsFromApi(
                    authToken,
                    userGuid,
                    salePointsIds,
                    url
                ),
                onSyncReady
            )
        }
    }
}
