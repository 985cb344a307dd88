/*
 * Suspending fetch of warehouses for a userGuid, authorised by token against url, returning the
 * list or a String-typed error inside NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehousesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface WarehousesRemoteRepository {
    suspend fun getWarehouses(
        token: String,
        userGuid: String,
        url: String,
    ): NetworkResponse<List<WarehousesResponse>, String>
}
