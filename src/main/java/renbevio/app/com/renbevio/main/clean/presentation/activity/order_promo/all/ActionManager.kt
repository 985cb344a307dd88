/*
 * Keeps stock tallies for each product and warehouse, built from a list of promo actions:
 * remaining stock, the amount placed in orders and the amount placed in promos. It uses them to
 * decide whether a promo action, one of its products or one of its gifts can still be filled from
 * free stock. setActionsProducts fills the tallies, and it runs at construction. The public checks
 * read the tallies through private helpers that subtract the committed amounts and never go below
 * zero. The edit methods change the tallies in place. One shared instance lives in the companion,
 * and initActionManager must run before getInstance.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.TradePromoActionHelperProvider
import renbevio.app.com.renbevio.main.enums.ActionTypes

/**
 * The constructor fills the tallies straight away, so every check can run as soon as the object
 * exists.
 */
class ActionManager(promoActions: List<TradePromoActionEntity>) {

    /**
     * Holds the tallies, looked up by product id and warehouse id; every availability read and
     * every edit in this class goes through it.
     */
    private val productsGrouped = PromoProductsGroupByWarehouse()

    init {
        setActionsProducts(promoActions)
    }

    //set related products to promo actions for calculation
    fun setActionsProducts(promoActions: List<TradePromoActionEntity>){
        // The tallies are rebuilt from scratch; otherwise a second call would add the promo
        // amounts on top of the earlier ones.
        productsGrouped.clear()
        promoActions.forEach { action ->
            action.productsAvailableInGrid.forEach {
                // When a product and warehouse pair appears in several actions, only the promo
                // amounts add up: with totalPromoByForms 2 in one action and 3 in another,
                // amountInPromos becomes 5, while remains and order amounts come from the first
                // occurrence.
                val product = productsGrouped.getProductByWarehouseId(it.productId, it.warehouseId)
                if (product != null) {
                    productsGrouped.increaseAmountInPromo(it.productId, it.warehouseId,  it.totalPromoByForms)
                } else {
                    productsGrouped.putProduct(
                        PromoActionProductCalculation(
                            productId = it.productId,
                            amountRemains = it.amountRemains,
                            amountInOrders = it.totalOrdersByForms,
                            amountInPromos = it.totalPromoByForms,
                            warehouseId = it.warehouseId
                        )
                    )
                }
            }
        }
        // Benefits are handled only after all grid products, so a benefit for a product that is
        // already tracked only adds its promo amount. A benefit for a new product starts with
        // amountInOrders at 0.
        promoActions.forEach { action ->
            if(action.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT)
                return@forEach
            action.tradePromoBenefits.forEach{ benefit ->
                val product = productsGrouped.getProductByWarehouseId(benefit.productId, benefit.warehouseId)
                if (product != null) {
                    productsGrouped.increaseAmountInPromo(benefit.productId, benefit.warehouseId, benefit.totalPromoByForms)
                } else {
                    productsGrouped.putProduct(
                        PromoActionProductCalculation(
                            productId = benefit.productId,
                            amountRemains = benefit.amountRemains,
                            amountInPromos = benefit.totalPromoByForms,
                            warehouseId = benefit.warehouseId
                        )
                    )
                }
            }
        }
    }

    /**
     * Gives free stock without the counts that other order forms hold: remains - promos - (orders
     * - currentCountInOrder). For example, remains 10, promos 2, orders 5 and current 3 give 10 -
     * 2 - 2 = 6. The result is held at 0 or more, and an untracked product gives 0.
     */
    private fun getAvailableAmountRemainsWithoutCurrentOrderForm(productId: String, warehouseId: String?, currentCountInOrder: Double): Double {
        val product = productsGrouped.getProductByWarehouseId(productId, warehouseId) ?: return 0.0
        val otherFormsValue = product.amountInOrders - currentCountInOrder
        val calculatedAvailableAmount = product.amountRemains - product.amountInPromos - otherFormsValue
        return if (calculatedAvailableAmount < 0) 0.0 else calculatedAvailableAmount
    }

    /**
     * Gives free stock without the counts that other promo forms hold. For example, remains 10,
     * promos 4 with current 1, and orders 5 give 10 - 3 - 5 = 2, held at 0 or more.
     */
    private fun getAvailableAmountRemainsWithoutCurrentPromoForm(productId: String, warehouseId: String?, currentCountInPromo: Double): Double {
        val product = productsGrouped.getProductByWarehouseId(productId, warehouseId) ?: return 0.0
        val otherPromoFormsValue = product.amountInPromos - currentCountInPromo
        val calculatedAvailableAmount = product.amountRemains - otherPromoFormsValue - product.amountInOrders
        return if (calculatedAvailableAmount < 0) 0.0 else calculatedAvailableAmount
    }

    /**
     * Takes the form's own order count and its own promo count off both committed totals, so
     * whatever that form already holds counts as available again.
     */
    private fun getAvailableAmountRemainsWithoutCurrentForm(productId: String, warehouseId: String?,
                                                            currentCountInOrder: Double, currentCountInPromo: Double): Double {
        val product = productsGrouped.getProductByWarehouseId(productId, warehouseId) ?: return 0.0
        val otherOrderFormsValue = product.amountInOrders - currentCountInOrder
        val otherPromoFormsValue = product.amountInPromos - currentCountInPromo
        val calculatedAvailableAmount = product.amountRemains - otherPromoFormsValue - otherOrderFormsValue
        return if (calculatedAvailableAmount < 0) 0.0 else calculatedAvailableAmount
    }

    /**
     * Gives plain free stock, remains - promos - orders, held at 0 or more. Callers that pass only
     * productId look the product up with a null warehouse id.
     */
    private fun getAvailableAmount(productId: String, warehouseExtId: String? = null): Double {
        val product = productsGrouped.getProductByWarehouseId(productId, warehouseExtId) ?: return 0.0
        val calculatedAvailableAmount = product.amountRemains - product.amountInPromos - product.amountInOrders
        return if (calculatedAvailableAmount < 0) 0.0 else calculatedAvailableAmount
    }

    /**
     * Checks whether the promo's products can cover actionSetCount sets from free stock, leaving
     * out the counts of the form being edited. The first branch whose condition holds is used, in
     * order.
     */
    fun isAvailableFromSetUp(promo: TradePromoActionViewEntity, actionSetCount: Int = 1): Boolean {
        when {
            // A product counts only if its free stock covers needOrder × actionSetCount. For
            // example, with 3 products, needBuy 2, needOrder 1 and 2 sets, each product needs 2 in
            // stock; if one has only 1, two products still count and the check passes.
            promo.needBuy > 0 && promo.type != ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                val actionProductsCount = promo.needBuy
                var availableProductsCount = promo.productsAvailableInGrid.size

                promo.productsAvailableInGrid.forEach {
                    //get available amount
                    val available = getAvailableAmountRemainsWithoutCurrentForm(it.productId, it.warehouseId, it.countInOrder, it.countInPromo)
                    val actionRequiredProductAmount = it.needOrder.times(actionSetCount)
                    if (available < actionRequiredProductAmount) {
                        availableProductsCount--
                    }
                }

                if ( actionProductsCount > availableProductsCount )
                    return false

            }
            // Adds the whole free stock of each product that can cover its share, and returns true
            // as soon as the total reaches totalQnt. For example, with totalQnt 10 and stocks 6
            // and 5, the total goes 6, then 11, so the check passes.
            promo.totalQnt > 0 && promo.type != ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                val actionNeedAmount = promo.totalQnt
                var currentAmount = 0.0
                promo.productsAvailableInGrid.forEach {
                    //get available amount
                    val available = getAvailableAmount(it.productId)

                    val needOrderCount = it.needOrder.times(actionSetCount)

                    if (available - needOrderCount >= 0) {
                        currentAmount += available
                    }
                    if (currentAmount >= actionNeedAmount) {
                        return true
                    }
                }
                if (currentAmount < actionNeedAmount)
                    return false
            }
            // Here needBuy is a money sum, multiplied by the number of sets. Every product adds
            // stock × price. For example, needBuy 100 and 2 sets need 200; stock 3 at price 40
            // plus stock 2 at price 50 gives 220, so the check passes.
            promo.type == ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {

                //get total summ
                var currentSumOfActionProducts = 0.0
                val actionRequiredSum = promo.needBuy.times(actionSetCount)

                promo.productsAvailableInGrid.forEach {
                    val available = getAvailableAmount(it.productId)
                    val requiredActionSum = available.times(it.price)
                    currentSumOfActionProducts += requiredActionSum
                }
                if (currentSumOfActionProducts < actionRequiredSum)
                    return false
            }
            else -> {
                // A promo with neither needBuy nor totalQnt above zero, and not of the sum type,
                // is never available.
                return false
            }
        }
        // A branch that does not return false falls through to here and counts as available.
        return true
    }

    /**
     * Does the same check for a single set, using plain free stock that does not leave out the
     * current form. In the totalQnt branch each product adds only its needOrder, not its whole
     * stock. For example, totalQnt 3 with needOrder 1 needs three products that have stock.
     */
    fun isAvailableSetUpOne(promo: TradePromoActionViewEntity): Boolean {
        when {
            promo.needBuy > 0 && promo.type != ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                val actionProductsCount = promo.needBuy
                var availableProductsCount = promo.productsAvailableInGrid.size

                promo.productsAvailableInGrid.forEach {
                    //get available amount
                    val available = getAvailableAmount(it.productId)
                    if (available < it.needOrder) {
                        availableProductsCount--
                    }
                }

                if ( actionProductsCount > availableProductsCount )
                    return false

            }
            promo.totalQnt > 0 && promo.type != ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                val actionNeedAmount = promo.totalQnt
                var currentAmount = 0.0
                promo.productsAvailableInGrid.forEach {
                    //get available amount
                    val available = getAvailableAmount(it.productId)
                    if (available - it.needOrder >= 0) {
                        currentAmount += it.needOrder
                    }
                    if (currentAmount >= actionNeedAmount) {
                        return true
                    }
                }
                if (currentAmount < actionNeedAmount)
                    return false
            }
            promo.type == ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {

                //get total summ
                var currentSumOfActionProducts = 0.0
                val actionRequiredSum = promo.needBuy

                promo.productsAvailableInGrid.forEach {
                    val available = getAvailableAmount(it.productId)
                    val requiredActionSum = available.times(it.price)
                    currentSumOfActionProducts += requiredActionSum
                }
                if (currentSumOfActionProducts < actionRequiredSum)
                    return false
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Checks one product for a single set against plain free stock.
     */
    fun isAvailableFromSetUpOneInner(product: ProductAvailableInGridEntity): Boolean {
        val available = getAvailableAmount(product.productId)

        if(available < product.needOrder)
            return false

        return true
    }

    /**
     * Leaves out the product's own promo count, so stock it already holds in this promo is not
     * counted against it, then compares the result with the requested set amount.
     */
    fun isAvailableFromSetUpInner(product: ProductAvailableInGridEntity, setProductCount: Double): Boolean {
        val available = getAvailableAmountRemainsWithoutCurrentPromoForm(
            product.productId,
            product.warehouseId,
            product.countInPromo
        )

        if(available < setProductCount)
            return false


        return true
    }

    /**
     * Gives free stock for the product, leaving out the product's own order count.
     */
    fun getAvailableRemainsByProduct(product: ProductAvailableInGridEntity) =
        getAvailableAmountRemainsWithoutCurrentOrderForm(product.productId, product.warehouseId, product.countInOrder)

    /**
     * Checks the promo against what is already in the order. A product counts only if both its
     * countInOrder and its free stock, leaving out its own order count, reach needOrder ×
     * actionSetCount.
     */
    fun isAvailableFromRightUpper(promo: TradePromoActionViewEntity, actionSetCount: Int = 1): Boolean {

        when {
            promo.needBuy > 0 && promo.type != ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                val actionProductsCount = promo.needBuy
                var availableProductsCount = promo.productsAvailableInGrid.size

                var countProductsInActionInOrders = 0.0
                promo.productsAvailableInGrid.forEach {
                    val actionRequiredProductAmount = it.needOrder.times(actionSetCount)
                    val available = getAvailableAmountRemainsWithoutCurrentOrderForm(
                        it.productId,
                        it.warehouseId,
                        it.countInOrder
                    )
                    // Adds up free stock across all products, whether or not they qualify; this
                    // total is used only for the extra check on unique-discount actions below.
                    countProductsInActionInOrders += available
                    if (it.countInOrder < actionRequiredProductAmount || available < actionRequiredProductAmount  ) {
                        availableProductsCount--
                    }
                }

                if ((promo.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT) && (promo.totalQnt > 0) && (promo.totalQnt > countProductsInActionInOrders) )
                    return false

                if ( actionProductsCount > availableProductsCount )
                    return false
            }
            promo.totalQnt > 0 && promo.type != ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                val actionNeedAmount = promo.totalQnt
                var currentAmount = 0.0
                promo.productsAvailableInGrid.forEach {
                    val needOrderCount = it.needOrder.times(actionSetCount)
                    // A product whose order count is below its share for the sets is skipped
                    // entirely and adds nothing to the total.
                    if(it.countInOrder < needOrderCount)
                        return@forEach

                    val available = getAvailableAmountRemainsWithoutCurrentOrderForm(
                        it.productId,
                        it.warehouseId, it.countInOrder
                    )
                    if (available - needOrderCount >= 0) {
                        currentAmount += available
                    }
                    if (currentAmount >= actionNeedAmount) {
                        return true
                    }
                }
                if (currentAmount < actionNeedAmount)
                    return false
            }
            promo.type == ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                //get total summ
                var currentSumOfActionProducts = 0.0
                val actionRequiredSum = promo.needBuy.times(actionSetCount)

                promo.productsAvailableInGrid.forEach {
                    val available = getAvailableAmountRemainsWithoutCurrentForm(
                        it.productId,
                        it.warehouseId, it.countInOrder, it.countInPromo
                    )
                    // Each product adds price × the smaller of its free stock and its order count.
                    // For example, stock 4, order count 6 and price 10 add 40.
                    val requiredActionSum = if (available < it.countInOrder)
                        available.times(it.price)
                    else it.countInOrder.times(it.price)

                    currentSumOfActionProducts += requiredActionSum
                }
                if (currentSumOfActionProducts < actionRequiredSum)
                    return false
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Passes only if free stock, leaving out the product's own order count, covers both needOrder
     * and setProductCount.
     */
    fun isAvailableFromRightInner(
        productEntity: ProductAvailableInGridEntity,
        setProductCount: Double = 1.0
    ): Boolean {
        val availableCount = getAvailableAmountRemainsWithoutCurrentOrderForm(
            productEntity.productId,
            productEntity.warehouseId,
            productEntity.countInOrder
        )
        if(availableCount >= productEntity.needOrder && availableCount >= setProductCount)
            return true


        return false
    }

    /**
     * Checks whether the benefits can supply the promo's gifts multiplyUse times from plain free
     * stock. Benefits with giftQnt of 0 or less are skipped. If no benefit is left to check, the
     * result is false.
     */
    fun isAvailableGifts(promo: TradePromoActionViewEntity): Boolean {
        if (promo.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT)
            return true

        // The helper's calculateMultiply runs before multiplyUse is read on the next line, so that
        // read sees whatever the call does to the promo.
        TradePromoActionHelperProvider().getHelper(promo).calculateMultiply(promo)

        val actionRequiredCount = promo.multiplyUse

        var actionCurrentCount = 0.0

        promo.tradePromoBenefits.forEach {
            if(it.giftQnt <= 0)
                return@forEach

            val actionProductAvailableAmount = getAvailableAmount(it.productId, it.warehouseExtId)

            if(actionProductAvailableAmount >= it.giftQnt)
                // Adds how many times this benefit's stock covers its gift, and the count can be a
                // fraction. For example, with multiplyUse 3, stock 5 and giftQnt 2 add 2.5; a
                // second benefit with stock 2 and giftQnt 2 brings the total to 3.5, so the result
                // is true.
                actionCurrentCount += actionProductAvailableAmount / it.giftQnt

            if (actionCurrentCount >= actionRequiredCount)
                return true
        }
        return false
    }

    fun isAvailableFromSetBenefit(product: TradePromoBenefitViewEntity, setCount: Double = 1.0): Boolean {
        // For example, giftQnt 2 and 3 sets need 6 units.
        val needCount = product.giftQnt * setCount

        // Free stock already has the amount placed in promos taken off; it is compared with
        // giftQnt times setCount.
        val availableCount = getAvailableAmount(product.productId, product.warehouseExtId)
        if(availableCount < needCount)
            return false

        return true
    }


    /**
     * Stores the current promo count as the baseline that updatePromoTempProduct takes off. An
     * untracked product is ignored.
     */
    fun setPromoAmountBeforeEdit(product: ProductAvailableInGridEntity)  {
        val calculatedProduct = productsGrouped.getProductByWarehouseId(product.productId, product.warehouseId) ?: return
        calculatedProduct.amountBeforeEdit = product.countInPromo
    }

    /**
     * Adds the given amounts to the order and promo tallies in place, so every later check sees
     * them. An untracked product is ignored.
     */
    fun movePromoProducts(product: ProductAvailableInGridEntity, plusOrderCount: Double, plusPromoCount: Double) {
        val calculatedProduct = productsGrouped.getProductByWarehouseId(product.productId, product.warehouseId) ?: return
        calculatedProduct.amountInOrders += plusOrderCount
        calculatedProduct.amountInPromos += plusPromoCount
    }

    /**
     * Swaps the stored baseline for the new promo count. For example, promos 7, baseline 2 and new
     * count 5 give 10. amountBeforeEdit stays unchanged after the call.
     */
    fun updatePromoTempProduct(product: ProductAvailableInGridEntity, newPromoCount: Double) {
        val calculatedProduct = productsGrouped.getProductByWarehouseId(product.productId, product.warehouseId) ?: return
        calculatedProduct.amountInPromos -= calculatedProduct.amountBeforeEdit
        calculatedProduct.amountInPromos += newPromoCount
    }

    fun clear() {
        productsGrouped.clear()
    }


    /**
     * Holds one shared instance. Each initActionManager call replaces it, and calling getInstance
     * before any init throws UninitializedPropertyAccessException.
     */
    companion object{
        private lateinit var actionManager: ActionManager

        fun initActionManager(promoActions: List<TradePromoActionEntity>){
            actionManager = ActionManager(promoActions)
        }

        fun getInstance() = actionManager
    }
}
