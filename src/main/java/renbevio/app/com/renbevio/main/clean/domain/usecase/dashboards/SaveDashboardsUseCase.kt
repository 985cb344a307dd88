/*
 * Fetches dashboards from the remote repository and replaces the local dashboards table with them.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.dashboards

import renbevio.app.com.renbevio.main.clean.data.local.entity.DashboardEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DashboardResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.DashboardsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DashboardsRepository

class SaveDashboardsUseCase(
    private val repoRemoteDashboards: DashboardsRemoteRepository,
    private val repoLocalDashboards: DashboardsRepository
) {

    suspend fun loadDashboardsFromApi(
        token: String,
        userGuidBody: UserGuidBody,
        url: String
    ): NetworkResponse<List<DashboardResponse>, String> {
        return repoRemoteDashboards.loadDashboards(token, userGuidBody, url)
    }

    /**
     * Clears the table before inserting, so the stored rows become exactly the given list, and an
     * empty list leaves the table empty. Rows are inserted in sortId order: sortIds 3, 1, 2 go in
     * as 1, 2, 3, and ties keep their API order. Returns true in every case.
     */
    fun saveDashboards(data: List<DashboardResponse>): Boolean {
        repoLocalDashboards.clearTable()
        val list = data
            .sortedBy { it.sortId }
            .map { DashboardEntity(it.id, it.name, it.sortId) }
        repoLocalDashboards.insertResponseList(list)
        return true
    }
}
