/*
 * Calls the single-request API for neural network data. One call lists networks using a post body
 * the caller builds, and the other fetches a file URL for a named blob. Both return the API's
 * result unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NeuralNetworksResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.NeuralNetworkPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class NeuralNetworksRemoteSource(
    private val api: SingleRequestApi
) {
    suspend fun getNeuralNetworks(
        token: String,
        body: NeuralNetworkPostBody,
        url: String
    ): NetworkResponse<List<NeuralNetworksResponse>, String> =
        api.loadAllNeuralNetworks(token, body, url)

    /**
     * Builds the request URL by appending a blobName query parameter. For example, url "sas" and
     * blobName "a.bin" give "sas?blobName=a.bin". The blobName is inserted as given, without
     * encoding, and url must not already carry a query string.
     */
    suspend fun getNeuralFileUrlSas(
        token: String,
        blobName: String,
        url: String
    ): NetworkResponse<String, String> =
        api.getNeuralFileUrlSas(token, "$url?blobName=$blobName")
}
