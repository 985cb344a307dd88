package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.enum_.DisType

/**
 * One step of the basket discount calculation: a promo action or a discount program (link) with
 * the priority that orders the steps.
 */
data class DiscountCalculateEntity(
    var priority: Int,
    val type: DisType,
    val link: Any
)
