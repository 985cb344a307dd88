/*
 * Runs a planogram sync in the caller's coroutine scope and reports the outcome through a
 * LiveData. The point ids come either from the caller or, for a full sync, from the local
 * points-of-sale repository. The use case then fetches from the API, saves on success, and maps
 * each response variant to a NetworkResponseInfo.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.planograms

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PlanogramsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

class SyncPlanogramsUseCase(
    private val savePlanogramsUseCase: SavePlanogramsUseCase,
    private val repoLocalPointsOfSale: PointsOfSaleRepository
) {
    fun syncPlanograms(
        syncFromPoints: Boolean,
        pointIds: List<String>,
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // A point sync with no ids skips the network and posts a success with HTTP 200 straight
        // away.
        if (!syncFromPoints || pointIds.isNotEmpty()) {
            // Work runs on the IO dispatcher, so results are posted with postValue, which LiveData
            // accepts from background threads.
            viewModelScope.launch(Dispatchers.IO) {
                val pointsIds = mutableListOf<String>()
                if (!syncFromPoints) {
                    pointsIds.addAll(repoLocalPointsOfSale.getExtIdsBySalerRoutesAndDraftDocs())
                } else pointsIds.addAll(pointIds)
                when (val response: NetworkResponse<List<PlanogramsResponse>, String> =
                    savePlanogramsUseCase.getPlanogramsFromApi(authToken, pointsIds, url)) {
                    is NetworkResponse.Success -> {
                        // The same ids sent to the API decide which local rows savePlanograms
                        // clears before inserting.
                        val isSaved = savePlanogramsUseCase.savePlanograms(response.body, syncFromPoints, pointsIds)
                        onSyncReady.postValue(NetworkResponseInfo(isSaved, HttpURLConnection.HTTP_OK, null))
                    }
                    is NetworkResponse.ApiError -> onSyncReady.postValue(
                        NetworkResponseInfo(
                            false, response.code, response.body
                        )
                    )
                    is NetworkResponse.NetworkError -> onSyncReady.postValue(
                        NetworkResponseInfo(
                            false, -1, response.error.message
                        )
                    )
                    is NetworkResponse.UnknownError -> onSyncReady.postValue(
                        NetworkResponseInfo(
                            false, HttpURLConnection.HTTP_UNAVAILABLE, response.error?.message
                        )
                    )
                }
            }
        } else onSyncReady.postValue(NetworkResponseInfo(true, HttpURLConnection.HTTP_OK, null))
    }
}
