/*
 * Syncs smart-camera classes by fetching them on the IO dispatcher and passing the raw response to
 * loadData from BaseSyncUseCase. This class supplies the onSuccess override that saves the list
 * and posts the result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SmartCameraClassResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncSmartCameraClassUseCase(
    private val saveSmartCameraClassUseCase: SaveSmartCameraClassUseCase
) : BaseSyncUseCase<List<SmartCameraClassResponse>>() {

    /**
     * Replaces the local table through saveSmartCameraClass and posts 200, with isOk taken from
     * its result. postValue allows this to run off the main thread.
     */
    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<SmartCameraClassResponse>
    ) {
        val result = saveSmartCameraClassUseCase.saveSmartCameraClass(data)

        onSyncReady.postValue(
            NetworkResponseInfo(
                isOk = result,
                httpCode = 200,
                message = null
            )
        )
    }

    fun syncSmartCameraClass(
        authToken: String,
        url: String,
        translation: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The loader takes translation before url, while this method receives url before
            // translation. Keep the argument order as it is here when editing.
            val response = saveSmartCameraClassUseCase.loadSmartCameraClassFromApi(authToken, translation, url)
            loadData(
                viewModelScope = viewModelScope,
                response = response,
                onSyncReady = onSyncReady
            )
        }
    }
}
