/*
 * Syncs support contacts on the IO dispatcher. It loads them through SaveSupportContactsUseCase
 * and hands the network response to the inherited loadData. When onSuccess runs with data, it
 * saves the data locally and posts the outcome to the given LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.supportcontacts

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SupportContactsResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncSupportContactsUseCase(private val saveSupportContactsUseCase: SaveSupportContactsUseCase) : BaseSyncUseCase<List<SupportContactsResponse>>() {
    /**
     * isOk reflects the local save result, while httpCode is fixed at 200. postValue is used
     * because this can run off the main thread.
     */
    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>, data: List<SupportContactsResponse>) {
        val saveResult = saveSupportContactsUseCase.saveSupportContacts(data)
        onSyncReady.postValue(
            NetworkResponseInfo(
                isOk = saveResult,
                httpCode = 200,
                message = null
            )
        )
    }

    fun syncSupportContacts(
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Both the network call and the later save run on Dispatchers.IO inside the caller's
        // scope, so they are cancelled along with that scope.
        viewModelScope.launch(Dispatchers.IO) {
            val supportContacts = saveSupportContactsUseCase.loadSupportContactsFromApi()
            loadData(viewModelScope, supportContacts, onSyncReady)
        }
    }
}
