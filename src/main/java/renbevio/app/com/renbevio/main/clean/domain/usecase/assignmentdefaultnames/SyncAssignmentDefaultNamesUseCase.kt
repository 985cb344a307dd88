/*
 * Syncs the default assignment names in the caller's coroutine scope on the IO dispatcher. It
 * fetches through SaveAssignmentDefaultNamesUseCase and passes the raw response to the base
 * class's loadData. This class overrides onSuccess to store a successful body and report the
 * result through onSyncReady.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.assignmentdefaultnames

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.AssignmentDefaultNamesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAssignmentDefaultNamesUseCase(
    private val saveAssignmentDefaultNamesUseCase: SaveAssignmentDefaultNamesUseCase
) : BaseSyncUseCase<List<AssignmentDefaultNamesResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<AssignmentDefaultNamesResponse>
    ) {
        val res = saveAssignmentDefaultNamesUseCase.saveAssignmentNames(data)
        // postValue is used because this runs on an IO thread rather than the main thread. The 200
        // is fixed and is not read from the HTTP response.
        onSyncReady.postValue(NetworkResponseInfo(res, 200, null))
    }

    fun syncAssignmentDefaultNames(
        token: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Launching in the passed scope means that cancelling the scope also cancels the fetch and
        // save.
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                saveAssignmentDefaultNamesUseCase.getAssignmentNamesFromApi(token, url)
            loadData(viewModelScope, response, onSyncReady)
        }
    }
}
