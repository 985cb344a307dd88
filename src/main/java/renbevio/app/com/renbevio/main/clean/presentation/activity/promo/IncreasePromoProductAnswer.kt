/*
 * Handles the condition answer after a promo quantity increase. The new tmpInPromo is committed
 * and the condition recalculated only while the completed count stays below maxCycle; otherwise an
 * over-max-cycle error is published.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class IncreasePromoProductAnswer(
    private val maxCycle: Int,
    private val viewModel: PromoMainViewModel,
    private val promoProduct: PromoProduct,
    private val tmpInPromo: Double,
    private val itemPosition: Int
) : (PromoGroupLogicManager.PromoConditionAnswer) -> Unit {
    override fun invoke(answer: PromoGroupLogicManager.PromoConditionAnswer) {
        // With maxCycle 3, a count of 3 is already rejected.
        if (answer.amountCompletedTimes >= maxCycle) {
            viewModel._errorMessage.value =
                PromoErrorTypes.OVER_MAX_CYCLE
        } else {
            promoProduct.tmpInPromo = tmpInPromo
            viewModel.recalculateCurrentCondition(itemPosition)
        }
    }
}
