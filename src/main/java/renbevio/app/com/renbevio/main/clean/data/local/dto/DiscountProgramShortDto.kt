package renbevio.app.com.renbevio.main.clean.data.local.dto

/**
 * Id and name of a discount program applied to an order.
 */
data class DiscountProgramShortDto(
    val id: String?,
    val name: String?
)
