/*
 * Contract for loading dashboards. Unlike the other remote fetches, it takes the user GUID wrapped
 * in a UserGuidBody rather than as a bare string. It returns a NetworkResponse that wraps a list
 * of dashboard DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DashboardResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface DashboardsRemoteRepository {
    suspend fun loadDashboards(
        token: String,
        userGuidBody: UserGuidBody,
        url: String
    ): NetworkResponse<List<DashboardResponse>, String>
}
