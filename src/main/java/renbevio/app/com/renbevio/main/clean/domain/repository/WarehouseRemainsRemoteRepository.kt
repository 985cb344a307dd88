/*
 * Remote contract for warehouse remains in both directions: a suspending download of all remains
 * and a suspending upload of WarehouseRemainsPostBody items.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehouseRemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.WarehouseRemainsPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface WarehouseRemainsRemoteRepository {
    suspend fun getAllWarehouseRemains(
        token: String,
        url: String
    ): NetworkResponse<List<WarehouseRemainsResponse>, String>

    /**
     * The upload returns NetworkResponse<Void, String>, so success carries no usable body; this is
     * the exact shape that BaseSendDataUseCase.sendData accepts.
     */
    suspend fun sendWarehouseRemainsRequest(
        token: String,
        data: List<WarehouseRemainsPostBody>,
        url: String
    ): NetworkResponse<Void, String>
}
