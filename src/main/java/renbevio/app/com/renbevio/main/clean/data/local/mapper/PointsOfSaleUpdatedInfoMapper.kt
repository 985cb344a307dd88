/*
 * Converts updated point-of-sale info records between local entities and domain objects, each way
 * through a private map overload chosen by argument type. Both overloads copy the same five fields
 * without defaults or renames, and the list forms map each element in turn, so converting there
 * and back keeps every value.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleUpdatedInfoEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleUpdatedInfoDomain

fun PointsOfSaleUpdatedInfoEntity.toItemDomain(): PointsOfSaleUpdatedInfoDomain =
    map(this)

fun List<PointsOfSaleUpdatedInfoEntity>.toItemDomain(): List<PointsOfSaleUpdatedInfoDomain> =
    map { it.toItemDomain() }

fun PointsOfSaleUpdatedInfoDomain.toItemEntity(): PointsOfSaleUpdatedInfoEntity =
    map(this)

fun List<PointsOfSaleUpdatedInfoDomain>.toItemEntity(): List<PointsOfSaleUpdatedInfoEntity> =
    map { it.toItemEntity() }


/**
 * Any field added to the entity or domain type needs matching lines here and in the overload
 * below, or the round trip will not carry it.
 */
private fun map(
    item: PointsOfSaleUpdatedInfoEntity
): PointsOfSaleUpdatedInfoDomain = PointsOfSaleUpdatedInfoDomain(
    pointOfSaleExtId = item.pointOfSaleExtId,
    visitId = item.visitId,
    attributeId = item.attributeId,
    propertyName = item.propertyName,
    value = item.value
)

private fun map(
    item: PointsOfSaleUpdatedInfoDomain
): PointsOfSaleUpdatedInfoEntity = PointsOfSaleUpdatedInfoEntity(
    pointOfSaleExtId = item.pointOfSaleExtId,
    visitId = item.visitId,
    attributeId = item.attributeId,
    propertyName = item.propertyName,
    value = item.value
)
