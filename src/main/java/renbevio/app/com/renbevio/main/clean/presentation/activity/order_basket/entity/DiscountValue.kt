package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity

import java.math.BigDecimal

/**
 * What one promo step gave a product: the discount percent, the amount taken off and the quantity
 * it applied to.
 */
class DiscountValue(
    val discount: BigDecimal,
    val amount: BigDecimal,
    val quantity: Double
)
