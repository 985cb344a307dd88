/*
 * Runs a client sync in the caller's coroutine scope and reports the outcome through a LiveData as
 * a NetworkResponseInfo. The flow is fetch, then save on success, then post. Each NetworkResponse
 * variant maps to a success flag, a code and a message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.clients

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncClientsUseCase(
    private val clientsUseCase: SaveClientsUseCase,
) {

    fun syncClientsByIds(
        syncFromPoints: Boolean,
        authToken: String,
        clientIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // When syncing from points with no ids, success is posted without any network or database
        // work. With syncFromPoints false, an empty list still reaches the API and can clear the
        // whole table.
        if (clientIds.isEmpty() && syncFromPoints) {
            onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
        } else {
            // postValue is used because the work runs on an IO thread rather than the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                val result = clientsUseCase.getClientsFromApi(authToken, clientIds, url)
                when (result) {
                    is NetworkResponse.Success -> {
                        // Exceptions thrown while saving are not caught here, so no result is
                        // posted for them.
                        val res = clientsUseCase.saveClients(
                            result.body,
                            syncFromPoints,
                            clientIds
                        )
                        onSyncReady.postValue(NetworkResponseInfo(res, 200, null))
                    }
                    is NetworkResponse.ApiError -> {
                        onSyncReady.postValue(NetworkResponseInfo(false, result.code, result.body))
                    }
                    is NetworkResponse.NetworkError -> {
                        // A code of -1 marks a connection failure, and the exception message is
                        // passed as the message.
                        onSyncReady.postValue(NetworkResponseInfo(false, -1, result.error.message))
                    }
                    is NetworkResponse.UnknownError -> {
                        // An unknown error is reported as code 503, and its message is null
                        // whenever the error is null.
                        onSyncReady.postValue(NetworkResponseInfo(false, 503, result.error?.message))
                    }
                }
            }
        }

    }
}
