/*
 * Fetches twin records from a remote API and mirrors them into the local store, reporting the
 * outcome through a LiveData. Each public method launches a coroutine on the IO dispatcher in the
 * caller's scope, asks TwinsRemoteUseCase for the remote list, and, on success, hands the list
 * back to TwinsRemoteUseCase.saveTwins. Every NetworkResponse variant is turned into a
 * NetworkResponseInfo, so observers always receive exactly one value per call. The two methods
 * differ only in the remote query and in how much local data is cleared before saving.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.twins

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllTwinsUseCase(
    private val twinsRemoteUseCase: TwinsRemoteUseCase
) {

    fun syncAllTwins(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The work runs off the main thread, which is why results go out with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val response = twinsRemoteUseCase.getAllTwinsFromApi(authToken, userGuid, url)
            when (response) {
                is NetworkResponse.Success -> {
                    // Passing false with an empty list makes saveTwins wipe the whole local table
                    // before inserting the fresh list.
                    val result = twinsRemoteUseCase.saveTwins(
                        response.body,
                        false,
                        emptyList()
                    )
                    //сохраняем в локальную базу
                    onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    val bodyError = response.body
                    // The server's HTTP code is kept as the status, and the error body becomes the
                    // message.
                    onSyncReady.postValue(NetworkResponseInfo(false, response.code, bodyError))
                }
                is NetworkResponse.NetworkError -> {
                    // -1 marks a connectivity failure, so observers can tell it apart from any
                    // HTTP status.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown failures are reported as 503, and the message may be null because
                    // the error itself may be null here.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            503,
                            response.error?.message
                        )
                    )
                }
            }
        }
    }

    /**
     * Same flow as syncAllTwins, but the request is limited to the given point ids, and on success
     * only local rows for those ids are deleted before inserting, leaving other data intact.
     */
    fun syncTwinsByPoints(
        authToken: String,
        pointsIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                twinsRemoteUseCase.getAllTwinsFromApiByPoints(authToken, pointsIds, url)
            when (response) {
                is NetworkResponse.Success -> {
                    val result = twinsRemoteUseCase.saveTwins(
                        response.body,
                        true,
                        pointsIds
                    )
                    //сохраняем в локальную базу
                    onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    val bodyError = response.body
                    onSyncReady.postValue(NetworkResponseInfo(false, response.code, bodyError))
                }
                is NetworkResponse.NetworkError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            503,
                            response.error?.message
                        )
                    )
                }
            }
        }
    }


}
