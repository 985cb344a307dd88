/*
 * Starts an order-header sync and reports its outcome through a LiveData as a NetworkResponseInfo.
 * It first collects twin ids, either from the given points or from the route and draft docs, then
 * has SaveOrderHeadersUseCase fetch and store the headers with clearing turned on. The work runs
 * on the IO dispatcher inside the scope the caller supplies.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class SyncOrderHeadersUseCase(
    private val saveOrderHeadersUseCase: SaveOrderHeadersUseCase,
    private val repoLocalTwins: TwinsRepository,
) {
    fun syncOrderHeaders(syncFromPoints: Boolean, pointIds: List<String>,
                         authToken: String, userGuid: String, url: String, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>){

        // A point-based sync with no points posts success with code 200 at once, without any
        // network or database call.
        if(syncFromPoints && pointIds.isEmpty()) {
            onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
            return
        }

        // postValue is used because results are posted from the IO dispatcher rather than the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val twinsIds = ArrayList<String>()
            if (syncFromPoints) {
                twinsIds.addAll(repoLocalTwins.getTwinsByPoints(pointIds))
            } else {
                twinsIds.addAll(repoLocalTwins.getTwinsByRouteAndDraftDocs())
            }

            // Each outcome posts exactly one result: success gives 200, ApiError passes the server
            // code and body, NetworkError gives -1, and UnknownError gives 503 with a message that
            // may be null.
            when (val response = saveOrderHeadersUseCase.getOrderHeadersFromApi(authToken,userGuid,twinsIds, syncFromPoints,url)) {
                is NetworkResponse.Success -> {
                    // Passing true makes the save delete older non-draft rows for these twins
                    // before inserting the fetched ones.
                    val resp = saveOrderHeadersUseCase.saveOrderHeaders(response.body, twinsIds, true)
                    onSyncReady.postValue(NetworkResponseInfo(resp, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body))
                }
                is NetworkResponse.NetworkError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, response.error?.message))
                }
            }
        }
    }
}
