/*
 * Fetches manufacturer data for sale points from the remote source for the domain layer and
 * returns the network result unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsOfSaleManufacturersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsOfSaleManufacturersRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleManufacturersRemoteRepository

class PointsOfSaleManufacturersRemoteRepositoryImpl(
    private val dataRemoteSource: PointsOfSaleManufacturersRemoteSource
) : PointsOfSaleManufacturersRemoteRepository {
    /**
     * All point ids are sent in one call together with the token and url. The source decides
     * whether the result is a list of manufacturer responses or a String error.
     */
    override suspend fun getPointsOfSaleManufacturers(
        token: String,
        pointIds: List<String>,
        url: String
    ): NetworkResponse<out List<PointsOfSaleManufacturersResponse>, String> {
        return dataRemoteSource.getPointsOfSaleManufacturers(token, pointIds, url)
    }
}
