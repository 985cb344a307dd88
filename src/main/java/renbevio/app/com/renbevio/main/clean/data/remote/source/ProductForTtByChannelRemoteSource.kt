/*
 * Requests products for sale points given by external ids, wrapping the ids in PointsIds and
 * delegating to SyncReceiveDataApi with the caller's token and url.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductForTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointsIds
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class ProductForTtByChannelRemoteSource(private val api:SyncReceiveDataApi){

    /**
     * The id list goes into PointsIds by position, so this depends on that constructor's first
     * parameter being the id list.
     */
    suspend fun getProductForTTByExtIds(token :String, ttExtIds : List<String>, url:String): NetworkResponse<List<ProductForTTResponse>, String>{
        return api.getProductForTtByChannelByTTExtIds(
            token = token,
            pointsIds = PointsIds(ttExtIds),
            url = url
        )
    }


}
