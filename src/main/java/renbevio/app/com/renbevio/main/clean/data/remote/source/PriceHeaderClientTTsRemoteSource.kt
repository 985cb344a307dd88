/*
 * Fetches client price headers for a set of twin ids from the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderClientTTsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.TwinIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PriceHeaderClientTTsRemoteSource(
    private val api: SyncReceiveDataApi
) {

    /**
     * It has the same name and TwinIdsBody as PriceHeaderTwinRemoteSource.getPricesByTwins.
     * However, it calls getPriceHeadersClientTTs and yields PriceHeaderClientTTsResponse items.
     */
    suspend fun getPricesByTwins(
        token: String,
        twinsIds: List<String>,
        url: String
    ): NetworkResponse<List<PriceHeaderClientTTsResponse>, String> =
        api.getPriceHeadersClientTTs(token, TwinIdsBody(twinsIds), url)
}
