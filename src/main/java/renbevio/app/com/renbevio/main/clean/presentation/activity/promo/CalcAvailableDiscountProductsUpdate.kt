/*
 * Publishes a finished discount calculation to the view model. The three totals are read from
 * their DoubleRef boxes only when invoked, so additions made after construction are included.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class CalcAvailableDiscountProductsUpdate(
    private val viewModel: PromoMainViewModel,
    private val totalPriceWithDiscount: kotlin.jvm.internal.Ref.DoubleRef,
    private val totalPriceWithoutDiscount: kotlin.jvm.internal.Ref.DoubleRef,
    private val totalSKUProducts: kotlin.jvm.internal.Ref.DoubleRef,
    private val productsWithDiscountList: MutableList<ConditionProductWithDiscount>,
    private val changedItemPosition: Int?
) {
    operator fun invoke() {

        viewModel._totalSumProductsWithDiscount.value = totalPriceWithDiscount.element
        viewModel._totalSumProductsWithoutDiscount.value = totalPriceWithoutDiscount.element
        viewModel._totalSKUProducts.value = totalSKUProducts.element
        // A null changedItemPosition is passed through unchanged alongside the full product list.
        viewModel._discountItemChanges.value = DiscountItemChanges(
            productsWithDiscountList,
            changedItemPosition
        )
    }
}
