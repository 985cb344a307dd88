/*
 * Fetches balances for several client ids: the id list is wrapped in a ClientsBody and sent with
 * the token and URL to the receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientsBody

class BalancesRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * This method neither filters nor deduplicates the id list before wrapping it.
     */
    suspend fun getBalancesByClientsIds(
        token: String,
        url: String,
        clientIds: List<String>
    ) = api.getBalancesByClientIds(
        token = token,
        url = url,
        clients = ClientsBody(clientIds)
    )
}
