/*
 * Fetches product units over the network by forwarding the caller's credentials and URL to the
 * remote source. Its NetworkResponse is returned as is, with no caching or mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductUnitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductUnitsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductUnitsRemoteRepository

class ProductUnitsRemoteRepositoryImpl(
    private val dataRemoteSource: ProductUnitsRemoteSource
) : ProductUnitsRemoteRepository {

    override suspend fun getProductUnits(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<ProductUnitsResponse>, String> {
        // All three arguments are Strings in the same positions, so swapping two of them would
        // still compile.
        return dataRemoteSource.getProductUnits(token, userGuid, url)
    }
}
