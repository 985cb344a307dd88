/*
 * Retrieves discount custom types from the network by delegating to
 * DiscountCustomTypeRemoteSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountCustomTypeResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountCustomTypeRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountCustomTypeRemoteRepository

class DiscountCustomTypeRemoteRepositoryImpl(
    private val dataRemoteSource: DiscountCustomTypeRemoteSource
) : DiscountCustomTypeRemoteRepository {

    override suspend fun getDiscountCustomTypes(
        token: String,
        url: String
    ): NetworkResponse<out List<DiscountCustomTypeResponse>, String> {
        // Only the token and url are needed, and the request carries no body. The source's
        // NetworkResponse is returned without inspection, so error handling belongs to the caller.
        return dataRemoteSource.loadDiscountCustomTypes(token, url)
    }
}
