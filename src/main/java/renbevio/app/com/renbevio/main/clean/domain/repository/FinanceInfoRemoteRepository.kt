/*
 * Declares the finance info fetch; unlike the list-based calls alongside it, it returns one
 * FinanceInfoResponse object.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.FinanceInfoResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface FinanceInfoRemoteRepository {
    suspend fun getFinanceInfo(
        token: String, url: String
    ): NetworkResponse<FinanceInfoResponse, String>
}
