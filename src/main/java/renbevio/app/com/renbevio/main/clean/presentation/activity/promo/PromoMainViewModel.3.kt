package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetOptions
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupConditionsDto
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings

class PromoMainViewModel : ViewModel() {

    private var promoTabViewController: PromoTabViewController? = null
    private val logicManager = PromoGroupLogicManager(viewModelScope)
    private lateinit var tempOrderPromoDao: TempOrderPromoDao
    private var isFirstForm = true

    private val activeGroup: LiveData<PromoSelectController> = MutableLiveData()
    /**
     * The cycle callbacks apply a change only while this holds no error.
     */
    internal val _errorMessage = SingleLiveEvent<PromoErrorTypes>()
    private var promoFilter = PromoFilter("", false)

    /**
     * onAnswer is called only when conditionId is the selected condition and a group is active.
     * Otherwise nothing is calculated.
     */
    fun checkActiveCondition(conditionId: String, onAnswer: (PromoGroupLogicManager.PromoConditionAnswer) -> Unit) {
        activeGroup.value?.promoGroupDto?.let { groupDto ->
            getSelectedCondition()?.let { conditionDto ->
                if (conditionDto.conditionEntity.id == conditionId) {
                    logicManager.calculateByGroup(groupDto, groupDto.promoGroupBenefits, conditionDto, onAnswer)
                }
            }
        }
    }

    private fun clearFilters() {
        promoFilter.searchText = ""
        promoFilter.onlyByOrderProducts = false
    }

    fun changeSearchTextFilter(searchText: String) {
        promoFilter.searchText = searchText
        updateCondition()
    }

    fun changeOnlyOrderedProductsFilter(isOnlyByOrderProducts: Boolean) {
        promoFilter.onlyByOrderProducts = isOnlyByOrderProducts
        updateCondition()
    }

    // Кнопка увеличить количество в промо
    fun increasePromoProduct(promoProduct: PromoProduct, itemPosition: Int) {
        // When ordering over remains is allowed, the increase skips the stock check entirely.
        if (LocalSettings.isAvailableOrderOverRemains()) {
            promoProduct.tmpInPromo += promoProduct.multiplicity
        } else {
            var qntInAllOrders: Double
            if (isEnableUseSeveralGroup()) {
                qntInAllOrders = getQuantityProductInAllGroups(promoProduct, false)
            } else {
                qntInAllOrders = getQuantityProductInOrders(promoProduct)
            }
            // Stock must cover everything already placed plus one more multiplicity. For example,
            // stock 10, placed 8, multiplicity 3: 10 < 11 is rejected.
            if (promoProduct.amountInStock < qntInAllOrders + promoProduct.multiplicity) {
                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                return
            } else {
                promoProduct.tmpInPromo += promoProduct.multiplicity
            }

        }
        getSelectedCondition()?.let {
            val repeatCount = it.conditionEntity.maxCycle

            if (repeatCount > 0) {
                val newTmpInPromo = promoProduct.tmpInPromo
                // The increment is rolled back before the check and put back only in the callback,
                // when the answer stays within maxCycle and no error is pending. If the condition
                // id does not match, the callback never runs and the increment stays rolled back.
                promoProduct.tmpInPromo -= promoProduct.multiplicity;
                // The new quantity is applied only while the condition stays within its cycle limit
                val callback = { answer: PromoGroupLogicManager.PromoConditionAnswer ->
                    val canApply = answer.completedTimesAmount <= repeatCount
                    if (canApply && _errorMessage.value == null) {
                        promoProduct.tmpInPromo = newTmpInPromo
                        recalculateCurrentCondition(itemPosition)
                    } else {
                        if (!canApply)
                            _errorMessage.value = PromoErrorTypes.MAX_CYCLES_LIMIT
                    }
                }

                getSelectedCondition()?.let {
                    checkActiveCondition(it.conditionEntity.id, callback)
                }
            } else {
                recalculateCurrentCondition(itemPosition)
            }
        }
    }

    // Recalculates the budgets of the current promo action and checks that none exceeds its limit
    private fun isAvailableBudgetCondition(isDeletedGroup: Boolean = false, usedPromoGroupIdsBeforeDelete: List<String> = listOf(), selectedBenefitGroupIdsBeforeDelete: List<String> = listOf()): Boolean {
        val tmpPromoAction = promoTabViewController?.promoAction

        if (tmpPromoAction != null) {
            val availableBenefitGroups = getBenefitGroups()
            // Without a selected benefit the budget check fails and the user is told why.
            val selectedBenefitGroup = getSelectedBenefitGroup(availableBenefitGroups) ?: run {
                Toast.makeText(RenbevioContext.getInstance().context, "Benefit not selected!", Toast.LENGTH_SHORT).show()
                return false
            }

            val tmpBudgets = mutableListOf<BudgetByPromoAction>()
            val enableUseSeveralGroup = tmpPromoAction.promoAction.enableUseSeveralGroup
            val promoGroups = mutableListOf<PromoGroupConditionsDto>()
            // Throws if no group is selected, even when a promo action is present.
            val currentPromoGroup = getSelectedGroupDto()!!

            // The lists captured before a delete take precedence. An empty list falls back to what
            // is stored.
            val usedBenefitGroupIds = if (selectedBenefitGroupIdsBeforeDelete.isNotEmpty()) selectedBenefitGroupIdsBeforeDelete else loadUsedBenefitGroupIds()

            if (enableUseSeveralGroup) {
                val usedPromoGroupIds = if (usedPromoGroupIdsBeforeDelete.isNotEmpty()) usedPromoGroupIdsBeforeDelete else tempOrderPromoDao.getUsedPromoGroupIdsByPromoId(tmpPromoAction.promoAction.id)

                tmpPromoAction.promoGroups.forEach { promoGroup ->
                    if (currentPromoGroup.promoGroup.promoGroupId == promoGroup.promoGroup.promoGroupId && !isDeletedGroup) {
                        promoGroups.add(promoGroup)
                    } else {
                        if (usedPromoGroupIds.contains(promoGroup.promoGroup.promoGroupId)) {
                            val groupLogicManager = PromoGroupLogicManager(viewModelScope)

                            val firstCondition = promoGroup.promoGroupConditions.firstOrNull()
                            if (firstCondition != null && promoGroup.promoGroupBenefits.isNotEmpty()) {
                                groupLogicManager.calculateByGroupSyncBlocking(promoGroup, promoGroup.promoGroupBenefits, firstCondition, if (isFirstForm) "I" else "II")
                                if (groupLogicManager.isGroupConditionsComplete(promoGroup)) {
                                    promoGroups.add(promoGroup)
                                }
                            }
                        }
                    }
                }
            } else {
                promoGroups.add(currentPromoGroup)
            }

            tmpPromoAction.budgets.forEach { budgetAction ->
                var usedAmount = 0.0
                when (budgetAction.budgetOptions) {
                    BudgetOptions.Sum -> {
                        promoGroups.forEach { promoGroup ->
                            val currentBenefitGroup = when (promoGroup.promoGroup.promoGroupId) {
                                currentPromoGroup.promoGroup.promoGroupId -> selectedBenefitGroup
                                else -> promoGroup.promoGroupBenefits.firstOrNull { benefit -> usedBenefitGroupIds.contains(benefit.promoGroupBenefitEntity.id) } ?: return@forEach
                            }

                            val isDiscount = currentBenefitGroup.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.DISCOUNT.typeId

                            if (enableUseSeveralGroup && isDiscount) {
                                // With several groups, discounts are recalculated first so
                                // newPrice reflects the current quantities.
                                calcBenefitsDiscount(currentBenefitGroup, ::calcDiscount)
                            }

                            promoGroup.conditionProductsMap.values.forEach { conditionProduct ->
                                if (conditionProduct.tmpInPromo > 0 && isDiscount) {
                                    // A condition product that is not among the benefit products
                                    // uses its own newPrice.
                                    val newPrice = (currentBenefitGroup.benefitProductsMap[conditionProduct.productId] ?: conditionProduct).newPrice
                                    // Discount cost is the quantity times the price drop for the
                                    // current form. For example, 3 × (priceI 10 − newPrice 8) adds
                                    // 6.
                                    usedAmount += conditionProduct.tmpInPromo * ((if (isFirstForm) conditionProduct.priceI else conditionProduct.priceII) - newPrice)
                                }
                            }

                            val completedTimes = promoGroup.completedTimesAmount
                            currentBenefitGroup.benefitProductsMap.values.forEach { benefitProduct ->
                                if ((isDiscount && benefitProduct.tmpInPromo > 0) || (!isDiscount && benefitProduct.quantity > 0)) {
                                    // For a discount, a benefit product that also appears in the
                                    // condition is not counted again, because the loop above
                                    // already counted its discount. Non-discount benefits are
                                    // always counted.
                                    val skipGift = !isDiscount || !currentBenefitGroup.benefitExistInCondition(benefitProduct)
                                    if (skipGift) {
                                        // A gift costs newPrice minus benefitPrice per unit, times
                                        // quantity per completed cycle. For example, quantity 2, 3
                                        // cycles, 5 − 1 adds 2 × 3 × 4 = 24.
                                        val price = if (isDiscount) benefitProduct.newPrice else (benefitProduct.newPrice - benefitProduct.benefitPrice)
                                        val qty = if (isDiscount) benefitProduct.tmpInPromo else (benefitProduct.quantity * completedTimes)
                                        usedAmount += qty * price
                                    }
                                }
                            }
                        }
                        val newBudgetAction = budgetAction.copyWithNewUsedBudgetTemp(usedAmount)
                        tmpBudgets.add(newBudgetAction)
                    }
                    BudgetOptions.GiftsCount -> {
                        promoGroups.forEach { promoGroup ->
                            val benefits = promoGroup.promoGroupBenefits
                            val currentBenefitGroup = when (promoGroup.promoGroup.promoGroupId) {
                                // A deleted current group contributes no gifts.
                                currentPromoGroup.promoGroup.promoGroupId -> if (isDeletedGroup) return@forEach else selectedBenefitGroup
                                else -> benefits.firstOrNull { benefit -> usedBenefitGroupIds.contains(benefit.promoGroupBenefitEntity.id) } ?: return@forEach
                            }

                            currentBenefitGroup.benefitProductsMap.values.forEach { benefitProduct ->
                                usedAmount += benefitProduct.quantity * currentBenefitGroup.completedTimesAmount
                            }
                        }
                        val newBudgetAction = budgetAction.copyWithNewUsedBudgetTemp(usedAmount)
                        tmpBudgets.add(newBudgetAction)
                    }
                    BudgetOptions.OperationCount -> {
                        promoGroups.forEach { promoGroup ->
                            usedAmount += promoGroup.completedTimesAmount
                        }
                        val newBudgetAction = budgetAction.copyWithNewUsedBudgetTemp(usedAmount)
                        tmpBudgets.add(newBudgetAction)
                    }
                }
                // The budgets are replaced by the copies recalculated so far, so the new temporary
                // amounts stay on the action.
                tmpPromoAction.budgets = tmpBudgets
                // Each budget counts what is already used locally plus the recalculated amount.
                // For example, 40 used + 15 new against a limit of 50 fails, and the method
                // returns false at the first budget over its limit.
                if (budgetAction.localUsedBudgetAmount + usedAmount > budgetAction.budgetLimit) {
                    return false
                }
            }
        } else {
            return false
        }

        return true
    }

    fun decreasePromoProduct(promoProduct: PromoProduct, itemPosition: Int) {
        // Below one multiplicity nothing changes, so tmpInPromo never goes negative here.
        if (!(promoProduct.tmpInPromo >= promoProduct.multiplicity))
            return
        promoProduct.tmpInPromo -= promoProduct.multiplicity
        recalculateCurrentCondition(itemPosition)
    }

    fun moveProductFromPromoToOrder(promoProduct: PromoProduct, itemPosition: Int) {
        if (LocalSettings.isAvailableOrderOverRemains()) {
            // Moving from promo to the order needs no stock check, because the total quantity does
            // not change.
            if (promoProduct.tmpInPromo >= promoProduct.multiplicity) {
                promoProduct.tmpInPromo -= promoProduct.multiplicity
                if (isFirstForm) {
                    promoProduct.inOrderI += promoProduct.multiplicity
                } else
                    promoProduct.inOrderII += promoProduct.multiplicity
            } else {
                return
            }
        } else {  // == false => stop on remains and higher
            if (isFirstForm) {
                if (promoProduct.tmpInPromo >= promoProduct.multiplicity) {
                    promoProduct.tmpInPromo -= promoProduct.multiplicity
                    promoProduct.inOrderI += promoProduct.multiplicity
                } else {
                    return
                }
            } else {
                if (promoProduct.tmpInPromo >= promoProduct.multiplicity) {
                    promoProduct.tmpInPromo -= promoProduct.multiplicity
                    promoProduct.inOrderII += promoProduct.multiplicity
                } else {
                    return
                }
            }
        }
        recalculateCurrentCondition(itemPosition)
    }

    fun moveProductFromOrderToPromo(promoProduct: PromoProduct, itemPosition: Int) {
        val oldTmpInPromo = promoProduct.tmpInPromo;
        if (LocalSettings.isAvailableOrderOverRemains()) {
            if (isFirstForm && promoProduct.inOrderI > 0) {
                promoProduct.inOrderI -= promoProduct.multiplicity
                promoProduct.tmpInPromo += promoProduct.multiplicity

            } else if (!isFirstForm && promoProduct.inOrderII > 0) {
                promoProduct.inOrderII -= promoProduct.multiplicity
                promoProduct.tmpInPromo += promoProduct.multiplicity
            } else
                return
        } else {
            if (isFirstForm && promoProduct.inOrderI > 0) {
                var qntInAllOrders: Double
                if (isEnableUseSeveralGroup()) {
                    qntInAllOrders = getQuantityProductInAllGroups(promoProduct, true)
                } else {
                    qntInAllOrders = promoProduct.inOrderII + promoProduct.inPromoI + promoProduct.inPromoII
                }

                // What stays free after other uses and the current promo quantity must hold one
                // multiplicity. inOrderI is left out of the sum because that amount is only moved.
                // For example, stock 10, others 4, tmpInPromo 3 leaves 3, which allows a
                // multiplicity of 3.
                if (promoProduct.amountInStock - (qntInAllOrders + promoProduct.tmpInPromo) >= promoProduct.multiplicity) {
                    promoProduct.inOrderI -= promoProduct.multiplicity
                    promoProduct.tmpInPromo += promoProduct.multiplicity
                } else {
                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                    return
                }
            } else if (!isFirstForm && promoProduct.inOrderII > 0) {
                var qntInAllOrders: Double
                if (isEnableUseSeveralGroup()) {
                    qntInAllOrders = getQuantityProductInAllGroups(promoProduct, true)
                } else {
                    qntInAllOrders = promoProduct.inPromoI + promoProduct.inOrderI + promoProduct.inPromoII
                }

                if (promoProduct.amountInStock - (qntInAllOrders + promoProduct.tmpInPromo) >= promoProduct.multiplicity) {
                    promoProduct.inOrderII -= promoProduct.multiplicity
                    promoProduct.tmpInPromo += promoProduct.multiplicity
                } else {
                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                    return
                }
            } else
                return
        }
        getSelectedCondition()?.let {
            val repeatCount = it.conditionEntity.maxCycle
            if (repeatCount > 0) {
                val newTmpInPromo = promoProduct.tmpInPromo
                // Only tmpInPromo is restored here; the order quantity stays reduced. The callback
                // then either applies the new promo quantity or returns one multiplicity to the
                // order of the current form.
                promoProduct.tmpInPromo = oldTmpInPromo
                // The moved quantity is applied only while the condition stays within its cycle limit
                val callback = { answer: PromoGroupLogicManager.PromoConditionAnswer ->
                    val canApply = answer.completedTimesAmount <= repeatCount
                    if (canApply && _errorMessage.value == null) {
                        promoProduct.tmpInPromo = newTmpInPromo
                        recalculateCurrentCondition(itemPosition)
                    } else {
                        if (isFirstForm) {
                            promoProduct.inOrderI += promoProduct.multiplicity
                        } else {
                            promoProduct.inOrderII += promoProduct.multiplicity
                        }
                        if (!canApply) {
                            _errorMessage.value = PromoErrorTypes.MAX_CYCLES_LIMIT
                        }
                    }
                }

                getSelectedCondition()?.let {
                    checkActiveCondition(it.conditionEntity.id, callback)
                }
            } else {
                recalculateCurrentCondition(itemPosition)
            }
        }
    }

    /**
     * Both forms' orders plus promo quantities. The current form uses the uncommitted tmpInPromo
     * instead of its saved promo amount.
     */
    private fun getQuantityProductInOrders(promoProduct: PromoProduct): Double =
        promoProduct.inOrderI +
                promoProduct.inOrderII +
                (if (isFirstForm) promoProduct.tmpInPromo else promoProduct.inPromoI) +
                (if (!isFirstForm) promoProduct.tmpInPromo else promoProduct.inPromoII)


}
