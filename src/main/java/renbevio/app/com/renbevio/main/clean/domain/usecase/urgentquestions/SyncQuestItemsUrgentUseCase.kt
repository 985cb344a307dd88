/*
 * Runs the urgent-question sync inside the caller's scope on Dispatchers.IO. It loads items
 * through SaveQuestItemsUrgentUseCase and hands the NetworkResponse, with the LiveData, to the
 * inherited loadData. The onSuccess override saves the received list and posts the outcome to that
 * same LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.urgentquestions

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgQuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UrgQuestionsGetBody
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncQuestItemsUrgentUseCase(private val questItemsUrgentUseCase: SaveQuestItemsUrgentUseCase): BaseSyncUseCase<List<UrgQuestItemsResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<UrgQuestItemsResponse>
    ) {

        // postValue may be called from a background thread; the success flag is whatever
        // saveQuestItemsUrgent returns, paired with code 200 and no error text.
        onSyncReady.postValue(NetworkResponseInfo(
            questItemsUrgentUseCase.saveQuestItemsUrgent(data), 200, null
        ))
    }

    fun syncQuestItemsUrgent(authToken: String, url: String, urgQuestionsGetBody: UrgQuestionsGetBody, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = questItemsUrgentUseCase.loadQuestItemsUrgentByQHFromApi(authToken, urgQuestionsGetBody, url)
            loadData(viewModelScope, response, onSyncReady)
        }
    }
}
