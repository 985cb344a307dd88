/*
 * Pulls the list of warehouse remains from a remote repository and writes it into the local
 * repository on a background coroutine. syncWarehouseRemains fetches the NetworkResponse and hands
 * it, with the caller's LiveData, to the inherited loadData. onSuccess overrides the
 * BaseSyncUseCase hook that is typed on the same list.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.warehouseremains

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehouseRemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsLocalRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

class SyncWarehouseRemainsUseCase (
    private val repoRemoteWarehouseRemains: WarehouseRemainsRemoteRepository,
    private val repoLocalWarehouseRemains: WarehouseRemainsLocalRepository
): BaseSyncUseCase<List<WarehouseRemainsResponse>>() {

    private suspend fun loadWarehouseRemainsFromApi(authToken: String,
                                              url :String): NetworkResponse<List<WarehouseRemainsResponse>, String> {
        return repoRemoteWarehouseRemains.getAllWarehouseRemains(authToken, url)
    }

    /**
     * The first field comes straight from insertResponseList. The code is HTTP_OK whatever that
     * result is, and no error text is set.
     */
    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<WarehouseRemainsResponse>
    ) =
        onSyncReady.postValue(NetworkResponseInfo(repoLocalWarehouseRemains.insertResponseList(data), HttpURLConnection.HTTP_OK, null))

    fun syncWarehouseRemains(authToken: String,
                             url :String,
                             viewModelScope: CoroutineScope,
                             onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        // The fetch and loadData both run inside this IO coroutine, so cancelling viewModelScope
        // stops the whole sync.
        viewModelScope.launch(Dispatchers.IO) {

            val response = loadWarehouseRemainsFromApi(authToken,url)
            loadData(viewModelScope, response, onSyncReady)

        }
    }
}
