/*
 * Holds one discount result per order header, program, product and form, with its amount and
 * quantity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramResultTemp(
    val orderHeaderId: String,
    val discountProgramId: String,
    val productId: String,
    val formId: String,
    val discount: Double,
    val amount: Double,
    val quantity: Double
)
