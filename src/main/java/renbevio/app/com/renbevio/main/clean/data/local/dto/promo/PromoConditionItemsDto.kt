/*
 * Pairs a promo group condition with its items. It also holds the condition's products and a
 * filtered list of them, which starts empty.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto.promo

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionItemEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.ConditionProduct

data class PromoConditionItemsDto(
    val conditionEntity: PromoGroupConditionEntity,
    var conditionItems: List<PromoGroupConditionItemEntity>
) {
    val conditionProducts: MutableList<ConditionProduct> = mutableListOf()
    /**
     * Not derived from conditionProducts; it stays empty until assigned.
     */
    var conditionProductsFiltered: List<ConditionProduct> = emptyList()
}
