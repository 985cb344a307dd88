/*
 * Declares local equipment storage with bulk insert and two suspending deletes: the whole table,
 * or the rows for a list of sale point ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentEntity

interface EquipmentRepository {
    fun insertList(list: List<EquipmentEntity>)
    suspend fun clearTable()
    suspend fun deleteBySalePointIds(salePointIds: List<String>)
}
