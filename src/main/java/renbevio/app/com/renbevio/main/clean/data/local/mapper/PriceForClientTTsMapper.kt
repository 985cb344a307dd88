/*
 * Converts price header responses for client outlets into local entities, one at a time or per
 * list, with a default filled in for one field only.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForClientTTsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderClientTTsResponse

fun PriceHeaderClientTTsResponse.toPriceForClientTTsEntity(): PriceForClientTTsEntity =
    mapPriceForClientTTsEntity(this)

fun List<PriceHeaderClientTTsResponse>.toPriceForClientTTsEntity(): List<PriceForClientTTsEntity> =
    map { it.toPriceForClientTTsEntity() }


/**
 * Only ttExtId gets a default, an empty string; priceHeaderId, defaultPrice and clientExtId pass
 * through as the response holds them.
 */
private fun mapPriceForClientTTsEntity(
    item: PriceHeaderClientTTsResponse
): PriceForClientTTsEntity = PriceForClientTTsEntity(
    priceHeaderID = item.priceHeaderId,
    defaultPrice = item.defaultPrice,
    clientExtId = item.clientExtId,
    ttExtId = item.ttExtId ?: ""
)
