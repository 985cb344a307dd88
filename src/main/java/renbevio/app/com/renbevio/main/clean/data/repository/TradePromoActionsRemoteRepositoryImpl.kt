/*
 * Requests trade promo actions from the remote source for one user and a list of promo action ids.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.TradePromoActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRemoteRepository

class TradePromoActionsRemoteRepositoryImpl (private val dataRemoteSource: TradePromoActionsRemoteSource) :
    TradePromoActionsRemoteRepository {

    /**
     * Unlike the sale plans call, the user GUID here is a plain string rather than a body object,
     * and the URL comes last.
     */
    override suspend fun getPromoActions(
        token: String,
        userGuid: String,
        promoActionIds: List<String>,
        url: String
    ) = dataRemoteSource.getPromoActions(token, userGuid, promoActionIds, url)
}
