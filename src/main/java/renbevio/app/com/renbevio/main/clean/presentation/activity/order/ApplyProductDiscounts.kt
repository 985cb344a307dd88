/*
 * Recalculates the totals of the current sale document's details, then publishes the given
 * per-product discount map through productDiscount.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ProductCalculateEntity

private suspend fun OrderDocActivityViewModel.applyProductDiscounts(discountEntities: Map<Int, ProductCalculateEntity>) {
    // This runs before the assignment, so the totals are already recalculated when productDiscount
    // changes.
    OrderDocActivity.getDocSale().mDocDetails.calculateTotals()
    productDiscount.value = discountEntities
}
