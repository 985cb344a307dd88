/*
 * Exposes the remains lookup to the domain layer by delegating to
 * RemainsDiscountOrActionsRemoteSource with the same arguments. A null URL or token is turned into
 * an empty string there, and the NetworkResponse reaches the caller unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsDiscountOrActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository

class RemainsDiscountOrActionsRemoteRepositoryImpl(
    private val remoteSource: RemainsDiscountOrActionsRemoteSource
) : RemainsDiscountOrActionsRemoteRepository {
    override suspend fun getDiscountOrActionsRemains(
        fullUrl: String?,
        token: String?,
        saler: Long,
        promoaction: Long,
        department: Long
    ): NetworkResponse<List<CodaQuotesResponse>, String> =
        remoteSource.getDiscountOrActionsRemains(fullUrl, token, saler, promoaction, department)
}
