/*
 * Runs one sync of point-of-sale manufacturers on an IO coroutine in the caller's scope and
 * reports the outcome through a LiveData instead of a return value. The network load comes first,
 * and only a Success body reaches savePointsOfSaleManufacturers. Every other outcome leaves the
 * local table untouched and posts a failed NetworkResponseInfo.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsalemanufacturers

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncPointsOfSaleManufacturersUseCase(
    private val savePointsOfSaleManufacturersUseCase: SavePointsOfSaleManufacturersUseCase
) {
    fun syncPointsOfSaleManufacturers(
        syncFromPoints: Boolean,
        pointsIds: List<String>,
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // A point-based sync with no ids posts success with code 200 at once, without a request or
        // a coroutine, so nothing is cleared. A full sync with empty ids still makes the request.
        if (pointsIds.isEmpty() && syncFromPoints) {
            onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
            return
        }

        // postValue is used because every result here is produced off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val data = savePointsOfSaleManufacturersUseCase.loadDataFromApi(
                pointsIds,
                authToken,
                url
            )
            when (data) {
                is NetworkResponse.Success -> {
                    // The success flag comes from the save call, which runs before posting, so
                    // observers see the result only after the local rows are replaced.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            savePointsOfSaleManufacturersUseCase.savePointsOfSaleManufacturers(
                                syncFromPoints = syncFromPoints,
                                pointsIds = pointsIds,
                                dataList = data.body
                            ),
                            200,
                            null
                        )
                    )
                }
                is NetworkResponse.ApiError -> {
                    // Each failure maps to NetworkResponseInfo(false, code, message). ApiError
                    // keeps the server code and body, NetworkError uses -1 and the exception
                    // message, and UnknownError uses 503 with a message that may be null.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            data.code,
                            (data.body)
                        )
                    )
                }
                is NetworkResponse.NetworkError -> onSyncReady.postValue(
                    NetworkResponseInfo(false, -1, data.error.message)
                )
                is NetworkResponse.UnknownError -> onSyncReady.postValue(
                    NetworkResponseInfo(false, 503, data.error?.message)
                )
            }
        }
    }

}
