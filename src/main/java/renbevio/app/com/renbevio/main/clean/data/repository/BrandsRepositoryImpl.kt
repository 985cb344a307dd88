/*
 * Forwards brand list inserts and table clearing to BrandsDao. The entities are stored exactly as
 * given, with no mapping step.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao
import renbevio.app.com.renbevio.main.clean.domain.repository.BrandsRepository

class BrandsRepositoryImpl(private val dao: BrandsDao) : BrandsRepository {
    override fun insertResponseList(list: List<BrandsEntity>) {
        dao.insertList(list)
    }

    override suspend fun clearTable() {
        dao.clearBrandsTable()
    }
}
