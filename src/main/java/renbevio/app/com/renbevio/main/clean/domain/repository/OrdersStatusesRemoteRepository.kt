/*
 * Fetches from the server the statuses of orders named by their external ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface OrdersStatusesRemoteRepository {
    /**
     * Sends the token and user guid with the id list; the result wraps the status list with a
     * String type.
     */
    suspend fun getOrderStatusesByIds(
        token: String,
        userGuid: String,
        externalIds: List<String>
    ): NetworkResponse<List<OrdersStatusesResponse>, String>
}
