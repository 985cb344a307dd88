package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketElement

/**
 * The header of a basket form section: the promo action (or "without promo") its products belong
 * to.
 */
class PromoActionView(
    val name: String,
    val id: String
) : BasketElement
