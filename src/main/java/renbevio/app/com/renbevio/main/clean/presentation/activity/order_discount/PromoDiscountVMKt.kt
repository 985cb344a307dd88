/*
 * Builds the promo discount views for an order and preselects the targets whose condition the
 * order already meets. Discounts come from the use case, either only the auto-use ones or the
 * actual ones narrowed by search and product filters. Each discount is mapped to a view with the
 * date format. Then, by program type, a target is marked selected when a compared value falls
 * inside its inclusive min..max range. Temp order items are read once and shared by every discount
 * that sums its own items.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.mappers.map
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import java.math.BigDecimal
import java.text.SimpleDateFormat

/**
 * Returns one view per loaded discount, in the use case's order. searchQuery,
 * filterProductsInOrder and selectedProductId reach the use case only when onlyAutoUse is false.
 */
fun loadPromoDiscounts(useCase: PromoDiscountUseCase, sdf: SimpleDateFormat, mTwinId: String, mDeliveryDate: String, mDocId: String, mForm: String,
                       mTotalSum: Double, mRespite: Int, onlyAutoUse: Boolean = false, tempOrderItemsDAO: TempOrderItemsDao?, searchQuery: String, filterProductsInOrder: Boolean, selectedProductId: String) : List<TradePromoDiscountView>  {
    // loads onlyAutoUse/Actual Discounts
    val discounts = if (onlyAutoUse) {
        useCase.loadOnlyAutoUse(
            mTwinId,
            mDeliveryDate,
            mDocId,
            mForm
        )
    } else {
        useCase.getActual(
            mTwinId,
            mDeliveryDate,
            mDocId,
            mForm,
            false,
            searchQuery,
            filterProductsInOrder,
            selectedProductId
        )
    }.toMutableList()

    // checks if any Discounts by TempItems
    val discountWithByItems = discounts.firstOrNull { it.discountProgramType == DiscountProgramType.ORDER_AMOUNT_DISCOUNT && it.isConditionByDiscountItems }
    // Items are loaded only when at least one order-amount discount sums its own items and a DAO
    // was passed. A null DAO or a null result gives an empty list, so such discounts sum to zero
    // and only targets whose range includes 0 get selected.
    val orderItemsList = if (discountWithByItems != null && tempOrderItemsDAO != null) {
        tempOrderItemsDAO.loadOnlyOrderedTempItems(mDocId) ?: emptyList()
    } else {
        emptyList()
    }

    // calculates Targets Discounts by Db Order Items
    val viewDiscounts = discounts.map { discountEntity ->
        val view = discountEntity.map(sdf)

        when (discountEntity.discountProgramType) {
            DiscountProgramType.ORDER_AMOUNT_DISCOUNT -> {
                // program type depends what sum to compare -> sum of ordered discount products or total Order
                if (discountEntity.isConditionByDiscountItems) {

                    // sums ordered Items that belong to this discount's products
                    var sumTotal = BigDecimal.valueOf(0)
                    if (mForm == "I") {
                        for (orderItem in orderItemsList) {
                            for (product in view.listProducts) {
                                if (product.id == orderItem.productExtID) {
                                    // is Benefit
                                    if (orderItem.tradePromoReason == OrderReasonTypes.BENEFIT.id) {
                                        // Benefit items count at their promo price and others at
                                        // the regular price; for example, 3 ordered at a promo
                                        // price of 2.5 adds 7.5.
                                        sumTotal = sumTotal.add(
                                            BigDecimal(
                                                orderItem.ordersI * orderItem.pricePromoI
                                            )
                                        )
                                    } else {
                                        sumTotal = sumTotal.add(
                                            BigDecimal(
                                                orderItem.ordersI * orderItem.priceI
                                            )
                                        )
                                    }
                                    // Stops at the first matching product, so an item is added at
                                    // most once even if its product id repeats in listProducts.
                                    break
                                }
                            }

                        }

                    } else {
                        for (orderItem in orderItemsList) {
                            for (product in view.listProducts) {
                                if (product.id == orderItem.productExtID) {
                                    if (orderItem.tradePromoReason == OrderReasonTypes.BENEFIT.id) {
                                        sumTotal = sumTotal.add(
                                            BigDecimal(
                                                orderItem.ordersII * orderItem.pricePromoII
                                            )
                                        )
                                    } else {
                                        sumTotal = sumTotal.add(
                                            BigDecimal(
                                                orderItem.ordersII * orderItem.priceII
                                            )
                                        )
                                    }
                                    break
                                }
                            }

                        }
                    }

                    // marks Targets whose range contains the calculated sum as selected
                    view.listTargets.filter {
                        (it.min <= sumTotal.toDouble()) && (sumTotal.toDouble() <= it.max)
                    }.forEach {
                        // Both bounds are inclusive and every matching target is selected, so
                        // overlapping ranges can select several. The BigDecimal sum is compared as
                        // a Double.
                        it.selected = true
                    }

                } else {
                    // Other order-amount discounts compare the whole order total; for example, an
                    // mTotalSum of 500 selects a 100..1000 target.
                    view.listTargets.filter {
                        (it.min <= mTotalSum) && (mTotalSum <= it.max)
                    }.forEach {
                        it.selected = true
                    }
                }
            }

            // Payment-delay discounts compare the respite; for example, an mRespite of 30 selects
            // a 15..45 target. Other program types keep the mapped view unchanged.
            DiscountProgramType.PAYMENT_DELAY_DISCOUNT -> {
                view.listTargets.filter {
                    (it.min <= mRespite.toDouble()) && (mRespite.toDouble() <= it.max)
                }.forEach {
                    it.selected = true
                }
            }

            else -> {
            }
        }

        view
    }

    return viewDiscounts
}
