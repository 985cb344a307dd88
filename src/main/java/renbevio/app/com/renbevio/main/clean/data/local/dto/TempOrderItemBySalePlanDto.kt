/*
 * Order item record in which only ordersI and ordersII can change after construction, and
 * productQuantity and groupId may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class TempOrderItemBySalePlanDto(
    val orderItemId: String,
    val productExtID: String,
    var ordersI: Double,
    var ordersII: Double,
    val priceI: Double,
    val priceII: Double,
    val productQuantity: Double?,
    val groupId: String?
)
