/*
 * Fetches remains for a list of product ids on the IO dispatcher and hands the response to
 * loadData from BaseSyncUseCase. The onSuccess override saves the received list by product ids and
 * posts the result with code 200.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remains

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncRemainsByProductIdsUseCase (
    private val remainsRemoteUseCase: RemainsRemoteUseCase
) : BaseSyncUseCase<List<RemainsResponse>>() {
    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<RemainsResponse>
    ) {
        // The flag is the return value of saveRemainsByProductIds, so code 200 can arrive together
        // with false.
        onSyncReady.postValue(
            NetworkResponseInfo(
                remainsRemoteUseCase.saveRemainsByProductIds(data), 200, null
            )
        )
    }

    fun syncRemainsByProductIds(
        authToken: String,
        userGuid: String,
        productIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = remainsRemoteUseCase.getAllRemainsFromApiByProductIds(authToken, userGuid, productIds, url)
            // loadData is given this coroutine's scope and the caller's LiveData.
            loadData(this, response, onSyncReady)
        }
    }
}
