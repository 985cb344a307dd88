/*
 * Fetches warehouses through SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class WarehousesRemoteSource(
    private val api: SyncReceiveDataApi,
) {

    /**
     * Wraps the plain userGuid string in a UserGuidBody, so callers pass only a string instead of
     * building the request body.
     */
    suspend fun getWarehouses(
        token: String,
        userGuid: String,
        url: String
    ) = api.getWarehouses(token, UserGuidBody(userGuid), url)
}
