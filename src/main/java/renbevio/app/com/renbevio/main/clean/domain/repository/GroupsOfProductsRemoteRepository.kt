/*
 * Declares the network fetch of product groups for a user GUID from a given URL, returning a list
 * of GroupsOfProductsResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.GroupsOfProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface GroupsOfProductsRemoteRepository {
    suspend fun getGroupsOfProducts(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<GroupsOfProductsResponse>, String>
}
