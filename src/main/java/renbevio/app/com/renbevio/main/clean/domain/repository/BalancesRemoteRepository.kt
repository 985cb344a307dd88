/*
 * Contract for fetching balances for a batch of client ids in one call. The call is authorised by
 * a token against the given URL, and the balance DTOs come back wrapped in a NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.BalancesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface BalancesRemoteRepository {
    suspend fun getBalancesByClientsIds(
        token: String,
        url: String,
        clientIds: List<String>
    ): NetworkResponse<List<BalancesResponse>, String>
}
