/*
 * Forwards balance writes and deletions to BalancesDao: a list insert, a full-table clear, and a
 * delete keyed by a list of client ids. Entities pass through without mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRepository

class BalancesRepositoryImpl(private val dao: BalancesDao) : BalancesRepository {
    override fun insertResponseList(list: List<BalancesEntity>) {
        dao.insertList(list)
    }

    override suspend fun clearTable() {
        dao.clearBalancesTable()
    }

    override suspend fun deleteByClientList(ids: List<String>) {
        dao.deleteByClientList(ids)
    }
}
