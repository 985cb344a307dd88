/*
 * Converts saler routes between the domain model, the local database entity and the network
 * response. Domain and entity convert both ways through private map overloads picked by argument
 * type, while a response converts only to an entity. Unlike the other conversions here, the
 * response mappers are plain functions that take the item or list as an argument, so callers write
 * toItemDBEntity(list) rather than calling it on the list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.SalerRoutesDomain

fun SalerRoutesDomain.toItemEntity(): SalerRoutesEntity {
    return map(this)
}

fun List<SalerRoutesDomain>.toItemEntity(): List<SalerRoutesEntity> {
    return this.map { it.toItemEntity() }
}


fun SalerRoutesEntity.toItem(): SalerRoutesDomain {
    return map(this)
}

fun List<SalerRoutesEntity>.toItem(): List<SalerRoutesDomain> {
    return this.map { it.toItem() }
}

fun toItemDBEntity(item: SalerRoutesResponse): SalerRoutesEntity {
    return mapToDBEntity(item)
}

fun toItemDBEntity(list: List<SalerRoutesResponse>): List<SalerRoutesEntity> {
    return list.map { toItemDBEntity(it) }
}

/**
 * The domain type has no isAddByUser or isEducation, so both are set to 0 here. An entity with
 * either flag at 1 therefore comes back as 0 after a round trip.
 */
private fun map(item: SalerRoutesDomain): SalerRoutesEntity {
    return SalerRoutesEntity(
        id = item.id,
        routeDate = item.routeDate,
        arrivalTime = item.arrivalTime,
        departureTime = item.departureTime,
        timeOnPoint = item.timeOnPoint,
        ttExtID = item.ttExtID,
        sortID = item.sortID,
        visited = item.visited,
        sync = item.sync,
        isAddByUser = 0,
        isEducation = 0,
        clientExtId = item.clientExtId,
    )
}

private fun map(item: SalerRoutesEntity): SalerRoutesDomain {
    return SalerRoutesDomain(
        id = item.id,
        routeDate = item.routeDate,
        arrivalTime = item.arrivalTime,
        departureTime = item.departureTime,
        timeOnPoint = item.timeOnPoint,
        ttExtID = item.ttExtID,
        sortID = item.sortID,
        visited = item.visited,
        sync = item.sync,
        clientExtId = item.clientExtId,
    )
}

// id is left to the entity's default
private fun mapToDBEntity(item: SalerRoutesResponse): SalerRoutesEntity {
    // The response's ttSortID becomes sortID. Every route built from a response starts with
    // visited 0, sync 1, and isAddByUser and isEducation both 0.
    return SalerRoutesEntity(
        routeDate = item.routeDate,
        arrivalTime = item.arrivalTime,
        departureTime = item.departureTime,
        timeOnPoint = item.timeOnPoint,
        ttExtID = item.ttExtID,
        sortID = item.ttSortID,
        visited = 0,
        sync = 1,
        isAddByUser = 0,
        isEducation = 0,
        clientExtId = item.clientExtId
    )
}
