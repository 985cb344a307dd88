/*
 * Builds storable attribute-value rows for one piece of equipment from network responses. The
 * caller supplies the equipment id, because each row is tagged with it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesValuesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentAttributesValuesResponse

fun EquipmentAttributesValuesResponse.toEntity(equipmentId: String) =
    mapToEntity(equipmentId, this)

/**
 * A null attributeId or attributeValue becomes an empty string.
 */
private fun mapToEntity(
    equipmentId: String,
    item: EquipmentAttributesValuesResponse
): EquipmentAttributesValuesEntity {
    return EquipmentAttributesValuesEntity(
        equipmentId = equipmentId,
        attributeId = item.attributeId.orEmpty(),
        attributeValue = item.attributeValue.orEmpty(),
    )
}

/**
 * Every row built from the list gets the same equipmentId.
 */
fun List<EquipmentAttributesValuesResponse>.toEntity(equipmentId: String) =
    map { it.toEntity(equipmentId) }
