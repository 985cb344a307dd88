/*
 * Fetches manufacturer records for points of sale from a remote repository and replaces the
 * matching local rows with them. loadDataFromApi forwards the token, ids and url to the remote
 * repository and returns its NetworkResponse unchanged. The sync use case then passes a successful
 * body to savePointsOfSaleManufacturers. Saving deletes the old rows before inserting the mapped
 * entities, so the table holds only the latest data for the affected points.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsalemanufacturers

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsOfSaleManufacturersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleManufacturersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleManufacturersRepository

class SavePointsOfSaleManufacturersUseCase(
    private val repoRemotePointsOfSaleManufacturers: PointsOfSaleManufacturersRemoteRepository,
    private val repoLocalPointsOfSaleManufacturers: PointsOfSaleManufacturersRepository,
) {

    suspend fun loadDataFromApi(
        pointIds: List<String>,
        token: String,
        url: String
    ): NetworkResponse<List<PointsOfSaleManufacturersResponse>, String> {
        return repoRemotePointsOfSaleManufacturers.getPointsOfSaleManufacturers(
            token = token,
            pointIds = pointIds,
            url = url
        )
    }

    /**
     * Returns true on both return paths. An empty dataList still runs the delete, so the affected
     * points end up with no rows.
     */
    fun savePointsOfSaleManufacturers(
        syncFromPoints: Boolean,
        pointsIds: List<String>,
        dataList: List<PointsOfSaleManufacturersResponse>,
    ): Boolean {
        // When syncFromPoints is true, only rows for pointsIds are removed; when it is false, the
        // whole table is wiped.
        if (syncFromPoints) clearTableByIds(pointsIds = pointsIds) else clearTable()
        if (dataList.isNullOrEmpty()) return true

        repoLocalPointsOfSaleManufacturers.insertList(dataList.toItemEntity())
        return true
    }

    private fun clearTable() {
        repoLocalPointsOfSaleManufacturers.clearTable()
    }

    private fun clearTableByIds(
        pointsIds: List<String>,
    ) {
        // Deletes in batches of at most 999 ids; for example, 2000 ids produce three calls with
        // 999, 999 and 2 ids.
        pointsIds.chunked(999).forEach { idsList ->
            repoLocalPointsOfSaleManufacturers.clearTableByIds(idsList)
        }
    }
}
