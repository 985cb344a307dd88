/*
 * Runs one sync of twin promo actions in the caller's scope on the IO dispatcher and reports the
 * outcome through onSyncReady. It collects twin ids either from the given points or from all
 * points, then fetches their promo actions. On success, SaveTwinPromoActionsUseCase replaces the
 * stored rows with clearTables set to true. Each branch, including the early exit, posts exactly
 * one NetworkResponseInfo, so observers can wait for a single result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.twinpromoactions

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncTwinPromoActionsUseCase(
    private val saveTwinPromoActionsUseCase: SaveTwinPromoActionsUseCase,
    private val repoLocalTwins: TwinsRepository,
    private val repoLocalPointsOfSale: PointsOfSaleRepository
){
    /**
     * postValue is used because the value is set from a background coroutine rather than the main
     * thread.
     */
    fun syncTwinPromoActions(syncFromPoints : Boolean, pointIds: List<String>, authToken: String, userGuid: String, url: String, viewModelScope : CoroutineScope, onSyncReady : MutableLiveData<NetworkResponseInfo>) {
        //no request when syncing from points and there are no points
        if (syncFromPoints && pointIds.isEmpty()) {
            // The early exit reports success with HTTP 200 and no message, and it leaves the
            // database untouched.
            onSyncReady.postValue(NetworkResponseInfo(true, HttpURLConnection.HTTP_OK, null))
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Ids are not deduplicated here, so repeated ids reach the API as they are; only the
            // delete step in saveTwinPromoActions removes duplicates.
            val twinIds = arrayListOf<String>()
            if (syncFromPoints) twinIds.addAll(repoLocalTwins.getTwinsByPoints(pointIds))
            else                twinIds.addAll(repoLocalPointsOfSale.getTwinIdsByAllPoints())

            val result = saveTwinPromoActionsUseCase.getTwinPromoActionsFromApi(authToken, userGuid, twinIds, url)
            when (result) {
                is NetworkResponse.Success -> {
                    // syncFromPoints also selects the clearing mode: true deletes only the rows of
                    // these twin ids, while false clears the whole table before inserting.
                    val updateResult = saveTwinPromoActionsUseCase.saveTwinPromoActions(syncFromPoints, twinIds, result.body, true)
                    onSyncReady.postValue(NetworkResponseInfo(updateResult, HttpURLConnection.HTTP_OK, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, result.code, result.body))
                }
                is NetworkResponse.NetworkError -> {
                    // -1 stands in for an HTTP code because a network error has no server
                    // response.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, result.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    // The error may be null here, so the message can be null; the failure is
                    // reported as 503.
                    onSyncReady.postValue(NetworkResponseInfo(false, HttpURLConnection.HTTP_UNAVAILABLE, result.error?.message))
                }

            }
        }
    }
}
