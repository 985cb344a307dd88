/*
 * Syncs sale plans in the caller's coroutine scope on the IO dispatcher: it fetches the plans
 * through SaveSalePlansUseCase and hands the response to the inherited loadData. The onSuccess
 * override saves the list and posts a NetworkResponseInfo to the given LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.saleplans

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlansResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncSalePlansUseCase (
    private val saveSalePlansUseCase: SaveSalePlansUseCase
) : BaseSyncUseCase<List<SalePlansResponse>>() {

    /**
     * The list is saved before anything is posted, and the save result fills the first field next
     * to status 200 and null; postValue is used because this can run off the main thread.
     */
    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<SalePlansResponse>
    ) {
        onSyncReady.postValue(
            NetworkResponseInfo(
                saveSalePlansUseCase.saveSalePlans(data),
                200,
                null
            )
        )
    }

    fun syncSalePlans(
        authToken: String,
        userGuid: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        url: String
    ) {
        // The work is tied to the passed scope, so cancelling that scope also cancels a sync that
        // is still running.
        viewModelScope.launch(Dispatchers.IO) {
            val response: NetworkResponse<List<SalePlansResponse>, String>
                = saveSalePlansUseCase.loadSalePlansFromApi(authToken, UserGuidBody(userGuid), url)
            loadData(viewModelScope, response, onSyncReady)
        }
    }

}
