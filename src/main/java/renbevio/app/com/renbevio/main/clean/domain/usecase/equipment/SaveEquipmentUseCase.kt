/*
 * Fetches equipment from a remote repository and rewrites the local equipment and attribute-value
 * tables with the result. saveEquipment first clears local rows, either all of them or only those
 * for the given point ids. It then maps each response item and its attributes to entities and
 * inserts both lists. Attribute-value entities carry their parent item's id, so the two tables
 * stay linked after insertion.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.equipment

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesValuesEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesValuesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentRepository

class SaveEquipmentUseCase(
    private val repoRemoteEquipment: EquipmentRemoteRepository,
    private val repoLocalEquipment: EquipmentRepository,
    private val repoLocalEquipmentAttributesValues: EquipmentAttributesValuesRepository,
) {

    suspend fun getEquipmentFromApi(token: String, pointsIds: List<String>, url: String)= repoRemoteEquipment.getEquipment(token, pointsIds, url)

    /**
     * Clearing runs before the empty check, so an empty dataList still wipes the chosen scope and
     * returns true; every completed path returns true.
     */
    suspend fun saveEquipment(dataList: List<EquipmentResponse>, syncFromPoints: Boolean, pointsIds: List<String>): Boolean {
        // distinct keeps repeated ids from taking up slots in the delete chunks.
        if (syncFromPoints) clearDataByPoints(pointsIds.distinct())
        else clearData()

        if (dataList.isEmpty()) return true

        val entityList = mutableListOf<EquipmentEntity>()
        val entityAttributesValuesList = mutableListOf<EquipmentAttributesValuesEntity>()

        dataList.onEach { item ->
            entityList.add(item.toEntity())

            item.attributes?.onEach {
                // Attributes are linked to their equipment by item id; a null id is passed as
                // orEmpty() rather than skipping the attribute.
                entityAttributesValuesList.add(it.toEntity(item.id.orEmpty()))
            }
        }

        repoLocalEquipment.insertList(entityList)
        repoLocalEquipmentAttributesValues.insertList(entityAttributesValuesList)

        return true
    }

    private suspend fun clearData() {
        repoLocalEquipment.clearTable()
        repoLocalEquipmentAttributesValues.clearTable()
    }

    private suspend fun clearDataByPoints(pointsIds: List<String>) {
        // Delete in chunks of at most 999 point ids
        val chunks = pointsIds.chunked(999)

        // Example: 1500 ids give two rounds, of 999 and 501; in each round attribute values are
        // deleted before equipment rows.
        for (chunk in chunks) {
            repoLocalEquipmentAttributesValues.deleteBySalePointIds(chunk)
            repoLocalEquipment.deleteBySalePointIds(chunk)
        }
    }

}
