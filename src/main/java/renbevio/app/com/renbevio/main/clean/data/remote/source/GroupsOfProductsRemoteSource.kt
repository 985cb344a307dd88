/*
 * Wraps a single user identifier in a request body and asks the sync receive API for product
 * groups, returning the call's result as it comes back.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.GroupsOfProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class GroupsOfProductsRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * The userGuid is wrapped in UserGuidBody, while the token and url pass through unchanged.
     */
    suspend fun getGroupsOfProducts(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<GroupsOfProductsResponse>, String> =
        api.getGroupsOfProducts(token, UserGuidBody(userGuid), url)
}
