/*
 * Copies twin records between three shapes. Domain objects and database entities convert both
 * ways, and remote responses convert one way into entities. Every conversion copies the same four
 * fields with no defaults, and each list form maps element by element.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.TwinsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TwinsDomain

//global
fun TwinsDomain.toItemEntity(): TwinsEntity {
    return map()
}

fun List<TwinsDomain>.toItemEntity(): List<TwinsEntity> {
    return map { it.toItemEntity() }
}

fun TwinsEntity.toItem(): TwinsDomain {
    return map()
}

fun List<TwinsEntity>.toItem(): List<TwinsDomain> {
    return map { it.toItem() }
}

//local
fun TwinsResponse.toItemDBEntity(): TwinsEntity {
    return mapToDBEntity()
}

fun List<TwinsResponse>.toItemDBEntity(): List<TwinsEntity> {
    return map { it.toItemDBEntity() }
}

//local
private fun TwinsResponse.mapToDBEntity(): TwinsEntity {
    // The response property is spelled ttExtID and lands in the entity's ttExtId. The id,
    // clientExtID and isDefaultClient values are copied as they are.
    return TwinsEntity(
        id = id,
        clientExtID = clientExtID,
        ttExtId = ttExtID,
        isDefaultClient = isDefaultClient
    )
}

//from local
private fun TwinsEntity.map(): TwinsDomain {
    return TwinsDomain(
        id = id,
        clientExtID = clientExtID,
        ttExtId = ttExtId,
        isDefaultClient = isDefaultClient
    )
}

//global
private fun TwinsDomain.map(): TwinsEntity {
    return TwinsEntity(
        id = id,
        clientExtID = clientExtID,
        ttExtId = ttExtId,
        isDefaultClient = isDefaultClient
    )
}
