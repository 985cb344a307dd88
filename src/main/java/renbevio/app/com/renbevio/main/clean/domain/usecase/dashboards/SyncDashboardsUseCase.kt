/*
 * Loads dashboards through SaveDashboardsUseCase and passes the response to
 * BaseSyncUseCase.loadData. The onSuccess override then saves the data and posts the result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.dashboards

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DashboardResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncDashboardsUseCase(
    private val saveDashboardsUseCase: SaveDashboardsUseCase,
) : BaseSyncUseCase<List<DashboardResponse>>() {

    /**
     * Saves the data first, then posts the save result with code 200 and no message.
     */
    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<DashboardResponse>
    ) {
        onSyncReady.postValue(
            NetworkResponseInfo(saveDashboardsUseCase.saveDashboards(data), 200, null)
        )
    }

    fun syncDashboards(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The API call in the response argument finishes inside this IO coroutine before
            // loadData starts, so loadData receives a completed NetworkResponse rather than a
            // pending request.
            loadData(
                viewModelScope = viewModelScope,
                response = saveDashboardsUseCase.loadDashboardsFromApi(authToken, UserGuidBody(userGuid), url),
                onSyncReady = onSyncReady
            )
        }
    }
}
