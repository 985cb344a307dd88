/*
 * Row model for the basket promo table, carrying per-form and total discount amounts.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity

import java.math.BigDecimal

/**
 * A row of the basket promo table: a promo action (promoTypeId 1) or a total (promoTypeId 2, shown
 * bold) with its amounts by order form and in all.
 */
class PromoView(
    val activityUUID: String,
    val activityId: Int,
    val promoTypeId: Int,
    val asIs: Boolean,
    val name: String,
    var sumDiscountFormI: BigDecimal,
    var sumDiscountFormII: BigDecimal,
    val cost: BigDecimal
) {
    /** Id of the promo action (activityUUID). */
    val id: String get() = activityUUID

    /** The row's view type in BasketPromoAdapter. */
    val type: Int get() = promoTypeId
    /**
     * Starts as cost; because it is a var, callers may replace it after construction.
     */
    var sum: BigDecimal = cost
    /**
     * False until a caller sets it.
     */
    var isPercent: Boolean = false
}
