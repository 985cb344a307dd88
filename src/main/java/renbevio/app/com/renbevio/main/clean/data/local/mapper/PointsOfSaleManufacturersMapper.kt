/*
 * Converts point-of-sale manufacturer responses into local entities, one at a time or per list. A
 * missing id becomes an empty string and a missing visit duration becomes 0.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleManufacturersEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsOfSaleManufacturersResponse

fun PointsOfSaleManufacturersResponse.toItemEntity(): PointsOfSaleManufacturersEntity =
    map(this)

fun List<PointsOfSaleManufacturersResponse>.toItemEntity(): List<PointsOfSaleManufacturersEntity> =
    map { it.toItemEntity() }


/**
 * Called with one argument by toItemEntity; the list function's map with a lambda is the standard
 * collection map, not this one.
 */
private fun map(
    item: PointsOfSaleManufacturersResponse
): PointsOfSaleManufacturersEntity = PointsOfSaleManufacturersEntity(
    salePointExtId = item.salePointExtId ?: "",
    manufacturerId = item.manufacturerId ?: "",
    visitDurationMinutes = item.visitDurationMinutes ?: 0
)
