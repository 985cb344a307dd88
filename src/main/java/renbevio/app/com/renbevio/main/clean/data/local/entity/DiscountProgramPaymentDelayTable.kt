/*
 * Holds one payment-delay band, from daysMin to daysMax days, with the discount a program gives in
 * it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramPaymentDelayTable(
    val id: String,

    val discountProgramId: String,

    val daysMin: Int,

    val daysMax: Int,

    val discount: Double
)
