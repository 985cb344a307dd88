/*
 * Passes contract header operations straight to ContractHeadersDataSource without transforming
 * arguments or results. Clearing and both bulk deletes suspend. insertResponseList,
 * getAllowedForms and getDefaultForm are plain calls that run on the caller's thread.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractHeadersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository

class ContractHeadersRepositoryImpl(private val dataSource: ContractHeadersDataSource) :
    ContractHeadersRepository {

    override suspend fun clearTable() {
        return dataSource.clearContractHeadersTable()
    }
    /**
     * Delegates to the source's insertList with the entity list as received.
     */
    override fun insertResponseList(list: List<ContractHeadersEntity>) {
        dataSource.insertList(list)
    }
    override suspend fun deleteByClientList(ids: List<String>) {
        return dataSource.deleteByClientList(ids)
    }

    override suspend fun deleteByTwinIds(twinIds: List<String>) {
        return dataSource.deleteByTwinIds(twinIds)
    }

    override suspend fun getDataCount(ttExtID: String): Long {
        return dataSource.getDataCount(ttExtID)
    }
    /**
     * twinId and datetime go to the source unchanged, and its Long result is returned as is;
     * getDefaultForm below follows the same path.
     */
    override fun getAllowedForms(
        twinId: String,
        datetime: String
    ): Long {
        return dataSource.getAllowedForms(twinId, datetime)
    }

    override fun getDefaultForm(
        twinId: String,
        datetime: String
    ): Long {
        return dataSource.getDefaultForm(twinId, datetime)
    }
}
