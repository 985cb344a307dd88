/*
 * Sends the stored urgent statuses to the server and marks them as sent only after a successful
 * response. The statuses are read and converted to post bodies on the calling thread. The request
 * then runs in a coroutine on the IO dispatcher within the caller's scope. Its result goes to the
 * base class's sendData together with the caller's LiveData. On NetworkResponse.Success, the same
 * list that was read is marked as sent.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentStatuses
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgUpdateStatusesPostBody
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSendDataUseCase
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.at.tsvetkov.util.logger.Log

class SendUrgentStatusesUseCase(private val repoRemoteUrgentActivities: UrgentActivitiesRemoteRepository) :
    BaseSendDataUseCase() {

    fun sendUrgentStatuses(
        tokenUser: String,
        viewModelScope: CoroutineScope,
        onSendReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The list is read once, before launching, and kept. markStatusesSend gets exactly the
        // statuses that went into the request, so any status stored after this read is not marked.
        val unsyncedStatusesUrgent = UrgentStatuses.getStatuses()
        val unsyncedStatusesKT = unsyncedStatusesUrgent.map { mapToStatusKT(it) }
        // The coroutine belongs to the caller's scope, so cancelling that scope also cancels the
        // request and the marking.
        viewModelScope.launch(Dispatchers.IO) {
            val repRes = repoRemoteUrgentActivities.urgUpdateStatusesRequest(
                tokenUser,
                unsyncedStatusesKT,
                ServiceSearcherForURL.sendUrgentStatusesUrl()
            )
            sendData(viewModelScope, repRes, onSendReady)
            // On any response other than Success, the statuses are left unmarked.
            if (repRes is NetworkResponse.Success) {
                UrgentStatuses.markStatusesSend(unsyncedStatusesUrgent)
            }
        }

    }

    /**
     * The statuses are marked as sent in sendUrgentStatuses, after the response arrives, as only
     * that call holds the list it sent.
     */
    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        Log.d("send urg res ok")
    }

    /**
     * Copies id, status and userguid into the request body in that positional order.
     */
    private fun mapToStatusKT(urgentStatusesJava: UrgentStatuses): UrgUpdateStatusesPostBody {
        return UrgUpdateStatusesPostBody(
            urgentStatusesJava.id,
            urgentStatusesJava.status,
            urgentStatusesJava.userguid
        )
    }
}
