/*
 * Fetches settings for one user, wrapping the GUID in a UserGuidBody and forwarding it with the
 * token to the caller-supplied URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class SettingsRemoteSource (
    private val api: SyncReceiveDataApi
) {
    suspend fun getSettings(token: String, userGuid: String, url: String)
            = api.getSettings(token, UserGuidBody(userGuid), url)
}
