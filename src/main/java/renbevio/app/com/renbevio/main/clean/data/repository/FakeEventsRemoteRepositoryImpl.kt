/*
 * Sends a FakeEventsPostBody to the server by passing the user token, the body and the url to
 * FakeEventsRemoteSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.FakeEventsPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.FakeEventsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.FakeEventsRemoteRepository

class FakeEventsRemoteRepositoryImpl(
    private val dataRemoteSource: FakeEventsRemoteSource
) : FakeEventsRemoteRepository {

    /**
     * The success type is Void, so a caller learns only whether the request succeeded or what its
     * String error was. No payload comes back, and nothing is retried or marked as sent here.
     */
    override suspend fun sendFakeEventsRequest(tokenUser: String,
                                               data: FakeEventsPostBody,
                                               url: String): NetworkResponse<Void, String> {
        return this.dataRemoteSource.sendFakeEventsRequest(tokenUser, data, url)
    }
}
