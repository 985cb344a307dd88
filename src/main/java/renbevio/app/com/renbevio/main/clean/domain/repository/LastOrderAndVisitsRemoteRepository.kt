/*
 * Declares the fetch of last orders and visits for a user GUID and a list of sale point ids,
 * returning a list of LastOrderAndVisitsResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastOrderAndVisitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface LastOrderAndVisitsRemoteRepository {
    suspend fun getLastOrderAndVisits(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        url: String
    ): NetworkResponse<List<LastOrderAndVisitsResponse>, String>
}
