/*
 * Fetches price headers for a set of twin ids from the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.TwinIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PriceHeaderTwinRemoteSource(
    private val api: SyncReceiveDataApi,
) {

    /**
     * The twin ids are sent in TwinIdsBody to getPriceHeadersByTwins. The result list holds
     * PriceHeaderTwinResponse items, not the client variant.
     */
    suspend fun getPricesByTwins(
        token: String,
        twinsIds: List<String>,
        url: String
    ): NetworkResponse<List<PriceHeaderTwinResponse>, String> =
        api.getPriceHeadersByTwins(token, TwinIdsBody(twinsIds), url)
}
