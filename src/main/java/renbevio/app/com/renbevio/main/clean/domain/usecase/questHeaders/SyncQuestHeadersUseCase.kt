/*
 * Downloads the quest headers and replaces the stored ones, posting the result to a LiveData. The
 * work is launched in the caller's scope on the IO dispatcher through SaveQuestHeadersUseCase. Its
 * save step runs only after a successful response, with clearing on, so any failure keeps the
 * previous headers.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncQuestHeadersUseCase(
    private val saveQuestHeadersUseCase: SaveQuestHeadersUseCase
) {

    fun syncQuestHeaders(
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // postValue is needed because this coroutine runs off the main thread. Cancelling the
        // scope cancels it.
        viewModelScope.launch(Dispatchers.IO) {
            when (val networkResponse = saveQuestHeadersUseCase.getQuestHeadersFromApi(authToken, url)) {
                is NetworkResponse.Success -> {
                    val wasInserted = saveQuestHeadersUseCase.saveQuestHeaders(networkResponse.body, true)
                    onSyncReady.postValue(NetworkResponseInfo(wasInserted, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    // On failure the flag is false: ApiError gives the server code and body, a
                    // network error gives -1, and an unknown error gives 503.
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
