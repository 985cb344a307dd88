/*
 * Requests twin promo actions: the user GUID and the twin ID list go into a
 * TradeTwinPromoActionsBody, which is sent with the token to the given URL via SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.TradeTwinPromoActionsBody

class TwinPromoActionsRemoteSource(
    private val api: SyncReceiveDataApi
) {
    suspend fun getTwinPromoActions(token: String, userGuid: String, twinIds: List<String>, url: String)
            = api.getTradeTwinPromoActions(
        token,
        TradeTwinPromoActionsBody(userGuid, twinIds),
        url
    )
}
