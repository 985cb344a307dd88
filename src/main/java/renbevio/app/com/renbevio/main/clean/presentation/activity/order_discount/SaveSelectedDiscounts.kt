/*
 * Saves the chosen discounts only if no discount is over its budget. The budget check appends
 * offenders to the caller's list, which serves as output. Only when that list is empty are the
 * discounts' budgets cleared and the discounts saved; savingStatus then receives the save result
 * and is otherwise left unchanged.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.mappers.map
import kotlin.jvm.internal.Ref

// Saves selected Discounts
fun saveSelectedDiscounts(vm: PromoDiscountVM, selectedDiscountsOverBudgetLimit : ArrayList<TradePromoDiscountView>, selectedDiscounts: List<TradePromoDiscountView>,
                          savingStatus : Ref.BooleanRef){
    // checks calculated budgets
    selectedDiscountsOverBudgetLimit.addAll(vm.calculateBudgetsWithTempProducts(selectedDiscounts, true))
    // The list is not cleared beforehand, so entries the caller passed in also block saving.
    if (selectedDiscountsOverBudgetLimit.isEmpty()) {
        val listDiscountsForSave = selectedDiscounts.map { it.map() }.toMutableList()
        vm.useCase.clearAllBudgetsByDiscountIds(vm.mForm, listDiscountsForSave)
        savingStatus.element = vm.useCase.saveProducts(vm.mDocId, vm.mForm, listDiscountsForSave)
    }
}
