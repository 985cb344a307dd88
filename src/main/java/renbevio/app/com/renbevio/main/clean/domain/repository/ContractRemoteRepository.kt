/*
 * Contract for fetching contracts for a batch of twin ids. It authorises with a token against a
 * URL and returns a NetworkResponse of contract DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ContractRemoteRepository {
    suspend fun getContractsByTwins(
        token: String,
        twinIdList: List<String>,
        url: String
    ): NetworkResponse<List<ContractsResponse>, String>
}
