/*
 * Holds one order-sum band, from sumMin to sumMax, with the discount a program gives in it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramOrderAmountTable(
    val id: String,

    val discountProgramId: String,

    val sumMin: Double,

    val sumMax: Double,

    val discount: Double
)
