/*
 * Per-row state for a basket product's price calculation: quantity, unit price, discount parts and
 * resulting sum, plus maps that tie the row to promotions.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity

import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import java.math.BigDecimal

class ProductCalculateEntity(
    val rowId: Int,
    val tempOrderItemUUID: String,
    val productId: String,
    val ean: String,
    val name: String,
    var count: Double,
    val price: Double,
    var discount: BigDecimal,
    var discountHand: Double,
    var discountPromo: BigDecimal,
    var discountPrice: BigDecimal,
    var sum: BigDecimal,
    var warehouseName: String = "",
    val tradePromoReason: OrderReasonTypes,
    val discountForPromoEntity: HashMap<String, DiscountValue>,
    val promoEntities: HashMap<Int, DiscountCalculateEntity>,
    val linkForProductInPromo: HashMap<Int, Any>,
    ) {
    /**
     * Starts at zero because the constructor does not set it, so callers fill it in afterwards.
     */
    var discountSum = 0.0
    /**
     * Stays null until a sort position is assigned.
     */
    var sortId: Int? = null
}
