/*
 * Immutable domain record of a discount program that bundles its scalar settings with three row
 * lists taken from the local data layer: links, order-amount entries and payment-delay entries.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable

/**
 * Dates stay as String and several fields are nullable, so callers must parse beginDate and
 * endDate and check nulls themselves; the generated copy() is shallow and shares the same lists.
 */
data class DiscountProgramDomain (
    val id: String,
    val name: String,
    val description: String?,
    val discountProgramTypeId: Int,
    val priority: Int?,
    val contractHeaderId: String?,
    val beginDate: String,
    val endDate: String,
    val linkItemTypeId: Int,
    val extId: String?,
    val shortName: String?,
    val linkList: List<DiscountProgramLinksTable>,
    val orderAmountList:List<DiscountProgramOrderAmountTable>,
    val delayList: List<DiscountProgramPaymentDelayTable>,
    val isAutoUse: Boolean,
    val isConditionByDiscountItems: Boolean,
    val beforeDiscountQuestHeaderId: String?,
    val afterDiscountQuestHeaderId: String?,
    val customTypeId: String?
)
