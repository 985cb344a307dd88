/*
 * Implements ChannelSalesRepository over the local ChannelSalesDataSource, clearing the table
 * through clearChannelSalesTable and inserting response lists through insertList.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ChannelSalesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ChannelSalesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRepository

class ChannelSalesRepositoryImpl(
    private val dataSource: ChannelSalesDataSource
) : ChannelSalesRepository {

    override suspend fun clearTable() {
        dataSource.clearChannelSalesTable()
    }

    /**
     * This method is not suspending, so it runs on the calling thread.
     */
    override fun insertResponseList(list: List<ChannelSalesEntity>) {
        dataSource.insertList(list)
    }
}
