/*
 * Synchronises document types for one user. syncDocTypes starts an IO coroutine in the given
 * scope, gets the API response through the save use case and passes it to the inherited loadData.
 * onSuccess saves the received list and posts the result with code 200.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.doctypes

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncDocTypesUseCase(private val saveDocTypesUseCase: SaveDocTypesUseCase) :
    BaseSyncUseCase<List<DocTypesResponse>>() {


    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<DocTypesResponse>
    ) {
       // saveDocTypes clears the table first, so this post follows a full replace. It returns true
       // on every path that completes.
       onSyncReady.postValue(NetworkResponseInfo(saveDocTypesUseCase.saveDocTypes(data), 200, null))
    }

    fun syncDocTypes(authToken: String, userGuid: String, url: String,
                     viewModelScope: CoroutineScope,
                                 onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loadData(
                viewModelScope,
                response = saveDocTypesUseCase.getDocTypesFromApi(
                    authToken,
                    userGuid,
                    url
                ),
                onSyncReady = onSyncReady
            )
        }
    }
}
