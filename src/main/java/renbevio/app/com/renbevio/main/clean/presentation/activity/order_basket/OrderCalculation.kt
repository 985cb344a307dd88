package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

import android.text.TextUtils

import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetActivityTypes
import renbevio.app.com.renbevio.main.businessLayer.promobudget.PromoBudgetManager
import renbevio.app.com.renbevio.main.businessLayer.promobudget.getExistBudgetActivityIdsByPromoIds
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoBenefitEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountProductEntity
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.TradePromoActionUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.enum_.FormTypeEnum
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.DiscountCalculateEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.DiscountValue
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ProductCalculateEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.enum_.DisType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity.PromoView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.LocalSettings

import java.math.BigDecimal
import java.util.Locale

import org.koin.java.KoinJavaComponent

/**
 * Holds the order context used to query actions and programs. onlyTrueDiscounts is written to
 * during calculation, and orderRespite is read only when payment-delay programs pick their target.
 * Both caches below persist between calls on the same instance.
 */
class OrderCalculation(
    private val discountUseCase: PromoDiscountUseCase,
    val promoUseCase: TradePromoActionUseCase,
    val twinId: String,
    val priceId: String,
    val deliveryDate: String,
    val docId: String,
    var orderRespite:Int = 0,
    val onlyTrueDiscounts: HashMap<String, PromoView>,
    val warehouseId: String,
    val loadOnlyAutoUseDiscounts: Boolean
) {
    /**
     * Cached discount programs, reused while the list is not empty and isNewCalculate is false.
     * Their product discounts are overwritten in place by the delay and amount target steps, so
     * those values carry over into later calls.
     */
    private var discountProgramsTemp = mutableListOf<TradePromoDiscountEntity>()
    /**
     * Cached actions. An empty result is refetched on the next call because the isEmpty check
     * fails again.
     */
    private var promoActionsTemp = listOf<TradePromoActionEntity>()
    /**
     * Resolved through Koin only on the first access of value.
     */
    private val promoBudgetsDao: Lazy<PromoBudgetsDao> = KoinJavaComponent.inject(PromoBudgetsDao::class.java)

    /** Calculates prices, sums and discounts of the order products for the given form. */
    suspend fun calculation(
        allProducts: List<TempOrderItem>,
        form: FormTypeEnum,
        isNewCalculate: Boolean,

        ): ArrayList<ProductCalculateEntity> {
        // The form label serves as the trade promo type for both use case queries.
        val tradePromoType = form.label

        /** Result list of the calculation. */
        val resultList = ArrayList<ProductCalculateEntity>()

        val startTime = System.currentTimeMillis()
        //если не включен перерасчет цены в режиме реального времени, то продукты с суммировыми значениями = 0 не участвуют в расчете скидки
        val products = when {
            // For example, with neither mode on, a product with ordersI 0 and discountI 0 is left
            // out of a FORM_I calculation, while a product with only a discount stays in.
            loadOnlyAutoUseDiscounts || LocalSettings.isEnableCalculatePriceInRealTime() -> allProducts as ArrayList<TempOrderItem>
            else -> allProducts.filter {
                when (form) {
                    FormTypeEnum.FORM_I -> (it.ordersI > 0 || it.discountI > 0)
                    FormTypeEnum.FORM_II -> (it.ordersII > 0 || it.discountII > 0)
                }
            } as ArrayList<TempOrderItem>
        }
        // true when no product of the form has an ordered quantity
        val anyOrders = allProducts.find {
            when (form) {
                FormTypeEnum.FORM_I -> it.ordersI > 0
                FormTypeEnum.FORM_II -> it.ordersII > 0
            }
        } == null

        //Определение действующих программ на момент загрузки ордера
        val promoActionsActual: List<TradePromoActionEntity>
        if (promoActionsTemp.isEmpty() || isNewCalculate) {
            // When nothing is ordered in auto-use-only mode, no actions are queried at all.
            promoActionsActual = if (anyOrders && loadOnlyAutoUseDiscounts) {
                emptyList()
            } else promoUseCase.getActual(twinId, deliveryDate, docId, priceId, tradePromoType, warehouseId)
            promoActionsTemp = promoActionsActual
        } else promoActionsActual = promoActionsTemp

        val discountsProgramsSortActual: MutableList<TradePromoDiscountEntity>
        if (discountProgramsTemp.isEmpty() || isNewCalculate) {
            // Only auto-use programs are loaded when nothing is ordered, auto-use-only mode is on
            // and real-time price calculation is off. Every other case uses the full actual query.
            discountsProgramsSortActual = if (anyOrders && loadOnlyAutoUseDiscounts && !LocalSettings.isEnableCalculatePriceInRealTime()) {
                discountUseCase.loadOnlyAutoUse(twinId, deliveryDate, docId, tradePromoType).toMutableList()
            } else
                discountUseCase.getActual(twinId, deliveryDate, docId, tradePromoType, true, "", false, "")
                    .toMutableList()
            // The cache keeps the same list object, so the budget removals below also shrink the
            // cached list.
            discountProgramsTemp = discountsProgramsSortActual
        } else discountsProgramsSortActual = discountProgramsTemp

        // Only auto-use programs are checked against budgets; other programs always stay. Ids are
        // upper-cased with Locale.ROOT for both lookups, so letter case does not affect matching.
        if (promoBudgetsDao.value.hasPromoBudgets()) {
            val autoUsePrograms = discountsProgramsSortActual.filter { it.isAutoUse }
            val promoIds = autoUsePrograms.map { it.id.toUpperCase(Locale.ROOT) }
            val budgetActivityIds = getExistBudgetActivityIdsByPromoIds(promoIds)
            val budgets = PromoBudgetManager(promoBudgetsDao.value).loadBudgetsByActivityIds(
                promoIds,
                BudgetActivityTypes.DiscountPrograms,
                form == FormTypeEnum.FORM_I,
                false,
                OrderDocActivity.getDocSale().mDocHeader.posId
            )
            autoUsePrograms.forEach {
                val hasKafkaBudget = budgets.containsKey(it.id.toUpperCase(Locale.ROOT))
                val hasBudgetApi = budgetActivityIds.contains(it.id.toUpperCase(Locale.ROOT))
                // A program stays if its budget was loaded or if no budget activity exists for it.
                // It is dropped only when the activity exists but no budget was loaded.
                if (!hasKafkaBudget && hasBudgetApi) {
                    // Programs with a known budget activity but without a loaded budget are dropped
                    val iterator = discountsProgramsSortActual.iterator()
                    while (iterator.hasNext()) {
                        // The removal compares the raw ids and stops at the first match, so at
                        // most one entry is removed per auto-use program.
                        if (iterator.next().id == it.id) {
                            iterator.remove()
                            break
                        }
                    }
                }
            }
        }
        // Each remaining program gets an entry in the shared map with zero amounts. Existing
        // entries are left untouched, together with their accumulated sums.
        discountsProgramsSortActual.forEach {
            if (onlyTrueDiscounts[it.id] == null) {
                onlyTrueDiscounts[it.id] =
                    PromoView(
                        it.id,
                        it.priority,
                        1,
                        false,
                        it.name,
                        0.0.toBigDecimal(),
                        0.0.toBigDecimal(),
                        0.0.toBigDecimal()
                    )
            }
        }

        // Payment-delay targets are resolved before products are linked, so later steps read the
        // discount chosen for the current orderRespite.
        setDelayDiscountInProducts(discountsProgramsSortActual)

        // Actions and programs are wrapped with their own priority and type so that both kinds can
        // be ordered in one list.
        val promoDisList = promoActionsActual.map {
            DiscountCalculateEntity(
                it.priority,
                DisType.ACTION,
                it
            )
        } as ArrayList<DiscountCalculateEntity>
        val discountsDisList = discountsProgramsSortActual.map {
            DiscountCalculateEntity(
                it.priority,
                DisType.DISCOUNT,
                it
            )
        } as ArrayList<DiscountCalculateEntity>

        val allPromoWithPriority = createOnePriorityList(promoDisList, discountsDisList)

        //insert our products with discount
        resultList.addAll(createProductsWithTheirDiscount(products, allPromoWithPriority, form))

        //creation collection with discount
        calculateDiscountForProducts(resultList, allPromoWithPriority, form)

        val endTime = System.currentTimeMillis()

        return resultList
    }

    /**
     * Merges both lists into one list whose priorities are consecutive from 0 and unique. For
     * example, actions with priorities 2 and 5 and programs with 2 and 3 become: action 2 as 0,
     * program 2 as 1, program 3 as 2, action 5 as 3. Because items are renumbered on copies, the
     * input lists keep their priorities. Products later key their steps by these new numbers.
     */
    fun createOnePriorityList(
        promoDisList: ArrayList<DiscountCalculateEntity>,
        discountsDisList: ArrayList<DiscountCalculateEntity>
    ): ArrayList<DiscountCalculateEntity> {
        val resultList = ArrayList<DiscountCalculateEntity>(discountsDisList.size + promoDisList.size)

        /**Priorities of both lists.*/
        val indexesList = ArrayList<Int>()
        promoDisList.forEach {
            indexesList.add(it.priority)
        }
        discountsDisList.forEach {
            indexesList.add(it.priority)
        }

        /** Priorities are renumbered from 0 in sorted order,
         *  actions go before discount programs of the same priority.*/
        var index = 0
        // The sorted set removes duplicate priorities, so each priority group is visited once and
        // the items within a group keep their list order.
        for (itemPriority in indexesList.toSortedSet()) {
            promoDisList.forEach {
                if (it.priority == itemPriority) {
                    val new = it.copy()
                    new.priority = index
                    resultList.add(new)
                    index++
                }
            }

            // Programs come after the actions that share the same original priority.
            discountsDisList.forEach {
                if (it.priority == itemPriority) {
                    val new = it.copy()
                    new.priority = index
                    resultList.add(new)
                    index++
                }
            }
        }
        return resultList
    }

    /** Creates the products for calculation and links each of them to the actions
     * and discount programs it takes part in, keyed by step priority.*/
    private fun createProductsWithTheirDiscount(
        products: ArrayList<TempOrderItem>,
        discounts: ArrayList<DiscountCalculateEntity>,
        formType: FormTypeEnum
    ): ArrayList<ProductCalculateEntity> {
        //insert our products with discount
        val resultList = ArrayList<ProductCalculateEntity>(products.size)
        // The setting is read once for all products. It also decides, in
        // calculateDiscountForProducts, whether manual discounts and the final percent conversion
        // are applied.
        val isEnableEditingOrderPrice = LocalSettings.isEnableEditingOrderPrice()

        // One calculation entity is created per input item in input order, whether or not it
        // matches any step.
        for (productItem in products) {
            val product = createProductForCalculationFromOrderItem(productItem, formType)

            // With order price editing, the form's stored discount value replaces the factor of
            // 1.0 set by createProductForCalculationFromOrderItem. The steps then compound onto it
            // unless it is zero or less.
            if (isEnableEditingOrderPrice) {
                when (formType) {
                    FormTypeEnum.FORM_I -> product.discount =
                        productItem.discountI.toBigDecimal()
                    FormTypeEnum.FORM_II -> product.discount =
                        productItem.discountII.toBigDecimal()
                }
            }

            discounts.forEach { discountItem ->
                when (discountItem.type) {
                    // An action is linked only when it has a benefit for this product and the
                    // item's stored action id for the form equals the action's id. A product
                    // therefore joins only the action it was added under.
                    DisType.ACTION -> (discountItem.link as TradePromoActionEntity).let { actionItem ->
                        val promoActionId = when (formType) {
                            FormTypeEnum.FORM_I -> productItem.promoActionIdI
                            FormTypeEnum.FORM_II -> productItem.promoActionIdII
                        }

                        val productInAction =
                            actionItem.tradePromoBenefits.find { productInAction ->
                                productInAction.productId == product.productId && promoActionId == actionItem.id
                            }

                        productInAction?.let {
                            // Keys are the unique step numbers, so a product has at most one entry
                            // per step. Each entry pairs the step with the matching benefit or
                            // program product.
                            product.promoEntities[discountItem.priority] = discountItem
                            product.linkForProductInPromo[discountItem.priority] = productInAction
                        }
                    }

                    // Programs are matched by product id through the program's product map, with
                    // no check of the item's reason.
                    DisType.DISCOUNT -> (discountItem.link as TradePromoDiscountEntity).let { promoItem ->
                        val discountProductItem =
                            promoItem.discountProductsMap[product.productId]

                        discountProductItem?.let {
                            product.promoEntities[discountItem.priority] = discountItem
                            product.linkForProductInPromo[discountItem.priority] =
                                discountProductItem
                        }
                    }
                }
            }

            resultList.add(product)
        }

        return resultList
    }

    /**Applies the manual discounts, then the action and discount program discounts
     * step by step in priority order, and finally converts the discount factor into percent.*/
    private fun calculateDiscountForProducts(
        productsList: ArrayList<ProductCalculateEntity>,
        allPromoWithPriority: ArrayList<DiscountCalculateEntity>,
        formType: FormTypeEnum
    ) {
        //================================ПРОСТАВЛЕНИЕ СКИДОК ИЗ REASONS/ORDER
        if (!LocalSettings.isEnableEditingOrderPrice()) {
            // Manual discounts of ORDER rows are turned into factors keyed by product id. For
            // example, discountHand 0.1 gives 0.9. If an id repeats, the last ORDER row wins.
            val inputDiscount = mutableMapOf<String, BigDecimal>()
            productsList.forEach { product ->
                if (product.tradePromoReason == OrderReasonTypes.ORDER && product.discountHand != 0.0)
                    inputDiscount[product.productId] = BigDecimal(1 - product.discountHand)
            }
            // NEED_SET products take the manual discount of the ORDER product with the same id, otherwise their own one
            productsList.forEach { product ->
                if (product.tradePromoReason == OrderReasonTypes.NEED_SET) {
                    // A NEED_SET row takes the factor of the ORDER row for the same product and
                    // stores the matching fraction back into discountHand, for example 1 − 0.9 =
                    // 0.1.
                    if (inputDiscount.containsKey(product.productId)) {
                        product.discountPrice *= inputDiscount[product.productId]!!
                        product.discount *= inputDiscount[product.productId]!!
                        product.discountHand = 1.0 - inputDiscount[product.productId]!!.toDouble()
                    } else if (product.discountHand != 0.0) {
                        val discount = 1 - product.discountHand
                        val discountDecimal = BigDecimal(discount)
                        product.discountPrice *= discountDecimal
                        product.discount *= discountDecimal
                    }
                }
                // Every product's undiscounted sum is multiplied by its current factor, whatever
                // its reason. For example, an ORDER row with price 100, count 2 and discountI 5
                // has factor 0.95, so its sum becomes 200 × 0.95 = 190.
                product.sum *= (product.discount)
            }
        }

        //================================НАЧАЛО РАСЧЕТА СКИДОК ПО ПРОДУКТУ И ПРОГРАММАМ

        val firstBigDecimal = 1.toBigDecimal()
        // Used to detect a discount or promo factor that has not been set yet.
        val zero = 0.0.toBigDecimal()
        val hundredBigDecimal = 100.toBigDecimal()

        // Steps run in ascending step number. Each step works on sums already reduced by the
        // earlier steps.
        allPromoWithPriority.forEach { promo ->

            if (promo.type == DisType.DISCOUNT) {
                (promo.link as TradePromoDiscountEntity).let { promoItem ->
                    // The amount is taken only from the products of the program
                    if (promoItem.isConditionByDiscountItems && promoItem.discountProgramType == DiscountProgramType.ORDER_AMOUNT_DISCOUNT) {
                        // The amount counts only the products listed in the program, using their
                        // sums after the earlier steps.
                        var docSum = 0.toBigDecimal()
                        productsList.forEach { product ->
                            for (discountProduct in promoItem.discountProducts) {
                                if (discountProduct.id == product.productId) {
                                    docSum += product.sum
                                    break
                                }
                            }
                        }
                        // The target chosen for this amount overwrites the discount of every
                        // product in the program before the products of this step are discounted.
                        setAmountDiscountInProducts(promoItem, docSum.toDouble())
                    } else if (promoItem.discountProgramType == DiscountProgramType.ORDER_AMOUNT_DISCOUNT) {
                        // Without the condition, the amount is the current sum of every product in
                        // the calculation.
                        setAmountDiscountInProducts(promoItem, getProductsSum(productsList).toDouble())
                    }
                }
            }

            // A product takes part in this step only if it was linked under this step number.
            productsList.forEach { product ->
                product.promoEntities[promo.priority]
                    ?.let { discountItem ->
                        val productSum = product.sum
                        // These stay as set by the step and are recorded for the product after the
                        // step, even when the step did not change the product.
                        var currentPromoId = ""
                        var discountPercent = 0.0
                        when (discountItem.type) {
                            DisType.DISCOUNT -> {
                                (discountItem.link as TradePromoDiscountEntity).let { promo ->
                                    currentPromoId = promo.id
                                    // The percent comes from the program's product entry, which
                                    // may have just been overwritten by a delay or amount target.
                                    discountPercent =
                                        (product.linkForProductInPromo[discountItem.priority] as TradePromoDiscountProductEntity).discount

                                    //ЗДЕСЬ ПРОИСХОДИТ РАСЧЕТ СКИДКИ ПО ПРОДУКТУ В РАМКАХ ШАГА

                                    product.discountPrice *= (hundredBigDecimal - BigDecimal.valueOf(discountPercent))
                                        .setScale(6, BigDecimal.ROUND_HALF_UP) / hundredBigDecimal

                                    // The factor (100 − p) / 100 is kept at six decimals. For
                                    // example, with p = 10 the sum of 190 is multiplied by
                                    // 0.900000 and becomes 171.
                                    product.sum *= (hundredBigDecimal - BigDecimal.valueOf(discountPercent))
                                        .setScale(6, BigDecimal.ROUND_HALF_UP) / hundredBigDecimal

                                    // Rounding after every step keeps the scale at six decimals no
                                    // matter how many steps follow.
                                    product.sum = product.sum.setScale(6, BigDecimal.ROUND_HALF_UP)

                                    // The amount this step took off the product, for example 190 −
                                    // 171 = 19, is added to the program's total for the current
                                    // form. Nothing is added if the program has no entry in the
                                    // map.
                                    when (formType) {
                                        FormTypeEnum.FORM_I -> {
                                            val dis = onlyTrueDiscounts[promo.id]

                                            dis?.let{
                                                it.sumDiscountFormI = it.sumDiscountFormI.add(productSum - product.sum)
                                            }

                                        }

                                        FormTypeEnum.FORM_II -> {
                                            val dis = onlyTrueDiscounts[promo.id]

                                            dis?.let{
                                                it.sumDiscountFormII = it.sumDiscountFormII.add(productSum - product.sum)
                                            }

                                        }
                                    }

                                    //Перерасчет скидки:
                                    if (product.discount <= zero)
                                        // A factor of zero or less counts as not set yet and is
                                        // replaced by 1 − p/100. Otherwise the factor is
                                        // compounded: for example, 0.95 with p = 10 gives 0.855.
                                        product.discount = (firstBigDecimal - BigDecimal.valueOf(
                                            discountPercent
                                        ).setScale(6, BigDecimal.ROUND_HALF_UP) / hundredBigDecimal)
                                    else
                                        product.discount *= (firstBigDecimal - BigDecimal.valueOf(
                                            discountPercent
                                        ).setScale(6, BigDecimal.ROUND_HALF_UP) / hundredBigDecimal)
                                }
                            }

                            DisType.ACTION -> {
                                (discountItem.link as TradePromoActionEntity).let { promo ->
                                    currentPromoId = promo.id
                                    discountPercent =
                                        (product.linkForProductInPromo[discountItem.priority] as TradePromoBenefitEntity).discount

                                    // Only this action type changes the price, sum and factors.
                                    // Actions of any other type leave the product unchanged but
                                    // still record their percent with a zero amount.
                                    if (promo.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT) {
                                        //ЗДЕСЬ ПРОИСХОДИТ РАСЧЕТ СКИДКИ ПО ПРОДУКТУ В РАМКАХ ШАГА

                                        product.discountPrice *= (hundredBigDecimal - BigDecimal.valueOf(discountPercent))
                                            .setScale(6, BigDecimal.ROUND_HALF_UP) / hundredBigDecimal

                                        product.sum *= (hundredBigDecimal - BigDecimal.valueOf(discountPercent))
                                            .setScale(6, BigDecimal.ROUND_HALF_UP) / hundredBigDecimal
                                        product.sum = product.sum.setScale(6, BigDecimal.ROUND_HALF_UP)
                                        // Compounded in the same way as for programs, so the
                                        // product's factor reflects every step applied so far.
                                        if (product.discount <= zero) {
                                            product.discount = (firstBigDecimal - BigDecimal.valueOf(
                                                discountPercent
                                            ).setScale(6, BigDecimal.ROUND_HALF_UP) / hundredBigDecimal)
                                        } else {
                                            product.discount *= (firstBigDecimal - BigDecimal.valueOf(
                                                discountPercent
                                            ).setScale(6, BigDecimal.ROUND_HALF_UP) / hundredBigDecimal)
                                        }
                                        // discountPromo tracks only the action discounts and
                                        // starts at zero, so the first action sets it and later
                                        // actions multiply it.
                                        if (product.discountPromo == zero)
                                            product.discountPromo = (firstBigDecimal - BigDecimal.valueOf(
                                                discountPercent
                                            ).setScale(6, BigDecimal.ROUND_HALF_UP) / hundredBigDecimal)
                                        else
                                            product.discountPromo *= (firstBigDecimal - BigDecimal.valueOf(
                                                discountPercent
                                            ).setScale(6, BigDecimal.ROUND_HALF_UP) / hundredBigDecimal)

                                    }
                                }
                            }
                        }
                        // Discount of this step is stored per promo id
                        product.discountForPromoEntity[currentPromoId] =
                            DiscountValue(
                                discountPercent.toBigDecimal()
                                    .setScale(6, BigDecimal.ROUND_HALF_UP),
                                (productSum - product.sum).setScale(6, BigDecimal.ROUND_HALF_UP),
                                product.count,
                            )
                    }
            }
        }

        // With order price editing, the discount value stays as built by the steps, and sums keep
        // the scale from their last step.
        if (LocalSettings.isEnableEditingOrderPrice()) return

        // Discount factor is converted into percent
        productsList.forEach { product ->
            product.discount = (1.0.toBigDecimal() - product.discount)
            // Converts the factor into a percent. For example, 0.855 gives 1 − 0.855 = 0.145,
            // which becomes 14.5 and then 14.500000 at six decimals.
            product.discount = (product.discount * 100.0.toBigDecimal())
            product.discount = product.discount.setScale(6, BigDecimal.ROUND_HALF_UP)
            product.sum = product.sum.setScale(6, BigDecimal.ROUND_HALF_UP)
        }
    }

    /**
     * Builds a calculation entity from the form's fields of an order item. The sum starts
     * undiscounted at price × count; the factor is applied to it later in
     * calculateDiscountForProducts.
     */
    private fun createProductForCalculationFromOrderItem(
        orderItem: TempOrderItem,
        formType: FormTypeEnum
    ): ProductCalculateEntity {
        val count: Double
        val priceBigDecimal: Double
        var minimumSet: Double
        val discount: Double
        val discountHand: Double

        when (formType) {
            FormTypeEnum.FORM_I -> {
                count = orderItem.ordersI
                // The promo price is used only for BENEFIT items that carry an action id for the
                // form. Every other item uses the regular form price.
                priceBigDecimal =
                if (orderItem.tradePromoReason == OrderReasonTypes.BENEFIT.id
                    && !TextUtils.isEmpty(orderItem.promoActionIdI)
                ) orderItem.pricePromoI.toDouble()
                else orderItem.priceI

                minimumSet = 1.0

                // Only ORDER items with price editing off start with their stored discount as a
                // factor. For example, discountI 5 gives 1 − 0.05 = 0.95, while all others start
                // at 1.0.
                discount = if (LocalSettings.isEnableEditingOrderPrice() || orderItem.tradePromoReason != OrderReasonTypes.ORDER.id) minimumSet else minimumSet-orderItem.discountI/100.0
                discountHand = orderItem.discountHandI
            }

            FormTypeEnum.FORM_II -> {
                count = orderItem.ordersII
                priceBigDecimal = if (orderItem.tradePromoReason == OrderReasonTypes.BENEFIT.id
                    && !TextUtils.isEmpty(orderItem.promoActionIdII)
                )   orderItem.pricePromoII.toDouble()
                else orderItem.priceII

                minimumSet = 1.0

                discount = if (LocalSettings.isEnableEditingOrderPrice() || orderItem.tradePromoReason != OrderReasonTypes.ORDER.id) minimumSet else minimumSet-orderItem.discountII/100.0
                discountHand = orderItem.discountHandII
            }
            else -> {
                // Any other form gets a zero count and price, so its sum is zero and no discount
                // is set.
                count = 0.0
                priceBigDecimal = 0.0
                minimumSet = 1.0
                discountHand = 0.0
                discount = minimumSet
            }
        }

        return ProductCalculateEntity(
            rowId = orderItem.id,
            tempOrderItemUUID = orderItem.uuid,
            productId = orderItem.productExtID,
            ean = orderItem.ean ?: "",
            name = orderItem.name,
            count = count,
            price = priceBigDecimal,
            discount = discount.toBigDecimal(),
            discountHand = discountHand,
            discountPromo = 0.0.toBigDecimal(),
            discountPrice = (discount * priceBigDecimal).toBigDecimal(),
            sum = priceBigDecimal.toBigDecimal() * count.toBigDecimal(),
            warehouseName = "warehouseName",
            tradePromoReason = OrderReasonTypes.getById(orderItem.tradePromoReason),
            discountForPromoEntity = hashMapOf(),
            promoEntities = hashMapOf(),
            linkForProductInPromo = hashMapOf()
        )
    }

    /**
     * For each payment-delay program, picks the first target whose min and max include
     * orderRespite, both ends inclusive, and writes its discount into every product of the
     * program. For example, with respite 14 and targets 0–7 and 8–30, the second target is used.
     * If nothing matches, the products keep their previous discounts.
     */
    private fun setDelayDiscountInProducts(discounts: List<TradePromoDiscountEntity>) {
        discounts.forEach { promo ->
            if (promo.discountProgramType == DiscountProgramType.PAYMENT_DELAY_DISCOUNT) {
                val discount =
                    promo.discountTargets.find { it.min <= orderRespite && orderRespite <= it.max }
                        ?.discount
                discount?.let { d ->
                    promo.discountProducts.forEach { discountProduct ->
                        discountProduct.discount = d
                    }
                }

            }
        }
    }

    private fun setAmountDiscountInProducts(
        discount: TradePromoDiscountEntity,
        docSum: Double
    ) {
        // The range is inclusive at both ends, and the first matching target wins when ranges
        // overlap. For example, a sum of 5000 with targets 0–999.99 and 1000–10000 takes the
        // second target.
        val currentDiscount = discount.discountTargets.find {
            docSum in it.min..it.max
        }

        // When no target matches, the products keep whatever discount they had before, including
        // values set in an earlier calculation.
        if (currentDiscount != null) {
            discount.discountProducts.forEach {
                it.discount = currentDiscount.discount
            }
        }
    }

    /**
     * Adds the current sums of all products in the list, including products outside the program
     * being evaluated.
     */
    private fun getProductsSum(products: ArrayList<ProductCalculateEntity>): BigDecimal {
        var totalSum = 0.toBigDecimal()
        products.forEach {
            totalSum += it.sum
        }
        return totalSum
    }
}
