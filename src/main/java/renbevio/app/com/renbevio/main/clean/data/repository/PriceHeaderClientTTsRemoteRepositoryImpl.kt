/*
 * Exposes the remote source's price-header lookup by twin ids as a domain repository and returns
 * its result wrapper untouched.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderClientTTsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeaderClientTTsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderClientTTsRemoteRepository

class PriceHeaderClientTTsRemoteRepositoryImpl(private val dataSource: PriceHeaderClientTTsRemoteSource) :
    PriceHeaderClientTTsRemoteRepository {
    override suspend fun getPricesByTwins(
        token: String,
        twinsIds: List<String>,
        url: String
    ): NetworkResponse<List<PriceHeaderClientTTsResponse>, String> {
       // Token, id list and url are forwarded in the same order. Success or error stays inside the
       // NetworkResponse, whose error side is a String.
       return dataSource.getPricesByTwins(token,twinsIds,url)
    }

}
