/*
 * Backs the neural networks screen with three jobs. It builds a grouped list of downloaded and
 * not-downloaded networks from the DAO, deletes a network's local files and marks it not
 * downloaded, and starts a server sync whose result the use case reports through onSyncReady.
 * deleteNeuralFile only posts needRefresh and does not rebuild the list itself.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.NeuralNetworksDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.NeuralItemViewDto
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.SyncNeuralNetworksUseCase
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NeuralNetworksViewModel(
    app: Application,
    private val syncNeuralNetworksUseCase: SyncNeuralNetworksUseCase,
    val neuralNetworksDao: NeuralNetworksDao
) : AndroidViewModel(app) {

    /**
     * Starts as an empty list so observers get a non-null value before the first load.
     */
    private val _userNeuralNetworks = MutableLiveData<ArrayList<NeuralItemViewDto>>(ArrayList())
    val userNeuralNetworks: LiveData<ArrayList<NeuralItemViewDto>> get() = _userNeuralNetworks
    var onSyncReady = MutableLiveData<NetworkResponseInfo>()
    var needRefresh = MutableLiveData<Boolean>()

    /**
     * Flattens both groups into one list, with a header item (first constructor argument true)
     * before each group; available networks come before installed ones. For example, two available
     * networks and none installed give three items: one header plus two rows. The DAO calls run on
     * the caller's thread, and postValue lets this be called off the main thread.
     */
    fun loadNeuralNetworksFromDb() {
        val listNeural = ArrayList<NeuralItemViewDto>()

        val strAvailable = App.getApp().getString(R.string.neural_networks_available)
        val availableGroup = NeuralItemViewDto(true, strAvailable)
        val localAvailableNeural = neuralNetworksDao.loadNotDownloadedNetworks()
        // A group with no rows gets no header, so an empty database yields an empty list.
        if (!localAvailableNeural.isEmpty()) {
            listNeural.add(availableGroup)
            listNeural.addAll(localAvailableNeural)
        }

        val strInstalled = App.getApp().getString(R.string.neural_networks_installed)
        val installedGroup = NeuralItemViewDto(true, strInstalled)
        val localInstalledNeural = neuralNetworksDao.loadDownloadedNetworks()
        if (!localInstalledNeural.isEmpty()) {
            listNeural.add(installedGroup)
            listNeural.addAll(localInstalledNeural)
        }

        _userNeuralNetworks.postValue(listNeural)
    }

    fun deleteNeuralFile(neuralDbItem: NeuralItemViewDto) {
        // Both the in-memory flag and the database row are cleared before the files are removed.
        neuralDbItem.downloaded = 0
        neuralNetworksDao.setNotDownloaded(neuralDbItem.neuralNetworkId)
        // A null path is skipped, so a network missing either file still gets reset.
        if (neuralDbItem.nnLocalPath != null) {
            val nnFile = File(neuralDbItem.nnLocalPath)
            FileUtils.deleteFile(nnFile)
        }
        if (neuralDbItem.configLocalPath != null) {
            val configFile = File(neuralDbItem.configLocalPath)
            FileUtils.deleteFile(configFile)
        }
        needRefresh.postValue(true)
    }

    fun syncWithServer() {
        val syncService =
            Q.getSyncServiceByName("MobileNeuralNetworks", 1)
        // A missing URL becomes an empty string, which is still passed to the use case.
        val syncServiceUrl: String = syncService.url ?: ""
        viewModelScope.launch(Dispatchers.Main) {
            syncNeuralNetworksUseCase.syncNeuralNetworks(
                EncryptedPreferences.networkToken,
                syncServiceUrl,
                viewModelScope,
                onSyncReady
            )
        }
    }
}
