/*
 * Declares local order header storage that mixes entity writes with domain reads: Flow lookups, an
 * insert that returns a Long, and status bookkeeping for sent documents.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain
import kotlinx.coroutines.flow.Flow

interface OrderHeaderRepository {
    fun insertResponseList(list: List<OrderHeaderEntity>)
    fun getById(id: String): Flow<OrderHeaderDomain?>
    /**
     * Because this does not suspend, the caller gets the Long result synchronously on its own
     * thread.
     */
    fun insert(domain: OrderHeaderDomain): Long
    fun getAllOrderHeaders(): Flow<List<OrderHeaderDomain>>
    fun getSendDocsIds(): List<String>
    fun updateDocsStatuses(items: List<OrdersStatusesResponse>): Boolean
    /**
     * sqlDayEnd is a String, so callers must format the day boundary themselves before passing it.
     */
    suspend fun deleteOldNotDraftByTwinIds(twinIds: List<String>, sqlDayEnd: String)

}
