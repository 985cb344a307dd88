/*
 * Extension on OrderBasketVM that sets its shared saving flag to false.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

internal fun OrderBasketVM.resetSavingAfterGenerateVansellingReceipt() {
    saving.set(false)
}
