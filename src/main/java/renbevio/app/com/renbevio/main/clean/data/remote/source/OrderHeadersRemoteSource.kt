/*
 * Fetches order headers for a user's twin ids through the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.OrderHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class OrderHeadersRemoteSource(
    private val api: SyncReceiveDataApi
) {

    /**
     * The userGuid, twinsIds and syncByPoints are packed into OrderHeadersBody in that order. The
     * syncByPoints flag is forwarded as a plain value, and this class does not act on it.
     */
    suspend fun getOrderHeadersByTwins(
        token: String,
        userGuid: String,
        twinsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<OrderHeadersResponse>, String> =
        api.getOrderHeaders(
            token,
            OrderHeadersBody(userGuid, twinsIds, syncByPoints),
            url
        )

}
