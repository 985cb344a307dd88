/*
 * Remote repository for neural network data with two calls, both forwarded to
 * NeuralNetworksRemoteSource. One posts a NeuralNetworkPostBody to get the network list, and the
 * other asks for a URL for a named blob. Each returns a NetworkResponse with a String error side.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NeuralNetworksResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.NeuralNetworkPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.NeuralNetworksRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.NeuralNetworksRemoteRepository

class NeuralNetworksRemoteRepositoryImpl(
    private val dataRemoteSource: NeuralNetworksRemoteSource
) :
    NeuralNetworksRemoteRepository {
    override suspend fun getNeuralNetworks(
        token: String,
        body: NeuralNetworkPostBody,
        url: String
    ): NetworkResponse<List<NeuralNetworksResponse>, String> {
        return dataRemoteSource.getNeuralNetworks(token, body, url)
    }

    /**
     * The success value here is a single String rather than a list, and blobName and url are
     * passed through unchanged.
     */
    override suspend fun getNeuralFileUrlSas(
        token: String,
        blobName: String,
        url: String
    ): NetworkResponse<String, String> {
        return dataRemoteSource.getNeuralFileUrlSas(token, blobName, url)
    }
}
