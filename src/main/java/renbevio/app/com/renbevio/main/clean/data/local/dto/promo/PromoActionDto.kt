/*
 * Wraps a promo action with its group conditions and sale points. It adds mutable state for usage,
 * availability and block cause, and keeps two lists of budgets.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto.promo

import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoActionEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoSalePointEntity

data class PromoActionDto(
    val promoAction: PromoActionEntity,
    var promoGroups: List<PromoGroupConditionsDto> = emptyList(),
    var promoSalePoints: List<PromoSalePointEntity> = emptyList()
) {
    var isUsedPromo: Boolean = false
    var isAvailable: Boolean = true
    var blockCause: String = ""
    /**
     * Sorted by group name only once, when the object is built. Assigning promoGroups later leaves
     * this list as it was unless it is also reassigned.
     */
    var sortedPromoGroups: List<PromoGroupConditionsDto> = promoGroups.sortedBy { x -> x.promoGroup.groupName }
    var budgets: MutableList<BudgetByPromoAction> = mutableListOf()
    var multiPromoBudgets: MutableList<BudgetByPromoAction> = mutableListOf()
}
