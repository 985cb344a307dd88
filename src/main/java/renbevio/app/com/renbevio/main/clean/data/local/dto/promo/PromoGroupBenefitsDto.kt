/*
 * Holds a promo group benefit with its items, plus mutable state: a display group, a name,
 * availability, a block cause, a completion count, and two maps keyed by product ID. Both methods
 * look up a benefit product's productId in conditionProductsInBenefit. A benefit product therefore
 * matches a condition product only when the two ID strings are equal.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto.promo

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitItemEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.BenefitGroupView
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.BenefitProduct
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.ConditionProduct
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.PromoBenefitType

data class PromoGroupBenefitsDto(
    val promoGroupBenefitEntity: PromoGroupBenefitEntity,
    var promoGroupBenefitItems: List<PromoGroupBenefitItemEntity>
) {

    /**
     * Starts as an UNKNOWN-typed group with no items until a real view is assigned.
     */
    var benefitGroupView: BenefitGroupView = BenefitGroupView(
        "UNKNOWN",
        PromoBenefitType.UNKNOWN,
        emptyList()
    )
    var name: String = ""
    var benefitProductsMap: HashMap<String, BenefitProduct> = hashMapOf()
    var conditionProductsInBenefit: HashMap<String, ConditionProduct> = hashMapOf()
    var isAvailable: Boolean = true
    var blockCause: String = ""
    var completedTimesAmount: Int = 1


    fun benefitExistInCondition(benefitProduct: BenefitProduct) : Boolean{
        return conditionProductsInBenefit.containsKey(benefitProduct.productId)
    }

    /**
     * Returns null when no condition product is stored under that productId.
     */
    fun getBenefitProductCondition(benefitProduct: BenefitProduct): ConditionProduct? {
        return conditionProductsInBenefit[benefitProduct.productId]
    }
}
