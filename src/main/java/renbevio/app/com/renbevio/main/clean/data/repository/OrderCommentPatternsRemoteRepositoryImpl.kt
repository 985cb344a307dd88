/*
 * Remote repository that loads order comment patterns for one user by delegating to
 * OrderCommentPatternsRemoteSource. It returns the NetworkResponse unchanged, holding a list of
 * OrderCommentPatternsResponse or a String error.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderCommentPatternsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderCommentPatternsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRemoteRepository

class OrderCommentPatternsRemoteRepositoryImpl(
    private val dataRemoteSource: OrderCommentPatternsRemoteSource
) :
    OrderCommentPatternsRemoteRepository {
    /**
     * getCommentPatterns is backed by the source's getOrderCommentPatterns, and the arguments keep
     * their order.
     */
    override suspend fun getCommentPatterns(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<OrderCommentPatternsResponse>, String> {
        return dataRemoteSource.getOrderCommentPatterns(token, userGuid, url)
    }
}
