/*
 * Keeps invoices in local storage through InvoicesDataSource and renames methods on the way:
 * clearTable becomes clearInvoicesTable, loadInvoices becomes loadInvoicesByClient, and
 * insertResponseList becomes insertList.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.InvoicesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository

class InvoicesRepositoryImpl(
    private val dataSource: InvoicesDataSource
) : InvoicesRepository {

    override suspend fun clearTable() {

        return dataSource.clearInvoicesTable()
    }

    /**
     * The three strings reach the source in this order, and the source decides how they filter. As
     * a non-suspending call, it runs on the caller's thread.
     */
    override fun loadInvoices(ttId: String, twinId: String, form: String): List<InvoicesEntity> {

        return dataSource.loadInvoicesByClient(ttId, twinId, form)
    }

    override fun insertResponseList(list: List<InvoicesEntity>) {

        return dataSource.insertList(list)
    }

    override suspend fun deleteByClientList(ids: List<String>) {

        return dataSource.deleteByClientList(ids)
    }
}
