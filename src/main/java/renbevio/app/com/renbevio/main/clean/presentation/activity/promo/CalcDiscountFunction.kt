/*
 * Accumulates totals for each promo product and benefit pair into shared DoubleRef boxes, so sums
 * build up across repeated calls. The discounted price is also stored on the benefit product.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import kotlin.jvm.internal.Ref

data class CalcDiscountFunction(
    private val totalPriceWithoutDiscount: Ref.DoubleRef,
    private val viewModel: PromoMainViewModel,
    private val totalPriceWithDiscount: Ref.DoubleRef,
    private val totalSKUProducts: Ref.DoubleRef
) : (PromoProduct, BenefitProduct) -> Unit {
    override fun invoke(promoProduct: PromoProduct, benefitProduct: BenefitProduct) {
        val tmpInPromo = promoProduct.tmpInPromo

        // Uses priceI on the first form and priceII otherwise; priceI 10.0 with tmpInPromo 3.0
        // adds 30.0.
        totalPriceWithoutDiscount.element += (if (viewModel.isFirstForm()) promoProduct.priceI else promoProduct.priceII).times(tmpInPromo)

        val discount = viewModel.calcDiscount(promoProduct, benefitProduct)
        benefitProduct.newPrice = discount
        totalPriceWithDiscount.element += discount.times(tmpInPromo)
        totalSKUProducts.element += tmpInPromo
    }
}
