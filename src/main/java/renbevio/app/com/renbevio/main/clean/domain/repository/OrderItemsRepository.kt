/*
 * Declares order item writes; deleteOldNotDraftByTwinIds matches the OrderHeaderRepository
 * signature, so both can be called with the same arguments.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderItemsEntity

interface OrderItemsRepository {
    fun insertResponseList(list: List<OrderItemsEntity>)
    suspend fun deleteOldNotDraftByTwinIds(twinIds: List<String>, sqlDayEnd: String)
}
