/*
 * Fetches equipment for a set of points over the network by handing the token, point ids and url
 * to EquipmentRemoteSource and returning its NetworkResponse as is.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.EquipmentRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentRemoteRepository

class EquipmentRemoteRepositoryImpl(
    private val dataRemoteSource: EquipmentRemoteSource
) : EquipmentRemoteRepository {

    /**
     * Success carries a list of EquipmentResponse and failure carries a String. No retry, mapping
     * or caching happens at this layer.
     */
    override suspend fun getEquipment(
        token: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<out List<EquipmentResponse>, String> {
        return this.dataRemoteSource.getEquipment(token, pointsIds, url)
    }
}
