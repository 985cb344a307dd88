/*
 * Requests trade promo actions by combining the user GUID and a list of promo action IDs into one
 * TradePromoActionsBody, then calling SyncReceiveDataApi with the token and URL.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.TradePromoActionsBody

class TradePromoActionsRemoteSource(
    private val api: SyncReceiveDataApi
) {
    suspend fun getPromoActions(token: String, userGuid: String, promoActionIds: List<String>, url: String)
            = api.getTradePromoActions(
        token,
        TradePromoActionsBody(userGuid, promoActionIds),
        url
    )
}
