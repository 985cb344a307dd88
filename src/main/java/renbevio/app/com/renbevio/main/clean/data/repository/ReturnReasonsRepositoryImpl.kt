/*
 * Clears and fills the local return-reasons table through its data source. insertList expects
 * entities that are already built, and clearing is a suspend call while inserting is not.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnReasonsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ReturnReasonsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnReasonsRepository

class ReturnReasonsRepositoryImpl(
    private val dataSource: ReturnReasonsDataSource

) : ReturnReasonsRepository {

    override suspend fun clearTable() {
        return dataSource.clearTable()
    }

    override fun insertList(list: List<ReturnReasonsEntity>) {
        dataSource.insert(list)
    }
}
