/*
 * Requests the remains for a saler, promoaction and department from CodaApi. A null URL or token
 * is sent as an empty string, and the NetworkResponse comes back unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.CodaApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class RemainsDiscountOrActionsRemoteSource(
    private val api: CodaApi
) {
    suspend fun getDiscountOrActionsRemains(
        fullUrl: String?,
        token: String?,
        saler: Long,
        promoaction: Long,
        department: Long
    ): NetworkResponse<List<CodaQuotesResponse>, String> =
        api.getDiscountOrActionsRemains(fullUrl.orEmpty(), token.orEmpty(), saler, promoaction, department)
}
