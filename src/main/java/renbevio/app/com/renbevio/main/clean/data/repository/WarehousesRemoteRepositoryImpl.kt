/*
 * Forwards a warehouse list request for one user GUID to the remote source and returns its
 * NetworkResponse unchanged. The token, GUID and URL pass through in the same order.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehousesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.WarehousesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRemoteRepository

class WarehousesRemoteRepositoryImpl(
    private val dataRemoteSource: WarehousesRemoteSource,
) : WarehousesRemoteRepository {

    override suspend fun getWarehouses(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<WarehousesResponse>, String> {
        return dataRemoteSource.getWarehouses(token, userGuid, url)

    }
}
