/*
 * Runs the fill-grid-with-data step on the given steps callback.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

private suspend fun updateFillGridStep(initSteps: OrderDocActivityViewModel.InitTempOrderStepsCallback) {
    initSteps.updateFillGridWithData()
}
