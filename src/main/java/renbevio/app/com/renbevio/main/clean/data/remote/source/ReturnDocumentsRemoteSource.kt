/*
 * Fetches return documents for a user and sale points by building a GuidAndPointsId body with the
 * user guid, point ids and sync flag, then calling SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.GuidAndPointsId
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class ReturnDocumentsRemoteSource (private val api:SyncReceiveDataApi){

    /**
     * salePointsIds is passed to GuidAndPointsId by position, so it relies on that constructor's
     * second parameter being the point id list.
     */
    suspend fun getReturnDocuments(token : String, userGuid : String, salePointsIds : List<String>,syncByPoints:Boolean ,url  : String): NetworkResponse<List<ReturnDocumentsResponse>, String> {

       return api.getReturnDocuments(token = token,
           guidAndPointsId = GuidAndPointsId(userGuid = userGuid, salePointsIds, syncBySalePoints = syncByPoints),
           url = url)
    }
}
