/*
 * Sends fake events that are stored locally, have no visit and are not yet sent to the server, and
 * on success clears the sent rows and posts a success result. Unsent events are read from the
 * repository and mapped into a post body before the coroutine starts. Then, on the IO dispatcher,
 * the URL is looked up, the request is made and the response goes to the inherited sendData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.fakeevents

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.local.entity.FakeEventEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.FakeEventItem
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.FakeEventsPostBody
import renbevio.app.com.renbevio.main.clean.domain.repository.FakeEventsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FakeEventsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSendDataUseCase
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendFakeEventsUseCase(
    private val repoRemoteFakeEvents: FakeEventsRemoteRepository,
    private val repoFakeEvents: FakeEventsRepository,
) : BaseSendDataUseCase() {

    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        repoFakeEvents.clearTableBySentLogs()
        onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
    }

    //получение и отправка отложенных фейк событий
    fun sendFakeEventsWithoutVisit(
        userGuid: String,
        tokenUser: String,
        viewModelScope: CoroutineScope,
        onSendReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        // This read runs on the caller's thread, outside the launched coroutine, so the body is
        // fixed before any IO work begins.
        val events = repoFakeEvents
            .getNotSendEventsWithoutVisit()
            .map { it.mapToSendEntity() }

        val body = FakeEventsPostBody(userGuid = userGuid, fakeEventLogs = events)

        viewModelScope.launch(Dispatchers.IO) {
            val url = ServiceSearcherForURL.getUrlSendFakeEvents()
            val responseFromApi = repoRemoteFakeEvents.sendFakeEventsRequest(tokenUser, body, url)

            sendData(viewModelScope, responseFromApi, onSendReady)
        }
    }
}

private fun FakeEventEntity.mapToSendEntity(): FakeEventItem {
    return FakeEventItem(
        visitId = visitId,
        employeeId = employeeId ?: "",
        fakeEventId = fakeEventId ?: 1,
        eventDescription = eventDescription,
    )
}
