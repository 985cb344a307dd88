/*
 * Sets the view model's _messageId to the string id saying promo remains are not enough.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import renbevio.app.com.renbevio.R

internal class PromoRemainsNotEnoughMessage(private val vm: PromoActionsVM) {
    operator suspend fun invoke() {
        vm._messageId.value = R.string.promo_remains_not_enough
    }
}
