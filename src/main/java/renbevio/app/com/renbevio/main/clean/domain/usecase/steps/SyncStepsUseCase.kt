/*
 * Launches one step sync on the IO dispatcher of the given scope, fetching through
 * SaveStepsUseCase, replacing the local table on success and posting a NetworkResponseInfo to
 * onSyncReady. The function itself returns immediately, so results arrive only through the
 * LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.steps

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncStepsUseCase(
        private val saveStepsUseCase: SaveStepsUseCase,
) {

    fun syncSteps( authToken : String,
    url : String,
    viewModelScope: CoroutineScope,
    onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            val networkResponse = saveStepsUseCase.getStepsFromApi(authToken, url)
            // Success reports 200 with the insert flag; an API error keeps its code and body; a
            // network error uses -1; an unknown error uses 503 with a message that may be null.
            when(networkResponse){
                is NetworkResponse.Success -> {

                    val wasInserted = saveStepsUseCase.saveSteps(networkResponse.body, true)
                    onSyncReady.postValue(NetworkResponseInfo(wasInserted, 200, null))
                }

                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, networkResponse.code, networkResponse.body))
                }
                is NetworkResponse.NetworkError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, networkResponse.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, networkResponse.error?.message))
                }
            }
        }
    }
}
