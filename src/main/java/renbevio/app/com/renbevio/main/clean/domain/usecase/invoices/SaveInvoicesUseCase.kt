/*
 * Fetches invoices for a list of client ids from the remote repository and replaces the matching
 * local rows with them. getInvoicesFromApi only forwards the call to the remote repository.
 * saveInvoices first clears old data, either the whole table or only the given clients. It then
 * maps each response item to an entity and inserts the whole batch in one call.
 * SyncInvoicesUseCase calls these two methods in that order, passing only a successful response
 * body to saveInvoices.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.invoices

import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveInvoicesUseCase(
    private val repoRemoteInvoices: InvoicesRemoteRepository,
    private val repoLocalInvoices: InvoicesRepository
) {
    suspend fun getInvoicesFromApi(
        token: String,
        url: String,
        clientsIds: List<String>
    ): NetworkResponse<List<InvoicesResponse>, String> {
        return repoRemoteInvoices.getInvoicesByClients(token, url, clientsIds)
    }

    suspend fun saveInvoices(
        invoicesList: List<InvoicesResponse>,
        syncFromPoints: Boolean,
        clientIds: List<String>
    ): Boolean {
        // Deletion runs before the empty check, so an empty response still removes the old rows:
        // the whole table when syncFromPoints is false, otherwise only those clients. distinct()
        // keeps a repeated id from being sent in more than one delete.
        if (syncFromPoints) clearDataByClientIds(clientIds.distinct())
        else clearDataBeforeSave()
        if (invoicesList.isEmpty()) return true
        val dataList = invoicesList.map { mapToInvoicesDB(it) }
        repoLocalInvoices.insertResponseList(dataList)
        Log.d("save InvoicesList ok")
        // Both returns in this method give true, so a false result never comes from here; a
        // failing repository call ends the method by throwing instead.
        return true
    }

    private fun mapToInvoicesDB(invResponseItem: InvoicesResponse): InvoicesEntity {
        return InvoicesEntity(
            id = 0,
            extID = invResponseItem.getExtID(),
            docTypeID = invResponseItem.getDocTypeID(),
            docStatusID = invResponseItem.getDocStatusID(),
            contractHeaderExtID = invResponseItem.getContractHeaderExtID(),
            invSum = invResponseItem.getInvSum(),
            invDebSum = invResponseItem.getInvDebSum(),
            invDate = invResponseItem.getInvDate(),
            invDelayDate = invResponseItem.getInvDelayDate(),
            orderHeaderID = invResponseItem.getOrderHeaderID(),
            employeeExtID = invResponseItem.getEmployeeExtID(),
            ttExtID = invResponseItem.getTtExtID(),
            employeeName = invResponseItem.getEmployeeName(),
            clientExtID = invResponseItem.getClientExtID(),
            clientName = invResponseItem.getClientName(),
            code = invResponseItem.getCode(),
            comments = invResponseItem.getComments(),
            paymentFormId = invResponseItem.getPaymentFormId(),
            form = invResponseItem.getForm()
        )
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalInvoices.clearTable()
    }

    // Deletes in chunks of 999 ids to stay under the SQLite bound-parameter limit
    private suspend fun clearDataByClientIds(clientIds: List<String>) {
        // For example, 2500 ids split into chunks of 999, 999 and 502, which makes three delete
        // calls.
        clientIds.chunked(999).forEach {
            repoLocalInvoices.deleteByClientList(it)
        }
    }
}
