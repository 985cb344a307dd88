/*
 * Loads product groups for a user and a set of sale points by building one
 * ProductGroupsBySalePointsBody and passing it to SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductGroupsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.ProductGroupsBySalePointsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class ProductGroupsRemoteSource(private val api:SyncReceiveDataApi) {

    /**
     * The pointsIds argument is stored in the body's ttExtIds field and userGuid in its userGuid
     * field; the api result is returned as is.
     */
    suspend fun getProductGroups(token: String, userGuid: String, pointsIds: List<String>, url: String): NetworkResponse<List<ProductGroupsResponse>, String> {
        return api.getProductGroups(token = token,
            productGroupsBySalePointsBody = ProductGroupsBySalePointsBody(userGuid = userGuid, ttExtIds = pointsIds),
            url = url)
    }
}
