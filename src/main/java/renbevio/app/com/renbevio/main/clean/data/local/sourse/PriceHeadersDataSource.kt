/*
 * Implements PriceHeadersDao by delegating every method to the wrapped dao, with no logic, caching
 * or checks of its own, so callers get exactly what the DAO returns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceHeadersEntity
import kotlinx.coroutines.flow.Flow

class PriceHeadersDataSource constructor(private val dao: PriceHeadersDao) : PriceHeadersDao {

    override fun clearPriceHeadersTable() {
        dao.clearPriceHeadersTable()
    }

    override fun deleteByID(id: String) {
        dao.deleteByID(id)
    }

    override fun getAll(): List<PriceHeadersEntity> {
        return dao.getAll()
    }

    /**
     * The Flow is returned uncollected, so the caller decides when, and whether, it is collected.
     */
    override fun getById(id: String): Flow<PriceHeadersEntity> {
        return dao.getById(id)
    }

    override fun insert(entity: PriceHeadersEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<PriceHeadersEntity>) {
        return dao.insertList(list)
    }


}
