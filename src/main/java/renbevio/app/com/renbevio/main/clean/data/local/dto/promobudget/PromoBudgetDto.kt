/*
 * Pairs a promo budget entity with its item list, which defaults to empty.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto.promobudget

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetEntity

data class PromoBudgetDto(
    val promoBudgetEntity: PromoBudgetEntity,
    var promoBudgetItems: List<PromoBudgetItemDto> = listOf()
)
