/*
 * Links the remote neural network catalogue to the local store. Two suspend methods pass straight
 * through to the remote repository. saveNeuralNetworks reconciles a fetched list with the stored
 * rows in order: it turns each response into an entity with toEntity, flags it for update where
 * needed, and inserts it. Then it deletes every local row whose id is missing from the response,
 * along with its model file.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork

import renbevio.app.com.renbevio.main.clean.data.local.entity.NeuralNetworkEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NeuralNetworksResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.NeuralNetworkPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.NeuralNetworksRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.NeuralNetworksRepository
import renbevio.app.com.renbevio.main.utils.DocHelper
import java.io.File

class SaveNeuralNetworksUseCase(
    private val repoRemoteNeuralNetworks: NeuralNetworksRemoteRepository,
    private val repoLocalNeuralNetworks: NeuralNetworksRepository
) {
    suspend fun loadNeuralNetworksFromApi(token: String, body: NeuralNetworkPostBody, url: String): NetworkResponse<List<NeuralNetworksResponse>, String> =
        repoRemoteNeuralNetworks.getNeuralNetworks(token, body, url)

    suspend fun getNeuralFileUrlSas(token: String, blobName: String, url: String): NetworkResponse<String, String> =
        repoRemoteNeuralNetworks.getNeuralFileUrlSas(token, blobName, url)

    /**
     * Returns true whatever the list holds, and exceptions propagate. An empty list keeps no ids,
     * so every local row and its file are removed.
     */
    fun saveNeuralNetworks(data: List<NeuralNetworksResponse>): Boolean {
        processServerResponses(data)
        return true
    }

    private fun processServerResponses(responses: List<NeuralNetworksResponse>) {
        val localNetworks = repoLocalNeuralNetworks.loadAll()
        val updatedNetworks = mutableListOf<NeuralNetworkEntity>()
        for (response in responses) {
            // This is a linear search over rows loaded once before the loop, so the cost grows as
            // responses times stored rows. If ids repeat, find takes the first match.
            val localNetwork = localNetworks.find { it.neuralNetworkId == response.neuralNetworkId }
            val localNetworkEntity = response.toEntity()
            // Only networks already stored locally with a different version, or still pending an
            // update, are flagged for update. New ones keep needUpdate = 0.
            if (localNetwork != null && (localNetwork.neuralNetworkVersion != response.neuralNetworkVersion || localNetwork.needUpdate == 1)) {
                // For example, stored version 3 with response version 4 sets the flag to 1. Stored
                // 4, response 4 and needUpdate 0 leaves it at 0. A flag that is already 1 stays 1
                // across syncs.
                localNetworkEntity.needUpdate = 1
            }
            updatedNetworks.add(localNetworkEntity)
        }
        updatedNetworks.forEach { repoLocalNeuralNetworks.insert(it) }

        // Remove local networks no longer returned by the server, along with their files
        val ids = updatedNetworks.map { it.neuralNetworkId }
        // Deletion is keyed on the ids from this response, so a stored row is removed only when
        // the server omits its id. The file at nnLocalPath is deleted before the row.
        localNetworks.filter { !ids.contains(it.neuralNetworkId) }.forEach { model ->
            model.nnLocalPath?.let { path ->
                val file = File(path)
                if (file.exists()) file.delete()
            }
            repoLocalNeuralNetworks.deleteItemByNetworkId(model.neuralNetworkId)
        }
    }

    fun NeuralNetworksResponse.toEntity(): NeuralNetworkEntity {
        val fixedPath = DocHelper.NEURAL_FILES_DIRECTORY + nnFileName
        // Download state comes from the disk, not from the stored row. If nnFileName exists under
        // the neural files directory, the entity gets that path and downloaded = 1; otherwise it
        // gets null and 0. configLocalPath is always reset to null.
        val isAdded = File(fixedPath).exists()
        return NeuralNetworkEntity(
            neuralNetworkId = neuralNetworkId,
            neuralNetworkVersion = neuralNetworkVersion,
            nnPath = nnPath,
            nnLocalPath = if (isAdded) fixedPath else null,
            configPath = configPath,
            configLocalPath = null,
            nnFileName = nnFileName,
            configFileName = configFileName,
            description = description,
            downloaded = if (isAdded) 1 else 0,
            needUpdate = 0
        )
    }
}
