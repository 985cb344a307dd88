/*
 * Groups one sale plan item entity with its SalePlanItemTTDto breakdowns and sold items; both
 * lists start empty and can be reassigned.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsEntity

data class SalePlanItemDto(
    val salePlanItem: SalePlanItemEntity,
    var salePlanItemTTs: List<SalePlanItemTTDto> = emptyList(),
    var soldItems: List<SalePlanSoldItemsEntity> = emptyList()
)
