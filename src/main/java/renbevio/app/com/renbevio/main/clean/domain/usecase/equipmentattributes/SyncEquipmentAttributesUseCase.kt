/*
 * Runs an equipment attributes sync on the IO dispatcher. It fetches from the API through the save
 * use case and hands the response to the inherited loadData from BaseSyncUseCase. The onSuccess
 * override stores the data and posts the outcome to the LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.equipmentattributes

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncEquipmentAttributesUseCase(
    private val saveEquipmentAttributesUseCase: SaveEquipmentAttributesUseCase
) : BaseSyncUseCase<List<EquipmentAttributesResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<EquipmentAttributesResponse>
    ) {
        val result = saveEquipmentAttributesUseCase.saveEquipmentAttributes(data)

        // postValue is used because this can run off the main thread. The code is fixed at 200,
        // and the flag is the save result, which is always true.
        onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
    }

    //для синхронизации equipmentAttributes с сервером
    fun syncEquipmentAttributes(
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val responseFromApi = saveEquipmentAttributesUseCase.getEquipmentAttributesFromApi(authToken, url)

            loadData(viewModelScope, responseFromApi, onSyncReady)
        }
    }
}
