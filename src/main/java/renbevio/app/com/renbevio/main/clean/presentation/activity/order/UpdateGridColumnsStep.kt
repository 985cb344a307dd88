/*
 * Forwards additionalCondition unchanged to the callback's updateGridColumns step.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

private suspend fun updateGridColumnsStep(initSteps: OrderDocActivityViewModel.InitTempOrderStepsCallback, additionalCondition: String) {
    initSteps.updateGridColumns(additionalCondition)
}
