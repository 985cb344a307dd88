/*
 * Describes a discount program along with its targets, its discount products as both a list and a
 * keyed map, and optional total and used limits.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountProductEntity

/**
 * extId, shortName, totalLimit and usedLimit are vars and discountProducts is a mutable ArrayList,
 * so all of these can change after construction. Because the generated equals and hashCode include
 * them, such changes alter equality. discountProductsMap stays empty unless a map is passed.
 */
data class DiscountProgramFullDto(
    val id: String,
    val name: String,
    val description: String?,
    val discountProgramTypeId: Int,
    val priority: Int,
    val contractHeaderId: String?,
    val beginDate: String,
    val endDate: String,
    val linkItemTypeId: Int,
    val isSelectedInOrder: Boolean,
    var extId: String?,
    var shortName: String?,
    val discountTargets: List<DiscountProgramTargetsDto>,
    val discountProducts: ArrayList<TradePromoDiscountProductEntity>,
    var totalLimit: Int?,
    var usedLimit: Int?,

    val isAutoUse: Boolean,
    val isConditionByDiscountItems: Boolean,

    val customTypeId: String?,
    val discountProductsMap: Map<String, TradePromoDiscountProductEntity> = emptyMap()
)
