/*
 * Loads dashboards from the network by handing the token, a UserGuidBody request body and the url
 * to DashboardRemoteSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DashboardResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.DashboardRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DashboardsRemoteRepository

class DashboardsRemoteRepositoryImpl(private val dataRemoteSource: DashboardRemoteSource) :
    DashboardsRemoteRepository {
    override suspend fun loadDashboards(
        token: String,
        userGuidBody: UserGuidBody,
        url: String
    ): NetworkResponse<out List<DashboardResponse>, String> {


        // The source's NetworkResponse, success or failure, is returned as is, so callers must
        // inspect it themselves; nothing is cached or stored here.
        return dataRemoteSource.loadDashboards(
            token,
            userGuidBody,
            url
        )

    }
}
