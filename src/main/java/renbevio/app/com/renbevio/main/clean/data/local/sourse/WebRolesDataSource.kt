/*
 * Satisfies WebRolesDao by forwarding each of its four methods to the wrapped dao, with no added
 * state or logic.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.WebRolesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.WebRolesEntity
import kotlinx.coroutines.flow.Flow

class WebRolesDataSource (private val dao: WebRolesDao): WebRolesDao{

    override fun clearWebRolesTable() = dao.clearWebRolesTable()

    /**
     * Returns the dao's Flow directly.
     */
    override fun getAll(): Flow<List<WebRolesEntity>> = dao.getAll()

    override fun insert(entity: WebRolesEntity) = dao.insert(entity)

    override fun insertList(list: List<WebRolesEntity>) = dao.insertList(list)
}
