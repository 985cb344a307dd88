/*
 * Handles the condition answer after a product is moved from the order into the promo. Below
 * maxCycle, the precomputed afterAddTmpInPromo is applied and the condition is recalculated. At or
 * above it, the product is left unchanged and an error is published.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class MoveProductFromOrderToPromoAnswer(
    private val maxCycle: Int,
    private val viewModel: PromoMainViewModel,
    private val promoProduct: PromoProduct,
    private val afterAddTmpInPromo: Double,
    private val itemPosition: Int
) : (PromoGroupLogicManager.PromoConditionAnswer) -> Unit {
    override fun invoke(answer: PromoGroupLogicManager.PromoConditionAnswer) {
        if (answer.amountCompletedTimes >= maxCycle) {
            viewModel._errorMessage.value =
                PromoErrorTypes.OVER_MAX_CYCLE
        } else {
            promoProduct.tmpInPromo = afterAddTmpInPromo
            viewModel.recalculateCurrentCondition(itemPosition)
        }
    }
}
