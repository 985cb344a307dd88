/*
 * Requests contracts for a list of twin ids through the receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.TwinIdsBody

class ContractsRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * The twinsIds list is wrapped in a TwinIdsBody and passed as the API's twinIds argument,
     * along with the token and URL.
     */
    suspend fun getContractsByTwins(
        token: String,
        twinsIds: List<String>,
        url: String
    ) = api.getContractsByTwins(
        token = token,
        twinIds = TwinIdsBody(twinsIds),
        url = url
    )
}
