/*
 * Loads dashboards through the receive API and forwards the token and URL unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class DashboardRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * Unlike its sibling sources, this method expects the caller to build the UserGuidBody already
     * and passes it through as is.
     */
    suspend fun loadDashboards(
        token: String,
        userGuidBody: UserGuidBody,
        url: String
    ) = api.loadDashboards(
        token = token,
        userGuid = userGuidBody,
        url = url
    )
}
