/*
 * Hands a request for order headers by twin ids to the remote source. Token, user guid, twin ids,
 * the sync-by-points flag and url are passed in that order, and its NetworkResponse is returned
 * unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeadersRemoteRepository

/**
 * Реализация OrderHeadersRemoteRepository через OrderHeadersRemoteSource.
 */
class OrderHeadersRemoteRepositoryImpl(private val dataSource: OrderHeadersRemoteSource) : OrderHeadersRemoteRepository {

    /**
     * Suspends for as long as the remote call does, with no retry or mapping here.
     */
    override suspend fun getOrderHeadersByTwins(
        token: String,
        userGuid: String,
        twinsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<OrderHeadersResponse>, String> =
        dataSource.getOrderHeadersByTwins(token, userGuid, twinsIds, syncByPoints, url)
}
