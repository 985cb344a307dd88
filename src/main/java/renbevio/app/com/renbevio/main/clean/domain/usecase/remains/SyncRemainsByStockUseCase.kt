/*
 * Fetches remains for one stock and saves them under that stock, reporting through the given
 * LiveData. onSuccess reads the stock from the shared stockId field rather than from a parameter.
 * So each sync sets that field and runs loadData while holding saveMutex, while the network
 * fetches run outside the lock and may overlap.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remains

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SyncRemainsByStockUseCase(
    private val remainsRemoteUseCase: RemainsRemoteUseCase
) : BaseSyncUseCase<List<RemainsResponse>>() {

    /**
     * Stock of the sync currently being saved, empty until syncRemainsByStockId runs; onSuccess
     * reads this field, not a parameter.
     */
    var stockId: String = ""

    private val saveMutex = Mutex()

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<RemainsResponse>
    ) {
        // Saves under the current stockId, which stays fixed while the mutex is held.
        onSyncReady.postValue(
            NetworkResponseInfo(
                remainsRemoteUseCase.saveRemainsByStockId(stockId, data), 200, null
            )
        )
    }

    fun syncRemainsByStockId(
        authToken: String,
        userGuid: String,
        stockId: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                remainsRemoteUseCase.getAllRemainsFromApiByStockId(authToken, userGuid, stockId, url)
            // Without the lock, a second sync could overwrite stockId before the first one's save
            // reads it.
            saveMutex.withLock {
                // remembered for onSuccess, which saves the remains under this stock
                this@SyncRemainsByStockUseCase.stockId = stockId
                // coroutineScope waits for every coroutine that loadData starts in this scope, so
                // the lock is not released before the save is done.
                coroutineScope { loadData(this, response, onSyncReady) }
            }
        }
    }
}
