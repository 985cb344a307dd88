/*
 * Fetches storage files from the API for a quest-headers request body and saves them locally,
 * reporting the outcome through a LiveData. syncStorageFiles starts the work on the IO dispatcher
 * in the caller's scope and hands the raw response to the inherited loadData. onSuccess overrides
 * the base hook: it persists a fetched list and posts the save result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StorageFilesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.DocumentByQuestHeadersBody
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncStorageFilesByQuestHeadersUseCase(
    private val saveStorageFilesUseCase: SaveStorageFilesUseCase
) : BaseSyncUseCase<List<StorageFilesResponse>>() {

    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>,
                                   data: List<StorageFilesResponse>) {
        // The save flag is passed as false here, whereas SyncStorageFilesUseCase passes the
        // inverse of onlyBySalePoint.
        val result = saveStorageFilesUseCase.saveStorageFiles(data, false)
        // isOk reports the local save result, not the HTTP call; postValue lets this be called
        // from a background thread.
        onSyncReady.postValue(NetworkResponseInfo(isOk = result, httpCode = 200, message = null))
    }

    fun syncStorageFiles(
        authToken: String,
        url: String,
        documentByQuestHeadersBody: DocumentByQuestHeadersBody,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveStorageFilesUseCase.getStorageFilesFromApiByQuestHeaders(authToken, url, documentByQuestHeadersBody)
            loadData(viewModelScope, response, onSyncReady)
        }
    }
}
