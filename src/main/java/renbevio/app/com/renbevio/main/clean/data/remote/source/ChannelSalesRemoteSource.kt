/*
 * Requests channel sales for one user through the receive API, with the GUID string wrapped in a
 * UserGuidBody.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class ChannelSalesRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * Token and URL are forwarded unchanged, and the API result is returned directly.
     */
    suspend fun getChannelSales(
        token: String,
        userGuid: String,
        url: String
    ) = api.getChannelSales(
        token = token,
        userGuid = UserGuidBody(userGuid),
        url = url
    )
}
