/*
 * Loads order comment patterns for a user from the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderCommentPatternsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class OrderCommentPatternsRemoteSource(
    private val api: SyncReceiveDataApi
) {

    /**
     * The method is named for comment patterns, but the API call it makes is getComments. The
     * userGuid travels in UserGuidBody.
     */
    suspend fun getOrderCommentPatterns(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<OrderCommentPatternsResponse>, String> =
        api.getComments(token, UserGuidBody(userGuid), url)
}
