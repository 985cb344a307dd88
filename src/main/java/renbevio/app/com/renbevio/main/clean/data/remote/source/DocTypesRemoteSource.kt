/*
 * Requests document types for one user from the receive API, with the GUID string wrapped in a
 * UserGuidBody.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class DocTypesRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * Token and URL are forwarded as given, and the API result is returned directly.
     */
    suspend fun getDocTypes(
        token: String,
        userGuid: String,
        url: String
    ) = api.getDocTypes(
        token = token,
        userGuidBody = UserGuidBody(userGuid),
        url = url
    )
}
