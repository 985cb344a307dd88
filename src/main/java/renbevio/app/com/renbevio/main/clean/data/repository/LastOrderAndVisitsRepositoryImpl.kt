/*
 * Local repository for last order and visit entities that forwards clearing and bulk insertion to
 * LastOrderAndVisitsDataSource, both as blocking calls.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastOrderAndVisitsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.LastOrderAndVisitsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.LastOrderAndVisitsRepository

class LastOrderAndVisitsRepositoryImpl(private val dataSource: LastOrderAndVisitsDataSource) :
    LastOrderAndVisitsRepository {
    /**
     * Clearing and inserting are separate calls, and this class does not group them into one step.
     */
    override fun clearTable() {
        return dataSource.clearTable()
    }

    override fun insertResponseList(list: List<LastOrderAndVisitsEntity>) {
        return dataSource.insert(list)
    }
}
