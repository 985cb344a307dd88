package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity.PromoView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketElement
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.enum_.FormTypeEnum
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.PromoBenefitType
import renbevio.app.com.renbevio.main.services.LocalSettings
import java.math.BigDecimal
import java.math.BigDecimal.ROUND_HALF_UP
import kotlin.jvm.internal.Ref

suspend fun OrderBasketVM.loadBasketLists(
    productsBasketListFormI: Ref.ObjectRef<List<BasketElement>>,
    productsBasketListFormII: Ref.ObjectRef<List<BasketElement>>
) {
    // Only allProducts is cleared here; discounts, onlyTrueDiscounts and both product lists are
    // appended to as they stand.
    allProducts.clear()
    allProducts.addAll(tempOrderItemsDAO.loadOrderedOrRemnantItems(docId))
    // Both hand discounts are divided by 100, so a stored 15.0 becomes 0.15 for the calculations
    // below.
    allProducts.forEach { p ->
        p.discountHandI /= 100.0
        p.discountHandII /= 100.0
    }
    if (LocalSettings.isEnableNewPromoLogic()) {
        val orderPromosApplied =
            tempOrderPromoDao.getPromosByOrderHeaderId(docId)
        val priceItemsForOrder =
            priceItemsDao.getPriceItemsByOrderHeaderId(priceId ?: "", docId)
        val sumOfOrderBeforeAllDiscounts =
            calculateDocSumBeforeApplyDiscountsByConstructor(allProducts, priceItemsForOrder, orderPromosApplied)
        discounts.add(sumOfOrderBeforeAllDiscounts)
        // The first pass only registers promos with a positive discount and DISCOUNT benefit type.
        // The `?: run` creates an entry only when none exists, so repeated rows for one
        // promoActionId share one zeroed PromoView.
        orderPromosApplied.forEach { promo ->
            if (promo.discount != null && promo.discount.toDouble() > 0 && promo.promoBenefitType == PromoBenefitType.DISCOUNT.typeId) {
                onlyTrueDiscounts[promo.promoActionId] ?: run {
                    onlyTrueDiscounts[promo.promoActionId] =
                        PromoView(
                            promo.promoActionId,
                            0,
                            1,
                            false,
                            promo.promoActionName,
                            BigDecimal.valueOf(0.0),
                            BigDecimal.valueOf(0.0),
                            BigDecimal.valueOf(0.0)
                        )
                }
            }
        }
        // The second pass adds each promo row's saving into its form's total. Rows without a
        // registered entry are skipped by `?.let`. Example: list price 10.0, promo price 8.0 and
        // quantity 3 add 6 to that form.
        orderPromosApplied.forEach { promo ->
            val priceItemEntity =
                priceItemsForOrder.firstOrNull { it.productId == promo.productExtID }
            // With no matching price item, the list price counts as 0.0.
            val productPrice = priceItemEntity?.price
                ?: 0.0
            // Rows whose form matches neither label add nothing.
            when (promo.form) {
                FormTypeEnum.FORM_I.label -> {
                    onlyTrueDiscounts[promo.promoActionId]?.let { discount ->
                        discount.sumDiscountFormI = discount.sumDiscountFormI.add(
                            BigDecimal(productPrice * promo.quantity - promo.price * promo.quantity)
                        )
                    }
                }
                FormTypeEnum.FORM_II.label -> {
                    onlyTrueDiscounts[promo.promoActionId]?.let { discount ->
                        discount.sumDiscountFormII = discount.sumDiscountFormII.add(
                            BigDecimal(productPrice * promo.quantity - promo.price * promo.quantity)
                        )
                    }
                }
            }
        }

        // BigDecimal(Double) keeps the exact binary value, so totals are first cut to 6 places.
        // The sum is taken from the rounded form totals, and each promo entry then follows the
        // before-discounts entry.
        onlyTrueDiscounts.forEach { (_, value) ->
            value.sumDiscountFormI = value.sumDiscountFormI.setScale(6, ROUND_HALF_UP)
            value.sumDiscountFormII = value.sumDiscountFormII.setScale(6, ROUND_HALF_UP)
            value.sum = value.sumDiscountFormI.add(value.sumDiscountFormII)
            value.sum = value.sum.setScale(6, ROUND_HALF_UP)
            discounts.add(value)
        }

        // In this path the discount total is computed before the product lists are built, while
        // the other path computes it after.
        val sumAllDiscounts = calculateSumAllDiscounts()
        discounts.add(sumAllDiscounts)
        productsListFormI.addAll(createProductsWithDiscountByConstructor(allProducts, FormTypeEnum.FORM_I, orderPromosApplied))
        productsListFormII.addAll(createProductsWithDiscountByConstructor(allProducts, FormTypeEnum.FORM_II, orderPromosApplied))
        val sumOfOrderAfterAllDiscounts =
            calculateDocSumAfterApplyDiscounts(productsListFormI, productsListFormII)
        discounts.add(sumOfOrderAfterAllDiscounts)
        val sumAllDiscountsR = calculateSumAllDiscounts(sumAllDiscounts, sumOfOrderBeforeAllDiscounts)
        discounts.add(sumAllDiscountsR)
        // Final rounding to 2 places HALF_UP on every entry, e.g. 12.345 becomes 12.35. This
        // follows the earlier 6-place rounding.
        discounts.forEach {
            it.sumDiscountFormI = it.sumDiscountFormI.setScale(2, ROUND_HALF_UP)
            it.sumDiscountFormII = it.sumDiscountFormII.setScale(2, ROUND_HALF_UP)
            it.sum = it.sum.setScale(2, ROUND_HALF_UP)
        }
        // Only products with count above zero reach the basket lists, which are built with the
        // applied promos.
        productsBasketListFormI.element = productListToBasketListByConstructor(FormTypeEnum.FORM_I, productsListFormI.filter { it.count > 0 }, orderPromosApplied)
        productsBasketListFormII.element = productListToBasketListByConstructor(FormTypeEnum.FORM_II, productsListFormII.filter { it.count > 0 }, orderPromosApplied)
    } else {
        // Legacy path: null twinId, priceId and deliveryDate are passed as empty strings.
        val sumOfOrderBeforeAllDiscounts = calculateDocSumBeforeApplyDiscounts(allProducts)
        discounts.add(sumOfOrderBeforeAllDiscounts)
        // One calculation instance serves both forms
        val calculation =
            OrderCalculation(
                discountUseCase,
                promoUseCase,
                twinId ?: "",
                priceId ?: "",
                deliveryDate ?: "",
                docId,
                orderRespite,
                onlyTrueDiscounts,
                warehouseId,
                false
            )
        productsListFormI.addAll(
            calculation.calculation(allProducts, FormTypeEnum.FORM_I, true)
        )

        productsListFormII.addAll(
            calculation.calculation(allProducts, FormTypeEnum.FORM_II, true)
        )

        // onlyTrueDiscounts is read here after both calculations, so its entries are whatever
        // OrderCalculation left in the map.
        onlyTrueDiscounts.forEach { (_, value) ->
            value.sumDiscountFormI = value.sumDiscountFormI.setScale(6, ROUND_HALF_UP)
            value.sumDiscountFormII = value.sumDiscountFormII.setScale(6, ROUND_HALF_UP)
            value.sum = value.sumDiscountFormI.add(value.sumDiscountFormII)
            value.sum = value.sum.setScale(6, ROUND_HALF_UP)
            discounts.add(value)
        }
        val sumAllDiscounts = calculateSumAllDiscounts()
        discounts.add(sumAllDiscounts)
        val sumOfOrderAfterAllDiscounts =
            calculateDocSumAfterApplyDiscounts(productsListFormI, productsListFormII)
        discounts.add(sumOfOrderAfterAllDiscounts)
        val sumAllDiscountsR = calculateSumAllDiscounts(sumAllDiscounts, sumOfOrderBeforeAllDiscounts)
        discounts.add(sumAllDiscountsR)

        discounts.forEach {
            it.sumDiscountFormI = it.sumDiscountFormI.setScale(2, ROUND_HALF_UP)
            it.sumDiscountFormII = it.sumDiscountFormII.setScale(2, ROUND_HALF_UP)
            it.sum = it.sum.setScale(2, ROUND_HALF_UP)
        }
        // Unlike the other path, the basket lists here are built without the promo rows.
        productsBasketListFormI.element = productListToBasketList(productsListFormI.filter { it.count > 0 })
        productsBasketListFormII.element = productListToBasketList(productsListFormII.filter { it.count > 0 })
    }
}
