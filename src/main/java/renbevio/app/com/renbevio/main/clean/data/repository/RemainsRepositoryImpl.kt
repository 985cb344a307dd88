/*
 * Stores warehouse remains received from the server through RemainsDao. It can clear the whole
 * table or only the rows for one stock id.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRepository

class RemainsRepositoryImpl(private val dao: RemainsDao) : RemainsRepository {
    override fun insertResponseList(list: List<RemainsResponse>) {
        // Maps each response to a RemainsEntity with id, warehouse id, product id and amount.
        dao.insertList(list.map { RemainsEntity(it.id, it.warehouseExtID, it.productId, it.amount) })
    }

    override suspend fun clearTable() {
        dao.clearRemainsTable()
    }

    override suspend fun clearInfoByStock(stockId: String) {
        dao.clearRemainsTableByStockId(stockId)
    }
}
