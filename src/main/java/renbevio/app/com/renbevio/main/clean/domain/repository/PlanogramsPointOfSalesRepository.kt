/*
 * Local store that links planograms to points of sale, with a blocking bulk insert and suspending
 * deletes for listed sale point ids or for the whole table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsPointOfSalesEntity

interface PlanogramsPointOfSalesRepository {
    fun insertList(list: List<PlanogramsPointOfSalesEntity>)
    suspend fun deleteBySalePointIds(salePointIds: List<String>)
    suspend fun clearTable()
}
