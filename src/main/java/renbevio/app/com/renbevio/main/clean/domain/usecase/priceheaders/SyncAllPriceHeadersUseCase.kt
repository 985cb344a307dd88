/*
 * Refreshes all price headers. It gathers price ids from local data, fetches headers for them
 * through PriceHeadersRemoteUseCase, replaces the stored headers on success and posts the outcome
 * to the caller's LiveData. It runs on Dispatchers.IO inside the caller's scope, so completion is
 * visible only through onSyncReady.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceForClientTTsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeaderTwinDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllPriceHeadersUseCase (private val priceHeadersUseCase: PriceHeadersRemoteUseCase,
                                  private val dataSourcePriceHeaderTwin: PriceHeaderTwinDataSource,
                                  private val dataSourcePriceForClientTTs: PriceForClientTTsDataSource){

    fun syncAllPriceHeadersByIds(authToken: String, url: String, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {

        viewModelScope.launch(Dispatchers.IO) {

            val priceHeaderIds = dataSourcePriceForClientTTs.getPriceHeaderIds()
            // Ids from the price-for-client TT data take precedence; twin price ids are used only
            // when that list is empty. No empty check follows, so an empty id list is still sent
            // to the API.
            val pricesIds =  if (priceHeaderIds.isEmpty()) dataSourcePriceHeaderTwin.getPricesIds() else priceHeaderIds

            val response = priceHeadersUseCase.getAllPriceHeadersFromApi(authToken, pricesIds,url)

            // The error mapping matches the client TT sync: -1 for network errors and 503 for
            // unknown errors.
            when (response) {
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(isOk = false,
                        httpCode = response.code, message = response.body))
                }
                is NetworkResponse.NetworkError -> {
                    onSyncReady.postValue(NetworkResponseInfo(isOk = false,
                        httpCode = -1, message = response.error.message))
                }
                is NetworkResponse.Success -> {
                    // clearTables = true wipes the local headers before inserting, so headers
                    // missing from this response are removed.
                    val save = priceHeadersUseCase.savePriceHeaders(response.body, clearTables = true)
                    onSyncReady.postValue(NetworkResponseInfo(isOk = save, httpCode = 200, null))
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(NetworkResponseInfo(isOk = false,
                        httpCode = 503, message = response.error?.message))
                }
            }
        }
    }
}
