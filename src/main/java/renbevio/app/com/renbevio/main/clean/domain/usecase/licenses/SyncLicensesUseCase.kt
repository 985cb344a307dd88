/*
 * Runs a licence sync in a scope the caller supplies. The licence API request is made in a
 * coroutine on the IO dispatcher, and its NetworkResponse goes to the inherited loadData with the
 * scope and the LiveData. The onSuccess override saves the list and posts the outcome.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.licenses

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LicensesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncLicensesUseCase(private val licensesUseCase: SaveLicensesUseCase) : BaseSyncUseCase<List<LicensesResponse>>() {

    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>, data: List<LicensesResponse>) {
        // Posts a status carrying the save result, a fixed 200 code and null as the third field.
        // postValue may be called from a background thread.
        onSyncReady.postValue(NetworkResponseInfo(licensesUseCase.saveLicenses(data), 200, null))
    }

    fun syncLicenses(authToken: String, userGuid: String, clientIds: List<String>, url: String, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            loadData(
                viewModelScope,
                licensesUseCase.loadLicensesFromApi(
                    authToken,
                    userGuid,
                    clientIds,
                    url
                ),
                onSyncReady
            )
        }
    }
}
