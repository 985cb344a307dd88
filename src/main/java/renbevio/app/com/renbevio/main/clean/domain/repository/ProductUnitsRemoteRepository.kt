/*
 * Declares one suspending network read of product units for a token and user guid, without any
 * point ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductUnitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ProductUnitsRemoteRepository {
    suspend fun getProductUnits(
        token: String, userGuid: String, url: String
    ): NetworkResponse<List<ProductUnitsResponse>, String>
}
