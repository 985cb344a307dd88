/*
 * Declares one suspending network read of products for trade points by their ext ids, returning
 * ProductForTTResponse items.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductForTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ProductForTtByChannelRemoteRepository {
    suspend fun getProductForTTByExtIds(
        token: String, ttExtIds: List<String>, url: String
    ): NetworkResponse<List<ProductForTTResponse>, String>
}
