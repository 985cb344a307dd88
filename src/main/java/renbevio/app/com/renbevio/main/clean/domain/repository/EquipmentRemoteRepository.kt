/*
 * Declares the equipment fetch, which sends a list of point ids together with the token to the
 * given URL and returns EquipmentResponse items.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface EquipmentRemoteRepository {
    suspend fun getEquipment(
        token: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<EquipmentResponse>, String>
}
