/*
 * Requests saler routes for one user: the plain GUID string is wrapped in a UserGuidBody and sent
 * with the token to the given URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class SalerRoutesRemoteSource(
    private val api: SyncReceiveDataApi
) {
    suspend fun getSalerRoutes(token: String, userGuid: String, url: String)
            = api.getSalerRoutes(token, UserGuidBody(userGuid), url)
}
