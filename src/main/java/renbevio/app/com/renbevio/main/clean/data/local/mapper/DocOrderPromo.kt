/*
 * Turns one promotion line from a network order response into a local entity bound to an order
 * item.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocOrderPromoEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocOrderPromosResponse

/**
 * The order item id comes from the caller, not from the response, and is stored unchanged
 * alongside the copied promo fields.
 */
fun DocOrderPromosResponse.toItemEntity(orderItemId: String): DocOrderPromoEntity = map(orderItemId, this)

/**
 * Values are copied by name with no null defaults, unlike the other mappers here.
 */
private fun map(orderItemId: String, item: DocOrderPromosResponse): DocOrderPromoEntity{
    return DocOrderPromoEntity(
        orderItemId = orderItemId,
        promoConstructorId = item.promoConstructorId,
        promoGroupId = item.promoGroupId,
        promoConditionId = item.promoConditionId,
        promoBenefitId = item.promoBenefitId,
        quantity = item.quantity,
        price = item.price,
        discount = item.discount
    )
}
