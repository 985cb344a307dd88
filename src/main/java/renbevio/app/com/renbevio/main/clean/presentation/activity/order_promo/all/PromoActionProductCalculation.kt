/*
 * Mutable stock tally for one product and warehouse: remains, amounts placed in orders and promos,
 * and edit baseline.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

internal  class PromoActionProductCalculation(
    val productId: String,
    val amountRemains: Double,
    var amountInOrders: Double = 0.0,
    var amountInPromos: Double = 0.0,
    var amountBeforeEdit: Double = 0.0,
    var warehouseId: String? = null,
)
