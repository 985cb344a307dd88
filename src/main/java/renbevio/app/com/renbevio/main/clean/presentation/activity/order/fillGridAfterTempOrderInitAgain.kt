/*
 * Asks the init-steps callback to refill the grid with data.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

fun fillGridAfterTempOrderInitAgain(initSteps: OrderDocActivityViewModel.InitTempOrderStepsCallback) {
    initSteps.updateFillGridWithData()
}
