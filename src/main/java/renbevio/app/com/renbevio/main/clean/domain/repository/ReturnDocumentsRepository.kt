/*
 * Local store contract for return documents: bulk insert of entities, lookup of ids, status
 * updates from server responses, and deletion by sale point or in full.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse

interface ReturnDocumentsRepository {

    fun insertResponseList(list: List<ReturnDocumentsEntity>)

    fun getSendDocsIds(): List<String>

    fun updateExtStatuses(items: List<OrdersStatusesResponse>): Boolean

    suspend fun deleteBySalePointsIds(salePointsIds: List<String>, sqlDayEnd: String)

    suspend fun clearTable()
}
