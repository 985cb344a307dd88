/*
 * Implements ClientsDao by forwarding each call to the wrapped dao. Clients can be removed all at
 * once, by a single client id, or by a list of ids.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity
import kotlinx.coroutines.flow.Flow

class ClientsDataSource(private val dao: ClientsDao) : ClientsDao {

    override fun clearClientsTable() {
        dao.clearClientsTable()
    }

    override fun deleteByClientId(id: String) {
        dao.deleteByClientId(id)
    }

    override fun deleteByClientsList(ids: List<String>) {
        dao.deleteByClientsList(ids)
    }

    override fun getAll(): Flow<List<ClientsEntity>> {
        return dao.getAll()
    }

    /**
     * The non-null String comes straight from the dao. No default is supplied here for a client
     * without a bank id.
     */
    override fun getBankId(clientId: String): String {
        return dao.getBankId(clientId)
    }

    override fun insert(entity: ClientsEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<ClientsEntity>) {
        dao.insertList(list)
    }
}
