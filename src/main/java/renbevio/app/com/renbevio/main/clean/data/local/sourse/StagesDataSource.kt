/*
 * Exposes a StagesDao through the same interface, passing each call straight to the injected
 * instance with no state or checks added.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StagesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.StagesEntity
import kotlinx.coroutines.flow.Flow

class StagesDataSource(private val dao: StagesDao) : StagesDao {

    override fun clearStagesTable() = dao.clearStagesTable()

    /**
     * Returns the wrapped DAO's Flow object itself, so when and what it emits is decided by that
     * DAO.
     */
    override fun getAll(): Flow<List<StagesEntity>> = dao.getAll()

    override fun insert(entity: StagesEntity) = dao.insert(entity)

    override fun insertList(list: List<StagesEntity>) = dao.insertList(list)
}
