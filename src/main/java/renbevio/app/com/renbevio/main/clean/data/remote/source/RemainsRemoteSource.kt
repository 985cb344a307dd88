/*
 * Loads remains from SyncReceiveDataApi three ways: for a whole user, for one stock, or for a list
 * of products. Each method builds its own request body and returns the api's NetworkResponse list
 * unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.RemainsByProductsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.RemainsStockBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class RemainsRemoteSource (private val api:SyncReceiveDataApi){

    suspend fun getRemains(token: String, userGuid: String, url: String): NetworkResponse<List<RemainsResponse>, String>{
        return api.getRemains(token = token, userGuid = UserGuidBody(userGuid = userGuid), url = url)
    }

    /**
     * The user guid is sent in the body's guid field together with stockId, in one
     * RemainsStockBody.
     */
    suspend fun getRemainsByStockId(token: String, userGuid: String, stockId: String, url: String) : NetworkResponse<List<RemainsResponse>, String>{
        return api.getRemainsByStockId(token = token, stockId = RemainsStockBody(guid = userGuid, stockId = stockId), url = url)
    }

    /**
     * The request body is built from productIds alone and sent through the api's
     * getRemainsByProductId.
     */
    suspend fun getRemainsByProductIds(token: String, userGuid: String, productIds: List<String>, url: String): NetworkResponse<List<RemainsResponse>, String>{
        return api.getRemainsByProductId(token = token, body = RemainsByProductsBody(productIds = productIds), url = url)
    }
}
