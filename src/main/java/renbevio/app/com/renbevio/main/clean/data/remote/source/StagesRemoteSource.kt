/*
 * Requests stages for one user by wrapping the GUID in a UserGuidBody and passing it with the
 * token and URL to SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class StagesRemoteSource (
    private val api: SyncReceiveDataApi
) {
    suspend fun getStages(token: String, userGuid: String, url: String)
            = api.getStages(token, UserGuidBody(userGuid), url)
}
