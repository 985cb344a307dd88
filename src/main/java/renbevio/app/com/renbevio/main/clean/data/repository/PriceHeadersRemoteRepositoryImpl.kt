/*
 * Remote repository for price headers. It passes the token, price ids and url straight to
 * PriceHeadersRemoteSource and adds no logic of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRemoteRepository

class PriceHeadersRemoteRepositoryImpl constructor(private val dataSource: PriceHeadersRemoteSource) : PriceHeadersRemoteRepository {
    /**
     * Both success and failure arrive inside the NetworkResponse built by the data source. This
     * method adds no try, retry or mapping.
     */
    override suspend fun getPriceHeaders(token: String, priceIds: List<String>, url: String): NetworkResponse<List<PriceHeadersResponse>, String> = dataSource.getPriceHeaders(token, priceIds, url)
}
