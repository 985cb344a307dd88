/*
 * Declares the order header fetch for a user GUID and twin ids; a syncByPoints flag is passed
 * along with them to the given URL.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface OrderHeadersRemoteRepository {
    suspend fun getOrderHeadersByTwins(
        token: String,
        userGuid: String,
        twinsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<OrderHeadersResponse>, String>
}
