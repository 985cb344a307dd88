/*
 * Fetches remnant documents for a user by packing the user guid, sale point ids and a sync flag
 * into one GuidAndPointsId body for SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemnantDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.GuidAndPointsId
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class RemnantDocumentsRemoteSource (private val api:SyncReceiveDataApi) {

    /**
     * syncByPoints is sent as syncBySalePoints and salePointsIds as ttExtIds; the api's response
     * is returned unchanged.
     */
    suspend fun getRemnantDocuments(token : String, userGuid : String, salePointsIds : List<String>,syncByPoints:Boolean,url  : String): NetworkResponse<List<RemnantDocumentsResponse>, String> {

        return api.getRemnantDocuments(token = token,
            guidAndPointsId = GuidAndPointsId(userGuid = userGuid, ttExtIds = salePointsIds, syncBySalePoints = syncByPoints),
            url = url)
    }
}
