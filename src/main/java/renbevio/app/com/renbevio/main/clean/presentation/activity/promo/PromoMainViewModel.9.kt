package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionDto

class PromoMainViewModel(private val tempOrderPromoDao: TempOrderPromoDao) : ViewModel() {
    private var promoTabViewController: PromoTabViewController? = null
    private val _activePromoAction = MutableLiveData<PromoActionDto>()

    fun loadUsedBenefitGroupIds(): List<String> {
        val promoAction = promoTabViewController?.promoAction
        // Without a controller or promo action no benefit groups count as used.
        return if (promoAction != null) {
            tempOrderPromoDao.getUsedPromoBenefitGroupIdsByPromoId(promoAction.promoAction.id)
        } else {
            emptyList()
        }
    }

    // Sums the quantities of condition and benefit products of the selected and used groups
    // and returns the first product whose total exceeds its stock
    fun productOverRemains(): PromoProduct? {
        val promoMap = HashMap<String, Double>()
        val usedGroupIds = loadUsedGroupIds()
        val usedBenefitGroupIds = loadUsedBenefitGroupIds()
        _activePromoAction.value?.let {
            if (it.promoGroups != null) {
                // Without a selected condition group or benefit group there is nothing to check,
                // so no product is reported.
                val groupDto = getSelectedGroupDto() ?: return null
                val benGroupDto = getSelectedBenefitGroup(getBenefitGroups()) ?: return null
                it.promoGroups?.forEach { groupDto2 ->

                    val isCurrentGroup = groupDto2.promoGroup.promoGroupId == groupDto.promoGroup.promoGroupId
                    // Groups other than the selected one count only if already used.
                    if (!isCurrentGroup && !usedGroupIds.contains(groupDto2.promoGroup.promoGroupId)) return@forEach

                    groupDto2.promoGroupConditions.forEach {  condition ->
                        condition.conditionProducts.forEach {  product ->
                            val itemQuantity = if (isCurrentGroup) {product.tmpInPromo} else {product.inPromoI + product.inPromoII}
                            if (itemQuantity > 0.0) {
                                if (promoMap.containsKey(product.productId)) {
                                    promoMap[product.productId] = promoMap[product.productId]!! + itemQuantity
                                } else {
                                    promoMap[product.productId] = itemQuantity
                                }
                                // Checked after every addition, so a product split across several
                                // groups is caught as soon as its running total passes stock, and
                                // the first such product ends the scan.
                                if (promoMap[product.productId]!! > product.amountInStock) {
                                    return product
                                }
                            }
                        }
                    }

                    groupDto2.promoGroupBenefits.forEach { groupBen ->
                        if (!usedBenefitGroupIds.contains(groupBen.promoGroupBenefitEntity.id) && groupBen.promoGroupBenefitEntity.id != benGroupDto.promoGroupBenefitEntity.id) return@forEach //todo maybe include conditions benefits with modifier

                        val isDiscount = groupBen.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.DISCOUNT.typeId
                        groupBen.benefitProductsMap.values.forEach { product ->
                            if (isDiscount && groupBen.benefitExistInCondition(product)) return@forEach /*которые использованы в условии для бенефита со скидкой между условиями и бенефитом (автоматически)*/

                            // Benefit quantity is scaled by how many times the group was
                            // completed, e.g. 2 per completion × 3 completions adds 6.
                            val prodValue = (product.quantity * groupDto2.completedTimesAmount)
                            if (promoMap.containsKey(product.productId)) {
                                val current = promoMap[product.productId]!!
                                promoMap[product.productId] = current + prodValue
                            } else {
                                promoMap[product.productId] = prodValue
                            }
                            if (promoMap[product.productId]!! > product.amountInStock) {
                                return product
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    interface UpdatePromoGroupConditionListener {
        fun onConditionUpdate(answer: PromoGroupLogicManager.PromoConditionAnswer, itemPosition: Int)
    }

    interface UpdateBenefitGroupSelect {
        fun onUpdate()
    }

    /**
     * Discount is a percentage, e.g. price 200 at 15 gives 170.
     */
    private fun calcPriceByDiscount(price: Double, discount: Double) = price * (100 - discount)/100

    private fun getAvailableProductInOrderByMultiplicity(inOrder: Double, multiplicity: Int): Double {
        return if (multiplicity > 1) {
            // Rounds down to a whole multiple, e.g. 17 with multiplicity 5 gives 15; multiplicity
            // 0 or 1 returns the amount unchanged, which also avoids taking a remainder by zero.
            inOrder - (inOrder % multiplicity)
        } else {
            inOrder
        }
    }
    private enum class LinkItemType(val typeId: Int) {
        PRODUCT(1),
        BRAND(2),
        SUB_BRAND(3),
        CATEGORY(4),
        GROUP(5),
        MANUFACTURER(6),
        ASSORT_LIST(9)
    }

    private fun savePromoBenefitsToTempOrder(multiply: Int) {}
}
