package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter

/**
 * A row of a basket form list: a promo section header or a product.
 */
interface BasketElement
