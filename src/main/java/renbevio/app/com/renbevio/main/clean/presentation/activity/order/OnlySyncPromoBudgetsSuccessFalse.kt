/*
 * Marks the promo budget sync as failed by setting its success status LiveData to false.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

internal class OnlySyncPromoBudgetsSuccessFalse(
    private val model: OrderDocActivityViewModel
) {
    fun invoke() {
        model._syncPromoBudgetSuccessStatus.value = false
    }
}
