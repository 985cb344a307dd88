/*
 * Declares one suspending network read of twin price headers for a list of twin ids, answering
 * with PriceHeaderTwinResponse items.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PriceHeaderTwinRemoteRepository {
    suspend fun getPricesByTwins(
        token: String, twinsIds: List<String>, url: String
    ): NetworkResponse<List<PriceHeaderTwinResponse>, String>
}
