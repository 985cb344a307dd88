/*
 * Describes one product offered as a promo benefit, adding order row id, benefit price, discount
 * and grid availability to PromoProduct.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

/**
 * benefitName becomes PromoProduct's name, and productPrice fills both of its last two price
 * arguments.
 */
class BenefitProduct(
    val tempOrderItemUUId: String, productId: String, val benefitName: String, productFullName: String?,
    ean: String?, multiplicity: Int, inOrderI: Double, inOrderII: Double, inPromoI: Double, inPromoII: Double,
    val productPrice: Double,
    val benefitPrice: Double,
    val discount: Double,
    limit: Double,
    val stockAmount: Double,
    quantity: Double,
    promoGroupBenefitId: String,
    val isAvailableInGrid: Boolean): PromoProduct(productId, benefitName, productFullName, ean, multiplicity, inOrderI, inOrderII,
    inPromoI, inPromoII, stockAmount, productPrice, productPrice) {

    /**
     * limit, quantity and promoGroupBenefitId are mutable copies of their constructor values, so
     * they can change after construction.
     */
    var limit: Double = limit
    var quantity: Double = quantity
    var promoGroupBenefitId = promoGroupBenefitId

}
