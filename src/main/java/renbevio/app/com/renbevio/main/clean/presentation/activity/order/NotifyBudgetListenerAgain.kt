/*
 * Completes the budget listener with a null result as well.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

private suspend fun notifyBudgetListenerAgain(budgetListener: OrderDocActivityViewModel.OnCompleteBudgetListener) {
    budgetListener.onComplete(null)
}
