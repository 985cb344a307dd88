/*
 * Declares one suspending network read of point attributes for the user. It takes a token, a
 * translation string and a url in that order, and has no user guid or point ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointAttributesForUserResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PointAttributesForUserRemoteRepository {
    suspend fun getPointAttributesForUser(
        token: String, translation: String, url: String
    ): NetworkResponse<List<PointAttributesForUserResponse>, String>
}
