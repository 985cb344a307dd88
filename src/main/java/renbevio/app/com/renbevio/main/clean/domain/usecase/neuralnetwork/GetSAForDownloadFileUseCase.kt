/*
 * Requests a download address for one stored file and reports it through LiveData.
 * getUrlFileForLoad runs the remote call on the IO dispatcher inside the caller's scope and passes
 * the response to the inherited loadData. onSuccess posts the address as the last field of the
 * result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetSAForDownloadFileUseCase(
    private val saveNeuralNetworksUseCase: SaveNeuralNetworksUseCase
) : BaseSyncUseCase<String>() {
    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>, data: String) {
        // postValue is used because this runs off the main thread. The status is fixed at true and
        // 200, and the address goes in the fifth argument.
        onSyncReady.postValue(NetworkResponseInfo(true, 200, null, "", data))
    }

    fun getUrlFileForLoad(authToken: String, url: String, blobName: String, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveNeuralNetworksUseCase.getNeuralFileUrlSas(authToken, blobName, url)
            loadData(viewModelScope, response, onSyncReady)
        }
    }
}
