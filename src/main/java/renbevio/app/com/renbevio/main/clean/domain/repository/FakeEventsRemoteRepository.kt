/*
 * Declares the upload of a FakeEventsPostBody with a user token to a given URL; the Void success
 * type means the call returns no payload.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.FakeEventsPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface FakeEventsRemoteRepository {
    suspend fun sendFakeEventsRequest(
        tokenUser: String,
        data: FakeEventsPostBody,
        url: String
    ): NetworkResponse<Void, String>
}
