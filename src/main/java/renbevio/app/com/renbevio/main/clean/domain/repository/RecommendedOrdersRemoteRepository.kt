/*
 * Suspend contract that fetches recommended orders for a userGuid from a url with a token. It
 * returns a NetworkResponse over a RecommendedOrdersResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecommendedOrdersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface RecommendedOrdersRemoteRepository {

    suspend fun getRecommendedOrders(
        token: String,
        userGuid: String,
        url: String
    ):
            NetworkResponse<List<RecommendedOrdersResponse>, String>
}
