/*
 * Carries an order item's sum and quantities, with its product, group and point-of-sale ids.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class OrderItemBySalePlanDto (
    val orderItemId: String,
    val orderSum: Double,
    val quantity: Double,
    val productQuantity: Double?,
    val productExtId: String,
    val groupId: String?,
    val pointOfSaleExtId: String

)
