/*
 * Top of the sale plan tree: one plan entity with its nested item DTOs.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanEntity

data class SalePlansDto(
    val salePlan: SalePlanEntity,
    var salePlanItems: List<SalePlanItemDto> = emptyList()
)
