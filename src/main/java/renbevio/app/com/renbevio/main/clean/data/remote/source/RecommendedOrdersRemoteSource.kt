/*
 * Loads recommended orders for a user by wrapping the user guid in a UserGuidBody and sending it
 * with token and url through SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecommendedOrdersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class RecommendedOrdersRemoteSource(private val api:SyncReceiveDataApi) {

    /**
     * The api's response is returned as is; no mapping or error handling happens here.
     */
    suspend fun getRecommendedOrders(token: String, userGuid: String, url: String): NetworkResponse<List<RecommendedOrdersResponse>, String> {
        return api.getRecommendedOrders(token = token,
            userGuid = UserGuidBody(userGuid = userGuid),
            url = url)
    }
}
