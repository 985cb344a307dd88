/*
 * Turns equipment network responses into storable rows, either singly or per list, and keeps the
 * list order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentResponse

fun EquipmentResponse.toEntity() = mapToEntity(this)

/**
 * Only id and salePointExtId fall back to an empty string on null; extId, name and qrCode pass
 * through as they arrive.
 */
private fun mapToEntity(item: EquipmentResponse): EquipmentEntity {
    return EquipmentEntity(
        id = item.id.orEmpty(),
        extId = item.extId,
        name = item.name,
        salePointExtId = item.salePointExtId.orEmpty(),
        qrCode = item.qrCode,
    )
}

fun List<EquipmentResponse>.toEntity() = map { it.toEntity() }
