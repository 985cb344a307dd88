/*
 * Declares one suspending network read of price headers for a list of price ids, taking the token,
 * then the ids and then the url.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PriceHeadersRemoteRepository {
    suspend fun getPriceHeaders(
        token: String, priceIds: List<String>, url: String
    ): NetworkResponse<List<PriceHeadersResponse>, String>
}
