/*
 * Implements ContractHeadersDao by passing every call to the wrapped dao. Rows can be cleared,
 * deleted by client ids or by twin ids, and queried for allowed and default forms by twin id and
 * datetime.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity
import kotlinx.coroutines.flow.Flow

class ContractHeadersDataSource(private val dao: ContractHeadersDao) : ContractHeadersDao {

    override fun clearContractHeadersTable() {
        dao.clearContractHeadersTable()
    }

    override fun deleteByClientList(ids: List<String>) {
        dao.deleteByClientList(ids)
    }

    override fun deleteByTwinIds(twinIds: List<String>) {
        dao.deleteByTwinIds(twinIds)
    }

    override fun getAll(): Flow<List<ContractHeadersEntity>> {
        return dao.getAll()
    }

    /**
     * twinId and datetime are passed through as strings. Any required date format is the dao's
     * concern, since nothing here parses or checks it.
     */
    override fun getAllowedForms(twinId: String, datetime: String): Long {
        return dao.getAllowedForms(twinId, datetime)
    }

    /**
     * This is the only suspend member in the class; it must be called from a coroutine. A null
     * ttExtID is passed to the dao as null.
     */
    override suspend fun getDataCount(ttExtID: String?): Long {
        return dao.getDataCount(ttExtID)
    }

    override fun getDefaultForm(twinId: String, datetime: String): Long {
        return dao.getDefaultForm(twinId, datetime)
    }

    override fun insert(entity: ContractHeadersEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<ContractHeadersEntity>) {
        dao.insertList(list)
    }
}
