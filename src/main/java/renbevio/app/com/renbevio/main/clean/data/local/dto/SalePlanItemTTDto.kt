/*
 * Pairs one SalePlanItemTTEntity with its sold item rows; the list defaults to empty and can be
 * replaced after construction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemTTEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsTTEntity

data class SalePlanItemTTDto(
    val salePlanItemTT: SalePlanItemTTEntity,
    var soldItems: List<SalePlanSoldItemsTTEntity> = emptyList()
)
