/*
 * Forwards twin price-header requests to the remote source, so the domain layer does not see how
 * the call is made.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeaderTwinRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRemoteRepository

class PriceHeaderTwinRemoteRepositoryImpl(private val dataSource: PriceHeaderTwinRemoteSource) :
    PriceHeaderTwinRemoteRepository {
    override suspend fun getPricesByTwins(
        token: String,
        twinsIds: List<String>,
        url: String
    ): NetworkResponse<List<PriceHeaderTwinResponse>, String> {
        // No retry or error mapping happens here, so failures the source reports reach the caller
        // as the String side of the NetworkResponse.
        return dataSource.getPricesByTwins(token,twinsIds,url)
    }
}
