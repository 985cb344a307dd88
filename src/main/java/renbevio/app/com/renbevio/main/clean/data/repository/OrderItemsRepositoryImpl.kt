/*
 * Passes order-item writes and deletions straight to a local data source, with no mapping because
 * callers already supply entities.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderItemsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderItemsRepository

/**
 * Реализация OrderItemsRepository через OrderItemsDataSource.
 */
class OrderItemsRepositoryImpl(private val dataSource: OrderItemsDataSource) : OrderItemsRepository {

    override fun insertResponseList(list: List<OrderItemsEntity>) {
        dataSource.insert(list)
    }

    /**
     * Takes the same arguments as the header repository's method of this name and forwards them
     * unchanged.
     */
    override suspend fun deleteOldNotDraftByTwinIds(
        twinIds: List<String>,
        sqlDayEnd: String
    ) {
        dataSource.deleteOldNotDraftByTwinIds(twinIds, sqlDayEnd)
    }
}
