/*
 * Fetches return reasons for one user by wrapping the GUID string in a UserGuidBody and delegating
 * to SyncReceiveDataApi with the token and URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class ReturnReasonsRemoteSource(
    private val api: SyncReceiveDataApi
) {
    suspend fun getReturnReasons(token: String, userGuid: String, url: String)
            = api.getReturnReasons(token, UserGuidBody(userGuid), url)
}
