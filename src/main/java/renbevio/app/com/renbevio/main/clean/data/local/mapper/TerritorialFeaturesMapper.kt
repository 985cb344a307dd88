/*
 * Converts remote territorial-feature responses into local entities, either one at a time or as a
 * list mapped element by element in order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.TerritorialFeaturesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TerritorialFeaturesResponse

//local
fun TerritorialFeaturesResponse.toItemEntity(): TerritorialFeaturesEntity {
    return map()
}

fun List<TerritorialFeaturesResponse>.toItemEntity(): List<TerritorialFeaturesEntity> {
    return map { it.toItemEntity() }
}

/**
 * A null territorialFeatureId or sortId becomes 0 and a null productId becomes an empty string.
 * minOrder passes through unchanged, nulls included.
 */
private fun TerritorialFeaturesResponse.map(): TerritorialFeaturesEntity {
    return TerritorialFeaturesEntity(
        territorialFeatureId = territorialFeatureId ?: 0,
        productId = productId ?: "",
        sortId = sortId ?: 0,
        minOrder = minOrder
    )
}
