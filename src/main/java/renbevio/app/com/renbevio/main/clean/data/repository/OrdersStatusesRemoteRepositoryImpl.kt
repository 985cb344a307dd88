/*
 * Exposes order-status lookup to the domain layer by delegating to OrderStatusesRemoteSource with
 * the same arguments. The NetworkResponse passes through untouched, including an ApiError with its
 * String body, so callers must handle every outcome themselves.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderStatusesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.OrdersStatusesRemoteRepository

class OrdersStatusesRemoteRepositoryImpl(
    private val orderStatusesRemoteSource: OrderStatusesRemoteSource
) : OrdersStatusesRemoteRepository {
    override suspend fun getOrderStatusesByIds(
        token: String,
        userGuid: String,
        externalIds: List<String>
    ): NetworkResponse<List<OrdersStatusesResponse>, String> =
        orderStatusesRemoteSource.getOrderStatusesByIds(token, userGuid, externalIds)
}
