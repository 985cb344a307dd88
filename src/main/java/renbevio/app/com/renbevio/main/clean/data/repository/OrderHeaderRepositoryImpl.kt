/*
 * Connects the order-header domain layer to a local data source. Reads come back as Flows in which
 * each emission is converted from entities to domain objects. Writes convert domain objects to
 * entities before storing them, and status updates and deletions are forwarded call by call.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Реализация OrderHeaderRepository через OrderHeadersDataSource.
 */
class OrderHeaderRepositoryImpl(private val dataSource: OrderHeadersDataSource) : OrderHeaderRepository {

    /**
     * Each list the source emits is converted whole with toItem, so subscribers get a new domain
     * list on every emission.
     */
    override fun getAllOrderHeaders(): Flow<List<OrderHeaderDomain>> =
            dataSource.getAll().map { list -> list.toItem() }

    override fun getById(id: String): Flow<OrderHeaderDomain> =
            dataSource.getById(id).map { entity -> entity.toItem() }

    override fun insert(domain: OrderHeaderDomain): Long =
            dataSource.insert(domain.toItemEntity())

    override fun getSendDocsIds(): List<String> = dataSource.getSendDocsIds()

    override fun updateDocsStatuses(items: List<OrdersStatusesResponse>): Boolean {
        items.forEach { item ->
            val extStatus = item.extStatus
            // Entries with no external status are skipped, and no update call is made for that
            // header.
            if (extStatus != null) {
                dataSource.updateStatusByHeader(item.orderHeaderId, extStatus)
            }
        }
        // True comes back for every input, including an empty list, whether or not any update ran.
        return true
    }

    /**
     * Unlike insert, this takes entities that are already built, so no mapping is done.
     */
    override fun insertResponseList(list: List<OrderHeaderEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun deleteOldNotDraftByTwinIds(
        twinIds: List<String>,
        sqlDayEnd: String
    ) {
        dataSource.deleteOldNotDraftByTwinIds(twinIds, sqlDayEnd)
    }
}
