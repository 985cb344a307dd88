/*
 * Implements InvoicesDao by forwarding each override to the wrapped dao and returning its result
 * unchanged. This covers per-client deletes, a per-client read and a Flow of entity lists.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity
import kotlinx.coroutines.flow.Flow

class InvoicesDataSource(
    private val dao: InvoicesDao
) : InvoicesDao {

    override fun clearInvoicesTable() = dao.clearInvoicesTable()

    override fun deleteByClientExtID(clientExtID: String) = dao.deleteByClientExtID(clientExtID)

    override fun deleteByClientList(ids: List<String>) = dao.deleteByClientList(ids)

    override fun getAll(): Flow<List<InvoicesEntity>> = dao.getAll()

    override fun insert(entity: InvoicesEntity) = dao.insert(entity)

    override fun insertList(list: List<InvoicesEntity>) = dao.insertList(list)

    /**
     * The three arguments are forwarded in the same order, ttId, twinId, form, so reordering them
     * here would change which value the dao receives for each parameter.
     */
    override fun loadInvoicesByClient(
        ttId: String,
        twinId: String,
        form: String
    ): List<InvoicesEntity> = dao.loadInvoicesByClient(ttId, twinId, form)
}
