/*
 * Loads sale plans through SyncReceiveDataApi; unlike its sibling sources, the caller builds the
 * UserGuidBody itself, and it is forwarded unchanged with the token and URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class SalePlansRemoteSource (
    private val api: SyncReceiveDataApi
){
    suspend fun loadSalePlans(token: String, userGuidBody: UserGuidBody, url: String)
            = api.loadSalePlans(token, userGuidBody, url)
}
