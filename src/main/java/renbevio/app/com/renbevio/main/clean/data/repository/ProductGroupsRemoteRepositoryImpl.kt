/*
 * Implements the remote product groups repository by passing token, user guid, point ids and url
 * unchanged to the remote source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductGroupsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductGroupsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRemoteRepository

class ProductGroupsRemoteRepositoryImpl (private val dataRemoteSource: ProductGroupsRemoteSource) :
    ProductGroupsRemoteRepository {

    override suspend fun getProductGroups(
        token: String,
        userGuid: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<ProductGroupsResponse>, String> {
        // The source's NetworkResponse is returned as is; no mapping, caching or catching happens
        // here, so exceptions reach the caller.
        return dataRemoteSource.getProductGroups(token, userGuid, pointsIds, url)
    }

}
