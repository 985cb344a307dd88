/*
 * Exposes product fetching to the domain layer by passing the token, user GUID and URL to
 * ProductsRemoteSource. It returns that source's NetworkResponse unchanged, without catching or
 * mapping errors.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRemoteRepository

class ProductsRemoteRepositoryImpl(private val productsRemoteSource: ProductsRemoteSource) : ProductsRemoteRepository {
    override suspend fun getProducts(token: String, userGuid: String, url: String): NetworkResponse<List<ProductsResponse>, String> =
        productsRemoteSource.getProducts(token, userGuid, url)
}
