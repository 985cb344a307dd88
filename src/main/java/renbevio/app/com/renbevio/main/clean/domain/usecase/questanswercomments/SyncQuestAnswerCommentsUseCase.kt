/*
 * Runs one sync of question-answer comments in the caller's coroutine scope on the IO dispatcher
 * and reports the outcome through LiveData. The fetch result is matched by type. Success replaces
 * the local table with the fetched list, and every other case posts a failure without touching
 * local data. The call returns at once, so callers observe onSyncReady for the result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.questanswercomments

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncQuestAnswerCommentsUseCase (
    private val saveQuestAnswerCommentsUseCase: SaveQuestAnswerCommentsUseCase
    ) {

    fun syncQuestAnswerComments(
        authToken:String, userGuid:String, url:String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // запуск синхронизации:
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = saveQuestAnswerCommentsUseCase.getQuestAnswerCommentsFromApi(
                authToken,
                userGuid,
                url
            )) {
                is NetworkResponse.Success -> {
                    // clearTables is true, so each successful sync replaces the stored comments
                    // rather than appending to them.
                    val success = saveQuestAnswerCommentsUseCase.saveQuestAnswerComments(response.body,true)
                    // postValue is needed because this coroutine runs off the main thread. The
                    // code 200 is fixed here, not read from the response.
                    onSyncReady.postValue(NetworkResponseInfo(success,200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false,response.code, response.body))
                }
                is NetworkResponse.NetworkError -> {
                    // -1 stands for a transport failure that has no HTTP status.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    // The error may be null here, so the message may be null too.
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, response.error?.message))
                }
            }
        }
    }
}
