/*
 * Declares one suspending network read of points of sale for a token and user guid, with the url
 * passed last.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PointsOfSaleRemoteRepository {
    suspend fun getMyPointsOfSale(
        token: String, userGuid: String, url: String
    ): NetworkResponse<List<PointsResponse>, String>
}
