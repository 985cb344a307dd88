/*
 * Pairs a promo group entity with its condition and benefit lists, plus mutable status fields.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto.promo

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.ConditionProduct

data class PromoGroupConditionsDto(
    val promoGroup: PromoGroupEntity,
    var promoGroupConditions: List<PromoConditionItemsDto>,
    var promoGroupBenefits: List<PromoGroupBenefitsDto>
) {
    /**
     * Body fields are outside the data class equals, hashCode and copy, so a copy restarts them at
     * these defaults.
     */
    var hasCycle = false
    var isAvailable = true
    var blockCause = ""
    var completedTimesAmount = 1
    var maxCompletedTimesAmount = 1
    var conditionProductsMap = hashMapOf<String, ConditionProduct>()
}
