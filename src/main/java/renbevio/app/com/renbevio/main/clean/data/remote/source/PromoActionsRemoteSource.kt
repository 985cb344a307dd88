/*
 * Requests promo actions for the given sale point external ids by wrapping them in a
 * PromoActionsBody and delegating to SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoActionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PromoActionsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PromoActionsRemoteSource (private val api:SyncReceiveDataApi){

    /**
     * No filtering or mapping happens here; the NetworkResponse from the api is returned directly.
     */
    suspend fun getPromoActions(token: String, ttExtIds: List<String>, url: String): NetworkResponse<List<PromoActionsResponse>, String> {
        return api.getPromoActions(token = token,
            promoActionsBody = PromoActionsBody(ttExtIds = ttExtIds),
            url = url)
    }
}
