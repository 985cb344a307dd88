/*
 * Fetches sale points for a user guid from the remote source for the domain layer.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsOfSaleRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRemoteRepository

class PointsOfSaleRemoteRepositoryImpl(
    private val dataRemoteSource: PointsOfSaleRemoteSource
) : PointsOfSaleRemoteRepository {
    /**
     * The domain name getMyPointsOfSale maps to the source's getPoints. Token, user guid and url
     * pass through unchanged, and the NetworkResponse is returned as is.
     */
    override suspend fun getMyPointsOfSale(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<out List<PointsResponse>, String> =
        dataRemoteSource.getPoints(token, userGuid, url)
}
