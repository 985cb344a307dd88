/*
 * Passes both lists of discounted-product results to the completion listener; when the listener is
 * null, nothing happens.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct

private suspend fun calculationDiscountsCompletion(
    listener: OrderDocActivityViewModel.OnCompleteListener?,
    discountProductsI: ArrayList<ResultDiscountProduct>,
    discountProductsII: ArrayList<ResultDiscountProduct>,
) {
    // The lists keep their argument order, first then second.
    listener?.onComplete(discountProductsI, discountProductsII)
}
