/*
 * Publishes the built list of promo action views as the view model's promo data.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class PublishPromoDataUpdate(
    private val viewModel: PromoMainViewModel,
    private val promoActionViewDataList: MutableList<PromoActionDataView>
) {
    operator fun invoke() {
        viewModel._promoData.value = promoActionViewDataList
    }
}
