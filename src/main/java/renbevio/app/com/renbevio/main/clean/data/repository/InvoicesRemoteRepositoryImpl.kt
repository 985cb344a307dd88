/*
 * Fetches invoices for a set of clients from the server through InvoicesRemoteSource and returns a
 * list of InvoicesResponse on success or a String error.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.InvoicesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRemoteRepository

class InvoicesRemoteRepositoryImpl(
    private val dataRemoteSource: InvoicesRemoteSource
) : InvoicesRemoteRepository {

    /**
     * The parameter order here is token, url, clientsIds, unlike the equipment request, which
     * takes the ids before the url. This method passes them to the source in the same order.
     */
    override suspend fun getInvoicesByClients(
        token: String,
        url: String,
        clientsIds: List<String>
    ): NetworkResponse<out List<InvoicesResponse>, String> {

        return this.dataRemoteSource.getInvoicesByClients(token, url, clientsIds)
    }
}
