/*
 * Downloads the traditional-trade products for a user and replaces the local copy with them,
 * reporting the outcome through a LiveData. The one method launches a coroutine in the caller's
 * scope on the IO dispatcher. It asks ProductsForTraditionalInsertUseCase for the list. Only on
 * success does it hand the list back to that use case to save, with the table cleared first, so a
 * failed download keeps the old products.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.products

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncTraditionalProductsUseCase(
    private val productsForTraditionalInsertUseCase: ProductsForTraditionalInsertUseCase
) {

    fun syncAllProductsForTraditionalTrade(
        authToken: String,
        userGuid: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        url: String
    ) {
        // Cancelling the given scope stops both the download and the save. Results go through
        // postValue because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val networkResponse = productsForTraditionalInsertUseCase.getAllProductsFromApi(authToken, userGuid, url)) {
                is NetworkResponse.Success -> {
                    val wasInserted = productsForTraditionalInsertUseCase.saveProducts(networkResponse.body, true)
                    // Every success reports 200, whatever status the server sent, together with
                    // the save result.
                    onSyncReady.postValue(NetworkResponseInfo(wasInserted, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, networkResponse.code, networkResponse.body))
                }
                is NetworkResponse.NetworkError -> {
                    // -1 marks a failure with no server answer, and UnknownError is reported as
                    // 503. Both carry the exception message, which may be null for the unknown
                    // case.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, networkResponse.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, networkResponse.error?.message))
                }
            }
        }
    }
}
