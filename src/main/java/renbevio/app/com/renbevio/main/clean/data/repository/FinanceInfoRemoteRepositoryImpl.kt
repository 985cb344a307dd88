/*
 * Retrieves finance info from the server by forwarding the token and url to
 * FinanceInfoRemoteSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.FinanceInfoResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.FinanceInfoRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.FinanceInfoRemoteRepository

class FinanceInfoRemoteRepositoryImpl(
    private val dataRemoteSource: FinanceInfoRemoteSource
) : FinanceInfoRemoteRepository {
    /**
     * Unlike the other remote repositories here, the success value is a single FinanceInfoResponse
     * rather than a list. FinanceInfoRepositoryImpl likewise stores one FinanceInfoEntity per
     * insert.
     */
    override suspend fun getFinanceInfo(
        token: String,
        url: String
    ): NetworkResponse<FinanceInfoResponse, String> {
        return this.dataRemoteSource.getFinanceInfo(token, url)
    }
}
