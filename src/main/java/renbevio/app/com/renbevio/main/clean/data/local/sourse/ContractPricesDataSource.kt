/*
 * Implements ContractPricesDao by forwarding each call to the wrapped dao. Prices can be removed
 * all at once, by contract ids or by twin ids, and are read through the getAll Flow.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity
import kotlinx.coroutines.flow.Flow

class ContractPricesDataSource(private val dao: ContractPricesDao) : ContractPricesDao {

    override fun clearContractPricesTable() {
        dao.clearContractPricesTable()
    }

    override fun deleteByContractsList(ids: List<String>) {
        dao.deleteByContractsList(ids)
    }

    /**
     * The list of twin ids is passed through as given. An empty list is not special-cased here.
     */
    override fun deleteByTwinIds(twinIds: List<String>) {
        dao.deleteByTwinIds(twinIds)
    }

    override fun getAll(): Flow<List<ContractPricesEntity>> {
        return dao.getAll()
    }

    override fun insert(entity: ContractPricesEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<ContractPricesEntity>) {
        dao.insertList(list)
    }
}
