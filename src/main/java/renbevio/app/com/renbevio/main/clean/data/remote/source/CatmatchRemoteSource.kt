/*
 * Forwards a catmatch request to the receive API, wrapping the user GUID string in a UserGuidBody.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class CatmatchRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * Token and URL pass through unchanged, and the return type comes from the API method.
     */
    suspend fun getCatmatch(
        token: String,
        userGuid: String,
        url: String
    ) = api.getCatmatch(
        token = token,
        userGuid = UserGuidBody(userGuid),
        url = url
    )
}
