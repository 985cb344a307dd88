/*
 * Declares local invoice storage: bulk insert, full or per-client deletion, and a synchronous
 * lookup by ttId, twinId and form.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity

interface InvoicesRepository {
    fun insertResponseList(list: List<InvoicesEntity>)
    suspend fun clearTable()
    fun loadInvoices(ttId: String, twinId: String, form: String): List<InvoicesEntity>
    suspend fun deleteByClientList(ids: List<String>)
}
