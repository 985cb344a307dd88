/*
 * Suspend contract that fetches promo actions for the given ttExtIds from a url, answering with a
 * NetworkResponse over a PromoActionsResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoActionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PromoActionsRemoteRepository {

    suspend fun getPromoActions(
        token: String,
        ttExtIds: List<String>,
        url: String
    ): NetworkResponse<List<PromoActionsResponse>, String>

}
