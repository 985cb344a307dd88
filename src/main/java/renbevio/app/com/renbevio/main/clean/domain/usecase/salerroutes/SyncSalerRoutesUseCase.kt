/*
 * Runs one remote-to-local sync of saler routes and reports the outcome through LiveData. The call
 * returns at once, and all the work runs in a coroutine on the IO dispatcher within the caller's
 * scope. A successful fetch replaces the stored routes. Every response type is turned into a
 * NetworkResponseInfo; postValue is used because this runs off the main thread.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncSalerRoutesUseCase(private val salerRoutesUseCase: SalerRoutesRemoteUseCase) {

    fun syncSalerRoutesByIds(authToken: String, guid: String,url: String, viewModelScope: CoroutineScope, onSyncReady : MutableLiveData<NetworkResponseInfo>) {

        viewModelScope.launch(Dispatchers.IO) {
            salerRoutesUseCase.getSalerRoutesFromApi(authToken,guid,url)
                .run {
                    when(this){
                        is NetworkResponse.Success -> {
                            // Passing true clears the route table first, so the stored routes are
                            // replaced rather than merged.
                            val saveSuccess = salerRoutesUseCase.saveSalerRoutes(body, true)
                            // The status is fixed at 200 here instead of coming from the response.
                            onSyncReady.postValue(NetworkResponseInfo(saveSuccess, 200, null))
                        }
                        is NetworkResponse.ApiError -> {
                            onSyncReady.postValue(NetworkResponseInfo(false, code, body))
                        }
                        is NetworkResponse.NetworkError -> {
                            // Network failures carry no HTTP status, so -1 marks them.
                            onSyncReady.postValue(NetworkResponseInfo(false, -1, error.message))
                        }
                        is NetworkResponse.UnknownError -> {
                            // Unknown errors are reported as 503; the message is null when there
                            // is no error object.
                            onSyncReady.postValue(NetworkResponseInfo(false, 503, error?.message))
                        }
                    }
                }

        }
    }


}
