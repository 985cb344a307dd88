/*
 * Declares the invoice fetch for a list of client ids; here url comes before the ids, unlike
 * sibling interfaces, so positional calls must follow this order.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface InvoicesRemoteRepository {
    suspend fun getInvoicesByClients(
        token: String,
        url: String,
        clientsIds: List<String>
    ): NetworkResponse<List<InvoicesResponse>, String>
}
