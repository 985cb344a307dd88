/*
 * Runs the finance info sync inside a scope the caller supplies. syncFinanceInfo launches on
 * Dispatchers.IO and fetches through SaveFinanceInfoUseCase. It then hands the response, the scope
 * and the LiveData to loadData from BaseSyncUseCase. The onSuccess override saves a fetched body
 * and posts the outcome.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.financeinfo

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.FinanceInfoResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncFinanceInfoUseCase(
    private val saveFinanceInfoUseCase: SaveFinanceInfoUseCase
) : BaseSyncUseCase<FinanceInfoResponse>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: FinanceInfoResponse
    ) {
        val result = saveFinanceInfoUseCase.saveFinanceInfo(data)
        // postValue may be called from the IO thread. The posted info carries the save result,
        // which is always true here, with code 200 and a null third field.
        onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
    }

    fun syncFinanceInfo(
        token: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The fetch is an argument, so the network call completes before loadData is entered.
            loadData(
                viewModelScope,
                saveFinanceInfoUseCase.loadFinanceInfoFromApi(token, url),
                onSyncReady
            )
        }
    }
}
