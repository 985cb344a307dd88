/*
 * Declares one suspending network read of price list items for the given price ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PriceItemsRemoteRepository {
    suspend fun getPriceItems(token: String, pricesIds: List<String>, url: String):
            NetworkResponse<List<PriceItemsResponse>, String>
}
