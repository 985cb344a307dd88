/*
 * Declares two neural network calls: a list fetch driven by a NeuralNetworkPostBody, and a
 * per-blob lookup that returns a string from a separate URL.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NeuralNetworksResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.NeuralNetworkPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface NeuralNetworksRemoteRepository {
    suspend fun getNeuralNetworks(
        token: String,
        body: NeuralNetworkPostBody,
        url: String
    ): NetworkResponse<List<NeuralNetworksResponse>, String>

    /**
     * This call returns a single String payload for one blobName rather than a list, so a separate
     * request is needed for each blob.
     */
    suspend fun getNeuralFileUrlSas(
        token: String,
        blobName: String,
        url: String
    ): NetworkResponse<String, String>
}
