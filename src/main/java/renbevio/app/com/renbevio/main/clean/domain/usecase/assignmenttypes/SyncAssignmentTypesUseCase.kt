/*
 * Fetches assignment types on the IO dispatcher and turns each NetworkResponse variant into a
 * NetworkResponseInfo posted to onSyncReady. A success replaces the local table with the fetched
 * list. An ApiError reports the server's own code and body. A NetworkError reports -1 with the
 * exception message. An UnknownError reports 503 with a message that may be null.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.assignmenttypes

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAssignmentTypesUseCase(
    private val saveAssignmentTypesUseCase: SaveAssignmentTypesUseCase
) {

    fun syncAssignmentTypes(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response =
                saveAssignmentTypesUseCase.getAssignmentTypesFromApi(authToken, userGuid, url)) {
                is NetworkResponse.Success -> {
                    val res = saveAssignmentTypesUseCase.saveAssignmentTypes(
                        response.body,
                        true
                    )
                    onSyncReady.postValue(NetworkResponseInfo(res, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            response.code,
                            response.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // -1 marks a failure that has no HTTP status, which keeps it apart from the
                    // real codes passed through by ApiError.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            -1,
                            response.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // The 503 is a fixed code, not one received from the server. The message may
                    // be null because error is nullable here.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            503,
                            response.error?.message
                        )
                    )
                }
            }
        }
    }

}
