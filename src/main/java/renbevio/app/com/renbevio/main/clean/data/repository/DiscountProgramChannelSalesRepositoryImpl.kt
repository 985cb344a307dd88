/*
 * Stores and clears discount program channel sales entities through
 * DiscountProgramChannelSalesDataSource; both operations suspend, so they must be called from a
 * coroutine.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramChannelSalesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramChannelSalesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramChannelSalesRepository

class DiscountProgramChannelSalesRepositoryImpl(private val dataSource: DiscountProgramChannelSalesDataSource) : DiscountProgramChannelSalesRepository {

    override suspend fun insertList(list: List<DiscountProgramChannelSalesEntity>) {
        // The repository's insertList maps onto the source's insert, passing the list unchanged.
        dataSource.insert(list)
    }
    override suspend fun clearTable() {
        dataSource.clearTable()
    }
}
