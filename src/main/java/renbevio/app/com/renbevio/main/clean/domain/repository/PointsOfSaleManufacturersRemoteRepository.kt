/*
 * Declares one suspending network read of manufacturer records for the given point ids, with the
 * token first and the url last.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsOfSaleManufacturersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PointsOfSaleManufacturersRemoteRepository {
    suspend fun getPointsOfSaleManufacturers(
        token: String, pointIds: List<String>, url: String
    ): NetworkResponse<List<PointsOfSaleManufacturersResponse>, String>
}
