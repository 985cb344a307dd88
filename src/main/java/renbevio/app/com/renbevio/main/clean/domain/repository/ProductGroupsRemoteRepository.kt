/*
 * Declares one suspending network read of product groups for a user guid and a list of point ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductGroupsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ProductGroupsRemoteRepository {
    suspend fun getProductGroups(
        token: String, userGuid: String, pointsIds: List<String>, url: String
    ): NetworkResponse<List<ProductGroupsResponse>, String>
}
