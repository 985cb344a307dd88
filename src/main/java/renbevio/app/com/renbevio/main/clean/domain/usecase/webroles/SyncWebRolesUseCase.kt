/*
 * Runs one web-roles sync on a scope the caller gives and reports the outcome through LiveData. It
 * fetches through SaveWebRolesUseCase. On success it replaces the local roles by saving with table
 * clearing. Each result variant becomes a NetworkResponseInfo of success flag, code and message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.webroles

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncWebRolesUseCase(
    private val saveWebRolesUseCase: SaveWebRolesUseCase
) {
    fun syncWebRoles(authToken: String, userGuid: String, url: String, viewModelScope: CoroutineScope,
                     onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        // Runs on the IO dispatcher, so results are sent with postValue, which may be called off
        // the main thread; cancelling the scope stops the sync.
        viewModelScope.launch(Dispatchers.IO) {
            val respNetwork = saveWebRolesUseCase.getWebRolesFromApi(authToken, userGuid, url)
            when (respNetwork) {
                is NetworkResponse.Success ->  {
                    val saved = saveWebRolesUseCase
                        .saveWebRoles(respNetwork.body, true)
                    // Reports code 200 whatever status the server actually sent.
                    onSyncReady.postValue(NetworkResponseInfo(saved, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, respNetwork.code, respNetwork.body))
                }
                is NetworkResponse.NetworkError -> {
                    // A transport failure is reported with code -1 and the exception message.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, respNetwork.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    // Reports 503 with a message that may be null.
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, respNetwork.error?.message))
                }
                else -> {}
            }
        }
    }
}
