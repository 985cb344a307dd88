/*
 * Records one discount row for an order header, discount program and product, with its quantity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountItems(
    val orderHeaderID: String,

    val discountProgramId: String,

    val productId: String,

    val discount: Double,

    val discountSum: Double,

    val quantity: Double
)
