/*
 * Moves point-of-sale records between three shapes: the server response, the local database entity
 * and the domain object. Entities and domain objects convert both ways through two private map
 * overloads, chosen by argument type, that copy every field unchanged. Responses convert only one
 * way, to entities, through mapToDBEntity, which fills defaults and renames fields. Each list
 * function maps element by element and keeps order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleDomain

/**
 * Paired with toItem, this gives a round trip in which each field is carried across as is.
 */
fun PointsOfSaleDomain.toItemEntity(): PointsOfSaleEntity =
     map(this)

fun List<PointsOfSaleDomain>.toItemEntity(): List<PointsOfSaleEntity> =
    map { it.toItemEntity() }

fun PointsOfSaleEntity.toItem(): PointsOfSaleDomain =
     map(this)

fun List<PointsOfSaleEntity>.toItem(): List<PointsOfSaleDomain> =
    map { it.toItem() }

/**
 * Server data reaches the entity shape only through this path, so defaults and renames for new
 * response fields belong in mapToDBEntity.
 */
fun PointsResponse.toItemDBEntity(): PointsOfSaleEntity =
     mapToDBEntity(this)

fun List<PointsResponse>.toItemDBEntity(): List<PointsOfSaleEntity> =
    map { it.toItemDBEntity() }


/**
 * A field added to both the entity and the domain type has to be added here and in the overload
 * below for the round trip to carry it.
 */
private fun map(
    item: PointsOfSaleEntity
): PointsOfSaleDomain = PointsOfSaleDomain(
    id = item.id,
    name = item.name,
    legalAddress = item.legalAddress,
    streetAddress = item.streetAddress,
    address1 = item.address1,
    address2 = item.address2,
    address3 = item.address3,
    address4 = item.address4,
    customerISIS = item.customerISIS,
    timeInTT = item.timeInTT,
    recTimeBeg = item.recTimeBeg,
    recTimeEnd = item.recTimeEnd,
    latitude = item.latitude,
    longitude = item.longitude,
    retailerId = item.retailerId,
    assortFormat = item.assortFormat,
    branchID = item.branchID,
    branchName = item.branchName,
    customer = item.customer,
    RD = item.RD,
    RD_ISIS = item.RD_ISIS,
    segment = item.segment,
    recDays = item.recDays,
    recurrence = item.recurrence,
    channelSaleID = item.channelSaleID,
    wasVisitThisMonth = item.wasVisitThisMonth,
    banner = item.banner,
    retailerName = item.retailerName,
    channelSaleName = item.channelSaleName,
    territorialFeatureId = item.territorialFeatureId,
    photoUrl = item.photoUrl,
    objectId = item.objectId,
    formatId = item.formatId,
    regionId = item.regionId
)

private fun map(
    item: PointsOfSaleDomain
): PointsOfSaleEntity = PointsOfSaleEntity(
    id = item.id,
    name = item.name,
    legalAddress = item.legalAddress,
    streetAddress = item.streetAddress,
    address1 = item.address1,
    address2 = item.address2,
    address3 = item.address3,
    address4 = item.address4,
    customerISIS = item.customerISIS,
    timeInTT = item.timeInTT,
    recTimeBeg = item.recTimeBeg,
    recTimeEnd = item.recTimeEnd,
    latitude = item.latitude,
    longitude = item.longitude,
    retailerId = item.retailerId,
    assortFormat = item.assortFormat,
    branchID = item.branchID,
    branchName = item.branchName,
    customer = item.customer,
    RD = item.RD,
    RD_ISIS = item.RD_ISIS,
    segment = item.segment,
    recDays = item.recDays,
    recurrence = item.recurrence,
    channelSaleID = item.channelSaleID,
    wasVisitThisMonth = item.wasVisitThisMonth,
    banner = item.banner,
    retailerName = item.retailerName,
    channelSaleName = item.channelSaleName,
    territorialFeatureId = item.territorialFeatureId,
    photoUrl = item.photoUrl,
    objectId = item.objectId,
    formatId = item.formatId,
    regionId = item.regionId
)

/**
 * Null strings become empty strings, while id, timeInTT, latitude, longitude, recDays, recurrence,
 * banner, territorialFeatureId and objectId pass through as given. Several response names differ
 * from the entity's: assortformat, rd, rdisis, photoName, salePointFormatId and salePointRegionId
 * are renamed to assortFormat, RD, RD_ISIS, photoUrl, formatId and regionId. wasVisitThisMonth
 * becomes true only when the response value is exactly 1, so 0, 2 or null all give false.
 */
private fun mapToDBEntity(
    item: PointsResponse
): PointsOfSaleEntity = PointsOfSaleEntity(
    id = item.id,
    name = item.name ?: "",
    legalAddress = item.legalAddress ?: "",
    streetAddress = item.streetAddress ?: "",
    address1 = item.address1 ?: "",
    address2 = item.address2 ?: "",
    address3 = item.address3 ?: "",
    address4 = item.address4 ?: "",
    customerISIS = item.customerISIS ?: "",
    timeInTT = item.timeInTT,
    recTimeBeg = item.recTimeBeg ?: "",
    recTimeEnd = item.recTimeEnd ?: "",
    latitude = item.latitude,
    longitude = item.longitude,
    retailerId = item.retailerId ?: "",
    assortFormat = item.assortformat ?: "",
    branchID = item.branchID ?: "",
    branchName = item.branchName ?: "",
    customer = item.customer ?: "",
    RD = item.rd ?: "",
    RD_ISIS = item.rdisis ?: "",
    segment = item.segment ?: "",
    recDays = item.recDays,
    recurrence = item.recurrence,
    channelSaleID = item.channelSaleID ?: "",
    wasVisitThisMonth = item.wasVisitThisMonth == 1,
    banner = item.banner,
    retailerName = item.retailerName ?: "",
    channelSaleName = item.channelSaleName ?: "",
    territorialFeatureId = item.territorialFeatureId,
    photoUrl = item.photoName,
    objectId = item.objectId,
    formatId = item.salePointFormatId,
    regionId = item.salePointRegionId
)
