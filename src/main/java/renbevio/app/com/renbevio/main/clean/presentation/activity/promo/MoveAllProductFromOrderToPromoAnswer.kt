/*
 * Handles the condition answer after all of a product is moved from the order into the promo. When
 * the completed count exceeds maxCycle, the product's promo and order quantities are restored from
 * the saved values and an error is published. Otherwise the answer goes on to the condition
 * listener.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class MoveAllProductFromOrderToPromoAnswer(
    private val maxCycle: Int,
    private val promoProduct: PromoProduct,
    private val tempInPromo: Double,
    private val viewModel: PromoMainViewModel,
    private val tempInOrder: Double,
    private val itemPosition: Int
) : (PromoGroupLogicManager.PromoConditionAnswer) -> Unit {
    override fun invoke(answer: PromoGroupLogicManager.PromoConditionAnswer) {
        // Strictly greater: with maxCycle 3, a count of 3 is still accepted.
        if (answer.amountCompletedTimes > maxCycle) {
            // Roll the product back to its state before the move
            promoProduct.tmpInPromo = tempInPromo
            // Only the order quantity for the active form is restored.
            if (viewModel.isFirstForm()) {
                promoProduct.inOrderI = tempInOrder
            } else {
                promoProduct.inOrderII = tempInOrder
            }
            viewModel._errorMessage.value =
                PromoErrorTypes.OVER_MAX_CYCLE
        } else {
            viewModel.updatePromoGroupConditionListener?.onConditionUpdate(answer, itemPosition)
        }
    }
}
