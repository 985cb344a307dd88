/*
 * Runs a full price item sync in a background coroutine and reports the outcome through a
 * LiveData. It picks the price header ids to request, fetches the items through
 * PriceItemsRemoteUseCase, and saves them on success. Each NetworkResponse case becomes a
 * NetworkResponseInfo posted to onSyncReady. The caller returns at once and gets the result later
 * from the LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceForClientTTsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeaderTwinDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllPriceItemsUseCase(
    private val priceItemsRemoteUseCase: PriceItemsRemoteUseCase,
    private val dataSourcePriceHeaderTwin: PriceHeaderTwinDataSource,
    private val dataSourcePriceForClientTTs: PriceForClientTTsDataSource
) {

    fun syncAllPriceItems(
        syncFromPoints: Boolean, authToken: String, url: String,
        viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {

        // Work runs on the IO dispatcher, so results are sent with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {

            // Header ids from the client price table come first; the twin header source is used
            // only when that list is empty.
            var priceHeaderIds = dataSourcePriceForClientTTs.getPriceHeaderIds()
            if (priceHeaderIds.isEmpty()) {
                priceHeaderIds = dataSourcePriceHeaderTwin.getPricesIds()
            }

            when (val responseGetPrices = priceItemsRemoteUseCase.getAllPriceItemsFromApi(
                authToken,
                priceHeaderIds,
                url
            )) {
                is NetworkResponse.Success -> {
                    // The same priceHeaderIds that were requested are passed on, so a points sync
                    // deletes exactly the headers it fetched.
                    val savedOk = priceItemsRemoteUseCase.savePriceItems(
                        responseGetPrices.body,
                        syncFromPoints,
                        priceHeaderIds
                    )
                    // The HTTP code is fixed at 200 here, and isOk reflects only whether saving
                    // succeeded.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = savedOk,
                            httpCode = 200,
                            message = null
                        )
                    )
                }
                is NetworkResponse.ApiError -> {
                    // The server's status code and error body are forwarded unchanged.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = responseGetPrices.code,
                            message = responseGetPrices.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // A network failure carries no HTTP status, so -1 is reported and the message
                    // comes from the thrown error.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = responseGetPrices.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // 503 is reported for an unknown error, and the message stays null when no
                    // error object is present.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = 503,
                            message = responseGetPrices.error?.message
                        )
                    )
                }
            }
        }
    }
}
