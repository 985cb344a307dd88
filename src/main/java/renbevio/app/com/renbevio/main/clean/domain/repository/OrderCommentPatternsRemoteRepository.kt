/*
 * Declares the network fetch of order comment patterns for a user GUID, returning a list of
 * OrderCommentPatternsResponse wrapped in NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderCommentPatternsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface OrderCommentPatternsRemoteRepository {
    suspend fun getCommentPatterns(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<OrderCommentPatternsResponse>, String>
}
