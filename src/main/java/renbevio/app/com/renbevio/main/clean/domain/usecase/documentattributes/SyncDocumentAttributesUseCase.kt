/*
 * Runs one sync of document attributes in the background. syncDocumentAttributes launches an IO
 * coroutine in the caller's scope, fetches through SaveDocumentAttributesUseCase and passes the
 * NetworkResponse to the base class's loadData. The onSuccess override saves the received list and
 * reports the outcome through the shared LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.documentattributes

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocumentAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncDocumentAttributesUseCase (
    private val saveDocumentAttributesUseCase: SaveDocumentAttributesUseCase
) : BaseSyncUseCase<List<DocumentAttributesResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<DocumentAttributesResponse>
    ) {
        // Saving replaces the whole local table, so an empty server list empties it and still
        // yields true.
        val saveResult: Boolean = saveDocumentAttributesUseCase.saveDocumentAttributes(data)
        // The HTTP code is fixed at 200 rather than read from the response; postValue is used
        // because it may be called from a background thread, unlike setValue.
        onSyncReady.postValue(NetworkResponseInfo( isOk = saveResult, httpCode = 200, message = null))
    }

    /**
     * Returns at once; the outcome arrives only through onSyncReady, and the work stops if
     * viewModelScope is cancelled.
     */
    fun syncDocumentAttributes(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        //Загружаем данные с сервера
        viewModelScope.launch(Dispatchers.IO) {

            val response: NetworkResponse<List<DocumentAttributesResponse>, String> =  saveDocumentAttributesUseCase
                .getDocumentAttributesFromApi(
                    token = authToken,
                    userGuid = userGuid,
                    url = url
                )

            loadData(viewModelScope, response, onSyncReady)
        }
    }
}
