/*
 * Requests quota remains of a discount or promo action from a full url.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface RemainsDiscountOrActionsRemoteRepository {
    /**
     * The saler, promoaction and department ids select the remains; url and token may be null, and
     * the result carries CodaQuotesResponse items.
     */
    suspend fun getDiscountOrActionsRemains(
        fullUrl: String?,
        token: String?,
        saler: Long,
        promoaction: Long,
        department: Long
    ): NetworkResponse<List<CodaQuotesResponse>, String>
}
