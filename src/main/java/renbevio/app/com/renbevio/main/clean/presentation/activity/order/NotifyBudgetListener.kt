/*
 * Completes the budget listener with a null result.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

private suspend fun notifyBudgetListener(budgetListener: OrderDocActivityViewModel.OnCompleteBudgetListener) {
    budgetListener.onComplete(null)
}
