/*
 * Fetches the statuses of a user's orders by their external ids. It packs the user GUID and the
 * ids into an OrdersStatusesBody and returns the API's NetworkResponse, with String error bodies,
 * unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.OrdersStatusesBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class OrderStatusesRemoteSource(
    private val api: SingleRequestApi
) {
    suspend fun getOrderStatusesByIds(
        token: String,
        userGuid: String,
        externalIds: List<String>
    ): NetworkResponse<List<OrdersStatusesResponse>, String> =
        api.getOrdersStatusesRequest(token, OrdersStatusesBody(userGuid, externalIds))
}
