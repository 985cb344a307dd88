/*
 * Suspend contract that asks the url for quantities across the given point ids, sending a token
 * and a guid. It returns a NetworkResponse over a QuantityBySalePointsResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuantityBySalePointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface QuantityBySalePointsRemoteRepository {

    suspend fun getQuantityBySalePoints(
        token: String,
        guid: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<QuantityBySalePointsResponse>, String>
}
