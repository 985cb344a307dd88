/*
 * Turns stored twin price links into domain objects field for field, either one at a time or as a
 * whole list kept in order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeaderTwinDomain

fun toItem(item: PriceForTwinsEntity): PriceHeaderTwinDomain = PriceHeaderTwinDomain(
    twinId = item.twinId,
    priceHeaderId = item.priceHeaderId,
    ttExtId = item.ttExtId,
    clientExtId = item.clientExtId,
    defaultPrice = item.defaultPrice
)

/**
 * An empty list gives an empty list.
 */
fun toItem(list: List<PriceForTwinsEntity>): List<PriceHeaderTwinDomain> = list.map { toItem(it) }
