/*
 * Fetches equipment for a list of point ids through the receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointIdsBody

class EquipmentRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * The pointsIds list is wrapped in a PointIdsBody and passed with the token and URL, and the
     * result is returned unchanged.
     */
    suspend fun getEquipment(
        token: String,
        pointsIds: List<String>,
        url: String
    ) = api.getEquipment(
        token = token,
        pointsIdsBody = PointIdsBody(pointsIds),
        url = url
    )
}
