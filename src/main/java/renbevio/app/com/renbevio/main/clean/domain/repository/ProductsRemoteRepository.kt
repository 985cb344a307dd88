/*
 * Downloads the product list from a url the caller supplies, sending the token and user guid.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ProductsRemoteRepository {
    /**
     * The result wraps the product list with a String type.
     */
    suspend fun getProducts(token: String, userGuid: String, url: String): NetworkResponse<List<ProductsResponse>, String>
}
