/*
 * Local storage contract for visit entities: bulk insert, lookup by id with a nullable result, a
 * per-visit update through setTTVisitedByServer, and full or clearDate-bounded clearing with
 * clearDate passed as a String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitsEntity

interface VisitsRepository {
    suspend fun clearTable()
    suspend fun clearTableOldVisits(clearDate: String)
    fun insertResponseList(list: List<VisitsEntity>)
    fun getVisitById(visitId: String): VisitsEntity?
    fun setTTVisitedByServer(visit: VisitsEntity)
    suspend fun clearOldVisitsWithoutDrafts(clearDate: String)
}
