/*
 * Implements CatmatchDao by passing clearing, bulk and single inserts, and the getAll Flow
 * straight through to the wrapped dao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.CatmatchDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.CatmatchEntity
import kotlinx.coroutines.flow.Flow

class CatmatchDataSource(private val dao: CatmatchDao) : CatmatchDao {

    override fun clearCatmatchTable() {
        dao.clearCatmatchTable()
    }

    override fun getAll(): Flow<List<CatmatchEntity>> {
        return dao.getAll()
    }

    override fun insert(entity: CatmatchEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<CatmatchEntity>) {
        dao.insertList(list)
    }
}
