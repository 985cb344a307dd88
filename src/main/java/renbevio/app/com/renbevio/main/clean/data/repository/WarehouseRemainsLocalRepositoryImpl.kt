/*
 * Replaces the stored warehouse remains documents with a list received from the server. Both
 * tables are emptied, each response becomes a header row and each nested item becomes an item row
 * keyed to its header's id, and the rows are saved in two batches.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehouseRemainsResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsLocalRepository

class WarehouseRemainsLocalRepositoryImpl(
    private val docWarehouseRemainsDao: DocWarehouseRemainsDao,
    private val docWarehouseRemainsItemDao: DocWarehouseRemainsItemDao,
) : WarehouseRemainsLocalRepository {
    /**
     * Returns true whenever it completes, and exceptions from the DAOs or the user lookup
     * propagate. Two responses with 3 and 0 items yield 2 header rows and 3 item rows, all marked
     * sent = 1.
     */
    override fun insertResponseList(list: List<WarehouseRemainsResponse>): Boolean {
        clearTable()
        // Read once for the whole batch. The !! below runs once per header, so a null ID throws
        // only when the list is non-empty.
        val employeeId = UserRenbevio.getUserFromDb().employeeID
        val headerEntities = mutableListOf<DocWarehouseRemainsEntity>()
        val itemEntities = mutableListOf<DocWarehouseRemainsItemEntity>()

        list.forEach { item ->
            headerEntities.add(
                DocWarehouseRemainsEntity(
                    id = item.id,
                    docDate = item.docDate,
                    employeeId = employeeId!!,
                    warehouseId = item.warehouseId ?: "",
                    sent = 1
                )
            )
            item.items.forEach { remainsItem ->
                itemEntities.add(
                    DocWarehouseRemainsItemEntity(
                        id = remainsItem.id,
                        docWarehouseRemainsId = item.id,
                        productId = remainsItem.productId,
                        quantity = remainsItem.quantity,
                        sent = 1
                    )
                )
            }
        }
        // Headers are stored before the items that point at them.
        docWarehouseRemainsDao.insert(headerEntities)
        docWarehouseRemainsItemDao.insert(itemEntities)

        return true
    }

    override fun clearTable() {
        docWarehouseRemainsItemDao.clearTable()
        docWarehouseRemainsDao.clearTable()
    }
}
