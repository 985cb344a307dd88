/*
 * Loads clients by id: the id list is wrapped in a ClientIdsBody and sent with the token and URL
 * to getClientsByClientIds.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientIdsBody

class ClientsRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * The ids come before the url here, which is the reverse of BalancesRemoteSource, so
     * positional calls must follow this order.
     */
    suspend fun getClientsByIds(
        token: String,
        clientIds: List<String>,
        url: String
    ) = api.getClientsByClientIds(
        token = token,
        clientIds = ClientIdsBody(clientIds),
        url = url
    )
}
