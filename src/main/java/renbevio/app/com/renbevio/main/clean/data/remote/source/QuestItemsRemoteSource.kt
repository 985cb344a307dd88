/*
 * Offers two ways to load quest items from SyncReceiveDataApi: an unfiltered call that sends only
 * the token and url, and a call limited to given sale points.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointsIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class QuestItemsRemoteSource(private val api:SyncReceiveDataApi) {

    suspend fun getQuestItemsAll(token: String, url: String): NetworkResponse<List<QuestItemsResponse>, String> {
        return api.getQuestItemsAll(token = token,
            url = url)
    }

    /**
     * The point ids are wrapped in a PointsIdsBody and sent as the api's salePointsExtIds
     * argument.
     */
    suspend fun getQuestItemsByPoints(token: String, pointsIds: List<String>, url: String): NetworkResponse<List<QuestItemsResponse>, String> {
        return api.getQuestItemsByPoints(token = token,
            salePointsExtIds = PointsIdsBody(pointsIds = pointsIds),
            url = url)
    }
}
