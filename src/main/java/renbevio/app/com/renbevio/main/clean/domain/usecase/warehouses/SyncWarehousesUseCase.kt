/*
 * Runs a warehouse sync. It fetches the list through SaveWarehousesUseCase and passes the response
 * and onSyncReady to the base class's loadData. The onSuccess override stores a received list
 * through saveWarehouses and posts a NetworkResponseInfo with code 200 to onSyncReady.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehousesResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncWarehousesUseCase(private val warehousesUseCase: SaveWarehousesUseCase) :
    BaseSyncUseCase<List<WarehousesResponse>>() {
    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<WarehousesResponse>
    ) {
        // postValue can be called from a background thread, unlike setValue; the flag is always
        // true here.
        onSyncReady.postValue(NetworkResponseInfo(warehousesUseCase.saveWarehouses(data), 200, null))
    }

    fun syncWarehouses(
        authToken: String, userGuid: String, url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {

        // The request runs on the IO dispatcher inside viewModelScope, so it is cancelled with
        // that scope.
        viewModelScope.launch(Dispatchers.IO) {
            val response = warehousesUseCase.loadWarehousesFromApi(authToken, userGuid, url)
            loadData(viewModelScope, response, onSyncReady)
        }


    }

}
