/*
 * Declares local storage for equipment attributes: bulk insert and a suspending clear of the whole
 * table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesEntity

interface EquipmentAttributesRepository {
    fun insertList(list: List<EquipmentAttributesEntity>)
    suspend fun clearTable()
}
