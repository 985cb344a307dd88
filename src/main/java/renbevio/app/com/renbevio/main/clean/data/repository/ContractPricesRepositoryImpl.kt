/*
 * Forwards contract price storage operations to ContractPricesDataSource without converting
 * entities. Clearing and deleting by contract or twin id lists suspend; inserting the response
 * list does not.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractPricesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractPricesRepository

class ContractPricesRepositoryImpl(private val dataSource: ContractPricesDataSource) :
    ContractPricesRepository {

    override suspend fun clearTable() {
        return dataSource.clearContractPricesTable()
    }

    /**
     * Non-suspending, so the source's insertList runs on the calling thread.
     */
    override fun insertResponseList(list: List<ContractPricesEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun deleteByContractsList(ids: List<String>) {
        return dataSource.deleteByContractsList(ids)
    }

    override suspend fun deleteByTwinIds(twinIds: List<String>) {
        return dataSource.deleteByTwinIds(twinIds)
    }

}
