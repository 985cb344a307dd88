/*
 * Copies stored price items into domain objects, keeping each row's price header, product, regular
 * price and promo price. The list form keeps the original order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceItemsDomain

fun PriceItemsEntity.toItem(): PriceItemsDomain = PriceItemsDomain(
    priceHeaderId = priceHeaderId,
    productId = productId,
    price = price,
    pricePromo = pricePromo
)

fun List<PriceItemsEntity>.toItem(): List<PriceItemsDomain> = map { it.toItem() }
