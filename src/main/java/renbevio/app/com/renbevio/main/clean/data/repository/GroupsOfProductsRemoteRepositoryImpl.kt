/*
 * Loads product groups for a user from the server by passing the token, user guid and url to
 * GroupsOfProductsRemoteSource and returning its NetworkResponse as is.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.GroupsOfProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.GroupsOfProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.GroupsOfProductsRemoteRepository

class GroupsOfProductsRemoteRepositoryImpl(
    private val dataRemoteSource: GroupsOfProductsRemoteSource
) : GroupsOfProductsRemoteRepository {

    /**
     * The arguments go to the source in the order it expects: token, userGuid, then url. Success
     * holds a list of GroupsOfProductsResponse and failure holds a String.
     */
    override suspend fun getGroupsOfProducts(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<out List<GroupsOfProductsResponse>, String> {
        return this.dataRemoteSource.getGroupsOfProducts(token, userGuid, url)
    }
}
