/*
 * Finishes a discount program budget recalculation: the loading flag is cleared before the
 * listener gets the over-budget list.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import renbevio.app.com.renbevio.main.businessLayer.promobudget.OverBudgetInfo
import kotlin.jvm.internal.Ref

internal class RecalculationDiscountProgramsBudgetsComplete(
    private val model: OrderDocActivityViewModel,
    private val budgetListener: OrderDocActivityViewModel.OnCompleteBudgetListener,
    private val promoOverBudgetInfoList: Ref.ObjectRef<List<OverBudgetInfo>>
) {
    fun invoke() {
        model._calculatePromoBudgetLoadingStatus.value = false
        // The ref is read here, so a list assigned to it after construction is the one delivered.
        budgetListener.onComplete(promoOverBudgetInfoList.element)
    }
}
