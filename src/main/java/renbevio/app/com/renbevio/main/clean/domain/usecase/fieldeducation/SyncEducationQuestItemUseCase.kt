/*
 * Fetches education quest items from the server in the background and saves them through
 * SaveFieldEducationQuestItemsUseCase. syncFieldEducationQuestItems starts a coroutine, loads the
 * items from the remote repository, and passes the result to the inherited loadData. onSuccess
 * writes the data and reports the outcome through the LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.education.FieldEducationQuestItemResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationsQuestItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncEducationQuestItemUseCase(
    private val saveEducationQuestItemsUseCase: SaveFieldEducationQuestItemsUseCase,
    private val repoEducationsQuestItems: FieldEducationsQuestItemsRemoteRepository
) : BaseSyncUseCase<List<FieldEducationQuestItemResponse>>() {

    /**
     * Returns at once; the outcome arrives only through onSyncReady.
     */
    fun syncFieldEducationQuestItems(
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>) {

        // The coroutine runs on Dispatchers.IO as a child of the caller's scope, so cancelling
        // that scope cancels this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            val data = loadFieldEducationQuestItemsFromApi(authToken, url)
            loadData(viewModelScope, data, onSyncReady)
        }
    }

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<FieldEducationQuestItemResponse>
    ) {
        // postValue is used because this code runs off the main thread. The status 200 and the
        // null third field are fixed, and the first field is the save result.
        onSyncReady.postValue(
            NetworkResponseInfo(saveEducationQuestItemsUseCase.saveFieldEducationQuestItems(data), 200, null)
        )
    }

    private suspend fun loadFieldEducationQuestItemsFromApi(
        token: String,
        url: String
    ): NetworkResponse<List<FieldEducationQuestItemResponse>, String> {
        return repoEducationsQuestItems.getFieldEducationsQuestItems(token, url)
    }

}
