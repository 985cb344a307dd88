/*
 * Fetches visit end reasons for one user, wrapping the GUID in a UserGuidBody and sending it with
 * the token to the given URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class VisitEndReasonsRemoteSource(
    private val api: SyncReceiveDataApi
) {
    suspend fun getVisitEndReasons(token: String, userGuid: String, url: String)
            = api.getVisitEndReasons(token, UserGuidBody(userGuid), url)
}
