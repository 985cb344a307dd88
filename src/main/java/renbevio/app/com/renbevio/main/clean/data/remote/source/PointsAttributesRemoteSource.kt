/*
 * Requests attributes for a user's sale points from the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.AttributesForMKBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PointsAttributesRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * The body is AttributesForMKBody(userGuid, translation, salePointsIds), in the same order as
     * the parameters. The url is the last argument to the API, as in most sync calls.
     */
    suspend fun getPointsAttributes(
        token: String,
        userGuid: String,
        translation: String,
        salePointsIds: List<String>,
        url: String
    ): NetworkResponse<List<PointsAttributesResponse>, String> =
        api.getPointsAttributes(
            token,
            AttributesForMKBody(userGuid, translation, salePointsIds),
            url
        )
}
