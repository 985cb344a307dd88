/*
 * Builds storable equipment attribute rows from network responses, either one at a time or for a
 * whole list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentAttributesResponse

fun EquipmentAttributesResponse.toEntity() = mapToEntity(this)

/**
 * A null id or name becomes an empty string, and a null isDefault becomes false, so no null from
 * the response reaches the row.
 */
private fun mapToEntity(item: EquipmentAttributesResponse): EquipmentAttributesEntity {
    return EquipmentAttributesEntity(
        id = item.id.orEmpty(),
        name = item.name.orEmpty(),
        isDefault = item.isDefault ?: false
    )
}

fun toEntity(list: List<EquipmentAttributesResponse>) = list.map { it.toEntity() }
