/*
 * Fetches quantities per sale point for a user by combining the user guid and point ids into one
 * QuantityBySalePointsBody sent through SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuantityBySalePointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.QuantityBySalePointsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class QuantityBySalePointsRemoteSource (private val api:SyncReceiveDataApi) {

    /**
     * Both the guid and the full pointsIds list go into a single request, and the api's
     * NetworkResponse is returned unchanged.
     */
    suspend fun getQuantityBySalePoints(token: String, guid: String, pointsIds: List<String>, url: String): NetworkResponse<List<QuantityBySalePointsResponse>, String> {
        return api.getQuantityBySalePoints(token = token,
            quantityBySalePointsBody = QuantityBySalePointsBody(guid = guid,pointsIds = pointsIds ),
            url = url)
    }
}
