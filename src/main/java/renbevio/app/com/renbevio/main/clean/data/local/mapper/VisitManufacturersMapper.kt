/*
 * Converts visit-manufacturer rows read from the database into domain objects, and domain objects
 * back into entities for storage, singly or in lists.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.dto.VisitManufacturersDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitManufacturersEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.VisitManufacturersDomain

fun VisitManufacturersDomain.toItemEntity(): VisitManufacturersEntity {
    return map()
}

fun List<VisitManufacturersDomain>.toItemEntity(): List<VisitManufacturersEntity> {
    return map { it.toItemEntity() }
}

fun VisitManufacturersDto.toItemDomain(): VisitManufacturersDomain {
    return map()
}

fun List<VisitManufacturersDto>.toItemDomain(): List<VisitManufacturersDomain> {
    return map { it.toItemDomain() }
}

/**
 * Only the key pair is stored, so the name and checked flag carried by the domain object are
 * dropped.
 */
private fun VisitManufacturersDomain.map(): VisitManufacturersEntity {
    return VisitManufacturersEntity(
        visitId = visitId,
        manufacturerId = manufacturerId)
}

/**
 * isChecked is numeric: 1 gives true, while 0 or any negative value gives false.
 */
private fun VisitManufacturersDto.map(): VisitManufacturersDomain {
    return VisitManufacturersDomain(visitId, manufacturerId, manufacturerName, isChecked > 0)
}
