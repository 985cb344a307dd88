/*
 * Downloads product groups for a set of points of sale, saves them, and reports the outcome
 * through a LiveData. The target points come either from the caller or from the local
 * points-of-sale repository, and SaveProductGroupsUseCase both fetches and stores the data. Each
 * response kind becomes a NetworkResponseInfo with an HTTP-like code, which is posted to
 * onSyncReady.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncProductGroupsUseCase(
    private val saveProductGroupsUseCase: SaveProductGroupsUseCase,
    private val repoLocalPointsOfSale: PointsOfSaleRepository
) {
    fun syncProductGroups(
        syncFromPoints: Boolean,
        pointIds: List<String>,
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // A point-based sync with no points has nothing to fetch, so success is posted at once,
        // without launching a coroutine or calling the API.
        if (syncFromPoints && pointIds.isEmpty() ) {
            onSyncReady.postValue(NetworkResponseInfo(isOk = true, httpCode = 200, message = null))
        } else {
            // Network and database work run on Dispatchers.IO inside the caller's scope, so
            // cancelling that scope cancels the job. Results are sent with postValue because this
            // code runs off the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                val pointsSyncList: ArrayList<String> = ArrayList()
                // The list holds either the given IDs or, for a full sync, the external IDs found
                // by saler routes and draft docs. The same list is used for both the download and
                // the save.
                if (syncFromPoints)
                    pointsSyncList.addAll(pointIds)
                else
                    pointsSyncList.addAll(repoLocalPointsOfSale.getExtIdsBySalerRoutesAndDraftDocs())

                val productGroupsResponse =
                    saveProductGroupsUseCase.getProductGroupsFromApi(
                        authToken,
                        userGuid,
                        pointsSyncList,
                        url
                    )

                if (productGroupsResponse is NetworkResponse.Success) {
                    // isOk carries the result of the save, so a 200 code can still report failure.
                    val responseSuccess =
                        saveProductGroupsUseCase.saveProductGroups(
                            productGroupsResponse.body,
                            syncFromPoints,
                            pointsSyncList,
                            true
                        )

                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = responseSuccess,
                            httpCode = 200,
                            message = null
                        )
                    )
                } else if (productGroupsResponse is NetworkResponse.ApiError) {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = productGroupsResponse.code,
                            message = productGroupsResponse.body
                        )
                    )
                } else if (productGroupsResponse is NetworkResponse.NetworkError) {
                    // The value -1 marks a connection failure that has no HTTP status. The message
                    // comes from the caught error.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = productGroupsResponse.error.message
                        )
                    )
                } else if (productGroupsResponse is NetworkResponse.UnknownError) {
                    // Unknown errors are reported as 503. The error may be null, so the message
                    // may be null too.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = 503,
                            message = productGroupsResponse.error?.message
                        )
                    )
                }
            }
        }
    }
}
