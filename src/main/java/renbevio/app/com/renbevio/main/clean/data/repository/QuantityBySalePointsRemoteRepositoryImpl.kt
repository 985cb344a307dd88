/*
 * Fetches per-sale-point quantities by forwarding the token, guid, point ids and endpoint url to
 * the remote source. It returns the source's NetworkResponse unchanged, with no retry or
 * unwrapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuantityBySalePointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuantityBySalePointsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRemoteRepository

class QuantityBySalePointsRemoteRepositoryImpl (
    private val dataRemoteSource : QuantityBySalePointsRemoteSource
) : QuantityBySalePointsRemoteRepository {
    /**
     * token, guid and url are all Strings, so if two of them were swapped in the source call it
     * would still compile but send the wrong values.
     */
    override suspend fun getQuantityBySalePoints(
        token: String,
        guid: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<QuantityBySalePointsResponse>, String> {
        return dataRemoteSource.getQuantityBySalePoints(token, guid, pointsIds, url)
    }

}
