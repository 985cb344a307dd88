/*
 * Loads product units for a user: the guid is wrapped in a UserGuidBody and sent with the token
 * and url through SyncReceiveDataApi, whose NetworkResponse is returned as is.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductUnitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class ProductUnitsRemoteSource(private val api:SyncReceiveDataApi) {

    suspend fun getProductUnits(token: String, userGuid: String, url: String) : NetworkResponse<List<ProductUnitsResponse>, String>{
        return api.getProductUnits(token = token,
            userGuidBody = UserGuidBody(userGuid),
            url = url)
    }
}
