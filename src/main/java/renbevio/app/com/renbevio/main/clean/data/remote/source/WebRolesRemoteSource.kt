/*
 * Fetches web roles through SyncReceiveDataApi, wrapping the caller's userGuid in a UserGuidBody
 * and passing the token and url unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class WebRolesRemoteSource(
    private val api: SyncReceiveDataApi,
) {

    suspend fun getWebRoles(
        token: String,
        userGuid: String,
        url: String
    ) = api.getWebRoles(token, UserGuidBody(userGuid), url)
}
