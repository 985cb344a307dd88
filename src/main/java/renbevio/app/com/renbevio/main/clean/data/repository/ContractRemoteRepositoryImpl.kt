/*
 * Fetches contracts for a list of twin ids by forwarding the token, id list and url to
 * ContractsRemoteSource, returning its NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ContractsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractRemoteRepository

class ContractRemoteRepositoryImpl(private val dataRemoteSource: ContractsRemoteSource) :
    ContractRemoteRepository {

    override suspend fun getContractsByTwins(
        token: String,
        twinIdList: List<String>,
        url: String
    ): NetworkResponse<out List<ContractsResponse>, String> {
        // No retry or error mapping happens here; failures arrive in whatever NetworkResponse the
        // source builds.
        return dataRemoteSource.getContractsByTwins(token, twinIdList, url)
    }
}
