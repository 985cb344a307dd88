/*
 * Forwards client writes to ClientsDataSource: inserts of ready-made entities, clearing the table,
 * and deleting by client ids. The repository's deleteByClientIdList maps onto the source's
 * deleteByClientsList.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ClientsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRepository

class ClientsRepositoryImpl(private val dataSource: ClientsDataSource) : ClientsRepository {
    override fun insertResponseList(clientsList: List<ClientsEntity>) {
        dataSource.insertList(clientsList)
    }

    override suspend fun clearTable() {
        dataSource.clearClientsTable()
    }

    override suspend fun deleteByClientIdList(ids: List<String>) {
        dataSource.deleteByClientsList(ids)
    }
}
