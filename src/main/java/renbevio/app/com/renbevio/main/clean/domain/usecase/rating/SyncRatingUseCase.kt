/*
 * Runs the rating sync in a caller-supplied coroutine scope. syncRating fetches ratings through
 * SaveRatingUseCase and hands the response to loadData from BaseSyncUseCase. The onSuccess
 * override saves the list and reports the outcome through the LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.rating

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RatingResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncRatingUseCase(
    private val ratingUseCase: SaveRatingUseCase
) : BaseSyncUseCase<List<RatingResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<RatingResponse>
    ) {
        val isSave = ratingUseCase.saveRating(data)
        // postValue works from a background thread; the status code is fixed at 200, and the first
        // value is the result of saveRating.
        onSyncReady.postValue(NetworkResponseInfo(isSave, 200, null))
    }
    fun syncRating(
        token: String,
        userGuid: String,
        employeeID: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The fetch and everything after it run on the IO dispatcher, and they are cancelled along
        // with the given scope.
        viewModelScope.launch(Dispatchers.IO) {
            val response = ratingUseCase.loadRatingFromApi(token, userGuid, employeeID, url)
            loadData(viewModelScope, response, onSyncReady)
        }
    }
}
