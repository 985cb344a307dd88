/*
 * Runs one balances sync in the background and reports its outcome through LiveData instead of a
 * return value. The call returns at once. The coroutine fetches balances and saves them only on
 * success. Each NetworkResponse variant is turned into a NetworkResponseInfo that holds a success
 * flag, a status code and an optional message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.balances

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.BalancesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncBalancesUseCase(
    private val saveBalancesUseCase: SaveBalancesUseCase
) {

    fun syncBalancesByIds(
        syncFromPoints: Boolean,
        authToken: String,
        url: String,
        clientIds: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Runs in the caller's scope on the IO dispatcher, so cancelling that scope stops the sync
        // and no result is posted.
        viewModelScope.launch(Dispatchers.IO) {

            val result: NetworkResponse<List<BalancesResponse>, String> =
                saveBalancesUseCase.getBalancesFromApi(
                    token = authToken,
                    url = url,
                    clientIds = clientIds
                )

            when (result) {
                is NetworkResponse.Success -> {

                    val savingResult = saveBalancesUseCase.saveBalances(
                        balancesList = result.body,
                        syncFromPoints = syncFromPoints,
                        clientIds = clientIds
                    )

                    // postValue is used because this code runs off the main thread. The code is
                    // HTTP 200 even if saving reports false.
                    onSyncReady.postValue(
                        NetworkResponseInfo(savingResult, HttpURLConnection.HTTP_OK, null)
                    )
                }
                is NetworkResponse.ApiError -> {
                    // Passes on the server's status code and error body as the message.
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, result.code, result.body)
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // A code of -1 marks a failure with no HTTP status and carries the exception's
                    // message.
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, -1, result.error.message)
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown failures are reported as HTTP 503. The message may be null because
                    // the error itself is nullable.
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, HttpURLConnection.HTTP_UNAVAILABLE, result.error?.message)
                    )
                }
            }
        }
    }
}
