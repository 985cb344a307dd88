/*
 * Declares one suspending network read of attributes for a list of sale point ids, scoped by a
 * user guid and a translation string, with the url passed last.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PointsAttributesRemoteRepository {
    suspend fun getAttributes(
        token: String, userGuid: String, translation: String, salePointsIds: List<String>, url: String
    ): NetworkResponse<List<PointsAttributesResponse>, String>
}
