/*
 * Reads warehouse remains through SyncReceiveDataApi and posts them through SendDataApi, so one
 * source covers both directions for this data.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.WarehouseRemainsPostBody

class WarehouseRemainsRemoteSource(
    private val api: SyncReceiveDataApi,
    private val apiSend: SendDataApi
) {

    suspend fun getWarehouseRemains(
        token: String,
        url: String,
    ) = api.getWarehouseRemains(token, url)

    /**
     * Sends the whole list in a single request, with each WarehouseRemainsPostBody exactly as the
     * caller built it.
     */
    suspend fun sendWarehouseRemains(
        token: String,
        data: List<WarehouseRemainsPostBody>,
        url: String
    ) = apiSend.sendWarehouseRemainsDocsRequest(token, data, url)
}
