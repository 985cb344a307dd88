/*
 * Declares the network fetch of equipment attribute definitions from a given URL, using only a
 * token with no user or sale point arguments.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface EquipmentAttributesRemoteRepository {
    suspend fun getEquipmentAttributes(
        token: String,
        url: String
    ): NetworkResponse<List<EquipmentAttributesResponse>, String>
}
