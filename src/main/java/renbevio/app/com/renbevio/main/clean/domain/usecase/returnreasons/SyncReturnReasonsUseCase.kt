/*
 * Runs the return-reasons sync in a caller-supplied coroutine scope and reports completion through
 * LiveData. syncReturnReasons fetches the remote data on the IO dispatcher and hands the response
 * to the inherited loadData. The onSuccess hook saves the data and posts the outcome.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.returnreasons

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnReasonsResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncReturnReasonsUseCase(private val saveReturnReasonsUseCase: SaveReturnReasonsUseCase) : BaseSyncUseCase<List<ReturnReasonsResponse>>() {

    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>, data: List<ReturnReasonsResponse>) {
        val res = saveReturnReasonsUseCase.saveReturnReasons(data)
        // postValue is needed because this runs on an IO thread, where LiveData.setValue would
        // throw. The result flag is always true, because saveReturnReasons returns true whenever
        // it completes.
        onSyncReady.postValue(NetworkResponseInfo(res, 200, null))
    }

    fun syncReturnReasons(authToken: String,
                          userGuid: String,
                          url: String,
                          viewModelScope: CoroutineScope,
                          onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        // The work is tied to the passed scope, so it is cancelled with the scope, for example
        // when the owning ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val remoteData = saveReturnReasonsUseCase.getReturnReasonsFromApi(authToken, userGuid, url)
            loadData(viewModelScope, remoteData, onSyncReady)
        }
    }
}
