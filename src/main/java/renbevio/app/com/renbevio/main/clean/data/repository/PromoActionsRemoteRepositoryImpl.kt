/*
 * Fetches promo actions by passing the token, the ttExtIds list and the url straight to
 * PromoActionsRemoteSource. The source's NetworkResponse is returned unchanged, with no mapping,
 * retry or caching done here.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoActionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PromoActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRemoteRepository

class PromoActionsRemoteRepositoryImpl(
    private val dataRemoteSource: PromoActionsRemoteSource
): PromoActionsRemoteRepository {

    override suspend fun getPromoActions(
        token: String,
        ttExtIds: List<String>,
        url: String
    ): NetworkResponse<List<PromoActionsResponse>, String> {
        return dataRemoteSource.getPromoActions(token, ttExtIds, url)
    }

}
