/*
 * Turns promo-action data objects, and the stored promo-action row, into domain entities through
 * map() extensions. The action mapper flattens the nested discount program into the entity. It
 * maps each nested need set, benefit and grid item with that type's own map(). Numeric type codes
 * are converted into ActionTypes and UnitsType values.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductAvailableInGridDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoActionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoBenefitDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoNeedSetDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoBenefitEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoNeedSetEntity
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.enums.UnitsType

/**
 * A missing priority becomes Int.MAX_VALUE, so it never compares lower than a priority that is
 * set. When tradeTwinPromoAction is null, both limits are null.
 */
fun TradePromoActionDto.map():TradePromoActionEntity= TradePromoActionEntity(
    discountProgram.id,
    discountProgram.name,
    discountProgram.description,
    discountProgram.startDate,
    discountProgram.endDate,
    discountProgram.extId,
    ActionTypes.getById(discountProgram.type),
    discountProgram.needBuy,
    discountProgram.totalQnt,
    discountProgram.giftChoiseAbility,
    discountProgram.priority ?: Int.MAX_VALUE,
    discountProgram.shortName,
    tradePromoNeedSets.map { it.map() },
    tradePromoBenefits.map { it.map() },
    availableInGrid.map{it.map()},
    tradeTwinPromoAction?.totalLimit,
    tradeTwinPromoAction?.usedLimit,
    discountProgram.ignoreMultiplicity,
)

/**
 * The need-set, benefit and grid lists are not passed, so the constructor defaults apply. Both
 * limits are set to null.
 */
fun TradePromoAction.map():TradePromoActionEntity= TradePromoActionEntity(
    id,
    name,
    description,
    startDate,
    endDate,
    extId,
    ActionTypes.getById(type),
    needBuy,
    totalQnt,
    giftChoiseAbility,
    priority ?: Int.MAX_VALUE ,
    shortName,
    totalLimit = null,
    usedLimit = null,
    ignoreMultiplicity = ignoreMultiplicity,
)

fun TradePromoBenefitDto.map() = TradePromoBenefitEntity(
    promoActionId,
    productId,
    name,
    discount,
    giftPrice,
    giftQnt,
    countInPromo,
    amountRemains,
    totalInPromo,
    warehouseId,
    isAvailableInGrid,
    basePrice
)

/**
 * The unit code goes through the UnitsType lookup, and every other field is copied by position.
 */
fun TradePromoNeedSetDto.map() = TradePromoNeedSetEntity(
    promoActionId,
    productId,
    needOrder,
    unitCount,
    UnitsType.get().getById(unitType),
    groupName,
    uniqueQntInGroup
)

/**
 * A null EAN becomes an empty string. After the unit conversion, the remaining fields are passed
 * by name, so their order does not matter.
 */
fun ProductAvailableInGridDto.map() = ProductAvailableInGridEntity(
    productId,
    name,
    ean?:"",
    price,
    needOrder,
    countInPromo,
    countInOrder,
    unitCount,
    UnitsType.get().getById(unitType),
    amountRemains,
    totalOrdersByForms = totalOrdersByForms,
    totalPromoByForms = totalPromoByForms,
    warehouseId = warehouseId,
    groupName = groupName,
    uniqueQntInGroup = uniqueQntInGroup
)
