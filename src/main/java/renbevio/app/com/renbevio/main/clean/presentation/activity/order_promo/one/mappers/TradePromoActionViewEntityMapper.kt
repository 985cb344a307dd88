/*
 * Converts promo action and benefit domain entities into their presentation entities. The action
 * mapper copies the need-set and product lists into new mutable lists. It turns each benefit into
 * a view entity with the second function. Two positional slots are filled with the constants 0 and
 * null, not with data from the source.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.mappers

import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoBenefitEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity

/**
 * Passing the arguments by position ties this call to the constructor's parameter order, so the
 * first twelve must follow it exactly.
 */
fun TradePromoActionEntity.map(): TradePromoActionViewEntity {
    return TradePromoActionViewEntity(
            id,
            name,
            description,
            startDate,
            endDate,
            extId,
            type,
            needBuy,
            totalQnt,
            giftChoiseAbility,
            priority,
            0,
            null,
            tradePromoNeedSets = tradePromoNeedSets.toMutableList(),
            tradePromoBenefits = tradePromoBenefits.map { it.map() }.toMutableList(),
            productsAvailableInGrid = productsAvailableInGrid.toMutableList(),
            totalLimit = totalLimit,
            usedLimit = usedLimit,
            ignoreMultiplicity = ignoreMultiplicity
    )
}

/**
 * Source warehouseId is stored as warehouseExtId. The other fields go across by position or under
 * the same name.
 */
fun TradePromoBenefitEntity.map(): TradePromoBenefitViewEntity {
    return TradePromoBenefitViewEntity(
            promoActionId,
            productId,
            name,
            discount,
            giftPrice,
            giftQnt,
            countInPromo,
            totalPromoByForms,
            amountRemains = amountRemains,
            warehouseExtId = warehouseId,
            isAvailableInGrid = isAvailableInGrid,
            basePrice = basePrice
    )
}
