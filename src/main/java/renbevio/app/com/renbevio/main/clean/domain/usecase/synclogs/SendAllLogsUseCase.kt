/*
 * Uploads the pending synchronization logs and, once the server accepted them, finishes them on
 * the device, posting the outcome to a LiveData. The work runs in the caller's scope on the IO
 * dispatcher, and both the upload and the finishing step go through FinishAndSendLogsUseCase.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the synchronization logs not sent yet; once the server took them they are marked sent and
 * cleared.
 */
class SendAllLogsUseCase(
    private val finishAndSendLogsUseCase: FinishAndSendLogsUseCase
) {

    fun sendSyncLogs(
        authToken: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // postValue is needed because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val networkResponse = finishAndSendLogsUseCase.sendAllLogs(authToken)) {
                is NetworkResponse.Success -> {
                    // Finishing waits for Success, so after any failure the logs stay pending for
                    // the next upload.
                    val finished = finishAndSendLogsUseCase.finishSendSyncLogs()
                    onSyncReady.postValue(NetworkResponseInfo(finished, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    // Failures map as in the other sync use cases: the server code and body, -1
                    // when there is no answer, and 503 for an unknown error.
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
