/*
 * Holds one trade promo or discount program as a plain value: its identity and names, program
 * type, priority, validity dates, targets, product lines, budgets and usage limits, plus flags for
 * automatic use and enablement.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountLinkType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType
import java.util.Date

/**
 * Generated equals and hashCode cover every constructor property, including the var ones and the
 * mutable discountProducts list, so changing extId, the limits, isEnable or that list's contents
 * changes equality and hash; discountProductsMap defaults to empty and is not built from
 * discountProducts.
 */
data class TradePromoDiscountEntity(
    val id: String,
    var extId: String?,
    val shortName: String?,
    val name: String,
    val description: String?,
    val discountProgramType: DiscountProgramType,
    val priority: Int,
    val contractHeaderId: String?,
    val beginDate: Date,
    val endDate: Date,
    val linkItemType: DiscountLinkType,
    val isSelectedInOrder: Boolean,
    val discountTargets: List<TradePromoDiscountTargetEntity>,
    val discountProducts: ArrayList<TradePromoDiscountProductEntity>,
    var promoBudgets: List<BudgetByPromoAction>? = null,
    var totalLimit: Int?,       // общий лимит исп-я скидки/промо
    var usedLimit: Int?,        // использованная часть лимита
    val isAutoUse: Boolean,             // авто исп-е промо
    val isConditionByDiscountItems: Boolean,        // учитывать условия по скидкам
    var isEnable: Boolean = true,
    var customTypeId: String? = null,
    val discountProductsMap: Map<String, TradePromoDiscountProductEntity> = emptyMap(),
)
