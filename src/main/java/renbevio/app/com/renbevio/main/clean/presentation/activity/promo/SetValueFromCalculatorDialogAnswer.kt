/*
 * Handles the condition answer after a value is entered in the calculator dialog. Above maxCycle,
 * the previous tmpInPromo is restored, the caller is told the calculation failed, and an error is
 * published. Otherwise the current condition is recalculated.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class SetValueFromCalculatorDialogAnswer(
    private val maxCycle: Int,
    private val promoProduct: PromoProduct,
    private val tmpInPromo: Double,
    private val onCalcComplete: (Boolean) -> Unit,
    private val viewModel: PromoMainViewModel,
    private val itemPosition: Int
) : (PromoGroupLogicManager.PromoConditionAnswer) -> Unit {
    override fun invoke(answer: PromoGroupLogicManager.PromoConditionAnswer) {
        if (answer.amountCompletedTimes > maxCycle) {
            // Restore the previous value and report the failed calculation
            promoProduct.tmpInPromo = tmpInPromo
            onCalcComplete.invoke(false)
            viewModel._errorMessage.value =
                PromoErrorTypes.OVER_MAX_CYCLE
        } else {
            // onCalcComplete is not called on this path.
            viewModel.recalculateCurrentCondition(itemPosition)
        }
    }
}
