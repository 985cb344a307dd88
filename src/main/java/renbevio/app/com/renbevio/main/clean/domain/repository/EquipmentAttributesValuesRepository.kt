/*
 * Declares local storage for equipment attribute values, which can be wiped entirely or deleted
 * for a given list of sale point ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesValuesEntity

interface EquipmentAttributesValuesRepository {
    fun insertList(list: List<EquipmentAttributesValuesEntity>)
    suspend fun clearTable()
    suspend fun deleteBySalePointIds(salePointIds: List<String>)
}
