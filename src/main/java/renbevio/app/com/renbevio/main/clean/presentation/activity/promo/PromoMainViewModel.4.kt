package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionDto
import renbevio.app.com.renbevio.main.services.LocalSettings

class PromoMainViewModel : ViewModel() {

    val _errorMessage = SingleLiveEvent<PromoErrorTypes>()

    var updatePromoGroupConditionListener: UpdatePromoGroupConditionListener? = null

    private val _activePromoAction = MutableLiveData<PromoActionDto>()

    private var isFirstForm = true

    // метод для обновления данных в настоящих или  реализованных акциях
    interface UpdatePromoGroupConditionListener {
        fun onConditionUpdate(
            answer: PromoGroupLogicManager.PromoConditionAnswer,
            itemPosition: Int
        )
    }

    /**
     * Получить общее количество определенного товара во всех группах акции
     * для расчета доступного товара под заказ для остальных активных групп
     */
    private fun getQuantityProductInAllGroups(
        promoProduct: PromoProduct,
        ignoreProductCurrentQnt: Boolean = false
    ): Double {
        // Order quantities of a product are added once even if it appears in several conditions or
        // groups; promo quantities are added on every match.
        val listAlreadyCounted = mutableSetOf<Long>()
        var sum = 0.0
        val currentPromoAction = _activePromoAction.value
        val currentSelectedGroup = getSelectedGroupDto()

        currentPromoAction?.promoGroups?.forEach { group ->
            if (group.promoGroup.promoGroupId != currentSelectedGroup?.promoGroup?.promoGroupId) {
                group.promoGroupConditions.forEach { condition ->
                    condition.conditionProductsFiltered.forEach { product ->
                        if (!listAlreadyCounted.contains(product.productId)
                            && product.productId == promoProduct.productId
                        ) {
                            // количество и в заказе
                            sum += product.inOrderI + product.inOrderII
                            listAlreadyCounted.add(product.productId)
                        }

                        if (product.productId == promoProduct.productId) {
                            sum += product.inPromoI + product.inPromoII
                        }
                    }
                }
            }
        }

        // учитываем текущее количество товара в выбранной группе
        if (!ignoreProductCurrentQnt) {
            currentSelectedGroup?.promoGroupConditions?.forEach { condition ->
                condition.conditionProductsFiltered.forEach { product ->
                    if (!listAlreadyCounted.contains(product.productId)) {
                        sum += product.inOrderI + product.inOrderII
                        listAlreadyCounted.add(product.productId)
                    }

                    if (product.productId == promoProduct.productId) {
                        if (isFirstForm) {
                            sum += product.tmpInPromo
                        } else {
                            // In the second form this adds inPromoI plus tmpInPromo, because the
                            // inner check is always true in this branch.
                            sum += product.inPromoI + if (!isFirstForm) product.tmpInPromo else product.inPromoII
                        }
                    }
                }
            }
        }

        return sum
    }

    /**
     * Добавить весь товар из заказа в акцию
     */
    fun moveAllProductFromOrderToPromo(promoProduct: PromoProduct, itemPosition: Int) {
        // Captured before any transfer so the condition answer receives the pre-move order and
        // promo values.
        val inOrderFormI = promoProduct.inOrderI.takeIf { isFirstForm } ?: promoProduct.inOrderII
        val tempInPromo = promoProduct.tmpInPromo

        if (isFirstForm && promoProduct.inOrderI > 0) {

            // When ordering over stock is allowed, no stock check is made; only the multiplicity
            // rounding limits the transfer.
            if (LocalSettings.isAvailableOrderOverRemains()) {
                // если заказы превышают остаток
                val availableForDrag = getAvailableProductInOrderByMultiplicity(
                    promoProduct.inOrderI,
                    promoProduct.multiplicity
                )
                promoProduct.inOrderI = promoProduct.inOrderI - availableForDrag
                promoProduct.tmpInPromo += availableForDrag
            } else {
                // если заказы ограничены остатками
                if (promoProduct.amountInStock > promoProduct.inPromoI) {
                    // Without several groups, stock already taken is this product's own promo of
                    // the first form plus order and promo of the second form.
                    val sumQuantityInOtherGroups = if (isEnableUseSeveralGroup()) {
                        getQuantityProductInAllGroups(promoProduct, true)
                    } else {
                        promoProduct.inPromoI + promoProduct.inOrderII + promoProduct.inPromoII
                    }

                    // tmpInPromo is subtracted too, e.g. stock 10, taken elsewhere 3, tmpInPromo 2
                    // gives 5 available.
                    val availableQuantity =
                        (promoProduct.amountInStock - (sumQuantityInOtherGroups + promoProduct.tmpInPromo))
                    if (promoProduct.multiplicity > 1) {
                        // The whole order quantity must fit in stock, even though only a whole
                        // number of multiples is moved.
                        if (availableQuantity >= promoProduct.inOrderI) {
                            if (availableQuantity / promoProduct.multiplicity > 0) {
                                // Rounds the order down to whole multiples, e.g. inOrderI 7 and
                                // multiplicity 3 give (7 - 1) / 3 = 2, so 6 move and 1 stays in
                                // the order.
                                val divideResultToInt =
                                    ((promoProduct.inOrderI) - promoProduct.inOrderI % promoProduct.multiplicity) / promoProduct.multiplicity

                                if (divideResultToInt > 0) {
                                    val availForOrder =
                                        (promoProduct.multiplicity * divideResultToInt).toDouble()
                                    promoProduct.inOrderI -= availForOrder
                                    promoProduct.tmpInPromo = promoProduct.tmpInPromo + availForOrder
                                } else {
                                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                                    return
                                }
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                                return
                            }
                        } else {
                            _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            return
                        }


                    } else {
                        // проверяем можно ли перенести количество
                        if (isEnableUseSeveralGroup()) {
                            if (availableQuantity >= promoProduct.inOrderI) {
                                promoProduct.tmpInPromo += promoProduct.inOrderI
                                promoProduct.inOrderI = 0.0
                            } else {
                                // Unlike the multiplicity branch this does not return, so the
                                // condition is still rechecked after the error.
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            }
                        } else {
                            if (availableQuantity >= promoProduct.inOrderI) {
                                promoProduct.tmpInPromo += promoProduct.inOrderI
                                promoProduct.inOrderI = 0.0
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            }

                        }
                    }
                } else {
                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                    return
                }
            }
        } else if (!isFirstForm && promoProduct.inOrderII > 0) {
            if (LocalSettings.isAvailableOrderOverRemains()) {
                // если заказы превышают остаток
                val availableForDrag = getAvailableProductInOrderByMultiplicity(
                    promoProduct.inOrderII,
                    promoProduct.multiplicity
                )
                promoProduct.tmpInPromo += availableForDrag
                promoProduct.inOrderII = promoProduct.inOrderII - availableForDrag
            } else {
                // если заказы ограничены остатками
                if (promoProduct.amountInStock > promoProduct.inPromoII) {
                    val sumQuantityInOtherGroups =
                        if (isEnableUseSeveralGroup())
                            getQuantityProductInAllGroups(
                                promoProduct,
                                true
                            ) else promoProduct.inPromoII + promoProduct.inOrderI + promoProduct.inPromoI
                    val availableQuantity =
                        (promoProduct.amountInStock - (sumQuantityInOtherGroups + promoProduct.tmpInPromo))

                    if (promoProduct.multiplicity > 1) {
                        if (availableQuantity >= promoProduct.inOrderII) {
                            if (availableQuantity / promoProduct.multiplicity > 0) {
                                // Same rounding as the first form, e.g. inOrderII 10 and
                                // multiplicity 4 move 8 and leave 2.
                                val divideResultToInt =
                                    ((promoProduct.inOrderII) - promoProduct.inOrderII % promoProduct.multiplicity) / promoProduct.multiplicity

                                if (divideResultToInt > 0) {
                                    val availForOrder =
                                        (promoProduct.multiplicity * divideResultToInt).toDouble()
                                    promoProduct.tmpInPromo = promoProduct.tmpInPromo + availForOrder
                                    promoProduct.inOrderII -= availForOrder
                                } else {
                                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                                    return
                                }
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                                return
                            }
                        } else {
                            _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            return
                        }

                    } else {
                        if (isEnableUseSeveralGroup()) {
                            if (availableQuantity >= promoProduct.inOrderII) {
                                promoProduct.tmpInPromo += promoProduct.inOrderII
                                promoProduct.inOrderII = 0.0
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            }
                        } else {
                            if (availableQuantity >= promoProduct.inOrderII) {
                                promoProduct.tmpInPromo += promoProduct.inOrderII
                                promoProduct.inOrderII = 0.0
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            }
                        }
                    }
                } else {
                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                    return
                }
            }
        }


        // With no selected condition or no maxCycle the method returns here and the listener is
        // not notified.
        val maxCycle = getSelectedCondition()?.conditionEntity?.maxCycle ?: return
        if (maxCycle > 0) {
            // A positive maxCycle sends the check through an answer object that holds the values
            // captured before the move.
            checkActiveCondition(
                getSelectedCondition()?.conditionEntity?.id ?: return,
                MoveAllProductFromOrderToPromoAnswer(
                    availableCycleCount =  maxCycle,
                    promoProduct,
                    tempInPromo,
                    this,
                    inOrderFormI,
                    itemPosition
                )
            )
        } else {
            recalculateCurrentCondition(itemPosition)
        }

    }


    /**
     *  Убрать весь товар из акции в заказ
     */
    fun moveAllProductFromPromoToOrder(promoProduct: PromoProduct, itemPosition: Int) {
        // Only tmpInPromo moves back; inPromoI and inPromoII are left unchanged.
        if (isFirstForm && promoProduct.tmpInPromo > 0) {
            promoProduct.inOrderI = promoProduct.inOrderI + promoProduct.tmpInPromo
            promoProduct.tmpInPromo = 0.0
        } else if (!isFirstForm && promoProduct.tmpInPromo > 0) {
            promoProduct.inOrderII = promoProduct.inOrderII + promoProduct.tmpInPromo
            promoProduct.tmpInPromo = 0.0
        }

        recalculateCurrentCondition(itemPosition)
    }

    /**
     * Установить введенное значение из калькулятора
     */
    fun setValueFromCalculatorDialog(
        promoProduct: PromoProduct,
        enterNumber: Double,
        itemPosition: Int,
        onCalcComplete: (result: Boolean) -> Unit,
    ) {

        // The cross-group check comes first: other groups' amounts plus the entered number must
        // fit in stock.
        if (!LocalSettings.isAvailableOrderOverRemains()) {
            if (isEnableUseSeveralGroup()) {
                val sumOtherGroup = getQuantityProductInAllGroups(promoProduct, true)
                if (promoProduct.amountInStock < (sumOtherGroup + enterNumber)) {
                    _errorMessage.value = PromoErrorTypes.REMAINS_NOT_ENOUGH_PRODUCT.apply {
                        msgValue = promoProduct.productName
                    }

                    onCalcComplete(false)
                    return
                }
            }
        }

        // Applied even when several groups are enabled, so the entered number alone must also fit
        // in stock.
        if (!LocalSettings.isAvailableOrderOverRemains() && promoProduct.amountInStock < enterNumber) {
            _errorMessage.value = PromoErrorTypes.REMAINS_NOT_ENOUGH_PRODUCT.apply {
                msgValue = promoProduct.productName
            }

            onCalcComplete(false)
            return
        }

        // Rejects values that are not whole multiples, e.g. 7 with multiplicity 3 leaves 1. A
        // multiplicity of 0 gives NaN, which is not greater than 0, so the value passes.
        if (enterNumber % promoProduct.multiplicity > 0) {

            _errorMessage.value = PromoErrorTypes.PRODUCT_NEED_MULTIPLE_VALUE.apply {
                msgValue = ResultOfWorkAdapter.formatValue(promoProduct.multiplicity)
            }

            onCalcComplete(false)
            return
        }

        // If there is no selected condition or maxCycle is null, the method returns and
        // onCalcComplete is never called.
        val maxCycle = getSelectedCondition()?.conditionEntity?.maxCycle ?: return
        if (maxCycle > 0) {
            // The new value is written before the check, and the old one is kept in the answer
            // object.
            val previousValue = promoProduct.tmpInPromo
            promoProduct.tmpInPromo = enterNumber
            checkActiveCondition(
                getSelectedCondition()?.conditionEntity?.id ?: return,
                SetValueFromCalculatorDialogAnswer(
                    maxCycle,
                    promoProduct,
                    previousValue,
                    onCalcComplete,
                    this,
                    itemPosition
                ) // TODO - посмотреть не нужно ли здесь определять статус и выводить сообщение
            )
        } else {
            promoProduct.tmpInPromo = enterNumber
            recalculateCurrentCondition(itemPosition)
        }


        // Reached on both branches once the condition check has been started.
        onCalcComplete(true)
    }

    /**
     * The default of -1 is passed to the listener unchanged when no list item is concerned.
     */
    fun recalculateCurrentCondition(itemPosition: Int = -1) {
        getSelectedCondition()?.conditionEntity?.id?.let { activeConditionId ->
            checkActiveCondition(activeConditionId) {
                updatePromoGroupConditionListener?.onConditionUpdate(
                    answer = it,
                    itemPosition
                )
            }
        }
    }

}
