/*
 * Pairs a promo budget item entity with a list of PromoBudgetUsedBySalePoint records, empty by
 * default when not supplied.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto.promobudget

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetUsedBySalePoint

data class PromoBudgetItemDto(
    val promoBudgetItemEntity: PromoBudgetItemEntity,
    var promoBudgetItems: List<PromoBudgetUsedBySalePoint> = listOf()
)
