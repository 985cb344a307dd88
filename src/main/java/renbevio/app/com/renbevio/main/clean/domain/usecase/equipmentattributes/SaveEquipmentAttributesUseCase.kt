/*
 * Bridges remote fetching and local storage of equipment attributes: one method returns the
 * server's NetworkResponse as is, and the other replaces the whole local table with the given
 * list. Callers fetch first, then pass the fetched list to the save method.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.equipmentattributes

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesRepository

class SaveEquipmentAttributesUseCase(
    private val repoRemoteEquipmentAttributes: EquipmentAttributesRemoteRepository,
    private val repoLocalEquipmentAttributes: EquipmentAttributesRepository,
) {

    suspend fun getEquipmentAttributesFromApi(
        token: String,
        url: String
    ): NetworkResponse<List<EquipmentAttributesResponse>, String> {
        return repoRemoteEquipmentAttributes.getEquipmentAttributes(token, url)
    }

    /**
     * The table is cleared before the list is checked, so an empty list still wipes the stored
     * rows; both branches return true, and no failure is caught here.
     */
    suspend fun saveEquipmentAttributes(dataList: List<EquipmentAttributesResponse>): Boolean {
        clearData()
        return if (dataList.isEmpty()) {
            true
        } else {
            val list = toEntity(dataList)
            repoLocalEquipmentAttributes.insertList(list)
            true
        }
    }

    private suspend fun clearData() {
        repoLocalEquipmentAttributes.clearTable()
    }
}
