package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketElement

/**
 * A product row of a basket form; sort holds the product id.
 */
class ProductView(
    val ean: String,
    val name: String,
    val count: Double,
    val discount: Double,
    val price: Double,
    val sum: Double,
    val sort: String
) : BasketElement
