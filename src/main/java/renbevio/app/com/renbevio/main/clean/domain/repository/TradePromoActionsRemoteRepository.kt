/*
 * Contract for fetching trade promo actions for a user, limited to the given promo action ids,
 * from a caller-supplied url.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TradePromoActionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface TradePromoActionsRemoteRepository {

   suspend fun getPromoActions(token: String,
                               userGuid: String,
                               promoActionIds: List<String>,
                               url: String):
            NetworkResponse<List<TradePromoActionsResponse>, String>
}
