/*
 * Syncs order comment patterns within a caller-supplied coroutine scope by running the remote
 * fetch on the IO dispatcher. The fetched response goes to the inherited loadData. The onSuccess
 * override of the BaseSyncUseCase hook stores the list through the save use case and reports the
 * outcome through a LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.ordercommentpatterns

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderCommentPatternsResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncOrderCommentPatternsUseCase(
    private val saveOrderCommentPatternsUseCase: SaveOrderCommentPatternsUseCase
) :
    BaseSyncUseCase<List<OrderCommentPatternsResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<OrderCommentPatternsResponse>
    ) {
        val result = saveOrderCommentPatternsUseCase.saveOrderCommentPatterns(data)
        // postValue works from a background thread. The status is always HTTP_OK, and the flag is
        // whatever the save returned.
        onSyncReady.postValue(NetworkResponseInfo(result, HttpURLConnection.HTTP_OK, null))
    }

    fun syncOrderCommentPatterns(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Tying the job to the caller's scope cancels the fetch and save when that scope is
        // cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveOrderCommentPatternsUseCase.getOrderCommentPatternsFromApi(authToken, userGuid, url)
            loadData(viewModelScope, response, onSyncReady)
        }
    }
}
