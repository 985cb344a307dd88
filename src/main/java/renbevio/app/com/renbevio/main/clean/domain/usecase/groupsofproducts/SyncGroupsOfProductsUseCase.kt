/*
 * Syncs product groups for a caller's CoroutineScope and reports the outcome through LiveData.
 * syncGroupsOfProducts fetches the groups on the IO dispatcher and passes the NetworkResponse to
 * the inherited loadData. onSuccess is the override that saves the list through
 * SaveGroupsOfProductsUseCase and posts the result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.groupsofproducts

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.GroupsOfProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncGroupsOfProductsUseCase (
    private val saveGroupsOfProductsUseCase: SaveGroupsOfProductsUseCase
): BaseSyncUseCase<List<GroupsOfProductsResponse>>() {
    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<GroupsOfProductsResponse>,
    ) {
        val dataSaved = saveGroupsOfProductsUseCase.saveGroupsOfProducts(data)
        // postValue is used because this can run off the main thread; the status is always 200
        // with a null third argument.
        onSyncReady.postValue(NetworkResponseInfo(dataSaved, 200, null))
    }

    fun syncGroupsOfProducts(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        // The job belongs to the passed scope, so cancelling that scope also cancels the fetch and
        // save.
        viewModelScope.launch(Dispatchers.IO) {
            val resultResponse =
                saveGroupsOfProductsUseCase.getGroupsOfProductsFromApi(authToken, userGuid, url)
            loadData(viewModelScope, resultResponse, onSyncReady)
        }
    }
}
