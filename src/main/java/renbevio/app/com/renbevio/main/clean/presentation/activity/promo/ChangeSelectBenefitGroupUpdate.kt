/*
 * Asks the view model's benefit-group listener to refresh, and does nothing when no listener is
 * set.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class ChangeSelectBenefitGroupUpdate(private val viewModel: PromoMainViewModel) {
    operator fun invoke() {
        viewModel.updateBenefitGroupSelect?.onUpdate()
    }
}
