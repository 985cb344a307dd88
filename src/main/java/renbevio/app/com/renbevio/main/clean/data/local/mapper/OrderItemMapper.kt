/*
 * Builds a stored order line from a network response and links it to the order header id that the
 * caller passes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderItemsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderItemsResponse

fun OrderItemsResponse.toItemEntity(orderHeaderId: String?) = map(orderHeaderId, this)

/**
 * A null header id or itemID becomes an empty string, and a null quantity or price becomes 0.0.
 * productExtID and the promo and warehouse fields are null, while discount and basePrice are 0.0.
 */
private fun map(orderHeaderId: String?, item: OrderItemsResponse): OrderItemsEntity {
    return OrderItemsEntity(
        id = item.itemID.orEmpty(),
        orderHeaderID = orderHeaderId.orEmpty(),
        productExtID = null,
        quantity = item.quantity ?: 0.0,
        price = item.price ?: 0.0,
        discount = 0.0,
        promoActionId = null,
        tradePromoReason = null,
        recommendedQuantity = null,
        warehouseExtId = null,
        basePrice = 0.0
    )
}
