/*
 * Converts temporary point-of-sale info records between local entities and domain objects in both
 * directions. Two private map overloads, picked by argument type, copy the same five fields
 * unchanged, and the list functions apply them to each element in order, so entity to domain and
 * back keeps every field.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleTempInfoEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleTempInfoDomain

fun PointsOfSaleTempInfoEntity.toItemDomain(): PointsOfSaleTempInfoDomain =
    map(this)

fun List<PointsOfSaleTempInfoEntity>.toItemDomain(): List<PointsOfSaleTempInfoDomain> =
    map { it.toItemDomain() }

fun PointsOfSaleTempInfoDomain.toItemEntity(): PointsOfSaleTempInfoEntity =
    map(this)

fun List<PointsOfSaleTempInfoDomain>.toItemEntity(): List<PointsOfSaleTempInfoEntity> =
    map { it.toItemEntity() }


/**
 * A field added to both types has to be added to both overloads for the round trip to carry it.
 */
private fun map(
    item: PointsOfSaleTempInfoEntity
): PointsOfSaleTempInfoDomain = PointsOfSaleTempInfoDomain(
    pointOfSaleExtId = item.pointOfSaleExtId,
    visitId = item.visitId,
    attributeId = item.attributeId,
    propertyName = item.propertyName,
    value = item.value
)

private fun map(
    item: PointsOfSaleTempInfoDomain
): PointsOfSaleTempInfoEntity = PointsOfSaleTempInfoEntity(
    pointOfSaleExtId = item.pointOfSaleExtId,
    visitId = item.visitId,
    attributeId = item.attributeId,
    propertyName = item.propertyName,
    value = item.value
)
