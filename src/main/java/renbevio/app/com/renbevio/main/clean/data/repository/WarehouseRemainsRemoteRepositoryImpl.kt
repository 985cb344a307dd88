/*
 * Passes warehouse remains traffic straight to the remote source. One call fetches all remains
 * documents and the other uploads a list of post bodies. Both suspend, take a token and URL, and
 * return the source's NetworkResponse unchanged, with String as the error type.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehouseRemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.WarehouseRemainsPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.WarehouseRemainsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsRemoteRepository

class WarehouseRemainsRemoteRepositoryImpl(
    private val warehouseRemainsRemoteSource: WarehouseRemainsRemoteSource,
) : WarehouseRemainsRemoteRepository {
    override suspend fun getAllWarehouseRemains(token: String, url: String): NetworkResponse<List<WarehouseRemainsResponse>, String> {
        return warehouseRemainsRemoteSource.getWarehouseRemains(token, url)
    }

    /**
     * A successful upload carries no body, hence Void as the success type.
     */
    override suspend fun sendWarehouseRemainsRequest(
        token: String,
        data: List<WarehouseRemainsPostBody>,
        url: String,
    ): NetworkResponse<Void, String> {
        return warehouseRemainsRemoteSource.sendWarehouseRemains(token, data, url)
    }
}
