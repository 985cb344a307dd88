/*
 * Posts a FakeEventsPostBody through the send API, not the receive API, along with the user token
 * and URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.FakeEventsPostBody

class FakeEventsRemoteSource(private val api: SendDataApi) {
    /**
     * tokenUser is passed as the API's token argument, and data is sent exactly as the caller
     * built it.
     */
    suspend fun sendFakeEventsRequest(
        tokenUser: String,
        data: FakeEventsPostBody,
        url: String
    ) = api.sendFakeEventsRequest(token = tokenUser, data = data, url = url)

}
