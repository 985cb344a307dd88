/*
 * Forwards stage table writes to StagesDataSource. clearTable maps to clearStagesTable and
 * insertResponseList maps to insertList, so only the method names differ.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StagesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StagesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StagesRepository

class StagesRepositoryImpl(private val dataSource: StagesDataSource) : StagesRepository {
    /**
     * This method suspends, while insertResponseList does not and runs on the caller's thread.
     */
    override suspend fun clearTable() {
        dataSource.clearStagesTable()
    }

    override fun insertResponseList(list: List<StagesEntity>) {
        dataSource.insertList(list)
    }
}
