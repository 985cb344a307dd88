/*
 * Declares one suspending network read of client price headers for a list of twin ids. It has the
 * same method name and arguments as PriceHeaderTwinRemoteRepository but a different response type.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderClientTTsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PriceHeaderClientTTsRemoteRepository {
    suspend fun getPricesByTwins(
        token: String, twinsIds: List<String>, url: String
    ): NetworkResponse<List<PriceHeaderClientTTsResponse>, String>
}
