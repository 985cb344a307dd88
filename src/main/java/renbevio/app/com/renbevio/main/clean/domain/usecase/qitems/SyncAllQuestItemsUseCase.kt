/*
 * Runs quest item syncs on Dispatchers.IO in a scope supplied by the caller. Each sync fetches
 * items through QuestItemsRemoteUseCase, saves them on success and posts exactly one
 * NetworkResponseInfo to the given LiveData. The full sync replaces all stored items, while the
 * per-point sync fetches and saves only for the given point ids. Both methods return immediately,
 * and the outcome arrives later through the LiveData. Cancelling the scope cancels any sync still
 * running.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.qitems

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllQuestItemsUseCase(
    private val questItemsRemoteUseCase: QuestItemsRemoteUseCase
) {

    /**
     * Maps each fetch result to an info object: ApiError keeps the server code and body,
     * NetworkError gives -1 and the exception message, UnknownError gives 503, and Success gives
     * 200 with isOk taken from the save. For example, a dropped connection posts isOk=false with
     * httpCode=-1.
     */
    fun syncAllQuestItems(
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ){
        // The network and database work runs on IO threads, so results are sent with postValue,
        // because setValue may only be called on the main thread.
        viewModelScope.launch (Dispatchers.IO) {

            when (val resultGet = questItemsRemoteUseCase.getMyAllQuestItemsFromApi(authToken, url)) {
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            resultGet.code,
                            resultGet.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // -1 marks a failure that has no HTTP status.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            -1,
                            resultGet.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // The error can be null here, so the posted message may be null.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            503,
                            resultGet.error?.message
                        )
                    )
                }
                is NetworkResponse.Success -> {
                    // The save runs in the same coroutine; an exception thrown while saving is not
                    // caught here, and in that case nothing is posted.
                    val resultSave =
                        questItemsRemoteUseCase.saveAllItemsWithClear(resultGet.body)
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = resultSave,
                            httpCode = 200,
                            message = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses the same result mapping as syncAllQuestItems, but stored data for points outside
     * pointsIds is kept. An empty server list posts isOk=true without touching local data.
     */
    fun syncQuestItemsByPoints(
        authToken: String,
        pointsIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ){
        viewModelScope.launch (Dispatchers.IO) {

            when (val resultGet = questItemsRemoteUseCase.getMyAllQuestItemsFromApiByPoints(authToken, pointsIds, url)) {
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            resultGet.code,
                            resultGet.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            -1,
                            resultGet.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            503,
                            resultGet.error?.message
                        )
                    )
                }
                is NetworkResponse.Success -> {
                    // saveAllItems clears only the conditions stored for pointsIds before
                    // inserting the new items and conditions.
                    val resultSave =
                        questItemsRemoteUseCase.saveAllItems(pointsIds,resultGet.body)
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = resultSave,
                            httpCode = 200,
                            message = null
                        )
                    )
                }
            }
        }
    }
}
