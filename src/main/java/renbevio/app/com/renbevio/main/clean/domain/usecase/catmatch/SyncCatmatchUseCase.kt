/*
 * Runs one catmatch sync as a coroutine on Dispatchers.IO in the caller's scope. It fetches
 * through SaveCatmatchUseCase, replaces the local table on success, and reports the outcome as a
 * NetworkResponseInfo posted to onSyncReady. syncCatmatch returns at once, so callers learn the
 * result only by observing that LiveData, which gets one post for each run that completes.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.catmatch

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncCatmatchUseCase(
    private val saveCatmatchUseCase: SaveCatmatchUseCase
) {

    fun syncCatmatch(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Work on this dispatcher runs off the main thread, which is why every branch uses
        // postValue and not setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val catmatchResponse = saveCatmatchUseCase.getCatmatchFromApi(
                authToken,
                userGuid,
                url
            )
            val result: Boolean
            when (catmatchResponse) {
                is NetworkResponse.Success -> {
                    // Passing true clears the table first, so the stored list is replaced rather
                    // than appended to. Result is always true here, because saveCatmatch has no
                    // path that returns false.
                    result = saveCatmatchUseCase.saveCatmatch(
                        catmatchResponse.body,
                        true
                    )
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            result,
                            200,
                            null
                        )
                    )
                }
                is NetworkResponse.ApiError -> {
                    // An API error forwards the server's status code and body text unchanged.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            catmatchResponse.code,
                            catmatchResponse.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // A transport failure has no HTTP status, so -1 marks it, with the exception's
                    // message.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            -1,
                            catmatchResponse.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown failures are reported as 503, and the message may be null because
                    // error is nullable here.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            503,
                            catmatchResponse.error?.message
                        )
                    )
                }
            }
        }
    }
}
