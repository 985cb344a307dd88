/*
 * Runs the fetch-then-save sequence on an IO coroutine in the caller's scope and reports the
 * outcome by posting a NetworkResponseInfo to the given LiveData. On success the body goes to the
 * save step, and its boolean result is reported with code 200. Each failure variant reports false
 * with its own code and message, and nothing is saved in those cases.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncQuantityBySalePointsUseCase(private val saveQuantityBySalePointsUseCase: SaveQuantityBySalePointsUseCase) {

    fun syncQuantityBySalePoints(
        syncFromPoints: Boolean,
        token: String,
        guid: String,
        pointIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>) {

        // postValue is used on every branch because this block runs off the main thread, where
        // LiveData.setValue is not allowed.
        viewModelScope.launch(Dispatchers.IO) {

            when (val response = saveQuantityBySalePointsUseCase.getQuantityBySalePointsFromApi(
                token, guid, pointIds, url)) {

                is NetworkResponse.Success -> {

                    val result =
                        saveQuantityBySalePointsUseCase.saveQuantityBySalePoints(response.body, syncFromPoints, pointIds)

                    // Code 200 is fixed here rather than read from the response.
                    onSyncReady.postValue(NetworkResponseInfo(result, 200, null))

                }

                is NetworkResponse.ApiError -> {

                    onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body))

                }

                is NetworkResponse.NetworkError -> {

                    // A network failure has no HTTP status, so -1 marks it, and the exception
                    // message is passed on.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))

                }

                is NetworkResponse.UnknownError -> {

                    // The error here is nullable, so the message can be null, and 503 is reported
                    // regardless of the cause.
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, response.error?.message))

                }
            }
        }

    }



}
