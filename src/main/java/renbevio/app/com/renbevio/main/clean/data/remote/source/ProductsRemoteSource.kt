/*
 * Fetches the product list for a user. It wraps the GUID in a UserGuidBody and passes the token
 * and request URL straight to SyncReceiveDataApi. Errors arrive as NetworkResponse values, not
 * exceptions.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class ProductsRemoteSource(
    private val syncReceiveDataApi: SyncReceiveDataApi
) {
    suspend fun getProducts(token: String, userGuid: String, url: String): NetworkResponse<List<ProductsResponse>, String> =
        syncReceiveDataApi.getProducts(token, UserGuidBody(userGuid), url)
}
