/*
 * Checks the order amounts against a minimum and reports either a shortfall naming form "I" or
 * "II", or success, through the callback.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

fun checkOrderAmountMinimum(currentMaxAmount: Double, minOrderAmount: Int,
    callback: OrderDocActivityViewModel.SalesRouteCallback,
    currentAmountFirst: Double, hasProductsTypeSKUByFormI: Boolean,
    hasProductsTypeSKUByFormII: Boolean, currentAmountSecond: Double){
    // The branches are checked in order and only the first match fires.
    when {
        currentMaxAmount < minOrderAmount -> {
            // Example: max 80, minimum 100 and first amount 50 gives "I". A first amount of 0
            // falls back to "II".
            callback.onOrderAmountNotEnough(minOrderAmount, if(currentAmountFirst > 0 && currentAmountFirst < minOrderAmount) "I" else "II")
        }
        hasProductsTypeSKUByFormI && currentAmountFirst > 0 && currentAmountFirst < minOrderAmount -> {
            callback.onOrderAmountNotEnough(minOrderAmount,"I")
        }
        hasProductsTypeSKUByFormII && currentAmountSecond > 0 && currentAmountSecond < minOrderAmount -> {
            callback.onOrderAmountNotEnough(minOrderAmount,"II")
        }
        else -> {
            callback.onSuccess()
        }
    }
}
