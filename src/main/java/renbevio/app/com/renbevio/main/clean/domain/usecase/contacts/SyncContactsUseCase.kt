/*
 * Runs a contacts sync that fetches data on the IO dispatcher and hands the response to
 * BaseSyncUseCase.loadData. The onSuccess override saves the list through SaveContactsUseCase and
 * posts the outcome to the caller's LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.contacts

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContactsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncContactsUseCase(
    private val contactsUseCase: SaveContactsUseCase
) : BaseSyncUseCase<List<ContactsResponse>>() {

    /**
     * postValue may be called from any thread, such as the IO coroutine started below. The status
     * is fixed at 200, and the result comes from saveContacts.
     */
    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>, data: List<ContactsResponse>) {
        val saverResult = contactsUseCase.saveContacts(data)
        onSyncReady.postValue(NetworkResponseInfo(saverResult, 200, null))
    }

    fun syncContacts(
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The coroutine belongs to the caller's scope, so cancelling that scope also stops the
        // fetch and the save.
        viewModelScope.launch(Dispatchers.IO) {
            val result = contactsUseCase.loadContactsFromApi(authToken, url)
            loadData(viewModelScope, result, onSyncReady)
        }
    }
}
