/*
 * Local planogram store with a blocking insert, suspending delete by sale point ids, a suspending
 * full wipe and a blocking Boolean check, hasPlanograms.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsEntity

interface PlanogramsRepository {
    fun insertList(list: List<PlanogramsEntity>)
    suspend fun deleteBySalePointIds(salePointIds: List<String>)
    suspend fun clearTable()
    fun hasPlanograms(): Boolean
}
