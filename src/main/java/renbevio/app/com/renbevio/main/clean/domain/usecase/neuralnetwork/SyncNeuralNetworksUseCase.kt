/*
 * Fetches the neural network list for this device and stores it locally. syncNeuralNetworks builds
 * the request body from the app's version numbers on the calling thread. It then, on the IO
 * dispatcher in the caller's scope, asks SaveNeuralNetworksUseCase for the list and hands the
 * response to the inherited loadData. onSuccess saves the list and posts the result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NeuralNetworksResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.NeuralNetworkPostBody
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncNeuralNetworksUseCase(
    private val saveNeuralNetworksUseCase: SaveNeuralNetworksUseCase
) : BaseSyncUseCase<List<NeuralNetworksResponse>>() {
    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>, data: List<NeuralNetworksResponse>) {
        // The success flag comes from saveNeuralNetworks, which returns true or throws. The save
        // finishes before postValue, so observers see the store already updated.
        onSyncReady.postValue(NetworkResponseInfo(saveNeuralNetworksUseCase.saveNeuralNetworks(data), 200, null))
    }

    fun syncNeuralNetworks(authToken: String, url: String, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        val versionNumbers = DeviceInfoHelper.getVersionNumbers(App.getApp())
        val body = NeuralNetworkPostBody("android", versionNumbers)
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveNeuralNetworksUseCase.loadNeuralNetworksFromApi(authToken, body, url)
            loadData(viewModelScope, response, onSyncReady)
        }
    }
}
