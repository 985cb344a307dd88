/*
 * Fetches price headers for a list of price ids by wrapping the ids in a PriceHeadersBody and
 * passing it, with the token and endpoint url, to SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PriceHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PriceHeadersRemoteSource (private val api:SyncReceiveDataApi) {

    /**
     * The api's NetworkResponse, success or failure, is returned to the caller unchanged.
     */
    suspend fun getPriceHeaders(token: String, pricesIds: List<String>, url: String): NetworkResponse<List<PriceHeadersResponse>, String> {
        return api.getPriceHeaders(token = token,
            priceHeaders = PriceHeadersBody(pricesIds = pricesIds),
            url = url)
    }
}
