/*
 * Requests invoices for a set of client ids through the sync receive API, wrapping the ids in a
 * body object.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class InvoicesRemoteSource(
    private val api: SyncReceiveDataApi
) {

    /**
     * The API call takes url before the body, unlike most sync calls here, which put url last. The
     * id list is sent inside ClientsBody.
     */
    suspend fun getInvoicesByClients(
        token: String,
        url: String,
        clientsIds: List<String>
    ): NetworkResponse<List<InvoicesResponse>, String> =
        api.getInvoicesByClientIds(token, url, ClientsBody(clientsIds))
}
