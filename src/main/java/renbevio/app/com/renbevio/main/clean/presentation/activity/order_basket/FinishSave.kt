/*
 * Clears the saving flag, then posts success with an empty message.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

fun finishSave(viewModel: OrderBasketVM) {
    viewModel.saving.set(false)
    viewModel.saveStatus.value = Pair(true, "")
}
