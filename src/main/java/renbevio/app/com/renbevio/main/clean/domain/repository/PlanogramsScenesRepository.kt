/*
 * Local store of planogram scenes with a blocking bulk insert, a suspending delete by sale point
 * ids and a suspending full wipe.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsScenesEntity

interface PlanogramsScenesRepository {
    fun insertList(list: List<PlanogramsScenesEntity>)
    suspend fun deleteBySalePointIds(salePointIds: List<String>)
    suspend fun clearTable()
}
