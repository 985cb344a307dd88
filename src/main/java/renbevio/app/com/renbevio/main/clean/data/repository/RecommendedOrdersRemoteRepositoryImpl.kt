/*
 * Fetches recommended orders for a user from the remote source and returns its NetworkResponse as
 * is, with no caching, mapping or retry added here.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecommendedOrdersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.RecommendedOrdersRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.RecommendedOrdersRemoteRepository

class RecommendedOrdersRemoteRepositoryImpl(
    private val dataRemoteSource: RecommendedOrdersRemoteSource
): RecommendedOrdersRemoteRepository {

    override suspend fun getRecommendedOrders(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<RecommendedOrdersResponse>, String> {
        // Token, user GUID and URL reach the remote source in the same order and are not checked
        // here.
        return dataRemoteSource.getRecommendedOrders(token, userGuid, url)
    }

}
