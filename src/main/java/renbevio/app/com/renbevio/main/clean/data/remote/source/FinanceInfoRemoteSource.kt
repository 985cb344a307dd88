/*
 * Forwards a finance-info request to the sync receive API without changing anything, and returns
 * its typed network result, whose error type is String.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.FinanceInfoResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class FinanceInfoRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * Passes the token and url straight through. No request body is built for this call.
     */
    suspend fun getFinanceInfo(
        token: String,
        url: String
    ): NetworkResponse<FinanceInfoResponse, String> = api.getFinanceInfo(token, url)
}
