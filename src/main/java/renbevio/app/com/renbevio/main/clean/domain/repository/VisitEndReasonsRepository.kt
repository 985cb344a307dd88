/*
 * Local storage contract for visit end reason entities: bulk insert and a suspending table clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitEndReasonsEntity

interface VisitEndReasonsRepository {
    fun insertResponseList(list: List<VisitEndReasonsEntity>)
    suspend fun clearTable()
}
