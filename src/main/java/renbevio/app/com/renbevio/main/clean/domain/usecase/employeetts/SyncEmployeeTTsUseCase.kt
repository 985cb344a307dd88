/*
 * Runs an employee TT sync on the IO dispatcher of the given scope and reports the outcome through
 * a LiveData. It fetches through SaveEmployeeTTsUseCase and saves the body on success. Each
 * NetworkResponse variant is turned into a NetworkResponseInfo posted to onSyncReady.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncEmployeeTTsUseCase(
    private val saveEmployeeTTsUseCase: SaveEmployeeTTsUseCase
) {
    fun syncEmployeeTTs(authToken: String,
                     userGuid: String,
                     url: String,
                     viewModelScope: CoroutineScope,
                     onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The call returns at once, and the result arrives later through onSyncReady, so callers
        // must observe it rather than expect a return value.
        viewModelScope.launch(Dispatchers.IO) {

            when (val response = saveEmployeeTTsUseCase.getEmployeeTTsFromApi(authToken, userGuid, url)) {
                is NetworkResponse.Success -> {
                    val body = response.body
                    // isOk follows the save result, while httpCode is fixed at 200 whatever
                    // success code the server actually sent.
                    val isSave = saveEmployeeTTsUseCase.saveEmployeeTTs(body)
                    val responseInfo = NetworkResponseInfo(
                        isOk = isSave,
                        httpCode = 200,
                        message = null
                    )
                    // postValue is needed because this runs off the main thread, where setValue
                    // would throw.
                    onSyncReady.postValue(responseInfo)
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = response.code,
                            message = response.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // A transport failure has no HTTP status, so -1 marks it.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = response.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown errors are reported as 503, and the message may be null because
                    // error itself can be null.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = 503,
                            message = response.error?.message
                        )
                    )
                }
            }
        }
    }
}
