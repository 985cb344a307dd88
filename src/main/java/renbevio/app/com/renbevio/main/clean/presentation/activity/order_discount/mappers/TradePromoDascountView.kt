/*
 * Maps trade promo discount data between domain entities and order-discount view models in both
 * directions. Entity-to-view builds a display model with a formatted date range and selection
 * flags, converting nested targets and products; view-to-save keeps only what a selection needs.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.mappers

import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountProductEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountTargetEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountProductView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountTargetView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import java.text.SimpleDateFormat

/**
 * The date range becomes one string, "<begin> - <end>", each side formatted with the given sdf;
 * isSavedInOrder and isSelected both start from isSelectedInOrder, and the nested lists are
 * rebuilt as mutable lists.
 */
fun TradePromoDiscountEntity.map(sdf : SimpleDateFormat) = TradePromoDiscountView(
    id = id,
    name = name,
    description = description,
    extId = extId,
    shortName = shortName,
    date = "${sdf.format(beginDate)} - ${sdf.format(endDate)}",
    discountProgramType = discountProgramType,
    priority = priority,
    contractHeaderId = contractHeaderId,
    linkItemTypeId = linkItemType,
    isSavedInOrder = isSelectedInOrder,
    isSelected = isSelectedInOrder,
    listTargets = discountTargets.map { it.map() }.toMutableList(),
    listProducts = discountProducts.map { it.map() }.toMutableList(),
    promoBudgets = promoBudgets,
    totalLimit = this.totalLimit,
    usedLimit = this.usedLimit,
    isAutoUse = this.isAutoUse,
    customTypeId = this.customTypeId
)

/**
 * Copies the five target fields unchanged; targets have no reverse mapping here.
 */
fun TradePromoDiscountTargetEntity.map() = TradePromoDiscountTargetView(
    id = id,
    name = name,
    min = min,
    max = max,
    discount = discount
)

fun TradePromoDiscountProductEntity.map() = TradePromoDiscountProductView(
    id = id,
    discount = discount,
    amount = amount,
    quantity = quantity,
    name = name,
    linkName = linkName,
    ean = ean,
    countInOrder = countInOrder
)

/**
 * Keeps only id, isSelected and products; targets, date, limits and budgets are not carried into
 * the save entity.
 */
fun TradePromoDiscountView.map() = TradePromoDiscountSaveEntity(
    id = id,
    isSelected = isSelected,
    listProducts = listProducts.map { it.map() }
)

/**
 * Inverse of the product mapping above, copying the same eight fields.
 */
fun TradePromoDiscountProductView.map() = TradePromoDiscountProductEntity(
    id = id,
    discount = discount,
    amount = amount,
    quantity = quantity,
    name = name,
    linkName = linkName,
    ean = ean,
    countInOrder = countInOrder
)
