/*
 * Requests product categories for one user through the receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class CategoriesOfProductsRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * The GUID string is wrapped in a UserGuidBody here, and the API result is returned as is.
     */
    suspend fun getCategoriesOfProducts(
        token: String,
        userGuid: String,
        url: String
    ) = api.getCategoriesOfProducts(
        token = token,
        userGuidBody = UserGuidBody(userGuid),
        url = url
    )
}
