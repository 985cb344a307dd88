/*
 * Holds one trade promo action as mutable data: identity, string dates, type, purchase thresholds,
 * limits, and lists of need sets, benefits and grid availability, with no logic of its own.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

import renbevio.app.com.renbevio.main.enums.ActionTypes

/**
 * Each instance gets its own empty-list defaults, so instances never share them; totalLimit,
 * usedLimit and shortName have no default and may be null.
 */
data class TradePromoActionEntity(


        var id: String,

        var name: String,

        var description: String,

        var startDate: String,

        var endDate: String,

        var extId: String? = null,

        var type: ActionTypes,

        var needBuy: Double = 0.0,

        var totalQnt: Double = 0.0,

        var giftChoiseAbility: Boolean = false,

        var priority: Int = 0,

        var shortName: String?,

        //Need sets

        var tradePromoNeedSets: List<TradePromoNeedSetEntity> = mutableListOf(),

        //Need benefits

        var tradePromoBenefits: List<TradePromoBenefitEntity> = mutableListOf(),

        //Available in grid

        var productsAvailableInGrid: List<ProductAvailableInGridEntity> = mutableListOf(),

        var totalLimit: Int?,

        var usedLimit: Int?,

        var ignoreMultiplicity: Boolean
)
