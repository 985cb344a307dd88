package renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.businessLayer.json_objects.WarehouseRemainsDocs
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSendDataUseCase
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendWarehouseRemainsUseCase(
    private val warehouseRemainsRemoteRepository: WarehouseRemainsRemoteRepository,
    private val docWarehouseRemainsDao: DocWarehouseRemainsDao,
    private val docWarehouseRemainsItemsDao: DocWarehouseRemainsItemDao
) :
    BaseSendDataUseCase() {

    fun sendWarehouseRemainsDocs(
        viewModelScope: CoroutineScope,
        onSendReady: MutableLiveData<NetworkResponseInfo>
    ) {

        //We check if the model has pending warehouseRemains reports
        val hasNotProcessedWarehouseRemains = docWarehouseRemainsDao.hasNotSentDocs()
        // This check runs on the caller's thread, so nothing is launched when no unsent documents
        // exist.
        if (!hasNotProcessedWarehouseRemains) return

        viewModelScope.launch(Dispatchers.IO) {
            val docs = WarehouseRemainsDocs.getAllNotSentWarehouseRemainsDocs(docWarehouseRemainsDao)
            // Checked again because the documents are fetched by a separate query after the
            // launch.
            if (docs.isEmpty()) return@launch

            val url = docWarehouseRemainsDao.getUrl()

            val response = warehouseRemainsRemoteRepository.sendWarehouseRemainsRequest(
                EncryptedPreferences.getNetworkToken(),
                docs,
                url
            )

            // Handling of the response, including calling onSuccess, is left to the base class.
            sendData(viewModelScope, response, onSendReady)
            // Only the documents of this request are marked, so one saved while it ran stays unsent.
            // Item rows are marked before their parent document.
            if (response is NetworkResponse.Success) {
                docs.forEach {
                    docWarehouseRemainsItemsDao.updateAllNotSentDocs(it.id)
                    docWarehouseRemainsDao.updateAllNotSentDocs(it.id)
                }
            }
        }
    }

    /**
     * The documents are marked as sent in sendWarehouseRemainsDocs, after the response arrives, as
     * only that call holds the documents it sent.
     */
    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>) {
    }
}
