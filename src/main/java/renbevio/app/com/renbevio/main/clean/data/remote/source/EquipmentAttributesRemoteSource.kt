/*
 * Fetches equipment attributes by passing only the token and URL to the receive API and returning
 * its result directly.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class EquipmentAttributesRemoteSource(private val api: SyncReceiveDataApi) {
    suspend fun getEquipmentAttributes(
        token: String,
        url: String
    ) = api.getEquipmentAttributes(
        token = token,
        url = url
    )
}
