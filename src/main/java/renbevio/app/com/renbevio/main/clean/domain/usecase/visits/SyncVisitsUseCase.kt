/*
 * Fetches visits from an API and stores them locally on a background coroutine, reporting the
 * outcome through a LiveData. syncDoneVisits asks SaveVisitsUseCase for the visits. It then either
 * saves the returned body or turns the error kind into a NetworkResponseInfo posted to
 * onSyncReady.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.visits

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.model.GetVisitsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

class SyncVisitsUseCase (private val saveVisitsUseCase: SaveVisitsUseCase
) {

    fun syncDoneVisits(authToken: String,
                        visitsBody: GetVisitsBody,
                        url : String,
                        viewModelScope: CoroutineScope,
                        onSyncReady: MutableLiveData<NetworkResponseInfo>){
        // The work runs on Dispatchers.IO, so results are sent with postValue, which may be called
        // off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveVisitsUseCase.getVisitsFromApi(authToken, visitsBody, url)
            // Failures carry the HTTP code and body for ApiError, -1 for NetworkError and 503 for
            // UnknownError, with the exception message where one exists.
            when (response) {
                is NetworkResponse.Success -> {
                    val isSaved = saveVisitsUseCase.saveVisits(response.body)
                    onSyncReady.postValue(NetworkResponseInfo(isSaved, HttpURLConnection.HTTP_OK, null))
                }
                is NetworkResponse.ApiError -> onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body))
                is NetworkResponse.NetworkError -> onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
                is NetworkResponse.UnknownError -> onSyncReady.postValue(NetworkResponseInfo(false, HttpURLConnection.HTTP_UNAVAILABLE, response.error?.message))
            }
        }
    }
}
