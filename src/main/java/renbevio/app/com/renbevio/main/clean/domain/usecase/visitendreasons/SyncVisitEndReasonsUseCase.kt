/*
 * Runs one sync of visit end reasons: it fetches them from the API, replaces the local table on
 * success and reports the outcome through a LiveData. The work is launched in the caller's scope,
 * so syncVisitEndReasons returns at once and observers of onSyncReady receive a
 * NetworkResponseInfo later. Cancelling that scope abandons the sync.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.visitendreasons

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_UNAVAILABLE

class SyncVisitEndReasonsUseCase(
    private val saveVisitEndReasonsUseCase: SaveVisitEndReasonsUseCase
) {

    fun syncVisitEndReasons(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The coroutine runs on Dispatchers.IO, which is why every result is delivered with
        // postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val networkResponse = saveVisitEndReasonsUseCase.getVisitEndReasonsFromApi(authToken, userGuid, url)
            when (networkResponse) {
                is NetworkResponse.Success -> {
                    // Passing true clears the stored reasons first, so the table ends up holding
                    // exactly the latest server list, or nothing if the body is empty.
                    val saveVisitEndReasonsResult = saveVisitEndReasonsUseCase.saveVisitEndReasons(networkResponse.body, true)

                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            saveVisitEndReasonsResult,
                            HttpURLConnection.HTTP_OK,
                            null
                        )
                    )
                }

                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            networkResponse.code,
                            networkResponse.body,
                        )
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // Transport failures carry no HTTP status, so -1 marks them, with the
                    // exception message as the text.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            -1,
                            networkResponse.error.message,
                        )
                    )
                }

                is NetworkResponse.UnknownError -> {
                    // Unknown failures are reported as HTTP 503, and the text may be null because
                    // the error itself is nullable.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            HTTP_UNAVAILABLE,
                            networkResponse.error?.message,
                        )
                    )
                }
            }
        }

    }
}
