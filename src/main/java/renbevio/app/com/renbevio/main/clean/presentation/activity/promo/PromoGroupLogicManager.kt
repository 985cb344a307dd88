/*
 * Checks whether each condition in a promo group is met by the quantities entered for its
 * products, and works out how many times the group was completed. calculateByGroup runs the
 * synchronized blocking calculation on an IO coroutine and hands the answer for the active
 * condition to the Main thread. Each calculation rebuilds completedConditions, which
 * isConditionComplete and isGroupConditionsComplete then read, so those queries reflect only the
 * latest run. Benefit groups are checked against stock separately, and changeOrderForm decides
 * which order form's quantity counts as already taken.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoConditionItemsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupBenefitsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupConditionsDto
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

class PromoGroupLogicManager(private val scope: CoroutineScope) {

    private val completedConditions = mutableListOf<CompleteCondition>()
    /**
     * When true, the stock check adds the inPromoII quantity to tmpInPromo; when false, it adds
     * inPromoI.
     */
    private var isFirstForm = true

    fun calculateByGroup(
        group: PromoGroupConditionsDto,
        promoBenefitGroups: List<PromoGroupBenefitsDto>,
        activePromoConditionDto: PromoConditionItemsDto,
        onAnswer: (PromoConditionAnswer) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            // A null form means each product's tmpInPromo amount is used.
            val answer = calculateByGroupSyncBlocking(group, promoBenefitGroups, activePromoConditionDto, null)
            withContext(Dispatchers.Main) {
                // The callback is skipped when the active condition is not one of the group's
                // one-time or cycled conditions, because then no answer is built.
                answer?.let(onAnswer)
            }
        }
    }

    // calcByForm: "I" or "II" takes the quantity of that order form, anything else the temporary promo amount
    @Synchronized
    fun calculateByGroupSyncBlocking(
        group: PromoGroupConditionsDto,
        promoBenefitGroups: List<PromoGroupBenefitsDto>,
        activePromoConditionDto: PromoConditionItemsDto,
        calcByForm: String?
    ): PromoConditionAnswer? {
        // completedTimes collects counts from completed cycled conditions only; one-time
        // completions add an entry to completedConditions but never to completedTimes.
        completedConditions.clear()
        val completedTimes = mutableListOf<Int>()
        var answer: PromoConditionAnswer? = null
        for (promoCondition in group.promoGroupConditions) {
            val cond = promoCondition.conditionEntity
            var amountByProductUnit = 0.0
            var totalProductQuantity = 0.0
            var totalPrice = 0.0
            val promoConditionProducts = LinkedHashSet<String>()
            // Adds into the current condition's locals. Products with an amount of zero or less
            // are skipped entirely and don't count as unique. Example: amount 3 at price 2 adds 3
            // to amountByProductUnit and 6 to totalPrice for COUNT; for MONEY it adds 6 to both.
            // Any other unit adds 3 and leaves totalPrice unchanged.
            val calcFun: (conditionProduct: ConditionProduct) -> Unit = {
                val conditionProductAmount = when (calcByForm) {
                    "I" -> it.inPromoI
                    "II" -> it.inPromoII
                    else -> it.tmpInPromo
                }
                if (conditionProductAmount > 0) {
                    var amountInUnit: Double
                    // A set, so a product listed twice counts once toward
                    // minUniqueProductQuantity.
                    promoConditionProducts.add(it.productId)
                    amountByProductUnit += if (cond.productUnitId == PromoProductUnit.COUNT.unitId) {
                        amountInUnit = conditionProductAmount
                        totalPrice += it.price * amountInUnit
                        amountInUnit
                    } else if (cond.productUnitId == PromoProductUnit.MONEY.unitId) {
                        amountInUnit = conditionProductAmount * it.price
                        totalPrice += amountInUnit
                        amountInUnit
                    } else {
                        amountInUnit = conditionProductAmount
                        amountInUnit
                    }

                    totalProductQuantity += conditionProductAmount
                    it.price
                }
            }
            if (promoCondition.conditionEntity.conditionTypeId == PromoConditionType.COMPLETE_ONE_TIMES.typeId) {
                for (conditionProduct in promoCondition.conditionProducts) {
                    calcFun(conditionProduct)
                }
                if (promoCondition.conditionEntity.id == activePromoConditionDto.conditionEntity.id) {
                    // The answer starts with isCompleted false and is flipped below only if the
                    // condition passes.
                    answer = PromoConditionAnswer(
                        uniqueProductCount = promoConditionProducts.size,
                        amountByProductUnit = amountByProductUnit,
                        totalProductQuantity = totalProductQuantity,
                        false,
                        conditionType = cond.conditionTypeId
                    )
                }
                // When both bounds are positive, the amount must lie within them, inclusive.
                // Otherwise only the minimum applies, and a minAmount of zero or less never
                // completes.
                if (cond.minAmount > 0 && cond.maxAmount > 0) {
                    if (amountByProductUnit >= cond.minAmount && amountByProductUnit <= cond.maxAmount &&
                        promoConditionProducts.size >= cond.minUniqueProductQuantity) {
                        completedConditions.add(CompleteCondition(promoCondition, 1))
                        if (promoCondition.conditionEntity.id == activePromoConditionDto.conditionEntity.id) {
                            answer?.isCompleted = true
                        }
                    }
                } else {
                    if (cond.minAmount > 0 && amountByProductUnit >= cond.minAmount
                        && promoConditionProducts.size >= cond.minUniqueProductQuantity
                    ) {
                        completedConditions.add(CompleteCondition(promoCondition, 1))
                        if (promoCondition.conditionEntity.id == activePromoConditionDto.conditionEntity.id) {
                            answer?.isCompleted = true
                        }
                    }
                }
            } else if (promoCondition.conditionEntity.conditionTypeId == PromoConditionType.CYCLED.typeId) {
                val cycled = promoCondition.conditionEntity.maxCycle
                // Set whenever the group contains a cycled condition, whether or not it completes.
                group.hasCycle = true
                for (conditionProduct in promoCondition.conditionProducts) {
                    calcFun(conditionProduct)
                }
                // Whole cycles reached. Example: minAmount 5 and amount 12 give 2.
                var calcSingleCycledTimes = if (amountByProductUnit >= promoCondition.conditionEntity.minAmount) {
                    (amountByProductUnit / promoCondition.conditionEntity.minAmount).toInt()
                } else {
                    0
                }

                if (promoCondition.conditionEntity.id == activePromoConditionDto.conditionEntity.id) {
                    answer = PromoConditionAnswer(
                        uniqueProductCount = promoConditionProducts.size,
                        amountByProductUnit = amountByProductUnit,
                        totalProductQuantity = totalProductQuantity,
                        false,
                        conditionType = cond.conditionTypeId,
                        amountCompletedTimes = calcSingleCycledTimes,
                        maxCycle = cycled
                        )
                }
                // A completion needs at least one cycle, enough unique products (0 means no
                // minimum) and a quantity that is an exact multiple of minAmount unless the unit
                // is MONEY. The cycle count must also stay within maxCycle, where a value below 1
                // means unlimited. Example: minAmount 5 with COUNT quantity 12 gives 2 cycles, but
                // 12 % 5 leaves 2, so it fails; quantity 10 completes with 2.
                if((calcSingleCycledTimes > 0 && amountByProductUnit >= cond.minAmount)
                    && (cond.minUniqueProductQuantity == 0.0 || promoConditionProducts.size >= cond.minUniqueProductQuantity)
                    && (totalProductQuantity % cond.minAmount == 0.0 || cond.productUnitId == PromoProductUnit.MONEY.unitId)
                    && (cycled < 1 || calcSingleCycledTimes <= cycled)
                ) {
                    completedConditions.add(CompleteCondition(promoCondition, calcSingleCycledTimes))

                    if (promoCondition.conditionEntity.id == activePromoConditionDto.conditionEntity.id) {
                        answer?.isCompleted = true
                    }
                    completedTimes.add(calcSingleCycledTimes)
                }
            }
        }
        // Both are 0 when no cycled condition completed.
        val minCompletedTimes = completedTimes.minOrNull() ?: 0
        val maxCompletedTimes = completedTimes.maxOrNull() ?: 0
        answer?.minAmountCompletedTimes = minCompletedTimes
        answer?.maxAmountCompletedTimes = maxCompletedTimes
        // Clamped to at least 1, so a group with no cycled completions still reports 1. Benefit
        // groups receive the minimum, not the maximum.
        group.completedTimesAmount = max(minCompletedTimes, 1)
        group.maxCompletedTimesAmount = max(maxCompletedTimes, 1)
        for (benefitGroup in promoBenefitGroups) {
            benefitGroup.completedTimesAmount = group.completedTimesAmount
        }
        return answer
    }

    fun verifiedBenefitGroupsProductsAvailability(promoGroupsBenefitsDto: List<PromoGroupBenefitsDto>) {
        promoGroupsBenefitsDto.forEach { verifiedBenefitGroupProductsAvailability(it) }
    }

    fun verifiedBenefitGroupProductsAvailability(promoGroupBenefitsDto: PromoGroupBenefitsDto) {
        // Stock only limits BENEFIT-type groups, and only when ordering beyond remains is not
        // allowed.
        if (promoGroupBenefitsDto.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.BENEFIT.typeId
            && !LocalSettings.isAvailableOrderOverRemains()
            ) {
            promoGroupBenefitsDto.benefitProductsMap.values.forEach {
                if (!benefitProductAvailableInStock(promoGroupBenefitsDto, it)) {
                    // This method only ever clears isAvailable, so one short product blocks the
                    // whole group.
                    promoGroupBenefitsDto.isAvailable = false
                    it.blockCause = "Stock amount"
                }
            }
        }
    }

    private fun benefitProductAvailableInStock(
        promoGroupBenefitsDto: PromoGroupBenefitsDto,
        benefitProduct: BenefitProduct
    ) : Boolean {
        // When a matching condition product exists, stock is judged on its amounts instead of the
        // benefit product's own.
        val conditionProduct = promoGroupBenefitsDto.getBenefitProductCondition(benefitProduct)
        return if (conditionProduct != null) {
            promoProductAvailableInStock(conditionProduct)
        } else {
            promoProductAvailableInStock(benefitProduct)
        }
    }

    private fun promoProductAvailableInStock(promoProduct: PromoProduct) : Boolean {
        val productAmount = if (isFirstForm) {
            promoProduct.inPromoII
        } else {
            promoProduct.inPromoI
        }
        // The other form's quantity plus the amount being entered must fit in stock. Example:
        // stock 10 with 4 in the other form allows tmpInPromo up to 6. Zero stock is always
        // unavailable.
        val available = promoProduct.amountInStock >= productAmount + promoProduct.tmpInPromo
                && promoProduct.amountInStock != 0.0
        return available
    }

    private fun getAmountByProductUnit(conditionProduct: ConditionProduct, productUnitId: Int): Double {
        return if (productUnitId == PromoProductUnit.COUNT.unitId) {
            conditionProduct.tmpInPromo
        } else if (productUnitId == PromoProductUnit.MONEY.unitId) {
            conditionProduct.price * conditionProduct.tmpInPromo
        } else {
            conditionProduct.tmpInPromo
        }
    }

    @Synchronized
    fun isConditionComplete(condition: PromoConditionItemsDto): Boolean {
        return try {
            // Matches by condition entity id, against the completions of the last calculation.
            completedConditions.any { it.condition.conditionEntity.id == condition.conditionEntity.id }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @Synchronized
    fun isGroupConditionsComplete(group: PromoGroupConditionsDto): Boolean {
        // Compares counts, not identities: each completed condition adds exactly one entry, so
        // this holds only when every condition of the group completed.
        return completedConditions.size >= group.promoGroupConditions.size
    }

    /**
     * Affects only later stock checks; it does not redo earlier ones.
     */
    fun changeOrderForm(firstForm: Boolean) {
        isFirstForm = firstForm
    }

    class CompleteCondition(val condition: PromoConditionItemsDto, val amountCompletedTimes: Int)

    /**
     * amountCompletedTimes and maxCycle are filled only for cycled conditions. The min and max
     * counts are set once after every condition of the group has been evaluated.
     */
    data class PromoConditionAnswer(
        val uniqueProductCount: Int,
        val amountByProductUnit: Double,
        val totalProductQuantity: Double,
        var isCompleted: Boolean,
        var conditionType: Int = 0,
        var amountCompletedTimes: Int = 0,
        var minAmountCompletedTimes: Int = 0,
        var maxAmountCompletedTimes: Int = 0,
        var maxCycle: Int = 0,
    )
}
