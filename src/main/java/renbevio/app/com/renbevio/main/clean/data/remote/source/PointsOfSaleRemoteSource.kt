/*
 * Loads the user's points of sale from the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PointsOfSaleRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * Calls getSalePoints with the userGuid wrapped in UserGuidBody and returns the list result or
     * String error as it is.
     */
    suspend fun getPoints(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<PointsResponse>, String> =
        api.getSalePoints(token, UserGuidBody(userGuid), url)
}
