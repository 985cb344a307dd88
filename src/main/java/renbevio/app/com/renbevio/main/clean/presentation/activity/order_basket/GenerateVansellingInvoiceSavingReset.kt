/*
 * Extension on OrderBasketVM that sets its saving flag to false.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

internal fun OrderBasketVM.resetSavingAfterGenerateVansellingInvoice() {
    saving.set(false)
}
