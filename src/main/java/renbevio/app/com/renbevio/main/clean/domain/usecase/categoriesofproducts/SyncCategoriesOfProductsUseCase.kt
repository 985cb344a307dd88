/*
 * Syncs categories on an IO coroutine: it fetches from the API through the save use case and hands
 * the response to the inherited loadData. The onSuccess override of the base hook stores the
 * received list and posts the outcome to the caller's LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.categoriesofproducts

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CategoriesOfProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncCategoriesOfProductsUseCase(
    private val saveCategoriesOfProductsUseCase: SaveCategoriesOfProductsUseCase
): BaseSyncUseCase<List<CategoriesOfProductsResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<CategoriesOfProductsResponse>
    ) {
        val result = saveCategoriesOfProductsUseCase.saveCategoriesOfProducts(data)
        // postValue can be called from any thread and delivers the value on the main thread. The
        // code is fixed at 200, and the first field is true because the save method only returns
        // true.
        onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
    }

    fun syncCategoriesOfProducts(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The work runs on Dispatchers.IO inside the caller's scope, so cancelling that scope also
        // cancels the fetch. The same scope is passed on to loadData.
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveCategoriesOfProductsUseCase.getCategoriesOfProductsFromApi(
                authToken, userGuid, url
            )

            loadData(
                viewModelScope = viewModelScope,
                response = response,
                onSyncReady = onSyncReady
            )
        }
    }
}
