/*
 * Runs the formats-and-regions sync inside a scope the caller supplies. syncFormatAndRegions
 * launches on Dispatchers.IO and fetches through SaveFormatAndRegionsUseCase. It then hands the
 * response, the scope and the LiveData to loadData from BaseSyncUseCase. The onSuccess override
 * writes a fetched body to the local tables and posts the outcome.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.formatsandregions

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.FormatsAndRegionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncFormatAndRegionsUseCase(
    private val formatAndRegionsUseCase: SaveFormatAndRegionsUseCase
) : BaseSyncUseCase<FormatsAndRegionsResponse>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: FormatsAndRegionsResponse
    ) {
        val result = formatAndRegionsUseCase.savePointFormatsAndRegions(data)
        // The posted info pairs the save result, which is always true here, with code 200 and a
        // null third field. postValue allows posting from a background thread.
        onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
    }

    fun syncFormatAndRegions(
        token: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The fetch runs to completion as an argument before loadData is entered.
            loadData(
                viewModelScope,
                formatAndRegionsUseCase.loadPointFormatsAndRegionsFromApi(token, url),
                onSyncReady
            )
        }
    }

}
