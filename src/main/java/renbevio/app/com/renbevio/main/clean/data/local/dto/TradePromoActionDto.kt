package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction

/**
 * A trade promo action with its benefits, need sets, products available in the grid and its
 * limits for the twin (null when the twin has no row).
 */
data class TradePromoActionDto(
    val discountProgram: TradePromoAction,
    val tradeTwinPromoAction: TradeTwinPromoAction?,
    val tradePromoBenefits: List<TradePromoBenefitDto>,
    val tradePromoNeedSets: List<TradePromoNeedSetDto>,
    val availableInGrid: List<ProductAvailableInGridDto>,
)
