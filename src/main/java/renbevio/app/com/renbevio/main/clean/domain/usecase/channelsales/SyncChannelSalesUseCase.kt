/*
 * Performs one sales-channel sync as a coroutine on Dispatchers.IO inside the scope the caller
 * supplies. It fetches through SaveChannelSalesUseCase; on Success it clears and refills the local
 * table, and in every case it reports a NetworkResponseInfo via onSyncReady. syncChannelSales
 * itself returns before any of this finishes, so the LiveData is the only channel for the outcome.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.channelsales

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncChannelSalesUseCase(
    private val saveChannelSalesUseCase: SaveChannelSalesUseCase
) {

    fun syncChannelSales(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Because this block runs on an IO thread, LiveData updates must go through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val channelSalesResponse = saveChannelSalesUseCase.getChannelSalesFromApi(
                authToken,
                userGuid,
                url
            )
            val result: Boolean
            when (channelSalesResponse) {
                is NetworkResponse.Success -> {
                    // True clears the table before inserting, so each sync replaces the stored
                    // channels. saveChannelSales only ever returns true, so a Success always posts
                    // a successful result.
                    result = saveChannelSalesUseCase.saveChannelSales(
                        channelSalesResponse.body,
                        true
                    )
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            result,
                            200,
                            null
                        )
                    )
                }
                is NetworkResponse.ApiError -> {
                    // On an API error, the server's own status code and error body are passed on.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            channelSalesResponse.code,
                            channelSalesResponse.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // A network failure has no HTTP status, so -1 signals it, along with the
                    // exception message.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            -1,
                            channelSalesResponse.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // An unknown error is mapped to 503. Its message can be null, since error is
                    // nullable in this case.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            503,
                            channelSalesResponse.error?.message
                        )
                    )
                }
            }
        }
    }
}
