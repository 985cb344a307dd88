/*
 * Sets the promo budget calculation status to loading (true).
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

private suspend fun OrderDocActivityViewModel.setPromoBudgetLoading() {
    _calculatePromoBudgetLoadingStatus.value = true
}
