/*
 * Remote repository for price items. It forwards the token, price ids and url unchanged to
 * PriceItemsRemoteSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRemoteRepository

class PriceItemsRemoteRepositoryImpl constructor(private val dataSource: PriceItemsRemoteSource) : PriceItemsRemoteRepository {
    /**
     * The NetworkResponse comes back exactly as the data source built it. Callers must handle its
     * error side, typed as String.
     */
    override suspend fun getPriceItems(token: String, pricesIds: List<String>, url:String): NetworkResponse<List<PriceItemsResponse>, String> = dataSource.getPriceItems(token, pricesIds, url)
}
