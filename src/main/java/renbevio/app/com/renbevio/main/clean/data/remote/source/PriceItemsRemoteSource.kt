/*
 * Fetches price items for given price ids through SyncReceiveDataApi, forwarding the token and
 * endpoint url unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PriceHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PriceItemsRemoteSource (private val api:SyncReceiveDataApi){

    /**
     * Reuses PriceHeadersBody as the request body, so price items are requested with the same
     * id-list body as price headers.
     */
    suspend fun getPriceItems(token: String, pricesIds: List<String>, url: String): NetworkResponse<List<PriceItemsResponse>, String> {
        return api.getPriceItems(token = token,
            priceHeaders = PriceHeadersBody(pricesIds = pricesIds),
            url = url)
    }
}
