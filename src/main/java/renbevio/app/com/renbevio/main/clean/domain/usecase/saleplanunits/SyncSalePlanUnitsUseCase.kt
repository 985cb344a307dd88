/*
 * Mirrors the sale plan sync for units: it launches on the IO dispatcher in the caller's scope,
 * fetches with the token and URL only, with no user guid, and passes the response to the inherited
 * loadData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.saleplanunits

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlanUnitsResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncSalePlanUnitsUseCase (
    private val saveSalePlanUnitsUseCase: SaveSalePlanUnitsUseCase
) : BaseSyncUseCase<List<SalePlanUnitsResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<SalePlanUnitsResponse>
    ) {
        // The save runs first, and its result is posted with status 200 and a null third field
        // through postValue, which can be called from the IO thread.
        onSyncReady.postValue(
            NetworkResponseInfo(
                saveSalePlanUnitsUseCase.saveSalePlanUnits(data),
                200,
                null
            )
        )
    }

    fun syncSalePlanUnits(
        authToken: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        url: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveSalePlanUnitsUseCase.loadSalePlanUnitsFromApi(authToken, url)
            loadData(viewModelScope, response, onSyncReady)
        }
    }

}
