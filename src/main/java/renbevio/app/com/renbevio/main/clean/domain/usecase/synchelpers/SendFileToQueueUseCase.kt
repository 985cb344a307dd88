/*
 * Asks the server to queue a blob file for the current user, then reports the outcome through
 * LiveData. On success it attaches the visit that started the send. The visit is kept in the
 * shared visitBlob field. sendFileToQueue sets it under a mutex just before sendData, and
 * onSuccess posts it and then clears it.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.synchelpers

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSendDataUseCase
import renbevio.app.com.renbevio.main.communication.sync_blob_file.VisitBlob
import renbevio.app.com.renbevio.main.services.RenbevioContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SendFileToQueueUseCase(private val sendFileToQueueRemote: SyncHelperRemoteSource) :
    BaseSendDataUseCase() {

    /**
     * Holds the visit for the send being reported. It is written only in sendFileToQueue and read
     * and reset in onSuccess.
     */
    var visitBlob: VisitBlob? = null

    /**
     * Makes concurrent sendFileToQueue calls take turns at setting visitBlob and running sendData,
     * so one call cannot overwrite another's visit between those two steps.
     */
    private val sendMutex = Mutex()

    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        onSyncReady.postValue(
            NetworkResponseInfo(
                isOk = true,
                httpCode = 200,
                message = null,
                data = visitBlob
            )
        )
        // Clearing the field after posting keeps a later success from reporting a stale visit.
        visitBlob = null
    }

    fun sendFileToQueue(
        visit: VisitBlob,
        tokenUser: String,
        fileUrl: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSendReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The guid is taken from the current user in the app-wide RenbevioContext singleton,
            // not from the method's parameters.
            val agenCode = RenbevioContext.getInstance().userRenbevio.userGuid
            // The request finishes before the lock is taken, so concurrent calls can send in
            // parallel. Only the reporting step is serialised.
            val sentResult = sendFileToQueueRemote.setBlobFileToQueueRequest(
                tokenUser = tokenUser,
                fileUrl = fileUrl,
                guid = agenCode,
                url = url
            )
            // Set under the lock just before sendData, so the visit is already stored when onSuccess runs.
            sendMutex.withLock {
                visitBlob = visit
                sendData(
                    viewModelScope,
                    sentResult,
                    onSendReady
                )
            }
        }
    }
}
