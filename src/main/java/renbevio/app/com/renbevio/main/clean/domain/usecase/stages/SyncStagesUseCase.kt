/*
 * Runs one stage sync on the IO dispatcher of the given scope: fetch through SaveStagesUseCase,
 * replace the local table on success, and post a NetworkResponseInfo to onSyncReady. The function
 * returns at once, so callers learn the result only by observing that LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.stages

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncStagesUseCase(
            private val saveStagesUseCase: SaveStagesUseCase
            ) {

    fun syncStages(
            authToken : String,
            userGuid : String,
            url : String,
            viewModelScope: CoroutineScope,
            onSyncReady : MutableLiveData<NetworkResponseInfo>
                  ) {

        // Work runs off the main thread, which is why every branch uses postValue; cancelling the
        // passed scope cancels this job.
        viewModelScope.launch(Dispatchers.IO) {

            val networkResponse = saveStagesUseCase.getStagesFromApi(authToken, userGuid, url)
            when(networkResponse){
                is NetworkResponse.Success -> {

                    val wasInserted = saveStagesUseCase.saveStages(networkResponse.body, true)
                    onSyncReady.postValue(NetworkResponseInfo(wasInserted, 200, null))
                }

                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, networkResponse.code, networkResponse.body))
                }
                is NetworkResponse.NetworkError -> {
                    // Failures without an HTTP status report -1 for a network error and 503 for an
                    // unknown error, whose message may be null.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, networkResponse.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, networkResponse.error?.message))
                }
            }
        }

    }
}
