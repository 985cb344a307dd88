/*
 * Loads urgent activities from an API URL through the save use case and hands the repository
 * result to the base class's loadData on the IO dispatcher. onSuccess saves the received list and
 * posts the save status with code 200.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgentActivitiesResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncUrgentActivitiesUseCase(private val urgentActivitiesUseCase: SaveUrgentActivitiesUseCase) :
    BaseSyncUseCase<List<UrgentActivitiesResponse>>() {

    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>, data: List<UrgentActivitiesResponse>) {
        // The save's status becomes the posted info's first value, with code 200 and null fixed.
        // postValue is used because this can run off the main thread.
        val status = urgentActivitiesUseCase.saveUrgentActivities(data)
        onSyncReady.postValue(NetworkResponseInfo(status, 200, null))
    }

    fun syncUrgentActivities(
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Both the API load and loadData run in the caller's scope on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val repRes = urgentActivitiesUseCase.loadUrgentActivitiesFromApi(authToken, url)
            loadData(viewModelScope, repRes, onSyncReady)
        }
    }

}
